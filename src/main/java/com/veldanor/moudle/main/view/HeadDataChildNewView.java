/*
 * Shows a header with a horizontal league strip and a horizontal board that two tabs switch
 * between player and team rankings. setData fills the league strip from one DataIndexTopEntity and
 * stores its league board. setDataList rebuilds the board rows from that stored board and the
 * isTeam flag, which the tab listener flips. Both lists end with an extra 'more' entry, and every
 * click opens an activity with ids, name and type passed as intent extras. Tapping the league name
 * only forwards to an OnCallback, so the host supplies the replacement board through
 * setLeagueBoardBean and updateLeagues.
 */
package com.veldanor.moudle.main.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.veldanor.R;
import com.veldanor.moudle.data.act.DataLeagueDetailNewActivity;
import com.veldanor.moudle.data.act.DataLeaguesListActivity;
import com.veldanor.moudle.data.act.DataPlayerDetailActivity;
import com.veldanor.moudle.data.act.DataTeamDetailActivity;
import com.veldanor.moudle.data.frag.DataLeagueDetailNewFrag;
import com.veldanor.moudle.main.adapter.DataLeaguesAdapter;
import com.veldanor.moudle.main.adapter.DataPlayerAdapter;
import com.dorberel.base.entity.data.DataIndexTopEntity;
import com.dorberel.base.entity.data.LeagueBoardEntity;
import com.dorberel.base.entity.data.LeaguesEntity;
import com.dorberel.base.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class HeadDataChildNewView extends LinearLayout {

    RecyclerView rvLeagues;
    XTabLayout xTopTab;
    RecyclerView rvPlayer;
    TextView tvLeaguesName;


    private DataLeaguesAdapter mAdapter;
    private DataPlayerAdapter mPlayerAdapter;
    /**
     * Starts false, so the player list is shown until onTabSelected reports position 1.
     */
    private boolean isTeam;
    /**
     * These are the league id and name sent with board clicks. They are set from the board in
     * setData, or by a caller through setLeagueid.
     */
    private String leagueid;

    private String leaguesName;

    public void setLeagueid(String leagueid, String leaguesName) {
        this.leagueid = leagueid;
        this.leaguesName = leaguesName;
    }

    public HeadDataChildNewView(Context context) {
        this(context, null);
    }

    public HeadDataChildNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.head_data_child_new_view, this);
        ButterKnife.bind(this);
        mAdapter = new DataLeaguesAdapter(new ArrayList<LeaguesEntity>(), getContext());
        // Overriding canScrollVertically to return false keeps this horizontally oriented list
        // from ever reporting vertical scroll.
        LinearLayoutManager llManagerLeagues = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        llManagerLeagues.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLeagues.setLayoutManager(llManagerLeagues);
        rvLeagues.setAdapter(mAdapter);
        mAdapter.setCallback(new DataLeaguesAdapter.OnClickCallback() {
            @Override
            public void onClick(LeaguesEntity item, int position) {
                // The 'more' entry appended last in setData opens the full league list for its
                // type. Any other entry opens that league's detail page.
                if (mAdapter.getData().get(position).isMore()) {
                    getContext().startActivity(new Intent(getContext(), DataLeaguesListActivity.class).putExtra("extra_type", item.getType()));
                } else {
                    getContext().startActivity(new Intent(getContext(), DataLeagueDetailNewActivity.class).putExtra("extra_leagues_id", item.getLeague_id()).putExtra("extra_leagues_name", item.getName()).putExtra("extra_type", item.getType()));
                }
            }
        });
        mPlayerAdapter = new DataPlayerAdapter(new ArrayList<LeagueBoardEntity.PlayerListBean>(), getContext());

        mPlayerAdapter.setCallback(new DataPlayerAdapter.OnClickCallback() {
            @Override
            public void onClick(LeagueBoardEntity.PlayerListBean item, int position) {
                // Team and player rows share one bean type. isTeam decides whether team_id or
                // player_id is read and which detail screen opens. The 'more' row opens the league
                // detail on the matching index.
                if (isTeam) {
                    //查询更多
                    if (item.isMore()) {
                        // The index extra depends on the tab: INDEX_TEAM (战队榜) from the team
                        // board, INDEX_PLAYER (选手榜) from the player board.
                        getContext().startActivity(new Intent(getContext(), DataLeagueDetailNewActivity.class).putExtra("extra_leagues_id", leagueid).putExtra("extra_leagues_name", leaguesName).putExtra("extra_type", item.getType()).putExtra("extra_index", DataLeagueDetailNewFrag.INDEX_TEAM));
                    } else {
                        context.startActivity(new Intent(getContext(), DataTeamDetailActivity.class).putExtra("extra_leagues_id", leagueid).putExtra("extra_team_id", item.getTeam_id()).putExtra("extra_type", item.getType()));
                    }
                } else {
                    if (item.isMore()) {
                        getContext().startActivity(new Intent(getContext(), DataLeagueDetailNewActivity.class).putExtra("extra_leagues_id", leagueid).putExtra("extra_leagues_name", leaguesName).putExtra("extra_type", item.getType()).putExtra("extra_index", DataLeagueDetailNewFrag.INDEX_PLAYER));
                    } else {

                        context.startActivity(new Intent(getContext(), DataPlayerDetailActivity.class).putExtra("extra_leagues_id", leagueid).putExtra("extra_player_id", item.getPlayer_id()).putExtra("extra_type", item.getType()));
                    }
                }
            }
        });
        LinearLayoutManager llManagerPlayer = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        llManagerPlayer.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPlayer.setLayoutManager(llManagerPlayer);
        rvPlayer.setAdapter(mPlayerAdapter);
        xTopTab.addTab(xTopTab.newTab().setText("选手榜"));
        xTopTab.addTab(xTopTab.newTab().setText("战队榜"));
        xTopTab.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                // Position 0 is the player board and position 1 the team board, following the
                // order of the addTab calls above. The adapter is switched before the list is
                // rebuilt.
                isTeam = (position == 1);
                mPlayerAdapter.setTeam(isTeam);
                setDataList();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            // Reselecting the current tab leaves the board unchanged.
            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    public void setData(DataIndexTopEntity item) {
        if (item == null) {
            return;
        }
        // With no leagues the list stays empty and the adapter is cleared. Otherwise a 'more'
        // entry carrying the first league's type is appended, so for example 4 leagues become 5
        // items.
        List<LeaguesEntity> dataList = new ArrayList<>();
        //联赛列表
        if (!ListUtils.isEmpty(item.getLeague_list())) {
            dataList.addAll(item.getLeague_list());
            dataList.add(new LeaguesEntity(true, item.getLeague_list().get(0).getType()));
            mAdapter.setNewData(dataList);
        }
        mAdapter.setNewData(dataList);
        //联赛榜单
        if (item.getLeague_board() == null) {
            return;
        }
        leagueBoardBean = item.getLeague_board();
        tvLeaguesName.setText(item.getLeague_board().getName());
        // The board's id and name become the extras used by later board clicks.
        setLeagueid(item.getLeague_board().getLeague_id(), item.getLeague_board().getName());
        setDataList();
    }

    /**
     * Reached through the click listener that the view binding installs on tv_leagues_name. Does
     * nothing when no callback is set.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_leagues_name:
                if (onCallback != null) {
                    onCallback.onSelectLeagues();
                }
                break;
        }
    }

    /**
     * Changes only the label. The board rows and the stored league id are left as they are.
     */
    public void updateLeagues(String name) {
        tvLeaguesName.setText(name);
    }

    private LeagueBoardEntity leagueBoardBean;

    /**
     * Replaces the board and redraws the currently selected tab. The league label and stored id
     * are not touched.
     */
    public void setLeagueBoardBean(LeagueBoardEntity leagueBoardBean) {
        this.leagueBoardBean = leagueBoardBean;
        setDataList();
    }

    /**
     * Rebuilds rows from the stored board, taking team_list or player_list according to isTeam and
     * adding a trailing 'more' row typed like the first row. For example, 10 players give 11 rows.
     * An empty source gets no 'more' row, so the adapter shows nothing.
     */
    private void setDataList() {
        if (leagueBoardBean == null) {
            return;
        }
        List<LeagueBoardEntity.PlayerListBean> dataList = new ArrayList<>();
        //联赛榜单
        if (isTeam) {
            dataList.addAll(leagueBoardBean.getTeam_list());
        } else {
            dataList.addAll(leagueBoardBean.getPlayer_list());
        }
        if (!ListUtils.isEmpty(dataList)) {
            dataList.add(new LeagueBoardEntity.PlayerListBean(true, dataList.get(0).getType()));
        }
        mPlayerAdapter.setNewData(dataList);
    }

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }

    private OnCallback onCallback;

    public interface OnCallback {
        void onSelectLeagues();

    }
}
