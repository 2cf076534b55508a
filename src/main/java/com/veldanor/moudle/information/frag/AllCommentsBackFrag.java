/*
 * Shows one comment in a header view with a paged list of its replies below it. initData reads the
 * info and comment ids from the arguments, installs the header, calls autoRefresh and registers
 * for EventBus events. onPullToRefresh resets the page and runs two independent requests: getInfo
 * fills the header and the shared name and isCommentLike fields, and requestData loads one page of
 * replies. Like toggles for the comment and for each reply check login, call the server, update
 * local state only on success and then post a GoodCommentEvent. The host screen gets header data,
 * reply clicks and scroll deltas through an optional CommentsCallback.
 */
package com.veldanor.moudle.information.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.dialog.ReportPop;
import com.veldanor.moudle.information.act.AllCommentsBackActivity;
import com.veldanor.moudle.information.act.ReportInfoActivity;
import com.veldanor.moudle.information.view.CommentBackCompt;
import com.veldanor.moudle.information.view.CommentCompt;
import com.veldanor.moudle.information.view.HeadAllCommentsBackView;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.even.GoodCommentEvent;
import com.dorberel.base.entity.info.AllCommentsEntity;
import com.dorberel.base.entity.info.CommentEntity;
import com.dorberel.base.entity.info.CommentsDetailEntity;
import com.dorberel.base.event.ReportCommentsEvent;
import com.dorberel.base.frag.BaseRVFragment;
import com.dorberel.base.utils.MathUtils;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.EmptyViewCompt;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 全部评论回复列表
 */
public class AllCommentsBackFrag extends BaseRVFragment {

  /**
   * Argument keys read in initView; onMore reuses them as Intent extras to open another reply
   * screen.
   */
  public static final String EXTRA_INFOS_ID = "extra_infos_id";
  public static final String EXTRA_COMMENT_ID = "extra_comment_id";

  private HeadAllCommentsBackView head;

  private String infos_id;
  private String comment_id;
  /**
   * Starts as an empty string so rows bound before getInfo returns still receive a non-null name;
   * each reply row receives it through setData.
   */
  private String name = "";
  /**
   * Local copy of whether the current user liked the parent comment. getInfo sets it, and the like
   * and unlike successes flip it; onCommentLike reads it to choose which request to send.
   */
  private boolean isCommentLike;

  /**
   * Packs both ids into the arguments bundle, which initView reads back, so build instances
   * through this factory.
   */
  public static AllCommentsBackFrag newInstance(String infos_id, String comment_id) {
    Bundle args = new Bundle();
    args.putString(EXTRA_INFOS_ID, infos_id);
    args.putString(EXTRA_COMMENT_ID, comment_id);
    AllCommentsBackFrag fragment = new AllCommentsBackFrag();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected String getTitle() {
    return null;
  }

  @Override
  protected BaseQuickAdapter getAdapter() {
    // Each row view is cast to CommentBackCompt, so the row layout's root must be that view type.
    return new BaseQuickAdapter<CommentEntity, BaseViewHolder>(R.layout.compt_comment_back) {
      @Override
      protected void convert(BaseViewHolder helper, CommentEntity item) {
        CommentBackCompt compt = (CommentBackCompt) helper.itemView;
        // Adapter position minus the header count gives the data index. With one header and 5
        // replies, the row at adapter position 5 has index 4, which equals size minus 1, so only
        // that row is flagged as last.
        compt.setData(item, helper.getAdapterPosition() - mAdapter.getHeaderLayoutCount() == mAdapter.getData().size() - 1, false, "0", name);
        compt.setOnCallbcak(new CommentBackCompt.OnCallbcak() {
          @Override
          public void onCommentsBackLike() {
            // The index is computed when the tap happens, not when the row was bound.
            // goodCommentBack and delGoodCommentBack use it to look the entity up in
            // mAdapter.getData().
            onCommentBackLike(item.isLike(), item.getComment_back_id(), helper.getAdapterPosition() - mAdapter.getHeaderLayoutCount());
          }

          @Override
          public void onMore() {
            startActivity(new Intent(getContext(), AllCommentsBackActivity.class)
                    .putExtra(AllCommentsBackFrag.EXTRA_INFOS_ID, infos_id)
                    .putExtra(AllCommentsBackFrag.EXTRA_COMMENT_ID, item.getComment_id()));
          }
        });
        compt.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (callback != null) {
              callback.onCommentsBack(item.getComment_back_id());
            }
          }
        });
        compt.setOnLongClickListener(new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View v) {
            // Long press offers a report of this reply with type 1 and the reply id. Returning
            // true consumes the long click, so the row's normal click does not also fire.
            ReportPop reportPop = new ReportPop(getActivity());
            reportPop.setmOnItemClickLinstener(new ReportPop.OnReportClickLinstener() {
              @Override
              public void onClick() {
                // 举报该回复
                startActivity(new Intent(getContext(), ReportInfoActivity.class).putExtra("extra_type", 1).putExtra("extra_id", item.getComment_back_id()));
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
    // initView must run first because it sets comment_id and the header, and both requests
    // triggered by the refresh use them.
    initView();
    autoRefresh();
    registerEventBus();
  }

  private void initView() {
    // Assumes the arguments bundle exists, which holds when the fragment comes from newInstance.
    infos_id = getArguments().getString(EXTRA_INFOS_ID);
    comment_id = getArguments().getString(EXTRA_COMMENT_ID);

    head = new HeadAllCommentsBackView(_mActivity);
    RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    head.setLayoutParams(layoutParams);
    mAdapter.setHeaderView(head);
    // Keeps the header visible even when the empty view is shown for a comment with no replies.
    mAdapter.setHeaderAndEmpty(true);
    // Of these header callbacks only the comment like is acted on; the other callbacks do nothing
    // here.
    head.setOnCallback(new CommentCompt.OnCallback() {
      @Override
      public void onMore() {
      }

      @Override
      public void onCommentsLike() {
        onCommentLike();
      }

      @Override
      public void onCommentsBackLike(int childPosition) {
      }

      @Override
      public void onMore(int childPosition) {
      }

      @Override
      public void onClick(CommentEntity item) {
      }

      @Override
      public void onLongClick(CommentEntity item, View view) {

      }
    });

    head.getViewComment().setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        ReportPop reportPop = new ReportPop(getActivity());
        reportPop.setmOnItemClickLinstener(new ReportPop.OnReportClickLinstener() {
          @Override
          public void onClick() {
            // Reports the parent comment itself, using type 0 and comment_id, unlike the reply
            // rows which use type 1.
            getContext().startActivity(new Intent(getContext(), ReportInfoActivity.class).putExtra("extra_type", 0).putExtra("extra_id", comment_id));
          }
        });
        reportPop.showPopupWindow(head.getViewComment().getView());
        return false;
      }
    });

    // Passes every scroll delta to the host, if one is set, so it can react to list movement.
    mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if(callback != null) {
          callback.onScrolled(recyclerView, dx, dy);
        }
      }
    });
  }

  @Override
  protected void onLoadMore() {
    // Load-more only advances the page and fetches replies; the comment detail is not fetched
    // again.
    mPage++;
    requestData();
  }

  @Override
  protected void onPullToRefresh() {
    // Resetting to the first page must happen before requestData reads mPage. getInfo and
    // requestData run independently, so their responses can arrive in either order.
    mPage = DEFAULT_PAGE_START;
    getInfo();
    requestData();
  }

  public void commentsSuccess() {
    autoRefresh();
  }

  /**
   * Only acts when there is at least one reply. Adapter position 1 is the first reply after the
   * header, scrolled to the top with offset 0.
   */
  public void scrollFirst() {
    if (mAdapter.getData().size() > 0) {
      mLayoutManager.scrollToPositionWithOffset(1, 0);
      mLayoutManager.setStackFromEnd(true);
    }
  }

  // 获取评论详情
  private void getInfo() {
    ZMRepo.getInstance().getInformationRepo().getComment(comment_id)
            .subscribe(new RxSubscribe<CommentsDetailEntity>() {
              @Override
              public void onSubscribe(Disposable d) {
                addSubscription(d);
              }

              @Override
              protected void _onNext(CommentsDetailEntity entity) {
                // A missing detail leaves name and isCommentLike unchanged, but the header and
                // callback still receive the entity.
                if (entity == null) return;
                if (entity.getDetail() != null) {
                  name = entity.getDetail().getUser_name();
                  isCommentLike = entity.getDetail().isLike();
                  // Redraws every row because name is passed into each reply row.
                  mAdapter.notifyDataSetChanged();
                }
                if (callback != null) callback.setHead(entity);
                head.setData(entity);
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

  // 回复列表
  private void requestData() {
    ZMRepo.getInstance().getInformationRepo().getCommentBackList(comment_id, mPage, DEFAULT_PAGE_SIZE)
            .subscribe(new RxSubscribe<AllCommentsEntity>() {
              @Override
              public void onSubscribe(Disposable d) {
                addSubscription(d);
              }

              @Override
              protected void _onNext(AllCommentsEntity entity) {
                if (entity == null) return;
                if (head != null) {
                  // The header shows the server's total reply count, not the number of rows loaded
                  // so far.
                  head.setTvCommentsBackNum(entity.getTotal());
                }
                // Page merging and the end-of-list state are handled by the base class's
                // loadMoreSuccess.
                loadMoreSuccess(entity.getList());
                mAdapter.notifyDataSetChanged();
              }

              @Override
              protected void _onError(String retCode, String retMsg) {
                loadMoreFail();
                CmToast.show(getContext(), retMsg);
              }

              @Override
              protected void _onComplete() {
                // The empty view is built only once, on the first completed request, and reused
                // after that.
                if (mAdapter.getEmptyView() == null) {
                  EmptyViewCompt compt = new EmptyViewCompt(getContext()).setEmptyIcon(R.mipmap.ic_empty_match)
                          .setEmptyContent("暂时还没有回复~").showHeightWarp().setBackgroundColor();
                  mAdapter.setEmptyView(compt);
                }
              }
            });
  }

  /*
      点赞
       */
  public void onCommentLike() {
    // When the user is not logged in, the tap is silently ignored.
    if (UserMgrImpl.getInstance().isLogin()) {
      if (isCommentLike) {
        delGoodInfo();
      } else {
        goodInfo();
      }
    }
  }

  // 点赞
  private void goodInfo() {
    ZMRepo.getInstance().getInformationRepo().goodComment(comment_id)
            .subscribe(new RxSubscribe<ResultEntity>() {
              @Override
              public void onSubscribe(Disposable d) {
                addSubscription(d);
              }

              @Override
              protected void _onNext(ResultEntity entity) {
                CmToast.show(getContext(), "点赞成功");
                // The flag and header change only after the server confirms, so a failed request
                // leaves them as they were.
                isCommentLike = true;
                head.updateCommentLike(isCommentLike);
                // The first argument is true for the parent comment here and false in the reply
                // handlers, so listeners can tell the two kinds of like apart.
                EventBus.getDefault().post(new GoodCommentEvent(true, comment_id, isCommentLike));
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

  // 取消点赞
  private void delGoodInfo() {
    ZMRepo.getInstance().getInformationRepo().delGoodComment(comment_id)
            .subscribe(new RxSubscribe<ResultEntity>() {
              @Override
              public void onSubscribe(Disposable d) {
                addSubscription(d);
              }

              @Override
              protected void _onNext(ResultEntity entity) {
                CmToast.show(getContext(), "取消点赞成功");
                isCommentLike = false;
                head.updateCommentLike(isCommentLike);
                EventBus.getDefault().post(new GoodCommentEvent(true, comment_id, isCommentLike));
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

  /*
      点赞
       */
  public void onCommentBackLike(boolean isLike, String comment_back_id, int position) {
    // isLike comes from the row's entity as it was when the row was bound, and it decides between
    // the like and unlike requests.
    if (UserMgrImpl.getInstance().isLogin()) {
      if (isLike) {
        delGoodCommentBack(comment_back_id, position);
      } else {
        goodCommentBack(comment_back_id, position);
      }
    }
  }

  // 点赞
  private void goodCommentBack(String comment_back_id, int position) {
    ZMRepo.getInstance().getInformationRepo().goodCommentBack(comment_back_id)
            .subscribe(new RxSubscribe<ResultEntity>() {
              @Override
              public void onSubscribe(Disposable d) {
                addSubscription(d);
              }

              @Override
              protected void _onNext(ResultEntity entity) {
                CmToast.show(getContext(), "点赞成功");
                // position is a data index without the header, so it indexes getData() directly.
                CommentEntity commentEntity = (CommentEntity) mAdapter.getData().get(position);
                commentEntity.setGood_id("1");
                // The count is parsed from its string, incremented and stored back as a string:
                // "12" becomes 13 and then "13".
                commentEntity.setGood_num(String.valueOf((MathUtils.getStringToInt(commentEntity.getGood_num()) + 1)));
                mAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new GoodCommentEvent(false, commentEntity.getComment_back_id(), true));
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

  // 取消点赞
  private void delGoodCommentBack(String comment_back_id, int position) {
    ZMRepo.getInstance().getInformationRepo().delGoodCommentBack(comment_back_id)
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
                // The same string round trip decrements the count: "12" becomes "11".
                commentEntity.setGood_num(String.valueOf((MathUtils.getStringToInt(commentEntity.getGood_num()) - 1)));
                mAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new GoodCommentEvent(false, commentEntity.getComment_back_id(), false));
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
   * Delivered through the EventBus registration made in initData. An event whose id is empty is
   * ignored. A report about this parent comment closes the screen; any other report refreshes the
   * list.
   */
  @Subscribe
  public void onSubscribe(ReportCommentsEvent entity) {
    if (entity == null || TextUtils.isEmpty(entity.getId())) return;
    if (entity.isComments() && entity.getId().equals(comment_id)) {
      getActivity().finish();
    } else {
      autoRefresh();
    }
  }

  @Override
  public void onDestroy() {
    // Unregisters before super.onDestroy so no events arrive after the fragment is destroyed; the
    // isRegistered check avoids an error if registration never happened.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    super.onDestroy();
  }

  /**
   * Optional listener set by the host; every use checks it for null first.
   */
  private CommentsCallback callback;

  public void setCallback(CommentsCallback callback) {
    this.callback = callback;
  }

  /**
   * Implemented by the host to receive header detail, the tapped reply's id and list scroll
   * deltas.
   */
  public interface CommentsCallback {
    void setHead(CommentsDetailEntity entity);
    void onCommentsBack(String comment_back_id);
    // 滑动回调
    void onScrolled(RecyclerView mRecyclerView, int dx, int dy);
  }
}
