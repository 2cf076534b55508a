/*
 * Fetches the list of message types, then builds one MyMessageListFrag tab per type in a ViewPager
 * linked to an XTabLayout, titled with each type's name. The type argument from newInstance is
 * used as the page index to open once the tabs exist. The title's right-hand text calls
 * readAllMessage, which marks every message of the current tab's type read on the server and, on
 * success, calls readAll on that tab's fragment. The loading view is hidden both on completion and
 * on error of the type request.
 */
package com.veldanor.moudle.mine.frag;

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
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.adapter.FragmentAdapter;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.mine.MessageEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.view.CmToast;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@LayoutRes(resId = R.layout.frag_my_message)
public class MyMessageFrag extends BaseFragment {

    public static final String EXTRA_TYPE = "extra_type";

    public static final int INDEX_EVENT = 1;
    public static final int INDEX_INFO = 2;
    /**
     * Message types in server order. This list, dataListFrag and the pager pages share indexes,
     * because initView fills the fragments and pages in one loop over the same data.
     */
    private List<MessageEntity> dataList;
    /**
     * Child fragments by page index; readAllMessage uses it to reach the tab that was showing when
     * the request was sent.
     */
    private List<MyMessageListFrag> dataListFrag;

    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    Unbinder unbinder;
    private FragmentAdapter adapter;
    /**
     * Page index taken from the arguments and passed to setCurrentItem once the tabs are built.
     */
    private int type;

    public static MyMessageFrag newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_TYPE, type);
        MyMessageFrag fragment = new MyMessageFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return "我的消息";
    }

    @Override
    public boolean isShowLine() {
        return false;
    }

    @Override
    protected boolean isShowLoadingView() {
        return true;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        // Reads the arguments set in newInstance, so instances must be created through that
        // factory.
        type = getArguments().getInt(EXTRA_TYPE);
        setCmTitleRightText("一键已读");
        requestData();
    }

    @Override
    public void onRightTextClick() {
        readAllMessage();
    }

    private void initView(List<MessageEntity> dataList) {
        // An empty or null type list leaves the pager without an adapter and dataListFrag unset,
        // so readAllMessage later returns early.
        if (ListUtils.isEmpty(dataList)) {
            return;
        }
        adapter = new FragmentAdapter(getChildFragmentManager());
        dataListFrag = new ArrayList<>();

        for (int i = 0; i < dataList.size(); i++) {
            MyMessageListFrag frag = MyMessageListFrag.newInstance(dataList.get(i).getMsg_type());
            dataListFrag.add(frag);
            adapter.addFragment(frag, dataList.get(i).getMsg_type_name());
        }
        viewPager.setAdapter(adapter);
        // Keeps every page alive: with 4 types the limit is 3, so no tab reloads when revisited.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        xTabLayout.setupWithViewPager(viewPager);
        // The pager jumps only when more than two types exist. With three types and type 2, the
        // third tab opens; with two types, the pager stays on page 0 whatever type is.
        if (dataList.size() > 2) {
            viewPager.setCurrentItem(type);
        }
    }

    @Override
    protected void requestData() {
        ZMRepo.getInstance()
                .getMineRepo()
                .getMessageTypeList()
                .subscribe(new RxSubscribe<ListEntity<MessageEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<MessageEntity> entity) {
                        // Stored before the tabs are built so readAllMessage can map the current
                        // page back to its message type.
                        dataList = entity.getData();
                        initView(entity.getData());
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        CmToast.show(getContext(), retMsg);
                        // The loading view is hidden on error as well, so a failed request does
                        // not leave it showing.
                        setLoadingViewGone();
                    }

                    @Override
                    protected void _onComplete() {
                        setLoadingViewGone();
                    }
                });
    }

    private void readAllMessage() {
        // Nothing is sent until the type list has loaded and its tabs exist.
        if (ListUtils.isEmpty(dataList) || ListUtils.isEmpty(dataListFrag)) {
            return;
        }
        final int index = viewPager.getCurrentItem();
        ZMRepo.getInstance()
                .getMineRepo()
                .readAllMessage(String.valueOf(dataList.get(viewPager.getCurrentItem()).getMsg_type()))
                .subscribe(new RxSubscribe<ResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ResultEntity entity) {
                        // The tab's list is updated only after the server call succeeds, and only
                        // for the page that was showing when the request was sent.
                        dataListFrag.get(index).readAll();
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
