package com.veldanor.moudle.main.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldanor.R;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.main.view.TabTextView;
import com.veldanor.moudle.mine.act.MyMessageActivity;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.adapter.FragmentAdapter;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.ResultObjectEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.LayoutRes;

import io.reactivex.disposables.Disposable;

/**
 * 资料 (底部第三个tab): LOL ("1") and 王者荣耀 ("2") pages, each a DataChildNewFrag.
 */
@LayoutRes(resId = R.layout.frag_data_new)
public class DataNewFrag extends BaseFragment {

    @BindView(R.id.tv_lol)
    TabTextView tvLol;
    @BindView(R.id.tv_kpl)
    TabTextView tvKpl;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.view_unread_num)
    View viewUnreadNum;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private FragmentAdapter adapter;

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        tvLol.setTextStr("英雄联盟");
        tvKpl.setTextStr("王者荣耀");
        change(0);

        adapter = new FragmentAdapter(getChildFragmentManager());
        adapter.addFragment(DataChildNewFrag.newInstance("1"), "");
        adapter.addFragment(DataChildNewFrag.newInstance("2"), "");
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                change(position);
            }
        });
    }

    @OnClick({R.id.tv_lol, R.id.tv_kpl, R.id.iv_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_lol:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_kpl:
                viewPager.setCurrentItem(1);
                break;
            case R.id.iv_message:
                if (UserMgrImpl.getInstance().isLogin()) {
                    startActivity(new Intent(getContext(), MyMessageActivity.class));
                }
                break;
        }
    }

    private void change(int position) {
        tvLol.updateSeletedStatues(position == 0);
        tvKpl.updateSeletedStatues(position == 1);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (viewUnreadNum == null) return;
        if (UserMgrImpl.getInstance().isGuest()) {
            viewUnreadNum.setVisibility(View.INVISIBLE);
        } else {
            getUnreadNum();
        }
    }

    private void getUnreadNum() {
        ZMRepo.getInstance().getMineRepo().getUnreadNum()
                .subscribe(new RxSubscribe<ResultObjectEntity<ResultEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ResultObjectEntity<ResultEntity> entity) {
                        if (entity == null || entity.getData() == null || viewUnreadNum == null) return;
                        viewUnreadNum.setVisibility(entity.getData().isUnreadNum() ? View.VISIBLE : View.INVISIBLE);
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {

                    }

                    @Override
                    protected void _onComplete() {

                    }
                });
    }
}
