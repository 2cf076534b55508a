/*
 * Shows items in a ViewPager that loops when there are two or more, with an Indicator overlay.
 * setup copies the list and installs a BannerAdapter whose page count is the list size times LOOP,
 * starting from the middle. Each page maps back to an item by its position modulo the list size. A
 * page-change listener passes that same real index to the indicator, and showNext advances one
 * page.
 */
package com.dorberel.base.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 可循环左右滑动的轮播图，带指示器。多于一张时首尾相接
 * <p>
 * 指示器位置 setIndicatorPosition：0 左上、1 上中、2 右上、3 左下、4 下中、5 右下(默认)
 */
public class BannerView<T> extends RelativeLayout {

    /**
     * 多于一张时，虚拟页数 = 张数 × LOOP，从中间开始，两边都能一直滑
     */
    private static final int LOOP = 1000;

    protected ViewPager viewPager;
    private Indicator indicator;
    private final List<T> dataList = new ArrayList<>();
    private BannerCallBack.ImageListener<T> imageListener;
    private int indicatorPosition = 5;
    private int indicatorHorizonalSpace;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Skips updates while there is no data, which avoids a modulo by zero.
                if (!dataList.isEmpty()) {
                    // With 3 items, virtual page 1501 highlights the second dot (index 1).
                    indicator.setCurrent(position % dataList.size());
                }
            }
        });
        // Added after the pager, so it is drawn above the pager.
        indicator = generationIndicatorView(context, attrs);
        addView((View) indicator);
        layoutIndicator();
    }

    /**
     * 生成指示器，默认是圆点。在父类构造里调用，子类可以换成别的指示器
     */
    protected Indicator generationIndicatorView(Context context, AttributeSet attributeSet) {
        // Called from the BannerView constructor, so an override runs before the subclass's own
        // fields are initialized.
        return new DotIndicator(context);
    }

    public void setIndicatorPosition(int position) {
        indicatorPosition = position;
        layoutIndicator();
    }

    /**
     * 指示器离左右边缘的距离(px)
     */
    public void setIndicatorHorizonalSpace(int space) {
        indicatorHorizonalSpace = space;
        layoutIndicator();
    }

    /**
     * @param backgroundColor 指示器背景色
     * @param selectedColor   当前页圆点颜色
     * @param normalColor     其他圆点颜色
     */
    public void setIndicatorColor(int backgroundColor, int selectedColor, int normalColor) {
        ((View) indicator).setBackgroundColor(backgroundColor);
        // Only the dot indicator takes dot colors; the background color applies to any indicator.
        if (indicator instanceof DotIndicator) {
            ((DotIndicator) indicator).setColors(selectedColor, normalColor);
        }
    }

    private void layoutIndicator() {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Positions 0-2 align to the top and 3-5 to the bottom; the remainder mod 3 picks left,
        // centre or right. For example, 4 is bottom and 4 % 3 = 1, so centred.
        lp.addRule(indicatorPosition < 3 ? ALIGN_PARENT_TOP : ALIGN_PARENT_BOTTOM);
        switch (indicatorPosition % 3) {
            case 0:
                lp.addRule(ALIGN_PARENT_LEFT);
                break;
            case 1:
                lp.addRule(CENTER_HORIZONTAL);
                break;
            default:
                lp.addRule(ALIGN_PARENT_RIGHT);
                break;
        }
        int v = DensityUtil.dip2px(getContext(), 8);
        // Horizontal margins come from setIndicatorHorizonalSpace; an 8dp vertical margin keeps
        // the indicator off the top or bottom edge.
        lp.setMargins(indicatorHorizonalSpace, v, indicatorHorizonalSpace, v);
        ((View) indicator).setLayoutParams(lp);
    }

    /**
     * 设置数据并显示第一张
     */
    public void setup(List<T> list, BannerCallBack.ImageListener<T> listener) {
        // Copies into the field list, so later changes to the caller's list do not appear until
        // setup is called again.
        dataList.clear();
        if (list != null) dataList.addAll(list);
        imageListener = listener;
        indicator.setCount(dataList.size());
        ((View) indicator).setVisibility(dataList.size() > 1 ? VISIBLE : GONE);
        viewPager.setAdapter(new BannerAdapter());
        // 3 items start at 3 × 500 = 1500, and 1500 % 3 = 0 shows the first item with about 1500
        // pages of room either way. A single item starts at 0 with no loop.
        viewPager.setCurrentItem(dataList.size() > 1 ? dataList.size() * (LOOP / 2) : 0, false);
    }

    protected int getRealCount() {
        return dataList.size();
    }

    /**
     * 翻到下一张；快到虚拟页尾时先无动画跳回中间
     */
    protected void showNext() {
        PagerAdapter adapter = viewPager.getAdapter();
        // Does nothing without an adapter or with fewer than two items, since nothing loops.
        if (adapter == null || dataList.size() < 2) return;
        int next = viewPager.getCurrentItem() + 1;
        if (next >= adapter.getCount()) {
            // At the end of the virtual range, jumps without animation back to the middle block at
            // the same real index. With 3 items, next = 3000 gives 1500 + 0.
            viewPager.setCurrentItem(dataList.size() * (LOOP / 2) + next % dataList.size(), false);
        } else {
            viewPager.setCurrentItem(next, true);
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // One item or none gives a plain count, so a single image cannot be swiped.
            return dataList.size() > 1 ? dataList.size() * LOOP : dataList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Maps the virtual position to a list index; getCount is 0 for an empty list, so this
            // is never reached with no data.
            final int realPosition = position % dataList.size();
            final T item = dataList.get(realPosition);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The click callback receives the real list index, not the virtual page position.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imageListener != null) imageListener.onClick(item, realPosition, v);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (imageListener != null) imageListener.display(item, imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the ImageView returned by instantiateItem, which isViewFromObject
            // compares against.
            container.removeView((View) object);
        }
    }

    /**
     * 圆点指示器：直径 6dp，间距 6dp
     */
    private static class DotIndicator extends View implements Indicator {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int dot;
        private final int gap;
        private int count;
        private int current;
        private int selectedColor = Color.WHITE;
        private int normalColor = 0x80FFFFFF;

        DotIndicator(Context context) {
            super(context);
            dot = DensityUtil.dip2px(context, 6);
            gap = DensityUtil.dip2px(context, 6);
            int p = DensityUtil.dip2px(context, 4);
            setPadding(p, p, p, p);
        }

        void setColors(int selectedColor, int normalColor) {
            this.selectedColor = selectedColor;
            this.normalColor = normalColor;
            invalidate();
        }

        @Override
        public void setCount(int count) {
            this.count = count;
            // A new count resets the highlight to the first dot, and requestLayout lets the width
            // follow the new count.
            this.current = 0;
            requestLayout();
            invalidate();
        }

        @Override
        public void setCurrent(int position) {
            current = position;
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Width is count dots plus count - 1 gaps. For example, 3 dots give 3 × 6 + 2 × 6 =
            // 30dp, plus 8dp padding, so 38dp wide and 14dp tall. The parent's measure specs are
            // ignored.
            int w = count > 0 ? count * dot + (count - 1) * gap : 0;
            setMeasuredDimension(w + getPaddingLeft() + getPaddingRight(), dot + getPaddingTop() + getPaddingBottom());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float r = dot / 2f;
            float cy = getPaddingTop() + r;
            for (int i = 0; i < count; i++) {
                paint.setColor(i == current ? selectedColor : normalColor);
                // Each centre steps right by dot + gap from the left padding.
                canvas.drawCircle(getPaddingLeft() + i * (dot + gap) + r, cy, r, paint);
            }
        }
    }
}
