/*
 * Shows a ranking list for one money type read from the fragment arguments. A header view shows
 * the first ranked entry and the rank time, list rows show every ranked entry through KBRankCompt,
 * and a separate myRankView shows the user's own rank. Create it through newInstance so that init
 * can read its arguments. The empty view is created lazily when a request finishes or fails.
 * ButterKnife bindings are made in onCreateView and released in onDestroyView.
 */
package com.veldanor.moudle.mine.frag;

import android.os.Bundle;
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
import com.veldanor.moudle.mine.view.HeadKBRankView;
import com.veldanor.moudle.mine.view.KBRankCompt;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ResultObjectEntity;
import com.dorberel.base.entity.mine.UserRankKBEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.EmptyViewCompt;

import io.reactivex.disposables.Disposable;

@LayoutRes(resId = R.layout.frag_rank_recycleview)
public class KBRankChildFrag extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.my_rank_view)
    KBRankCompt myRankView;
    Unbinder unbinder;

    private BaseQuickAdapter<UserRankKBEntity.RankBean, BaseViewHolder> mAdapter;
    /**
     * Bundle key shared by newInstance, which writes the money type, and init, which reads it
     * back.
     */
    private static final String EXTRA_TYPE = "extra_type";

    /**
     * Money type taken from the arguments in init and passed unchanged to getUserRank on every
     * request.
     */
    private int money_type;

    /**
     * The money type goes into the arguments Bundle, which Android keeps across fragment
     * recreation, unlike constructor or field values.
     */
    public static KBRankChildFrag newInstance(int moneyType) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_TYPE, moneyType);
        KBRankChildFrag fragment = new KBRankChildFrag();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected boolean isShowLoadingView() {
        return true;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        // Needs the arguments set by newInstance; if the key is missing, getInt yields 0.
        money_type = getArguments().getInt(EXTRA_TYPE);
        initView();
        requestData();
    }

    private void initView() {
        myRankView.setBackgroundResource(R.mipmap.ic_kb_rank_item_bg);
        mAdapter = new BaseQuickAdapter<UserRankKBEntity.RankBean, BaseViewHolder>(R.layout.compt_kb_rank) {
            @Override
            protected void convert(BaseViewHolder helper, UserRankKBEntity.RankBean item) {
                // The cast holds only while the root of compt_kb_rank is a KBRankCompt; any other
                // root type throws ClassCastException.
                KBRankCompt compt = (KBRankCompt) helper.itemView;
                compt.setData(item);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);

        headKBRankView = new HeadKBRankView(getContext());
        // INVISIBLE, not GONE, keeps the header's layout space reserved until ranking data makes
        // it visible.
        headKBRankView.setVisibility(View.INVISIBLE);
        // With header-and-empty enabled, BaseQuickAdapter keeps the header shown above the empty
        // view when there are no rows.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.setHeaderView(headKBRankView);

    }

    /**
     * Created in initView and used by the response callback, so initView must run before
     * requestData, which is the order init uses.
     */
    private HeadKBRankView headKBRankView;

    @Override
    protected void requestData() {
        ZMRepo.getInstance().getMineRepo().getUserRank(money_type).subscribe(new RxSubscribe<ResultObjectEntity<UserRankKBEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(ResultObjectEntity<UserRankKBEntity> entity) {
                if (entity != null && entity.getData() != null) {
                    // The header is filled and shown only when the rank list is non-empty. Entry 0
                    // is still passed to the adapter below, so it appears both in the header and
                    // as the first row.
                    if (!ListUtils.isEmpty(entity.getData().getRank())) {
                        headKBRankView.setData(entity.getData().getRank().get(0),entity.getData().getRank_time());
                        headKBRankView.setVisibility(View.VISIBLE);
                    }
                    mAdapter.setNewData(entity.getData().getRank());
                    // The own-rank view is shown whenever data arrives, even when the rank list is
                    // empty.
                    myRankView.setData(entity.getData().getMy_rank());
                    myRankView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                CmToast.show(getContext(), retMsg);
                // Reusing _onComplete gives a failed request the same empty view and hidden loader
                // as a finished one.
                _onComplete();
            }

            @Override
            protected void _onComplete() {
                // The null check creates the empty view only once, however many times requests
                // complete or fail.
                if (mAdapter.getEmptyView() == null) {
                    EmptyViewCompt emptyView = new EmptyViewCompt(getContext());
                    emptyView.setEmptyIcon(R.mipmap.ic_empty_account).setEmptyContent("暂无记录！");
                    mAdapter.setEmptyView(emptyView);
                }
                setLoadingViewGone();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to this root view and keeps the Unbinder so onDestroyView can
        // release the bindings.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
