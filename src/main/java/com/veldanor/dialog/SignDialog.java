/*
 * A full-screen daily check-in dialog showing a grid of day entries taken from a parcelable list
 * argument. Each cell is styled by its status, and tapping the label of a make-up (2) or
 * sign-today (4) entry asks the callback to check in with that entry's code. After that the host
 * can push fresh data through setUpdate. The close icon and the background both dismiss, and every
 * dismissal also calls the callback's dismiss.
 */
package com.veldanor.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.dorberel.base.entity.mine.SignEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到
 */

public class SignDialog extends DialogFragment implements View.OnClickListener {
    private RecyclerView rvSign;

    /**
     * Bundle key under which getInstance stores the entries that onCreateView reads back.
     */
    private static final String EXTRA_DATA = "extra_data";

    private BaseQuickAdapter<SignEntity, BaseViewHolder> mAdapter;
    private OnClickCallback callback;

    public static SignDialog getInstance(ArrayList<SignEntity> list) {
        SignDialog fragment = new SignDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(EXTRA_DATA, list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().
                    setBackgroundDrawableResource(R.color.transparent);
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().setLayout(dm.widthPixels, dm.heightPixels);
            // Forwards to the fragment's onDismiss so DialogFragment's handling still runs, then
            // notifies the callback, so a close from any source reaches it.
            getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    SignDialog.this.onDismiss(dialog);
                    if (callback != null) {
                        callback.dismiss();
                    }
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
        View inflate = inflater.inflate(R.layout.dialog_sign, container, false);
        inflate.findViewById(R.id.iv_close).setOnClickListener(this);
        inflate.findViewById(R.id.ll_all).setOnClickListener(this);
        rvSign = inflate.findViewById(R.id.rv_sign);

        // The entries come only from the arguments set in getInstance; later changes arrive
        // through setUpdate.
        initView(getArguments().<SignEntity>getParcelableArrayList(EXTRA_DATA));
        return inflate;
    }

    private void initView(List<SignEntity> list) {
        mAdapter = new BaseQuickAdapter<SignEntity, BaseViewHolder>(R.layout.item_dialog_sign) {
            @Override
            protected void convert(BaseViewHolder helper, final SignEntity item) {
                TextView tvWeekName = helper.getView(R.id.tv_week_name);
                TextView tvMoney = helper.getView(R.id.tv_money);
                TextView tvSign = helper.getView(R.id.tv_sign);
                ImageView ivBg = helper.getView(R.id.iv_bg);

                tvWeekName.setText(item.getName());
                // The entry's reward value is inserted at %1$s, e.g. value 10 gives "咖币x10".
                tvMoney.setText(String.format("咖币x%1$s", item.getValue()));

                // Status 0 is pending, 1 done, 2 make-up and 4 sign today. Only 2 and 4 get the
                // filled button background. Values other than 0, 1, 2 and 4 match no case, so no
                // text or style is applied here.
                switch (item.getStatus()) {
                    case 0://待签到
                        tvSign.setText("待签到");
                        tvSign.setBackgroundResource(R.drawable.bg_tran);
                        tvSign.setTextColor(getResources().getColor(R.color.txt_ff7e2b));
                        ivBg.setBackgroundResource(R.mipmap.ic_task_sign_bg_normal);
                        tvWeekName.setTextColor(getResources().getColor(R.color.white));
                        tvMoney.setTextColor(getResources().getColor(R.color.txt_f87b1f));
                        break;
                    case 1://已签到
                        tvSign.setText("已签到");
                        tvSign.setBackgroundResource(R.drawable.bg_tran);
                        tvSign.setTextColor(getResources().getColor(R.color.txt_a1a1a1));
                        ivBg.setBackgroundResource(R.mipmap.ic_task_sign_bg_sign);
                        tvWeekName.setTextColor(getResources().getColor(R.color.txt_ffde00));
                        tvMoney.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case 2://补签
                        tvSign.setText("补签");
                        tvSign.setBackgroundResource(R.drawable.bg_ff7zeb_c5);
                        tvSign.setTextColor(getResources().getColor(R.color.white));
                        ivBg.setBackgroundResource(R.mipmap.ic_task_sign_bg_normal);
                        tvWeekName.setTextColor(getResources().getColor(R.color.white));
                        tvMoney.setTextColor(getResources().getColor(R.color.txt_f87b1f));
                        break;
                    case 4://签到
                        tvSign.setText("签到");
                        tvSign.setTextColor(getResources().getColor(R.color.white));
                        tvSign.setBackgroundResource(R.drawable.bg_ff7zeb_c5);
                        ivBg.setBackgroundResource(R.mipmap.ic_task_sign_bg_normal);
                        tvWeekName.setTextColor(getResources().getColor(R.color.white));
                        tvMoney.setTextColor(getResources().getColor(R.color.txt_f87b1f));
                        break;
                }

                // The cell at adapter position 7 (the eighth) is relabelled as the streak reward.
                // Only its name and label text are replaced; the colours and background chosen
                // from its status stay.
                if (helper.getAdapterPosition() == 7) {
                    tvWeekName.setText("奖励");
                    tvSign.setText("连续签到\n七天奖励");
                }

                tvSign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback == null) {
                            return;
                        }

                        // Only make-up (2) and sign-today (4) entries react to a tap. isSignToday
                        // is true for 4 and false for 2, and a missing callback makes the tap do
                        // nothing.
                        if (item.getStatus() != 2 && item.getStatus() != 4) {
                            return;
                        }
                        callback.sign(item.getCode(), item.getStatus() == 4);
                    }
                });
            }
        };

        // Four columns with vertical scrolling disabled, so the grid lays out every row in place;
        // eight entries, for example, form two rows of four.
        rvSign.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvSign.setAdapter(mAdapter);
        mAdapter.setNewData(list);
    }

    /**
     * Replaces all cells at once, e.g. after a check-in succeeds. mAdapter is only created in
     * onCreateView, so this must be called after the view exists.
     */
    public void setUpdate(List<SignEntity> list) {
        mAdapter.setNewData(list);
    }

    @Override
    public void onClick(View v) {
        // The close icon and the full-screen background both dismiss, which in turn fires the
        // dismiss listener set in onStart.
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.ll_all:
                dismiss();
                break;
        }
    }

    public SignDialog setCallback(OnClickCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface OnClickCallback {
        /**
         * code is the tapped entry's code; isSignToday distinguishes a sign-today tap from a
         * make-up tap.
         */
        void sign(String code, boolean isSignToday);

        void dismiss();
    }
}
