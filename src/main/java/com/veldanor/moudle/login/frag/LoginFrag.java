/*
 * Runs a login screen with two in-form modes, SMS code and password, plus WeChat/QQ authorization
 * and one-click carrier verification through SecVerify. The loginType field decides which inputs
 * are shown, checked and sent, and one TextWatcher on all three inputs re-enables the login button
 * as text changes. Each path ends in a repository call whose success handler logs analytics
 * events, saves the user and marks the logged-in state. It then calls backToActivity(MainActivity)
 * unless the "publish_event" preference holds a value, and clears that preference. Subscriptions
 * go to addSubscription, and the three background views are cancelled in onDestroy.
 */
package com.veldanor.moudle.login.frag;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.veldanor.R;
import com.veldanor.app.LotteryApplition;
import com.veldanor.moudle.login.act.BindPhoneActivity;
import com.veldanor.moudle.login.act.ForgetPwdActivity;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.login.view.LoginBgView;
import com.veldanor.moudle.main.act.H5Activity;
import com.veldanor.moudle.main.act.MainActivity;
import com.veldanor.moudle.main.utils.UrlConstant;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.mob.secverify.SecVerify;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.exception.VerifyException;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorberel.base.entity.login.UserEntity;
import com.dorberel.base.entity.login.biz.UserStateManage;
import com.dorberel.base.utils.ActivityManager;
import com.dorberel.base.utils.EditTextUtil;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.utils.SharePreferenceUtil;
import com.dorberel.base.view.CmToast;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * The root view comes from the superclass's onCreateView, and BaseSMSFragment supplies sendCode
 * and the countdown view hook that getTimeView feeds.
 */
@LayoutRes(resId = R.layout.frag_login)
public class LoginFrag extends BaseSMSFragment implements TextWatcher {
    @BindView(R.id.viewBg1)
    LoginBgView viewBg1;

    @BindView(R.id.viewBg2)
    LoginBgView viewBg2;

    @BindView(R.id.viewBg3)
    LoginBgView viewBg3;

    @BindView(R.id.tv_phone_login)
    TextView tvPhoneLogin;

    @BindView(R.id.tv_account_login)
    TextView tvAccountLogin;

    @BindView(R.id.edit_phone)
    EditText editPhone;

    @BindView(R.id.edit_pwd)
    EditText editPwd;

    @BindView(R.id.edit_code)
    EditText editCode;

    @BindView(R.id.ll_code)
    LinearLayout llCode;

    @BindView(R.id.btn_login)
    Button btnLogin;

    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    @BindView(R.id.iv_pwd)
    ImageView ivPwd;

    @BindView(R.id.iv_eyes)
    ImageView ivEyes;

    @BindView(R.id.ll_pwd)
    RelativeLayout llPwd;

    @BindView(R.id.ll_phone_login)
    LinearLayout llPhoneLogin;

    @BindView(R.id.ll_account_login)
    LinearLayout llAccountLogin;

    @BindView(R.id.iv_phone_login)
    ImageView ivPhoneLogin;

    @BindView(R.id.iv_account_login)
    ImageView ivAccountLogin;

    @BindView(R.id.tv_forecast)
    TextView tvForecast;

    @BindView(R.id.iv_qq)
    ImageView ivQq;

    @BindView(R.id.iv_wechat)
    ImageView ivWechat;

    @BindView(R.id.tv_service_agreement)
    TextView tvServiceAgreement;

    @BindView(R.id.tv_privacy_agreement)
    TextView tvPrivacyAgreement;

    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.iv_phone)
    ImageView ivPhone;

    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are usable only
     * between those two calls.
     */
    Unbinder unbinder;
    /**
     * Starts false, so the password is masked until the eye icon is tapped; only the iv_eyes click
     * flips it.
     */
    private boolean isShow;//是否显示密码
    private static final int WRITE_PERMISSION_CODE = 1;
    private static final String WRITE_PERMISSION_TIP = "为了正常使用，请允许使用权限!";
    /**
     * Both permissions must be granted before the one-click login page is opened; the same array
     * is used to check and to request.
     */
    private static final String[] WRITE_PERMISSION_PARAMS = new String[]{Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CHANGE_NETWORK_STATE};

    /**
     * Starts at 0, so validation and button enabling assume code mode until update(1) runs.
     */
    private int loginType;// 0验证码登录，1账号密码登录

    /**
     * One subscriber instance shared by code and password login; login() subscribes it to
     * whichever request matches loginType.
     */
    private RxSubscribe rxSubscribe = new RxSubscribe<UserEntity>() {
        @Override
        public void onSubscribe(Disposable d) {
            addSubscription(d);
        }

        @Override
        protected void _onNext(UserEntity user) {
            // loginType is read when the response arrives, so the event label follows the mode
            // selected at that moment, not at submit time.
            MobclickAgent.onEvent(mContext, getResources().getString(loginType == 0 ? R.string.Login_cellphone : R.string.Login_password));
            MobclickAgent.onEvent(mContext, getResources().getString(R.string.Login_success));
            UserMgrImpl.getInstance().saveUser(user);
            // The flag is read before login(user) and cleared afterwards, so a non-empty value
            // skips the return to MainActivity for exactly one successful login.
            String type = (String) SharePreferenceUtil.getPreference(mContext, "publish_event", "");
            UserStateManage.getInstance().login(user);
            if (TextUtils.isEmpty(type)) {
                ActivityManager.getInstance().backToActivity(MainActivity.class);
            }
            SharePreferenceUtil.savePreference(mContext, "publish_event", "");
        }

        @Override
        protected void _onError(String retCode, String retMsg) {
            MobclickAgent.onEvent(mContext, getResources().getString(R.string.Login_fail));
            // The server's retMsg is shown as is; retCode is not checked in this path.
            CmToast.show(getContext(), retMsg);
        }

        @Override
        protected void _onComplete() {

        }
    };

    @Override
    protected TextView getTimeView() {
        // Hands the get-code TextView to the base class for the code countdown.
        return tvGetCode;
    }

    @Override
    protected String getTitle() {
        return null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView because it needs the root view that call returns.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the views bound in onCreateView; onDestroy null-checks the background
        // views for this reason.
        unbinder.unbind();
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // All three fields share this fragment as watcher, so a change in any of them re-runs
        // isEnableBtn.
        editPhone.addTextChangedListener(this);
        editPwd.addTextChangedListener(this);
        editCode.addTextChangedListener(this);
    }

    @OnClick({R.id.tv_get_code, R.id.btn_login, R.id.iv_eyes, R.id.tv_forecast, R.id.ll_phone_login, R.id.ll_account_login, R.id.iv_qq, R.id.iv_wechat, R.id.tv_service_agreement, R.id.tv_privacy_agreement, R.id.imgBack, R.id.iv_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The keyboard is hidden before validation, so it closes even when a toast then
                // rejects the input.
                EditTextUtil.hideSoftInput(editCode.getContext(), editCode);
                if (isLogin()) {
                    login();
                }
                break;
            case R.id.iv_eyes:
                isShow = !isShow;
                updateEyes();
                break;
            case R.id.ll_phone_login:
                update(0);
                break;
            case R.id.ll_account_login:
                update(1);
                break;
            case R.id.tv_get_code:
                // Only emptiness is checked here; any non-empty text is sent as the phone number.
                if (TextUtils.isEmpty(editPhone.getText().toString())) {
                    CmToast.show(getContext(), "请输入手机号");
                    return;
                }
                // Focus moves to the code field before the request is sent, so the user can type
                // the code at once.
                editCode.requestFocus();
                sendCode(editPhone.getText().toString(), "2");
                break;
            case R.id.iv_wechat:
                thirdPartyLogin(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_qq:
                thirdPartyLogin(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_forecast:
                startActivity(new Intent(getContext(), ForgetPwdActivity.class));
                break;
            case R.id.tv_service_agreement:
                startActivity(new Intent(getContext(), H5Activity.class).putExtra("url", UrlConstant.XY));
                break;
            case R.id.tv_privacy_agreement:
                startActivity(new Intent(getContext(), H5Activity.class).putExtra("url", UrlConstant.YS));
                break;
            case R.id.imgBack:
                // Closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.iv_phone:
                // One-click login runs only after the permission check; oauth() is reached here or
                // from onRequestPermissionsResult.
                checkWritePermission();
                break;
        }
    }

    /**
     * 第三方授权登录
     */
    private void thirdPartyLogin(final SHARE_MEDIA loginType) {
        // When the chosen platform's app is not installed, no authorization is attempted.
        if (!LotteryApplition.getInstance().getShareAPI().isInstall(_mActivity, loginType)) {
            CmToast.show(getContext(), "请先安装APP");
            return;
        }
        LotteryApplition.getInstance().getShareAPI().getPlatformInfo(_mActivity, loginType, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                StringBuilder sb = new StringBuilder();
                for (String key : map.keySet()) {
                    sb.append(key).append(" : ").append(map.get(key)).append("\n");
                }

                // QQ maps to type 2 and any other platform to 1. Gender "男" maps to "1", and
                // anything else, null included, to "2". For example, WeChat with gender "女" sends
                // type 1 and sex "2".
                userThirdLogin(SHARE_MEDIA.QQ.equals(loginType) ? 2 : 1, map.get("unionid"),
                        map.get("openid"),
                        map.get("iconurl"), map.get("screen_name"), "男".equals(map.get("gender")) ? "1" : "2");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                CmToast.show(getContext(), "出错了");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                CmToast.show(getContext(), "用户已取消");
            }
        });
    }

    /**
     * 第三方登录
     */
    private void userThirdLogin(final int type, String unionid, final String openid, final String icon,
                                final String nickname, final String sex) {
        // The type sent here also picks the analytics label on success and travels to
        // BindPhoneActivity on retCode "118".
        ZMRepo.getInstance().getMineRepo().userThirdLogin(type, unionid, openid, icon, nickname, sex)
                .subscribe(new RxSubscribe<UserEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(UserEntity user) {
                        MobclickAgent.onEvent(mContext, getResources().getString(type == 2 ? R.string.Login_qq : R.string.Login_wechat));
                        MobclickAgent.onEvent(mContext, getResources().getString(R.string.Login_success));
                        CmToast.show(_mActivity, "登录成功");
                        UserMgrImpl.getInstance().saveUser(user);
                        UserStateManage.getInstance().login(user);
                        String type = (String) SharePreferenceUtil.getPreference(mContext, "publish_event", "");
                        if (TextUtils.isEmpty(type)) {
                            ActivityManager.getInstance().backToActivity(MainActivity.class);
                        }
                        SharePreferenceUtil.savePreference(mContext, "publish_event", "");
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        // Only this retCode opens BindPhoneActivity, with the login type and
                        // openid. Unionid, icon, nickname and sex are not passed on, and no
                        // failure event is logged for it.
                        if ("118".equals(retCode)) {
                            Intent intent = new Intent(getContext(), BindPhoneActivity.class);
                            intent.putExtra("extra_type", type);
                            intent.putExtra("extra_openid", openid);
                            startActivity(intent);
                        } else {
                            CmToast.show(getContext(), retMsg);
                            MobclickAgent.onEvent(mContext, getResources().getString(R.string.Login_fail));
                        }
                    }

                    @Override
                    protected void _onComplete() {

                    }
                });
    }

    private void updateEyes() {
        // isShow true selects HideReturnsTransformationMethod, which shows the password as plain
        // text; false masks it again.
        ivEyes.setImageResource(isShow ? R.mipmap.ic_pwd_n : R.mipmap.ic_pwd_y);
        editPwd.setTransformationMethod(isShow ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    /**
     * 校验输入项
     */
    private boolean isLogin() {
        if (TextUtils.isEmpty(editPhone.getText().toString())) {
            CmToast.show(getContext(), "请输入手机号码");
            return false;
        }
        if (loginType == 0) {//验证码登录
            if (TextUtils.isEmpty(editCode.getText().toString())) {
                CmToast.show(getContext(), "请输入邀请码");
                return false;
            }
        } else {//密码登录
            if (TextUtils.isEmpty(editPwd.getText().toString())) {
                CmToast.show(getContext(), "请输入密码");
                return false;
            }
        }
        return true;
    }

    /**
     * 登录
     */
    private void login() {
        // The code request also sends the channel name from the application, while the password
        // request sends only phone and password.
        if (loginType == 0) {//验证码登录
            ZMRepo.getInstance().getMineRepo().loginByCode(editPhone.getText().toString(),
                    editCode.getText().toString(), LotteryApplition.getInstance().getChannelName(_mActivity)).subscribe(rxSubscribe);
        } else {//密码登录
            ZMRepo.getInstance().getMineRepo().login(editPhone.getText().toString(), editPwd.getText().toString()).subscribe(rxSubscribe);
        }
    }

    /**
     * Only sets loginType and restyles the UI: the selected tab gets 18sp and white text, the
     * other 16sp and white_a60. Input text is kept, and the button's enabled state is recomputed
     * only on the next text change.
     */
    private void update(int type) {
        loginType = type;
        if (loginType == 0) {//验证码登录
            btnLogin.setText("登录 / 注册");
            tvPhoneLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvPhoneLogin.setTextColor(getResources().getColor(R.color.white));

            tvAccountLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvAccountLogin.setTextColor(getResources().getColor(R.color.white_a60));

            // The password row and the code row are swapped so that only the field for the current
            // mode is visible.
            llPwd.setVisibility(View.GONE);
            llCode.setVisibility(View.VISIBLE);

            ivPhoneLogin.setVisibility(View.VISIBLE);
            ivAccountLogin.setVisibility(View.GONE);
        } else {//密码登录
            btnLogin.setText("登录");
            tvPhoneLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvPhoneLogin.setTextColor(getResources().getColor(R.color.white_a60));

            tvAccountLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvAccountLogin.setTextColor(getResources().getColor(R.color.white));

            llPwd.setVisibility(View.VISIBLE);
            llCode.setVisibility(View.GONE);

            ivPhoneLogin.setVisibility(View.GONE);
            ivAccountLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 停止动画
     */
    @Override
    public void onDestroy() {
        // Each background view is null-checked because unbinding in onDestroyView can leave these
        // fields null by the time onDestroy runs.
        if (null != viewBg1) {
            viewBg1.cancel();
        }
        if (null != viewBg2) {
            viewBg2.cancel();
        }
        if (null != viewBg3) {
            viewBg3.cancel();
        }
        // The animations are cancelled before super.onDestroy runs.
        super.onDestroy();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit in any of the three fields, using the current loginType.
        btnLogin.setEnabled(isEnableBtn());
    }

    /**
     * 开启一键登录
     */
    private void oauth() {
        //获取授权页面的自定义配置实例
        UiSettings.Builder uiSettings = new UiSettings.Builder();
        // All agreement, checkbox and button settings must be set on the builder before build() is
        // passed to SecVerify.
        uiSettings.setCheckboxDefaultState(true);
        uiSettings.setLoginBtnImgId(R.drawable.bg_1c98ff_c20);
        uiSettings.setCheckboxImgId(R.drawable.login_selector);
        uiSettings.setCheckboxOffsetY(1);
        uiSettings.setAgreementColorId(getResources().getColor(R.color.fc_1C98FF));
        uiSettings.setLoginBtnTextSize(18);
        uiSettings.setLoginBtnHeight(45);
        // The UI settings are applied before verify() so the authorization page opens with them.
        SecVerify.setUiSettings(uiSettings.build());//设置授权页面的配置信息

        //开始授权登录，通过回调获取登录结果
        SecVerify.verify(new VerifyCallback() {
            @Override
            public void onOtherLogin() {
            }

            @Override
            public void onUserCanceled() {
            }

            @Override
            public void onComplete(VerifyResult data) {
                // A null result ends the flow silently; onOtherLogin, onUserCanceled and onFailure
                // do nothing, so those outcomes give no feedback.
                if (null == data) return;
                miaoyanLogin(data);
            }

            @Override
            public void onFailure(VerifyException e) {
            }
        });
    }

    /**
     * 秒验登录
     */
    private void miaoyanLogin(VerifyResult data) {
        // Sends the token, opToken and operator from the verify result, the literal 2 and the
        // channel name; the success path matches the other login paths but logs Login_oneclick.
        ZMRepo.getInstance().getMineRepo().miaoyanLogin(data.getToken(), data.getOpToken(), data.getOperator(),
                2, LotteryApplition.getInstance().getChannelName(_mActivity))
                .subscribe(new RxSubscribe<UserEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(UserEntity user) {
                        MobclickAgent.onEvent(mContext, getResources().getString(R.string.Login_oneclick));
                        MobclickAgent.onEvent(mContext, getResources().getString(R.string.Login_success));

                        CmToast.show(_mActivity, "登录成功");
                        UserMgrImpl.getInstance().saveUser(user);
                        UserStateManage.getInstance().login(user);
                        String type = (String) SharePreferenceUtil.getPreference(mContext, "publish_event", "");
                        if (TextUtils.isEmpty(type)) {
                            ActivityManager.getInstance().backToActivity(MainActivity.class);
                        }
                        SharePreferenceUtil.savePreference(mContext, "publish_event", "");
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        CmToast.show(getContext(), retMsg);
                        MobclickAgent.onEvent(mContext, getResources().getString(R.string.Login_fail));
                    }

                    @Override
                    protected void _onComplete() {

                    }
                });
    }

    /**
     * 检查一键登录所需权限，已授权则直接开启一键登录
     */
    private void checkWritePermission() {
        // result is true only when every permission in WRITE_PERMISSION_PARAMS is already granted;
        // then oauth() runs without a prompt.
        boolean result = checkPermission(getContext(), WRITE_PERMISSION_PARAMS);
        if (!result) {
            requestPermission(WRITE_PERMISSION_TIP, WRITE_PERMISSION_CODE, WRITE_PERMISSION_PARAMS);//请求授权
        } else {
            oauth();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // oauth() runs after every permission result, whatever requestCode or grantResults
        // contain.
        oauth();
    }

    /**
     * 是否可点
     */
    private boolean isEnableBtn() {
        // Mirrors isLogin without toasts. In code mode it needs phone and code, and in password
        // mode phone and password; the other field is ignored. For example, phone "138..." with an
        // empty code gives false in mode 0.
        if (loginType == 0) {//验证码登录
            if (TextUtils.isEmpty(editPhone.getText().toString()) ||
                    TextUtils.isEmpty(editCode.getText().toString())) {
                return false;
            }
        } else {//密码登录
            if (TextUtils.isEmpty(editPhone.getText().toString()) ||
                    TextUtils.isEmpty(editPwd.getText().toString())) {
                return false;
            }
        }
        return true;
    }
}
