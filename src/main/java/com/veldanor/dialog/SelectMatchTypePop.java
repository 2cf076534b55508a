/*
 * A drop-down popup that shows leagues in a three-column grid, where the user toggles entries and
 * then confirms them. isAllSelect treats the entry at index 0 as the "all" entry: tapping that
 * entry sets or clears every entry, and each toggle of another entry recomputes index 0 from the
 * rest. Confirming turns the selection into "0" when everything is selected, or into a
 * comma-joined id list otherwise. That string goes to the callback's onSure before the popup
 * closes. Every dismissal resets the activity window alpha to 1 and calls the callback's
 * onDismiss, so the callback should be set with setmOnItemClickLinstener before showing; without
 * it, confirm does nothing.
 */
package com.veldanor.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.dorberel.base.entity.match.LeagueEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.view.CmToast;

import java.util.List;

public class SelectMatchTypePop extends PopupWindow {
    private Activity mActivity;

    private RecyclerView recyclerView;

    private OnClickCallback onClickCallback;

    private BaseQuickAdapter<LeagueEntity, BaseViewHolder> mAdapter;

    /**
     * Grayscale colour matrix; its filter is built once in the constructor and shared by every
     * row's gray icon.
     */
    private ColorMatrix matrix;

    public SelectMatchTypePop(final Activity context, List<LeagueEntity> list) {
        mActivity = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View conentView = inflater.inflate(R.layout.pop_select_match_type, null);
        this.setContentView(conentView);
        this.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.rgb_00_a20)));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable and a background drawable lets a touch outside
        // the popup or the back key dismiss it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // Runs on every kind of dismissal (outside touch, rl_all, confirm, showPopupWindow
        // toggle), so the alpha reset and the onDismiss notification happen exactly once per
        // close.
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                changeWindowAlpha(1f);
                if (onClickCallback != null) {
                    onClickCallback.onDismiss();
                }
            }
        });

        recyclerView = conentView.findViewById(R.id.recyclerView);
        // An empty listener still makes ll_all consume the taps that land on it, so those taps do
        // not reach the dismissing handler below.
        conentView.findViewById(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        conentView.findViewById(R.id.rl_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        conentView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCallback == null) {
                    return;
                }

                // getAllSelectStr also syncs the "all" entry and refreshes the grid as a side
                // effect; an empty result means nothing is selected, so the popup stays open with
                // a prompt.
                String allStr = getAllSelectStr();
                if (TextUtils.isEmpty(allStr)) {
                    CmToast.show(context, "请选择");
                    return;
                }

                onClickCallback.onSure(allStr);
                dismiss();
            }
        });

        matrix = new ColorMatrix();
        //saturation ：饱和度s, 0表示灰色, 0-1表示该颜色到灰色的中间变量,大于1表示饱和色,s从0-n可以表示该颜色从 灰色--------饱和色
        matrix.setSaturation(0);
        // Saturation 0 turns the filtered icon fully gray.
        final ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);

        mAdapter = new BaseQuickAdapter<LeagueEntity, BaseViewHolder>(R.layout.item_select_match_type) {
            @Override
            protected void convert(BaseViewHolder helper, final LeagueEntity item) {
                ImageView ivIcon = helper.getView(R.id.iv_icon);
                ImageView ivIconGray = helper.getView(R.id.iv_icon_gray);
                TextView tvName = helper.getView(R.id.tv_name);
                View viewLine = helper.getView(R.id.view_line);
                LinearLayout llBg = helper.getView(R.id.ll_bg);

                // Both image views load the same picture; only visibility below decides whether
                // the coloured copy or the filtered gray copy shows.
                ivIconGray.setColorFilter(filter);

                if (item.isAll()) {
                    ivIcon.setImageResource(R.mipmap.ic_guess_type_all);
                    ivIconGray.setImageResource(R.mipmap.ic_guess_type_all);
                } else {
                    BitmapHelper.bind(ivIcon, item.getUrl());
                    BitmapHelper.bind(ivIconGray, item.getUrl());
                }

                tvName.setText(item.getName());

                if (item.isSelect()) {
                    ivIconGray.setVisibility(View.GONE);
                    ivIcon.setVisibility(View.VISIBLE);
                    tvName.setTextColor(context.getResources().getColor(R.color.fc_1C98FF));
                    viewLine.setBackgroundColor(context.getResources().getColor(R.color.fc_1C98FF));
                    llBg.setBackgroundResource(R.drawable.bg_1c98ff_a10_c5);
                } else {
                    ivIconGray.setVisibility(View.VISIBLE);
                    ivIcon.setVisibility(View.GONE);
                    tvName.setTextColor(context.getResources().getColor(R.color.txt_a1a1a1));
                    viewLine.setBackgroundColor(context.getResources().getColor(R.color.txt_a1a1a1));
                    llBg.setBackgroundResource(R.drawable.bg_white_c5);
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The "all" entry flips every entry, itself included, to the opposite of
                        // its own current state.
                        if (item.isAll()) {
                            if (item.isSelect()) {
                                updateChangeAllSelectType(false);
                            } else {
                                updateChangeAllSelectType(true);
                            }
                        } else {
                            // Any other entry toggles alone, then isAllSelect updates index 0 and
                            // redraws; its return value is not needed here.
                            item.setSelect(!item.isSelect());
                            isAllSelect();
                        }
                    }
                });
            }
        };

        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(list);
    }

    //修改全部选项状态
    private void updateChangeAllSelectType(boolean isAllSelect) {
        // Sets every entry including index 0, then one notifyDataSetChanged redraws the whole
        // grid.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            mAdapter.getData().get(i).setSelect(isAllSelect);
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true when every entry from index 1 on is selected, and writes that result into index
     * 0. For example, with [all, A selected, B unselected], num becomes 1, index 0 is cleared and
     * false is returned. With only one entry the loop does not run, so index 0 is set selected and
     * true is returned. An empty list returns true without changing anything.
     */
    private boolean isAllSelect() {
        if (ListUtils.isEmpty(mAdapter.getData())) {
            return true;
        }

        int num = 0;//0为全部选中
        for (int i = 1; i < mAdapter.getData().size(); i++) {
            if (!mAdapter.getData().get(i).isSelect()) {
                num++;
            }
        }

        mAdapter.getData().get(0).setSelect(num == 0);
        mAdapter.notifyDataSetChanged();
        return num == 0;
    }

    private String getAllSelectStr() {
        // For all-selected, and also for an empty list, the result is the single token "0" rather
        // than a list of ids.
        if (isAllSelect()) {
            return "0";
        }

        StringBuffer sb = new StringBuffer();
        // Index 0 is included in the loop, but isAllSelect has just cleared it, so only real
        // leagues add ids.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).isSelect()) {
                sb.append(",");
                sb.append(mAdapter.getData().get(i).getId());
            }
        }

        // Each id is written with a leading comma, so substring(1) drops the first one. For
        // example, ids 5 and 9 selected give ",5,9", which becomes "5,9". No selection gives "".
        return TextUtils.isEmpty(sb.toString()) ? "" : sb.toString().substring(1);
    }

    /**
     * Changes the alpha of the host activity's window, not the popup's.
     */
    private void changeWindowAlpha(float alpha) {
        Window window = mActivity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    /**
     * 显示popupWindow
     */
    public void showPopupWindow(View parent) {
        // Acts as a toggle on the same anchor: it shows the popup when hidden and dismisses it
        // when showing. The alpha is forced to 1 in both branches.
        if (!this.isShowing()) {
            changeWindowAlpha(1F);
            this.showAsDropDown(parent, Gravity.TOP | Gravity.LEFT, 0);
            update();
        } else {
            changeWindowAlpha(1F);
            dismiss();
        }
    }

    /**
     * Stores the listener for confirm and dismiss, and returns this so the call can be chained
     * after the constructor.
     */
    public SelectMatchTypePop setmOnItemClickLinstener(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
        return this;
    }

    public interface OnClickCallback {
        /**
         * Receives either "0" for all leagues or comma-separated league ids; never receives an
         * empty string.
         */
        void onSure(String str);

        void onDismiss();
    }
}
