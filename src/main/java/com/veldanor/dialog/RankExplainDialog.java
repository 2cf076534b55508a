/*
 * Shows the rank explanation as a full-screen, title-less dialog whose layout draws its own
 * transparent backdrop. Every tap on the close icon, the confirm text or the backdrop goes through
 * onClick, which always dismisses the dialog. Only the confirm tap calls the callback first.
 * Subclasses change only the layout through getLayoutId.
 */
package com.veldanor.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.veldanor.R;

/**
 * 排行榜说明弹框 (新用户引导): the text comes from the layout. tv_sure reports to the callback,
 * which asks the guest to log in; the close icon and the backdrop only close it.
 */
public class RankExplainDialog extends DialogFragment implements View.OnClickListener {

    private OnCallback onCallback;

    /**
     * The empty arguments Bundle is set anyway, so a caller can add arguments to it later without
     * a null check.
     */
    public static RankExplainDialog getInstance() {
        RankExplainDialog dialog = new RankExplainDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    /**
     * Any layout returned here must contain iv_close, tv_sure and ll_all, because onCreateView
     * uses all three lookups without null checks.
     */
    protected int getLayoutId() {
        return R.layout.dialog_rank_explain;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The window background is made transparent and the window is sized to the whole
            // display, so the layout's own ll_all area acts as the backdrop.
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().setLayout(dm.widthPixels, dm.heightPixels);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title bar must be removed here, before the dialog gets its content view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(getLayoutId(), container, false);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        view.findViewById(R.id.ll_all).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // With no callback set, the confirm tap only closes the dialog.
        if (v.getId() == R.id.tv_sure && onCallback != null) {
            onCallback.onSure();
        }
        dismiss();
    }

    /**
     * Returns this so the callback can be set in the same expression as getInstance().
     */
    public RankExplainDialog setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
        return this;
    }

    public interface OnCallback {
        void onSure();
    }
}
