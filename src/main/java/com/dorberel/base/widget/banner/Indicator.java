package com.dorberel.base.widget.banner;

/**
 * 轮播图指示器(实现类须是 View)
 */
public interface Indicator {

    /**
     * 总页数
     */
    void setCount(int count);

    /**
     * 当前页，从 0 开始
     */
    void setCurrent(int position);
}
