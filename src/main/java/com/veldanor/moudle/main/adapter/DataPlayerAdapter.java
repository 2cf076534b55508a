/*
 * Binds player board entries as DataPlayerCompt rows (type 0) or as a "more" tile (type 1) that
 * reuses the leagues more-tile layout. The isTeam flag switches both the tile label and how the
 * player row renders. Row taps report the entity and its data index to the optional callback.
 */
package com.veldanor.moudle.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.main.view.DataPlayerCompt;
import com.dorberel.base.entity.data.LeagueBoardEntity;

import java.util.List;

public class DataPlayerAdapter extends BaseMultiItemQuickAdapter<LeagueBoardEntity.PlayerListBean, BaseViewHolder> {

    public interface OnClickCallback {
        void onClick(LeagueBoardEntity.PlayerListBean entity, int position);
    }

    public void setCallback(OnClickCallback callback) {
        this.callback = callback;
    }

    private OnClickCallback callback;
    /**
     * Read on each bind; setTeam does not refresh rows, so a change only reaches rows bound
     * afterward unless the caller notifies the adapter.
     */
    private boolean isTeam;
    private Context mContext;


    public DataPlayerAdapter(List<LeagueBoardEntity.PlayerListBean> data, Context context) {
        super(data);
        mContext = context;
        addItemType(0, R.layout.compt_data_player);
        addItemType(1, R.layout.item_data_leagues_more);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final LeagueBoardEntity.PlayerListBean item) {
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The index is adapter position minus header rows, taken when the tap happens.
                    callback.onClick(item, helper.getAdapterPosition() - getHeaderLayoutCount());
                }
            }
        });
        if (item != null) {
            switch (item.getItemType()) {
                case 1:
                    TextView tvMore = helper.getView(R.id.tv_more);
                    // Picks one of two four-character labels by isTeam, stacked one character per
                    // line by the newlines.
                    tvMore.setText(isTeam ? "更\n多\n战\n队" : "更\n多\n选\n手");
                    break;
                case 0:
                    DataPlayerCompt compt = (DataPlayerCompt) helper.itemView;
                    // Unlike the click index, this passes the raw adapter position, which includes
                    // any header rows.
                    compt.setData(item, helper.getAdapterPosition(), isTeam);
                    break;
            }
        }
    }

    public void setTeam(boolean team) {
        isTeam = team;
    }
}
