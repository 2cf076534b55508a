package com.veldanor.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.veldanor.R;

/**
 * 举报菜单: a one-item popup under a comment. Tapping "举报" closes it and reports the tap.
 */
public class ReportPop extends PopupWindow {

    private OnReportClickLinstener mOnItemClickLinstener;

    public ReportPop(Activity context) {
        View conentView = LayoutInflater.from(context).inflate(R.layout.pop_report, null);
        setContentView(conentView);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A touch outside or the back key closes it.
        setFocusable(true);
        setOutsideTouchable(true);
        TextView tvReport = (TextView) conentView.findViewById(R.id.tv_report);
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnItemClickLinstener != null) {
                    mOnItemClickLinstener.onClick();
                }
            }
        });
    }

    /**
     * Shows the menu below the anchor's right end, or closes it when already showing.
     */
    public void showPopupWindow(View anchor) {
        if (!isShowing()) {
            showAsDropDown(anchor, 0, 0, Gravity.END);
        } else {
            dismiss();
        }
    }

    public void setmOnItemClickLinstener(OnReportClickLinstener mOnItemClickLinstener) {
        this.mOnItemClickLinstener = mOnItemClickLinstener;
    }

    public interface OnReportClickLinstener {
        void onClick();
    }
}
