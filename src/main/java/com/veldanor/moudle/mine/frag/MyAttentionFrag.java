/*
 * Lists the experts the user follows in a paged, pull-to-refresh list built on BaseRVFragment, and
 * lets a row cancel the follow or open the expert's detail. Loading starts from onSupportVisible:
 * it refreshes each time the fragment becomes visible for a signed-in user and finishes the
 * hosting activity for a guest. requestData fetches page mPage, and the first completed request
 * installs an empty view that links to the forecast screen. A successful unfollow removes the
 * matching row locally without reloading the list.
 */
package com.veldanor.moudle.mine.frag;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.forecast.act.ExpertDetailActivity;
import com.veldanor.moudle.forecast.act.ForecastMainActivity;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.mine.view.ExpertCompt;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.forecast.ExpertListEntity;
import com.dorberel.base.frag.BaseRVFragment;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.EmptyViewCompt;

import io.reactivex.disposables.Disposable;

public class MyAttentionFrag extends BaseRVFragment {

    @Override
    protected String getTitle() {
        return "我的关注";
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new BaseQuickAdapter<ExpertListEntity, BaseViewHolder>(R.layout.compt_expert) {
            @Override
            protected void convert(BaseViewHolder helper, ExpertListEntity item) {
                // The row layout's root view is cast to ExpertCompt, so compt_expert must have an
                // ExpertCompt as its root.
                ExpertCompt compt = (ExpertCompt) helper.itemView;
                // The flag is true only for the first data row: with one header, adapter position
                // 1 gives 1 - 1 = 0, which is <= 0.
                compt.setData(item, helper.getAdapterPosition() - mAdapter.getHeaderLayoutCount() <= 0);
                // The callback and click listener are set again on each bind, so a recycled row
                // acts on its current item.
                compt.setOnCallback(new ExpertCompt.OnCallback() {
                    @Override
                    public void onCancelAttention() {
                        // Unfollow is keyed by expert_id, while opening the detail uses
                        // expert_code.
                        delFollowAuthor(item.getExpert_id());
                    }
                });
                compt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getContext(),
                                ExpertDetailActivity.class)
                                .putExtra("extra_expert_code", item.getExpert_code()));
                    }
                });
            }
        };
    }

    /**
     * Left empty because loading starts from onSupportVisible instead.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The refresh runs on every return to this screen, with a delay argument of 500, so the
        // list is reloaded each time it is shown.
        if (!UserMgrImpl.getInstance().isGuest()) {
            mPtrLayout.autoRefresh(true, 500);
        } else {
            getActivity().finish();
        }
    }

    @Override
    protected void onLoadMore() {
        // mPage is advanced before the request, so the request asks for the next page.
        mPage++;
        requestData();
    }

    @Override
    protected void onPullToRefresh() {
        // Guests are ignored here too; onSupportVisible already finishes the activity for them.
        if (UserMgrImpl.getInstance().isGuest()) {
            return;
        }
        // Resetting to DEFAULT_PAGE_START makes the request load the first page again.
        mPage = DEFAULT_PAGE_START;
        requestData();
    }

    private void requestData() {
        ZMRepo.getInstance()
                .getMineRepo()
                .getMyExperts(mPage, DEFAULT_PAGE_SIZE)
                .subscribe(new RxSubscribe<ListEntity<ExpertListEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<ExpertListEntity> entity) {
                        if (entity == null)
                            return;
                        // A null body skips loadMoreSuccess.
                        loadMoreSuccess(entity.getData());
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        // loadMoreFail runs on every error, before the server message is shown.
                        loadMoreFail();
                        CmToast.show(getContext(), retMsg);
                    }

                    @Override
                    protected void _onComplete() {
                        // The empty view is created only on the first completed request; later
                        // completions find it already set and skip this block.
                        if (mAdapter.getEmptyView() == null) {
                            EmptyViewCompt emptyView = new EmptyViewCompt(getContext());
                            emptyView.setEmptyIcon(R.mipmap.ic_empty_account)
                                    .setEmptyContent("暂无关注的专家！");
                            emptyView.setButton("去关注", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The extra_intro value 1 is passed to ForecastMainActivity as
                                    // it stands.
                                    startActivity(new Intent(getContext(),
                                            ForecastMainActivity.class)
                                            .putExtra("extra_intro", 1));
                                }
                            });
                            mAdapter.setEmptyView(emptyView);
                        }

                    }
                });
    }

    /**
     * 取消关注
     */
    private void delFollowAuthor(String expert_id) {
        // Removes the follow on the server; the row disappears only after a successful response.
        ZMRepo.getInstance()
                .getMineRepo()
                .delFollowExpert(expert_id)
                .subscribe(new RxSubscribe<ResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ResultEntity entity) {
                        CmToast.show(getContext(), "取消关注成功");
                        // An empty id skips the search, so the list stays as it is even after a
                        // success.
                        if (!TextUtils.isEmpty(expert_id)) {
                            // Only the first row whose expert_id matches is removed; the loop
                            // breaks right after, so it never keeps indexing a list that was just
                            // shortened.
                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                ExpertListEntity data = (ExpertListEntity) mAdapter.getData().get(i);
                                if (expert_id.equals(data.getExpert_id())) {
                                    mAdapter.getData().remove(data);
                                    mAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        // On failure the row stays in place.
                        CmToast.show(getContext(), retMsg);
                    }

                    @Override
                    protected void _onComplete() {
                    }
                });
    }
}
