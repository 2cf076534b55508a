package com.veldanor.dialog;

import android.os.Bundle;

import com.veldanor.R;

/**
 * 排行榜说明弹框, shown once after the first login: same frame as RankExplainDialog with its own
 * text, and every button only closes it.
 */
public class RankLoginExplainDialog extends RankExplainDialog {

    public static RankLoginExplainDialog getInstance() {
        RankLoginExplainDialog dialog = new RankLoginExplainDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_rank_login_explain;
    }
}
