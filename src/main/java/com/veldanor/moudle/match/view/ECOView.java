/*
 * Draws a chart of economy difference against game time on a dark background. setData turns an
 * entity into five time labels, nine money labels that are symmetric around zero, and a list of
 * points in pixel coordinates. Before that conversion it adds zero points wherever the sign
 * changes. Pixel positions depend on sizes computed in onSizeChanged, so setData only places
 * points correctly after the view has been laid out, and the points are not recomputed if the size
 * changes later. onDraw paints the grid with its labels and then the line segments, each colored
 * by sign.
 */
package com.veldanor.moudle.match.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.veldanor.R;
import com.dorberel.base.entity.match.ECOEntity;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.utils.TimeUtils;
import com.dorberel.base.widget.banner.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 分 -金钱差 曲线图
 */
public class ECOView extends View {


    /**
     * Kept from onSizeChanged and used as the left edge of the grid lines, the time labels and the
     * point x range.
     */
    private int paddingLeft;
    private int paddingRight;
    /**
     * The view width minus the right padding. Money labels are right-aligned to this x.
     */
    private int width;
    /**
     * The right end of the grid lines and of the plot area. It leaves room on the right for the
     * money labels.
     */
    private int lineWidth;
    //右边显示金钱的宽度
    private int rightWidth = DensityUtil.dip2px(getContext(), 30);
    /**
     * Used both as the paint text size and to offset rows, so grid lines and labels stay aligned
     * vertically.
     */
    private int textSize = DensityUtil.sp2px(getContext(), 12);
    private int height;
    /**
     * Half of the vertical range in money units. setData never sets it below 4000.
     */
    private int maxDiff = 4000;//上下对称显示的最大金钱数量
    private List<String> timeList = new ArrayList<>();//底部时间集合
    private List<Integer> moneyList = new ArrayList<>();//右边显示金钱集合
    /**
     * One ninth of the height, giving one row per money label from +maxDiff down to −maxDiff.
     */
    private int itemHeight;
    private int itemWidth;
    /**
     * Points whose x and y already hold pixel coordinates, set by setData. Each segment is drawn
     * between two neighboring entries.
     */
    private List<ECOEntity.EconomicDiffBean> diffList;//金钱差坐标

    public ECOView(Context context) {
        super(context);
    }

    public ECOView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * 初始化
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        //左边留出空余x
        paddingLeft = getPaddingLeft();
        paddingRight = getPaddingRight();
        //获取右边金钱
        width = w - paddingRight;
        height = h;
        //平均分成9份
        itemHeight = height / 9;
        // For example, at density 1 with w 400 and right padding 10, width is 390, lineWidth is
        // 390 − 30 − 5 = 355, and itemWidth is 78.
        lineWidth = width - rightWidth - DensityUtil.dip2px(getContext(), 5);
        //x5份
        itemWidth = width / 5;

    }

    /**
     * 画图
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Grid and labels are painted before the curve, so the curve lies on top of the grid.
        super.onDraw(canvas);
        //内容背景色
        canvas.drawColor(getResources().getColor(R.color.sc_262730));
        //背景表格
        drawBg(canvas);
        //金钱差
        drawLineDiff(canvas);
    }

    /**
     * 背景表格
     */
    private void drawBg(Canvas canvas) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.RIGHT);
        // There are nine entries after setData, one per row. Before setData the list is empty and
        // only the background is painted.
        for (int i = 0; i < moneyList.size(); i++) {
            if (moneyList.get(i) > 0) {
                paint.setColor(getResources().getColor(R.color.fc_3dacff));
            } else if (moneyList.get(i) == 0) {
                paint.setColor(getResources().getColor(R.color.txt_aaaaaa));
            } else {
                paint.setColor(getResources().getColor(R.color.txt_ff8403));
            }
            // Values at or above 1000 in size are shown in thousands using integer division. For
            // example, 4500 gives "4k", −2000 gives "-2k", and 500 stays "500".
            String text = Math.abs(moneyList.get(i)) >= 1000 ? moneyList.get(i) / 1000 + "k" : moneyList.get(i) + "";
            // Text baseline is at the row top plus textSize, and the text is right-aligned at
            // width.
            canvas.drawText(text, width, itemHeight * i + textSize, paint);
            //横线比较细 这里显示出来
            paint.setColor(getResources().getColor(R.color.line_2f2f2f));
            // Each grid line sits textSize/2 + 2 below the row top. setData uses the same offset
            // for the zero line, so points line up with the grid.
            canvas.drawLine(paddingLeft, itemHeight * i + textSize / 2 + 2, lineWidth, itemHeight * i + textSize / 2 + 2, paint);
        }
        //底部时间
        paint.setColor(getResources().getColor(R.color.txt_aaaaaa));
        paint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < timeList.size(); i++) {
            // Labels start at paddingLeft and step by a fifth of the width, so the fifth label
            // starts at 4/5 of the width. All labels sit 30dp below the ninth row.
            canvas.drawText(timeList.get(i), itemWidth * i + paddingLeft, itemHeight * 8 + DensityUtil.dip2px(getContext(), 30), paint);
        }

    }

    /**
     * 分 -金钱差 曲线图
     */
    private void drawLineDiff(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.fc_3dacff));
        // With no points, only the grid and labels appear.
        if (ListUtils.isEmpty(diffList)) {
            return;
        }
        // Segment i joins point i−1 to point i. It is blue only when both ends are zero or above,
        // and orange otherwise. Because zero points are inserted at sign changes, a segment from
        // −100 to 0 is orange and one from 0 to 200 is blue.
        for (int i = 1; i < diffList.size(); i++) {
            //大于零蓝色 其它橙色
            paint.setColor(getResources().getColor((diffList.get(i).getDiff() >= 0 && diffList.get(i - 1).getDiff() >= 0) ? R.color.fc_3dacff : R.color.txt_ff8403));
            canvas.drawLine(diffList.get(i - 1).getX(), diffList.get(i - 1).getY(), diffList.get(i).getX(), diffList.get(i).getY(), paint);
        }
    }

    /**
     * 数据
     */
    public void setData(ECOEntity entity) {
        // Durations below 1200 are raised to 1200 on the caller's entity itself. Later point x
        // values are fractions of this duration.
        if (entity.getDuration() < 1200) {
            entity.setDuration(1200);//最少20分钟
        }
        //底部数据
        timeList.clear();
        // Five labels at 0, ¼, ½ and ¾ of the duration and at its end. Each value is split into
        // minutes (/60) and seconds (%60). For example, a duration of 1800 gives 0, 450, 900, 1350
        // and 1800, which is 7 min 30 s for the second label.
        int duration = 5;
        for (int i = 0; i < duration; i++) {
            long millis;
            if (i == 0) {
                millis = 0;
            } else if (i == duration - 1) {
                millis = (long) entity.getDuration();
            } else {
                millis = (long) (entity.getDuration() / (duration - 1) * i);
            }
            String time = TimeUtils.getHH(millis / 60) + ":" + TimeUtils.getHH(millis % 60);
            timeList.add(time);
        }
        //右边金钱计算
        maxDiff = getMaxDiff(entity.getEconomic_diff());//最大差值
        // The raised floor keeps the scale at least ±4000 even for small or empty data.
        maxDiff = maxDiff < 4000 ? 4000 : maxDiff;//最少4000分割
        moneyList.clear();
        // For maxDiff 6000 the list becomes 6000, 4500, 3000, 1500, 0, −1500, −3000, −4500, −6000.
        // Because maxDiff/4 uses integer division, a maxDiff of 6003 gives the same steps.
        for (int i = 4; i > 0; i--) {
            moneyList.add(maxDiff / 4 * i);
        }
        moneyList.add(0);
        for (int i = 1; i <= 4; i++) {
            moneyList.add(-maxDiff / 4 * i);
        }
        // With no difference data, only the labels are redrawn. diffList keeps whatever it held
        // before.
        if (ListUtils.isEmpty(entity.getEconomic_diff())) {
            //没有相差金额 默认0
            postInvalidate();
            return;
        }
        // Zero points are inserted into the entity's own list before coordinates are computed, so
        // they get pixel positions too.
        entity.setEconomic_diff(getDiffList(entity.getEconomic_diff()));//穿过零添加0值
        //计算出金钱差坐标
        for (int i = 0; i < entity.getEconomic_diff().size(); i++) {
            // x is the share of the duration scaled across paddingLeft to lineWidth. For example,
            // time 900 of 1800 with paddingLeft 10 and lineWidth 355 gives 10 + 345 × 0.5 = 182.
            entity.getEconomic_diff().get(i)
                    .setX(paddingLeft + (int) ((lineWidth - paddingLeft) * (entity.getEconomic_diff().get(i).getTime() / entity.getDuration())));
            // The zero level is the fifth grid line (row 4). A diff of ±maxDiff reaches row 0 or
            // row 8. For example, with itemHeight 20 and textSize 12, zero is at y 88, and a diff
            // of 2000 against 4000 gives 88 − 40 = 48.
            entity.getEconomic_diff().get(i)
                    .setY(itemHeight * 4 + textSize / 2 + 2 - (maxDiff == 0 ? 0 : (int) (itemHeight * 4 * (entity.getEconomic_diff().get(i).getDiff() / maxDiff))));
        }
        // diffList is the entity's list itself, with coordinates written into its beans.
        diffList = entity.getEconomic_diff();
        postInvalidate();
    }

    /**
     * 获取最大差值
     */
    private int getMaxDiff(List<ECOEntity.EconomicDiffBean> dataList) {
        // Returns the largest absolute diff truncated to int, or 0 for a null or empty list.
        int maxDiff = 0;
        if (ListUtils.isEmpty(dataList)) {
            return maxDiff;
        }
        //比较最大差值
        maxDiff = (int) Math.abs(dataList.get(0).getDiff());
        for (int i = 0; i < dataList.size(); i++) {
            if (maxDiff < Math.abs(dataList.get(i).getDiff())) {
                maxDiff = (int) Math.abs(dataList.get(i).getDiff());
            }
        }
        return maxDiff;
    }

    /**
     * 穿过零的 加0值
     */
    private List<ECOEntity.EconomicDiffBean> getDiffList(List<ECOEntity.EconomicDiffBean> dataList) {
        // The list is changed in place. Between two neighboring points of opposite sign, a zero
        // point is added at the average of their times. After each insert the scan starts over,
        // and it stops once a full pass inserts nothing. For example, (60, 100) followed by (120,
        // −50) gets (90, 0) between them. lastDiff starts at 0 and a zero diff resets it, so a
        // zero point is never followed by another insert.
        if (ListUtils.isEmpty(dataList)) {
            return dataList;
        }
        boolean isRun = false;
        while (!isRun) {
            float lastDiff = 0;//上个值
            float lastTime = 0;//上个时间
            for (int i = 0; i < dataList.size(); i++) {
                if ((lastDiff > 0 && dataList.get(i).getDiff() < 0) || (lastDiff < 0 && dataList.get(i).getDiff() > 0)) {
                    dataList.add(i, new ECOEntity.EconomicDiffBean((dataList.get(i).getTime() + lastTime) / 2, 0));
                    // Breaking here restarts the pass, because the insert shifted the later
                    // indices. The new zero then separates the pair, so each crossing is inserted
                    // only once.
                    break;
                }
                lastDiff = dataList.get(i).getDiff();
                lastTime = dataList.get(i).getTime();
                if (i == dataList.size() - 1) {
                    isRun = true;
                }
            }
        }
        return dataList;
    }


}
