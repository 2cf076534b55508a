/*
 * Confirm dialog whose texts travel in the argument Bundle. onCreateView reads them back and shows
 * or hides the title, content, cancel button and divider to match. onStart widens the window to
 * the full screen width on a transparent background. The primary button dismisses the dialog and
 * then calls the listener set through setOnPrimaryListener; cancel only dismisses.
 */
package com.veldanor.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.veldanor.R;

/**
 * 通用确认弹框：标题、内容、取消和确定两个按钮。
 * A null title or content hides that text, and a null cancel text leaves only the primary button.
 */
public class CmDialogFragment extends DialogFragment implements View.OnClickListener {

    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_CONTENT = "extra_content";
    private static final String EXTRA_CANCEL = "extra_cancel";
    private static final String EXTRA_SURE = "extra_sure";

    private OnPrimaryClickListener onPrimaryListener;

    /**
     * Title only, with the default "取消" and "确定" buttons.
     */
    public static CmDialogFragment getInstance(String title) {
        // The content is null here, so the content text is hidden.
        return getInstance(title, null, "取消", "确定");
    }

    public static CmDialogFragment getInstance(String title, String content, String cancel, String sure) {
        CmDialogFragment fragment = new CmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE, title);
        bundle.putString(EXTRA_CONTENT, content);
        bundle.putString(EXTRA_CANCEL, cancel);
        bundle.putString(EXTRA_SURE, sure);
        // Kept in the arguments, so the texts are read back when the fragment is created again.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // A transparent window background lets the layout's own shape show.
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            // The window takes the full width; the layout keeps its own side margins.
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The width is the screen width in pixels from the activity's default display; the
            // height wraps the content.
            dialog.getWindow().setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before the dialog's content is set, which happens after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_cm, container, false);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
        View viewLine = view.findViewById(R.id.view_line);

        Bundle args = getArguments();
        String title = args.getString(EXTRA_TITLE);
        String content = args.getString(EXTRA_CONTENT);
        String cancel = args.getString(EXTRA_CANCEL);
        String sure = args.getString(EXTRA_SURE);

        // Title and content are hidden when null or empty.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvTitle.setText(title);
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        tvContent.setText(content);
        // Without a cancel text only the primary button is shown, e.g. "我知道了".
        tvCancel.setVisibility(cancel == null ? View.GONE : View.VISIBLE);
        // The divider between the two buttons goes with the cancel button.
        viewLine.setVisibility(cancel == null ? View.GONE : View.VISIBLE);
        tvCancel.setText(cancel);
        // A null primary text falls back to "确定".
        tvSure.setText(sure == null ? "确定" : sure);

        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // Dismissed first, so the listener may open another dialog or screen.
                dismiss();
                // Without a listener the primary button only closes the dialog.
                if (onPrimaryListener != null) {
                    onPrimaryListener.onPrimaryClick();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public CmDialogFragment setOnPrimaryListener(OnPrimaryClickListener onPrimaryListener) {
        this.onPrimaryListener = onPrimaryListener;
        // Returning this allows chaining, as in getInstance("...").setOnPrimaryListener(listener).
        return this;
    }

    public interface OnPrimaryClickListener {
        void onPrimaryClick();
    }
}
