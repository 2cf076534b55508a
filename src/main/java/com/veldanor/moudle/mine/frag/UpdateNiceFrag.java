/*
 * Lets the user edit their nickname. Every keystroke is filtered down to ASCII letters, digits and
 * CJK ideographs, and the confirm button is enabled only while the field is non-empty. On confirm,
 * setNickname checks the length and sends the name through the mine repository. It then writes the
 * name into the shared user object held by UserMgrImpl and finishes the host activity. ButterKnife
 * binds the views in onCreateView and releases them in onDestroyView, so init and the click
 * handler depend on that binding having run first.
 */
package com.veldanor.moudle.mine.frag;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.veldanor.R;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.widget.ClearEditText;

import io.reactivex.disposables.Disposable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

@LayoutRes(resId = R.layout.frag_update_nice)
public class UpdateNiceFrag extends BaseFragment {

    @BindView(R.id.edit_name)
    ClearEditText editName;

    @BindView(R.id.btn_sure)
    Button btnSure;

    Unbinder unbinder;

    @Override
    protected String getTitle() {
        return "修改昵称";
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        editName.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Filters the whole field, not just the inserted span. Calling setText fires this
            // listener again, but on that nested pass the text is already filtered, so the equals
            // check stops the loop. For example, typing "ab!" filters to "ab", the field is reset
            // to "ab", and the cursor moves to the end at 2.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editable = editName.getText().toString();
                String str = stringFilter(editable);
                if (!editable.equals(str)) {
                    editName.setText(str);
                    //设置新的光标所在位置
                    editName.setSelection(str.length());
                }

                // Reads the field after any rewrite above, so a field that held only stripped
                // characters leaves the button disabled.
                btnSure.setEnabled(!TextUtils.isEmpty(editName.getText().toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                setNickname();
                break;
            default:
        }
    }

    /**
     * Validates, then submits, and both checks re-read the field rather than caching it. The
     * length counts UTF-16 units, so a single ideograph is rejected while two letters pass.
     */
    private void setNickname() {
        if (TextUtils.isEmpty(editName.getText().toString())) {
            CmToast.show(getContext(),"请输入昵称");
            return;
        }

        if (editName.getText().toString().length() < 2) {
            CmToast.show(getContext(),"请输入至少两位数的昵称");
            return;
        }

        ZMRepo.getInstance().getMineRepo().setNickname(editName.getText().toString()).
                subscribe(new RxSubscribe<ResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    // A null entity leaves the screen open with no message. On success the local
                    // user copy is updated only when a user is present, and the name is read from
                    // the field again at this point, not taken from the value that was sent.
                    @Override
                    protected void _onNext(ResultEntity entity) {
                        if (entity == null) return;
                        if (UserMgrImpl.getInstance().getUser() != null) {
                            UserMgrImpl.getInstance().getUser().setUser_name(editName.getText().toString());
                        }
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
     * 只允许字母、数字和汉字
     *
     * @throws PatternSyntaxException
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        // 只允许字母、数字和汉字
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // Deletes every character outside A–Z, a–z, 0–9 and U+4E00–U+9FA5, then trims; for example
        // "ab c_9" becomes "abc9". The pattern is compiled on each call, and a call happens on
        // every text change.
        return m.replaceAll("").trim();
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
