/*
 * Shows a ranking table of teams, players or heroes for one league, built from three
 * RecyclerViews: a header of option columns, a left column of ranked rows and a content grid, all
 * linked so they scroll in step. When the page becomes visible with its arguments loaded, the
 * option columns are fetched first, their count sizes the grid's layout manager, and only then are
 * the ranking rows requested. The rows kept in dataList feed both the left column and the grid.
 * Clicking a header re-sorts that list by the clicked column, ascending or descending, and
 * rebuilds both views.
 */
package com.veldanor.moudle.data.frag;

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
import com.dnwalter.formlayoutmanager.layoutmanager.FormLayoutManager;
import com.veldanor.R;
import com.veldanor.moudle.data.adapter.DataTeamRankAdapter;
import com.veldanor.moudle.data.util.SortUtils;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.data.DataRankEntity;
import com.dorberel.base.entity.data.DataTypeNameEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.view.CmToast;

import io.reactivex.disposables.Disposable;

import java.util.List;

@LayoutRes(resId = R.layout.frag_data_team_rank)
public class DataTeamRankFrag extends BaseFragment {
    @BindView(R.id.rv_left_title)
    RecyclerView rvLeftTitle;
    @BindView(R.id.rv_top_title)
    RecyclerView rvTopTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    /**
     * Header adapter; its items carry the selected and descending flags that drive sorting, so
     * this list holds the sort state between clicks.
     */
    private BaseQuickAdapter<DataTypeNameEntity, BaseViewHolder> mTopAdapter;
    /**
     * Left column adapter; it is always given the same list as the grid, so row N on the left
     * matches row N of the grid.
     */
    private BaseQuickAdapter<DataRankEntity, BaseViewHolder> mLeftAdapter;
    /**
     * Grid adapter, replaced with a new instance on each data load and each header click rather
     * than updated in place.
     */
    private DataTeamRankAdapter adapter;
    Unbinder unbinder;
    private FormLayoutManager layoutManager;
    /**
     * Board type sent with both the option and board requests; with league_id it must be non-empty
     * before any loading starts.
     */
    private String type;
    private String league_id;
    /**
     * Chooses the board endpoint in requestData: "1" for teams, "2" for players, anything else for
     * heroes. It is also sent with the option request.
     */
    private String listType;
    /**
     * Last loaded rows in server order; every header sort starts from this list, and a null or
     * empty value makes header clicks do nothing.
     */
    private List<DataRankEntity> dataList;
    private static final String EXTRA_LIST_TYPE = "extra_list_type";

    /**
     * Packs the three values into the arguments bundle, and init reads them back under the same
     * keys, so the keys here and in init must stay in step.
     */
    public static DataTeamRankFrag newInstance(String league_id, String type, String listType) {
        Bundle args = new Bundle();
        DataTeamRankFrag fragment = new DataTeamRankFrag();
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

    /**
     * Loading is driven by visibility rather than creation, so options and board are fetched again
     * each time the page is shown. The empty checks skip calls that arrive before init has read
     * the arguments, while both fields are still null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser || TextUtils.isEmpty(type) || TextUtils.isEmpty(league_id)) return;
        getOrderOptions();
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        type = getArguments().getString("extra_type");
        listType = getArguments().getString(EXTRA_LIST_TYPE);
        league_id = getArguments().getString("extra_leagues_id");
        initView();
    }

    /**
     * Sets up the header, left column and scroll linking; the grid gets its layout manager later,
     * once the option count is known.
     */
    private void initView() {
        mTopAdapter = new BaseQuickAdapter<DataTypeNameEntity, BaseViewHolder>(R.layout.item_data_top_title) {

            @Override
            protected void convert(BaseViewHolder helper, DataTypeNameEntity item) {
                TextView tvTitle = helper.getView(R.id.tv_title);
                LinearLayout llAll = helper.getView(R.id.ll_all);
                tvTitle.setText(item.getOption_name());
                llAll.setBackgroundColor(getResources().getColor(item.isSelect() ? R.color.fc_1C98FF_a20
                        : R.color.transparent));
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no rows loaded there is nothing to sort, so the click is ignored.
                        if (ListUtils.isEmpty(dataList)) return;
                        // Clicking the selected column flips its direction, while clicking another
                        // column resets every column to descending, so a newly chosen column
                        // always starts descending. Clicking column 2 twice gives descending, then
                        // ascending.
                        if (item.isSelect()) {
                            item.setDESC(!item.isDESC());
                        } else {
                            for (int i = 0; i < mTopAdapter.getData().size(); i++) {
                                mTopAdapter.getData().get(i).setDESC(true);
                            }
                        }
                        // The header position is used as the column index to sort by, so the
                        // header order must match the order of each row's option list.
                        List<DataRankEntity> sortedList = item.isDESC() ? SortUtils.getBubbleSortDESC(dataList, helper.getAdapterPosition())
                                : SortUtils.getBubbleSortASC(dataList, helper.getAdapterPosition());
                        // The grid adapter is rebuilt from the sorted rows, and the left column
                        // gets the same list, keeping the two aligned row for row.
                        adapter = new DataTeamRankAdapter(getContext(), sortedList);
                        mLeftAdapter.setNewData(sortedList);
                        // Cells per row come from the first row's option list, and the clicked
                        // column's key is handed to the grid adapter as the selected one.
                        adapter.setSize(dataList.get(0).getOption_list().size());
                        adapter.setSelectKey(item.getOption_key());
                        rvContent.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        // Only the clicked header stays selected, which also decides whether the
                        // next click on it toggles direction or resets it.
                        for (int i = 0; i < mTopAdapter.getData().size(); i++) {
                            mTopAdapter.getData().get(i).setSelect(i == helper.getAdapterPosition());
                        }
                        mTopAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        rvTopTitle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvTopTitle.setAdapter(mTopAdapter);

        // Left column: one row per ranking entry, showing its place, logo and name.
        mLeftAdapter = new BaseQuickAdapter<DataRankEntity, BaseViewHolder>(R.layout.item_data_left_title) {

            @Override
            protected void convert(BaseViewHolder helper, DataRankEntity item) {
                LinearLayout llBg = helper.getView(R.id.ll_bg);
                ImageView ivRankNumber = helper.getView(R.id.iv_rank_number);
                TextView tvRankNumber = helper.getView(R.id.tv_rank_number);
                ImageView ivLogo = helper.getView(R.id.iv_logo);
                TextView tvName = helper.getView(R.id.tv_name);
                BitmapHelper.bind(ivLogo, item.getLogo());
                tvName.setText(item.getName());
                // Backgrounds alternate by position, so after a re-sort the stripes follow
                // positions, not entries.
                llBg.setBackgroundColor(getResources().getColor(helper.getAdapterPosition() % 2 == 0 ? R.color.appBackgroundNew
                        : R.color.white));
                ivRankNumber.setVisibility(View.VISIBLE);
                tvRankNumber.setVisibility(View.GONE);
                // The first three places show medal images and hide the text. From the fourth
                // place on, the image is hidden and the position plus one is shown, so position 3
                // reads "4".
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
            }
        };
        rvLeftTitle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvLeftTitle.setAdapter(mLeftAdapter);

        // Links the three lists so they scroll in step, keeping the header and row labels lined up
        // with the grid cells.
        FormScrollHelper formScrollHelper = new FormScrollHelper();
        formScrollHelper.connectRecyclerView(rvContent);
        formScrollHelper.connectRecyclerView(rvTopTitle);
        formScrollHelper.connectRecyclerView(rvLeftTitle);
    }

    /**
     * Fetches the option columns, marks the first one selected and sizes the grid's layout manager
     * by their count before asking for the board rows.
     */
    private void getOrderOptions() {
        ZMRepo.getInstance().getDataRepo().getOrderOptions(listType, type)
                .subscribe(new RxSubscribe<ListEntity<DataTypeNameEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<DataTypeNameEntity> entity) {
                        if (entity == null) return;
                        if (!ListUtils.isEmpty(entity.getData())) {
                            entity.getData().get(0).setSelect(true);
                        }
                        mTopAdapter.setNewData(entity.getData());
                        // A new layout manager is built on every load, because the number of
                        // columns can differ between responses.
                        layoutManager = new FormLayoutManager(entity.getData().size());
                        rvContent.setLayoutManager(layoutManager);
                        // Chained here so that board rows always arrive after the columns are in
                        // place.
                        requestData();
                    }

                    // On failure the board is never requested, so the loading view is hidden here
                    // instead.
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
     * Picks the endpoint from listType. All three endpoints share one subscriber field, so results
     * are handled the same way whatever the board.
     */
    @Override
    protected void requestData() {
        if ("1".equals(listType)) {
            ZMRepo.getInstance().getDataRepo()
                    .leagueTeamBoard(type, league_id).subscribe(rxSubscribe);
        } else if ("2".equals(listType)) {
            ZMRepo.getInstance().getDataRepo()
                    .leaguePlayerBoard(type, league_id).subscribe(rxSubscribe);
        } else {
            ZMRepo.getInstance().getDataRepo()
                    .leagueHeroBoard(type, league_id).subscribe(rxSubscribe);
        }
    }

    private RxSubscribe rxSubscribe = new RxSubscribe<ListEntity<DataRankEntity>>() {

        @Override
        public void onSubscribe(Disposable d) {
            addSubscription(d);
        }

        @Override
        protected void _onNext(ListEntity<DataRankEntity> entity) {
            // Stored before the empty checks, so a header click after an empty result sees an
            // empty list and does nothing.
            dataList = entity.getData();
            // The left column is refreshed even when the result is empty, which clears stale rows.
            // In that case the grid keeps its previous adapter.
            mLeftAdapter.setNewData(entity.getData());
            if (ListUtils.isEmpty(entity.getData())) return;
            if (ListUtils.isEmpty(entity.getData().get(0).getOption_list()))
                return;
            adapter = new DataTeamRankAdapter(getContext(), entity.getData());
            adapter.setSize(entity.getData().get(0).getOption_list().size());
            // The grid starts with the first row's first option as the selected key, in line with
            // the first header being marked selected when the options loaded.
            adapter.setSelectKey(entity.getData().get(0).getOption_list().get(0).getItem_key());
            rvContent.setAdapter(adapter);
        }

        @Override
        protected void _onError(String retCode, String retMsg) {
            CmToast.show(getContext(), retMsg);
            setLoadingViewGone();
        }

        @Override
        protected void _onComplete() {
            // The loading view is hidden here, on completion, and on error.
            setLoadingViewGone();
        }
    };

    /**
     * ButterKnife binds the annotated views to the root view from the base class, and the Unbinder
     * is kept so onDestroyView can release them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, so they must not be used after this until the
        // view is created again.
        unbinder.unbind();
    }
}
