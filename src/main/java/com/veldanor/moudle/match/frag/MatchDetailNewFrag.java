/*
 * Drives a match detail screen. It fetches the match header and fills the collapsing header view,
 * the compact title and the follow icon. On the first successful response it builds a ViewPager of
 * child tab pages, and which tabs it adds depends on the battle count and two user flags. A row of
 * bottom tabs is kept selected in step with the pager. setClockId is shared by the follow and
 * unfollow calls: empty means not followed, and each successful call updates the icon and the
 * header view and posts a MatchClickEvent. Supporting a team sends the choice to the server and
 * then re-requests the header.
 */
package com.veldanor.moudle.match.frag;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.veldanor.R;
import com.veldanor.dialog.CmDialogFragment;
import com.veldanor.dialog.SelectSupportTeamDialog;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.match.view.HeadMatchDetailNewView;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.adapter.FragmentAdapter;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.match.MatchDetailTopEntity;
import com.dorberel.base.entity.mine.ResultDataEntity;
import com.dorberel.base.event.MatchClickEvent;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.DimenTransitionUtil;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.view.CmToast;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

@LayoutRes(resId = R.layout.frag_match_detail_new)
public class MatchDetailNewFrag extends BaseFragment {

    /**
     * Argument keys written by newInstance and read in init. EXTRA_INDEX is optional and is
     * checked with containsKey before it is read.
     */
    public static final String EXTRA_MATCH_ID = "extra_match_id";
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_INDEX = "extra_index";

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.imgRightIcon)
    ImageView imgRightIcon;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.appbarLayout)
    AppBarLayout appbarLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_prospect)
    AppCompatCheckedTextView tvProspect;
    @BindView(R.id.tv_data)
    AppCompatCheckedTextView tvData;
    @BindView(R.id.tv_article)
    AppCompatCheckedTextView tvArticle;
    @BindView(R.id.tv_guess)
    AppCompatCheckedTextView tvGuess;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.headView)
    HeadMatchDetailNewView headView;


    /**
     * matchId and type are passed unchanged to every repo call and to every child page created
     * here.
     */
    private String matchId;
    private String type;


    /**
     * Stays null until the first header response arrives. The null check in _onNext relies on it,
     * so a later requestData (for example after supporting a team) refreshes the header without
     * rebuilding the pages.
     */
    private FragmentAdapter adapter;

    /**
     * Copied from match_info on each header response and kept when match_info is null. Only the
     * value "0" shows the follow icon, lets onClock act, and swaps the score for "vs" in the
     * title.
     */
    private String status;

    /**
     * These references are kept so the app bar listener can call setFulsh on them. dataNewFrag
     * stays null when battle_num is 0, and articleNewFrag stays null when the guess flags are off,
     * hence the null checks.
     */
    private MatchDetailProspectNewFrag prospectNewFrag;
    private MatchDetailDataFirstFrag dataNewFrag;
    private MatchDetailArticleNewFrag articleNewFrag;

    Unbinder unbinder;

    /**
     * True when the data tab exists. It shifts the article and guess tabs up by one position in
     * updateBottomUI and onClick.
     */
    private boolean isData;

    /**
     * The only value acted on is INDEX_GUESS. Any other value is overwritten with the chosen start
     * page when the pager is first built.
     */
    private int index;

    public static final int INDEX_GUESS = 3;
    public static final int INDEX_DATA = 1;

    /**
     * An empty value means the match is not followed. The next follow/unfollow click picks its
     * call from this field.
     */
    private String setClockId;

    public static MatchDetailNewFrag newInstance(String matchId, String type, int index) {
        final Bundle args = new Bundle();
        args.putString(EXTRA_MATCH_ID, matchId);
        args.putString(EXTRA_TYPE, type);
        args.putInt(EXTRA_INDEX, index);
        final MatchDetailNewFrag fragment = new MatchDetailNewFrag();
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

        matchId = getArguments().getString(EXTRA_MATCH_ID);
        type = getArguments().getString(EXTRA_TYPE);
        // When the key is absent, index keeps its default of 0.
        if(getArguments().containsKey(EXTRA_INDEX))index = getArguments().getInt(EXTRA_INDEX);

        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded. Any negative offset counts
                // as collapsed for the child pages.
                if(verticalOffset == 0) {//展开

                    if(articleNewFrag != null) articleNewFrag.setFulsh(true);
                    if(dataNewFrag != null)dataNewFrag.setFulsh(true);
                    if(prospectNewFrag != null)prospectNewFrag.setFulsh(true);
                } else {//关闭

                    if(articleNewFrag != null) articleNewFrag.setFulsh(false);
                    if(dataNewFrag != null)dataNewFrag.setFulsh(false);
                    if(prospectNewFrag != null)prospectNewFrag.setFulsh(false);
                }

                // The threshold is 115dp converted to pixels. At density 3 that is 345px, so the
                // compact title appears once verticalOffset drops below -345.
                float all = DimenTransitionUtil.dp2px(getContext(),115);
                if(verticalOffset + all < 0) {
                    tvTitle.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the icon's layout space while the title
                    // toggles.
                    imgRightIcon.setVisibility("0".equals(status) ? View.VISIBLE : View.INVISIBLE);
                } else {
                    tvTitle.setVisibility(View.INVISIBLE);
                    imgRightIcon.setVisibility(View.INVISIBLE);
                }


            }
        });


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the bottom tab highlight in sync when the user swipes between pages.
                updateBottomUI(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        headView.setOnCallback(new HeadMatchDetailNewView.OnCallback() {
            @Override
            public void onSupport(String hostName, String visitName, String money, boolean isHost) {
                SelectSupportTeamDialog.getInstance(hostName, visitName, money, isHost)
                        .setOnCallback(new SelectSupportTeamDialog.OnCallback() {
                            @Override
                            public void onSure(boolean isHost) {
                                // The dialog's host/visitor choice maps to "A" or "B". On success,
                                // addSupportTeam reloads the header.
                                addSupportTeam(matchId, type, isHost ? "A" : "B");
                            }
                        }).show(getFragmentManager(), "");
            }

            @Override
            public void onClock() {
                // Follow toggling from the header view is allowed only while status is "0". The
                // toolbar icon path in onClick has no such check.
                if(!"0".equals(status)){
                    return;
                }
                if(TextUtils.isEmpty(setClockId))followGame(matchId, type);
                else delFollowGame(matchId, type, setClockId);
            }
        });

        // On Lollipop and later, the app bar's outline is removed and the collapsing layout's
        // outline follows its bounds instead.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appbarLayout.setOutlineProvider(null);
            collapsingToolbarLayout.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }

        // First load. Tabs and the bottom row are set up only when this response arrives.
        requestData();
    }

    @Override
    protected void requestData() {
        ZMRepo.getInstance().getMatchRepo().getMatchHeader(matchId, type)
                .subscribe(new RxSubscribe<MatchDetailTopEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(MatchDetailTopEntity item) {

                        // A null item changes nothing. The loading view is still hidden by
                        // _onComplete.
                        if(item == null)return;

                        if(item.getMatch_info() != null)status = item.getMatch_info().getStatus();

                        imgRightIcon.setVisibility("0".equals(status) ? View.VISIBLE : View.GONE);
                        // The icon tint and setClockId are both refreshed from set_clock_id on
                        // every header response. This overrides any earlier local follow state.
                        imgRightIcon.setImageResource(TextUtils.isEmpty(item.getSet_clock_id()) ?
                                R.mipmap.ic_match_status_black : R.mipmap.ic_match_status_blue);
                        setClockId = item.getSet_clock_id();

                        if(item.getTeam_a_info() != null & item.getTeam_b_info() != null) {
                            // For example, team scores 2 and 1 give "Host 2 : 1 Visit". When
                            // status is "0" the score is empty and the title reads "Host vs
                            // Visit".
                            String score = "0".equals(status) ? "" :
                                    " " + item.getTeam_a_info().getScore() + " : " + item.getTeam_b_info().getScore() +" ";
                            tvTitle.setText(item.getTeam_a_info().getName() +
                                    (TextUtils.isEmpty(score) ? " vs " : score) +
                                    item.getTeam_b_info().getName());
                        }

                        headView.setData(item);


                        // Pages are built only once. Adding them again on a refresh would
                        // duplicate tabs in the adapter.
                        if(adapter == null){

                            adapter = new FragmentAdapter(getChildFragmentManager());
                            adapter.addFragment(prospectNewFrag = MatchDetailProspectNewFrag.newInstance(matchId, type), "前瞻");

                            // The data tab exists only when battle_num is above 0, and the count
                            // is passed to that page as a string.
                            isData = item.getBattle_num() > 0;

                            if(isData){
                                adapter.addFragment(dataNewFrag = MatchDetailDataFirstFrag.newInstance(matchId, type, item.getBattle_num()+""), "数据");
                                tvData.setVisibility(View.VISIBLE);
                            }else{
                                tvData.setVisibility(View.GONE);
                            }

                            // The article and guess tabs are added together under one condition,
                            // so the adapter holds 1 to 4 pages, and the guess tab is always last
                            // when present.
                            if(UserMgrImpl.getInstance().isGuess() && !UserMgrImpl.getInstance().isAuditStatues()){
                                tvGuess.setVisibility(View.VISIBLE);
                                tvArticle.setVisibility(View.VISIBLE);
                                adapter.addFragment(articleNewFrag = MatchDetailArticleNewFrag.newInstance(matchId, type), "方案");
                                adapter.addFragment(MatchDetailGuessFrag.newInstance(matchId, type), "竞猜");
                            }else{
                                tvGuess.setVisibility(View.GONE);
                                tvArticle.setVisibility(View.GONE);
                            }

                            viewPager.setAdapter(adapter);
                            // With count-1 offscreen pages, every page stays alive while the user
                            // switches tabs.
                            viewPager.setOffscreenPageLimit(adapter.getCount()-1);
                            // This condition is true exactly when more than the prospect page was
                            // added. The bottom row appears only then.
                            if(isData || (UserMgrImpl.getInstance().isGuess() && !UserMgrImpl.getInstance().isAuditStatues())){
                                llBottom.setVisibility(View.VISIBLE);
                                // Jumps to the last page, which is the guess tab whenever that tab
                                // exists.
                                if(index == INDEX_GUESS){
                                    viewPager.setCurrentItem(adapter.getCount()-1);
                                    updateBottomUI(adapter.getCount()-1);
                                }else{
                                    // Otherwise the data tab (1) opens when present, else the
                                    // prospect tab (0). index is overwritten with that choice.
                                    index = isData ? 1 : 0;
                                    viewPager.setCurrentItem(index);
                                    updateBottomUI(index);
                                }


                            }else{
                                llBottom.setVisibility(View.GONE);
                            }

                        }


                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        CmToast.show(getContext(), retMsg);
                        // The loading view is hidden on error as well as on completion, so it does
                        // not stay over the screen after a failure.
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
        // Binding happens after super inflates the layout from @LayoutRes, so views are ready when
        // init runs. The binding is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Position layout with the data tab is 0 prospect, 1 data, 2 article, 3 guess. Without it, the
     * layout is 0 prospect, 1 article, 2 guess. tvData is GONE in that case, so its selection at
     * position 1 is never seen.
     */
    private void updateBottomUI(int position) {

        tvProspect.setSelected(position == 0);
        tvData.setSelected(position == 1);
        tvArticle.setSelected(position == (isData ? 2 : 1));
        tvGuess.setSelected(position == (isData ? 3 : 2));

        // The selected tab gets the highlight colour and every other tab the muted colour.
        tvProspect.setTextColor(getResources().getColor(position == 0 ?
                R.color.fc_1C98FF : R.color.txt_d3d4dd));
        tvData.setTextColor(getResources().getColor(position == 1 ?
                R.color.fc_1C98FF : R.color.txt_d3d4dd));
        tvArticle.setTextColor(getResources().getColor(position ==  (isData ? 2 : 1) ?
                R.color.fc_1C98FF : R.color.txt_d3d4dd));
        tvGuess.setTextColor(getResources().getColor(position == (isData ? 3 : 2) ?
                R.color.fc_1C98FF : R.color.txt_d3d4dd));
    }

    @OnClick({R.id.imgBack, R.id.imgRightIcon, R.id.tv_prospect, R.id.tv_data, R.id.tv_article, R.id.tv_guess})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                getActivity().finish();
                break;
            case R.id.imgRightIcon:
                // Same toggle as the header's onClock, chosen by whether setClockId is empty.
                if(TextUtils.isEmpty(setClockId))followGame(matchId, type);
                else delFollowGame(matchId, type, setClockId);
                break;
            case R.id.tv_prospect:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_data:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_article:
                // These page indexes mirror the position mapping in updateBottomUI.
                viewPager.setCurrentItem(!isData ? 1 :2 );
                break;
            case R.id.tv_guess:
                viewPager.setCurrentItem(isData ? 3 :2);
                break;
        }
    }

    /**
     *  关注提醒接口
     * @param matchId   比赛id
     * @param type  集合类型
     */
    private void followGame(String matchId, String type) {
        ZMRepo.getInstance().getMatchRepo().followGame(matchId, type)
                .subscribe(new RxSubscribe<ResultDataEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ResultDataEntity entity) {
                        // The new follow record id comes back in data and is stored so a later
                        // click unfollows it.
                        setClockId = entity.getData();
                        imgRightIcon.setImageResource(R.mipmap.ic_match_status_blue);
                        headView.updateClick(setClockId);
                        EventBus.getDefault().post(new MatchClickEvent(matchId, type, setClockId));//更新ui
                        // A confirmation dialog is shown after a successful follow.
                        CmDialogFragment.getInstance("已想看", "将在比赛开始前15分钟提醒您", null, "我知道了")
                                .show(getFragmentManager(), "");
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        CmToast.show(getContext(), retMsg);
                    }

                    @Override
                    protected void _onComplete() {

                    }
                });
    }

    /**
     *  取消关注提醒比赛
     * @param matchId   比赛id
     * @param type  集合类型
     * @param set_clock_id  记录id
     */
    private void delFollowGame(String matchId, String type, String set_clock_id) {
        ZMRepo.getInstance().getMatchRepo().delFollowGame(set_clock_id)
                .subscribe(new RxSubscribe<ResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ResultEntity entity) {
                        // Cleared to empty so the next click follows again. Listeners get the
                        // empty id through the posted event.
                        setClockId = "";
                        imgRightIcon.setImageResource(R.mipmap.ic_match_status_black);
                        headView.updateClick(setClockId);
                        EventBus.getDefault().post(new MatchClickEvent(matchId, type, setClockId));//更新ui
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        CmToast.show(getContext(), retMsg);
                    }

                    @Override
                    protected void _onComplete() {

                    }
                });
    }

    /**
     *  添加支持队伍
     * @param matchId   比赛id
     * @param type  集合类型
     * @param supportTeam 支持队伍
     */
    private void addSupportTeam(String matchId, String type, String supportTeam) {
        ZMRepo.getInstance().getMatchRepo().addSupportTeam(matchId, type, supportTeam)
                .subscribe(new RxSubscribe<ResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ResultEntity entity) {
                        // The header is re-requested so the header view reflects the new support.
                        // adapter is already set, so the pages are not rebuilt.
                        requestData();
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        CmToast.show(getContext(), retMsg);
                    }

                    @Override
                    protected void _onComplete() {

                    }
                });
    }
}
