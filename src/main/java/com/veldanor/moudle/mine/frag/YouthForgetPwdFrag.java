/*
 * Shows how to recover a forgotten youth-mode password. When init runs, it loads the contact
 * entries from the mine repository and fills them into a hint template. The back icon does not
 * just close this screen; it asks ActivityManager to go back to MainActivity.
 */
package com.veldanor.moudle.mine.frag;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.veldanor.R;
import com.veldanor.moudle.main.act.MainActivity;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.mine.ContactMeEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.ActivityManager;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.view.CmToast;

import io.reactivex.disposables.Disposable;

@LayoutRes(resId = R.layout.frag_youth_forget_pwd)
public class YouthForgetPwdFrag extends BaseFragment {

    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.tv_content)
    TextView  tvContent;

    Unbinder unbinder;

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        requestData();
    }

    @Override
    protected void requestData() {
        ZMRepo.getInstance().getMineRepo().contactUs().subscribe(new RxSubscribe<ListEntity<ContactMeEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(ListEntity<ContactMeEntity> entity) {
                // Nothing is set when there is no entity or the list is empty, so the layout's own
                // text stays.
                if (entity == null || ListUtils.isEmpty(entity.getData())) return;
                //操作成功
                String qq = "";
                String eamil = "";
                // Scans every entry by its name for the support-contact label and the email label.
                // A later duplicate overwrites an earlier one, and a label that never appears
                // leaves its value as "". For example, entries [support → A, email → B] give the
                // hint formatted with A and then B.
                for(int i = 0; i < entity.getData().size(); i++) {
                    if ("客服QQ号".equals(entity.getData().get(i).getName())) {
                        qq = entity.getData().get(i).getValue();
                    }

                    if ("邮箱".equals(entity.getData().get(i).getName())) {
                        eamil = entity.getData().get(i).getValue();
                    }
                }

                // The template takes the support value as its first argument and the email as its
                // second.
                tvContent.setText(getString(R.string.youth_forget_pwd_hint, qq, eamil));
            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                CmToast.show(getContext(),retMsg);
            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.imgBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                ActivityManager.getInstance().backToActivity(MainActivity.class);
                break;
            default:
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
