/*
 * Shows one category of index items as a paged list and opens the detail screen when an item is
 * tapped. newInstance stores the category type; init builds the adapter once, attaches it and
 * requests the first page. Each request asks for 20 items of type at mPage. loadMoreSuccess
 * replaces or appends them and ends load-more on a short page, while loadMoreFail steps mPage back
 * so the next scroll retries the same page. flush restarts from page 1.
 */
package com.veldanor.moudle.main.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldanor.R;
import com.veldanor.moudle.information.act.InformationDetailActivity;
import com.veldanor.moudle.main.adapter.IndexItemAdapter;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.umeng.analytics.MobclickAgent;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.index.IndexMultiEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.CustomLoadMoreView;
import com.dorberel.base.view.EmptyViewCompt;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@LayoutRes(resId = R.layout.frag_recyclerview)
public class IndexChildFrag extends BaseFragment {


    private static final String EXTRA_TYPE = "extra_type";

    RecyclerView recyclerConsult;
    private IndexItemAdapter mAdapter;

    /**
     * One-based page index; it is raised before each load-more request and stepped back when that
     * request fails.
     */
    private int mPage = 1;

    private int type;

    public static IndexChildFrag newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt(EXTRA_TYPE, type);
        IndexChildFrag fragment = new IndexChildFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected void init(View rootView, Bundle savedInstanceState) {

        // getArguments is assumed non-null, which holds when the fragment is created through
        // newInstance.
        type = getArguments().getInt(EXTRA_TYPE);

        initAdapter();

        recyclerConsult.setAdapter(mAdapter);
        recyclerConsult.setLayoutManager(new LinearLayoutManager(getContext()));

        requestData();
    }

    private void initAdapter() {
        // The guard keeps the adapter and its listeners from being built a second time if init
        // runs again.
        if (mAdapter == null) {
            mAdapter = new IndexItemAdapter(new ArrayList<>(), getContext());
            mAdapter.setLoadMoreView(new CustomLoadMoreView());
            mAdapter.setCallback(new IndexItemAdapter.OnClickCallback() {
                @Override
                public void onClick(IndexMultiEntity entity, int position) {

                    MobclickAgent.onEvent(getContext(), getResources().getString(R.string.Home_news));

                    startActivity(new Intent(getContext(), InformationDetailActivity.class)
                            .putExtra("extra_infos_id", entity.getInfos_id()));
                }
            });
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Raised before requestData so the request asks for the next page.
                    mPage++;
                    requestData();
                }
            }, recyclerConsult);
        }
    }

    @Override
    protected void requestData() {
        ZMRepo.getInstance().getIndexRepo().getList(type, mPage, 20)
                .subscribe(new RxSubscribe<ListEntity<IndexMultiEntity>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<IndexMultiEntity> indexMultiEntityListEntity) {
                        // A null response leaves both the list and the load-more state unchanged.
                        if (indexMultiEntityListEntity != null) {
                            loadMoreSuccess(indexMultiEntityListEntity.getData());
                        }
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        loadMoreFail();
                        CmToast.show(getContext(), retMsg);
                    }

                    @Override
                    protected void _onComplete() {

                        // The empty view is attached once, after a request completes, rather than
                        // when the adapter is set up.
                        if (mAdapter.getEmptyView() == null) {
                            EmptyViewCompt emptyView = new EmptyViewCompt(getContext());
                            mAdapter.setEmptyView(emptyView);
                        }
                    }
                });
    }

    protected void loadMoreSuccess(List<IndexMultiEntity> list) {

        if (mAdapter == null) {
            return;
        }

        if (list == null) {
            list = new ArrayList<>();
        }

        // Page 1, including a refresh from flush, replaces the list; later pages are appended.
        if (mPage == 1) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }

        // Fewer items than the page size of 20 sent in requestData marks the last page. For
        // example, 7 items ends load-more, while exactly 20 keeps it armed for another request.
        if (list.size() < 20) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    protected void loadMoreFail() {

        mAdapter.loadMoreFail();

        // Undoes the increment from onLoadMoreRequested so the retry asks for the same page; the
        // page number never drops below 1.
        if (mPage > 1) {
            mPage--;
        }
    }

    /**
     * Scrolls back to the top and refetches page 1, whose result replaces the list in
     * loadMoreSuccess.
     */
    public void flush() {
        mPage = 1;
        recyclerConsult.smoothScrollToPosition(0);
        requestData();
    }


}
