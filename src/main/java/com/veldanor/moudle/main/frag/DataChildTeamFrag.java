package com.veldanor.moudle.main.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.data.act.DataTeamDetailActivity;
import com.veldanor.moudle.main.view.DataChildTeamCompt;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.data.DataTeamEntity;
import com.dorberel.base.frag.BaseRVFragment;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.EmptyViewCompt;

import io.reactivex.disposables.Disposable;

/**
 * 资料ChildTeam
 */

public class DataChildTeamFrag extends BaseRVFragment {

    private String type;// 分类considition    1=LOL 2=王者荣耀

    public static DataChildTeamFrag newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("extra_type", type);
        DataChildTeamFrag fragment = new DataChildTeamFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new BaseQuickAdapter<DataTeamEntity, BaseViewHolder>(R.layout.compt_data_child_team) {
            @Override
            protected void convert(BaseViewHolder helper, final DataTeamEntity item) {

                DataChildTeamCompt compt = (DataChildTeamCompt) helper.itemView;
                int position = helper.getAdapterPosition();
                position -= mAdapter.getHeaderLayoutCount();
                compt.setData(item, position);

                compt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getContext(), DataTeamDetailActivity.class)
                                .putExtra("extra_team_id", item.getTeam_id())
                                .putExtra("extra_type", type)
                        );
                    }
                });
            }
        };
    }

    @Override
    protected void initData() {

        type = getArguments().getString("extra_type");

        mPtrLayout.autoRefresh(true, 500);
    }

    @Override
    protected void onLoadMore() {
        mPage++;
        requestData();
    }

    @Override
    protected void onPullToRefresh() {
        mPage = DEFAULT_PAGE_START;
        requestData();
    }

    private void requestData() {
        ZMRepo.getInstance().getDataRepo()
                .getTeamList(type, mPage, DEFAULT_PAGE_SIZE)
                .subscribe(new RxSubscribe<ListEntity<DataTeamEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<DataTeamEntity> entity) {

                        if (null == entity) return;

                        loadMoreSuccess(entity.getData());
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        loadMoreFail();
                        CmToast.show(getContext(), retMsg);
                    }

                    @Override
                    protected void _onComplete() {
                        if (mAdapter.getEmptyView() == null) {
                            EmptyViewCompt emptyView = new EmptyViewCompt(getContext());
                            emptyView.setEmptyIcon(R.mipmap.ic_empty_account)
                                    .setEmptyContent("暂无数据！");
                            mAdapter.setEmptyView(emptyView);
                        }
                    }
                });
    }
}
