package com.dorberel.base.widget.wheel;

/**
 * 滚轮当前项变化的监听
 */
public interface OnWheelChangedListener {

    /**
     * @param wheel    变化的滚轮
     * @param oldValue 原来的位置
     * @param newValue 新的位置
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
