/*
 * Builds a three-tab screen: a horizontal RecyclerView of title tabs above a ViewPager that holds
 * league, team and player fragments, all created with the same type from the arguments. Tapping a
 * tab moves the pager, and the pager's onPageSelected marks the matching tab as selected and
 * redraws the strip, so the selected state always follows the pager. Views are bound with
 * ButterKnife in onCreateView and unbound in onDestroyView; init fills them and then hides the
 * loading view.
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
import com.dorberel.base.adapter.FragmentAdapter;
import com.dorberel.base.entity.index.IndexTitleEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.LayoutRes;

import java.util.ArrayList;
import java.util.List;

@LayoutRes(resId = R.layout.frag_match_child)
public class DataChildFrag extends BaseFragment {

    @BindView(R.id.rv_title)
    RecyclerView rvTitle;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * The type string from the arguments, passed unchanged into each child page.
     */
    private String type;
    private FragmentAdapter adapter;
    private BaseQuickAdapter<IndexTitleEntity, BaseViewHolder> mAdapter;

    Unbinder unbinder;

    /**
     * Stores the type under extra_type, which init reads back through getArguments, so instances
     * should be created through this method.
     */
    public static DataChildFrag newInstance(String type) {

        Bundle args = new Bundle();
        args.putString("extra_type", type);
        DataChildFrag fragment = new DataChildFrag();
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
    protected void init(View contentView, Bundle savedInstanceState) {

        type = getArguments().getString("extra_type");

        List<IndexTitleEntity> dataList = new ArrayList<>();
        // Only the first tab starts selected, which matches the pager's initial page 0.
        dataList.add(new IndexTitleEntity(0, "联赛", true));
        dataList.add(new IndexTitleEntity(1, "战队", false));
        dataList.add(new IndexTitleEntity(2, "选手", false));
        mAdapter = new BaseQuickAdapter<IndexTitleEntity, BaseViewHolder>(R.layout.item_index_title) {
            @Override
            protected void convert(BaseViewHolder helper, IndexTitleEntity item) {

                TabTextView mTabTextView = (TabTextView) helper.getView(R.id.tv_hot);
                View viewSelect = helper.getView(R.id.view_hot_select);
                View viewLine = helper.getView(R.id.view_15dp);

                mTabTextView.updateSeletedStatues(item.isSelect());
                mTabTextView.setTextStr(item.getType_name());
                viewSelect.setVisibility(item.isSelect() ? View.VISIBLE : View.INVISIBLE);
                viewLine.setVisibility(View.INVISIBLE);

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The tab index equals the page index, because pages are added in the same
                        // order as the titles; the change of page then updates the selection
                        // through onPageSelected.
                        viewPager.setCurrentItem(helper.getAdapterPosition() - mAdapter.getHeaderLayoutCount());
                    }
                });
            }
        };

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTitle.setLayoutManager(mLinearLayoutManager);
        rvTitle.setAdapter(mAdapter);
        mAdapter.setNewData(dataList);

        adapter = new FragmentAdapter(getChildFragmentManager());
        // Pages are added in title order: index 0 is league, 1 is team and any other index is
        // player, so the tab list and the pager stay aligned.
        for (int i = 0; i < mAdapter.getData().size(); i++) {

            if (i == 0) {//联赛

                adapter.addFragment(DataChildLeagueFrag.newInstance(type), "");
            } else if (i == 1) {//战队

                adapter.addFragment(DataChildTeamFrag.newInstance(type), "");
            } else {//选手

                adapter.addFragment(DataChildPlayerFrag.newInstance(type), "");
            }
        }
        viewPager.setAdapter(adapter);
        // With three pages the limit is 2, which keeps every page alive, so switching tabs does
        // not recreate a page and lose the data it has loaded.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                change(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        setLoadingViewGone();
    }

    /**
     * Selects only the entry at position, clears the rest and redraws every tab; for example,
     * position 2 leaves only the player tab selected.
     */
    private void change(int position) {

        for (int i = 0; i < mAdapter.getData().size(); i++) {
            mAdapter.getData().get(i).setSelect(i == position);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can release the bound view references.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        unbinder.unbind();
    }
}
