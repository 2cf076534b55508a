/*
 * Shows a horizontal tab strip of league groups above a ViewPager that holds one
 * MatchDataChildFrag page per group. requestData fetches the groups, fills the strip with the
 * first group marked selected, and builds the pager with each group's league key as that page's
 * game type. Tabs and pager are kept in step both ways: a tab tap sets the pager's current item,
 * and the page-change listener moves the highlight through change.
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

@LayoutRes(resId = R.layout.frag_match_child)
public class MatchDataFrag extends BaseFragment {

    @BindView(R.id.rv_title)
    RecyclerView rvTitle;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Created only after the groups load, with one page added per group.
     */
    private FragmentAdapter adapter;
    Unbinder unbinder;
    private BaseQuickAdapter<IndexTitleEntity, BaseViewHolder> mAdapter;

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected boolean isShowLoadingView() {
        return true;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the highlight on swipes as well as on tab taps, since a tap also fires
                // onPageSelected.
                change(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mAdapter = new BaseQuickAdapter<IndexTitleEntity, BaseViewHolder>(R.layout.item_index_title) {
            @Override
            protected void convert(final BaseViewHolder helper, final IndexTitleEntity item) {
                TabTextView tabTextView = helper.getView(R.id.tv_hot);
                View viewSelect = helper.getView(R.id.view_hot_select);
                View view = helper.getView(R.id.view_15dp);
                tabTextView.updateSeletedStatues(item.isSelect());
                tabTextView.setTextStr(item.getLeague_group());
                viewSelect.setVisibility(item.isSelect() ? View.VISIBLE : View.INVISIBLE);
                // This strip never shows the trailing spacer.
                view.setVisibility(View.INVISIBLE);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Subtracting the header count turns adapter position into page index;
                        // with no header, the third tab (position 2) opens page 2.
                        viewPager.setCurrentItem(helper.getAdapterPosition() - mAdapter.getHeaderLayoutCount());
                    }
                });
            }
        };

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvTitle.setLayoutManager(mLinearLayoutManager);
        rvTitle.setAdapter(mAdapter);

        requestData();
    }

    /**
     * Marks only the entry at position as selected and redraws the strip.
     */
    private void change(int position) {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            mAdapter.getData().get(i).setSelect(i == position);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void requestData() {
        ZMRepo.getInstance().getMatchRepo().getLeagueGroup()
                .subscribe(new RxSubscribe<ListEntity<IndexTitleEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<IndexTitleEntity> entity) {
                        if (entity == null || ListUtils.isEmpty(entity.getData())) return;
                        // Set before setNewData so the first tab is highlighted to match page 0.
                        entity.getData().get(0).setSelect(true);
                        mAdapter.setNewData(entity.getData());
                        adapter = new FragmentAdapter(getChildFragmentManager());
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            // Concatenating with "" turns the league key into the String that
                            // newInstance stores as the game type.
                            adapter.addFragment(MatchDataChildFrag.newInstance("" + mAdapter.getData().get(i).getLeague_key()), "");
                        }
                        viewPager.setAdapter(adapter);
                        // Keeps every page alive, so each page's filters and loaded data survive
                        // swiping; with 4 groups the limit is 3.
                        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        // Shows the server message and hides the loading view.
                        CmToast.show(getContext(), retMsg);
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
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
