/*
 * Shows a team's players as a five-column grid of avatar and nickname, where tapping a cell opens
 * the player detail screen with that player's id and this fragment's type. init reads the team id
 * and type from the arguments, builds the adapter, then calls requestData. The response replaces
 * the adapter data and switches the RecyclerView's background and height depending on whether the
 * list is empty. An empty view is installed on the first completed request and reused afterwards.
 */
package com.veldanor.moudle.data.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.veldanor.R;
import com.veldanor.moudle.data.act.DataPlayerDetailActivity;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.data.DataPlayerEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.EmptyViewCompt;

import io.reactivex.disposables.Disposable;

@LayoutRes(resId = R.layout.frag_data_team_detail_player)
public class DataTeamDetailPlayerFrag extends BaseFragment {


    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private BaseQuickAdapter<DataPlayerEntity, BaseViewHolder> mAdapter;

    private String team_id;
    private String type;

    /**
     * The keys are literal strings and must match the ones init reads.
     */
    public static DataTeamDetailPlayerFrag newInstance(String team_id, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_team_id", team_id);
        bundle.putString("extra_type", type);
        DataTeamDetailPlayerFrag fragment = new DataTeamDetailPlayerFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected boolean isShowLoadingView() {
        return false;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        team_id = this.getArguments().getString("extra_team_id");
        type = this.getArguments().getString("extra_type");
        initView();

        requestData();
    }

    private void initView() {
        mAdapter = new BaseQuickAdapter<DataPlayerEntity, BaseViewHolder>(R.layout.item_data_team_detail_player) {
            @Override
            protected void convert(BaseViewHolder helper, final DataPlayerEntity item) {
                TextView tvName = helper.getView(R.id.tv_name);
                ImageView ivHead = helper.getView(R.id.iv_head);

                tvName.setText(item.getNick_name());
                BitmapHelper.bind(ivHead, item.getAvatar());

                // The click listener is set again on every bind and captures the current item, so
                // a recycled cell always opens the player it now shows.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // type is passed through unchanged from this fragment's arguments.
                        startActivity(new Intent(getContext(), DataPlayerDetailActivity.class)
                                .putExtra("extra_player_id", item.getPlayer_id())
                                .putExtra("extra_type", type)
                        );
                    }
                });
            }
        };

        // Five players per row: for example, 12 players fill rows of 5, 5 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));

        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void requestData() {
        ZMRepo.getInstance().getDataRepo().getTeamPlayer(team_id, type).subscribe(new RxSubscribe<ListEntity<DataPlayerEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(ListEntity<DataPlayerEntity> entity) {
                if (entity == null) return;
                // setNewData replaces the whole list, so each response overwrites earlier results
                // rather than appending to them.
                mAdapter.setNewData(entity.getData());

                // With no players, the list fills its parent on the app background colour, giving
                // the empty view the whole area. With players, it wraps its rows and uses the
                // drawable background. Both branches create new LinearLayout params.
                if (ListUtils.isEmpty(entity.getData())) {
                    recyclerView.setBackgroundColor(getResources().getColor(R.color.appBackground));
                    recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                else{
                    recyclerView.setBackgroundResource(R.drawable.bg_262730_c5);
                    recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                CmToast.show(getContext(), retMsg);
            }

            @Override
            protected void _onComplete() {
                setLoadingViewGone();

                // The empty view is created only when the adapter has none, so repeated requests
                // reuse the first one.
                if(null == mAdapter.getEmptyView()) {
                    EmptyViewCompt emptyView = new EmptyViewCompt(getContext());
                    emptyView.setEmptyIcon(R.mipmap.ic_empty_account).setEmptyContent("暂无数据！");
                    mAdapter.setEmptyView(emptyView);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound on the root view the base class returns.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
