/*
 * Hosts one MatchDetailDataNewFrag per game of a match in a ViewPager, with tabs from an
 * XTabLayout. The game count arrives as a string argument and is parsed in init. Each child gets
 * the same match id and type plus its 1-based game number. The children are also kept in
 * dataFragList, so setFulsh can switch pull-to-refresh for all of them at once. ButterKnife binds
 * the tab layout and pager, and onDestroyView releases them.
 */
package com.veldanor.moudle.match.frag;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.veldanor.R;
import com.dorberel.base.adapter.FragmentAdapter;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.utils.MathUtils;

import java.util.ArrayList;
import java.util.List;

@LayoutRes(resId = R.layout.frag_match_detail_data_first)
public class MatchDetailDataFirstFrag extends BaseFragment {
    @Override
    protected String getTitle() {
        return null;
    }
    private static final String EXTRA_INDEX_NUM = "extra_index_num";
    @BindView(R.id.tablayout_top_tab)
    XTabLayout xTabLayout;
    @BindView(R.id.vp_homepage_tab_content)
    ViewPager viewPager;

    private String type;
    private String matchId;

    private FragmentAdapter adapter;

    /**
     * Holds every page created in init, in tab order; setFulsh relies on this list.
     */
    private List<MatchDetailDataNewFrag> dataFragList = new ArrayList<>();

    public static MatchDetailDataFirstFrag newInstance(String matchId,String type,String index_num) {
        Bundle args = new Bundle();
        args.putString("extra_match_id",matchId);
        args.putString("extra_type",type);
        args.putString(EXTRA_INDEX_NUM,index_num);
        MatchDetailDataFirstFrag fragment = new MatchDetailDataFirstFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        type = getArguments().getString("extra_type");
        matchId = getArguments().getString("extra_match_id");
        String index_num = getArguments().getString(EXTRA_INDEX_NUM);
        adapter = new FragmentAdapter(getChildFragmentManager());
        // For an index_num of "3" the loop builds three pages with game numbers "1", "2" and "3".
        for (int i =0; i < MathUtils.getStringToInt(index_num); i++){
            MatchDetailDataNewFrag frag = MatchDetailDataNewFrag.newInstance(matchId,type, String.valueOf(i + 1));
            dataFragList.add(frag);
            adapter.addFragment(frag, getTitleName(i +1));
        }
        viewPager.setAdapter(adapter);
        // The limit is the page count minus one, so every page stays alive off screen; with 3
        // pages it is 2. ViewPager raises any value below 1 to 1.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        // Tabs are set up after setAdapter, so they take their titles from the adapter.
        xTabLayout.setupWithViewPager(viewPager);
    }
    public void setFulsh(boolean isPullToRefresh){
        // Reaches every page, including pages that are not visible, because all of them are kept
        // in dataFragList.
        for (int i =0; i < dataFragList.size(); i++){
            MatchDetailDataNewFrag frag = dataFragList.get(i);
            frag.setFulsh(isPullToRefresh);
        }
    }
    /**
     * Maps 1 to 9 to Chinese ordinal game labels. Any other number, 10 or above included, gets the
     * label for the tenth game.
     */
    private String getTitleName(int num){
        switch (num){
            case 1:
                return "第一局";
            case 2:
                return "第二局";
            case 3:
                return "第三局";
            case 4:
                return "第四局";
            case 5:
                return "第五局";
            case 6:
                return "第六局";
            case 7:
                return "第七局";
            case 8:
                return "第八局";
            case 9:
                return "第九局";
            default:
                return "第十局";
        }
    }

    /**
     * Kept so onDestroyView can clear the views bound in onCreateView.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
