/*
 * Renders one entry in the user's comment list, all taken from a MyCommentEntity in setData. It
 * shows the avatar, an action label, the reply target, the comment text, its time and an image of
 * the related item.
 */
package com.veldanor.moudle.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldanor.R;
import com.dorberel.base.entity.mine.MyCommentEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.widget.RoundImageView;

public class MyCommentCompt extends LinearLayout {
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_to_user)
    TextView tvToUser;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_information)
    RoundImageView ivInformation;

    public MyCommentCompt(Context context) {
        this(context, null);
    }

    public MyCommentCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_my_comment, this);
        ButterKnife.bind(this);
    }

    public void setData(MyCommentEntity item, boolean isFirst) {
        // Updated before the null check, so the first row never draws its divider.
        viewLine.setVisibility(isFirst ? View.GONE : View.VISIBLE);
        if (item == null)
            return;
        BitmapHelper.bind(ivHead, item.getUser_pic(), R.mipmap.ic_default_head);
        // The literal-first comparison sends a null comment_type to the reply branch instead of
        // throwing. INVISIBLE rather than GONE keeps the reply-target slot's width, so the text
        // after the label does not shift.
        if ("1".equals(item.getComment_type())) {
            tvComment.setText("评论了 资讯");
            tvToUser.setVisibility(View.INVISIBLE);
        } else {
            tvComment.setText("回复了 ");
            tvToUser.setText(item.getTo_user_name());
            tvToUser.setVisibility(View.VISIBLE);
        }
        tvContent.setText(item.getContent());
        tvTime.setText(item.getCreate_time());

        // Bound without a placeholder, unlike the avatar above.
        BitmapHelper.bind(ivInformation, item.getInfos_pic());
    }

}
