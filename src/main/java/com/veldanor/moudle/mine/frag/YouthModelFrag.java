/*
 * Shows whether youth mode is on and opens the matching password screen to change it. The state
 * shown always comes from the stored user. Each time the screen is built or becomes visible, the
 * stored value is redrawn and then refreshed from the user detail request.
 */
package com.veldanor.moudle.mine.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldanor.R;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.mine.act.YouthModelClosePwdActivity;
import com.veldanor.moudle.mine.act.YouthSettingPwdActivity;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.login.UserEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.view.CmToast;

import io.reactivex.disposables.Disposable;

/**
 * 青少年模式：显示当前状态，开启时进入设置密码，关闭时进入输入密码。
 * The state is the stored user's is_mode_pwd, refreshed from the server each time the screen
 * shows, so it is current after returning from the password screens.
 */
@LayoutRes(resId = R.layout.frag_youth_model)
public class YouthModelFrag extends BaseFragment {

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.btn_open)
    Button btnOpen;

    /**
     * Set in init. onSupportVisible checks it so it does not touch the views or send a request
     * before they are bound.
     */
    private boolean hasView;

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        // The flag is set before the first draw so later visibility callbacks may refresh.
        hasView = true;
        updateView();
        requestData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (!hasView) return;
        updateView();
        requestData();
    }

    private void updateView() {
        // The state comes from the stored user, not from a field of this screen.
        boolean open = UserMgrImpl.getInstance().isOpenYouthModel();
        tvStatus.setText(open ? "青少年模式已开启" : "青少年模式未开启");
        btnOpen.setText(open ? "关闭青少年模式" : "开启青少年模式");
    }

    @Override
    protected void requestData() {
        // Guests have no server state; the screen shows the mode as off.
        if (UserMgrImpl.getInstance().isGuest()) return;
        ZMRepo.getInstance().getMineRepo().getUserDetail()
                .subscribe(new RxSubscribe<UserEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(UserEntity entity) {
                        // A null response leaves both the stored user and the screen unchanged.
                        if (entity == null) return;
                        UserEntity user = UserMgrImpl.getInstance().getUser();
                        // Only is_mode_pwd is copied into the stored user and then saved, so its
                        // other fields are kept.
                        if (user != null) {
                            user.setIs_mode_pwd(entity.getIs_mode_pwd());
                            UserMgrImpl.getInstance().saveUser(user);
                        }
                        // The response can arrive after the views are gone, so the redraw is
                        // skipped when tvStatus is null.
                        if (tvStatus != null) updateView();
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        // On failure the screen keeps showing the stored state.
                        CmToast.show(getContext(), retMsg);
                    }

                    @Override
                    protected void _onComplete() {
                    }
                });
    }

    @OnClick({R.id.btn_open, R.id.imgBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_open:
                // isLogin starts the login flow for guests.
                if (!UserMgrImpl.getInstance().isLogin()) return;
                // The choice uses the stored state, which the last refresh may have updated.
                if (UserMgrImpl.getInstance().isOpenYouthModel()) {
                    startActivity(new Intent(getContext(), YouthModelClosePwdActivity.class));
                } else {
                    startActivity(new Intent(getContext(), YouthSettingPwdActivity.class));
                }
                break;
            case R.id.imgBack:
                // Leaving closes the host activity itself, not just this fragment.
                getActivity().finish();
                break;
        }
    }
}
