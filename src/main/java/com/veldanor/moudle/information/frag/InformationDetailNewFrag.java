/*
 * Container screen titled "Information detail" with a share icon in the title bar. It hosts one
 * InformationDetailAllFrag in content_layout and passes itself to that child. Right-icon clicks go
 * to the child only for a logged-in user. update swaps in a new child for another item id with a
 * slide animation. ButterKnife is bound when the view is created and unbound when it is destroyed.
 */
package com.veldanor.moudle.information.frag;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veldanor.R;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.LayoutRes;

/***
 * 并不是详情的frag，只是一个整的
 */

@LayoutRes(resId = R.layout.frag_information_detail_new)
public class InformationDetailNewFrag extends BaseFragment {

    @Override
    protected String getTitle() {
        return "资讯详情";
    }

    public static InformationDetailNewFrag newInstance(String infos_id) {
        Bundle args = new Bundle();
        // Uses InformationDetailFrag's key, so both fragments store the id under the same
        // argument.
        args.putString(InformationDetailFrag.EXTRA_INFOS_ID, infos_id);
        InformationDetailNewFrag fragment = new InformationDetailNewFrag();
        fragment.setArguments(args);
        return fragment;
    }

    private InformationDetailAllFrag allFrag;
    private String infos_id;

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        setCmTitleRightIcon(R.mipmap.ic_share_title);

        infos_id = getArguments().getString(InformationDetailFrag.EXTRA_INFOS_ID);

        allFrag = InformationDetailAllFrag.newInstance(infos_id);
        // The replace is committed; the show call after it builds a transaction that is never
        // committed.
        getChildFragmentManager().beginTransaction().replace(R.id.content_layout, allFrag).commit();
        getChildFragmentManager().beginTransaction().show(allFrag);

        allFrag.setInformationDetailNewFrag(this);
    }

    @Override
    public void onRightIconClick() {
        // allFrag is null until init runs.
        if(allFrag == null) return;
        if(UserMgrImpl.getInstance().isLogin())
            allFrag.onRightIconClick1();
    }

    public void update(String infos_id) {
        // An empty id is ignored and the current child stays.
        if(TextUtils.isEmpty(infos_id)) return;

        // Each call makes a fresh child that replaces the old one, and allFrag always points to
        // the newest.
        allFrag = InformationDetailAllFrag.newInstance(infos_id);
        allFrag.setInformationDetailNewFrag(this);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.in_from_down, R.anim.out_to_up);
        transaction.replace(R.id.content_layout, allFrag);
        transaction.commit();
        getChildFragmentManager().beginTransaction().show(allFrag);
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views after the base class tears down the view.
        unbinder.unbind();
    }
}
