/*
 * Shows the prospect section of a match. It reads the match id and type from its arguments and
 * fetches the prospect entity once in init. That entity fills a column of section views inside a
 * scroll view, and each section is hidden when its data is null or empty. When the entity's data
 * field is non-null, the whole scroll view is replaced by an empty-state view. ButterKnife binds
 * the views in onCreateView and unbinds them in onDestroyView.
 */
package com.veldanor.moudle.match.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veldanor.R;
import com.veldanor.moudle.match.view.ProspectFightingView;
import com.veldanor.moudle.match.view.ProspectFutureView;
import com.veldanor.moudle.match.view.ProspectGameInfoView;
import com.veldanor.moudle.match.view.ProspectHistoryFightingView;
import com.veldanor.moudle.match.view.ProspectPlayerView;
import com.veldanor.moudle.match.view.ProspectResultView;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.match.MatchDetailProspectEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.EmptyViewCompt;

import io.reactivex.disposables.Disposable;

@LayoutRes(resId = R.layout.frag_match_detail_prospect)
public class MatchDetailProspectFrag extends BaseFragment {

    @BindView(R.id.viewEmpty)
    EmptyViewCompt viewEmpty;
    @BindView(R.id.viewGameInfo)
    ProspectGameInfoView viewGameInfo;
    @BindView(R.id.viewFighting)
    ProspectFightingView viewFighting;
    @BindView(R.id.viewHistoryFighting)
    ProspectHistoryFightingView viewHistoryFighting;
    @BindView(R.id.viewPlayer)
    ProspectPlayerView viewPlayer;
    @BindView(R.id.viewHostResult)
    ProspectResultView viewHostResult;
    @BindView(R.id.viewHostFuture)
    ProspectFutureView viewHostFuture;
    @BindView(R.id.viewVisitResult)
    ProspectResultView viewVisitResult;
    @BindView(R.id.viewVisitFuture)
    ProspectFutureView viewVisitFuture;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    private String matchId;
    private String type;

    Unbinder unbinder;

    public static MatchDetailProspectFrag newInstance(String matchId, String type) {
        final Bundle args = new Bundle();
        // These literal keys carry the same text as EXTRA_MATCH_ID and EXTRA_TYPE in
        // MatchDetailNewFrag, and init reads them back with the same literals.
        args.putString("extra_match_id", matchId);
        args.putString("extra_type", type);
        final MatchDetailProspectFrag fragment = new MatchDetailProspectFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected boolean isShowLoadingView() {
        return true;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {

        // Arguments are read here. newInstance must be used, or getArguments returns null.
        matchId = getArguments().getString("extra_match_id");
        type = getArguments().getString("extra_type");

        requestData();
    }

    private void initView(MatchDetailProspectEntity item) {
        // A null entity leaves every view in its inflated state.
        if(item == null)return;

        // A non-null getData hides the scroll view and shows the empty-state icon and text. Only a
        // null getData fills the sections.
        if(item.getData() != null){
            scrollView.setVisibility(View.GONE);
            viewEmpty.setEmptyIcon(R.mipmap.ic_empty_account)
                    .setEmptyContent("暂无前瞻");
            viewEmpty.setVisibility(View.VISIBLE);
        }else{
            //双方对战
            viewFighting.setData(item.getFighting_data(),item.getTeam_a_name(), item.getTeam_b_name());
            //赛事战报
            viewGameInfo.setData(item.getFighting_data());
            //交战记录
            viewHistoryFighting.setVisibility(item.getBattle_history() == null || ListUtils.isEmpty(item.getBattle_history().getMatch_list()) ? View.GONE : View.VISIBLE);
            // setData is called even when the section is hidden, so the view receives a null
            // history or an empty match list.
            viewHistoryFighting.setData(item.getBattle_history(),item.getTeam_a_name(), item.getTeam_b_name());
            //双方阵容
            viewPlayer.setVisibility(item.getTeam_player() == null || (item.getTeam_player().getTeam_a() == null && item.getTeam_player().getTeam_b() == null) ? View.GONE : View.VISIBLE);
            viewPlayer.setData(item.getTeam_player(),item.getTeam_a_name(), item.getTeam_b_name());
            //完赛对战
            if(item.getFinish_match() == null)
            {
                viewHostResult.setVisibility(View.GONE);
                viewVisitResult.setVisibility(View.GONE);

            }else{
                viewHostResult.setVisibility(ListUtils.isEmpty(item.getFinish_match().getTeam_a()) ? View.GONE : View.VISIBLE);
                viewHostResult.setData(item.getFinish_match().getTeam_a() ,item.getTeam_a_name());
                viewVisitResult.setVisibility(ListUtils.isEmpty(item.getFinish_match().getTeam_b()) ? View.GONE : View.VISIBLE);
                viewVisitResult.setData(item.getFinish_match().getTeam_b(),item.getTeam_b_name());
            }
            //未赛对战
            if(item.getFuture_match() == null)
            {
                viewHostFuture.setVisibility(View.GONE);
                viewVisitFuture.setVisibility(View.GONE);

            }else{
                viewHostFuture.setVisibility(ListUtils.isEmpty(item.getFuture_match().getTeam_a()) ? View.GONE : View.VISIBLE);
                viewHostFuture.setData(item.getFuture_match().getTeam_a(),item.getTeam_a_name());
                viewVisitFuture.setVisibility(ListUtils.isEmpty(item.getFuture_match().getTeam_b()) ? View.GONE : View.VISIBLE);
                viewVisitFuture.setData(item.getFuture_match().getTeam_b(),item.getTeam_b_name());
            }
        }


    }

    @Override
    protected void requestData() {
        ZMRepo.getInstance().getMatchRepo().getMatchProspect(matchId, type)
                .subscribe(new RxSubscribe<MatchDetailProspectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(MatchDetailProspectEntity entity) {
                        // All view filling happens in initView.
                        initView(entity);
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        CmToast.show(getContext(), retMsg);
                        // The loading view is hidden on error too, so a failed request leaves the
                        // inflated views showing.
                        setLoadingViewGone();
                    }

                    @Override
                    protected void _onComplete() {
                        setLoadingViewGone();
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after super inflates the layout named by @LayoutRes, so init can use the
        // bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
