/*
 * Binds league entities either as a DataLeaguesCompt row (type 0) or as a fixed "more" tile (type
 * 1). Any row tap reports the entity and its index in the data list to the optional callback.
 */
package com.veldanor.moudle.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.main.view.DataLeaguesCompt;
import com.dorberel.base.entity.data.LeaguesEntity;

import java.util.List;

public class DataLeaguesAdapter extends BaseMultiItemQuickAdapter<LeaguesEntity, BaseViewHolder> {

    public interface OnClickCallback {
        void onClick(LeaguesEntity entity, int position);
    }

    public void setCallback(OnClickCallback callback) {
        this.callback = callback;
    }

    private OnClickCallback callback;
    private Context mContext;

    /**
     * Type 0 maps to the league layout and type 1 to the more tile, and each entity's getItemType
     * chooses between them.
     */
    public DataLeaguesAdapter(List<LeaguesEntity> data, Context context) {
        super(data);
        mContext = context;
        addItemType(0, R.layout.compt_data_leagues);
        addItemType(1, R.layout.item_data_leagues_more);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final LeaguesEntity item) {
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index handed out is adapter position minus header rows, read at click time.
                if (callback != null) {
                    callback.onClick(item, helper.getAdapterPosition() - getHeaderLayoutCount());
                }
            }
        });
        if (item != null) {
            switch (item.getItemType()) {
                case 1:
                    TextView tvMore = helper.getView(R.id.tv_more);
                    // The newlines put one character per line so the label reads vertically.
                    tvMore.setText("更\n多\n联\n赛");
                    break;
                case 0:
                    // The type 0 layout's root is the custom view itself, so the item view is cast
                    // directly.
                    DataLeaguesCompt compt = (DataLeaguesCompt) helper.itemView;
                    compt.setData(item);
                    break;
            }
        }
    }
}
