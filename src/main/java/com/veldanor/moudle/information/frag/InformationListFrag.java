/*
 * Top-level information screen: it fetches the list of information types, then builds one
 * InformationListChildFrag per type into a ViewPager linked to a tab bar. The loading view is
 * hidden when that request completes or fails.
 */
package com.veldanor.moudle.information.frag;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.veldanor.R;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.adapter.FragmentAdapter;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.index.IndexTitleEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.view.CmToast;

import io.reactivex.disposables.Disposable;

/**
 * 资讯列表页
 */
@LayoutRes(resId = R.layout.frag_information_list)
public class InformationListFrag extends BaseFragment {
    /**
     * Both views are assigned by InformationListFrag_ViewBinding during bind and cleared on
     * unbind.
     */
    ViewPager viewPager;

    XTabLayout xTabLayout;

    /**
     * Created only when a non-empty type list arrives; until then the pager has no adapter.
     */
    private FragmentAdapter adapter;

    @Override
    protected String getTitle() {
        return "资讯";
    }

    @Override
    protected boolean isShowLoadingView() {
        return true;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        // Tabs are built only after the type list arrives. The loading view stays up until the
        // request completes or fails.
        getTypeList();
    }

    protected void getTypeList(){
        ZMRepo.getInstance().getIndexRepo().getTypeList()
                .subscribe(new RxSubscribe<ListEntity<IndexTitleEntity>>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<IndexTitleEntity> entity) {

                        // A null or empty list leaves the pager and tabs empty; the loading view
                        // is still hidden in _onComplete.
                        if (entity ==null || ListUtils.isEmpty(entity.getData())) return;
                        // The child fragment manager makes the pages belong to this fragment.
                        adapter = new FragmentAdapter(getChildFragmentManager());
                        for (int i = 0; i < entity.getData().size(); i++) {
                            // Each page gets its entry's type as the list type, and the entry's
                            // type_name as the tab title.
                            adapter.addFragment(InformationListChildFrag.newInstance(entity.getData().get(i).getType()),entity.getData().get(i).getType_name());
                        }
                        viewPager.setAdapter(adapter);
                        // Keeps every page alive: with 4 types the limit is 3, so each child keeps
                        // its list and paging state across tab switches. With one type the value
                        // is 0, which ViewPager raises to 1.
                        viewPager.setOffscreenPageLimit(adapter.getCount()-1);
                        xTabLayout.setupWithViewPager(viewPager);
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {

                        CmToast.show(getContext(),retMsg);
                        setLoadingViewGone();
                    }

                    @Override
                    protected void _onComplete() {
                        setLoadingViewGone();
                    }
                });
    }

    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
