/*
 * Shows one match: a header filled from a single network request, and a tab strip over a ViewPager
 * of child pages. The tab views, their underline views and the adapter pages are all built in init
 * under the same user-status checks, so index i in each list refers to the same tab. Paging
 * updates the strip through changeTabSelect, and onClick maps a tab container back to a page
 * index. Views come from the generated binding in onCreateView and are released in onDestroyView.
 */
package com.veldanor.moudle.match.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veldanor.R;
import com.veldanor.moudle.data.act.DataTeamDetailActivity;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.main.frag.H5Frag;
import com.veldanor.moudle.main.utils.UrlConstant;
import com.veldanor.moudle.main.view.TabTextView;
import com.veldanor.moudle.match.view.HeadMatchDetailView;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.umeng.analytics.MobclickAgent;
import com.dorberel.base.adapter.FragmentAdapter;
import com.dorberel.base.entity.match.MatchDetailTopEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.view.CmToast;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 赛事详情
 */
@LayoutRes(resId = R.layout.frag_match_detail)
public class MatchDetailFrag extends BaseFragment {
    /**
     * 赛事id
     */
    public static final String EXTRA_MATCH_ID = "extra_match_id";
    /**
     * Read into type by init and passed on to every child page, to the team detail screen and to
     * the guess page URL as game_type.
     */
    public static final String EXTRA_TYPE = "extra_type";
    HeadMatchDetailView headView;
    TabTextView tabOne;
    View viewOneSelect;
    TabTextView tabTwo;
    View viewTwoSelect;
    TabTextView tabThree;
    View viewThreeSelect;
    TabTextView tabFour;
    View viewFourSelect;
    TabTextView tabFive;
    View viewFiveSelect;
    ViewPager viewPager;
    LinearLayout llOne;
    LinearLayout llTwo;
    LinearLayout llThree;
    LinearLayout llFour;
    LinearLayout llFive;
    /**
     * Both set in init from the fragment arguments; requestData sends them to the header request.
     */
    private String matchId;
    private String type;
    private FragmentAdapter adapter;
    /**
     * Filled in the same order as the adapter pages, so position i of either list matches pager
     * page i.
     */
    private ArrayList<TabTextView> tabViewList;
    private ArrayList<View> tabLineList;
    Unbinder unbinder;

    /**
     * The arguments set here are what init reads back.
     */
    public static MatchDetailFrag newInstance(String matchId, String type) {
        Bundle args = new Bundle();
        args.putString(EXTRA_MATCH_ID, matchId);
        args.putString(EXTRA_TYPE, type);
        MatchDetailFrag fragment = new MatchDetailFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isShowLoadingView() {
        return true;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        // Relies on the arguments set by newInstance.
        matchId = getArguments().getString(EXTRA_MATCH_ID);
        type = getArguments().getString(EXTRA_TYPE);

        tabViewList = new ArrayList<>();
        tabViewList.add(tabOne);
        // The same checks run three times in init: no middle tabs when isAuditStatues is true (3
        // tabs), only the third tab when isAuditStatues2 is true or isGuess is false (4 tabs), and
        // both otherwise (5 tabs).
        if (!UserMgrImpl.getInstance().isAuditStatues()) {
            if (UserMgrImpl.getInstance().isAuditStatues2() || !UserMgrImpl.getInstance().isGuess()) {
                tabViewList.add(tabThree);
            } else {
                tabViewList.add(tabTwo);
                tabViewList.add(tabThree);
            }
        }
        tabViewList.add(tabFour);
        tabViewList.add(tabFive);

        tabLineList = new ArrayList<>();
        tabLineList.add(viewOneSelect);
        if (!UserMgrImpl.getInstance().isAuditStatues()) {
            if (UserMgrImpl.getInstance().isAuditStatues2() || !UserMgrImpl.getInstance().isGuess()) {
                tabLineList.add(viewThreeSelect);
            } else {
                tabLineList.add(viewTwoSelect);
                tabLineList.add(viewThreeSelect);
            }
        }
        tabLineList.add(viewFourSelect);
        tabLineList.add(viewFiveSelect);

        // Pages are added in the same branch order as the tab lists; for example, the 4-tab case
        // yields prospect, article, data and live at pages 0 to 3.
        adapter = new FragmentAdapter(getChildFragmentManager());
        adapter.addFragment(MatchDetailProspectFrag.newInstance(matchId, type), "");
        if (UserMgrImpl.getInstance().isAuditStatues()) {
            llTwo.setVisibility(View.GONE);
            llThree.setVisibility(View.GONE);
        } else {
            if (UserMgrImpl.getInstance().isAuditStatues2() || !UserMgrImpl.getInstance().isGuess()) {
                llTwo.setVisibility(View.GONE);
                adapter.addFragment(MatchDetailArticleFrag.newInstance(matchId, type), "");
            } else {
                // The guess page is a web page whose query carries the match id and the game type.
                adapter.addFragment(H5Frag.newInstance(UrlConstant.GUESS1 + "?match_id=" + matchId + "&game_type=" + type), "");
                adapter.addFragment(MatchDetailArticleFrag.newInstance(matchId, type), "");
            }
        }
        adapter.addFragment(MatchDetailDataFrag.newInstance(matchId, type), "");
        adapter.addFragment(MatchDetailLiveFrag.newInstance(matchId, type), "");
        viewPager.setAdapter(adapter);
        // Keeps every other page alive beside the current one, e.g. 5 pages gives a limit of 4, so
        // switching tabs does not rebuild pages.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);

        requestData();

        headView.setOnCallback(new HeadMatchDetailView.OnCallback() {
            @Override
            public void onBack() {
                getActivity().finish();
            }

            @Override
            public void onTeamLeft(String team_id) {
                // Header taps with no team id are ignored rather than opening an empty detail
                // screen.
                if (TextUtils.isEmpty(team_id)) return;
                startActivity(new Intent(getContext(), DataTeamDetailActivity.class).putExtra("extra_team_id", team_id).putExtra(EXTRA_TYPE, type));
            }

            @Override
            public void onTeamRight(String team_id) {
                if (TextUtils.isEmpty(team_id)) return;
                startActivity(new Intent(getContext(), DataTeamDetailActivity.class).putExtra("extra_team_id", team_id).putExtra(EXTRA_TYPE, type));

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swipes and onClick both end here, so the strip follows the pager whichever
                // started the change.
                changeTabSelect(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initView(MatchDetailTopEntity item) {
        // A missing header result leaves the header as it was.
        if (null == item) return;
        headView.setData(item);
    }

    /**
     * Turns a container id into a page index using the same status checks as init, because hidden
     * tabs shift later pages down; e.g. with isAuditStatues true, ll_five maps to page 2, and in
     * the 5-tab case it maps to page 4.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_one:
                viewPager.setCurrentItem(0);
                break;
            case R.id.ll_two:
                MobclickAgent.onEvent(mContext, getResources().getString(R.string.Match_bet));
                viewPager.setCurrentItem(1);
                break;
            case R.id.ll_three:
                MobclickAgent.onEvent(mContext, getResources().getString(R.string.Match_scheme));
                // ll_three is the article page: index 1 when the guess page is absent, else 2.
                viewPager.setCurrentItem(UserMgrImpl.getInstance().isAuditStatues2() || !UserMgrImpl.getInstance().isGuess() ? 1 : 2);
                break;
            case R.id.ll_four:
                MobclickAgent.onEvent(mContext, getResources().getString(R.string.Match_data));
                viewPager.setCurrentItem(UserMgrImpl.getInstance().isAuditStatues() ? 1 : UserMgrImpl.getInstance().isAuditStatues2()
                        || !UserMgrImpl.getInstance().isGuess() ? 2 : 3);
                break;
            case R.id.ll_five:
                MobclickAgent.onEvent(mContext, getResources().getString(R.string.Match_live));
                viewPager.setCurrentItem(UserMgrImpl.getInstance().isAuditStatues() ? 2 : UserMgrImpl.getInstance().isAuditStatues2()
                        || !UserMgrImpl.getInstance().isGuess() ? 3 : 4);
                break;
        }
    }

    @Override
    protected void requestData() {
        // Fetches only the header; each child page gets the match id and type and is not fed by
        // this request.
        ZMRepo.getInstance().getMatchRepo().getMatchHeader(matchId, type)
                .subscribe(new RxSubscribe<MatchDetailTopEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the base fragment through addSubscription.
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(MatchDetailTopEntity matchDetailEntity) {
                        initView(matchDetailEntity);
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        // Shows the server message, then hides the loading view so the screen does
                        // not stay blocked.
                        CmToast.show(getContext(), retMsg);
                        setLoadingViewGone();
                    }

                    @Override
                    protected void _onComplete() {
                        // The loading view is hidden on completion, and also on error after the
                        // message.
                        setLoadingViewGone();
                    }
                });
    }

    private void changeTabSelect(int position) {
        // Walks the visible tab list only, so position must be a pager index and not a fixed tab
        // number.
        for (int i = 0; i < tabViewList.size(); i++) {
            TabTextView tabTextView = tabViewList.get(i);
            tabTextView.updateSeletedStatues(position == i);
            View view = tabLineList.get(i);
            // INVISIBLE rather than GONE keeps the underline's space, so tab widths do not shift
            // on selection.
            view.setVisibility(position == i ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the view fields with views from the inflated layout and wires the five tab
        // containers to onClick.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; the lists built in init still hold the old tab views until init
        // runs again.
        unbinder.unbind();
    }
}
