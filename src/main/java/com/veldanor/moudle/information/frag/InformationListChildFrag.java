/*
 * Shows one paged, pull-to-refresh list of information items for the type passed in its arguments.
 * A refresh first fetches the guess entries for that type, and only on success requests page 1 of
 * the list; load-more increments mPage and requests the next page. loadMoreSuccess marks items the
 * user has viewed from the id string kept by UserMgrImpl, inserts one guess block on page 1, and
 * stops load-more when a page is short. mPage is shared by refresh, flush and load-more, and is
 * rolled back when a later page fails.
 */
package com.veldanor.moudle.information.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldanor.R;
import com.veldanor.moudle.information.act.InformationDetailActivity;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.main.adapter.IndexItemAdapter;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.umeng.analytics.MobclickAgent;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.index.IndexMultiEntity;
import com.dorberel.base.entity.match.GuessEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.refresh.PtrClassicFrameLayout;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.CustomLoadMoreView;
import com.dorberel.base.view.EmptyViewCompt;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯列表子页
 */
@LayoutRes(resId = R.layout.frag_information_list_child)
public class InformationListChildFrag extends BaseFragment {
    /**
     * Argument key; init reads it back, so instances must come from newInstance or getArguments()
     * is null there.
     */
    private static final String EXTRA_TYPE = "extra_type";

    public static InformationListChildFrag newInstance(int type){

        Bundle args = new Bundle();
        args.putInt(EXTRA_TYPE,type);

        InformationListChildFrag fragment = new InformationListChildFrag();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Assigned by InformationListChildFrag_ViewBinding when ButterKnife.bind runs in onCreateView,
     * and set to null again in onDestroyView.
     */
    RecyclerView recyclerConsult;  //资讯列表

    private int type;
    /**
     * One-based page number sent with each request; refresh and flush reset it to 1.
     */
    private int mPage = 1;
    private IndexItemAdapter mAdapter;
    /**
     * Guess entries from the last successful getGuessInfoList call; a null response keeps the
     * previous list, which page 1 then reuses.
     */
    private List<GuessEntity> guessEntityList;


    PtrClassicFrameLayout mPtrLayout;
    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        type = getArguments().getInt(EXTRA_TYPE);

        initAdapter();

        // Starts the refresh handler set in initAdapter, which runs the guess-then-list request
        // chain.
        mPtrLayout.autoRefresh(true, 500);
    }

    private void initAdapter() {
        // The adapter is built once, so a recreated view reuses the loaded data; the adapter,
        // layout manager and handlers are still attached on every call because the views are new.
        if (mAdapter == null) {
            mAdapter = new IndexItemAdapter(new ArrayList<>(),getContext());
            mAdapter.setLoadMoreView(new CustomLoadMoreView());
            mAdapter.setCallback(new IndexItemAdapter.OnClickCallback() {
                @Override
                public void onClick(IndexMultiEntity item, int position) {
                    if (TextUtils.isEmpty(item.getInfos_id()))return;
                    MobclickAgent.onEvent(getContext(), getResources().getString(R.string.Home_news));
                    startActivity(new Intent(getContext(), InformationDetailActivity.class)
                            .putExtra("extra_infos_id", item.getInfos_id()));
                }
            });

            // The page is incremented before the request; loadMoreFail undoes it, so a retry asks
            // for the same page.
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPage++;
                    requestData();
                }
            },recyclerConsult);
        }

        recyclerConsult.setAdapter(mAdapter);
        recyclerConsult.setLayoutManager(new LinearLayoutManager(getContext()));

        mPtrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Only the guess list is fetched here; page 1 of the list is requested from its
                // success callback.
                mPage = 1;
                getGuessInfoList();
            }
        });
        mPtrLayout.addPtrUIHandler(new PtrUIHandler() {
            @Override
            public void onUIReset(PtrFrameLayout frame) {
                recyclerConsult.scrollBy(0, 1);
            }

            @Override
            public void onUIRefreshPrepare(PtrFrameLayout frame) {

            }

            @Override
            public void onUIRefreshBegin(PtrFrameLayout frame) {

            }

            @Override
            public void onUIRefreshComplete(PtrFrameLayout frame) {

            }

            @Override
            public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

            }
        });
        recyclerConsult.scrollBy(0, 1);
    }

    @Override
    protected void requestData() {
        // Asks for 20 items per page, the same size loadMoreSuccess uses to decide whether more
        // pages exist.
        ZMRepo.getInstance().getIndexRepo().getList(type,mPage,20)
                .subscribe(new RxSubscribe<ListEntity<IndexMultiEntity>>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<IndexMultiEntity> entity) {
                        // A null response leaves the refresh indicator and the load-more state as
                        // they were.
                        if (entity == null) return;

                        loadMoreSuccess(entity.getData());
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        loadMoreFail();
                        CmToast.show(getContext(),retMsg);
                    }

                    @Override
                    protected void _onComplete() {


                        // The empty view is attached only after the first request completes, so it
                        // doesn't show before any data has arrived.
                        if (mAdapter.getEmptyView() == null){
                            EmptyViewCompt emptyViewCompt = new EmptyViewCompt(getContext());
                            mAdapter.setEmptyView(emptyViewCompt);
                        }
                    }
                });
    }

    /**
     * 加载成功
     * @param data
     */
    protected void loadMoreSuccess(List<IndexMultiEntity> data) {
        if (mAdapter == null)return;
        if (data == null){
            data = new ArrayList<>();
        }

        // An item's look flag is true when its id occurs anywhere in this string; items without an
        // id keep their flag.
        String lookInfoIds = UserMgrImpl.getInstance().getInfoId();

        if (!TextUtils.isEmpty(lookInfoIds)){
            for (int i = 0; i <data.size() ; i++) {
                if (!TextUtils.isEmpty(data.get(i).getInfos_id()))
                    data.get(i).setLook(lookInfoIds.contains(data.get(i).getInfos_id()));
            }
        }

        //将猜赛数据添加数据放到第 5个位置
        if (mPage == 1){

            // Example: page 1 with 10 items and a non-empty guess list; the item at index 4 gets
            // the line flag, then a block with pic_type 100 is inserted at index 4, pushing that
            // item to index 5, for 11 entries. With 6 or fewer items no block is added.
            if (data.size() > 6 && !ListUtils.isEmpty(guessEntityList)){

                data.get(4).setShowLine10(true);
                IndexMultiEntity item = new IndexMultiEntity();
                item.setPic_type(100);
                item.setGuessEntityList(guessEntityList);
                data.add(4,item);
            }
            // Page 1 only comes from refresh or flush, so this is where the refresh indicator is
            // stopped.
            mAdapter.setNewData(data); //设置新数据
            mPtrLayout.refreshComplete();
        } else
            mAdapter.addData(data); //添加数据

        // A short page ends paging: 12 items calls loadMoreEnd and no more requests follow, while
        // 20 calls loadMoreComplete and allows the next page.
        if (data.size() < 20) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        updateLook();
    }

    /**
     * 更新浏览状态
     */
    private void updateLook() {
        String lookInfoIds = UserMgrImpl.getInstance().getInfoId();

        if (mAdapter != null && !ListUtils.isEmpty(mAdapter.getData()) && !TextUtils.isEmpty(lookInfoIds)){
            for (int i = 0; i <mAdapter.getData().size() ; i++) {
                if (!TextUtils.isEmpty(mAdapter.getData().get(i).getInfos_id()))
                    mAdapter.getData().get(i).setLook(lookInfoIds.contains(mAdapter.getData().get(i).getInfos_id()));
            }
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 加载失败
     */
    protected void loadMoreFail() {
        // Example: a failed request for page 3 sets mPage back to 2, so the next load-more asks
        // for 3 again; page 1 is never lowered.
        mPtrLayout.refreshComplete();
        mAdapter.loadMoreFail();
        if (mPage > 1) {
            mPage--;
        }
    }

    /**
     * 刷新数据
     */
    public void flush() {
        // Unlike a pull refresh, this skips the guess fetch, so page 1 reuses the stored
        // guessEntityList.
        mPage = 1;
        recyclerConsult.smoothScrollToPosition(0);
        requestData();
    }

    protected void getGuessInfoList(){

        ZMRepo.getInstance().getMatchRepo().getGuessInfoList(getGameType())
                .subscribe(new RxSubscribe<ListEntity<GuessEntity>>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<GuessEntity> entity) {
                        if (entity == null) return;

                        // The list is stored before requestData so that the page 1 insertion sees
                        // the new entries.
                        guessEntityList = entity.getData();
                        requestData();
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {

                        // On failure the list isn't requested, so the shown items stay and only
                        // the indicator stops.
                        mPtrLayout.refreshComplete();
                        CmToast.show(getContext(),retMsg);
                    }

                    @Override
                    protected void _onComplete() {

                    }
                });
    }

    /**
     * Types 1 and 2 map to "1" and "2"; any other type gives an empty string.
     */
    private String getGameType() {

        switch (type){
            case 1:
                return "1";
            case 2:
                return "2";
            default:
                return "";
        }
    }

    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills recyclerConsult and mPtrLayout from the view returned by the base class.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; the binding throws IllegalStateException if unbind runs twice.
        unbinder.unbind();
    }
}
