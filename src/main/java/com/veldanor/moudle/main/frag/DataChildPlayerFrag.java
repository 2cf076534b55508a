package com.veldanor.moudle.main.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.data.act.DataPlayerDetailActivity;
import com.veldanor.moudle.main.view.DataChildPlayerCompt;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.data.DataPlayerEntity;
import com.dorberel.base.frag.BaseRVFragment;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.EmptyViewCompt;

import io.reactivex.disposables.Disposable;

/**
 * 资料ChildPlayer
 */

public class DataChildPlayerFrag extends BaseRVFragment {

    private String type;// 分类considition    1=LOL 2=王者荣耀

    public static DataChildPlayerFrag newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("extra_type", type);
        DataChildPlayerFrag fragment = new DataChildPlayerFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new BaseQuickAdapter<DataPlayerEntity, BaseViewHolder>(R.layout.compt_data_child_player) {
            @Override
            protected void convert(BaseViewHolder helper, final DataPlayerEntity item) {

                DataChildPlayerCompt compt = (DataChildPlayerCompt) helper.itemView;
                int position = helper.getAdapterPosition();
                position -= mAdapter.getHeaderLayoutCount();
                compt.setData(item, position);

                compt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getContext(), DataPlayerDetailActivity.class)
                                .putExtra("extra_player_id", item.getPlayer_id())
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
                .getPlayerList(type, mPage, DEFAULT_PAGE_SIZE)
                .subscribe(new RxSubscribe<ListEntity<DataPlayerEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<DataPlayerEntity> entity) {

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
