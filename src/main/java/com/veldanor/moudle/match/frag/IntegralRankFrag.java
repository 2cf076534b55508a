/*
 * Shows a league's points ranking: one request for the league id and type returns a list of
 * stages, each carrying its own board. With two or more stages, rvType shows them as one row of
 * tabs and rvContent shows the board of the selected stage; tapping a tab moves the selection flag
 * and swaps the board. With zero or one stage the tab row and its divider line are hidden. The
 * title comes from the league name argument, and an empty view is installed after the first
 * completed request.
 */
package com.veldanor.moudle.match.frag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.match.view.IntegralRankCompt;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.match.IntegralRankEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.EmptyViewCompt;

import io.reactivex.disposables.Disposable;

/**
 * 积分排名
 */
@LayoutRes(resId = R.layout.frag_integral_rank)
public class IntegralRankFrag extends BaseFragment {

    public static final String EXTRA_LEAGUES_ID = "extra_leagues_id";
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_LEAGUES_NAME = "extra_leagues_name";

    /**
     * Stores all three values, any of which may be null, in the arguments bundle that init reads
     * back.
     */
    public static IntegralRankFrag newInstance(String leagues_id, String leagues_Name,
        String type) {
        Bundle args = new Bundle();
        args.putString(EXTRA_LEAGUES_ID, leagues_id);
        args.putString(EXTRA_TYPE, type);
        args.putString(EXTRA_LEAGUES_NAME, leagues_Name);
        IntegralRankFrag fragment = new IntegralRankFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.rv_content) RecyclerView rvContent;
    @BindView(R.id.rv_type) RecyclerView rvType;
    @BindView(R.id.view_line) View viewLine;
    private String leaguesId;
    private String type;
    Unbinder unbinder;
    private String leaguesName;

    @Override protected boolean isShowLoadingView() {
        return false;
    }

    @Override protected String getTitle() {
        return "";
    }

    @Override protected void init(View contentView, Bundle savedInstanceState) {
        leaguesId = getArguments().getString(EXTRA_LEAGUES_ID);
        type = getArguments().getString(EXTRA_TYPE);
        leaguesName = getArguments().getString(EXTRA_LEAGUES_NAME);
        // A null or empty name yields an empty title instead of passing null on.
        setCmTitle(TextUtils.isEmpty(leaguesName) ? "" : leaguesName);
        // initView must run before requestData, because the response handler fills mAdapter and
        // mTopAdapter.
        initView();
        requestData();
    }

    private BaseQuickAdapter<IntegralRankEntity.BoardBean, BaseViewHolder> mAdapter;
    private BaseQuickAdapter<IntegralRankEntity, BaseViewHolder> mTopAdapter;

    private void initView() {
        mAdapter =
            new BaseQuickAdapter<IntegralRankEntity.BoardBean, BaseViewHolder>(R.layout.compt_integral_rank) {
                @Override protected void convert(BaseViewHolder helper, IntegralRankEntity.BoardBean item) {
                    // The cast requires the row layout's root to be an IntegralRankCompt, which
                    // then receives the entry together with its position in the list.
                    IntegralRankCompt compt = (IntegralRankCompt) helper.itemView;
                    compt.setData(item, helper.getAdapterPosition());
                }
            };
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setAdapter(mAdapter);

        mTopAdapter = new BaseQuickAdapter<IntegralRankEntity, BaseViewHolder>(R.layout.item_integral_rank_type) {
            @Override protected void convert(BaseViewHolder helper, IntegralRankEntity item) {
                TextView tvType = helper.getView(R.id.tv_type);
                tvType.setText(item.getStage());
                // Selected tabs use fc_1C98FF text and a filled drawable from the bg_1c98ff
                // family; unselected tabs use txt_383838 text and bg_tran.
                tvType.setTextColor(getResources().getColor(item.isSelect() ? R.color.fc_1C98FF : R.color.txt_383838));
                // The shape depends on position. The first tab takes the left drawable, the last
                // takes the right one, and the others take the middle one, so with three stages
                // positions 0, 2 and 1 get left, right and middle. A lone tab would take the left
                // one, but a single stage never reaches this adapter.
                if (helper.getAdapterPosition() == 0) {
                    tvType.setBackgroundResource(
                        item.isSelect() ? R.drawable.bg_1c98ff_left_a10_c5 : R.drawable.bg_tran);
                } else if (helper.getAdapterPosition() == mTopAdapter.getData().size() - 1) {
                    tvType.setBackgroundResource(
                        item.isSelect() ? R.drawable.bg_1c98ff_right_a10_c5 : R.drawable.bg_tran);
                } else {
                    tvType.setBackgroundResource(item.isSelect() ? R.drawable.bg_1c98ff_middle_a10 : R.drawable.bg_tran);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // Marks only the tapped position as selected, so tapping position 1 of
                        // three leaves the flags false, true, false. It then rebinds every tab so
                        // that colours and backgrounds follow, and replaces the list with that
                        // stage's board.
                        for (int i = 0; i < mTopAdapter.getData().size(); i++) {
                            mTopAdapter.getData().get(i).setSelect(i == helper.getAdapterPosition());
                        }
                        mTopAdapter.notifyDataSetChanged();
                        mAdapter.setNewData(item.getBoard());
                    }
                });
            }
        };
    }

    @Override protected void requestData() {
        ZMRepo.getInstance()
            .getMatchRepo()
            .getLeagueBoard(leaguesId, type)
            .subscribe(new RxSubscribe<ListEntity<IntegralRankEntity>>() {
                @Override public void onSubscribe(Disposable d) {
                    addSubscription(d);
                }

                @Override protected void _onNext(ListEntity<IntegralRankEntity> entity) {
                    // A null response changes nothing, leaving the tabs and the list as they were.
                    if (null == entity) return;
                    // No stages: hide the tab row and the divider; the list is given no new data.
                    if (ListUtils.isEmpty(entity.getData())) {
                        viewLine.setVisibility(View.GONE);
                        rvType.setVisibility(View.GONE);
                    } else if (entity.getData().size() == 1) {
                        viewLine.setVisibility(View.GONE);
                        rvType.setVisibility(View.GONE);
                        mAdapter.setNewData(entity.getData().get(0).getBoard());
                    } else {
                        // Preselects the first stage, so its tab is highlighted and its board
                        // shown before any tap.
                        entity.getData().get(0).setSelect(true);
                        mAdapter.setNewData(entity.getData().get(0).getBoard());
                        mTopAdapter.setNewData(entity.getData());
                        // The span count equals the number of stages, so all tabs sit in a single
                        // row of equal columns; for example, four stages give four columns.
                        rvType.setLayoutManager(new GridLayoutManager(getContext(), entity.getData().size()));
                        rvType.setAdapter(mTopAdapter);
                    }
                }

                @Override protected void _onError(String retCode, String retMsg) {
                    CmToast.show(getContext(), retMsg);
                }

                @Override protected void _onComplete() {
                    setLoadingViewGone();
                    // Installed once; later completions find the empty view already set and skip
                    // this.
                    if (mAdapter.getEmptyView() == null) {
                        EmptyViewCompt emptyView = new EmptyViewCompt(getContext());
                        emptyView.setEmptyIcon(R.mipmap.ic_empty_account).setEmptyContent("暂无积分数据");
                        emptyView.showHeightWarp();
                        mAdapter.setEmptyView(emptyView);
                    }
                }
            });
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override public boolean isShowLine() {
        return false;
    }
}
