/*
 * Shows the data for one game of a match as a one-row list inside a pull-to-refresh layout. init
 * reads the match id, type and game number from the arguments, builds the adapter, makes the first
 * request and wires the pull gesture to requestData. Each reply is wrapped in a one-element list,
 * or an empty list for null, and replaces the adapter contents. The parent pager calls setFulsh to
 * allow or block pulling on this page.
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
import com.veldanor.moudle.match.view.HeadMatchDetailDataView;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.match.MatchDetailDataNewEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.refresh.PtrClassicFrameLayout;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.view.CmToast;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@LayoutRes(resId = R.layout.frag_recyclerview_flush)
public class MatchDetailDataNewFrag extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_layout)
    PtrClassicFrameLayout mPtrLayout;
    private String matchId;
    /**
     * 1-based game number as a string, as passed in by MatchDetailDataFirstFrag.
     */
    private String index_num;
    private String type;

    @Override
    protected String getTitle() {
        return null;
    }

    /**
     * Holds at most one entity at a time, since each reply replaces the whole list.
     */
    private BaseQuickAdapter<MatchDetailDataNewEntity, BaseViewHolder> mAdapter;

    private static final String EXTRA_INDEX_NUM = "extra_index_num";

    public static MatchDetailDataNewFrag newInstance(String matchId,String type,String index_num) {
        Bundle args = new Bundle();
        args.putString("extra_match_id",matchId);
        args.putString("extra_type",type);
        args.putString(EXTRA_INDEX_NUM,index_num);
        MatchDetailDataNewFrag fragment = new MatchDetailDataNewFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        type = getArguments().getString("extra_type");
        matchId = getArguments().getString("extra_match_id");
        index_num = getArguments().getString(EXTRA_INDEX_NUM);
        initView();
        // The first load is started directly rather than through the pull gesture, and it runs
        // before the pull handlers below are attached.
        requestData();
        mPtrLayout.addPtrUIHandler(new PtrUIHandler() {
            @Override
            public void onUIReset(PtrFrameLayout frame) {
                // Each time the pull header returns to its reset state, the list is scrolled down
                // by one pixel.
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
        // PtrDefaultHandler lets a pull start only when the content cannot scroll further up;
        // every pull then fetches the same game again.
        mPtrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                requestData();
            }
        });
    }

    // 下拉是否可用
    public void setFulsh(boolean isPullToRefresh){
        // Called by the parent pager for every page, so all games share the same setting.
        mPtrLayout.setEnabled(isPullToRefresh);
    }


    private void initView() {
        mAdapter = new BaseQuickAdapter<MatchDetailDataNewEntity, BaseViewHolder>(R.layout.compt_head_match_detail_data){
            @Override
            protected void convert(BaseViewHolder helper, MatchDetailDataNewEntity item) {
                // The row's root must be a HeadMatchDetailDataView, because itemView is cast to
                // that type.
                HeadMatchDetailDataView compt = (HeadMatchDetailDataView) helper.itemView;
                compt.setData(item);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void requestData() {
        ZMRepo.getInstance().getMatchRepo()
                .getMatchData(matchId,type,index_num)
                .subscribe(new RxSubscribe<MatchDetailDataNewEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(MatchDetailDataNewEntity entity) {
                        if (entity == null) {
                            // A null reply clears the shown game instead of keeping older data.
                            mAdapter.setNewData(new ArrayList<MatchDetailDataNewEntity>());
                            return;
                        }
                        List<MatchDetailDataNewEntity> dataList = new ArrayList<MatchDetailDataNewEntity>();
                        dataList.add(entity);
                        mAdapter.setNewData(dataList);
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        CmToast.show(getContext(), retMsg);
                        // An error only closes the pull header; the loading view is hidden only in
                        // _onComplete.
                        mPtrLayout.refreshComplete();
                    }

                    @Override
                    protected void _onComplete() {
                        mPtrLayout.refreshComplete();
                        // The loading view is hidden only after a successful completion.
                        setLoadingViewGone();
                    }
                });
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the base class has torn down its views.
        unbinder.unbind();
    }
}
