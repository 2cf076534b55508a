/*
 * Shows a filter panel for one game type and drives a child MatchDataItemFrag that shows the
 * results. The panel has a league spinner, a grid of list-type tabs, a vertical list of sort
 * options and, for list type "2" only, a position picker. init reads the game type and attaches or
 * reuses the child, then starts two requests: one for leagues and one for list types, which then
 * loads the sort options for the first type. The current filter is kept in four shared fields:
 * leagueId, listType, optionKey and positionStr. Each selection updates one of them and, directly
 * or after a request, calls frag.updateData with all four, so the child can be asked to load while
 * some are still null.
 */
package com.veldanor.moudle.main.frag;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.dialog.SelectDataLeaguesPop;
import com.veldanor.dialog.SelectDataPositionPop;
import com.veldanor.moudle.main.view.MySpinnerView;
import com.veldanor.moudle.main.view.TabTextView;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.forecast.GameTabEntity;
import com.dorberel.base.entity.index.IndexTitleEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.view.CmToast;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@LayoutRes(resId = R.layout.frag_match_data_child)
public class MatchDataChildFrag extends BaseFragment {
    /**
     * League entries from getLeagueList; stays null until the first non-empty response, so the
     * league popup cannot open before then.
     */
    private List<GameTabEntity.LeagueListBean> gameTabDataList;
    /**
     * Fixed position choices built in init; entry 0 has an empty id and is the reset value used
     * whenever the top tab changes.
     */
    private List<GameTabEntity.LeagueListBean> gamePositionDataList;
    private static final String EXTRA_GAME_TYPE = "extra_game_type";
    private String gameType;

    /**
     * Puts the game type in the fragment arguments so it survives recreation; init reads it back
     * under the same key.
     */
    public static MatchDataChildFrag newInstance(String data) {
        Bundle args = new Bundle();
        args.putString(EXTRA_GAME_TYPE, data);
        MatchDataChildFrag fragment = new MatchDataChildFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.view_leagues)
    MySpinnerView viewLeagues;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.tv_select_position)
    TextView tvSelectPosition;
    @BindView(R.id.rv_title)
    RecyclerView rvTitle;
    @BindView(R.id.rv_left_title)
    RecyclerView rvLeftTitle;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.ll_select_position)
    LinearLayout llSelectPosition;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    /**
     * Assigned in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private BaseQuickAdapter<IndexTitleEntity, BaseViewHolder> mTopTitleAdapter;
    private BaseQuickAdapter<IndexTitleEntity, BaseViewHolder> mLeftTitleAdapter;
    /**
     * Child in fragment_container that displays the data; every filter change reaches it through
     * updateData, and title changes through setTextTitle and setTextSortName.
     */
    private MatchDataItemFrag frag;
    /**
     * Current filter passed to frag.updateData; each stays null until its request or a click sets
     * it.
     */
    private String listType, leagueId, optionKey;
    /**
     * Id of the chosen position, empty for entry 0; cleared on every top-tab click.
     */
    private String positionStr;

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
        gameType = getArguments().getString(EXTRA_GAME_TYPE);
        // Looks for an existing child first so that, after recreation, the restored child is
        // reused instead of a second one being added to the same container.
        frag = (MatchDataItemFrag) getChildFragmentManager().findFragmentById(R.id.fragment_container);
        if (frag == null) {
            frag = new MatchDataItemFrag();
            // commitAllowingStateLoss lets the add proceed even if the host state was already
            // saved.
            getChildFragmentManager().beginTransaction().add(R.id.fragment_container, frag).commitAllowingStateLoss();
        }

        // Ids "" and "1" to "5" become positionStr through getLeague_id when a position is picked.
        gamePositionDataList = new ArrayList<>();
        gamePositionDataList.add(new GameTabEntity.LeagueListBean("", "全部"));
        gamePositionDataList.add(new GameTabEntity.LeagueListBean("1", "上单"));
        gamePositionDataList.add(new GameTabEntity.LeagueListBean("2", "打野"));
        gamePositionDataList.add(new GameTabEntity.LeagueListBean("3", "中单"));
        gamePositionDataList.add(new GameTabEntity.LeagueListBean("4", "ADC"));
        gamePositionDataList.add(new GameTabEntity.LeagueListBean("5", "辅助"));
        // initView must run before the requests, because their callbacks write into the adapters
        // it creates.
        initView();
        requestData();
        // Only the list types are requested here; the sort options follow from getTypeList's
        // success callback, because they need listType.
        getTypeList();
    }

    private void initView() {
        mTopTitleAdapter = new BaseQuickAdapter<IndexTitleEntity, BaseViewHolder>(R.layout.item_match_data_child) {
            @Override
            protected void convert(final BaseViewHolder helper, final IndexTitleEntity item) {
                TabTextView tabTextView = helper.getView(R.id.tv_hot);
                View viewSelect = helper.getView(R.id.view_hot_select);
                View view = helper.getView(R.id.view_15dp);
                tabTextView.updateSeletedStatues(item.isSelect());
                tabTextView.setTextStr(item.getName());
                viewSelect.setVisibility(item.isSelect() ? View.VISIBLE : View.INVISIBLE);
                // Keeps the trailing spacer's room (INVISIBLE) only on the last tab and removes it
                // (GONE) on all others; subtracting the header count maps adapter position to data
                // index, e.g. 5 tabs and no header leave the spacer only at index 4.
                view.setVisibility(helper.getAdapterPosition() - mTopTitleAdapter.getHeaderLayoutCount()
                        != mTopTitleAdapter.getData().size() - 1 ? View.GONE : View.INVISIBLE);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listType = item.getList_type();
                        // A new tab resets the position filter to entry 0 and shows that entry's
                        // label.
                        positionStr = "";
                        tvSelectPosition.setText(gamePositionDataList.get(0).getName());
                        llSelectPosition.setVisibility("2".equals(listType) ? View.VISIBLE : View.GONE);
                        frag.setTextTitle(item.getShort_name());
                        // For list type "4" the sort column is hidden and data reloads at once
                        // with the existing optionKey; for any other type new sort options are
                        // fetched, and getOrderOptions reloads the child when they arrive.
                        if ("4".equals(listType)) {
                            llLeft.setVisibility(View.GONE);
                            frag.updateData(leagueId, listType, optionKey, positionStr);
                        } else {
                            llLeft.setVisibility(View.VISIBLE);
                            getOrderOptions();
                        }
                        // Moves the highlight to the clicked tab after the filter state is
                        // updated.
                        change(helper.getAdapterPosition());
                    }
                });
            }
        };

        rvTitle.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvTitle.setAdapter(mTopTitleAdapter);

        mLeftTitleAdapter = new BaseQuickAdapter<IndexTitleEntity, BaseViewHolder>(R.layout.item_match_data_child_left) {
            @Override
            protected void convert(final BaseViewHolder helper, final IndexTitleEntity item) {
                RelativeLayout rlAll = helper.getView(R.id.rl_all);
                View viewSelect = helper.getView(R.id.view_select);
                TextView tvName = helper.getView(R.id.tv_name);
                tvName.setText(item.getOption_name());
                viewSelect.setVisibility(item.isSelect() ? View.VISIBLE : View.INVISIBLE);
                rlAll.setBackgroundColor(getResources().getColor(item.isSelect() ? R.color.sc_2f3143 : R.color.transparent));
                tvName.setTextColor(getResources().getColor(item.isSelect() ? R.color.white : R.color.txt_aaaaaa));

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Highlights the option first, then stores its key, shows its name in the
                        // child and reloads with the full filter.
                        changeLeft(helper.getAdapterPosition());
                        optionKey = item.getOption_key();
                        frag.setTextSortName(item.getOption_name());
                        frag.updateData(leagueId, listType, optionKey, positionStr);
                    }
                });
            }
        };

        rvLeftTitle.setLayoutManager(new LinearLayoutManager(getContext()));
        rvLeftTitle.setAdapter(mLeftTitleAdapter);
    }

    /**
     * Sets the select flag on the entry whose index equals position and clears it on all others,
     * then redraws all rows; a position outside the list leaves none selected.
     */
    private void change(int position) {
        for (int i = 0; i < mTopTitleAdapter.getData().size(); i++) {
            mTopTitleAdapter.getData().get(i).setSelect(i == position);
        }
        mTopTitleAdapter.notifyDataSetChanged();
    }


    /**
     * Same single-selection rule as change, applied to the sort-option list.
     */
    private void changeLeft(int position) {
        for (int i = 0; i < mLeftTitleAdapter.getData().size(); i++) {
            mLeftTitleAdapter.getData().get(i).setSelect(i == position);
        }
        mLeftTitleAdapter.notifyDataSetChanged();
    }

    /**
     * Butter Knife routes both the position row and the league spinner here.
     */
    @OnClick({R.id.ll_select_position1, R.id.view_leagues})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_leagues:
                // Ignored until getLeagueList has delivered leagues.
                if (ListUtils.isEmpty(gameTabDataList)) return;
                // Arrow points up while the popup is open; onDismiss turns it back.
                viewLeagues.updateDownImg(true);
                SelectDataLeaguesPop selectLeaguesPop = new SelectDataLeaguesPop(_mActivity, gameTabDataList);
                selectLeaguesPop.setmOnItemClickLinstener(new SelectDataLeaguesPop.OnItemClickLinstener() {
                    @Override
                    public void onItemClick(int position, GameTabEntity.LeagueListBean item) {
                        viewLeagues.setText(item.getName());
                        leagueId = item.getLeague_id();
                        frag.updateData(leagueId, listType, optionKey, positionStr);
                    }

                    @Override
                    public void onDismiss() {
                        viewLeagues.updateDownImg(false);
                    }
                });
                selectLeaguesPop.showPopupWindow(viewLeagues);
                break;
            case R.id.ll_select_position1:
                if (ListUtils.isEmpty(gamePositionDataList)) return;
                ivDown.setImageResource(R.mipmap.ic_match_spinner_up);
                SelectDataPositionPop selectPositionPop = new SelectDataPositionPop(_mActivity, gamePositionDataList);
                selectPositionPop.setmOnItemClickLinstener(new SelectDataPositionPop.OnItemClickLinstener() {
                    @Override
                    public void onItemClick(int position, GameTabEntity.LeagueListBean item) {
                        // The position bean reuses the league-id field to carry the position id.
                        positionStr = item.getLeague_id();
                        tvSelectPosition.setText(item.getName());
                        frag.updateData(leagueId, listType, optionKey, positionStr);
                    }

                    @Override
                    public void onDismiss() {
                        ivDown.setImageResource(R.mipmap.ic_match_spinner_down);
                    }
                });
                selectPositionPop.showPopupWindow(tvSelectPosition);
                break;
            default:
                break;
        }
    }

    /**
     * Loads the leagues for gameType, shows the first one in the spinner as the default and
     * reloads the child; a null or empty response leaves the spinner as it was.
     */
    @Override
    protected void requestData() {
        ZMRepo.getInstance().getMatchRepo().getLeagueList(gameType)
                .subscribe(new RxSubscribe<ListEntity<GameTabEntity.LeagueListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<GameTabEntity.LeagueListBean> entity) {
                        if (entity == null || ListUtils.isEmpty(entity.getData())) return;
                        gameTabDataList = entity.getData();
                        viewLeagues.setEnabled(true);
                        viewLeagues.setText(gameTabDataList.get(0).getName());
                        leagueId = gameTabDataList.get(0).getLeague_id();
                        // Can run before getTypeList returns, so listType and optionKey may still
                        // be null in this call.
                        frag.updateData(leagueId, listType, optionKey, positionStr);
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        // Shows the server message and hides the loading view so the screen is not
                        // stuck behind it.
                        CmToast.show(getContext(), retMsg);
                        setLoadingViewGone();
                    }

                    @Override
                    protected void _onComplete() {
                        setLoadingViewGone();
                    }
                });
    }

    /**
     * Loads the list-type tabs, marks the first one selected, puts its short name in the child's
     * title, then loads that type's sort options.
     */
    protected void getTypeList() {
        ZMRepo.getInstance().getIndexRepo().getListType()
                .subscribe(new RxSubscribe<ListEntity<IndexTitleEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<IndexTitleEntity> entity) {
                        if (entity == null || ListUtils.isEmpty(entity.getData())) return;
                        listType = entity.getData().get(0).getList_type();
                        // The flag is set before setNewData so the first tab is drawn selected on
                        // first bind.
                        entity.getData().get(0).setSelect(true);
                        mTopTitleAdapter.setNewData(entity.getData());
                        frag.setTextTitle(entity.getData().get(0).getShort_name());
                        getOrderOptions();
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        CmToast.show(getContext(), retMsg);
                        setLoadingViewGone();
                    }

                    @Override
                    protected void _onComplete() {
                        setLoadingViewGone();
                    }
                });
    }

    /**
     * Loads the sort options for the current listType, makes the first one the default and reloads
     * the child with the full filter; the data reload happens only on a non-empty response.
     */
    protected void getOrderOptions() {
        ZMRepo.getInstance().getIndexRepo().getOrderOptions(listType)
                .subscribe(new RxSubscribe<ListEntity<IndexTitleEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<IndexTitleEntity> entity) {
                        if (entity == null || ListUtils.isEmpty(entity.getData())) return;
                        optionKey = entity.getData().get(0).getOption_key();
                        entity.getData().get(0).setSelect(true);
                        mLeftTitleAdapter.setNewData(entity.getData());
                        frag.setTextSortName(entity.getData().get(0).getOption_name());
                        frag.updateData(leagueId, listType, optionKey, positionStr);
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        CmToast.show(getContext(), retMsg);
                    }

                    @Override
                    protected void _onComplete() {
                        setLoadingViewGone();
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated view fields to the inflated layout and keeps the unbinder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings after the view is destroyed.
        unbinder.unbind();
    }
}
