/*
 * Binds the active-league list as three row kinds: a date header with a match count (type 1), a
 * content row drawn by IndexMatchContentCompt (type 0), and a "more" row (type 2) whose layout is
 * shown as inflated with no data bound. Every row, the more row included, reports taps with its
 * entity and data index to the optional callback.
 */
package com.veldanor.moudle.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.main.view.IndexMatchContentCompt;
import com.dorberel.base.entity.index.ActiveLeagueEntity;

import java.util.List;

public class IndexMatchAdapter extends BaseMultiItemQuickAdapter<ActiveLeagueEntity, BaseViewHolder> {

    public interface OnClickCallback {
        void onClick(ActiveLeagueEntity entity, int position);
    }

    public void setCallback(OnClickCallback callback) {
        this.callback = callback;
    }

    private OnClickCallback callback;
    private Context mContext;

    /**
     * The three registrations map item types to layouts; convert only fills in types 1 and 0.
     */
    public IndexMatchAdapter(List<ActiveLeagueEntity> data, Context context) {
        super(data);
        mContext = context;
        addItemType(1, R.layout.item_index_match_time);
        addItemType(2, R.layout.item_index_match_more);
        addItemType(0, R.layout.compt_index_match_content);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ActiveLeagueEntity item) {
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The index is adapter position minus header rows, read when the tap happens.
                    callback.onClick(item, helper.getAdapterPosition()-getHeaderLayoutCount());
                }
            }
        });
        if (item != null) {
            switch (item.getItemType()) {
                case 1:
                    setType1(helper, item);
                    break;
                case 0:
                    // The content layout's root is the custom component, so the item view is cast
                    // and handed the whole entity.
                    IndexMatchContentCompt compt = (IndexMatchContentCompt) helper.itemView;
                    compt.setData(item);
                    break;
            }
        }
    }

    private void setType1(BaseViewHolder helper, ActiveLeagueEntity item) {
        TextView tvNumber = helper.getView(R.id.tv_number);
        TextView tvTime = helper.getView(R.id.tv_time);
        // The count and date values come straight from the entity, with no formatting here.
        tvNumber.setText(item.getToday_match_num());
        tvTime.setText(item.getDay_time());
    }

    private void setType0(BaseViewHolder helper, ActiveLeagueEntity item) {

    }

}
