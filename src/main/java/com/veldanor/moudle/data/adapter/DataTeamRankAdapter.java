/*
 * Binds team-ranking data into a horizontal form grid. Each DataRankEntity in mList is one row,
 * and each entry of its option list is one cell. The form library asks getColumnCount for the
 * width, createView and createViewHolder for a cell, and setData to fill it; setSize and
 * setSelectKey set state that later binds read. A cell shows its first text value, a highlight
 * when its key matches the selected key, a progress bar for the win_rate key and a second line for
 * the kda key.
 */
package com.veldanor.moudle.data.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dnwalter.formlayoutmanager.adapter.BaseHFormAdapter;
import com.veldanor.R;
import com.dorberel.base.entity.data.DataRankEntity;
import com.dorberel.base.utils.MathUtils;

import java.util.List;

public class DataTeamRankAdapter extends BaseHFormAdapter<DataRankEntity> {

    /**
     * Column count returned by getColumnCount. Each row's option list must hold at least this many
     * entries, because setData indexes that list by column.
     */
    private int size = 10;
    /**
     * Key of the highlighted column. The empty default matches only an item key that is itself
     * empty; a null item key never matches.
     */
    private String selectKey = "";

    public DataTeamRankAdapter(Context context) {
        super(context);
    }

    public DataTeamRankAdapter(Context context, List<DataRankEntity> mList) {
        super(context, mList);
    }

    /**
     * Only stores the value; cells change when they are next bound.
     */
    public void setSize(int size) {
        this.size = size;
    }

    public void setSelectKey(String selectKey) {
        this.selectKey = selectKey;
    }

    @Override
    protected String getRowData(DataRankEntity dataRankEntity, int rowIndex) {
        // Reads the option at rowIndex of the given entity, so here rowIndex picks an entry of the
        // option list rather than a row of mList.
        return dataRankEntity.getOption_list().get(rowIndex).getItem_one();
    }

    @Override
    protected View createView(ViewGroup parent, int columnIndex) {
        return LayoutInflater.from(mContext).inflate(R.layout.item_data_content, parent, false);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int columnIndex) {
        return new ItemHolder(view);
    }

    @Override
    protected void setData(RecyclerView.ViewHolder holder, int rowIndex, int columnIndex, String content) {
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.tvItem.setText(content);
        // Alternates row backgrounds: row 0 gets appBackgroundNew, row 1 white, and row 2
        // appBackgroundNew again.
        itemHolder.llAll.setBackgroundColor(mContext.getResources().getColor(rowIndex % 2 == 0 ? R.color.appBackgroundNew : R.color.white));
        itemHolder.viewSelectBg.setVisibility(selectKey.equals(mList.get(rowIndex).getOption_list().get(columnIndex).getItem_key()) ? View.VISIBLE : View.GONE);
        if ("win_rate".equals(mList.get(rowIndex).getOption_list().get(columnIndex).getItem_key())) {
            itemHolder.progressBar.setVisibility(View.VISIBLE);
            // The win rate is read as a fraction and scaled to a percentage. For item_one "0.625"
            // the bar is set to 62, because the int cast drops the remainder.
            itemHolder.progressBar.setProgress((int) (MathUtils.getParseFloat(mList.get(rowIndex).getOption_list().get(columnIndex).getItem_one()) * 100));
        } else {
            itemHolder.progressBar.setVisibility(View.GONE);
        }
        if ("kda".equals(mList.get(rowIndex).getOption_list().get(columnIndex).getItem_key())) {
            itemHolder.tvSubTitle.setVisibility(View.VISIBLE);
            itemHolder.tvSubTitle.setText(mList.get(rowIndex).getOption_list().get(columnIndex).getItem_two());
        } else {
            itemHolder.tvSubTitle.setVisibility(View.GONE);
        }

    }

    @Override
    public int getColumnCount() {
        return size;
    }

    private class ItemHolder extends RecyclerView.ViewHolder {
        public TextView tvItem;
        public RelativeLayout llAll;
        public View viewSelectBg;
        public ProgressBar progressBar;
        public TextView tvSubTitle;

        public ItemHolder(View itemView) {
            super(itemView);
            tvItem = itemView.findViewById(R.id.tv_title);
            llAll = itemView.findViewById(R.id.rl_all);
            viewSelectBg = itemView.findViewById(R.id.view_select_bg);
            progressBar = itemView.findViewById(R.id.progress_bar);
            tvSubTitle = itemView.findViewById(R.id.tv_sub_title);
        }
    }
}
