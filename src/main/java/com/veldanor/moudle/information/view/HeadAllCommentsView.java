/*
 * Shows the header label for a comment list. setData turns an AllCommentsEntity's comment count
 * into the text of tvCommentsNum, which ButterKnife fills in from the inflated layout during
 * construction.
 */
package com.veldanor.moudle.information.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.dorberel.base.entity.info.AllCommentsEntity;
import com.dorberel.base.entity.info.CommentEntity;

public class HeadAllCommentsView extends LinearLayout {
    TextView tvCommentsNum;
    private BaseQuickAdapter<CommentEntity, BaseViewHolder> mAdapter;

    public HeadAllCommentsView(Context context) {
        this(context, null);
    }

    public HeadAllCommentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.head_all_comments_view, this);
        ButterKnife.bind(this);
    }


    public void setData(AllCommentsEntity item) {
        if (item == null) {
            return;
        }

        // A positive count is shown in brackets, e.g. 5 gives 全部评论（5）. A zero or negative count
        // gives the bare label.
        tvCommentsNum.setText(item.getComment_num() > 0 ? String.format("全部评论（%d）", item.getComment_num()) : "全部评论");
    }
}
