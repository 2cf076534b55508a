/*
 * Renders one reply under a comment: the constructor inflates item_comment_back into itself, binds
 * the child views through ButterKnife and prepares the two like icons, then setData fills the
 * avatar, names, content, time and like count from a CommentEntity. The five-argument setData
 * calls the four-argument one, then decides whether the reply label and target name show. Taps on
 * the more link and the like count go through the OnCallbcak set by setOnCallbcak; with no
 * callback set, they do nothing.
 */
package com.veldanor.moudle.information.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldanor.R;
import com.dorberel.base.entity.info.CommentEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.utils.TimeUtils;
import com.dorberel.base.widget.RoundImageView;

public class CommentBackCompt extends LinearLayout {

    /**
     * These fields are filled by ButterKnife.bind in the constructor, so they are null before it
     * runs, and each id must exist in item_comment_back.
     */
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.tv_to_name)
    TextView tvToName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.view_line)
    View viewLine;

    private Drawable commentLike;
    private Drawable commentUnLike;

    public CommentBackCompt(Context context) {
        this(context, null);
    }

    public CommentBackCompt(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.item_comment_back, this);
        ButterKnife.bind(this);

        // setCompoundDrawables draws a drawable at its current bounds, so each icon is given its
        // minimum size here; without setBounds its bounds would be empty and it would not show.
        commentUnLike = getResources().getDrawable(R.mipmap.ic_comment_un_like);
        commentUnLike.setBounds(0, 0, commentUnLike.getMinimumWidth(), commentUnLike.getMinimumHeight());

        commentLike = getResources().getDrawable(R.mipmap.ic_comment_like);
        commentLike.setBounds(0, 0, commentLike.getMinimumWidth(), commentLike.getMinimumHeight());
    }

    /**
     * Only the last reply of a list that has more replies shows the more link and the line; for
     * example, total "12" puts 12 into the link text. Every other row hides the link and shows the
     * line. A null item leaves the views as they were.
     */
    public void setData(CommentEntity item, boolean isLast, boolean isMore, String comment_back_total) {
        if (item == null) {
            return;
        }

        if (isLast && isMore) {
            tvMore.setText(String.format("查看全部%s条回复", comment_back_total));
            tvMore.setVisibility(isMore ? View.VISIBLE : View.GONE);
            viewLine.setVisibility(isMore ? View.VISIBLE : View.GONE);
        } else {
            tvMore.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
        }

        // An empty or null picture URL shows the default head at once; otherwise BitmapHelper
        // loads the URL with that same image as its fallback.
        if (TextUtils.isEmpty(item.getUser_pic())) {
            ivHead.setImageResource(R.mipmap.ic_default_head);
        } else {
            BitmapHelper.bind(ivHead, item.getUser_pic(), R.mipmap.ic_default_head);
        }

        tvName.setText(item.getUser_name());
        tvToName.setText(item.getTo_user_name());
        tvContent.setText(item.getContent());
        // create_time must match the pattern "yyyy-MM-dd HH:mm:ss"; the parsed time goes to
        // TimeUtils.getTimeStr together with the current time.
        tvTime.setText(TimeUtils.getTimeStr(TimeUtils.stringToLong(item.getCreate_time(), "yyyy-MM-dd HH:mm:ss"), System.currentTimeMillis()));

        tvLike.setText(String.valueOf(item.getGood_num()));
        tvLike.setCompoundDrawables(item.isLike() ? commentLike : commentUnLike, null, null, null);
        tvLike.setText(item.getGood_num());
    }

    /**
     * name is the author of the parent comment. When this reply is addressed to that same user,
     * the reply label and target name are hidden; otherwise both show. A null name becomes empty,
     * so equals is never called on null.
     */
    public void setData(CommentEntity item, boolean isLast, boolean isMore, String comment_back_total, String name) {
        if (item == null) {
            return;
        }

        name = TextUtils.isEmpty(name) ? "" : name;
        setData(item, isLast, isMore, comment_back_total);

        if (name.equals(item.getTo_user_name())) {
            tvReply.setVisibility(GONE);
            tvToName.setVisibility(GONE);
        } else {
            tvReply.setVisibility(VISIBLE);
            tvToName.setVisibility(VISIBLE);
        }
    }

    /**
     * Returns the name view, which CommentCompt passes on as the anchor view for a long press.
     */
    public View getView() {
        return tvName;
    }

    /**
     * Only these two ids reach this method, so the switch needs no default.
     */
    @OnClick({R.id.tv_more, R.id.tv_like})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more: {
                if (onCallbcak != null) {
                    onCallbcak.onMore();
                }
                break;
            }
            case R.id.tv_like: {
                if (onCallbcak != null) {
                    onCallbcak.onCommentsBackLike();
                }

                break;
            }
        }
    }

    private OnCallbcak onCallbcak;

    public void setOnCallbcak(OnCallbcak onCallbcak) {
        this.onCallbcak = onCallbcak;
    }

    public interface OnCallbcak {

        void onMore();

        void onCommentsBackLike();

    }
}
