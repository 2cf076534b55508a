/*
 * Pages through the user's betting records of one type, given to newInstance and read in initData
 * before an automatic refresh through mPtrLayout. A refresh sets mPage back to DEFAULT_PAGE_START
 * and load-more increments it. Both call requestData, which asks the mine repository's
 * getMybettingList for that type, page and DEFAULT_PAGE_SIZE. Tapping a row opens the match detail
 * screen for that record. MyGuessFrag creates one instance with type 0 and one with type 1.
 */
package com.veldanor.moudle.mine.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.match.act.MatchDetailActivity;
import com.veldanor.moudle.mine.view.MyGuessCompt;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.mine.MyGuessEntity;
import com.dorberel.base.frag.BaseRVFragment;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.EmptyViewCompt;

import io.reactivex.disposables.Disposable;

public class MyGuessChildFrag extends BaseRVFragment {

    private static final String EXTRA_TYPE = "extra_type";
    private int type;

    /**
     * Stores the type under EXTRA_TYPE; initData reads it from this bundle, so instances must be
     * built here.
     */
    public static MyGuessChildFrag newInstance(int moneyType) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_TYPE, moneyType);
        MyGuessChildFrag fragment = new MyGuessChildFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new BaseQuickAdapter<MyGuessEntity, BaseViewHolder>(R.layout.compt_my_guess) {

            @Override
            protected void convert(BaseViewHolder helper, MyGuessEntity item) {
                MyGuessCompt compt = (MyGuessCompt) helper.itemView;
                // Marks the row at adapter position 0 as the first row.
                compt.setData(item, helper.getAdapterPosition() == 0);
                compt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen receives the record's match id, its game type and the
                        // fixed index value 3 under their extra keys.
                        startActivity(new Intent(getContext(), MatchDetailActivity.class)
                                .putExtra("extra_match_id", item.getMatch_id())
                                .putExtra("extra_type",item.getGame_type())
                                .putExtra("extra_index", 3));
                    }
                });
            }
        };
    }

    @Override
    protected void initData() {
        // The type must be read before the auto-refresh so the first request uses it.
        type = getArguments().getInt(EXTRA_TYPE);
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
        ZMRepo.getInstance()
                .getMineRepo()
                .getMybettingList(type,mPage,DEFAULT_PAGE_SIZE)
                .subscribe(new RxSubscribe<ListEntity<MyGuessEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                    @Override
                    protected void _onNext(ListEntity<MyGuessEntity> entity) {
                        // A null response is skipped, so nothing is appended for that page.
                        if (entity != null) {
                            loadMoreSuccess(entity.getData());
                        }
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        loadMoreFail();
                        CmToast.show(getContext(), retMsg);
                    }

                    @Override
                    protected void _onComplete() {
                        // Built only on the first completion that finds no empty view, so it is
                        // not replaced on later pages.
                        if (mAdapter.getEmptyView() == null) {
                            EmptyViewCompt emptyView = new EmptyViewCompt(getContext());
                            emptyView.setEmptyIcon(R.mipmap.ic_empty_account).
                                    setEmptyContent("暂无记录！");
                            mAdapter.setEmptyView(emptyView);
                        }
                    }
                });
    }
}
