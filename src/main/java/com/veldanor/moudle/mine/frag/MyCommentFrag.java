/*
 * Lists the user's own comments page by page through the mine repository. Tapping a row opens the
 * information detail screen for that comment's infos id. initData starts an automatic refresh
 * through mPtrLayout. onPullToRefresh returns without any request for guest users; otherwise it
 * resets mPage, while onLoadMore increments it, and both go through requestData. Returned pages go
 * to loadMoreSuccess, and errors call loadMoreFail and show the server message.
 */
package com.veldanor.moudle.mine.frag;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.information.act.InformationDetailActivity;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.mine.view.MyCommentCompt;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.mine.MyCommentEntity;
import com.dorberel.base.frag.BaseRVFragment;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.EmptyViewCompt;

import io.reactivex.disposables.Disposable;

public class MyCommentFrag extends BaseRVFragment {

    @Override
    protected String getTitle() {
        return "我的评论";
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new BaseQuickAdapter<MyCommentEntity, BaseViewHolder>(R.layout.compt_my_comment) {

            @Override
            protected void convert(BaseViewHolder helper, MyCommentEntity item) {
                MyCommentCompt compt = (MyCommentCompt) helper.itemView;
                // With <= 0, the first data row after any headers counts as first: for example,
                // position 2 with two headers gives 2 - 2 = 0.
                compt.setData(item,helper.getAdapterPosition() - mAdapter.getHeaderLayoutCount() <= 0);
                compt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getContext(), InformationDetailActivity.class)
                                .putExtra("extra_infos_id", item.getInfos_id()));
                    }
                });
            }
        };
    }

    @Override
    protected void initData() {
        mPtrLayout.autoRefresh(true, 500);
    }

    @Override
    protected void onLoadMore() {
        mPage++;
        requestData();
    }

    @Override
    protected void onPullToRefresh() {
        // The guest check comes before the page reset, so a guest's refresh leaves mPage unchanged
        // as well as sending nothing.
        if (UserMgrImpl.getInstance().isGuest()) {
            return;
        }
        mPage = DEFAULT_PAGE_START;
        requestData();
    }

    private void requestData() {
        ZMRepo.getInstance()
                .getMineRepo()
                .getMyCommentList(mPage,DEFAULT_PAGE_SIZE)
                .subscribe(new RxSubscribe<ListEntity<MyCommentEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }


                    @Override
                    protected void _onNext(ListEntity<MyCommentEntity> entity) {
                        // A null response returns here without touching the list.
                        if (entity == null) {
                            return;
                        }
                        loadMoreSuccess(entity.getData());
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        loadMoreFail();
                        CmToast.show(getContext(), retMsg);
                    }

                    @Override
                    protected void _onComplete() {
                        // The empty view is created only on the first completion that finds none
                        // attached to the adapter.
                        if (mAdapter.getEmptyView() == null) {
                            EmptyViewCompt emptyView = new EmptyViewCompt(getContext());
                            emptyView.setEmptyIcon(R.mipmap.ic_empty_account).
                                    setEmptyContent("暂无评论！");
                            mAdapter.setEmptyView(emptyView);
                        }
                    }
                });
    }
}
