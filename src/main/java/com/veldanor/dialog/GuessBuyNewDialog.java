/*
 * Shows a betting sheet for one prediction. It reads a parcelled entry from the arguments and
 * fills in the league, team, chosen option and odds. The user then picks a preset amount from a
 * horizontal list or types one on an on-screen digit pad. Every change to the amount field
 * recomputes the payout labels and enables the confirm button only at 10 or more. Confirming
 * passes the typed text to OnCallback and closes the dialog; after onStart, every dismissal also
 * reports onDismiss. Build it through getInstance so the arguments exist before onCreateView reads
 * them.
 */
package com.veldanor.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.entity.match.GuessMoneyEntity;
import com.dorberel.base.entity.mine.MyGuseeDialogEntity;
import com.dorberel.base.utils.MathUtils;
import com.dorberel.base.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 竞猜对话框
 */
public class GuessBuyNewDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Bundle key shared by getInstance, which writes the entry, and onCreateView, which reads it
     * back.
     */
    private static final String EXTRA_DATA = "extra_data";

    /**
     * Stores the entry in the fragment arguments, so the framework hands it back when it recreates
     * the fragment.
     */
    public static GuessBuyNewDialog getInstance(MyGuseeDialogEntity entity) {
        GuessBuyNewDialog guessBuyDialog = new GuessBuyNewDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_DATA, entity);
        guessBuyDialog.setArguments(bundle);
        return guessBuyDialog;
    }

    Unbinder unbinder;
    @BindView(R.id.tv_leagues_name)
    TypedTextView tvLeaguesName;
    @BindView(R.id.tv_title)
    TypedTextView tvTitle;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_type)
    TypedTextView tvType;
    @BindView(R.id.tv_odds)
    TypedTextView tvOdds;
    @BindView(R.id.rv_money)
    RecyclerView rvMoney;
    @BindView(R.id.edit_num)
    EditText editNum;
    @BindView(R.id.tv_back_money)
    TypedTextView tvBackMoney;
    @BindView(R.id.rv_number)
    RecyclerView rvNumber;
    @BindView(R.id.tv_zs_number)
    TextView tvZsNumber;
    @BindView(R.id.tv_get_zs)
    TextView tvGetZs;
    @BindView(R.id.tv_guess)
    TextView tvGuess;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_all)
    RelativeLayout llAll;

    /**
     * Optional listener; every use checks for null, so the dialog works without one.
     */
    private OnCallback onCallback;
    private BaseQuickAdapter<String, BaseViewHolder> mNumberAdapter;
    private BaseQuickAdapter<GuessMoneyEntity, BaseViewHolder> mAdapter;

    private MyGuseeDialogEntity dataEntity;
    /**
     * Whether the confirm button may act, kept in step with the amount field by the text watcher.
     */
    private boolean isClick;

    /**
     * Sizes the window to the screen height minus the status bar and to full width, and installs
     * the dismiss listener. Both happen here because the dialog window exists by this point.
     */
    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            final WindowManager.LayoutParams mWindowAttributes = getDialog().getWindow().getAttributes();
            // For example, a 1920 px screen with a 72 px status bar gives 1848. If the result is
            // 0, the window falls back to MATCH_PARENT.
            int height = ScreenUtils.getScreenHeight(getContext()) - ScreenUtils.getStatusHeight(getContext());
            mWindowAttributes.height = (height == 0 ? WindowManager.LayoutParams.MATCH_PARENT : height);
            mWindowAttributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            getDialog().getWindow().setAttributes(mWindowAttributes);
            // Replacing the dialog's dismiss listener would skip the fragment's own onDismiss, so
            // that is called first and the callback is told afterwards.
            getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    GuessBuyNewDialog.this.onDismiss(dialog);
                    if (onCallback != null) {
                        onCallback.onDismiss();
                    }
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the view is attached to the dialog, because a window feature cannot be
        // requested after content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View mView = inflater.inflate(R.layout.dialog_guess_buy_new, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // dataEntity is read here, before initView, because initView dereferences it immediately.
        dataEntity = getArguments().getParcelable(EXTRA_DATA);
        initView();
        return mView;
    }

    /**
     * Wires the two lists and the text watcher. The watcher is added last, so filling the views
     * above does not trigger setMoney.
     */
    private void initView() {
        mNumberAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_number) {
            @Override
            protected void convert(BaseViewHolder helper, final String item) {
                TextView tvNumber = helper.getView(R.id.tv_number);
                ImageView ivDelete = helper.getView(R.id.iv_delete);
                // "10" is the last pad key and draws as a delete icon instead of a digit.
                if ("10".equals(item)) {
                    ivDelete.setVisibility(View.VISIBLE);
                    tvNumber.setVisibility(View.GONE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                    tvNumber.setVisibility(View.VISIBLE);
                    tvNumber.setText(item);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The delete key clears the whole amount rather than one digit, and
                        // deselects every preset so no chip stays highlighted for a value that is
                        // gone.
                        if ("10".equals(item)) {
                            editNum.setText("");
                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                mAdapter.getData().get(i).setSelect(false);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Digits are appended as text. For example, pressing 2 and then 0
                            // gives "20", and the watcher then enables confirming.
                            editNum.setText(editNum.getText().toString() + item);
                        }
                    }
                });
            }
        };
        // Eleven columns fit all eleven pad keys from getNumberList in a single row.
        rvNumber.setLayoutManager(new GridLayoutManager(getContext(), 11));
        rvNumber.setAdapter(mNumberAdapter);

        mAdapter = new BaseQuickAdapter<GuessMoneyEntity, BaseViewHolder>(R.layout.item_guess_money) {
            @Override
            protected void convert(BaseViewHolder helper, GuessMoneyEntity item) {
                TextView tvTitle = helper.getView(R.id.tv_money);
                TextView tvMore = helper.getView(R.id.tv_more);
                // A "more" entry shows its own label and no amount text, but clicking it still
                // selects it and copies its value into the field.
                if (item.isMore()) {
                    tvMore.setVisibility(View.VISIBLE);
                    tvTitle.setText("");
                } else {
                    tvMore.setVisibility(View.GONE);
                    tvTitle.setText(item.getValue());
                    tvTitle.setBackgroundResource(item.isSelect() ? R.drawable.bg_1c98ff_c4 : R.drawable.bg_f1f1f1_stork_c5);
                    tvTitle.setTextColor(getResources().getColor(item.isSelect() ? R.color.white : R.color.txt_383838));
                }
                // The position is captured when the row is bound and used later, when the user
                // clicks.
                final int position = helper.getAdapterPosition();
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Leaves exactly one entry selected, the clicked one, and redraws the list
                        // so the old highlight clears.
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            mAdapter.getData().get(i).setSelect(position == i);
                        }
                        mAdapter.notifyDataSetChanged();
                        // Setting the text fires afterTextChanged, which refreshes the button
                        // state and the payout.
                        editNum.setText(mAdapter.getData().get(position).getValue());
                    }
                });
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMoney.setLayoutManager(linearLayoutManager);
        rvMoney.setAdapter(mAdapter);

        tvLeaguesName.setText(dataEntity.getLeagues_name());
        tvTitle.setText(dataEntity.getTeam_title());
        tvBalance.setText(String.format("余额: %s 钻石", dataEntity.getMoney()));
        // The option name and the odds below both follow bet_value: "A" picks option one, and any
        // other value picks option two.
        tvType.setText(dataEntity.getTitle() + " " + ("A".equals(dataEntity.getBet_value()) ? dataEntity.getOption_one_name() : dataEntity.getOption_two_name()));
        tvOdds.setText("@" + ("A".equals(dataEntity.getBet_value()) ? dataEntity.getOdds_one() : dataEntity.getOdds_two()));
        mAdapter.setNewData(dataEntity.getDataList());
        mNumberAdapter.setNewData(getNumberList());

        editNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The threshold is 10. For example, "9" leaves the button grey and not clickable,
                // while "12" turns it blue and enables it.
                if (MathUtils.getStringToInt(editNum.getText().toString()) >= 10) {
                    isClick = true;
                    tvGuess.setBackgroundColor(getResources().getColor(R.color.fc_1C98FF));
                } else {
                    isClick = false;
                    tvGuess.setBackgroundColor(getResources().getColor(R.color.txt_a1a1a1));
                }
                setMoney();
            }
        });
    }

    /**
     * Payout is the odds times the typed amount. The same figure is written to two labels, and the
     * stake label shows "0" when the field is empty.
     */
    private void setMoney() {
        // The odds here are chosen by isTeamA, not by bet_value as in the header.
        float oddFloat = MathUtils.getParseFloat(dataEntity.isTeamA() ? dataEntity.getOdds_one() : dataEntity.getOdds_two());
        // For example, odds "1.85" and an amount of "20" give 37.0 before formatting.
        float gn = oddFloat * MathUtils.getStringToInt(editNum.getText().toString());
        tvGetZs.setText(MathUtils.getFloatTwo(gn));

        tvBackMoney.setText(MathUtils.getFloatTwo(gn));

        tvZsNumber.setText("本次投注：" + (TextUtils.isEmpty(editNum.getText().toString()) ? "0" : editNum.getText().toString()));
    }

    /**
     * Shared handler for the three bound views.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_guess:
                // Clicks are ignored until the amount reaches 10. The raw field text is passed on,
                // and the dialog closes only after the callback runs.
                if (isClick) {
                    if (onCallback != null) {
                        onCallback.onSure(editNum.getText().toString());
                    }
                    dismiss();
                }
                break;
            // ll_all is the full-screen backdrop, so tapping outside the panel closes the dialog.
            case R.id.ll_all:
                dismiss();
                break;
            // Having a click listener makes the panel clickable, so taps inside it stop there and
            // never reach ll_all.
            case R.id.ll_bottom:
                break;

        }
    }

    /**
     * Returns this so the callback can be set in the same expression as getInstance.
     */
    public GuessBuyNewDialog setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
        return this;
    }

    /**
     * Releases the ButterKnife bindings; the view fields are null after this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * onSure receives the amount text as typed; onDismiss fires on every dismissal once the
     * listener from onStart is in place.
     */
    public interface OnCallback {
        void onSure(String input);

        void onDismiss();
    }

    /**
     * Pad keys in display order: 1 to 9, then 0, then the "10" delete key.
     */
    private List<String> getNumberList() {
        List<String> dataList = new ArrayList<>();
        dataList.add("1");
        dataList.add("2");
        dataList.add("3");
        dataList.add("4");
        dataList.add("5");
        dataList.add("6");
        dataList.add("7");
        dataList.add("8");
        dataList.add("9");
        dataList.add("0");
        dataList.add("10");
        return dataList;
    }
}
