/*
 * A compact league tile that shows a league's logo, its name and a status icon chosen from the
 * entity's status. The child fields are filled by the binding once the layout has been inflated
 * into this view. setData only writes to those fields and ignores a null entity.
 */
package com.veldanor.moudle.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.veldanor.R;
import com.dorberel.base.entity.index.ActiveLeagueEntity;
import com.dorberel.base.utils.BitmapHelper;

public class IndexMatchCompt extends LinearLayout {

    /**
     * tvOneTime and rlOne are bound but never written by setData.
     */
    ImageView ivOne;
    TextView tvOneTime;
    ImageView ivOneStatus;
    RelativeLayout rlOne;
    TextView tvOneTitle;

    public IndexMatchCompt(Context context) {
        this(context, null);
    }

    public IndexMatchCompt(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.item_index_match, this);

        ButterKnife.bind(this);
    }

    public void setData(ActiveLeagueEntity item) {
        if (item == null) {
            return;
        }

        BitmapHelper.loadRoundImage(ivOne, item.getLeague_logo());
        tvOneTitle.setText(item.getLeague_name());

        // Status 1 loads the icon through Glide, caching the decoded resource on disk. Every other
        // status sets the normal icon directly from resources.
        if (item.getStatus() == 1){
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(getContext()).load(R.mipmap.ic_index_video_type).apply(options).into(ivOneStatus);
        }else {
            ivOneStatus.setImageResource(R.mipmap.ic_index_video_type_normal);
        }
    }
}
