/*
 * A drop-down popup that lists team detail rows, each labelled with its league name, and
 * highlights the row at selectPosition. The constructor fills a vertical list from dataList. A
 * tapped row reports its position and entity to the listener and then dismisses the popup. The
 * dismiss listener resets the activity window alpha to 1 and forwards onDismiss, so a selection
 * yields onItemClick followed by onDismiss. showPopupWindow opens the popup when hidden and closes
 * it when shown.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.dorberel.base.entity.data.DataTeamItemDetailEntity;

import java.util.List;

public class SelectDataTeamInfoPop extends PopupWindow {

    /**
     * Activity whose window alpha changeWindowAlpha sets.
     */
    private Activity mActivity;
    private BaseQuickAdapter<DataTeamItemDetailEntity, BaseViewHolder> mAdapter;
    private RecyclerView recyclerView;



    /**
     * selectPosition is captured by the adapter and never changes, so the highlight stays on that
     * index for the popup's whole life.
     */
    public SelectDataTeamInfoPop(final Activity context, List<DataTeamItemDetailEntity> dataList, final int selectPosition) {
        super();
        this.mActivity = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View conentView = inflater.inflate(R.layout.pop_select_data_team_info, null);
        setContentView(conentView);
        // A background drawable with focus and outside touch lets outside taps and the back key
        // close the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                changeWindowAlpha(1.0f);
                if(mOnItemClickLinstener != null){
                    mOnItemClickLinstener.onDismiss();
                }
            }
        });

        recyclerView = conentView.findViewById(R.id.recyclerView);
        mAdapter = new BaseQuickAdapter<DataTeamItemDetailEntity, BaseViewHolder>(R.layout.item_select_data_team_info) {
            @Override
            protected void convert(final BaseViewHolder helper, final DataTeamItemDetailEntity item) {
                TextView tvTitle = helper.getView(R.id.tv_title);

                View viewLine = helper.getView(R.id.view_line);
                LinearLayout llTitle = helper.getView(R.id.ll_title);

                // The highlighted row picks a drawable by its place: index 0 uses the _top
                // drawable, the last index the _bottom one, and any other the plain one. With
                // three rows and selectPosition 2, 2 equals size - 1, so it gets _bottom. A
                // one-row list takes the index 0 branch.
                if(selectPosition == helper.getAdapterPosition()){
                    if(selectPosition == 0){
                        llTitle.setBackgroundResource(R.drawable.bg_f6f7fb_top_c8);
                    }else if(selectPosition == mAdapter.getData().size() - 1){
                        llTitle.setBackgroundResource(R.drawable.bg_f6f7fb_bottom_c8);
                    }else {
                        llTitle.setBackgroundResource(R.drawable.bg_f6f7fb);
                    }
                }else {
                    // Rows that are not selected are reset to transparent, so recycled views do
                    // not keep an earlier highlight.
                    llTitle.setBackgroundResource(R.drawable.bg_tran);
                }
                // The divider is shown under every row but the last.
                viewLine.setVisibility(mAdapter.getData().size() - 1 == helper.getAdapterPosition() ? View.GONE : View.VISIBLE);

                // Rows without league info show an empty title.
                if(item.getLeague_info() != null){
                    tvTitle.setText(item.getLeague_info().getName());
                }else {
                    tvTitle.setText("");
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mOnItemClickLinstener != null){
                            // The index is read at tap time, and the listener runs before dismiss
                            // triggers onDismiss.
                            mOnItemClickLinstener.onItemClick(helper.getAdapterPosition(), item);
                        }
                        dismiss();
                    }
                });
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(dataList);

    }


    /**
     * 设置添加屏幕的背景透明度
     */
    private void changeWindowAlpha(float bgAlpha) {
        // Writes the given alpha into the activity window attributes; 1.0 is fully opaque.
        Window mWindow = mActivity.getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = bgAlpha;
        mWindow.setAttributes(lp);
    }

    /**
     * 显示popupWindow
     */
    public void showPopupWindow(View view) {
        // A call while the popup is shown closes it instead, which also runs the dismiss listener.
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            changeWindowAlpha(1f);
            this.showAsDropDown(view, 51, 0);
            this.update();
        } else {
            //设置恢复透明度
            changeWindowAlpha(1f);
            this.dismiss();
        }
    }

    /**
     * The listener may stay null; each call site checks it before use.
     */
    public void setmOnItemClickLinstener(OnItemClickLinstener mOnItemClickLinstener){
        this.mOnItemClickLinstener = mOnItemClickLinstener;
    }
    private OnItemClickLinstener mOnItemClickLinstener;

    public interface OnItemClickLinstener {
        void onItemClick(int postion, DataTeamItemDetailEntity entity);
        void onDismiss();
    }
}
