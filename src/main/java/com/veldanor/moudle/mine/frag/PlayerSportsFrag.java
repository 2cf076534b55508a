/*
 * Fills two lists from a single getPlayAppList response: play projects and user quotes. Each list
 * is a RecyclerView with vertical scrolling turned off inside a ScrollView. init builds both
 * adapters before the request, because the response handler writes into both. Each response
 * replaces the data of both lists. Project rows navigate through JumpToUtils.bannerJumpTo, while
 * quote rows have no click handling.
 */
package com.veldanor.moudle.mine.frag;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.main.utils.JumpToUtils;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ResultObjectEntity;
import com.dorberel.base.entity.mine.PlayerListEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.view.CmToast;

import io.reactivex.disposables.Disposable;

@LayoutRes(resId = R.layout.frag_player_sports)
public class PlayerSportsFrag extends BaseFragment {

    @BindView(R.id.rv_player_list)
    RecyclerView rvPlayerList;
    @BindView(R.id.rv_wks)
    RecyclerView rvWks;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    Unbinder unbinder;
    /**
     * Filled from the response's play_project list.
     */
    private BaseQuickAdapter<PlayerListEntity.PlayProjectBean, BaseViewHolder> mPlayerAdapter;//运动项目
    /**
     * Filled from the response's user_said list.
     */
    private BaseQuickAdapter<PlayerListEntity.UserSaidBean, BaseViewHolder> mSayAdapter;//玩家说

    @Override
    protected String getTitle() {
        return "玩转梭咖";
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        // The adapters must exist before requestData, since _onNext calls setNewData on both.
        initView();
        requestData();
    }

    private void initView() {
        //运动项目
        mPlayerAdapter = new BaseQuickAdapter<PlayerListEntity.PlayProjectBean, BaseViewHolder>(R.layout.item_player_list) {
            @Override
            protected void convert(BaseViewHolder helper, final PlayerListEntity.PlayProjectBean item) {
                ImageView ivIcon = helper.getView(R.id.iv_icon);
                TextView tvTitle = helper.getView(R.id.tv_title);
                TextView tvContent = helper.getView(R.id.tv_content);

                // Loads the item image into the icon view with rounded styling.
                BitmapHelper.loadRoundImage(ivIcon, item.getImage());
                tvTitle.setText(item.getTitle());
                tvContent.setText(item.getContent());

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the item captured at bind time, which is why the parameter is
                        // final.
                        JumpToUtils.bannerJumpTo(getContext(), item.getJump_type(), item.getJump_url());
                    }
                });
            }
        };

        // Turns off vertical scrolling in this list so vertical drags go to the enclosing
        // ScrollView.
        rvPlayerList.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvPlayerList.setAdapter(mPlayerAdapter);

        //玩家说
        mSayAdapter = new BaseQuickAdapter<PlayerListEntity.UserSaidBean, BaseViewHolder>(R.layout.item_player_say_list) {

            @Override
            protected void convert(BaseViewHolder helper, PlayerListEntity.UserSaidBean item) {
                ImageView ivIcon = helper.getView(R.id.iv_icon);
                TextView tvTitle = helper.getView(R.id.tv_title);
                TextView tvContent = helper.getView(R.id.tv_content);
                TextView tvType = helper.getView(R.id.tv_type);

                BitmapHelper.loadRoundImage(ivIcon, item.getImage());
                tvTitle.setText(item.getTitle());
                tvContent.setText(item.getContent());
                tvType.setText(item.getSubtitle());
            }
        };

        rvWks.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvWks.setAdapter(mSayAdapter);

    }

    @Override
    protected void requestData() {
        // One request supplies the data for both lists.
        ZMRepo.getInstance().getMineRepo().getPlayAppList()
                .subscribe(new RxSubscribe<ResultObjectEntity<PlayerListEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ResultObjectEntity<PlayerListEntity> entity) {
                        // Without a response body or data object, both lists keep their current
                        // content.
                        if(entity==null||entity.getData()==null) return;

                        // setNewData replaces each list's contents rather than appending.
                        mPlayerAdapter.setNewData(entity.getData().getPlay_project());
                        mSayAdapter.setNewData(entity.getData().getUser_said());
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        // On error only the message is shown, and both lists keep what they had.
                        CmToast.show(getContext(),retMsg);
                    }

                    @Override
                    protected void _onComplete() {

                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after super.onCreateView so the root view already exists.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound RecyclerView and ScrollView fields must not be used.
        unbinder.unbind();
    }
}
