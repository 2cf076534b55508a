/*
 * Shows one paged record list whose kind is chosen by the int passed to newInstance. initData
 * reads that value into money_type, which is sent to getFundsRecord and also picks each row's
 * icon. initData also installs an empty view and starts the first refresh; after that,
 * pull-to-refresh and load-more drive requestData through mPage.
 */
package com.veldanor.moudle.mine.frag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.mine.MoneyDetailEntity;
import com.dorberel.base.frag.BaseRVFragment;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.EmptyViewCompt;

import io.reactivex.disposables.Disposable;

public class MyBillChildFrag extends BaseRVFragment {
    private static final String EXTRA_TYPE = "extra_type";

    /**
     * Set once in initData from the arguments; 1 and 2 each pick their own icon, and any other
     * value picks a third icon and the formatted time.
     */
    private int money_type;

    /**
     * Use this factory: initData reads EXTRA_TYPE from the arguments it sets, and a fragment
     * created without them would have null arguments.
     */
    public static MyBillChildFrag newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, type);
        MyBillChildFrag fragment = new MyBillChildFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new BaseQuickAdapter<MoneyDetailEntity, BaseViewHolder>(R.layout.item_my_bill) {
            @Override
            protected void convert(BaseViewHolder helper, MoneyDetailEntity item) {
                TextView tvName = helper.getView(R.id.tv_name);
                TextView tvTime = helper.getView(R.id.tv_time);
                TextView tvMoney = helper.getView(R.id.tv_money);
                ImageView ivIcon = helper.getView(R.id.iv_icon);
                View viewLine = helper.getView(R.id.view_line);

                // Hides the divider on the first data row: with one header, position 1 gives 0 and
                // is hidden, while position 2 gives 1 and is shown.
                viewLine.setVisibility(helper.getAdapterPosition() - mAdapter.getHeaderLayoutCount() > 0 ? View.VISIBLE : View.GONE);

                tvName.setText(item.getType_name());
                tvTime.setText(item.getCreate_time());
                // A value counts as income when it is empty or has no minus sign: "5" shows "+5"
                // in the accent color, while "-3" stays "-3" in the darker color.
                boolean add = TextUtils.isEmpty(item.getValue()) || !item.getValue().contains("-");
                tvMoney.setText((add ? "+" : "") + item.getValue());
                tvMoney.setTextColor(getResources().getColor(add ? R.color.fc_1C98FF : R.color.txt_0e0e0e));
                switch (money_type) {
                    case 1:
                        ivIcon.setImageResource(R.mipmap.ic_mine_kabi_little);
                        break;
                    case 2:
                        ivIcon.setImageResource(R.mipmap.ic_mine_blue_little);
                        break;
                    default:
                        ivIcon.setImageResource(R.mipmap.ic_mine_jifen);
                        // For types other than 1 and 2, this replaces the create_time set above
                        // with create_time_format.
                        tvTime.setText(item.getCreate_time_format());
                        break;
                }

            }
        };
    }

    @Override
    protected void initData() {
        // money_type must be set here before the refresh below, because requestData sends it.
        money_type = getArguments().getInt(EXTRA_TYPE);

        EmptyViewCompt emptyView = new EmptyViewCompt(getContext());
        emptyView.setEmptyIcon(R.mipmap.ic_empty_account)
                .setEmptyContent("暂无记录！");
        // The empty view is installed before any data loads, so it is ready whenever the list
        // comes back empty.
        mAdapter.setEmptyView(emptyView);

        // Starts the first refresh with a delay argument of 500.
        mPtrLayout.autoRefresh(true, 500);
    }

    @Override
    protected void onLoadMore() {
        // mPage is advanced before the request, so the request asks for the next page.
        mPage++;
        requestData();
    }

    @Override
    protected void onPullToRefresh() {
        // Resetting to DEFAULT_PAGE_START makes the request load the first page again.
        mPage = DEFAULT_PAGE_START;
        requestData();
    }

    private void requestData() {
        ZMRepo.getInstance()
                .getMineRepo()
                .getFundsRecord(money_type, mPage, DEFAULT_PAGE_SIZE)
                .subscribe(new RxSubscribe<ListEntity<MoneyDetailEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<MoneyDetailEntity> entity) {
                        if (entity != null) {
                            // A null body skips loadMoreSuccess and leaves the list as it is.
                            loadMoreSuccess(entity.getData());
                        }
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        // loadMoreFail runs on every error, before the server message is shown.
                        loadMoreFail();
                        CmToast.show(getContext(), retMsg);
                    }

                    @Override
                    protected void _onComplete() {
                    }
                });
    }

}
