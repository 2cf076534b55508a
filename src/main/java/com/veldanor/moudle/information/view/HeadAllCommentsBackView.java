/*
 * Header above a comment's full reply list: it inflates head_all_comments_back_view, lets
 * ButterKnife fill viewComment and tvCommentsBackNum through HeadAllCommentsBackView_ViewBinding,
 * and passes data, like updates and the callback on to the embedded CommentCompt.
 */
package com.veldanor.moudle.information.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldanor.R;
import com.dorberel.base.entity.info.CommentsDetailEntity;

public class HeadAllCommentsBackView extends LinearLayout {

    CommentCompt viewComment;
    TextView tvCommentsBackNum;

    public HeadAllCommentsBackView(Context context) {
        this(context, null);
    }

    public HeadAllCommentsBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.head_all_comments_back_view, this);
        ButterKnife.bind(this);
    }

    public void setData(CommentsDetailEntity item) {
        if (item == null) {
            return;
        }

        // Passed as the last comment with no more comments, so the embedded comment hides its more
        // link and shows its divider; the "0" count is then never shown.
        viewComment.setData(item.getDetail(), true, "0", false);
    }

    public void setTvCommentsBackNum(String num) {
        tvCommentsBackNum.setText(String.format("%s条回复", num));
    }

    public CommentCompt getViewComment() {
        return viewComment;
    }

    /**
     * Relies on viewComment having been set by ButterKnife.bind in the constructor.
     */
    public void updateCommentLike(boolean isLike) {
        viewComment.updateCommentsLike(isLike);
    }

    public void setOnCallback(CommentCompt.OnCallback onCallback) {
        if (viewComment != null) {
            viewComment.setOnCallback(onCallback);
        }
    }
}
