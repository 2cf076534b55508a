/*
 * Resets or sets an account password using an SMS code. The UPDATE_PWD argument picks the mode:
 * true titles the screen 设置密码 and prefills the phone from the stored user, while false titles it
 * 忘记密码 and leaves the phone blank. The user requests a code through the inherited sendCode with
 * code type 4, then fills in the code, password and confirmation, and the submit button is enabled
 * only while all four fields hold text. On submit, isRegister applies the full rules and updatePwd
 * sends the phone, new password and code; success closes the activity and failure shows the server
 * message.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.veldanor.R;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.login.UserEntity;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.view.CmToast;

import io.reactivex.disposables.Disposable;

/**
 * 忘记密码（设置密码）
 */
@LayoutRes(resId = R.layout.frag_forget_pwd)
public class ForgetPwdFrag extends BaseSMSFragment implements TextWatcher {
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_pwd_affirm)
    EditText editPwdAffirm;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ll_pwd)
    RelativeLayout llPwd;
    @BindView(R.id.iv_pwd)
    ImageView ivPwd;
    @BindView(R.id.iv_eyes)
    ImageView ivEyes;
    @BindView(R.id.btn_update_pwd)
    Button btnUpdatePwd;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.ll_pwd_affirm)
    RelativeLayout llPwdAffirm;
    @BindView(R.id.iv_pwd_affirm)
    ImageView ivPwdAffirm;
    @BindView(R.id.iv_eyes_affirm)
    ImageView ivEyesAffirm;

    Unbinder unbinder;

    public static final String UPDATE_PWD = "extra_update_pwd";

    private boolean isUpdatePwd;

    public static ForgetPwdFrag newInstance(boolean isUpdatePwd) {

        Bundle args = new Bundle();

        args.putBoolean(UPDATE_PWD,isUpdatePwd);

        ForgetPwdFrag fragment = new ForgetPwdFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected TextView getTimeView() {
        return tvGetCode;
    }

    @Override
    protected String getTitle() {
        return "";
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {

        // Arguments must come from newInstance, since getArguments is otherwise null.
        isUpdatePwd = getArguments().getBoolean(UPDATE_PWD);

        setCmTitle(isUpdatePwd ? "设置密码" : "忘记密码");

        if(isUpdatePwd){
            // The prefill happens before the watchers are attached, so it does not trigger
            // afterTextChanged, and the button keeps its layout state until the next edit.
            UserEntity userEntity =UserMgrImpl.getInstance().getUser();

            if(userEntity!=null) {
                editPhone.setText(userEntity.getUser_tel());
            }
        }

        // All four fields share this fragment as their watcher, and afterTextChanged ignores which
        // field changed.
        editPhone.addTextChangedListener(this);
        editCode.addTextChangedListener(this);
        editPwd.addTextChangedListener(this);
        editPwdAffirm.addTextChangedListener(this);
    }

    @OnClick({R.id.tv_get_code, R.id.btn_update_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:

                if (TextUtils.isEmpty(editPhone.getText().toString())) {
                    CmToast.show(getContext(), "请输入手机号");
                    return;
                }

                // Code type 4 requests the password code, and sendCode disables tvGetCode until
                // the request fails or the countdown ends.
                sendCode(editPhone.getText().toString(), "4");
                break;
            case R.id.btn_update_pwd:
                if (isRegister()) {
                    updatePwd();
                }
                break;
        }
    }

    private void updatePwd() {

        // The disposable is registered through addSubscription. On success the toast is shown and
        // the hosting activity is finished, in both modes.
        ZMRepo.getInstance().getMineRepo().updatePwd(editPhone.getText().toString(), editPwd.getText().toString(), editCode.getText().toString()).subscribe(new RxSubscribe<ResultEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(ResultEntity result) {
                CmToast.show(getContext(), "修改密码成功");
                getActivity().finish();
            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                CmToast.show(getContext(), retMsg);
            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own toast: phone,
     * code, password, confirmation, length, then match.
     */
    private boolean isRegister() {
        String phone = editPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            CmToast.show(getContext(), "请输入手机号");
            return false;
        }

        String code = editCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            CmToast.show(getContext(), "请输入验证码");
            return false;
        }

        String pwd = editPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            CmToast.show(getContext(), "请输入密码");
            return false;
        }

        String pwdAffirm = editPwdAffirm.getText().toString();
        if (TextUtils.isEmpty(pwdAffirm)) {
            CmToast.show(getContext(), "请输入确认密码");
            return false;
        }

        // Length is counted in chars on the password only, e.g. 7 characters fails while 8 or 16
        // pass. The confirmation is covered by the equality check that follows.
        if (pwd.length() < 8 || pwd.length() > 16) {
            CmToast.show(getContext(), "请输入8-16位的密码");
            return false;
        }

        // The comparison is exact and case-sensitive, e.g. Abc12345 and abc12345 differ.
        if (!(pwd.equals(pwdAffirm))) {
            CmToast.show(getContext(), "两次密码输入不一致！");
            return false;
        }

        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The views are bound after the base class returns the inflated view, and the Unbinder is
        // released in onDestroyView.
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
        // Only emptiness is checked here; length and match are left to isRegister on click, so the
        // button can be enabled while the two passwords differ.
        boolean isEnable = !TextUtils.isEmpty(editPhone.getText().toString())
                && !TextUtils.isEmpty(editCode.getText().toString())
                && !TextUtils.isEmpty(editPwd.getText().toString())
                && !TextUtils.isEmpty(editPwdAffirm.getText().toString());
        btnUpdatePwd.setEnabled(isEnable);
    }

}
