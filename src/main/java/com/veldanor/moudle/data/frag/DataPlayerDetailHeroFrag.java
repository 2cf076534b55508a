/*
 * Shows a player's heroes as a horizontal strip of avatars, with a vertical list of stat rows for
 * one selected hero. A single playerHero request fills both lists: the strip gets every hero, and
 * the stat list starts with the first hero's info_list. Tapping an avatar replaces the stat list
 * with that hero's info_list. initView must run before requestData, because the callback writes
 * into both adapters.
 */
package com.veldanor.moudle.data.frag;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.data.DataPlayerDetailHeroEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.view.CmToast;

import io.reactivex.disposables.Disposable;

@LayoutRes(resId = R.layout.frag_data_player_detail_hero)
public class DataPlayerDetailHeroFrag extends BaseFragment {

  /**
   * The horizontal hero avatar strip.
   */
  @BindView(R.id.rv_hero)
  RecyclerView rvHero;
  /**
   * The stat rows of the currently selected hero.
   */
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  private BaseQuickAdapter<DataPlayerDetailHeroEntity, BaseViewHolder> mHeroAdapter;
  /**
   * Swapped out as a whole by setNewData each time a hero is selected.
   */
  private BaseQuickAdapter<DataPlayerDetailHeroEntity.InfoListBean, BaseViewHolder> mAdapter;

  private String player_id;

  private String type;

  public static DataPlayerDetailHeroFrag newInstance(String id, String type) {
    Bundle args = new Bundle();
    args.putString("extra_player_id", id);
    args.putString("extra_type", type);
    DataPlayerDetailHeroFrag fragment = new DataPlayerDetailHeroFrag();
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
  protected void init(View rootView, Bundle savedInstanceState) {
    // These keys match the strings the parent fragment and newInstance use.
    player_id = getArguments().getString("extra_player_id");
    type = getArguments().getString("extra_type");
    initView();
    requestData();
  }

  private void initView() {
    // Each stat row shows one name and value pair from a hero's info_list.
    mAdapter = new BaseQuickAdapter<DataPlayerDetailHeroEntity.InfoListBean, BaseViewHolder>(R.layout.item_data_team_item_detail) {
      @Override
      protected void convert(BaseViewHolder helper, DataPlayerDetailHeroEntity.InfoListBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvNumber = helper.getView(R.id.tv_number);

        tvName.setText(item.getItem_name());
        tvNumber.setText(item.getItem_value());
      }
    };
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(mAdapter);

    // Each avatar cell is tied to one hero entry. mHeroAdapter is read inside convert, which only
    // runs after the assignment below.
    mHeroAdapter = new BaseQuickAdapter<DataPlayerDetailHeroEntity, BaseViewHolder>(R.layout.item_data_player_detail_hero_img) {
      @Override
      protected void convert(BaseViewHolder helper, DataPlayerDetailHeroEntity item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        helper.getView(R.id.view_left);
        View viewRight = helper.getView(R.id.view_right);
        viewRight.setVisibility(helper.getAdapterPosition() == mHeroAdapter.getData().size() - 1 ? View.INVISIBLE : View.GONE);
        // A null hero_list skips the avatar binding for this cell.
        if (item.getHero_list() != null)
          BitmapHelper.bind(ivImg, item.getHero_list().getAvatar());
        // The listener is set again on every bind and captures the item bound at that moment, so a
        // recycled cell selects the hero it now shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            mAdapter.setNewData(item.getInfo_list());
          }
        });
      }
    };

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    rvHero.setLayoutManager(linearLayoutManager);
    rvHero.setAdapter(mHeroAdapter);
  }


  @Override
  protected void requestData() {
    // Both adapters are filled only when the list is non-empty and its first entry is non-null.
    // Otherwise nothing changes and only the completion or error callback hides the loading view.
    ZMRepo.getInstance().getDataRepo().playerHero(player_id, type).subscribe(new RxSubscribe<ListEntity<DataPlayerDetailHeroEntity>>() {
      @Override
      public void onSubscribe(Disposable d) {
        addSubscription(d);
      }

      @Override
      protected void _onNext(ListEntity<DataPlayerDetailHeroEntity> data) {
        if (data == null || ListUtils.isEmpty(data.getData()) || data.getData().get(0) == null) {
          return;
        }
        mHeroAdapter.setNewData(data.getData());
        // The first hero is selected by default. For example, heroes [h0, h1] show h0's stats
        // until h1 is tapped.
        mAdapter.setNewData(data.getData().get(0).getInfo_list());
      }

      @Override
      protected void _onError(String retCode, String retMsg) {
        // An error shows the server message and still hides the loading view.
        CmToast.show(getContext(), retMsg);
        setLoadingViewGone();
      }

      @Override
      protected void _onComplete() {
        setLoadingViewGone();
      }
    });
  }
}
