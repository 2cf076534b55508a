/*
 * Lists a player's match records page by page in a pull-to-refresh recycler list provided by
 * BaseRVFragment. initData reads the player id and type, then starts an automatic refresh.
 * Pull-to-refresh resets mPage and load-more advances it; both then call requestData, which passes
 * each page to loadMoreSuccess. Each row is a MatchDetailProspectCompt whose callback toggles its
 * selection and whose click opens MatchDetailActivity. The parent screen calls setFulsh so that
 * pull-to-refresh works only while its header is expanded.
 */
package com.veldanor.moudle.data.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.match.act.MatchDetailActivity;
import com.veldanor.moudle.match.view.MatchDetailProspectCompt;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.match.MatchTeamInfoEntity;
import com.dorberel.base.frag.BaseRVFragment;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.EmptyViewCompt;

import io.reactivex.disposables.Disposable;

public class DataPlayerMatchFrag extends BaseRVFragment {

    private String player_id;

    private String type;

    public static DataPlayerMatchFrag newInstance(String player_id, String type) {
        Bundle args = new Bundle();
        DataPlayerMatchFrag fragment = new DataPlayerMatchFrag();
        // initData reads back the same literal keys; changing only one side would leave the fields
        // null.
        args.putString("extra_player_id", player_id);
        args.putString("extra_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new BaseQuickAdapter<MatchTeamInfoEntity, BaseViewHolder>(R.layout.compt_match_detail_prospect) {
            @Override
            protected void convert(BaseViewHolder helper, MatchTeamInfoEntity item) {
                MatchDetailProspectCompt compt = (MatchDetailProspectCompt) helper.itemView;
                // The second argument is true only for the first data row. Subtracting the header
                // count turns adapter position 1 with one header into 0.
                compt.setData(item, helper.getAdapterPosition() - mAdapter.getHeaderLayoutCount() == 0);
                compt.setOnCallback(new MatchDetailProspectCompt.OnCallback() {
                    @Override
                    public void onUpdateDown() {
                        // Toggles the item's select flag and redraws every row. convert sets a new
                        // callback on each bind, so the callback refers to the item currently
                        // shown in that row.
                        item.setSelect(!item.isSelect());
                        mAdapter.notifyDataSetChanged();
                    }
                });
                compt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // extra_index is 1 when the item reports existing data and 0 otherwise; it
                        // is passed with the match id and type.
                        getContext().startActivity(new Intent(getContext(), MatchDetailActivity.class)
                                .putExtra("extra_match_id", item.getMatch_id())
                                .putExtra("extra_type", item.getType())
                                .putExtra("extra_index", item.isExistData() ? 1 : 0));
                    }
                });
            }
        };
    }

    @Override
    protected void initData() {
        player_id = getArguments().getString("extra_player_id");
        type = getArguments().getString("extra_type");
        // Starts the first load through the pull-to-refresh layout rather than by calling
        // requestData directly; the two ids above must be set before this line.
        mPtrLayout.autoRefresh(true, 500);
    }

    @Override
    protected void onLoadMore() {
        // The page is advanced before the request, so requestData asks for the next page through
        // mPage.
        mPage++;
        requestData();
    }

    @Override
    protected void onPullToRefresh() {
        // Restarts paging at DEFAULT_PAGE_START before reloading.
        mPage=DEFAULT_PAGE_START;
        requestData();
    }

    /**
     * The parent calls this with true when its app bar is fully expanded and with false otherwise.
     */
    public void setFulsh(boolean isPullToRefresh) {
        setCanPullToRefresh(isPullToRefresh);
    }

    private void requestData() {
        ZMRepo.getInstance().getDataRepo().playerBattleRecordNew(player_id, type, mPage, DEFAULT_PAGE_SIZE).subscribe(new RxSubscribe<ListEntity<MatchTeamInfoEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(ListEntity<MatchTeamInfoEntity> entity) {
                if (entity == null) {
                    return;
                }
                // On the first page, the top record is marked selected before the list gets it.
                // Later pages are passed through unchanged.
                if (isFirstPage() && !ListUtils.isEmpty(entity.getData())) {
                    entity.getData().get(0).setSelect(true);
                }
                // An empty list is still passed to loadMoreSuccess; a null entity skips this call
                // entirely.
                loadMoreSuccess(entity.getData());
            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                // loadMoreFail lets the base class end its loading state before the error message
                // is shown.
                loadMoreFail();
                CmToast.show(getContext(), retMsg);
            }

            @Override
            protected void _onComplete() {
                // The empty view is created once; the null check keeps later completions from
                // building a new one.
                if (mAdapter.getEmptyView() == null) {
                    EmptyViewCompt emptyView = new EmptyViewCompt(getContext());
                    emptyView.setEmptyIcon(R.mipmap.ic_empty_account).setEmptyContent("暂无记录！");
                    mAdapter.setEmptyView(emptyView);
                }
            }
        });
    }
}
