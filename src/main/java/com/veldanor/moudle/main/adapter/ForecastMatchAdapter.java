/*
 * Feeds a ViewPager with banner pages that repeat endlessly: the count is Integer.MAX_VALUE and
 * each page index is wrapped onto the list by modulo. Each page is a freshly inflated
 * IndexBannerCompt that is added to the container and removed again in destroyItem.
 * notifyDataSetChanged arms a counter that makes getItemPosition report POSITION_NONE, so existing
 * pages are rebuilt with the new data.
 */
package com.veldanor.moudle.main.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.veldanor.R;
import com.veldanor.moudle.main.view.IndexBannerCompt;
import com.dorberel.base.entity.BannerEntity;

import java.util.List;

public class ForecastMatchAdapter extends PagerAdapter {
    private List<BannerEntity> data;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void itemClick(int position, BannerEntity entity);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Leaves data and context null; instantiateItem needs both, so pages can only be created
     * through the two-argument constructor.
     */
    public ForecastMatchAdapter() {
    }

    public ForecastMatchAdapter(List<BannerEntity> data, Context context) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final IndexBannerCompt view = (IndexBannerCompt) View.inflate(context, R.layout.compt_index_banner, null);
        container.addView(view);
        // The list must be non-empty because every access divides by its size; with three banners,
        // page 7 shows banner 1 (7 % 3).
        view.setData(data.get(position % data.size()));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The listener gets the wrapped list index, not the pager position.
                    onItemClickListener.itemClick(position % data.size(), data.get(position % data.size()));
                }
            }
        });

        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    int mChildCount = 0;

    @Override
    public void notifyDataSetChanged() {
        // With getCount fixed at Integer.MAX_VALUE, the counter in practice never runs out, so
        // every page the pager asks about afterward is dropped and recreated.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }
}
