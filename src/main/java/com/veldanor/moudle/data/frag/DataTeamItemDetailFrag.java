/*
 * Shows per-league statistics for one team: a spinner title names the selected league and a
 * RecyclerView lists that league's name and value items. init reads team_id and type, builds the
 * adapter and requests teamLeagueStats. The first entry of the response fills the title and list,
 * and the whole list is kept for the spinner popup. Picking another entry in SelectDataTeamInfoPop
 * swaps the title and rows in place without a new request. The views come from ButterKnife
 * bindings made in onCreateView and released in onDestroyView.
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
public class DataTeamItemDetailFrag extends BaseFragment {
    @BindView(R.id.ll_down)
    LinearLayout llDown;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.ll_spinner)
    LinearLayout llSpinner;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds only the item rows of the currently selected league; each selection replaces its data
     * with setNewData.
     */
    private BaseQuickAdapter<DataTeamItemDetailEntity.ItemListBean, BaseViewHolder> mAdapter;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private String team_id;
    private String type;
    /**
     * Stays null until a response with a non-null first entry arrives; the spinner tap checks it,
     * so no popup opens before then.
     */
    private List<DataTeamItemDetailEntity> dataList;
    /**
     * Index of the entry on screen; it starts at 0, matching the first entry that requestData
     * shows, and is handed to the popup as the current choice.
     */
    private int selectPosition;

    /**
     * Uses the same extra keys that init reads back.
     */
    public static DataTeamItemDetailFrag newInstance(String team_id, String type) {
        Bundle mBundle = new Bundle();
        mBundle.putString("extra_team_id", team_id);
        mBundle.putString("extra_type", type);
        DataTeamItemDetailFrag mFrag = new DataTeamItemDetailFrag();
        mFrag.setArguments(mBundle);
        return mFrag;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected boolean isShowLoadingView() {
        // Turns on the base loading view; both the error and the complete callbacks of requestData
        // hide it again.
        return true;
    }

    @Override
    protected void init(View rootView, Bundle savedInstanceState) {
        team_id = getArguments().getString("extra_team_id");
        type = getArguments().getString("extra_type");
        // initView must run before requestData because the response handler writes into mAdapter
        // and tvTitle.
        initView();
        requestData();
    }

    @OnClick({R.id.ll_spinner})
    public void onClick(View v) {
        if (v.getId() == R.id.ll_spinner) {
            // With no data loaded yet, the tap does nothing.
            if (!ListUtils.isEmpty(dataList)) {
                // The arrow points up while the popup is open, and onDismiss turns it back down.
                ivDown.setImageResource(R.mipmap.ic_match_spinner_up);
                SelectDataTeamInfoPop mSelectDataTeamInfoPop = new SelectDataTeamInfoPop(_mActivity, dataList, selectPosition);
                mSelectDataTeamInfoPop.setmOnItemClickLinstener(new SelectDataTeamInfoPop.OnItemClickLinstener() {
                    @Override
                    public void onItemClick(int i, DataTeamItemDetailEntity mDataTeamItemDetailEntity) {
                        // For example, with three leagues loaded, choosing i = 2 stores 2, titles
                        // the spinner with the third league's name and shows its items; if that
                        // entry has no league info, the previous title stays.
                        selectPosition=i;
                        if(mDataTeamItemDetailEntity.getLeague_info()!=null){
                            tvTitle.setText(mDataTeamItemDetailEntity.getLeague_info().getName());
                        }
                        mAdapter.setNewData(mDataTeamItemDetailEntity.getItem_list());
                    }

                    @Override
                    public void onDismiss() {
                        ivDown.setImageResource(R.mipmap.ic_match_spinner_down);
                    }
                });
                mSelectDataTeamInfoPop.showPopupWindow(llSpinner);
            }
        }
    }

    /**
     * Switches the spinner between a full and a dimmed look: true picks white text, the solid
     * background and the plain down arrow, false picks the a50 variants. The code here calls it
     * only with true, after data loads, so the spinner looks active only once there is something
     * to pick.
     */
    private void updateSpinnerEnable(boolean isChecked) {
        tvTitle.setTextColor(getResources().getColor(isChecked ? R.color.white : R.color.white_a50));
        llDown.setBackgroundResource(isChecked ? R.drawable.bg_412cda_right_c5 : R.drawable.bg_412cda_right_a50_c5);
        ivDown.setImageResource(isChecked ? R.mipmap.ic_match_spinner_down : R.mipmap.ic_match_spinner_down_a50);
    }

    private void initView() {
        mAdapter = new BaseQuickAdapter<DataTeamItemDetailEntity.ItemListBean, BaseViewHolder>(R.layout.item_data_team_item_detail) {
            @Override
            protected void convert(BaseViewHolder helper, DataTeamItemDetailEntity.ItemListBean item) {
                // Each row shows one item's name and value as text.
                TextView tvName=helper.getView(R.id.tv_name);
                TextView tvNumber=helper.getView(R.id.tv_number);

                tvName.setText(item.getItem_name());
                tvNumber.setText(item.getItem_value());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void requestData() {
        ZMRepo.getInstance().getDataRepo()
                .teamLeagueStats(team_id,type)
                .subscribe(new RxSubscribe<ListEntity<DataTeamItemDetailEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<DataTeamItemDetailEntity> mListEntity) {
                        // The response is used only if it is non-null, non-empty and has a
                        // non-null first entry; otherwise dataList, the title and the rows keep
                        // their earlier state.
                        if (mListEntity != null&&!ListUtils.isEmpty(mListEntity.getData())&&mListEntity.getData().get(0)!=null) {
                            dataList=mListEntity.getData();
                            if(mListEntity.getData().get(0).getLeague_info()!=null){
                                tvTitle.setText(mListEntity.getData().get(0).getLeague_info().getName());
                            }
                            // The first league's items are shown by default, matching the initial
                            // selectPosition of 0.
                            mAdapter.setNewData(mListEntity.getData().get(0).getItem_list());
                            updateSpinnerEnable(true);
                        }
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        CmToast.show(getContext(), retMsg);
                        // The loading view is hidden on error too, so a failed request does not
                        // leave it showing.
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
        View mRootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields to the root view that the base class has just inflated.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the bound fields must not be used after this.
        unbinder.unbind();
    }
}
