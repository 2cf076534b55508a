/*
 * Plain mutable holder for one barrage item's text, styling, position and animation values,
 * together with the view that displays it.
 */
package com.veldanor.widget;

import com.dorberel.base.view.DanMuCompt;

/**
 * @description: Item弹幕Bean
 */
public class BarrageItem {
    /**
     * 文本内容长度
     */
    public int textMeasuredWidth;
    /**
     * 文字显示大小
     */
    public int textSize;
    /**
     * 文字颜色
     */
    public int textColor;
    /**
     * 弹幕纵坐标
     */
    public int verticalPos;
    /**
     * 弹幕速度
     */
    public int moveSpeed;

    public String text;

    public DanMuCompt textView;

}
