package com.veldanor.dialog;

import android.os.Bundle;

import com.veldanor.R;

/**
 * 如何成为专家 说明弹框: the frame of RankExplainDialog with its own text; every button only
 * closes it.
 */
public class ExpertExplainDialog extends RankExplainDialog {

    /**
     * The Bundle is empty; the text comes from the layout.
     */
    public static ExpertExplainDialog getInstance() {
        ExpertExplainDialog dialog = new ExpertExplainDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_expert_explain;
    }
}
