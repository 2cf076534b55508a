/*
 * Shows the detail of one battle: a fixed head view, a header added to the player list, and one
 * row per player. init builds the list, then requests the battle detail and the money difference;
 * when the detail request completes, the money difference is requested again. The rows, the top
 * header and the difference display all take their side from headView.isBlue(), so headView has to
 * receive the detail before the others are drawn.
 */
package com.veldanor.moudle.match.frag;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.veldanor.moudle.match.view.HeadMatchDataDetailTopView;
import com.veldanor.moudle.match.view.HeadMatchDataDetailView;
import com.veldanor.moudle.match.view.MatchDataDetailCompt;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.match.ECOEntity;
import com.dorberel.base.entity.match.MatchDetailDataEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.view.CmToast;

import io.reactivex.disposables.Disposable;

/**
 * 数据详情
 */
@LayoutRes(resId = R.layout.frag_match_data_detail)
public class MatchDataDetailFrag extends BaseFragment {

    public static final String EXTRA_BATTLE_ID = "extra_battle_id";
    public static final String EXTRA_TYPE = "extra_type";

    /**
     * The battle id and type go into the arguments bundle, which init reads back.
     */
    public static MatchDataDetailFrag newInstance(String battleId, String type) {
        Bundle args = new Bundle();
        args.putString(EXTRA_BATTLE_ID, battleId);
        args.putString(EXTRA_TYPE, type);
        MatchDataDetailFrag fragment = new MatchDataDetailFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected boolean isShowLoadingView() {
        return true;
    }

    @Override protected String getTitle() {
        return null;
    }

    @BindView(R.id.rv) RecyclerView recyclerView;
    @BindView(R.id.head_view) HeadMatchDataDetailView headView;
    private String battle_id;
    private BaseQuickAdapter<MatchDetailDataEntity.PlayerInfoBean, BaseViewHolder> mAdapter;
    Unbinder unbinder;
    private HeadMatchDataDetailTopView headMatchDataDetailTopView;
    private String type;

    @Override protected void init(View contentView, Bundle savedInstanceState) {
        battle_id = getArguments().getString(EXTRA_BATTLE_ID);
        type = getArguments().getString(EXTRA_TYPE);
        initView();
        requestData();
        // This runs at once, alongside the detail request; the call from requestData's completion
        // repeats it after the detail has arrived.
        getMoneyDiff();
    }

    //初始化View
    public void initView() {
        mAdapter = new BaseQuickAdapter<MatchDetailDataEntity.PlayerInfoBean, BaseViewHolder>(
            R.layout.compt_match_data_detail) {
            @Override protected void convert(BaseViewHolder helper, MatchDetailDataEntity.PlayerInfoBean item) {
                MatchDataDetailCompt compt = (MatchDataDetailCompt) helper.itemView;
                // Each row reads the side flag from headView at bind time, so rows bound after
                // headView.setData follow the loaded battle.
                compt.setData(item, headView.isBlue());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);

        headMatchDataDetailTopView = new HeadMatchDataDetailTopView(getContext());
        headView.setOnCallback(new HeadMatchDataDetailView.OnCallback() {
            @Override public void onBack() {
                // The head view's back control closes the whole host activity, not only this
                // fragment.
                getActivity().finish();
            }
        });
        // Keeps the top header visible even when the player list is empty and the empty view is
        // shown.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.addHeaderView(headMatchDataDetailTopView);
    }

    /**
     * 拉取对局详情数据
     */
    @Override protected void requestData() {
        ZMRepo.getInstance()
            .getMatchRepo()
            .getBattleDetail(battle_id, type)
            .subscribe(new RxSubscribe<MatchDetailDataEntity>() {
                @Override public void onSubscribe(Disposable d) {
                    addSubscription(d);
                }

                @Override protected void _onNext(MatchDetailDataEntity entity) {
                    // A null detail leaves the head views and the list unchanged.
                    if (entity == null) {
                        return;
                    }
                    // headView is null once the views are unbound, so a late response skips the
                    // headers and only updates the list.
                    if (headView != null) {
                        // headView.setData comes first, because the next call and the rows rebound
                        // by setNewData both read headView.isBlue().
                        headView.setData(entity);
                        headMatchDataDetailTopView.setData(entity, headView.isBlue());
                    }
                    mAdapter.setNewData(entity.getPlayer_info());
                }

                @Override protected void _onError(String retCode, String retMsg) {
                    // A detail failure only shows the message; the loading view is hidden by the
                    // money-difference callbacks.
                    CmToast.show(getContext(), retMsg);
                }

                @Override protected void _onComplete() {
                    // Requested again here, so the difference is drawn with the side flag taken
                    // from the loaded detail.
                    getMoneyDiff();
                }
            });
    }

    private void getMoneyDiff() {
        ZMRepo.getInstance()
            .getMatchRepo()
            .getMoneyDiff(battle_id, type)
            .subscribe(new RxSubscribe<ECOEntity>() {
                @Override public void onSubscribe(Disposable d) {
                    addSubscription(d);
                }

                @Override protected void _onNext(ECOEntity entity) {
                    // The top header is null until initView runs and headView is null after
                    // unbinding, so the update is skipped in either case.
                    if (headMatchDataDetailTopView != null && headView != null) {
                        headMatchDataDetailTopView.setDiffData(entity, headView.isBlue());
                    }
                }

                @Override protected void _onError(String retCode, String retMsg) {
                    CmToast.show(getContext(), retMsg);
                    setLoadingViewGone();
                }

                @Override protected void _onComplete() {
                    // The loading view is hidden when a money-difference request completes or
                    // fails, not when the detail request completes.
                    setLoadingViewGone();
                }
            });
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, which the null checks in the response handlers rely on.
        unbinder.unbind();
    }
}
