/*
 * Shows one league ranking board as a table for teams, players or heroes, chosen by the list type
 * argument. The table has a non-scrolling row of sortable column headers, a left column of ranked
 * names and a content area of per-row values. init reads the arguments from newInstance, sets the
 * team and player flags and builds the three adapters. Loading starts from setUserVisibleHint: it
 * fetches the header options first and only then calls requestData for the rows. The rows live in
 * dataList and feed both the left and content adapters, and selectKey tells each content row which
 * option is highlighted.
 */
package com.veldanor.moudle.data.frag;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dnwalter.formlayoutmanager.helper.FormScrollHelper;
import com.veldanor.R;
import com.veldanor.moudle.data.act.DataPlayerDetailActivity;
import com.veldanor.moudle.data.act.DataTeamDetailActivity;
import com.veldanor.moudle.data.util.SortUtils;
import com.veldanor.moudle.data.view.DataTeamRankContentCompt;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.data.DataRankEntity;
import com.dorberel.base.entity.data.DataTypeNameEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.utils.task.TaskHelper;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.EmptyViewCompt;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 板块 战队 选手
 */
@LayoutRes(resId = R.layout.frag_data_team_rank_1)
public class DataTeamRank1Frag extends BaseFragment {

    /**
     * Argument key for the list type; the other two argument keys are written as literals in both
     * newInstance and init and must stay identical there.
     */
    private static final String EXTRA_LIST_TYPE = "extra_list_type";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_top_title)
    RecyclerView rvTopTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.rv_left_title)
    RecyclerView rvLeftTitle;
    @BindView(R.id.view_empty)
    EmptyViewCompt viewEmpty;
    private String type;
    private String listType;
    private String league_id;
    /**
     * isTeam and isPlayer are set once in init from listType and are never both true; when both
     * are false (the hero list), left-row clicks do nothing and the KDA text is hidden.
     */
    private boolean isTeam;
    private boolean isPlayer;
    private BaseQuickAdapter<DataTypeNameEntity, BaseViewHolder> mTopAdapter;
    private BaseQuickAdapter<DataRankEntity, BaseViewHolder> mLeftAdapter;
    private BaseQuickAdapter<DataRankEntity, BaseViewHolder> mContentAdapter;
    Unbinder unbinder;
    /**
     * Shared row list: filled by rxSubscribe, replaced by each header sort, and used as the
     * "already loaded" test in setUserVisibleHint and in header clicks.
     */
    private List<DataRankEntity> dataList;
    /**
     * Option key of the highlighted column; set from the first row's first option when data
     * arrives, then from the clicked header's option key.
     */
    private String selectKey;

    /**
     * Packs the three strings into the arguments bundle; init reads them back under the same keys.
     */
    public static DataTeamRank1Frag newInstance(String league_id, String type, String listType) {
        Bundle args = new Bundle();
        DataTeamRank1Frag fragment = new DataTeamRank1Frag();
        args.putString("extra_type", type);
        args.putString(EXTRA_LIST_TYPE, listType);
        args.putString("extra_leagues_id", league_id);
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs 500 ms later whatever isVisibleToUser was. It stops when init has not yet filled
        // type or league_id, or when rows are already loaded, so the fetch repeats on later
        // visibility changes only until dataList is non-empty.
        TaskHelper.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(TextUtils.isEmpty(type) || TextUtils.isEmpty(league_id) || !ListUtils.isEmpty(dataList)){
                    return;
                }
                getOrderOptions();
            }
        }, 500);
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        type = getArguments().getString("extra_type");
        listType = getArguments().getString(EXTRA_LIST_TYPE);
        league_id = getArguments().getString("extra_leagues_id");
        // "1" means teams and "2" means players; any other value, including null, falls through to
        // heroes. requestData uses the same mapping to choose the endpoint.
        if("1".equals(listType)){
            isTeam = true;
            tvTitle.setText("战队");
        }else if("2".equals(listType)){
            isPlayer = true;
            tvTitle.setText("选手");
        }else{
            tvTitle.setText("英雄");
        }

        initView();
    }

    private void initView() {
        // The content list and the left name column are registered with the same FormScrollHelper;
        // the header row is not registered.
        FormScrollHelper formScrollHelper = new FormScrollHelper();
        formScrollHelper.connectRecyclerView(rvContent);
        formScrollHelper.connectRecyclerView(rvLeftTitle);
        mTopAdapter = new BaseQuickAdapter<DataTypeNameEntity, BaseViewHolder>(R.layout.item_data_top_title) {
            @Override
            protected void convert(BaseViewHolder helper, final DataTypeNameEntity item) {
                TextView tvTitle = helper.getView(R.id.tv_title);
                LinearLayout llAll = helper.getView(R.id.ll_all);
                tvTitle.setText(item.getOption_name());
                // A selected header gets a tinted background plus a down arrow when descending or
                // an up arrow when ascending; unselected headers show the default arrow.
                llAll.setBackgroundColor(getResources().getColor(item.isSelect() ? R.color.fc_1C98FF_a20 : R.color.transparent));
                Drawable drawable = getResources().getDrawable(item.isSelect() ? (item.isDESC() ? R.mipmap.ic_data_sort_arrows_down : R.mipmap.ic_data_sort_arrows_top) : R.mipmap.ic_data_sort_arrows_defaus);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvTitle.setCompoundDrawables(null, null, drawable, null);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks do nothing until rows have been loaded, so there is nothing to
                        // sort.
                        if(ListUtils.isEmpty(dataList)){
                            return;
                        }
                        // Clicking the selected header flips its direction. Clicking another
                        // header first resets every header to descending, so a newly chosen column
                        // always starts descending. Example: header 0 is selected and header 2 is
                        // clicked, so all headers become DESC and the rows are sorted descending;
                        // a second click on header 2 turns it to ascending.
                        if (item.isSelect()) {
                            item.setDESC(!item.isDESC());
                        } else {
                            for (int i = 0; i < mTopAdapter.getData().size(); i++) {
                                mTopAdapter.getData().get(i).setDESC(true);
                            }
                        }
                        // The header's adapter position is passed to SortUtils as the sort column,
                        // and the sorted result replaces dataList.
                        dataList = item.isDESC()?
                                SortUtils.getBubbleSortDESC(dataList, helper.getAdapterPosition()):
                                SortUtils.getBubbleSortASC(dataList, helper.getAdapterPosition());
                        // selectKey is updated before the content adapter is refreshed so each
                        // content row rebinds with the new highlighted option.
                        selectKey = item.getOption_key();
                        mContentAdapter.setNewData(dataList);
                        mContentAdapter.notifyDataSetChanged();
                        // Both adapters receive the same sorted list, so each name stays on the
                        // same row as its values.
                        mLeftAdapter.setNewData(dataList);
                        // Only the clicked header ends up selected; this runs after sorting
                        // because the arrow drawn in convert depends on both the select and DESC
                        // flags.
                        for (int i = 0; i < mTopAdapter.getData().size(); i++) {
                            mTopAdapter.getData().get(i).setSelect(i == helper.getAdapterPosition());
                        }
                        mTopAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        // Scrolling is disabled in both directions, so the header row stays fixed over the table.
        rvTopTitle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvTopTitle.setAdapter(mTopAdapter);

        mLeftAdapter = new BaseQuickAdapter<DataRankEntity, BaseViewHolder>(R.layout.item_data_left_title) {
            @Override
            protected void convert(BaseViewHolder helper, DataRankEntity item) {
                LinearLayout llBg = helper.getView(R.id.ll_bg);
                ImageView ivRankNumber = helper.getView(R.id.iv_rank_number);
                TextView tvRankNumber = helper.getView(R.id.tv_rank_number);
                ImageView ivLogo = helper.getView(R.id.iv_logo);
                TextView tvName = helper.getView(R.id.tv_name);
                TextView tvKda = helper.getView(R.id.tv_kda);
                BitmapHelper.bind(ivLogo, item.getLogo());
                tvName.setText(item.getName());
                // Rows alternate background by position: even positions use the app background
                // colour and odd positions use white.
                llBg.setBackgroundColor(getResources().getColor(helper.getAdapterPosition() % 2 == 0 ? R.color.appBackgroundNew : R.color.white));
                // Both rank views are reset on every bind because recycled holders may carry the
                // state of an earlier position.
                ivRankNumber.setVisibility(View.VISIBLE);
                tvRankNumber.setVisibility(View.GONE);
                // Positions 0 to 2 show medal images; from position 3 the text is position + 1, so
                // position 3 shows "4".
                switch (helper.getAdapterPosition()) {
                    case 0:
                        ivRankNumber.setImageResource(R.mipmap.ic_data_rank_first);
                        break;
                    case 1:
                        ivRankNumber.setImageResource(R.mipmap.ic_data_rank_second);
                        break;
                    case 2:
                        ivRankNumber.setImageResource(R.mipmap.ic_data_rank_third);
                        break;
                    default:
                        ivRankNumber.setVisibility(View.GONE);
                        tvRankNumber.setVisibility(View.VISIBLE);
                        tvRankNumber.setText(String.valueOf(helper.getAdapterPosition() + 1));
                        break;
                }
                // The KDA line is shown only in the player list, and only when the row's desc is
                // non-empty.
                if(isPlayer){
                    tvKda.setVisibility(TextUtils.isEmpty(item.getDesc()) ? View.GONE : View.VISIBLE);
                    tvKda.setText(item.getDesc());
                }else{
                    tvKda.setVisibility(View.GONE);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Team rows open the team detail screen and player rows open the player
                        // detail screen, each with the league id, the row's own id and type; hero
                        // rows do nothing.
                        if(isTeam) {
                            startActivity(new Intent(getContext(), DataTeamDetailActivity.class)
                                    .putExtra("extra_leagues_id", league_id)
                                    .putExtra("extra_team_id", item.getTeam_id())
                                    .putExtra("extra_type", type));
                        }else if(isPlayer){
                            startActivity(new Intent(getContext(), DataPlayerDetailActivity.class)
                                    .putExtra("extra_leagues_id", league_id)
                                    .putExtra("extra_player_id", item.getPlayer_id())
                                    .putExtra("extra_type", type));
                        }
                    }
                });
            }
        };
        rvLeftTitle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return true;
            }
        });
        rvLeftTitle.setAdapter(mLeftAdapter);

        mContentAdapter = new BaseQuickAdapter<DataRankEntity, BaseViewHolder>(R.layout.compt_data_team_rank_content) {
            @Override
            protected void convert(BaseViewHolder helper, DataRankEntity item) {
                // Each content row's item view is a DataTeamRankContentCompt; it is given the
                // current selectKey and then the row data with its position.
                DataTeamRankContentCompt compt = (DataTeamRankContentCompt)helper.itemView;
                compt.setSelectKey(selectKey);
                compt.setData(item, helper.getAdapterPosition());
            }
        };
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext()){
            /**
             * 重写该方法，自定义是否可以滚动
             */
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        // Auto-measure, nested scrolling and horizontal scrolling are all turned off for the
        // content list, and it is marked as fixed size.
        mLinearLayoutManager.setAutoMeasureEnabled(false);
        rvContent.setNestedScrollingEnabled(false);
        rvContent.setLayoutManager(mLinearLayoutManager);
        rvContent.setAdapter(mContentAdapter);
        rvContent.setHasFixedSize(true);
    }

    /**
     * 获取排序选项列表
     */
    private void getOrderOptions() {
        // Asks for the column options for this list type and type; the rows are requested only
        // from the success callback, so headers are always set before rows arrive.
        ZMRepo.getInstance().getDataRepo().getOrderOptions(listType, type).subscribe(new RxSubscribe<ListEntity<DataTypeNameEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(ListEntity<DataTypeNameEntity> entity) {
                // A null response stops here: no headers are set and requestData is not called.
                if (entity == null) {
                    return;
                }
                // The first option starts as the selected header, matching the first-option key
                // that rxSubscribe sets as selectKey.
                if (!ListUtils.isEmpty(entity.getData())) {
                    entity.getData().get(0).setSelect(true);
                }
                mTopAdapter.setNewData(entity.getData());
                requestData();
            }

            // On failure the message is shown as a toast and the loading view is hidden; no row
            // request is made.
            @Override
            protected void _onError(String retCode, String retMsg) {
                CmToast.show(getContext(), retMsg);
                setLoadingViewGone();
            }

            @Override
            protected void _onComplete() {
            }
        });
    }

    /**
     * One subscriber shared by all three board requests in requestData; its disposable is passed
     * to addSubscription on each subscribe.
     */
    private RxSubscribe rxSubscribe = new RxSubscribe<ListEntity<DataRankEntity>>() {
        @Override
        public void onSubscribe(Disposable d) {
            addSubscription(d);
        }

        @Override
        protected void _onNext(final ListEntity<DataRankEntity> entity) {
            TaskHelper.post(new Runnable() {
                @Override
                public void run() {
                    // Storing the list here is what later makes the visibility check and header
                    // clicks treat the data as loaded, even when the list is empty.
                    dataList = entity.getData();
                    mLeftAdapter.setNewData(entity.getData());
                    // An empty result shows the empty view and returns before the content adapter
                    // is filled, so the left column alone carries the empty list.
                    if(ListUtils.isEmpty(entity.getData())){
                        viewEmpty.setEmptyIcon(R.mipmap.ic_empty_account);
                        viewEmpty.setEmptyContent("暂无数据");
                        viewEmpty.setVisibility(View.VISIBLE);
                        return;
                    }
                    viewEmpty.setVisibility(View.GONE);
                    // If the first row has no options, selectKey stays unchanged and the content
                    // adapter is not given the rows.
                    if(ListUtils.isEmpty(entity.getData().get(0).getOption_list())){
                        return;
                    }
                    // The initial highlight is the first option key of the first row, used until a
                    // header is clicked.
                    selectKey = entity.getData().get(0).getOption_list().get(0).getItem_key();
                    mContentAdapter.setNewData(entity.getData());
                }
            });
        }

        @Override
        protected void _onError(String retCode, String retMsg) {
            CmToast.show(getContext(), retMsg);
            setLoadingViewGone();
        }

        @Override
        protected void _onComplete() {
            // The loading view is hidden on completion, and also on error after the message.
            setLoadingViewGone();
        }
    };

    @Override
    protected void requestData() {
        // Chooses the team, player or hero board endpoint with the same listType mapping as init;
        // every choice reports to rxSubscribe.
        if("1".equals(listType)){
            ZMRepo.getInstance().getDataRepo().leagueTeamBoard(type, league_id).subscribe(rxSubscribe);
        }else if("2".equals(listType)){
            ZMRepo.getInstance().getDataRepo().leaguePlayerBoard(type, league_id).subscribe(rxSubscribe);
        }else{
            ZMRepo.getInstance().getDataRepo().leagueHeroBoard(type, league_id).subscribe(rxSubscribe);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound after the base class has created the root view; the unbinder is kept so
        // onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView releases the bound view fields, so the fields are
        // not used again until onCreateView runs once more.
        unbinder.unbind();
    }
}
