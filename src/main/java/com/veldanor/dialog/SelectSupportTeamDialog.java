/*
 * A full-screen dialog fragment where the user picks which of two teams to back, with an amount
 * shown. getInstance packs the two names, the amount and the initial side into arguments.
 * onCreateView binds the views with ButterKnife, fills the text and styles both sides through
 * updateUI. Tapping the left or right label switches isHost and restyles, commit reports isHost to
 * the callback and closes, and tapping ll_all closes without reporting. The ButterKnife binding is
 * released in onDestroyView.
 */
package com.veldanor.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.veldanor.R;

/**
 * 选择支持队伍
 */

public class SelectSupportTeamDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Argument keys that getInstance writes and onCreateView reads back.
     */
    private static final String EXTRA_HOST_NAME = "extra_host_name";
    private static final String EXTRA_VISIT_NAME = "extra_visit_name";
    private static final String EXTRA_MONEY = "extra_money";
    private static final String EXTRA_IS_HOST = "extra_is_host";
    Unbinder unbinder;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    private OnCallback onCallback;
    /**
     * True means the left (host) team is chosen. It starts from the argument and changes with each
     * tap on either label.
     */
    private boolean isHost;

    /**
     * Arguments are used instead of constructor parameters so a recreated fragment still gets its
     * names, amount and side.
     */
    public static SelectSupportTeamDialog getInstance(String hostName, String visitName, String money, boolean isHost) {
        SelectSupportTeamDialog fragment = new SelectSupportTeamDialog();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_HOST_NAME, hostName);
        bundle.putString(EXTRA_VISIT_NAME, visitName);
        bundle.putString(EXTRA_MONEY, money);
        bundle.putBoolean(EXTRA_IS_HOST, isHost);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window is only sized here, after it exists. It gets a transparent background
        // and the full display size, so ll_all spans the whole screen and can catch dismissing
        // taps.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().
                    setBackgroundDrawableResource(R.color.transparent);
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().setLayout(dm.widthPixels, dm.heightPixels);
            // Replaces the dialog's dismiss listener, so it forwards to the fragment's own
            // onDismiss to keep DialogFragment's handling running.
            getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    SelectSupportTeamDialog.this.onDismiss(dialog);
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 把title 隐藏
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = inflater.inflate(R.layout.dialog_select_support_team, container, false);
        unbinder = ButterKnife.bind(this, inflate);

        String hostName = getArguments().getString(EXTRA_HOST_NAME);
        String visitName = getArguments().getString(EXTRA_VISIT_NAME);
        String money = getArguments().getString(EXTRA_MONEY);
        isHost = getArguments().getBoolean(EXTRA_IS_HOST);

        tvNumber.setText(money);
        // Each team name gets the win suffix, e.g. "Home" becomes "Home 胜".
        tvLeft.setText(String.format("%s 胜", hostName));
        tvRight.setText(String.format("%s 胜", visitName));

        updateUI();
        return inflate;
    }

    @Override
    @OnClick({R.id.btn_commit, R.id.ll_all, R.id.tv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // The callback is optional; commit closes the dialog either way.
                if (onCallback != null) {
                    onCallback.onSure(isHost);
                }
                dismiss();
                break;
            case R.id.ll_all:
                dismiss();
                break;
            case R.id.tv_left:
                isHost = true;
                updateUI();
                break;
            case R.id.tv_right:
                isHost = false;
                updateUI();
                break;
            default:
                break;
        }
    }

    /**
     * The chosen side gets a filled background with white text, and the other gets an outline with
     * coloured text. For example, isHost true makes the left label white on filled blue and the
     * right label red on a red outline.
     */
    private void updateUI() {
        tvLeft.setTextColor(getResources().getColor(isHost ? R.color.white : R.color.fc_1C98FF));
        tvLeft.setBackgroundResource(isHost ? R.drawable.bg_1c98ff_c4 : R.drawable.bg_1c98ff_stork_c4);
        tvRight.setTextColor(getResources().getColor(isHost ? R.color.sc_fe0d4d : R.color.white));
        tvRight.setBackgroundResource(isHost ? R.drawable.bg_fe0d4d_stork_c5 : R.drawable.bg_fe0d4d_c5);
    }

    public SelectSupportTeamDialog setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
        return this;
    }

    public interface OnCallback {
        void onSure(boolean isHost);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateView, once the view is torn down.
        unbinder.unbind();
    }
}
