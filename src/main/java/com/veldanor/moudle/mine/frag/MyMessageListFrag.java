/*
 * Shows a paged list of one type of message fetched from the mine repository, with the type taken
 * from the fragment arguments and sent with every request. Pull-to-refresh resets the page and
 * load-more advances it, and both go through requestData, whose result is handed to the base class
 * through loadMoreSuccess or loadMoreFail. For type 2, initView puts its own row adapter on the
 * RecyclerView. Other types render rows through MyMessageListCompt. Tapping a row whose status is
 * "2" asks the server to mark it read, and the local status becomes "1" on success. Every tap also
 * navigates through JumpToUtils.messageJumpTo.
 */
package com.veldanor.moudle.mine.frag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.main.utils.JumpToUtils;
import com.veldanor.moudle.mine.view.MyMessageListCompt;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.mine.MessageEntity;
import com.dorberel.base.frag.BaseRVFragment;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.EmptyViewCompt;

import io.reactivex.disposables.Disposable;

public class MyMessageListFrag extends BaseRVFragment {
    /**
     * Bundle key under which newInstance stores the message type that initData reads back.
     */
    public static final String EXTRA_TYPE = "extra_type";

    /**
     * Message type from the arguments: sent as the list type on each request, value 2 selects the
     * event row layout, and value 1 is passed to MyMessageListCompt as a flag.
     */
    private int msg_type;

    /**
     * The value stored here is what initData reads into msg_type. Create the fragment through this
     * method, because initData calls getArguments() and fails when no Bundle was set.
     */
    public static MyMessageListFrag newInstance(int moneyType) {

        Bundle args = new Bundle();
        args.putInt(EXTRA_TYPE, moneyType);

        MyMessageListFrag fragment = new MyMessageListFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Row binding used when msg_type is not 2.
        return new BaseQuickAdapter<MessageEntity, BaseViewHolder>(R.layout.compt_my_message_list) {
            @Override
            protected void convert(BaseViewHolder helper, MessageEntity item) {
                // The layout's root view must be a MyMessageListCompt, or this cast throws
                // ClassCastException.
                MyMessageListCompt compt = (MyMessageListCompt) helper.itemView;

                //是否为第一条消息
                compt.setData(item, helper.getAdapterPosition() - mAdapter.getHeaderLayoutCount() == 0, msg_type == 1);
                // The listener is set again on every bind so it captures the item now shown in
                // this recycled view.
                compt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only status "2" triggers the server read call. Navigation below runs
                        // either way and does not wait for that call to finish.
                        if ("2".equals(item.getStatus())) {
                            readMessage(item.getId());
                        }
                        //内链，外链，其他消息
                        JumpToUtils.messageJumpTo(getContext(), item.getOption_type(), item.getLink_url(), "");
                    }
                });
            }
        };
    }

    @Override
    protected void initData() {
        // A missing key yields 0, which uses the default row layout and passes false for the
        // type-1 flag.
        msg_type = getArguments().getInt(EXTRA_TYPE);
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.appBackgroundNew));
        // Must run after msg_type is assigned, since initView branches on it.
        initView();
        // Starts the first load only after msg_type and the adapter are in place, because
        // requestData uses both.
        mPtrLayout.autoRefresh(true, 500);
    }

    private void initView() {
        // The event adapter is stored in mAdapter so that requestData's results, readAll and
        // readMessage all operate on this adapter.
        if (msg_type == 2) {
            mAdapter = new BaseQuickAdapter<MessageEntity, BaseViewHolder>(R.layout.item_message_event) {

                @Override
                protected void convert(BaseViewHolder helper, MessageEntity item) {
                    TextView tvTitle = helper.getView(R.id.tv_title);
                    TextView tvContent = helper.getView(R.id.tv_content);
                    TextView tvStatues = helper.getView(R.id.tv_statues);
                    TextView tvTime = helper.getView(R.id.tv_time);
                    View viewLine = helper.getView(R.id.view_line);
                    // Hides the divider on the first row. Unlike the other adapter, this uses the
                    // raw adapter position with no header offset.
                    viewLine.setVisibility(helper.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
                    tvTitle.setText(item.getMsg_title());
                    tvContent.setText(item.getMsg_content());
                    tvTime.setText(item.getCreate_time());

                    // isOK chooses both the bracketed review label and its colour.
                    tvStatues.setText(item.isOK() ? "[审核通过]" : "[审核未通过]");
                    tvStatues.setTextColor(getResources().getColor(item.isOK() ? R.color.fc_1C98FF : R.color.txt_a1a1a1));

                    // Rows with status "2" get darker title and content colours and all other
                    // statuses are grey. After readMessage or readAll sets the status to "1", the
                    // row turns grey on the next refresh.
                    tvTitle.setTextColor(getResources().getColor("2".equals(item.getStatus()) ? R.color.txt_0e0e0e : R.color.txt_a1a1a1));
                    tvContent.setTextColor(getResources().getColor("2".equals(item.getStatus()) ? R.color.txt_383838 : R.color.txt_a1a1a1));

                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("2".equals(item.getStatus())) {
                                readMessage(item.getId());
                            }
                            //内链，外链，其他消息
                            JumpToUtils.messageJumpTo(getContext(), item.getOption_type(), item.getLink_url(), "");
                        }
                    });
                }
            };
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    protected void onLoadMore() {
        // The page is advanced before the request, so requestData always asks for the new page
        // number.
        ++mPage;
        requestData();
    }

    @Override
    protected void onPullToRefresh() {
        // Starts again from the first page for a refresh.
        mPage = DEFAULT_PAGE_START;
        requestData();
    }

    private void requestData() {
        // Refresh and load-more both use this call; they differ only in mPage.
        ZMRepo.getInstance().getMineRepo().getList(msg_type, mPage, DEFAULT_PAGE_SIZE)
                .subscribe(new RxSubscribe<ListEntity<MessageEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<MessageEntity> entity) {
                        // A null body is skipped and nothing is passed to loadMoreSuccess.
                        if (entity != null) {
                            loadMoreSuccess(entity.getData());
                        }
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        // Ends the loading state and shows the server's message.
                        loadMoreFail();
                        CmToast.show(getContext(), retMsg);
                    }

                    @Override
                    protected void _onComplete() {
                        // The empty view is created only once, on the first completion, and is
                        // reused afterwards.
                        if (mAdapter.getEmptyView() == null) {
                            EmptyViewCompt emptyView = new EmptyViewCompt(getContext());
                            emptyView.setEmptyIcon(R.mipmap.ic_empty_account)
                                    .setEmptyContent("暂无消息！");
                            mAdapter.setEmptyView(emptyView);
                        }
                    }
                });
    }

    //一键已读
    public void readAll() {
        // Changes local data only, with no server call. Every loaded row becomes "1", so later
        // taps on these rows no longer call readMessage.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            ((MessageEntity) mAdapter.getData().get(i)).setStatus("1");
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Marks one message read on the server, then updates the matching local row on success.
     */
    private void readMessage(final String msg_id) {
        ZMRepo.getInstance().getMineRepo().readMessage(msg_id)
                .subscribe(new RxSubscribe<ResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ResultEntity entity) {
                        // With an empty id there is nothing to match, so the local list is left as
                        // is.
                        if (TextUtils.isEmpty(msg_id)) return;

                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            MessageEntity messageEntity = (MessageEntity) mAdapter.getData().get(i);
                            // Only the first row with a matching id is updated, then the loop
                            // stops.
                            if (msg_id.equals(messageEntity.getId())) {
                                messageEntity.setStatus("1");
                                break;
                            }
                        }
                        // Refreshes the whole list so the changed row is drawn with the read
                        // colours.
                        mAdapter.notifyDataSetChanged();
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
}
