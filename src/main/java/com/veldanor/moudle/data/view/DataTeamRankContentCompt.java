package com.veldanor.moudle.data.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.veldanor.R;
import com.dorberel.base.entity.data.DataRankEntity;

import java.util.List;

/**
 * One row of the rank board content: up to 25 DataContentCompt cells, one per entry of the row's
 * option_list, in column order. Cells past the list are hidden. Fields are filled by the given
 * DataTeamRankContentCompt_ViewBinding from item_data_team_rank_content.
 */
public class DataTeamRankContentCompt extends LinearLayout {

    DataContentCompt view1;
    DataContentCompt view2;
    DataContentCompt view3;
    DataContentCompt view4;
    DataContentCompt view5;
    DataContentCompt view6;
    DataContentCompt view7;
    DataContentCompt view8;
    DataContentCompt view9;
    DataContentCompt view10;
    DataContentCompt view11;
    DataContentCompt view12;
    DataContentCompt view13;
    DataContentCompt view14;
    DataContentCompt view15;
    DataContentCompt view16;
    DataContentCompt view17;
    DataContentCompt view18;
    DataContentCompt view19;
    DataContentCompt view20;
    DataContentCompt view21;
    DataContentCompt view22;
    DataContentCompt view23;
    DataContentCompt view24;
    DataContentCompt view25;
    LinearLayout llAll;

    private String selectKey = "";

    public DataTeamRankContentCompt(Context context) {
        this(context, null);
    }

    public DataTeamRankContentCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_data_team_rank_content, this);
        ButterKnife.bind(this);
    }

    /**
     * The column whose item_key equals this key is highlighted. Null counts as no column.
     */
    public void setSelectKey(String selectKey) {
        this.selectKey = selectKey == null ? "" : selectKey;
    }

    /**
     * position alternates the row background, as in the left title column.
     */
    public void setData(DataRankEntity item, int position) {
        if (item == null) return;
        DataContentCompt[] views = {view1, view2, view3, view4, view5, view6, view7, view8, view9, view10, view11, view12, view13, view14, view15, view16, view17, view18, view19, view20, view21, view22, view23, view24, view25};
        List<DataRankEntity.OptionListBean> optionList = item.getOption_list();
        int size = optionList == null ? 0 : optionList.size();
        for (int i = 0; i < views.length; i++) {
            if (i < size) {
                views[i].setVisibility(VISIBLE);
                views[i].setData(optionList.get(i), position, selectKey);
            } else {
                views[i].setVisibility(GONE);
            }
        }
    }
}
