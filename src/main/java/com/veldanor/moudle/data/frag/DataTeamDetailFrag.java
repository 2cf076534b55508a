/*
 * Shows a team's detail screen. A header with logo, name and win and loss figures comes from
 * teamDetailHead, above a three-page ViewPager of match list, team data and player pages. The page
 * strip is made of three clickable layouts, each with a TabTextView and an indicator view;
 * ButterKnife fills their fields through DataTeamDetailFrag_ViewBinding. Swipes arrive through
 * onPageSelected and taps through onClick, and both go through change, which highlights one tab
 * and shows only that tab's indicator. init reads the team id and type before it builds the pages
 * and requests the header.
 */
package com.veldanor.moudle.data.frag;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veldanor.R;
import com.veldanor.moudle.main.frag.MatchChildListFrag;
import com.veldanor.moudle.main.view.TabTextView;
import com.veldanor.moudle.mine.view.GradientColorTextView;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.adapter.FragmentAdapter;
import com.dorberel.base.entity.data.DataTeamDetailHeadEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.widget.RoundImageView;

import io.reactivex.disposables.Disposable;

@LayoutRes(resId = R.layout.frag_data_team_detail)
public class DataTeamDetailFrag extends BaseFragment {

    public static final String EXTRA_TEAM_ID = "extra_team_id";

    /**
     * DataTeamDetailFrag_ViewBinding assigns these fields and its unbind sets them back to null,
     * so they are usable only between onCreateView and onDestroyView.
     */
    LinearLayout llPlayer;
    TabTextView tvPlayer;
    View viewPlayerSelect;
    LinearLayout llData;
    TabTextView tvData;
    View viewDataSelect;
    LinearLayout llMatch;
    View viewMatchSelect;
    TabTextView tvMatch;
    GradientColorTextView tvLoseNum;
    GradientColorTextView tvWinRote;
    GradientColorTextView tvAllNum;
    GradientColorTextView tvWinNum;
    TextView tvName;
    RoundImageView ivHead;
    ViewPager viewPager;
    TextView tvCountry;
    private String team_id;

    private String type;

    private FragmentAdapter adapter;

    /**
     * init reads both arguments back; the literal type key must match the one used there.
     */
    public static DataTeamDetailFrag newInstance(String team_id, String type) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TEAM_ID, team_id);
        args.putString("extra_type", type);
        DataTeamDetailFrag fragment = new DataTeamDetailFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return "战队详情";
    }

    /**
     * The loading view stays visible until setLoadingViewGone runs in the request's _onComplete or
     * _onError.
     */
    @Override
    protected boolean isShowLoadingView() {
        return true;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        team_id = getArguments().getString(EXTRA_TEAM_ID);
        type = getArguments().getString("extra_type");
        // The page index must match the tab indices in onClick and change: 0 is the match list, 1
        // the team data, 2 the players. The titles are empty because the custom strip labels the
        // pages, not the adapter.
        adapter = new FragmentAdapter(getChildFragmentManager());
        adapter.addFragment(MatchChildListFrag.newInstance(type, team_id, "1"), "");
        adapter.addFragment(DataTeamItemDetailFrag.newInstance(team_id, type), "");
        adapter.addFragment(DataTeamDetailPlayerFrag.newInstance(team_id, type), "");
        viewPager.setAdapter(adapter);
        // With three pages the limit is 2, so no page is destroyed when the user switches tabs.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes between pages.
                change(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        requestData();
    }

    /**
     * This method has no annotation. DataTeamDetailFrag_ViewBinding puts a listener on each of the
     * three tab layouts that calls it.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_match:
                // change is called directly because setCurrentItem on the page already shown does
                // not fire onPageSelected. When the page does change, onPageSelected calls change
                // again with the same index.
                change(0);
                viewPager.setCurrentItem(0);
                break;

            case R.id.ll_data:
                change(1);
                viewPager.setCurrentItem(1);
                break;

            case R.id.ll_player:
                change(2);
                viewPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * The parameter shadows the type field. Any value other than 0 or 1 selects the player tab, so
     * change(2) and change(5) give the same result.
     */
    private void change(int type) {
        if (type == 0) {
            tvMatch.updateSeletedStatues(true);
            tvData.updateSeletedStatues(false);
            tvPlayer.updateSeletedStatues(false);
            viewMatchSelect.setVisibility(View.VISIBLE);
            viewDataSelect.setVisibility(View.INVISIBLE);
            viewPlayerSelect.setVisibility(View.INVISIBLE);
        } else if (type == 1) {
            tvMatch.updateSeletedStatues(false);
            tvData.updateSeletedStatues(true);
            tvPlayer.updateSeletedStatues(false);
            viewMatchSelect.setVisibility(View.INVISIBLE);
            viewDataSelect.setVisibility(View.VISIBLE);
            viewPlayerSelect.setVisibility(View.INVISIBLE);
        } else {
            tvMatch.updateSeletedStatues(false);
            tvData.updateSeletedStatues(false);
            tvPlayer.updateSeletedStatues(true);
            viewMatchSelect.setVisibility(View.INVISIBLE);
            viewDataSelect.setVisibility(View.INVISIBLE);
            viewPlayerSelect.setVisibility(View.VISIBLE);
        }
    }

    private void initView(DataTeamDetailHeadEntity item) {
        if (item == null) {
            return;
        }
        BitmapHelper.bind(ivHead, item.getLogo());
        tvName.setText(item.getName());
        // tvCountry is filled with the entity's start time value.
        tvCountry.setText(item.getStart_time());
        tvAllNum.setText(item.getTotal_count());
        tvWinNum.setText(item.getWin_count());
        tvLoseNum.setText(item.getLose_count());
        tvWinRote.setText(item.getWin_rate());
    }

    @Override
    protected void requestData() {
        // init calls this once; the header request uses the team id and type read there.
        ZMRepo.getInstance().getDataRepo().teamDetailHead(team_id, type).subscribe(new RxSubscribe<DataTeamDetailHeadEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(DataTeamDetailHeadEntity entity) {
                if (entity == null) {
                    return;
                }
                initView(entity);
            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                // RxJava ends a stream with either onError or onComplete, never both, so the
                // loading view has to be hidden on this path as well.
                CmToast.show(getContext(), retMsg);
                setLoadingViewGone();

            }

            @Override
            protected void _onComplete() {
                setLoadingViewGone();

            }
        });
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife finds DataTeamDetailFrag_ViewBinding for this class, fills the view fields
        // and click listeners, and returns it as the Unbinder.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every view field and the tab listeners. A second unbind without a new bind throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
