package com.veldanor.moudle.data.util;

import com.dorberel.base.entity.data.DataRankEntity;

import java.util.List;

/**
 * 排行榜排序：按所点列（option_list 的下标）的 item_one 冒泡排序。
 * The list is sorted in place and returned. Values that both read as numbers (a trailing "%" and
 * thousands commas allowed) are compared as numbers, so "9" comes before "10"; otherwise the texts
 * are compared. Rows without that column sort last either way. Equal rows keep their order.
 */
public class SortUtils {

    public static List<DataRankEntity> getBubbleSortDESC(List<DataRankEntity> dataList, int index) {
        return bubbleSort(dataList, index, true);
    }

    public static List<DataRankEntity> getBubbleSortASC(List<DataRankEntity> dataList, int index) {
        return bubbleSort(dataList, index, false);
    }

    private static List<DataRankEntity> bubbleSort(List<DataRankEntity> dataList, int index, boolean desc) {
        if (dataList == null || index < 0) return dataList;
        int size = dataList.size();
        for (int i = 0; i < size - 1; i++) {
            boolean swapped = false;
            for (int j = 0; j < size - 1 - i; j++) {
                String a = getValue(dataList.get(j), index);
                String b = getValue(dataList.get(j + 1), index);
                int result;
                if (a == null || b == null) {
                    // A missing value goes after a present one in both directions.
                    result = a == null ? (b == null ? 0 : 1) : -1;
                } else {
                    result = desc ? compare(b, a) : compare(a, b);
                }
                if (result > 0) {
                    DataRankEntity temp = dataList.get(j);
                    dataList.set(j, dataList.get(j + 1));
                    dataList.set(j + 1, temp);
                    swapped = true;
                }
            }
            if (!swapped) break;
        }
        return dataList;
    }

    private static String getValue(DataRankEntity entity, int index) {
        if (entity == null || entity.getOption_list() == null || index >= entity.getOption_list().size()
                || entity.getOption_list().get(index) == null) {
            return null;
        }
        return entity.getOption_list().get(index).getItem_one();
    }

    /**
     * Numbers compare by value; anything else by text.
     */
    private static int compare(String a, String b) {
        Double x = toNumber(a);
        Double y = toNumber(b);
        if (x != null && y != null) {
            return Double.compare(x, y);
        }
        return a.compareTo(b);
    }

    private static Double toNumber(String value) {
        String s = value.trim().replace(",", "");
        if (s.endsWith("%")) {
            s = s.substring(0, s.length() - 1).trim();
        }
        try {
            return Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
