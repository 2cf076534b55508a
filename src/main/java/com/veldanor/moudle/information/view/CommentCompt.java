/*
 * Renders a top-level comment with its replies nested beneath it. setData stores the
 * CommentEntity, fills the header views and hands the reply list to a BaseQuickAdapter inside a
 * RecyclerView. The adapter's convert binds each reply row as a CommentBackCompt and routes that
 * row's taps, long presses and like or more clicks into this view's single OnCallback. The stored
 * entity is shared: convert reads its author, more flag and reply total, and updateCommentsLike
 * edits its like count, so until setData runs, convert falls back to defaults and
 * updateCommentsLike does nothing.
 */
package com.veldanor.moudle.information.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.dorberel.base.entity.info.CommentEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.utils.MathUtils;
import com.dorberel.base.utils.TimeUtils;
import com.dorberel.base.widget.RoundImageView;

public class CommentCompt extends LinearLayout {

    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.view_line_back)
    View viewLineBack;

    /**
     * As in CommentBackCompt, both icons get their bounds in the constructor, because
     * setCompoundDrawables needs them set.
     */
    private Drawable commentLike;
    private Drawable commentUnLike;
    /**
     * Adapter over the current comment's replies. Its row layout compt_comment_back must have a
     * CommentBackCompt at the root, since convert casts itemView to that type.
     */
    private BaseQuickAdapter<CommentEntity, BaseViewHolder> mAdapter;
    /**
     * The last entity passed to setData; null until then.
     */
    private CommentEntity commentEntity;

    public CommentCompt(Context context) {
        this(context, null);
    }

    public CommentCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_comment, this);
        ButterKnife.bind(this);

        commentUnLike = getResources().getDrawable(R.mipmap.ic_comment_un_like);
        commentUnLike.setBounds(0, 0, commentUnLike.getMinimumWidth(), commentUnLike.getMinimumHeight());

        commentLike = getResources().getDrawable(R.mipmap.ic_comment_like);
        commentLike.setBounds(0, 0, commentLike.getMinimumWidth(), commentLike.getMinimumHeight());

        mAdapter = new BaseQuickAdapter<CommentEntity, BaseViewHolder>(R.layout.compt_comment_back) {

            @Override
            protected void convert(BaseViewHolder helper, CommentEntity item) {
                final CommentBackCompt compt = (CommentBackCompt) helper.itemView;

                // The parent author's name lets each reply hide its target when it answers this
                // comment's author. isLast is true only for the final row: with 3 replies at
                // positions 0 to 2, only row 2 may show the more-replies link. With no stored
                // entity, the more flag is false and the total is "0".
                String name = commentEntity != null ? commentEntity.getUser_name() : "";
                compt.setData(item, helper.getAdapterPosition() == mAdapter.getData().size() - 1, commentEntity != null ? commentEntity.isMore() : false, commentEntity == null ? "0" : commentEntity.getComment_back_total(), name);
                compt.setOnCallbcak(new CommentBackCompt.OnCallbcak() {
                    @Override
                    public void onMore() {
                        if (onCallback != null) {
                            // The position is read when the click happens, not when the row was
                            // bound, and header rows are subtracted, so the callback gets an index
                            // into the reply list.
                            onCallback.onMore(helper.getAdapterPosition() - mAdapter.getHeaderLayoutCount());
                        }
                    }

                    @Override
                    public void onCommentsBackLike() {
                        if (onCallback != null) {
                            onCallback.onCommentsBackLike(helper.getAdapterPosition() - mAdapter.getHeaderLayoutCount());
                        }
                    }
                });

                // A plain tap on a reply row reports the reply entity itself, not its position.
                compt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCallback != null) {
                            onCallback.onClick(item);
                        }
                    }
                });

                compt.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onCallback != null) {
                            // The reply's name view is passed as the anchor for whatever the
                            // callback shows.
                            onCallback.onLongClick(item, compt.getView());
                        }
                        // Returns true, so the long press is reported as consumed.
                        return true;
                    }
                });

            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Only when this comment is last and more exist does tvMore show, with commentsNum in its
     * text. An empty or null reply list hides the divider above the replies; the list is passed to
     * the adapter either way, so the previous comment's rows are replaced.
     */
    public void setData(CommentEntity item, boolean isLast, String commentsNum, boolean isMoreComment) {
        if (item == null) {
            return;
        }
        commentEntity = item;
        viewLineBack.setVisibility(!ListUtils.isEmpty(item.getComment_back_list()) ? VISIBLE : GONE);
        mAdapter.setNewData(item.getComment_back_list());

        if (TextUtils.isEmpty(item.getUser_pic())) {
            ivHead.setImageResource(R.mipmap.ic_default_head);
        } else {
            BitmapHelper.bind(ivHead, item.getUser_pic(), R.mipmap.ic_default_head);
        }
        tvName.setText(item.getUser_name());
        tvContent.setText(item.getContent());
        tvTime.setText(TimeUtils.getTimeStr(TimeUtils.stringToLong(item.getCreate_time(), "yyyy-MM-dd HH:mm:ss"), System.currentTimeMillis()));
        tvLike.setCompoundDrawables(item.isLike() ? commentLike : commentUnLike, null, null, null);
        tvLike.setText(item.getGood_num());

        if (isLast && isMoreComment) {
            tvMore.setText(String.format("查看全部%s条评论", commentsNum));
            tvMore.setVisibility(isMoreComment ? View.VISIBLE : View.GONE);
            viewLine.setVisibility(isMoreComment ? View.VISIBLE : View.GONE);
        } else {
            tvMore.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
        }
    }

    public View getView() {
        return tvName;
    }

    /**
     * Updates the icon and count without a rebind, starting from the stored entity's count rather
     * than the view text: "5" with isLike true gives 6, and "0" with isLike false gives -1,
     * clamped to 0. The new count is written back to the entity, so a later setData with the same
     * entity shows it. Does nothing if setData never ran.
     */
    public void updateCommentsLike(boolean isLike) {
        if (commentEntity == null) {
            return;
        }

        tvLike.setCompoundDrawables(isLike ? commentLike : commentUnLike, null, null, null);
        int goodNum = MathUtils.getStringToInt(commentEntity.getGood_num());
        goodNum = isLike ? goodNum + 1 : goodNum - 1;
        goodNum = goodNum < 0 ? 0 : goodNum;
        commentEntity.setGood_num(String.valueOf(goodNum));

        tvLike.setText(String.valueOf(goodNum));
    }

    /**
     * Like and more on the comment itself call the no-argument callbacks; reply rows use the
     * versions that take a position.
     */
    @OnClick({R.id.tv_like, R.id.tv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_like: {
                if (onCallback != null) {
                    onCallback.onCommentsLike();
                }
                break;
            }
            case R.id.tv_more: {
                if (onCallback != null) {
                    onCallback.onMore();
                }
                break;
            }
        }
    }

    private OnCallback onCallback;

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }

    /**
     * onMore() and onCommentsLike() concern this comment; onMore(int) and onCommentsBackLike(int)
     * carry a reply index; onClick and onLongClick carry the reply entity.
     */
    public interface OnCallback {

        void onMore();

        void onCommentsLike();

        void onCommentsBackLike(int position);

        void onMore(int position);

        void onLongClick(CommentEntity item, View view);

        void onClick(CommentEntity item);

    }
}
