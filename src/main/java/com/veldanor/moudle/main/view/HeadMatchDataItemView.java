/*
 * A row with a title label and a sort label; the sort label shows an ascending or descending arrow
 * and reports taps to a registered callback. updateSort records the order and draws its arrow.
 * setSort switches the row between a sortable state and a fixed header with preset labels and
 * wider minimum widths. The row never flips the order itself: onUpdateSort only notifies, and the
 * arrow changes only when updateSort is called.
 */
package com.veldanor.moudle.main.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldanor.R;
import com.dorberel.base.utils.DimenTransitionUtil;

public class HeadMatchDataItemView extends LinearLayout {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sort)
    TextView tvSort;

    /**
     * Only SORT_ASC is checked, so any other value, including null, shows the descending arrow.
     */
    public static final String SORT_DESC = "desc";
    public static final String SORT_ASC = "asc";

    private String sort;

    private Drawable drawableLeftAsc;
    private Drawable drawableLeftDesc;

    public HeadMatchDataItemView(Context context) {
        this(context, null);
    }

    public HeadMatchDataItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this as root attaches the layout's children to this row. The ButterKnife
        // bind must come after it so tv_title and tv_sort exist when they are looked up.
        inflate(context, R.layout.head_match_data_item_view, this);

        ButterKnife.bind(this);

        drawableLeftAsc = getResources().getDrawable(R.mipmap.ic_match_asc);
        drawableLeftDesc = getResources().getDrawable(R.mipmap.ic_match_desc);
    }

    public void setTextTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTextSortName(String sortName) {
        tvSort.setText(sortName);
    }

    public void updateSort(String sort) {
        this.sort = sort;
        // The arrow goes in the right-hand drawable slot, after the text, and the padding of 4 is
        // in pixels, not dp.
        tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, SORT_ASC.equals(sort) ? drawableLeftAsc : drawableLeftDesc, null);
        tvSort.setCompoundDrawablePadding(4);
    }

    /**
     * Passing true reuses the order last given to updateSort, so a row never given an order shows
     * the descending arrow. Passing false replaces any text set through the setters with the fixed
     * header labels.
     */
    public void setSort(boolean isSort) {
        if (isSort) {
            tvSort.setEnabled(true);
            tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, SORT_ASC.equals(sort) ? drawableLeftAsc : drawableLeftDesc, null);
            tvSort.setCompoundDrawablePadding(4);
            tvTitle.setMinWidth(DimenTransitionUtil.dp2px(getContext(), 1));
            tvSort.setMinWidth(DimenTransitionUtil.dp2px(getContext(), 1));
        } else {
            tvSort.setEnabled(false);
            tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvTitle.setMinWidth(DimenTransitionUtil.dp2px(getContext(), 50));
            tvSort.setMinWidth(DimenTransitionUtil.dp2px(getContext(), 100));
            tvTitle.setText("队伍");
            tvSort.setText("积分");
        }
    }

    @OnClick({R.id.tv_sort})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sort:
                if (this.onCallback != null) {
                    this.onCallback.onUpdateSort();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stays null until setOnCallback is called, and taps on the sort label are ignored while it is
     * null.
     */
    private OnCallback onCallback;

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }

    public interface OnCallback {
        void onUpdateSort();
    }
}
