/*
 * Shows a vertical list of contact entries fetched from the mine repository's contactUs call. Each
 * row shows an icon and "name:value" text, and tapping a row copies the value to the clipboard.
 * init builds the adapter before requesting data, because the response callback writes into
 * mAdapter. The loading view is hidden on both success and error.
 */
package com.veldanor.moudle.mine.frag;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.mine.ContactMeEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.view.CmToast;

import io.reactivex.disposables.Disposable;

@LayoutRes(resId = R.layout.frag_recyclerview)
public class BusinessFrag extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BaseQuickAdapter<ContactMeEntity, BaseViewHolder> mAdapter;

    @Override
    protected String getTitle() {
        return "商务合作";
    }

    @Override
    protected boolean isShowLoadingView() {
        return true;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        initView();
        requestData();
    }

    private void initView() {
        mAdapter = new BaseQuickAdapter<ContactMeEntity, BaseViewHolder>(R.layout.item_contact_me) {
            @Override
            protected void convert(BaseViewHolder helper, final ContactMeEntity item) {
                ImageView ivIcon = helper.getView(R.id.iv_icon);
                TextView tvTitle = helper.getView(R.id.tv_title);
                View viewLine = helper.getView(R.id.view_line);
                // A row's place among the data rows is its adapter position minus the header
                // count. The divider is hidden for the first row (0) and shown from row 1 onward.
                // For example, with one header the second item sits at adapter position 2, giving
                // 2 - 1 = 1 > 0, so its line is visible.
                viewLine.setVisibility(helper.getAdapterPosition() - mAdapter.getHeaderLayoutCount() > 0 ? View.VISIBLE : View.GONE);

                BitmapHelper.bind(ivIcon, item.getUrl());
                tvTitle.setText(item.getName() + ":" + item.getValue());

                // A new listener is set on every bind and replaces the old one, so a recycled row
                // copies the value of the item it now shows.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CopyToClipboard(getContext(), item.getValue());
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void requestData() {
        ZMRepo.getInstance().getMineRepo().contactUs()
                .subscribe(new RxSubscribe<ListEntity<ContactMeEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<ContactMeEntity> entity) {
                        // A null response leaves the list as it was. A non-null response replaces
                        // every current row with its data.
                        if (entity != null) {
                            mAdapter.setNewData(entity.getData());
                        }
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        // The loading view is hidden here as well as in _onComplete, so a failed
                        // request still removes it.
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
     * 复制到剪切板
     */
    public void CopyToClipboard(Context context, String text) {
        // Uses the android.text ClipboardManager, whose setText stores plain text. The context
        // must be non-null, and getContext() returns null once the fragment is detached.
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setText(text);
        CmToast.show(context, "复制成功");
    }

}
