package com.dorberel.base.utils;

import com.dorberel.base.R;

/**
 * 对阵双方的颜色：蓝方 fc_3dacff，红方 sc_fe0d4d
 */
public class ColorUtils {

    /**
     * @param isBlue 左边(主队)是否蓝方
     * @param isLeft 取左边还是右边的颜色
     * @return 颜色资源id
     */
    public static int getTextColor(boolean isBlue, boolean isLeft) {
        return isBlue == isLeft ? R.color.fc_3dacff : R.color.sc_fe0d4d;
    }
}
