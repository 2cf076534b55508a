/*
 * Full-screen prompt that asks the user to accept two agreements, with two tappable, coloured
 * ranges in the text that each open H5Activity with a different URL. Pressing OK notifies the
 * callback and closes the dialog. Pressing the other button overwrites the is_first preference and
 * finishes the host activity without calling the callback.
 */
package com.veldanor.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.veldanor.R;
import com.veldanor.moudle.main.act.H5Activity;
import com.veldanor.moudle.main.utils.UrlConstant;
import com.dorberel.base.utils.SharePreferenceUtil;

public class IndexHintDialog extends DialogFragment implements View.OnClickListener{


    /**
     * Optional; the OK path checks it for null before use.
     */
    private OnCallback onCallback;

    /**
     * Starts with an empty arguments bundle; the dialog needs no input.
     */
    public static IndexHintDialog getInstance() {
        IndexHintDialog indexHintDialog = new IndexHintDialog();
        Bundle bundle = new Bundle();
        indexHintDialog.setArguments(bundle);
        return indexHintDialog;
    }


    /**
     * Sizes the window to the display's full width and height in pixels once the dialog window
     * exists.
     */
    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().setLayout(dm.widthPixels, dm.heightPixels);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View mView = inflater.inflate(R.layout.dialog_index_hint, container, false);
        mView.findViewById(R.id.tv_clear).setOnClickListener(this);
        mView.findViewById(R.id.tv_ok).setOnClickListener(this);
        TextView tvContent = mView.findViewById(R.id.tv_content);
        String content = "请你务必审慎阅读、充分理解“服务协议”和“隐私政策”" +
                "各条款，包括但不限于：为了向你提供及时通讯、内容分享等服务，我们需要收集你的" +
                "设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息。并管" +
                "理你的授权。你可阅读《服务协议》和《隐私政策》了解详细信息。如你同意，" +
                "请点击“同意”开始接受我们的服务。";
        SpannableString ss = new SpannableString(content);
        // Tapping this range opens H5Activity with UrlConstant.XY. Turning off the underline
        // leaves the colour span below as the only visual cue.
        ss.setSpan(new ClickableSpan() {
            public void onClick(View widget) {
                startActivity(new Intent(getContext(), H5Activity.class)
                        .putExtra("url", UrlConstant.XY));
            }
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        },113,119,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ClickableSpan() {
            public void onClick(View widget) {
                startActivity(new Intent(getContext(), H5Activity.class)
                        .putExtra("url", UrlConstant.YS));
            }
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        },120,126,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.fc_3dacff)),
                113,119
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.fc_3dacff)), 120,126
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(ss);
        // Without LinkMovementMethod the clickable spans would be drawn but never receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        return mView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_ok:
                if (onCallback != null){
                    onCallback.onSure();
                }
                dismiss();
                break;
            case R.id.tv_clear:
                // Writes an empty string under is_first and then closes the whole host activity.
                // The dialog is not dismissed first, and onSure is not called.
                SharePreferenceUtil.savePreference(getContext(), "is_first","");
                getActivity().finish();
                break;
        }
    }

    /**
     * Returns this so the call can be chained after getInstance.
     */
    public IndexHintDialog setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
        return this;
    }

    public interface OnCallback {
        void onSure();
    }
}
