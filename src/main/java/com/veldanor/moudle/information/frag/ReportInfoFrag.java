/*
 * Report screen for a comment or a comment reply: it loads the report reasons into a two-column
 * grid, lets the user pick one, and submits it with the id from the arguments. Type 0 sends
 * reportComment and any other type sends reportCommentBack. On success it shows a toast, finishes
 * the host activity and posts a ReportCommentsEvent carrying true for a comment or false for a
 * reply, plus the id.
 */
package com.veldanor.moudle.information.frag;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.index.IndexTitleEntity;
import com.dorberel.base.event.ReportCommentsEvent;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.view.CmToast;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 举报
 */
@LayoutRes(resId = R.layout.frag_report_info)
public class ReportInfoFrag extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_TYPE = "extra_type";

    /**
     * reportType holds the chosen reason's type as a string; while it is empty, submission does
     * nothing.
     */
    private String id,reportType;
    private int type;

    private BaseQuickAdapter<IndexTitleEntity, BaseViewHolder> mAdapter;

    /**
     * Stores the reported id and the kind (0 for a comment, anything else for a reply) for init to
     * read.
     */
    public static ReportInfoFrag newInstance(String id,int type) {

        Bundle args = new Bundle();
        ReportInfoFrag fragment = new ReportInfoFrag();
        args.putInt(EXTRA_TYPE, type);
        args.putString(EXTRA_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return "举报";
    }

    @Override
    protected boolean isShowLoadingView() {
        return true;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {

        id = getArguments().getString(EXTRA_ID);
        // A missing type defaults to 0, a comment report.
        type = getArguments().getInt(EXTRA_TYPE,0);

        initView();
        requestData();
    }


    @OnClick({R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // requestData preselects the first reason, so this return only stops a tap made
                // before the list has loaded or when the list is empty.
                if (TextUtils.isEmpty(reportType)) return;
                if (type == 0) reportComment();
                else reportCommentBack();
                break;
            default:
        }
    }

    private void initView() {
        mAdapter = new BaseQuickAdapter<IndexTitleEntity, BaseViewHolder>(R.layout.item_report_info) {

            @Override
            protected void convert(BaseViewHolder helper, IndexTitleEntity item) {
                ImageView ivIcon = helper.getView(R.id.iv_select);
                TextView tvTitle = helper.getView(R.id.tv_title);
                ivIcon.setImageResource(item.isSelect() ? R.mipmap.ic_info_report_select : R.mipmap.ic_info_report_normal);
                tvTitle.setText(item.getType_name());

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: tapping a reason of type 3 sets reportType to "3" and flags
                        // only entries whose type is 3 as selected.
                        reportType = "" + item.getType();
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            mAdapter.getData().get(i).setSelect(item.getType() == mAdapter.getData().get(i).getType());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        // Two reasons per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void requestData() {
        ZMRepo.getInstance().getInformationRepo().getReportTypeList()
                .subscribe(new RxSubscribe<ListEntity<IndexTitleEntity>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<IndexTitleEntity> entity) {
                        if (entity == null) return;

                        if (!ListUtils.isEmpty(entity.getData())){
                            // The first reason is preselected, so pressing the button without
                            // tapping a reason reports that one.
                            reportType = String.valueOf(entity.getData().get(0).getType());
                            entity.getData().get(0).setSelect(true);
                        }
                        mAdapter.setNewData(entity.getData());
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        CmToast.show(getContext(), retMsg);
                        setLoadingViewGone();
                    }

                    @Override
                    protected void _onComplete() {
                        setLoadingViewGone();
                    }
                });
    }

    /**
     * 举报评论
     */
    protected void reportComment() {
        ZMRepo.getInstance().getInformationRepo().reportComment(reportType, id)
                .subscribe(new RxSubscribe<ResultEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ResultEntity entity) {

                        CmToast.show(getContext(), "已举报，谢谢，小编正在核查中");
                        // The host activity is closed before the event is posted; subscribers
                        // receive the event even though this screen is gone.
                        getActivity().finish();

                        // true marks the reported id as a comment.
                        EventBus.getDefault().post(new ReportCommentsEvent(true,id));
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        // On failure the screen stays open with the same selection, so the user
                        // can submit again.
                        CmToast.show(getContext(), retMsg);
                    }

                    @Override
                    protected void _onComplete() {

                    }
                });
    }


    /**
     * 举报评论回复
     */
    protected void reportCommentBack() {
        ZMRepo.getInstance().getInformationRepo().reportCommentBack(reportType, id)
                .subscribe(new RxSubscribe<ResultEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ResultEntity entity) {

                        CmToast.show(getContext(), "已举报，谢谢，小编正在核查中");
                        getActivity().finish();

                        // false marks the reported id as a comment reply.
                        EventBus.getDefault().post(new ReportCommentsEvent(false,id));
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


    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills recyclerView and attaches the btn_sure click handler to onClick.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views before the fragment's view is dropped.
        unbinder.unbind();
    }
}
