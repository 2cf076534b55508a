/*
 * Shows a full-width drop-down popup that lists match time entries, using each entry's date name
 * as the row title. Its content comes from pop_select_matcha_statues, and each row uses the league
 * row layout. Tapping a row passes its position and time entry to the listener before dismissing.
 * showPopupWindow shows the popup below the anchor or hides it if it is already visible. The
 * dismiss hook sets the activity window alpha back to 1 and forwards onDismiss, so a tap produces
 * two callbacks in order.
 */
package com.veldanor.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.dorberel.base.entity.forecast.GameTabEntity;

import java.util.List;

public class SelectMatchTimesPop extends PopupWindow {

    /**
     * Host activity; only its window alpha is touched.
     */
    private Activity mActivity;
    private RecyclerView recyclerView;
    private BaseQuickAdapter<GameTabEntity.TimeListBean, BaseViewHolder> mAdapter;
    /**
     * Used by both the row click handler and the dismiss hook; may stay null.
     */
    private OnItemClickLinstener mOnItemClickLinstener;

    public SelectMatchTimesPop(Activity context, List<GameTabEntity.TimeListBean> dataList) {

        mActivity = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null parent means size comes from setWidth and setHeight rather than the layout root.
        View conentView = inflater.inflate(R.layout.pop_select_matcha_statues, null);

        setContentView(conentView);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus and outside touch, together with the background drawable, let the popup close when
        // tapped outside.
        setFocusable(true);
        setOutsideTouchable(true);
        // Fires for every close path, restoring opacity and forwarding onDismiss.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                changeWindowAlpha(1f);
                if (mOnItemClickLinstener != null) {
                    mOnItemClickLinstener.onDismiss();
                }
            }
        });
        recyclerView = conentView.findViewById(R.id.recyclerView);


        mAdapter = new BaseQuickAdapter<GameTabEntity.TimeListBean, BaseViewHolder>
                (R.layout.item_select_leagues) {
            @Override
            protected void convert(final BaseViewHolder helper, final GameTabEntity.TimeListBean item) {

                TextView tvTitle = helper.getView(R.id.tv_title);
                View viewLine = helper.getView(R.id.view_line);

                // Only the final row (position size - 1) hides its divider; with 5 entries that is
                // position 4.
                viewLine.setVisibility(mAdapter.getData().size() - 1 == helper.getAdapterPosition() ? View.GONE : View.VISIBLE);
                tvTitle.setText(item.getDate_name());

                // The adapter position is read at click time, so it matches the row's current
                // place in the list.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickLinstener != null) {
                            mOnItemClickLinstener.onItemClick(helper.getAdapterPosition(), item);
                        }
                        // This dismissal fires the dismiss listener as well, so onDismiss follows
                        // onItemClick.
                        dismiss();
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager
                (context));
        recyclerView.setAdapter(mAdapter);

        // Supplies the time list to the adapter for convert to render.
        mAdapter.setNewData(dataList);

    }

    /**
     * Adjusts the opacity of the entire activity window; callers here always pass 1f.
     */
    private void changeWindowAlpha(float alpha) {
        Window window = mActivity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }


    /**
     * Toggles visibility: shows the popup below the anchor with the 0x33 px x-offset, or hides it
     * if it is open.
     */
    public void showPopupWindow(View anchor) {
        //设置PopupWindow显示的位置
        if (!isShowing()) {
            changeWindowAlpha(1f);
            //显示PopupWindow
            showAsDropDown(anchor, 0x33, 0);
            // 重新更新此弹出窗口的状态
            update();
        } else {
            // Alpha is reset again by the dismiss listener after this.
            changeWindowAlpha(1f);
            dismiss();
        }
    }

    /**
     * Read when each event fires, so setting it after construction works.
     */
    public void setmOnItemClickLinstener(OnItemClickLinstener mOnItemClickLinstener) {
        this.mOnItemClickLinstener = mOnItemClickLinstener;
    }

    /**
     * Gets the tapped position and time entry, and is told when the popup closes for any reason.
     */
    public interface OnItemClickLinstener {
        void onItemClick(int postion, GameTabEntity.TimeListBean statusListBean);

        void onDismiss();

    }

}
