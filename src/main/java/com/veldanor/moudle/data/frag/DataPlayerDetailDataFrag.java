/*
 * Shows a player's stats for one league as a list of name and value rows, with a dropdown-style
 * title for switching leagues. init builds the list and requests the stats for all leagues at
 * once. The first league is shown, and the whole list is cached for the dropdown. Tapping the
 * dropdown opens a popup over the cached list, and choosing an entry replaces the title and rows.
 * A loading view covers the page until the request completes or fails.
 */
package com.veldanor.moudle.data.frag;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.dialog.SelectDataTeamInfoPop;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.data.DataTeamItemDetailEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.view.CmToast;

import io.reactivex.disposables.Disposable;

import java.util.List;

@LayoutRes(resId = R.layout.frag_data_team_item_detail)
public class DataPlayerDetailDataFrag extends BaseFragment {

    private static final String EXTRA_PLAYER_ID = "extra_player_id";
    private static final String EXTRA_TYPE = "extra_type";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    private BaseQuickAdapter<DataTeamItemDetailEntity.ItemListBean, BaseViewHolder> mAdapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.ll_down)
    LinearLayout llDown;
    @BindView(R.id.ll_spinner)
    LinearLayout llSpinner;

    private String player_id;
    private String type;
    /**
     * Null until a response with a non-null first entry arrives. Until then, taps on the dropdown
     * do nothing.
     */
    private List<DataTeamItemDetailEntity> dataList;
    /**
     * Starts at 0, the entry shown first. It is passed to the popup and updated on each pick.
     */
    private int selectPosition;

    public static DataPlayerDetailDataFrag newInstance(String player_id, String type) {
        Bundle args = new Bundle();
        args.putString(EXTRA_PLAYER_ID, player_id);
        args.putString(EXTRA_TYPE, type);
        DataPlayerDetailDataFrag fragment = new DataPlayerDetailDataFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected boolean isShowLoadingView() {
        // The loading view stays until the request completes or fails.
        return true;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        player_id = getArguments().getString(EXTRA_PLAYER_ID);
        type = getArguments().getString(EXTRA_TYPE);
        initView();
        requestData();
    }

    @OnClick({R.id.ll_spinner})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_spinner:
                if (!ListUtils.isEmpty(dataList)) {
                    // The arrow points up while the popup is open, and onDismiss sets it back to
                    // down.
                    ivDown.setImageResource(R.mipmap.ic_match_spinner_up);
                    SelectDataTeamInfoPop pop = new SelectDataTeamInfoPop(_mActivity, dataList, selectPosition);
                    pop.setmOnItemClickLinstener(new SelectDataTeamInfoPop.OnItemClickLinstener() {
                        @Override
                        public void onItemClick(int position, DataTeamItemDetailEntity entity) {
                            selectPosition = position;
                            // A pick without league info still replaces the rows but leaves the
                            // previous title.
                            if (entity.getLeague_info() != null) {
                                tvTitle.setText(entity.getLeague_info().getName());
                            }
                            mAdapter.setNewData(entity.getItem_list());
                        }

                        @Override
                        public void onDismiss() {
                            ivDown.setImageResource(R.mipmap.ic_match_spinner_down);
                        }
                    });
                    pop.showPopupWindow(llSpinner);
                }
                break;
        }
    }

    /**
     * Switches the title colour, background and arrow between full and the _a50 resources. The
     * only call here passes true, after valid data arrives.
     */
    private void updateSpinnerEnable(boolean enabled) {
        tvTitle.setTextColor(getResources().getColor(enabled ? R.color.white : R.color.white_a50));
        llDown.setBackgroundResource(enabled ? R.drawable.bg_412cda_right_c5 : R.drawable.bg_412cda_right_a50_c5);
        ivDown.setImageResource(enabled ? R.mipmap.ic_match_spinner_down : R.mipmap.ic_match_spinner_down_a50);
    }

    private void initView() {
        mAdapter = new BaseQuickAdapter<DataTeamItemDetailEntity.ItemListBean, BaseViewHolder>(R.layout.item_data_team_item_detail) {
            @Override
            protected void convert(BaseViewHolder helper, final DataTeamItemDetailEntity.ItemListBean item) {
                TextView tvName = helper.getView(R.id.tv_name);
                TextView tvNumber = helper.getView(R.id.tv_number);
                tvName.setText(item.getItem_name());
                tvNumber.setText(item.getItem_value());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void requestData() {
        ZMRepo.getInstance().getDataRepo().playerLeagueStats(player_id, type)
                .subscribe(new RxSubscribe<ListEntity<DataTeamItemDetailEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<DataTeamItemDetailEntity> entity) {
                        // A null response, an empty list or a null first entry shows nothing.
                        // dataList then stays null, so the dropdown stays inactive.
                        if (entity == null || ListUtils.isEmpty(entity.getData()) || entity.getData().get(0) == null) {
                            return;
                        }
                        // Every league entry is cached, not just the first, so the popup can offer
                        // all of them without another request.
                        dataList = entity.getData();
                        if (entity.getData().get(0).getLeague_info() != null) {
                            tvTitle.setText(entity.getData().get(0).getLeague_info().getName());
                        }
                        mAdapter.setNewData(entity.getData().get(0).getItem_list());
                        updateSpinnerEnable(true);
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        CmToast.show(getContext(), retMsg);
                        // The loading view is hidden on both the error and completion paths, so it
                        // cannot stay up after the request ends.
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
        // ButterKnife binding happens after the base class has created the view. init uses the
        // bound views, so it relies on this having run first.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
