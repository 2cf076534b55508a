/*
 * A full-screen dialog where the user picks a preset stake or types a custom one, sees the
 * projected return, and confirms it to a callback. getInstance stores the stake list, available
 * amount, rate and team name in the arguments. onCreateView copies them out, and initView builds a
 * horizontal list with an extra "more" entry at the end and attaches a text watcher. Item taps and
 * typing both update the shared isClick and payMoney fields. The confirm button acts only while
 * isClick is true. The dismiss listener installed in onStart reports every dismissal, whether it
 * comes after a confirm or from the backdrop.
 */
package com.veldanor.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.dorberel.base.entity.match.GuessMoneyEntity;
import com.dorberel.base.utils.EditTextUtil;
import com.dorberel.base.utils.MathUtils;
import com.dorberel.base.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class GuessBuyDialog extends DialogFragment implements View.OnClickListener {
    private static final String EXTRA_DATA = "extra_data";
    private static final String EXTRA_MONEY = "extra_money";
    private static final String EXTRA_ROTE = "extra_rote";
    private static final String EXTRA_TEAM_NAME = "extra_team_name";
    @BindView(R.id.ll_all)
    RelativeLayout llAll;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.tv_get_zs)
    TextView tvGetZs;
    @BindView(R.id.tv_zs_number)
    TextView tvZsNumber;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_money)
    RecyclerView rvMoney;
    @BindView(R.id.edit_num)
    EditText editNum;
    @BindView(R.id.tv_guess)
    TextView tvGuess;

    private List<GuessMoneyEntity> dataList;
    Unbinder unbinder;
    private OnCallback onCallback;
    private BaseQuickAdapter<GuessMoneyEntity, BaseViewHolder> mAdapter;
    /**
     * Available amount, used only for the label in initView.
     */
    private String money;
    /**
     * Multiplier applied to a stake to show the projected gain; it also appears in the title.
     */
    private float rote;
    private String teamName;
    /**
     * Stake string handed to onSure, taken from the last preset tapped or from the typed text,
     * with "0" when the text is empty.
     */
    private String payMoney;

    /**
     * Gate for the confirm button, true after a preset is chosen or while the typed amount is at
     * least 10.
     */
    private boolean isClick;

    public static GuessBuyDialog getInstance(ArrayList<GuessMoneyEntity> dataList, String money, float rote, String teamName) {

        GuessBuyDialog fragment = new GuessBuyDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(EXTRA_DATA, dataList);
        bundle.putString(EXTRA_MONEY, money);
        bundle.putFloat(EXTRA_ROTE, rote);
        bundle.putString(EXTRA_TEAM_NAME, teamName);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null)
            return;

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams mWindowAttributes = getDialog().getWindow().getAttributes();
        int screenHeight = ScreenUtils.getScreenHeight(getContext());
        int statusBarHeight = ScreenUtils.getStatusHeight(getContext());
        int dialogHeight = screenHeight - statusBarHeight;
        mWindowAttributes.height = dialogHeight == 0 ? WindowManager.LayoutParams.MATCH_PARENT : dialogHeight;
        mWindowAttributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(mWindowAttributes);
        // The listener first forwards to the fragment's own onDismiss, so DialogFragment's
        // dismissal handling still runs, and then notifies the callback.
        getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                GuessBuyDialog.this.onDismiss(dialogInterface);
                if (onCallback != null) {
                    onCallback.onDismiss();
                }
            }
        });

    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.dialog_guess_buy, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Copied so the "more" entry appended in initView goes into this list, not the one held in
        // the arguments.
        dataList = new ArrayList<>(getArguments().<GuessMoneyEntity>getParcelableArrayList(EXTRA_DATA));
        money = getArguments().getString(EXTRA_MONEY);
        rote = getArguments().getFloat(EXTRA_ROTE);
        teamName = getArguments().getString(EXTRA_TEAM_NAME);
        initView();
        return v;
    }

    private void initView() {

        mAdapter = new BaseQuickAdapter<GuessMoneyEntity, BaseViewHolder>(R.layout.item_guess_money) {
            @Override
            protected void convert(BaseViewHolder helper, GuessMoneyEntity item) {
                TextView tvTitle = helper.getView(R.id.tv_money);
                TextView tvMore = helper.getView(R.id.tv_more);
                // The "more" entry shows only its own marker with blank text, while preset entries
                // show their value styled by selection state.
                if (item.isMore()) {
                    tvMore.setVisibility(View.VISIBLE);
                    tvTitle.setText("");
                } else {
                    tvMore.setVisibility(View.GONE);
                    tvTitle.setText(item.getValue());
                    tvTitle.setBackgroundResource(item.isSelect() ? R.drawable.bg_1c98ff_c4 : R.drawable.bg_f1f1f1_stork_c5);
                    tvTitle.setTextColor(getResources().getColor(item.isSelect() ? R.color.white : R.color.txt_383838));
                }
                // Position is captured at bind time; notifyDataSetChanged rebinds every row, so
                // the captured values stay current.
                final int position = helper.getAdapterPosition();
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Tapping "more" swaps to the input panel, forces the keyboard open,
                        // resets the gain label and disables confirm until the typed amount
                        // reaches 10.
                        if (item.isMore()) {
                            llOne.setVisibility(View.GONE);
                            llTwo.setVisibility(View.VISIBLE);
                            editNum.setVisibility(View.VISIBLE);
                            //强制显示键盘
                            EditTextUtil.showKeyboard(getContext(), editNum);
                            tvGetZs.setText("可获： 0");
                            isClick = false;
                            tvGuess.setBackgroundColor(getResources().getColor(R.color.txt_a1a1a1));
                        } else {
                            // Exactly the tapped index is marked selected, and every other entry,
                            // including "more", is cleared.
                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                mAdapter.getData().get(i).setSelect(position == i ? true : false);
                            }
                            mAdapter.notifyDataSetChanged();
                            payMoney = mAdapter.getData().get(position).getValue();
                            // The gain is truncated to an int; for example, rate 1.5 with value
                            // "30" gives 45.
                            tvGetZs.setText("可获：" + (int) (rote * MathUtils.getStringToInt(mAdapter.getData().get(position).getValue())));
                            isClick = true;
                            tvGuess.setBackgroundColor(getResources().getColor(R.color.fc_1C98FF));
                        }
                    }
                });

            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMoney.setLayoutManager(linearLayoutManager);
        rvMoney.setAdapter(mAdapter);
        // The entry flagged as "more" is appended last, so it renders at the end of the row.
        GuessMoneyEntity moneyEntity = new GuessMoneyEntity();
        moneyEntity.setMore(true);
        dataList.add(moneyEntity);
        mAdapter.setNewData(dataList);
        tvZsNumber.setText("可投：" + money);
        // The title reads "team (rate)", for example "Lions (1.5)".
        tvTitle.setText(String.format("%1$s (%2$s)", teamName, rote));
        editNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typed amounts below 10 keep confirm disabled: "9" disables it and "10" enables
                // it.
                if (MathUtils.getStringToInt(editNum.getText().toString()) >= 10) {
                    isClick = true;
                    tvGuess.setBackgroundColor(getResources().getColor(R.color.fc_1C98FF));
                } else {
                    isClick = false;
                    tvGuess.setBackgroundColor(getResources().getColor(R.color.txt_a1a1a1));
                }

                // Empty text becomes "0" so the gain label reads 0 rather than parsing an empty
                // string.
                payMoney = TextUtils.isEmpty(editNum.getText().toString()) ? "0" : editNum.getText().toString();
                // For example, rate 2.5 with "15" shows 37, since 37.5 is truncated.
                tvGetZs.setText("可获：" + (int) (rote * MathUtils.getStringToInt(payMoney)));
            }
        });
    }

    @Override
    @OnClick({R.id.ll_all, R.id.tv_guess, R.id.ll_bottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_all:  //遮罩层
                dismiss();
                break;
            case R.id.tv_guess:
                // A tap while isClick is false does nothing and leaves the dialog open.
                if (isClick) {
                    if (onCallback != null) {
                        onCallback.onSure(payMoney);
                    }
                    dismiss();
                }
                break;
            // Registering ll_bottom for clicks makes it consume taps on itself, and this branch
            // deliberately does nothing with them.
            case R.id.ll_bottom:
                break;
            default:
                break;
        }
    }

    /**
     * Returns this so it can be chained onto getInstance.
     */
    public GuessBuyDialog setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
        return this;
    }


    /**
     * onSure receives the stake string; onDismiss fires on every dismissal, including the one that
     * follows onSure.
     */
    public interface OnCallback {
        void onSure(String data);

        void onDismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
