/*
 * Lists a team's upcoming matches in the paged, pull-to-refresh list provided by BaseRVFragment.
 * initData reads the arguments and starts an automatic refresh. onPullToRefresh resets the page
 * and onLoadMore advances it, and both call requestData, whose result goes to loadMoreSuccess or
 * loadMoreFail. A logged-in user can follow or unfollow a match from its row. On success,
 * updateData stores the clock id, flags that row with clickUp and rebinds the list. A follow then
 * leaves a non-empty clock id, so the row arms a one-time shake of its status icon that runs when
 * the row's view is next attached.
 */
package com.veldanor.moudle.data.frag;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.match.act.MatchDetailActivity;
import com.veldanor.moudle.match.view.MatchDetailProspectCompt;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.match.MatchTeamInfoEntity;
import com.dorberel.base.entity.mine.ResultDataEntity;
import com.dorberel.base.frag.BaseRVFragment;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.EmptyViewCompt;

import io.reactivex.disposables.Disposable;

public class DataTeamFutureMatchFrag extends BaseRVFragment {

    private String team_id;
    private String type;
    /**
     * Both fields are shared by all rows. The listener holds only the one created most recently in
     * convert. The else branch removes the row's own listener, kept under the R.id.iv_status tag.
     */
    private View.OnAttachStateChangeListener listener;
    private Animation animation;

    /**
     * Literal keys that must match the strings initData reads.
     */
    public static DataTeamFutureMatchFrag newInstance(String team_id, String type) {
        Bundle bundle = new Bundle();
        DataTeamFutureMatchFrag fragment = new DataTeamFutureMatchFrag();
        bundle.putString("extra_team_id", team_id);
        bundle.putString("extra_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @SuppressWarnings("all")
    @Override
    protected BaseQuickAdapter getAdapter() {
        return new BaseQuickAdapter<MatchTeamInfoEntity, BaseViewHolder>(R.layout.compt_match_detail_prospect) {
            @Override
            protected void convert(final BaseViewHolder helper, final MatchTeamInfoEntity item) {
                MatchDetailProspectCompt compt = (MatchDetailProspectCompt) helper.itemView;

                // The flag is true only for the first data row. For example, with one header view,
                // adapter position 1 minus 1 header gives 0.
                compt.setDataFuture(item, (helper.getAdapterPosition() - mAdapter.getHeaderLayoutCount()) == 0);

                final ImageView imageView = helper.getView(R.id.iv_status);
                // A shake is armed only for the row updateData flagged with a non-empty clock id,
                // which is the state a successful follow leaves. An unfollow stores an empty clock
                // id, so that row falls into the else branch.
                if (item.isClickUp() && !TextUtils.isEmpty(item.getSet_clock_id())) {
                    // The listener removes itself first, so it runs at most once per arming.
                    listener = new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            v.removeOnAttachStateChangeListener(this);
                            // The item view's untagged tag holds this row's image view while a
                            // shake is pending. If a later bind cleared or replaced that tag, the
                            // listener returns without animating.
                            if (v.getTag() != imageView) {
                                return;
                            }
                            animation = shakeAnimation(2);
                            imageView.setAnimation(animation);
                            animation.start();
                            // Clearing clickUp stops later binds of this item from arming the
                            // shake again.
                            item.setClickUp(false);

                            // Both tags are cleared, so a later else branch finds no pending
                            // listener to remove.
                            helper.itemView.setTag(R.id.iv_status, null);
                            helper.itemView.setTag(null);
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                        }
                    };
                    // The listener is also stored under the R.id.iv_status key so a rebind of this
                    // holder to a row with nothing pending can detach it.
                    helper.itemView.addOnAttachStateChangeListener(listener);
                    helper.itemView.setTag(R.id.iv_status, listener);

                    helper.itemView.setTag(imageView);

                } else {
                    // Removes a listener left by an earlier bind of this recycled holder, so it
                    // cannot animate a row that no longer asks for it.
                    View.OnAttachStateChangeListener pending =
                            (View.OnAttachStateChangeListener) helper.itemView.getTag(R.id.iv_status);
                    if (pending != null) {
                        helper.itemView.removeOnAttachStateChangeListener(pending);
                    }
                    helper.itemView.setTag(R.id.iv_status, null);
                    helper.itemView.setTag(null);
                }

                // The callback acts only for a logged-in user. An empty clock id means the match
                // is not followed yet and leads to followGame; otherwise delFollowGame cancels
                // using the stored clock id.
                compt.setOnCallback(new MatchDetailProspectCompt.OnCallback() {
                    @Override
                    public void onUpdateDown() {
                        if (UserMgrImpl.getInstance().isLogin()) {
                            if (TextUtils.isEmpty(item.getSet_clock_id())) {
                                followGame(item.getMatch_id(), item.getType(), helper.getAdapterPosition() - mAdapter.getHeaderLayoutCount());
                            } else {
                                delFollowGame(item.getMatch_id(), item.getType(), item.getSet_clock_id(), helper.getAdapterPosition() - mAdapter.getHeaderLayoutCount());
                            }
                        }
                    }
                });

                // extra_index is 1 when the item reports existing data, otherwise 0.
                compt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(new Intent(getContext(), MatchDetailActivity.class)
                                .putExtra("extra_match_id", item.getMatch_id())
                                .putExtra("extra_type", item.getType())
                                .putExtra("extra_index", item.isExistData() ? 1 : 0)
                        );
                    }
                });
            }
        };
    }

    @Override
    protected void initData() {
        team_id = this.getArguments().getString("extra_team_id");
        type = this.getArguments().getString("extra_type");
        // The refresh starts only after team_id and type are set, because requestData sends both.
        mPtrLayout.autoRefresh(true, 500);

    }

    @Override
    protected void onLoadMore() {
        // The page is advanced before the request is sent, so the request asks for the next page.
        mPage++;
        requestData();
    }

    @Override
    protected void onPullToRefresh() {
        // A refresh restarts from the first page the base class defines.
        mPage = DEFAULT_PAGE_START;
        requestData();
    }

    /**
     * Called by the parent with whether its app bar is fully expanded.
     */
    public void setFulsh(boolean isPullToRefresh) {
        setCanPullToRefresh(isPullToRefresh);
    }

    private void requestData() {
        ZMRepo.getInstance().getDataRepo().teamFutureMatch(team_id, type, mPage, DEFAULT_PAGE_SIZE).subscribe(new RxSubscribe<ListEntity<MatchTeamInfoEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(ListEntity<MatchTeamInfoEntity> entity) {
                // A null list skips loadMoreSuccess, leaving the list unchanged.
                if (null != entity) {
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
                // The empty view is created once and then reused by every later request.
                if (null == mAdapter.getEmptyView()) {
                    EmptyViewCompt emptyView = new EmptyViewCompt(getContext());
                    emptyView.setEmptyIcon(R.mipmap.ic_empty_account).setEmptyContent("暂无记录！");
                    mAdapter.setEmptyView(emptyView);
                }
            }
        });
    }

    private void followGame(final String matchId, final String type, int position) {
        ZMRepo.getInstance().getMatchRepo().followGame(matchId, type).subscribe(new RxSubscribe<ResultDataEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(ResultDataEntity entity) {
                // The new clock id from the response is stored on the matching row, which sets up
                // the shake on rebind.
                updateData(matchId, type, entity.getData());
            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                CmToast.show(getContext(), retMsg);
            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    private void delFollowGame(final String matchId, final String type, String clockId, final int position) {
        ZMRepo.getInstance().getMatchRepo().delFollowGame(clockId).subscribe(new RxSubscribe<ResultEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(ResultEntity entity) {
                // An empty clock id returns the row to the unfollowed state, and the next tap will
                // follow again.
                updateData(matchId, type, "");
            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                CmToast.show(getContext(), retMsg);
            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    /**
     * Every row's clickUp is cleared, and only a row matching both match id and type gets the new
     * clock id and clickUp. For example, after following match A of type 1, only A's row can shake
     * on rebind. If either id is empty, nothing changes.
     */
    private void updateData(String matchId, String matchType, String clockId) {
        if (TextUtils.isEmpty(matchId) || TextUtils.isEmpty(matchType)) {
            return;
        }

        for (int i = 0; i < mAdapter.getData().size(); i++) {
            MatchTeamInfoEntity entity = (MatchTeamInfoEntity) mAdapter.getData().get(i);
            entity.setClickUp(false);
            if (matchId.equals(entity.getMatch_id()) && matchType.equals(entity.getType())) {
                entity.setSet_clock_id(clockId);
                entity.setClickUp(true);
            }
        }

        // A full rebind makes convert run again for every row, which is where the shake is armed
        // or cleared.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 左右摇摆动画
     */
    private Animation shakeAnimation(int counts) {
        // Rotates between 0 and 20 degrees around the view's centre. The cycle interpolator swings
        // the angle counts times in each direction within one 400 ms run, and repeatCount 1 plays
        // that run twice.
        Animation translateAnimation = new RotateAnimation(0, 20, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        //重复播放一次
        translateAnimation.setRepeatCount(1);
        translateAnimation.setDuration(400);
        return translateAnimation;
    }
}
