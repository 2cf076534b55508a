/*
 * Shows the match preview as one pull-to-refresh RecyclerView. A header view takes the whole
 * entity, rows come from its detail list, and a footer view shows recent results. init reads the
 * match ID and type from the arguments, builds the adapter with its header and footer, and then
 * requests data. The same request runs again on every pull-down. Each response replaces the stored
 * entity, the rows, the header and the footer. Errors show a toast and end the refresh. The bound
 * views are only valid between onCreateView and onDestroyView, and the unbinder clears them in
 * onDestroyView.
 */
package com.veldanor.moudle.match.frag;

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
import com.veldanor.moudle.match.view.FootMatchDetailProspectView;
import com.veldanor.moudle.match.view.HeadMatchDetailProspectView;
import com.veldanor.moudle.match.view.MatchDetailProspectDataCompt;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.match.MatchDetailProspectNewEntity;
import com.dorberel.base.entity.match.MatchProgressEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.refresh.PtrClassicFrameLayout;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.view.CmToast;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import io.reactivex.disposables.Disposable;

@LayoutRes(resId = R.layout.frag_recyclerview_flush)
public class MatchDetailProspectNewFrag extends BaseFragment {


    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to null the bound
     * views.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.mPtrLayout)
    PtrClassicFrameLayout mPtrLayout;
    //数据
    private MatchDetailProspectNewEntity entity;
    /**
     * Created once in initView and handed to the adapter as its header, so every response
     * refreshes it in place instead of building a new view.
     */
    private HeadMatchDetailProspectView headView;
    private FootMatchDetailProspectView footView;
    /**
     * Rows are MatchProgressEntity items taken from getData_detail() of each response.
     */
    private BaseQuickAdapter<MatchProgressEntity, BaseViewHolder> mAdapter;
    private String matchId;
    private String type;


    /**
     * The argument keys here must match the ones init reads back. A fragment built without this
     * factory has no arguments, and init would fail on getArguments().
     */
    public static MatchDetailProspectNewFrag newInstance(String matchId, String type) {
        Bundle args = new Bundle();
        args.putString("extra_match_id", matchId);
        args.putString("extra_type", type);
        MatchDetailProspectNewFrag fragment = new MatchDetailProspectNewFrag();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null title leaves the title to whatever the base class does with it.
     */
    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected void init(View rootView, Bundle savedInstanceState) {
        matchId = getArguments().getString("extra_match_id");
        type = getArguments().getString("extra_type");
        // initView must come before requestData, because the response callback writes into
        // mAdapter, headView and footView.
        initView();
        requestData();
        mPtrLayout.addPtrUIHandler(new PtrUIHandler() {
            @Override
            public void onUIReset(PtrFrameLayout frame) {
                // Each time the pull-down header resets, the list is nudged down by one pixel.
                recyclerView.scrollBy(0, 1);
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
        // A pull-down starts the same request again. Each request adds its own subscription
        // through addSubscription.
        mPtrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                requestData();
            }
        });
    }

    /**
     * 是否可以下拉刷新
     */
    public void setFulsh(boolean canFlush) {
        // Turns the pull-down gesture on or off for the whole layout. The list itself still
        // scrolls either way.
        mPtrLayout.setEnabled(canFlush);
    }


    private void initView() {
        // Each row's root view is cast to MatchDetailProspectDataCompt, so the row layout's root
        // must be that class or binding a row throws a ClassCastException.
        mAdapter = new BaseQuickAdapter<MatchProgressEntity, BaseViewHolder>(R.layout.compt_match_deatail_prospect_data) {
            @Override
            protected void convert(BaseViewHolder helper, MatchProgressEntity item) {
                MatchDetailProspectDataCompt compt = ((MatchDetailProspectDataCompt) helper.itemView);
                compt.setData(item);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        headView = new HeadMatchDetailProspectView(getContext());
        // Keeps the header and footer visible even when the row list is empty, so a response with
        // no detail rows still shows the header and recent-results sections.
        mAdapter.setHeaderFooterEmpty(true, true);
        mAdapter.setHeaderView(headView);
        footView = new FootMatchDetailProspectView(getContext());
        mAdapter.setFooterView(footView);
    }

    @Override
    protected void requestData() {
        // The data for one match comes from the repository using the matchId and type read in
        // init.
        ZMRepo.getInstance().getMatchRepo().getMatchProspectNew(matchId, type)
                .subscribe(new RxSubscribe<MatchDetailProspectNewEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(MatchDetailProspectNewEntity item) {
                        // A null result changes nothing, and whatever is already on screen stays.
                        if (item == null) {
                            return;
                        }
                        entity = item;
                        // setNewData replaces the rows outright instead of appending to them.
                        mAdapter.setNewData(item.getData_detail());
                        headView.setData(item);
                        footView.setData(item);
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        // The error path shows the server message and ends the refresh animation.
                        // It does not hide the loading view, which only happens in _onComplete.
                        CmToast.show(getContext(), retMsg);
                        mPtrLayout.refreshComplete();
                    }

                    @Override
                    protected void _onComplete() {
                        mPtrLayout.refreshComplete();
                        setLoadingViewGone();
                    }
                });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens on the root view returned by the base class, and the fields are filled
        // before the fragment returns it.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound views are null, so code that runs later must not touch
        // recyclerView or mPtrLayout.
        unbinder.unbind();
    }


}
