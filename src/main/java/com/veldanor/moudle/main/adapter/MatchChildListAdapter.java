/*
 * Binds a single-type match list in which every row is a MatchChildListCompt, and forwards row
 * taps to OnClickCallback with the position counted after any headers. Each row is told whether it
 * sits at the first data position.
 */
package com.veldanor.moudle.main.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.main.view.MatchChildListCompt;
import com.dorberel.base.entity.match.MatchEntity;

import java.util.List;

public class MatchChildListAdapter extends BaseMultiItemQuickAdapter<MatchEntity, BaseViewHolder> {

    private OnClickCallback callback;

    public MatchChildListAdapter(List<MatchEntity> data, Context context) {
        super(data);
        // mContext is the field inherited from the base adapter; it is set here to the given
        // context.
        mContext = context;
        addItemType(0, R.layout.compt_match_child_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MatchEntity item) {
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null)
                    callback.onClick(item, helper.getAdapterPosition() - getHeaderLayoutCount());
            }
        });
        if (item != null && item.getItemType() == 0) {
            viewType0(helper, item);
        }
    }

    public void setCallback(OnClickCallback callback) {
        this.callback = callback;
    }

    public interface OnClickCallback {
        void onClick(MatchEntity entity, int position);
    }

    /**
     * 赛事
     *
     * @param helper
     * @param item
     */
    private void viewType0(BaseViewHolder helper, MatchEntity item) {

        MatchChildListCompt compt = (MatchChildListCompt) helper.itemView;
        // The flag is true only for data index 0; for example, with one header it is the row at
        // adapter position 1.
        compt.setData(item, helper.getAdapterPosition() - getHeaderLayoutCount() == 0);
    }
}
