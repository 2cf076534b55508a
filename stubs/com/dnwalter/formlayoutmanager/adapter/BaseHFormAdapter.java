package com.dnwalter.formlayoutmanager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BaseHFormAdapter of FormLayoutManager (com.dnwalter.formlayoutmanager): the
 * adapter of a table in which every item of the list is a row and getColumnCount() cells make up
 * each row. Cells are numbered row by row (position = row * columns + column), their view type is
 * their column, and each is bound with the text getRowData gives for its row item and column.
 */
public abstract class BaseHFormAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected List<T> mList;

    public BaseHFormAdapter(Context context) {
        this(context, null);
    }

    public BaseHFormAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list == null ? new ArrayList<T>() : list;
    }

    /**
     * The text of one cell: the row's item and the cell's column.
     */
    protected abstract String getRowData(T t, int columnIndex);

    protected abstract View createView(ViewGroup parent, int columnIndex);

    protected abstract RecyclerView.ViewHolder createViewHolder(View view, int columnIndex);

    protected abstract void setData(RecyclerView.ViewHolder holder, int rowIndex, int columnIndex, String content);

    public abstract int getColumnCount();

    @Override
    public int getItemCount() {
        return mList.size() * getColumnCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position % getColumnCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(createView(parent, viewType), viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int row = position / getColumnCount();
        int column = position % getColumnCount();
        setData(holder, row, column, getRowData(mList.get(row), column));
    }
}
