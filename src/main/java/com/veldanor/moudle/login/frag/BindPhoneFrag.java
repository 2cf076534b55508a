/*
 * Screen that binds a phone number to an account signed in through a third-party login. The type
 * and openid arrive as fragment arguments. The user enters a phone number, requests an SMS code
 * through the inherited sendCode with code type 10, then types the code. Text watchers keep the
 * submit button enabled only while both fields are filled, and the click handler re-checks them
 * before calling boundingUser. On success the returned user is stored, logged in and recorded in
 * analytics, and the app returns to MainActivity; on failure a failure event is logged and the
 * server message is shown.
 */
package com.veldanor.moudle.login.frag;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.veldanor.R;
import com.veldanor.app.LotteryApplition;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.main.act.MainActivity;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.umeng.analytics.MobclickAgent;
import com.dorberel.base.entity.login.UserEntity;
import com.dorberel.base.entity.login.biz.UserStateManage;
import com.dorberel.base.utils.ActivityManager;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.view.CmToast;

import io.reactivex.disposables.Disposable;

@LayoutRes(resId = R.layout.frag_bind_phone)
public class BindPhoneFrag extends BaseSMSFragment implements TextWatcher {
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_OPENID = "extra_openid";
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.btn_update_pwd)
    Button btnUpdatePwd;

    Unbinder unbinder;

    /**
     * Selects the analytics event on success: 2 logs Login_qq, and any other value logs
     * Login_wechat.
     */
    private int type;//1微信 2qq
    private String openid;

    public static BindPhoneFrag newInstance(int type,String openid) {

        Bundle args = new Bundle();
        args.putInt(EXTRA_TYPE,type);
        args.putString(EXTRA_OPENID,openid);
        BindPhoneFrag fragment = new BindPhoneFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        // Arguments must have been set through newInstance, because getArguments is otherwise null
        // here.
        type = getArguments().getInt(EXTRA_TYPE);
        openid = getArguments().getString(EXTRA_OPENID);

        // One watcher instance serves both fields, since afterTextChanged reads both fields rather
        // than the changed Editable.
        editPhone.addTextChangedListener(this);
        editCode.addTextChangedListener(this);
    }

    @Override
    protected TextView getTimeView() {
        return tvGetCode;
    }

    @OnClick({R.id.imgBack, R.id.tv_get_code, R.id.btn_update_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                getActivity().finish();
                break;
            case R.id.tv_get_code:

                if (TextUtils.isEmpty(editPhone.getText().toString())) {
                    CmToast.show(getContext(), "请输入手机号");
                    return;
                }

                // Code type 10 is sent with the phone, and the inherited sendCode disables
                // tvGetCode until the request fails or the countdown ends.
                sendCode(editPhone.getText().toString(),"10");
                break;
            case R.id.btn_update_pwd:
                if (isRegister()) {
                    register();
                }
                break;
        }
    }

    /**
     * Re-validates on submit and shows a toast for the first empty field, phone before code.
     * Returns true only when both fields are filled.
     */
    private boolean isRegister() {
        String phone = editPhone.getText().toString();
        if(TextUtils.isEmpty(phone)) {
            CmToast.show(getContext(), "请输入手机号");
            return false;
        }

        String code = editCode.getText().toString();
        if(TextUtils.isEmpty(code)) {
            CmToast.show(getContext(), "请输入验证码");
            return false;
        }

        return true;
    }

    private void register() {
        // Sends the phone, code, login type, openid, an empty string and the channel name from the
        // application, and the subscription is registered through addSubscription.
        ZMRepo.getInstance().getMineRepo().boundingUser(editPhone.getText().toString(),editCode.getText().toString(),type,openid,"",
                LotteryApplition.getInstance().getChannelName(_mActivity)).subscribe(new RxSubscribe<UserEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(UserEntity userEntity) {

                // A null user is ignored without a toast or navigation.
                if(userEntity == null) {
                    return;
                }

                CmToast.show(getContext(), "绑定成功");
                MobclickAgent.onEvent(mContext, getResources().getString(type==2?R.string.Login_qq:R.string.Login_wechat));
                MobclickAgent.onEvent(mContext, getResources().getString(R.string.Login_success));
                // The user is saved in UserMgrImpl before UserStateManage is notified of the
                // login, and then the back stack is unwound to MainActivity.
                UserMgrImpl.getInstance().saveUser(userEntity);
                UserStateManage.getInstance().login(userEntity);



                ActivityManager.getInstance().backToActivity(MainActivity.class);

            }

            @Override
            protected void _onError(String retCode, String retMsg) {

                MobclickAgent.onEvent(mContext, getResources().getString(R.string.Login_fail));
                CmToast.show(getContext(), retMsg);
            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The views exist only after the base class returns the inflated layout, so binding
        // happens here. The Unbinder is kept so onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The button mirrors the state of both fields, e.g. clearing the code disables it again.
        boolean isEnable = !TextUtils.isEmpty(editPhone.getText().toString()) && !TextUtils.isEmpty(editCode.getText().toString());
        btnUpdatePwd.setEnabled(isEnable);
    }
}
