/*
 * Feeds a RecyclerView an endless loop of headline rows, each showing an entry's title and its
 * image. getItemCount reports Integer.MAX_VALUE whenever the entry list is not empty, and
 * onBindViewHolder wraps every position back onto the list, so scrolling never reaches an end. The
 * list is stored as given, not copied, so outside changes to it show up once the adapter is
 * notified.
 */
package com.veldanor.moudle.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.dorberel.base.entity.index.IndexHeadLineEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.widget.RoundImageView;

import java.util.List;

public class IndexMessageAutoPollAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final List<IndexHeadLineEntity> mData;
    private final Context mContext;

    public IndexMessageAutoPollAdapter(Context context, List<IndexHeadLineEntity> data) {

        mContext = context;
        mData = data;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_index_message, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position) {

        RoundImageView mIvHead = (RoundImageView) helper.itemView.findViewById(R.id.iv_head);
        TextView mTvContent = (TextView) helper.itemView.findViewById(R.id.tv_content);

        // The modulo maps the huge position range onto the real entries; for example, with 3
        // entries position 7 shows entry 1. Because getItemCount returns 0 for an empty list, no
        // row is bound while the size is zero.
        IndexHeadLineEntity entity = mData.get(position % mData.size());
        mTvContent.setText(entity.getTitle());
        BitmapHelper.bind(mIvHead, entity.getImg(), R.mipmap.ic_default_head);
    }

    @Override
    public int getItemCount() {

        // effectively endless so the list can scroll in a loop, or no rows while there are no entries
        return mData.isEmpty() ? 0 : Integer.MAX_VALUE;
    }
}
