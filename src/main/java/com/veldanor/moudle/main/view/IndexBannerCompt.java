/*
 * A single banner item that inflates its layout into itself and shows one entity's picture with
 * rounded corners.
 */
package com.veldanor.moudle.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.veldanor.R;
import com.dorberel.base.entity.BannerEntity;
import com.dorberel.base.utils.BitmapHelper;

public class IndexBannerCompt extends LinearLayout {

    /**
     * Left unannotated here; IndexBannerCompt_ViewBinding assigns it when ButterKnife.bind runs in
     * the constructor.
     */
    ImageView ivContent;

    public IndexBannerCompt(Context context) {
        this(context, null);
    }

    public IndexBannerCompt(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.item_index_banner_view, this);

        ButterKnife.bind(this);
    }

    /**
     * The entity must not be null, because its picture URL is read without a check.
     */
    public void setData(BannerEntity entity) {
        BitmapHelper.loadRoundImage(ivContent, entity.getPic_url());
    }

}
