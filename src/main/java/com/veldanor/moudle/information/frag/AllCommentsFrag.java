/*
 * Shows one paged list of comments for an item whose id arrives in the fragment arguments, and
 * lets the user like, unlike, reply to or report comments and their nested replies. initData reads
 * the id, forwards scroll events to the host, starts a refresh and registers for events. A
 * pull-to-refresh fetches the header data, which goes to the host through
 * CommentsCallback.setHead, and reloads page one of the list; load-more fetches the next page.
 * Like and unlike requests do not edit rows directly: on success they post a GoodCommentEvent, and
 * onSubscribe applies the change to the matching row. The host must call setCallback to receive
 * header data, reply requests and scroll events; until then, those are dropped.
 */
package com.veldanor.moudle.information.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.dialog.ReportPop;
import com.veldanor.moudle.information.act.AllCommentsActivity;
import com.veldanor.moudle.information.act.AllCommentsBackActivity;
import com.veldanor.moudle.information.act.ReportInfoActivity;
import com.veldanor.moudle.information.view.CommentCompt;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.even.GoodCommentEvent;
import com.dorberel.base.entity.info.AllCommentsEntity;
import com.dorberel.base.entity.info.CommentEntity;
import com.dorberel.base.event.ReportCommentsEvent;
import com.dorberel.base.frag.BaseRVFragment;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.utils.MathUtils;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.EmptyViewCompt;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 单个全部评论fragment
 */

public class AllCommentsFrag extends BaseRVFragment {
    /**
     * Bundle key for the item id, also reused as the extra name when opening the full-comment and
     * reply-list activities.
     */
    public static final String EXTRA_INFOS_ID = "extra_infos_id";

    /**
     * Set from the arguments in initData and sent with every list, header and navigation request,
     * so it must be read before any of them run.
     */
    private String infos_id;
    /**
     * Optional host listener; every use is null-checked, so events are silently dropped while it
     * is unset.
     */
    private CommentsCallback callback;

    /**
     * Creating the fragment through this factory keeps the id in the arguments Bundle, where
     * initData reads it.
     */
    public static AllCommentsFrag newInstance(String infos_id) {
        Bundle args = new Bundle();
        args.putString(EXTRA_INFOS_ID, infos_id);
        AllCommentsFrag fragment = new AllCommentsFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Each row is inflated from R.layout.compt_comment, and its root view is cast to
        // CommentCompt, so that layout's root must be a CommentCompt.
        return new BaseQuickAdapter<CommentEntity, BaseViewHolder>(R.layout.compt_comment) {
            @Override
            protected void convert(final BaseViewHolder helper, final CommentEntity item) {
                final CommentCompt compt = (CommentCompt) helper.itemView;
                // The second argument is true only for the last data row, with header rows
                // subtracted first: with one header and five comments, the row at adapter position
                // 5 gives 5 - 1 = 4, which equals 5 - 1, so it is flagged last.
                compt.setData(
                        item,
                        helper.getAdapterPosition() - mAdapter.getHeaderLayoutCount() == mAdapter.getData().size() - 1,
                        "0", false);
                compt.setOnCallback(new CommentCompt.OnCallback() {
                    @Override
                    public void onMore() {
                        startActivity(new Intent(getContext(), AllCommentsActivity.class).putExtra(EXTRA_INFOS_ID, infos_id));
                    }

                    @Override
                    public void onCommentsLike() {
                        // Passes the row's current like state and its index in the data list
                        // (adapter position minus headers), which goodInfo and delGoodInfo later
                        // use to look the comment up again.
                        onCommentLike(item.isLike(), item.getComment_id(), helper.getAdapterPosition() - mAdapter.getHeaderLayoutCount());
                    }

                    @Override
                    public void onCommentsBackLike(int childPosition) {
                        // Same as the comment-level like, but also passes the reply's index inside
                        // this comment's reply list, so both indexes are needed to find the reply
                        // afterwards.
                        onCommentBackLike(
                                item.getComment_back_list().get(childPosition).isLike(), item.getComment_back_list().get(childPosition).getComment_back_id(),
                                helper.getAdapterPosition() - mAdapter.getHeaderLayoutCount(), childPosition);
                    }

                    @Override
                    public void onMore(int childPosition) {
                        // Opens the reply list for this comment, keyed by the item id and this
                        // comment's id.
                        startActivity(new Intent(getContext(), AllCommentsBackActivity.class).putExtra(EXTRA_INFOS_ID, infos_id).putExtra("extra_comment_id", item.getComment_id()));
                    }

                    @Override
                    public void onClick(CommentEntity item) {
                        if (callback != null) {
                            // Type 2 tells the host that a tap came from the CommentCompt callback
                            // with the entity it supplies, as opposed to type 1 for a tap on the
                            // whole row below.
                            callback.reply(2, item);
                        }
                    }

                    @Override
                    public void onLongClick(final CommentEntity item, View view) {
                        // Long-press on a reply: reporting uses type 1 and the reply's
                        // comment_back_id, unlike the whole-row long-press, which reports type 0
                        // with comment_id.
                        ReportPop reportPop = new ReportPop(getActivity());
                        reportPop.setmOnItemClickLinstener(new ReportPop.OnReportClickLinstener() {
                            @Override
                            public void onClick() {
                                startActivity(new Intent(getContext(), ReportInfoActivity.class)
                                        .putExtra("extra_type", 1)
                                        .putExtra("extra_id", item.getComment_back_id()));
                            }
                        });
                        reportPop.showPopupWindow(view);
                    }
                });
                compt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            // Type 1: the whole comment row was tapped.
                            callback.reply(1, item);
                        }
                    }
                });
                compt.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ReportPop reportPop = new ReportPop(getActivity());
                        reportPop.setmOnItemClickLinstener(new ReportPop.OnReportClickLinstener() {
                            @Override
                            public void onClick() {
                                startActivity(new Intent(getContext(), ReportInfoActivity.class)
                                        .putExtra("extra_type", 0)
                                        .putExtra("extra_id", item.getComment_id()));
                            }
                        });
                        reportPop.showPopupWindow(compt.getView());
                        // Returning true consumes the long-press, so the row's click listener does
                        // not also fire a reply.
                        return true;
                    }
                });
            }
        };
    }

    @Override
    protected void initData() {
        // Read before autoRefresh so the first request already carries the item id.
        infos_id = getArguments().getString(EXTRA_INFOS_ID);

        initView();
        autoRefresh();
        registerEventBus();
    }

    private void initView() {
        // Forwards every scroll to the host, so that it can react to list scrolling.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (callback != null) {
                    callback.onScrolled(recyclerView, dx, dy);
                }
            }
        });
    }

    /**
     * 加载更多
     */
    @Override
    protected void onLoadMore() {
        // Advances the page before requesting, so the result is added to the list as the next page
        // through loadMoreSuccess.
        ++mPage;
        requestData();
    }

    /**
     * 下拉刷新
     */
    @Override
    protected void onPullToRefresh() {
        // A refresh resets paging and also reloads the header data, unlike commentsSuccess, which
        // only reloads the list.
        mPage = DEFAULT_PAGE_START;

        getInfo();
        requestData();
    }

    /**
     * Reloads page one of the list without fetching header data again, for use after a comment has
     * been posted.
     */
    public void commentsSuccess() {
        mPage = DEFAULT_PAGE_START;

        requestData();
    }

    /**
     * Does nothing on an empty list; otherwise jumps to adapter position 1 with zero offset and
     * switches the layout manager to stack from the end.
     */
    public void scrollFirst() {
        if (mAdapter.getData().size() > 0) {
            mLayoutManager.scrollToPositionWithOffset(1, 0);
            mLayoutManager.setStackFromEnd(true);
        }
    }

    /**
     * Fetches the header data with getScoreCommentList and hands it to the host; failures only
     * show the server message.
     */
    private void getInfo() {
        ZMRepo.getInstance().getInformationRepo().getScoreCommentList(infos_id).subscribe(new RxSubscribe<AllCommentsEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the disposable lets the base fragment track the request along with
                // its other subscriptions.
                addSubscription(d);
            }

            @Override
            protected void _onNext(AllCommentsEntity entity) {
                if (callback != null) {
                    callback.setHead(entity);
                }
            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                CmToast.show(getContext(), retMsg);
            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    private void requestData() {
        // Requests page mPage with DEFAULT_PAGE_SIZE rows for this item.
        ZMRepo.getInstance().getInformationRepo().getCommentList(infos_id, mPage, DEFAULT_PAGE_SIZE).subscribe(new RxSubscribe<AllCommentsEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(AllCommentsEntity entity) {
                // A null response is ignored, which leaves the list and load-more state unchanged.
                if (entity == null) {
                    return;
                }

                loadMoreSuccess(entity.getList());

                mAdapter.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                // Marks the load-more attempt as failed before showing the error text.
                loadMoreFail();

                CmToast.show(getContext(), retMsg);
            }

            @Override
            protected void _onComplete() {
                // The empty view is built only once, on the first completed request, and reused
                // afterwards.
                if (mAdapter.getEmptyView() == null) {
                    EmptyViewCompt compt = new EmptyViewCompt(getContext())
                            .setEmptyIcon(R.mipmap.ic_empty_match)
                            .setEmptyContent("暂时还没有评论~")
                            .showHeightWarp()
                            .setBackgroundColor();
                    mAdapter.setEmptyView(compt);
                }
            }
        });
    }

    /**
     * 点赞
     * @param isLike
     * @param comment_id
     * @param position
     */
    public void onCommentLike(boolean isLike, String comment_id, int position) {
        // Without a login, the tap is ignored and no request is sent. A liked comment is unliked,
        // and any other comment is liked.
        if (UserMgrImpl.getInstance().isLogin()) {
            if (isLike) {
                delGoodInfo(comment_id, position);
            } else {
                goodInfo(comment_id, position);
            }
        }
    }

    private void goodInfo(String comment_id, final int position) {
        ZMRepo.getInstance().getInformationRepo().goodComment(comment_id).subscribe(new RxSubscribe<ResultEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(ResultEntity entity) {
                CmToast.show(getContext(), "点赞成功");
                // Looks the comment up by the index captured at tap time, and then posts a
                // comment-level like event rather than changing the row here;
                // onSubscribe(GoodCommentEvent) applies the flag and count change.
                CommentEntity commentEntity = (CommentEntity) mAdapter.getData().get(position);
                EventBus.getDefault().post(new GoodCommentEvent(true, commentEntity.getComment_id(), true));
            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                CmToast.show(getContext(), retMsg);
            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    private void delGoodInfo(String comment_id, final int position) {
        ZMRepo.getInstance().getInformationRepo().delGoodComment(comment_id).subscribe(new RxSubscribe<ResultEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(ResultEntity entity) {
                CmToast.show(getContext(), "取消点赞成功");
                // Mirror of goodInfo: the event's last flag is false, so onSubscribe sets good_id
                // to "0" and lowers the count by one.
                CommentEntity commentEntity = (CommentEntity) mAdapter.getData().get(position);
                EventBus.getDefault().post(new GoodCommentEvent(true, commentEntity.getComment_id(), false));
            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                CmToast.show(getContext(), retMsg);
            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    /**
     * Same login guard and like/unlike choice as onCommentLike, applied to a reply identified by
     * its comment_back_id.
     */
    public void onCommentBackLike(boolean isLike, String comment_back_id, final int position, final int childPosition) {
        if (UserMgrImpl.getInstance().isLogin()) {
            if (isLike) {
                delGoodCommentBack(comment_back_id, position, childPosition);
            } else {
                goodCommentBack(comment_back_id, position, childPosition);
            }
        }
    }

    private void goodCommentBack(String comment_back_id, final int position, final int childPosition) {
        ZMRepo.getInstance().getInformationRepo().goodCommentBack(comment_back_id).subscribe(new RxSubscribe<ResultEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(ResultEntity entity) {
                CmToast.show(getContext(), "点赞成功");
                CommentEntity commentEntity = (CommentEntity) mAdapter.getData().get(position);
                // The reply is found through two indexes: the parent row's data index, then the
                // reply's index inside that row's reply list.
                CommentEntity childEntity = commentEntity.getComment_back_list().get(childPosition);
                // The first flag is false here, which sends the event to the reply branch of
                // onSubscribe instead of the comment branch.
                EventBus.getDefault().post(new GoodCommentEvent(false, childEntity.getComment_back_id(), true));
            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                CmToast.show(getContext(), retMsg);
            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    private void delGoodCommentBack(String comment_back_id, final int position, final int childPosition) {
        ZMRepo.getInstance().getInformationRepo().delGoodCommentBack(comment_back_id).subscribe(new RxSubscribe<ResultEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(ResultEntity entity) {
                CmToast.show(getContext(), "取消点赞成功");
                CommentEntity commentEntity = (CommentEntity) mAdapter.getData().get(position);
                CommentEntity childEntity = commentEntity.getComment_back_list().get(childPosition);
                // Posts an unlike event for the reply, which onSubscribe applies by searching the
                // reply lists.
                EventBus.getDefault().post(new GoodCommentEvent(false, childEntity.getComment_back_id(), false));
            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                CmToast.show(getContext(), retMsg);
            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    /**
     * Applies like changes posted by this or any other registered screen. Events with a null
     * entity or an empty id are ignored.
     */
    @Subscribe
    public void onSubscribe(GoodCommentEvent entity) {
        if (entity == null || TextUtils.isEmpty(entity.getId())) {
            return;
        }
        // Comment events scan only top-level comments by comment_id, and reply events scan every
        // reply list by comment_back_id. Only the first match is updated, and an unknown id
        // changes nothing.
        if (entity.isComment()) {
            for (int i = 0; i < mAdapter.getData().size() ; i++) {
                final CommentEntity commentEntity = (CommentEntity) mAdapter.getData().get(i);
                if (entity.getId().equals(commentEntity.getComment_id())) {
                    // good_id holds "1" for liked and "0" for not liked, and the count moves by
                    // one to match: a liked event on good_num "12" stores "13", and an unliked one
                    // stores "11".
                    commentEntity.setGood_id(entity.isLike()?"1":"0");
                    int goodNum = MathUtils.getStringToInt(commentEntity.getGood_num());
                    commentEntity.setGood_num(String.valueOf(entity.isLike() ? goodNum + 1 : goodNum - 1));
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }
        } else {
            for (int i = 0; i < mAdapter.getData().size() ; i++) {
                final CommentEntity commentEntity = (CommentEntity) mAdapter.getData().get(i);
                // Comments without replies are skipped, so a missing or empty reply list is never
                // indexed.
                if (!ListUtils.isEmpty(commentEntity.getComment_back_list())) {
                    for (int j = 0; j < commentEntity.getComment_back_list().size(); j++) {
                        CommentEntity commentBackEntity = commentEntity.getComment_back_list().get(j);
                        if (entity.getId().equals(commentBackEntity.getComment_back_id())) {
                            commentBackEntity.setGood_id(entity.isLike()?"1":"0");
                            int goodNum = MathUtils.getStringToInt(commentBackEntity.getGood_num());
                            commentBackEntity.setGood_num(String.valueOf(entity.isLike() ? goodNum + 1 : goodNum - 1));
                            mAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
        }
    }

    @Subscribe
    public void onSubscribe(ReportCommentsEvent entity) {
        // A report event with a non-empty id reloads the list through autoRefresh; the id itself
        // is not used to find a row.
        if (entity == null || TextUtils.isEmpty(entity.getId())) {
            return;
        }

        autoRefresh();
    }

    @Override
    public void onDestroy() {
        // The guard means unregister is called only for a registered subscriber, even if this
        // fragment was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public void setCallback(CommentsCallback callback) {
        this.callback = callback;
    }

    /**
     * Implemented by the host to receive header data, reply requests (type 1 for a whole-row tap,
     * 2 for a tap reported by CommentCompt) and the list's scroll events.
     */
    public interface CommentsCallback {
        void setHead(AllCommentsEntity entity);
        void reply(int type, CommentEntity item);
        void onScrolled(RecyclerView recyclerView, int dx, int dy);
    }
}
