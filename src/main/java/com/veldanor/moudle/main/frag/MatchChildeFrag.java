/*
 * Hosts the match section. It fetches the game types, shows them as a horizontal tab strip and
 * builds a ViewPager with one MatchChildListFrag per type. Tabs and pages stay in step both ways:
 * tapping a tab sets the pager's current item, and each page change calls change to move the
 * selected flag. The selection state lives in the IndexTitleEntity items themselves. The pager and
 * its fragments are created only when requestData gets a non-empty list; until then both stay
 * empty.
 */
package com.veldanor.moudle.main.frag;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.main.view.TabTextView;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.adapter.FragmentAdapter;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.index.IndexTitleEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.view.CmToast;

import io.reactivex.disposables.Disposable;

/**
 * 赛事页面
 */
@LayoutRes(resId = R.layout.frag_match_child)
public class MatchChildeFrag extends BaseFragment {

    @BindView(R.id.rv_title)
    RecyclerView rvTitle;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    Unbinder unbinder;


    private FragmentAdapter adapter;
    private BaseQuickAdapter<IndexTitleEntity, BaseViewHolder> mAdapter;

    @Override
    protected String getTitle() {
        return null;
    }

    /**
     * Asks the base class for a loading view. requestData hides it when the request ends, whether
     * it succeeds or fails.
     */
    @Override
    protected boolean isShowLoadingView() {
        return true;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        // Swipes between pages update the tab strip through change.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                change(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mAdapter = new BaseQuickAdapter<IndexTitleEntity, BaseViewHolder>(R.layout.item_index_title) {
            @Override
            protected void convert(final BaseViewHolder helper, IndexTitleEntity item) {
                TabTextView tabTextView = (TabTextView) helper.getView(R.id.tv_hot);
                View viewSelect = helper.getView(R.id.view_hot_select);
                View view = helper.getView(R.id.view_15dp);
                // Each tab's look comes from the flag set by change. The indicator bar is shown
                // only for the selected tab, and the spacer view is always hidden.
                tabTextView.updateSeletedStatues(item.isSelect());
                tabTextView.setTextStr(item.getGame_name());
                viewSelect.setVisibility(item.isSelect() ? View.VISIBLE : View.INVISIBLE);
                view.setVisibility(View.INVISIBLE);

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Adapter position minus the header count gives the data index. That is
                        // also the page index, because pages are added in the same order as the
                        // data.
                        viewPager.setCurrentItem(helper.getAdapterPosition() - mAdapter.getHeaderLayoutCount());
                    }
                });
            }
        };
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTitle.setLayoutManager(mLinearLayoutManager);
        rvTitle.setAdapter(mAdapter);

        requestData();

    }


    /**
     * Sets the flag on the tab at position and clears it on all others, then redraws every tab. A
     * position outside the list clears them all.
     */
    private void change(int position) {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            mAdapter.getData().get(i).setSelect(i == position);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void requestData() {
        ZMRepo.getInstance().getMatchRepo()
                .getGameType()
                .subscribe(new RxSubscribe<ListEntity<IndexTitleEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<IndexTitleEntity> entity) {
                        if (entity != null && !ListUtils.isEmpty(entity.getData())) {
                            // The first tab starts selected to match the pager's initial page 0.
                            entity.getData().get(0).setSelect(true);
                            mAdapter.setNewData(entity.getData());
                            adapter = new FragmentAdapter(getChildFragmentManager());
                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                // Adds one list fragment per game type, in tab order, passing the
                                // game type as a string.
                                adapter.addFragment(MatchChildListFrag.newInstance("" + mAdapter.getData().get(i).getGame_type()), "");
                            }
                            viewPager.setAdapter(adapter);
                            // Keeps every page alive, so switching tabs does not recreate a list
                            // fragment and reload it. Example: 4 game types give a limit of 3.
                            viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
                        }
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        CmToast.show(getContext(), retMsg);
                        // The loading view is hidden on error as well, so it does not stay on
                        // screen.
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
        // ButterKnife fills rvTitle and viewPager from the root view that the base class inflated.
        unbinder =  ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
