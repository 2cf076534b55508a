/*
 * A dialog fragment where the user picks a stake for one of two teams and sees the projected
 * return. getInstance packs the entity into the fragment arguments, and onCreateView reads it back
 * before initView builds the amount list, team buttons and text watcher. Amount taps, typed
 * amounts and team taps all feed the shared payMoney and isClick fields and call setMoney, which
 * recomputes the return label. The confirm button passes payMoney and the entity's bet value to
 * OnCallback.onSure only while isClick is true, and dismissals routed through the listener set in
 * onStart reach OnCallback.onDismiss.
 */
package com.veldanor.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.entity.match.GuessMoneyEntity;
import com.dorberel.base.entity.mine.MyGuseeDialogEntity;
import com.dorberel.base.utils.EditTextUtil;
import com.dorberel.base.utils.MathUtils;
import com.dorberel.base.utils.ScreenUtils;

public class MyGuessBuyDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Bundle key under which getInstance stores the entity and from which onCreateView reads it.
     */
    private static final String EXTRA_DATA = "extra_data";
    @BindView(R.id.rv_money)
    RecyclerView rvMoney;
    @BindView(R.id.tv_zs_number)
    TextView tvZsNumber;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.edit_num)
    EditText editNum;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_left)
    TypedTextView tvLeft;
    @BindView(R.id.tv_right)
    TypedTextView tvRight;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_guess)
    TextView tvGuess;
    @BindView(R.id.ll_all)
    RelativeLayout llAll;
    @BindView(R.id.view_middle)
    View viewMiddle;
    @BindView(R.id.tv_get_zs)
    TextView tvGetZs;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Adapter over the preset amounts plus the trailing custom-amount tile built in initView.
     */
    private BaseQuickAdapter<GuessMoneyEntity, BaseViewHolder> mAdapter;
    /**
     * Entity read from the arguments. It supplies odds, team names and amounts, and it receives
     * the chosen bet value from update.
     */
    private MyGuseeDialogEntity dataEntity;
    /**
     * Gates the confirm button. It becomes true after a preset amount is tapped or once a typed
     * amount reaches 10, and false after the custom tile is opened or when a typed amount is below
     * 10.
     */
    private boolean isClick;
    /**
     * Stake as text, set from a tapped preset value or from the edit field; setMoney multiplies it
     * by the odds, and onSure hands it to the callback.
     */
    private String payMoney;

    /**
     * Stores the entity as a Parcelable in the arguments bundle rather than in a field, so the
     * framework can hand it back when it recreates the fragment.
     */
    public static MyGuessBuyDialog getInstance(MyGuseeDialogEntity listBeans) {
        MyGuessBuyDialog fragment = new MyGuessBuyDialog();

        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_DATA, listBeans);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // By onStart the dialog and its window exist; the null checks cover a fragment that has no
        // dialog.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            WindowManager.LayoutParams layoutParams;
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            layoutParams = getDialog().getWindow().getAttributes();
            // Height is the screen height minus the status bar, for example 1920 - 72 = 1848
            // pixels; a result of 0 falls back to MATCH_PARENT.
            int height = ScreenUtils.getScreenHeight(getContext());
            int statusHeight = ScreenUtils.getStatusHeight(getContext());
            height = height - statusHeight;
            layoutParams.height = height == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : height;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            getDialog().getWindow().setAttributes(layoutParams);
            // This listener replaces the fragment's own dismiss handling on the dialog, so it
            // calls the fragment's onDismiss first and then tells the callback.
            getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    MyGuessBuyDialog.this.onDismiss(dialog);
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
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.dialog_my_guess_buy, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Read after binding so that initView can fill the bound views from it.
        dataEntity = getArguments().getParcelable(EXTRA_DATA);
        initView();
        return view;
    }

    private void initView() {
        mAdapter = new BaseQuickAdapter<GuessMoneyEntity, BaseViewHolder>(R.layout.item_guess_money) {

            @Override
            protected void convert(BaseViewHolder helper, final GuessMoneyEntity item) {
                TextView tvTitle = helper.getView(R.id.tv_money);
                TextView tvMore = helper.getView(R.id.tv_more);

                if (item.isMore()) {
                    tvMore.setVisibility(View.VISIBLE);
                    tvTitle.setText("");
                } else {
                    tvMore.setVisibility(View.GONE);
                    tvTitle.setText(item.getValue());
                    tvTitle.setBackgroundResource(item.isSelect() ? R.drawable.bg_1c98ff_c4 : R.drawable.bg_f1f1f1_stork_c5);
                    tvTitle.setTextColor(getResources().getColor(item.isSelect() ? R.color.white : R.color.txt_383838));
                }

                // Position is captured when the row is bound. The notifyDataSetChanged below
                // rebinds every row, which refreshes the captured value.
                final int position = helper.getAdapterPosition();
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!item.isMore()) {
                            // Single selection: only the tapped index ends up selected, and the
                            // full refresh redraws every tile's background and text colour.
                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                mAdapter.getData().get(i).setSelect(position == i);
                            }
                            mAdapter.notifyDataSetChanged();

                            // The preset amount becomes the stake, the return label is refreshed,
                            // and confirm is enabled and turned blue.
                            payMoney = mAdapter.getData().get(position).getValue();
                            setMoney();
                            isClick = true;
                            tvGuess.setBackgroundColor(getResources().getColor(R.color.fc_1C98FF));
                        } else {
                            // The custom tile swaps the preset row for the input row and opens the
                            // keyboard. It also zeroes the return label and disables confirm until
                            // the watcher sees an amount of at least 10.
                            llOne.setVisibility(View.GONE);
                            llTwo.setVisibility(View.VISIBLE);
                            editNum.setVisibility(View.VISIBLE);
                            EditTextUtil.showKeyboard(getContext(),editNum);
                            tvGetZs.setText("可获：" + " 0");
                            isClick = false;
                            tvGuess.setBackgroundColor(getResources().getColor(R.color.txt_a1a1a1));
                        }
                    }
                });
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMoney.setLayoutManager(linearLayoutManager);
        rvMoney.setAdapter(mAdapter);

        // This adds a trailing entry flagged isMore, which renders as the custom-amount tile. It
        // is appended to a copy of the entity's list, so that list keeps its size.
        GuessMoneyEntity entity = new GuessMoneyEntity();
        entity.setMore(true);
        List<GuessMoneyEntity> moneyList = new ArrayList<>(dataEntity.getDataList());
        moneyList.add(entity);

        mAdapter.setNewData(moneyList);

        tvZsNumber.setText("可投：" + dataEntity.getMoney());

        tvTitle.setText(dataEntity.getTitle());
        tvLeft.setText(dataEntity.getTeam_a_name() + "[" + dataEntity.getOdds_one() + "]");
        tvRight.setText(dataEntity.getTeam_b_name() + "[" + dataEntity.getOdds_two() + "]");

        // Applies the entity's starting side, which also writes bet_value, so onSure has a value
        // even if no team is tapped.
        update(dataEntity.isTeamA());

        editNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typed amounts of 10 or more enable confirm. For example, "12" enables it, while
                // "5" leaves it disabled but still updates the return label from 5.
                if (MathUtils.getStringToInt(editNum.getText().toString()) >= 10) {
                    isClick = true;
                    tvGuess.setBackgroundColor(getResources().getColor(R.color.fc_1C98FF));
                    payMoney = editNum.getText().toString();
                    setMoney();
                } else {
                    isClick = false;
                    tvGuess.setBackgroundColor(getResources().getColor(R.color.txt_a1a1a1));
                    // An empty field is stored as "0", so the label shows a zero return.
                    payMoney = TextUtils.isEmpty(editNum.getText().toString()) ? "0" : editNum.getText().toString();
                    setMoney();
                }
            }
        });
    }

    /**
     * Records the side as "A" or "B" in the entity and styles the chosen button with white text on
     * the blue drawable, the other with grey text.
     */
    private void update(boolean isTeamA) {
        dataEntity.setBet_value(isTeamA ? "A" : "B");
        tvLeft.setTextColor(getResources().getColor(isTeamA ? R.color.white : R.color.txt_a1a1a1));
        tvRight.setTextColor(getResources().getColor(isTeamA ? R.color.txt_a1a1a1 : R.color.white));

        tvLeft.setBackgroundResource(isTeamA ? R.drawable.bg_1c98ff_c4 : R.drawable.bg_f1f1f1_stork_c5);
        tvRight.setBackgroundResource(isTeamA ? R.drawable.bg_f1f1f1_stork_c5 : R.drawable.bg_1c98ff_c4);

        setMoney();
    }

    private void setMoney() {
        // Odds come from odds_one or odds_two according to the entity's isTeamA flag. The product
        // is cast to int, so a stake of 50 at odds 1.85 gives 92.5, shown as 92.
        float odds = MathUtils.getParseFloat(dataEntity.isTeamA() ? dataEntity.getOdds_one() : dataEntity.getOdds_two());
        tvGetZs.setText("可获：" + ((int) (MathUtils.getStringToInt(payMoney) * odds)));
    }

    @Override
    @OnClick({R.id.ll_all, R.id.tv_left, R.id.tv_right, R.id.tv_guess})
    public void onClick(View v) {
        int i = v.getId();
        // ll_all is the outer layout, so a tap on it closes the dialog.
        if (i == R.id.ll_all) {
            dismiss();

        } else if (i == R.id.tv_left) {
            update(true);

        } else if (i == R.id.tv_right) {
            update(false);

        } else if (i == R.id.tv_guess) {
            // Taps on confirm do nothing while isClick is false. Otherwise the callback, if set,
            // receives the stake and "A" or "B" before the dialog closes.
            if(isClick){
                if(onCallback != null){
                    onCallback.onSure(payMoney, dataEntity.getBet_value());
                }
                dismiss();
            }
        }
    }

    /**
     * Returns this so the call can be chained after getInstance. The callback may stay null; each
     * use checks it.
     */
    public MyGuessBuyDialog setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
        return this;
    }

    private OnCallback onCallback;

    /**
     * onSure gets the stake text and the side value. onDismiss fires for dismissals that pass
     * through the listener set in onStart.
     */
    public interface OnCallback {
        void onSure(String money, String value);
        void onDismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView once the view is gone.
        unbinder.unbind();
    }
}
