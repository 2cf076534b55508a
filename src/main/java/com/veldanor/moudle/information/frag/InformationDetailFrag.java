/*
 * Shows one information item as a header view above its comment list, in a pull-to-refresh list
 * with paging turned off. A refresh sends two requests at once. getInfo fills the header and
 * stores the comment count and more-comments flag that every row is bound with. requestData
 * replaces the whole comment list. Like toggles on comments and replies call the repository and,
 * on success, change the like flag and count on the local item in place. EventBus events from
 * other screens make the same change or start a full refresh, and scrolls and header data are
 * passed on to an optional CommentsCallback.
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
import com.veldanor.moudle.information.view.HeadInfoView;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.even.GoodCommentEvent;
import com.dorberel.base.entity.info.CommentEntity;
import com.dorberel.base.entity.info.InfoEntity;
import com.dorberel.base.event.ReportCommentsEvent;
import com.dorberel.base.frag.BaseRVFragment;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.utils.MathUtils;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.EmptyViewCompt;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InformationDetailFrag extends BaseRVFragment {

    /**
     * Argument key that newInstance stores the item id under and initData reads it back from;
     * InformationDetailNewFrag uses it too.
     */
    public static final String EXTRA_INFOS_ID = "extra_infos_id";
    private HeadInfoView head;
    /**
     * Optional host listener; every use checks it for null, so it can be set late or never.
     */
    private CommentsCallback callback;

    /**
     * initData reads the id from the arguments, so the fragment should be built here;
     * getArguments() is null on an instance made without them.
     */
    public static InformationDetailFrag newInstance(String infos_id) {
        Bundle args = new Bundle();
        args.putString(EXTRA_INFOS_ID, infos_id);
        InformationDetailFrag fragment = new InformationDetailFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    private String infos_id;
    /**
     * Both are filled by getInfo and given to every row; until the info response arrives they stay
     * null and false.
     */
    private String commentNum;
    private boolean isMoreComment;

    @Override
    protected boolean isLoadingMore() {
        // Returning false turns paging off, so onLoadMore is never needed and stays empty.
        return false;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new BaseQuickAdapter<CommentEntity, BaseViewHolder>(R.layout.compt_comment) {
            @Override
            protected void convert(BaseViewHolder helper, final CommentEntity item) {
                CommentCompt compt = (CommentCompt) helper.itemView;
                // Adapter position minus header count is the index in the data list; a row is the
                // last one when that index equals size minus one, e.g. 1 header and 3 comments:
                // position 3 gives index 2, which equals 3 - 1.
                compt.setData(item, helper.getAdapterPosition() - mAdapter.getHeaderLayoutCount() == mAdapter.getData().size() - 1, commentNum, isMoreComment);
                compt.setOnCallback(new CommentCompt.OnCallback() {
                    @Override
                    public void onMore() {
                        startActivity(new Intent(getContext(), AllCommentsActivity.class)
                                .putExtra("extra_infos_id", infos_id)
                        );
                    }

                    @Override
                    public void onCommentsLike() {
                        // The index is computed at click time, and the current isLike is passed so
                        // onCommentLike can choose between unlike and like.
                        onCommentLike(item.isLike(), item.getComment_id(), helper.getAdapterPosition() - mAdapter.getHeaderLayoutCount());
                    }

                    @Override
                    public void onCommentsBackLike(int childPosition) {
                        // childPosition indexes this comment's reply list, for both the reply's
                        // like state and its id.
                        onCommentBackLike(item.getComment_back_list().get(childPosition).isLike(),
                                item.getComment_back_list().get(childPosition).getComment_back_id(),
                                helper.getAdapterPosition() - mAdapter.getHeaderLayoutCount(),
                                childPosition);
                    }

                    @Override
                    public void onMore(int childPosition) {
                        // Opens the reply screen for this comment; childPosition is not used.
                        startActivity(new Intent(getContext(), AllCommentsBackActivity.class)
                                .putExtra("extra_infos_id", infos_id)
                                .putExtra("extra_comment_id", item.getComment_id())
                        );
                    }

                    @Override
                    public void onClick(CommentEntity item) {
                        startActivity(new Intent(getContext(), AllCommentsActivity.class)
                                .putExtra("extra_infos_id", infos_id)
                        );
                    }

                    @Override
                    public void onLongClick(final CommentEntity item, View view) {
                        // Long press on a reply inside the row: the popup reports with type 1 and
                        // the reply id of the item the row passed in, not of the outer comment.
                        ReportPop reportPop = new ReportPop(getActivity());
                        reportPop.setmOnItemClickLinstener(new ReportPop.OnReportClickLinstener() {
                            @Override
                            public void onClick() {
                                // type 1: report a reply
                                startActivity(new Intent(getContext(), ReportInfoActivity.class)
                                        .putExtra("extra_type", 1)
                                        .putExtra("extra_id", item.getComment_back_id())
                                );
                            }


                        });
                        reportPop.showPopupWindow(view);
                    }
                });

                // A tap anywhere on the row opens the same all-comments screen as onMore and
                // onClick.
                compt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                            startActivity(new Intent(getContext(), AllCommentsActivity.class)
                                    .putExtra("extra_infos_id", infos_id)
                            );
                    }
                });

                // Long press on the comment itself reports type 0 with the comment id; returning
                // true consumes the press so the click listener does not also fire.
                compt.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        ReportPop reportPop = new ReportPop(getActivity());
                        reportPop.setmOnItemClickLinstener(new ReportPop.OnReportClickLinstener () {
                            @Override
                            public void onClick() {
                                // type 0: report a comment
                                startActivity(new Intent(getContext(), ReportInfoActivity.class)
                                        .putExtra("extra_type", 0)
                                        .putExtra("extra_id", item.getComment_id())
                                );
                            }


                        });
                        reportPop.showPopupWindow(compt.getView());
                        return true;
                    }
                });
            }


        };
    }

    @Override
    protected void initData() {
        // The id is read first because every request started by autoRefresh uses it.
        infos_id = getArguments().getString(EXTRA_INFOS_ID);

        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.sc_262730));

        // initView creates head, which getInfo's success handler writes to, so it must run before
        // autoRefresh sends requests.
        initView();

        autoRefresh();
        //注册某事件
        registerEventBus();
    }

    private void initView() {

        head = new HeadInfoView(_mActivity);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to content.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
        head.setLayoutParams(layoutParams);
        mAdapter.setHeaderView(head);
        // Keeps the header shown together with the empty view, so the item detail still shows when
        // there are no comments.
        mAdapter.setHeaderAndEmpty(true);

        // Empty view with the message "No comments yet~", shown below the header when the list has
        // no data.
        EmptyViewCompt compt = new EmptyViewCompt(getContext())
                .setEmptyIcon(R.mipmap.ic_empty_match)
                .setEmptyContent("暂时还没有评论~")
                .showHeightWarp()
                .setBackgroundColor();
        mAdapter.setEmptyView(compt);

        // Passes every scroll of the list on to the host callback, when one is set.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(callback != null)
                    callback.onScrolled(recyclerView, dx, dy);
            }
        });

        // Header events are reported as a scroll with a null RecyclerView, dx 0 and dy 1, so a
        // callback must handle a null view.
        head.setOnCallback(new HeadInfoView.OnCallback() {
            @Override
            public void onCallback() {
                if(callback != null)
                    callback.onScrolled(null, 0, 1);
            }
        });
    }

    @Override
    protected void onLoadMore() {
    }

    @Override
    protected void onPullToRefresh() {

        // Resets the page. The two requests run at the same time, and each calls refreshComplete
        // when it finishes or fails.
        mPage = DEFAULT_PAGE_START;

        getInfo();

        requestData();
    }

    /**
     * Public hook that reloads both the item info and the comment list.
     */
    public void commentsSuccess() {
        onPullToRefresh();
    }

    /**
     * Position 1 is the first comment, because the header sits at position 0. It does nothing when
     * there are no comments.
     */
    public void scrollFirst(){
        if(mAdapter.getData().size() > 0) {
            mLayoutManager.scrollToPositionWithOffset(1, 0);
            mLayoutManager.setStackFromEnd(true);
        }
    }
    /**
     * Loads the item itself; the result goes to the header, the row-binding fields and the host
     * callback.
     */
    private void getInfo() {
        ZMRepo.getInstance().getInformationRepo().getInfo(infos_id)
                .subscribe(new RxSubscribe<InfoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(InfoEntity entity) {
                        // head gets the entity even when it is null. The count and flag change
                        // only when a detail is present, and notifyDataSetChanged then rebinds the
                        // rows so they pick up the new values.
                        head.setData(entity);
                        if(entity != null && entity.getDetail() != null) {
                            commentNum = entity.getDetail().getComment_num();
                            isMoreComment = entity.getDetail().isMoreComment();
                            mAdapter.notifyDataSetChanged();
                        }

                        // The host receives every response, including a null one.
                        if(callback != null)
                            callback.setHead(entity);
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        CmToast.show(getContext(), retMsg);
                        // Refresh also ends on error, so the pull indicator does not stay visible.
                        mPtrLayout.refreshComplete();
                    }

                    @Override
                    protected void _onComplete() {
                        mPtrLayout.refreshComplete();
                    }
                });
    }

    private void requestData() {
        ZMRepo.getInstance().getInformationRepo().getInfosCommentList(infos_id)
                .subscribe(new RxSubscribe<ListEntity<CommentEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<CommentEntity> entity) {
                        // A null response keeps the current list as it is.
                        if (null == entity) {
                            return;
                        }

                        // Replaces the whole list; because paging is off, this is the full set of
                        // comments.
                        mAdapter.setNewData(entity.getData());
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        CmToast.show(getContext(), retMsg);
                        mPtrLayout.refreshComplete();
                    }

                    @Override
                    protected void _onComplete() {
                        // Tells the adapter there are no more pages to load.
                        mAdapter.loadMoreEnd();
                        mPtrLayout.refreshComplete();
                    }
                });
    }

    /**
     * position is a data index, with the header already subtracted. Nothing happens when the user
     * is not logged in; isLike true sends an unlike, false sends a like.
     */
    public void onCommentLike(boolean isLike, final String comment_id, final int position) {
        if (UserMgrImpl.getInstance().isLogin()) {
            if(isLike) delGoodInfo(comment_id, position);
            else goodInfo(comment_id, position);
        }
    }

    private void goodInfo(String comment_id, final int position) {
        ZMRepo.getInstance().getInformationRepo().goodComment(comment_id)
                .subscribe(new RxSubscribe<ResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ResultEntity entity) {
                        CmToast.show(getContext(), "点赞成功");
                        // Changes the local item instead of reloading: good_id becomes "1" and the
                        // count goes up by one, e.g. "5" becomes "6".
                        CommentEntity commentEntity = (CommentEntity) mAdapter.getData().get(position);
                        commentEntity.setGood_id("1");
                        commentEntity.setGood_num(String.valueOf(MathUtils.getStringToInt(commentEntity.getGood_num()) + 1));
                        mAdapter.notifyDataSetChanged();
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
     * Reverse of goodInfo: on success good_id becomes "0" and the count goes down by one, e.g. "6"
     * becomes "5".
     */
    private void delGoodInfo(String comment_id, final int position) {
        ZMRepo.getInstance().getInformationRepo().delGoodComment(comment_id)
                .subscribe(new RxSubscribe<ResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ResultEntity entity) {
                        CmToast.show(getContext(), "取消点赞成功");
                        CommentEntity commentEntity = (CommentEntity) mAdapter.getData().get(position);
                        commentEntity.setGood_id("0");
                        commentEntity.setGood_num(String.valueOf(MathUtils.getStringToInt(commentEntity.getGood_num()) - 1));
                        mAdapter.notifyDataSetChanged();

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
     * Same login check and like or unlike choice as onCommentLike, but for a reply at
     * childPosition inside the comment at position.
     */
    public void onCommentBackLike(boolean isLike, final String comment_back_id, final int position, final int childPosition) {
        if (UserMgrImpl.getInstance().isLogin()) {
            if(isLike) delGoodCommentBack(comment_back_id, position, childPosition);
            else goodCommentBack(comment_back_id, position, childPosition);
        }
    }

    private void goodCommentBack(String comment_back_id, final int position, final int childPosition) {
        ZMRepo.getInstance().getInformationRepo().goodCommentBack(comment_back_id)
                .subscribe(new RxSubscribe<ResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ResultEntity entity) {
                        CmToast.show(getContext(), "点赞成功");
                        // The reply is found by comment index, then by its index in that comment's
                        // reply list, both captured at click time.
                        CommentEntity commentEntity = ((CommentEntity) mAdapter.getData().get(position)).getComment_back_list().get(childPosition);
                        commentEntity.setGood_id("1");
                        commentEntity.setGood_num(String.valueOf(MathUtils.getStringToInt(commentEntity.getGood_num()) + 1));
                        mAdapter.notifyDataSetChanged();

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
     * On success sets the reply's good_id to "0" and lowers its count by one.
     */
    private void delGoodCommentBack(String comment_back_id, final int position, final int childPosition) {
        ZMRepo.getInstance().getInformationRepo().delGoodCommentBack(comment_back_id)
                .subscribe(new RxSubscribe<ResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ResultEntity entity) {
                        CmToast.show(getContext(), "取消点赞成功");
                        CommentEntity commentEntity = ((CommentEntity) mAdapter.getData().get(position)).getComment_back_list().get(childPosition);
                        commentEntity.setGood_id("0");
                        commentEntity.setGood_num(String.valueOf(MathUtils.getStringToInt(commentEntity.getGood_num()) - 1));
                        mAdapter.notifyDataSetChanged();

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

    /***
     * 事件总线接收
     * @param entity
     */
    @Subscribe
    public void onSubscribe(GoodCommentEvent entity) {
        // Ignores events without an id. isComment decides whether the id is matched against
        // top-level comment ids or against reply ids.
        if(entity == null || TextUtils.isEmpty(entity.getId())) return;
        if(entity.isComment()) {
            for(int i = 0; i < mAdapter.getData().size(); i++) {
                CommentEntity commentEntity = (CommentEntity) mAdapter.getData().get(i);
                // Only the first match is updated, then the method returns; a like adds one to the
                // count and an unlike takes one away.
                if(entity.getId().equals(commentEntity.getComment_id())) {
                    commentEntity.setGood_id(entity.isLike() ? "1" : "0");
                    int goodNum = MathUtils.getStringToInt(commentEntity.getGood_num());
                    commentEntity.setGood_num(String.valueOf(entity.isLike() ? (goodNum + 1) : (goodNum - 1)));
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }else {
            for(int i = 0; i < mAdapter.getData().size(); i++) {
                CommentEntity commentEntity = (CommentEntity) mAdapter.getData().get(i);
                // Comments with an empty reply list are skipped before their replies are searched.
                if(!ListUtils.isEmpty(commentEntity.getComment_back_list())) {
                    for (int j = 0; j < commentEntity.getComment_back_list().size(); j++) {
                        CommentEntity commentBackEntity = commentEntity.getComment_back_list().get(j);
                        // Matches on comment_back_id; the first matching reply in any comment is
                        // updated, then the search stops.
                        if(entity.getId().equals(commentBackEntity.getComment_back_id())) {
                            commentBackEntity.setGood_id(entity.isLike() ? "1" : "0");
                            int goodNum = MathUtils.getStringToInt(commentBackEntity.getGood_num());
                            commentBackEntity.setGood_num(String.valueOf(entity.isLike() ? (goodNum + 1) : (goodNum - 1)));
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
        if(entity == null || TextUtils.isEmpty(entity.getId())) return;
        // A report event with an id reloads the item and all comments.
        autoRefresh();
    }

    @Override
    public void onDestroy() {
        // Unregisters only if registered, so a destroy that happens before initData does not fail.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Can be set before or after the fragment loads, because every use checks it for null.
     */
    public void setCallback(CommentsCallback callback) {
        this.callback = callback;
    }

    /**
     * Host hooks: onScrolled receives real scrolls and the header's synthetic one; setHead
     * receives each info response.
     */
    public interface CommentsCallback {
        void onScrolled(RecyclerView recyclerView, int dx, int dy);

        void setHead(InfoEntity entity);
    }
}
