/*
 * Lists the live streams of one match and opens a tapped stream's url in H5VideoActivity. Each
 * pull refresh fetches the full list by match id and type and replaces the adapter data. There is
 * no paging, so load-more is ended at start and whenever it is requested. An empty-state view is
 * added after the first completed request.
 */
package com.veldanor.moudle.match.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.main.act.H5VideoActivity;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.match.MatchDetailLiveEntity;
import com.dorberel.base.frag.BaseRVFragment;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.EmptyViewCompt;

import io.reactivex.disposables.Disposable;

public class MatchDetailLiveFrag extends BaseRVFragment {

    /**
     * Read from the arguments in initData and sent, together with type, to getLiveAddress.
     */
    private String matchId;
    private String type;

    public static MatchDetailLiveFrag newInstance(String matchId, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_match_id", matchId);
        bundle.putString("extra_type", type);
        MatchDetailLiveFrag fragment = new MatchDetailLiveFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new BaseQuickAdapter<MatchDetailLiveEntity, BaseViewHolder>(R.layout.item_match_detail_live) {
            @Override
            protected void convert(BaseViewHolder helper, final MatchDetailLiveEntity item) {
                TextView tvName = (TextView) helper.getView(R.id.tv_name);
                TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
                ImageView ivStatus = (ImageView) helper.getView(R.id.iv_status);
                tvName.setText(item.getName());
                tvTitle.setText(item.getVs_str());
                // Every row shows the same bundled video icon. RESOURCE caching stores the decoded
                // image on disk rather than the source.
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(getContext()).load(R.mipmap.ic_index_video_type).apply(options).into(ivStatus);
                // The listener is set again on each bind, so a recycled row always opens the url
                // of the item now bound to it.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getContext(), H5VideoActivity.class).putExtra("url", item.getUrl()));
                    }
                });
            }
        };
    }

    @Override
    protected void initData() {
        matchId = getArguments().getString("extra_match_id");
        type = getArguments().getString("extra_type");
        // Load-more is closed before the first refresh because the whole list comes in one
        // request.
        mAdapter.loadMoreEnd();
        autoRefresh();
    }

    @Override
    protected void onLoadMore() {
        // Any load-more request is ended at once, since there is never a next page.
        mAdapter.loadMoreEnd();
    }

    @Override
    protected void onPullToRefresh() {
        mPage = DEFAULT_PAGE_START;
        requestData();
    }

    private void requestData() {
        ZMRepo.getInstance().getMatchRepo().getLiveAddress(matchId,type).subscribe(new RxSubscribe<ListEntity<MatchDetailLiveEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(ListEntity<MatchDetailLiveEntity> entity) {
                if (null == entity) {
                    return;
                }
                // setNewData replaces the previous rows instead of appending to them, so each
                // refresh shows only the latest list.
                mAdapter.setNewData(entity.getData());
            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                CmToast.show(getContext(), retMsg);
                // refreshComplete is called on both the error and completion paths, so the refresh
                // indicator stops either way.
                refreshComplete();
            }

            @Override
            protected void _onComplete() {
                refreshComplete();
                // The empty view is built once, on the first completion, and reused by later
                // refreshes.
                if (mAdapter.getEmptyView() == null) {
                    EmptyViewCompt emptyView = new EmptyViewCompt(getContext());
                    emptyView.setEmptyIcon(R.mipmap.ic_empty_account).setEmptyContent("暂无直播");
                    emptyView.showHeightWarp();
                    mAdapter.setEmptyView(emptyView);
                }
            }
        });
    }
}
