/*
 * Success dialog that gets one newline-joined string in its arguments and splits it into four
 * lines: title, bet option, diamonds staked and expected winnings, the last three with Chinese
 * labels. onStart makes the window the full screen size on a transparent background. Tapping the
 * button or the root layout dismisses it.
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
import android.widget.TextView;

import com.veldanor.R;

/**
 * 竞猜成功弹框
 * The data is the text from GuessSuccessEntity.getData(): title, bet name, bet money and win money,
 * one per line.
 */
public class GuessBuySuccessDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Argument key for the whole newline-joined text.
     */
    private static final String EXTRA_DATA = "extra_data";

    public static GuessBuySuccessDialog newInstance(String data) {
        GuessBuySuccessDialog fragment = new GuessBuySuccessDialog();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DATA, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The window is sized to the screen's width and height in pixels, so the root layout
            // that dismisses on tap fills the screen.
            dialog.getWindow().setLayout(dm.widthPixels, dm.heightPixels);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before the dialog's content is set, which happens after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_guess_buy_success, container, false);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvBetName = (TextView) view.findViewById(R.id.tv_bet_name);
        TextView tvBetMoney = (TextView) view.findViewById(R.id.tv_bet_money);
        TextView tvWinMoney = (TextView) view.findViewById(R.id.tv_win_money);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        view.findViewById(R.id.ll_all).setOnClickListener(this);

        String data = getArguments().getString(EXTRA_DATA);
        // Missing lines show as empty text; a field that was null in the entity reads "null".
        String[] lines = data == null ? new String[0] : data.split("\n", -1);
        tvTitle.setText(getLine(lines, 0));
        // For example the line "大" shows as "竞猜选项：大".
        tvBetName.setText(String.format("竞猜选项：%s", getLine(lines, 1)));
        tvBetMoney.setText(String.format("投注钻石：%s", getLine(lines, 2)));
        tvWinMoney.setText(String.format("预计可得：%s", getLine(lines, 3)));
        return view;
    }

    private String getLine(String[] lines, int index) {
        // An index past the last line reads as empty text.
        return index < lines.length ? lines[index] : "";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
            // The button and the root layout both just dismiss.
            case R.id.ll_all:
                dismiss();
                break;
        }
    }
}
