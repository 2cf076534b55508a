/*
 * Asks for the youth-mode password before that mode can be switched off. init raises the keyboard.
 * Each edit redraws four dot indicators and enables the next button once four or more characters
 * are entered. Next sends the text to checkModePwd and opens YouthModeCloseActivity when a result
 * arrives. The tv_up link opens YouthForgetPwdActivity, and onDestroy hides the keyboard again.
 */
package com.veldanor.moudle.mine.frag;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldanor.R;
import com.veldanor.moudle.mine.act.YouthForgetPwdActivity;
import com.veldanor.moudle.mine.act.YouthModeCloseActivity;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.EditTextUtil;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.view.CmToast;

import io.reactivex.disposables.Disposable;

@LayoutRes(resId = R.layout.frag_youth_model_close_pwd)
public class YouthSettingClosePwdFrag extends BaseFragment {

    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.editPwd)
    EditText  editPwd;

    @BindView(R.id.iv_one)
    ImageView ivOne;

    @BindView(R.id.iv_two)
    ImageView ivTwo;

    @BindView(R.id.iv_three)
    ImageView ivThree;

    @BindView(R.id.iv_four)
    ImageView ivFour;

    @BindView(R.id.tvHint)
    TextView  tvHint;

    @BindView(R.id.tv_up)
    TextView  tvUp;

    @BindView(R.id.btn_next)
    Button    btnNext;

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        EditTextUtil.showKeyboard(getContext(),editPwd);
        //添加输入监听
        editPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Both branches redraw the dots and differ only in whether next is enabled. Length 3
            // fills three dots and keeps next disabled, while 4 or more fills all four and enables
            // it; lengths past four still show four filled dots.
            @Override
            public void afterTextChanged(Editable s) {
                String content = editPwd.getText().toString();
                if(content.length() >= 4) {
                    change(content.length());
                    btnNext.setEnabled(true);
                } else {
                    change(content.length());
                    btnNext.setEnabled(false);
                }
            }
        });
    }

    /**
     * Fills dot n when more than n-1 characters are entered and outlines the rest. For example,
     * length 2 fills ivOne and ivTwo and outlines ivThree and ivFour.
     */
    private void change(int length) {
        ivOne.setImageResource(length > 0 ? R.mipmap.ic_youth_circle : R.mipmap.ic_youth_circle_stork);
        ivTwo.setImageResource(length > 1 ? R.mipmap.ic_youth_circle : R.mipmap.ic_youth_circle_stork);
        ivThree.setImageResource(length > 2 ? R.mipmap.ic_youth_circle : R.mipmap.ic_youth_circle_stork);
        ivFour.setImageResource(length > 3 ? R.mipmap.ic_youth_circle : R.mipmap.ic_youth_circle_stork);
    }

    @OnClick({R.id.btn_next, R.id.tv_up})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                setModePwd();
                break;
            case R.id.tv_up:
                startActivity(new Intent(getContext(), YouthForgetPwdActivity.class));
                break;
            default:
        }
    }

    protected void setModePwd() {
        // The entered text is sent as it stands. Any onNext opens YouthModeCloseActivity whatever
        // the entity holds, while errors reaching _onError only show the message and leave the
        // input in place.
        ZMRepo.getInstance().getMineRepo().checkModePwd(editPwd.getText().toString()).subscribe(new RxSubscribe<ResultEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(ResultEntity entity) {
                startActivity(new Intent(getContext(), YouthModeCloseActivity.class));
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

    @Override
    public void onDestroy() {
        // Hides the keyboard opened in init before the base class tears down; this is skipped when
        // the field was never bound.
        if(editPwd != null) {
            EditTextUtil.hideSoftInput(getContext(),editPwd);
        }
        super.onDestroy();
    }
}
