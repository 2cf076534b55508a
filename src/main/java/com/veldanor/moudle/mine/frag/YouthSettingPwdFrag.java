/*
 * First step of setting the youth-mode password: a single field whose length is shown on four dot
 * images, with a next label that is enabled and recolored at four characters. Tapping next passes
 * the typed text to the confirmation activity under the key YouthSettingPwdConfirmFrag reads its
 * first entry from. Views are bound with ButterKnife in onCreateView and released in
 * onDestroyView; the back image returns to MainActivity.
 */
package com.veldanor.moudle.mine.frag;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.veldanor.R;
import com.veldanor.moudle.main.act.MainActivity;
import com.veldanor.moudle.mine.act.YouthSettingPwdConfirmActivity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.ActivityManager;
import com.dorberel.base.utils.EditTextUtil;
import com.dorberel.base.utils.LayoutRes;

/**
 * 青少年模式设置密码
 */
@LayoutRes(resId = R.layout.frag_youth_setting_pwd)
public class YouthSettingPwdFrag extends BaseFragment {
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.tv_next)
    TextView tvNext;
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
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it so the view
     * fields don't outlive the layout.
     */
    Unbinder unbinder;

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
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
                // Same four-character threshold as the confirmation step; the color is set by hand
                // on every change, so both branches must set enabled state and color together.
                if (pwd.length() >= 4) {
                    change(pwd.length());
                    tvNext.setEnabled(true);
                    tvNext.setTextColor(getResources().getColor(R.color.fc_1C98FF));
                } else {
                    change(pwd.length());
                    tvNext.setEnabled(false);
                    tvNext.setTextColor(getResources().getColor(R.color.txt_a1a1a1));
                }
            }
        });
    }

    /**
     * Fills dots one to length and outlines the rest; e.g. length 3 leaves only the fourth dot
     * outlined.
     */
    private void change(int length) {
        ivOne.setImageResource(length > 0 ? R.mipmap.ic_youth_circle : R.mipmap.ic_youth_circle_stork);
        ivTwo.setImageResource(length > 1 ? R.mipmap.ic_youth_circle : R.mipmap.ic_youth_circle_stork);
        ivThree.setImageResource(length > 2 ? R.mipmap.ic_youth_circle : R.mipmap.ic_youth_circle_stork);
        ivFour.setImageResource(length > 3 ? R.mipmap.ic_youth_circle : R.mipmap.ic_youth_circle_stork);
    }

    @OnClick({R.id.tv_next,R.id.imgBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Sends the raw text with no check of its own, relying on the watcher having
                // enabled tv_next only at four or more characters.
                startActivity(new Intent(getContext(), YouthSettingPwdConfirmActivity.class)
                        .putExtra(YouthSettingPwdConfirmFrag.EXTRA_PWD, editPwd.getText().toString()));
                break;
            case R.id.imgBack:
                ActivityManager.getInstance().backToActivity(MainActivity.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (editPwd != null) {
            EditTextUtil.hideSoftInput(getContext(), editPwd);
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @BindView fields to the view returned by the base class, keeping the binding
        // for later release.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife clears the bound fields here, and onDestroy runs after this, which is why
        // onDestroy checks editPwd for null.
        unbinder.unbind();
    }

}
