/*
 * Shows a player's match records as a paged list with pull-to-refresh and load-more. The field
 * mPage is the state shared by all three triggers: the first load and a refresh request page 1,
 * load-more raises it before asking, and a failed load-more lowers it again. Each request asks for
 * 20 rows. loadMoreSuccess replaces the list for page 1, appends for later pages, and ends paging
 * when fewer than 20 rows come back.
 */
package com.veldanor.moudle.data.frag;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.data.view.DataPlayerDetailMatchCompt;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.data.DataPlayerMatchEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.CustomLoadMoreView;
import com.dorberel.base.view.EmptyViewCompt;
import com.dorberel.base.widget.PtrClassicRefreshLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@LayoutRes(resId = R.layout.frag_data_player_detail_match)
public class DataPlayerDetailMatchFrag extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_layout)
    PtrClassicRefreshLayout mPtrLayout;

    private String player_id;

    private BaseQuickAdapter<DataPlayerMatchEntity, BaseViewHolder> mAdapter;
    /**
     * 1-based number of the page last requested, or being requested now.
     */
    private int mPage = 1;

    private String type;

    public static DataPlayerDetailMatchFrag newInstance(String id, String type) {
        Bundle args = new Bundle();
        args.putString("extra_player_id", id);
        args.putString("extra_type", type);
        DataPlayerDetailMatchFrag fragment = new DataPlayerDetailMatchFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected boolean isShowLoadingView() {
        // No loading view; pull-to-refresh and load-more show their own progress.
        return false;
    }

    @Override
    protected void init(View rootView, Bundle savedInstanceState) {
        player_id = getArguments().getString("extra_player_id");
        type = getArguments().getString("extra_type");
        initView();
        requestData();
    }

    private void initView() {
        mAdapter = new BaseQuickAdapter<DataPlayerMatchEntity, BaseViewHolder>(R.layout.compt_data_player_detail_match) {
            @Override
            protected void convert(BaseViewHolder helper, DataPlayerMatchEntity item) {
                // The item layout's root must be a DataPlayerDetailMatchCompt, or this cast
                // throws.
                DataPlayerDetailMatchCompt compt = (DataPlayerDetailMatchCompt) helper.itemView;
                // The flag is true only for the first row, and also when the holder has no
                // position (-1).
                compt.setData(item, helper.getAdapterPosition() <= 0);
            }
        };

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request; loadMoreFail lowers it if the request
                // fails.
                mPage++;
                requestData();
            }
        }, recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);


        mPtrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh starts again from page 1, so loadMoreSuccess replaces the list rather
                // than adding to it.
                mPage = 1;
                requestData();
            }
        });


    }

    @Override
    protected void requestData() {
        // The page size of 20 here must match the threshold of 20 in loadMoreSuccess, or paging
        // ends too early or never.
        ZMRepo.getInstance().getDataRepo().playerBattleRecord(player_id, type, mPage, 20).subscribe(new RxSubscribe<ListEntity<DataPlayerMatchEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(ListEntity<DataPlayerMatchEntity> data) {
                if (data == null) {
                    return;
                }
                loadMoreSuccess(data.getData());
                // The background is transparent while the adapter holds no rows, and a rounded
                // card background is used once rows exist.
                recyclerView.setBackgroundResource(ListUtils.isEmpty(mAdapter.getData()) ? R.drawable.bg_tran : R.drawable.bg_262730_c5);
            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                // The adapter's load-more state is set to failed, and the page number is rolled
                // back.
                loadMoreFail();
                CmToast.show(getContext(), retMsg);
            }

            @Override
            protected void _onComplete() {
                setLoadingViewGone();
                // Only a page-1 load can come from pull-to-refresh, and the first load is page 1
                // too, so the refresh indicator is closed here.
                if (mPage == 1) {
                    mPtrLayout.refreshComplete();
                }

                // The empty view is created once, on the first completed request, so it does not
                // show before any data has arrived.
                if (mAdapter.getEmptyView() == null) {
                    EmptyViewCompt emptyViewCompt = new EmptyViewCompt(getContext());
                    emptyViewCompt.setEmptyIcon(R.mipmap.ic_empty_account)
                            .setEmptyContent("暂无赛事");
                    emptyViewCompt.showHeightWarp();
                    mAdapter.setEmptyView(emptyViewCompt);
                }
            }
        });
    }


    /**
     * A null list counts as empty. For example, if page 1 returns 20 rows the list is replaced and
     * load-more stays open. If page 3 returns 7 rows they are added, and loadMoreEnd stops further
     * paging.
     */
    protected void loadMoreSuccess(List<DataPlayerMatchEntity> data) {
        if (mAdapter == null) {
            return;
        }
        if (data == null) {
            data = new ArrayList<>();
        }
        if (mPage == 1) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }

        if (data.size() < 20) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * For example, if page 3 fails, mPage drops back to 2, so the next load-more asks for page 3
     * again. Page 1 never drops below 1.
     */
    protected void loadMoreFail() {
        mAdapter.loadMoreFail();
        if (mPage > 1) {
            mPage--;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills recyclerView and mPtrLayout from the view created by the base class.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the view fields are null, so no callback should touch them.
        unbinder.unbind();
    }

}
