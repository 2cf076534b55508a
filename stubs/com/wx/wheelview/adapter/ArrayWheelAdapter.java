package com.wx.wheelview.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ArrayWheelAdapter of wheelview (com.wx.wheelview): holds a WheelView's items and
 * gives the text shown for each (its toString).
 */
public class ArrayWheelAdapter<T> {

    private List<T> mList = new ArrayList<>();

    public ArrayWheelAdapter(Context context) {
    }

    public void setData(List<T> list) {
        mList = list == null ? new ArrayList<T>() : list;
    }

    public int getCount() {
        return mList.size();
    }

    public String getItemText(int position) {
        return String.valueOf(mList.get(position));
    }
}
