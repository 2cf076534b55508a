package com.veldanor.moudle.main.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
 * 资料
 */
@LayoutRes(resId = R.layout.frag_data)
public class DataFrag extends BaseFragment {

    public static final String EXTRA_TYPE = "extra_type";

    @BindView(R.id.tv_lol)
    TabTextView tvLol;
    @BindView(R.id.tv_kpl)
    TabTextView tvKpl;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.view_unread_num)
    View viewUnreadNum;

    private FragmentAdapter adapter;

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {

        adapter = new FragmentAdapter(getChildFragmentManager());
        adapter.addFragment(newPage("1"), "");
        adapter.addFragment(newPage("2"), "");
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                change(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 每个游戏的一页
     */
    protected Fragment newPage(String type) {
        return DataChildFrag.newInstance(type);
    }

    @OnClick({R.id.tv_lol, R.id.tv_kpl, R.id.iv_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_lol:
                change(0);
                viewPager.setCurrentItem(0);
                break;

            case R.id.tv_kpl:
                change(1);
                viewPager.setCurrentItem(1);
                break;

            case R.id.iv_message:
                if (UserMgrImpl.getInstance().isLogin()) {
                    startActivity(new Intent(getContext(), MyMessageActivity.class));
                }
                break;
        }
    }

    private void change(int type) {
        if (type == 0) {//LOL
            tvLol.updateSeletedStatues(true);
            tvKpl.updateSeletedStatues(false);

        } else {//王者荣耀
            tvLol.updateSeletedStatues(false);
            tvKpl.updateSeletedStatues(true);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (!UserMgrImpl.getInstance().isGuest()) {
            getUnreadNum();
        } else {
            if (viewUnreadNum != null) {
                viewUnreadNum.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void getUnreadNum() {

        if (UserMgrImpl.getInstance().isGuest()) return;

        ZMRepo.getInstance().getMineRepo().getUnreadNum()
                .subscribe(new RxSubscribe<ResultObjectEntity<ResultEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ResultObjectEntity<ResultEntity> entity) {

                        if (entity == null || entity.getData() == null) return;

                        if (viewUnreadNum != null) {
                            viewUnreadNum.setVisibility(entity.getData().isUnreadNum() ? View.VISIBLE : View.INVISIBLE);
                        }
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {

                    }

                    @Override
                    protected void _onComplete() {

                    }
                });
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
