/*
 * Second step of setting the youth-mode password: it gets the first entry through its arguments
 * and shows how many characters are typed on four dot images. On the next button it checks the new
 * entry against the first one before sending both to the mine repository. init reads the stored
 * password and attaches the text watcher, which drives change and the button state. onClick
 * validates the entry and calls setModePwd, which opens the success screen on success or shows the
 * server message on error. The up label closes the hosting activity, while the back image returns
 * to MainActivity through ActivityManager.
 */
package com.veldanor.moudle.mine.frag;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldanor.R;
import com.veldanor.moudle.main.act.MainActivity;
import com.veldanor.moudle.mine.act.YouthModeSuccesslActivity;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.ActivityManager;
import com.dorberel.base.utils.EditTextUtil;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.view.CmToast;

import io.reactivex.disposables.Disposable;

/**
 * 青少年模式 确认密码
 */
@LayoutRes(resId = R.layout.frag_youth_setting_pwd_confirm)
public class YouthSettingPwdConfirmFrag extends BaseFragment {

    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.imgBack)
    ImageView imgBack;

    /**
     * Argument key for the first entry; YouthSettingPwdFrag also uses it as the intent extra name
     * when it opens the confirmation activity.
     */
    public static final String EXTRA_PWD = "extra_pwd";
    /**
     * First password entry, read from the arguments in init, then compared with the new entry and
     * sent as the first value to setModePwd.
     */
    private String pwd;

    /**
     * Stores the first entry under EXTRA_PWD so init can read it back; fragment arguments are kept
     * when the fragment is re-created.
     */
    public static YouthSettingPwdConfirmFrag newInstance(String pwd) {

        Bundle args = new Bundle();

        YouthSettingPwdConfirmFrag fragment = new YouthSettingPwdConfirmFrag();
        args.putString(EXTRA_PWD, pwd);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        // getArguments() only holds EXTRA_PWD when the fragment was built through newInstance, so
        // it must be created that way.
        pwd = getArguments().getString(EXTRA_PWD);
        EditTextUtil.showKeyboard(getContext(), editPwd);
        editPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String pwd = editPwd.getText().toString();
                // Four characters or more enables next; e.g. typing "123" fills three dots and
                // keeps the button disabled, and a fourth character fills the last dot and enables
                // it.
                if (pwd.length() >= 4) {
                    change(pwd.length());
                    btnNext.setEnabled(true);
                } else {
                    change(pwd.length());
                    btnNext.setEnabled(false);
                }
            }
        });
    }

    /**
     * Fills dots one to length and outlines the rest; e.g. length 2 fills one and two and outlines
     * three and four, and anything above four fills all of them.
     */
    private void change(int length) {
        ivOne.setImageResource(length > 0 ? R.mipmap.ic_youth_circle : R.mipmap.ic_youth_circle_stork);
        ivTwo.setImageResource(length > 1 ? R.mipmap.ic_youth_circle : R.mipmap.ic_youth_circle_stork);
        ivThree.setImageResource(length > 2 ? R.mipmap.ic_youth_circle : R.mipmap.ic_youth_circle_stork);
        ivFour.setImageResource(length > 3 ? R.mipmap.ic_youth_circle : R.mipmap.ic_youth_circle_stork);
    }

    @OnClick({R.id.btn_next, R.id.tv_up,R.id.imgBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // The watcher normally keeps the button disabled below four characters, but an
                // empty entry still gets its own hint.
                if (TextUtils.isEmpty(editPwd.getText().toString())) {
                    tvHint.setText("请输入确认密码");
                    tvHint.setVisibility(View.VISIBLE);
                    return;
                }
                // Exact string match with the first entry; a mismatch shows the hint and stops
                // before any request is made.
                if (!editPwd.getText().toString().equals(pwd)) {
                    tvHint.setText("两次密码输入密码不一致，请确认");
                    tvHint.setVisibility(View.VISIBLE);
                    return;
                }
                setModePwd();

                break;
            case R.id.tv_up:
                getActivity().finish();
                break;
            case R.id.imgBack:
                ActivityManager.getInstance().backToActivity(MainActivity.class);
                break;
        }
    }

    /**
     * Both values are equal by the time this runs. The subscription is handed to the base fragment
     * through addSubscription, and on success the success activity is started without finishing
     * this screen.
     */
    protected void setModePwd() {
        ZMRepo.getInstance().getMineRepo().setModePwd(pwd, editPwd.getText().toString())
                .subscribe(new RxSubscribe<ResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ResultEntity entity) {
                        startActivity(new Intent(getContext(), YouthModeSuccesslActivity.class));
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

    @Override
    public void onDestroy() {
        // The bound view may already be gone at this point, so the keyboard is hidden only when
        // the field still exists.
        if (editPwd != null) {
            EditTextUtil.hideSoftInput(getContext(), editPwd);
        }
        super.onDestroy();
    }
}
