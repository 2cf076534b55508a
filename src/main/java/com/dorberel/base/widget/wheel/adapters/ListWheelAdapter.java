/*
 * Builds and fills item views for WheelView from a list and tells registered observers of changes.
 * setData reports a change, which makes the wheel clamp its position and measure again. Changing
 * either layout resource reports an invalidation, which also makes the wheel drop its cached
 * views.
 */
package com.dorberel.base.widget.wheel.adapters;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 滚轮的列表适配器：每项用 itemResource 布局(不设则是一个居中的 TextView)，
 * 文字(toString)填到 itemTextResource 指定的 TextView(不设则布局本身须是 TextView)
 */
public class ListWheelAdapter<T> {

    private final Context context;
    private List<T> items;
    private int itemResourceId;
    private int itemTextResourceId;
    private final DataSetObservable observable = new DataSetObservable();

    public ListWheelAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public void setItemResource(int itemResourceId) {
        this.itemResourceId = itemResourceId;
        // Invalidated rather than changed, so the wheel rebuilds views from the new layout.
        observable.notifyInvalidated();
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
        observable.notifyInvalidated();
    }

    /**
     * 换数据(或原列表内容改了)后调用，滚轮随之刷新
     */
    public void setData(List<T> items) {
        this.items = items;
        observable.notifyChanged();
    }

    public int getItemsCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * 取第 index 项的 View；convertView 是同一布局建出的旧 View 时复用它
     */
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Out-of-range indexes return null without touching convertView.
        if (index < 0 || index >= getItemsCount()) return null;
        View view = convertView;
        // The tag marks views this adapter built; any other view, or none, gets a new one.
        if (view == null || view.getTag() != this) {
            if (itemResourceId != 0) {
                view = LayoutInflater.from(context).inflate(itemResourceId, parent, false);
            } else {
                TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // 8dp of padding above and below sets the default item height.
                int p = (int) (8 * context.getResources().getDisplayMetrics().density);
                tv.setPadding(0, p, 0, p);
                view = tv;
            }
            view.setTag(this);
        }
        // If the id is not found, or the view is not a TextView, the text is left unset.
        View textView = itemTextResourceId != 0 ? view.findViewById(itemTextResourceId) : view;
        if (textView instanceof TextView) {
            // A null item shows empty text.
            T item = items.get(index);
            ((TextView) textView).setText(item == null ? "" : item.toString());
        }
        return view;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
