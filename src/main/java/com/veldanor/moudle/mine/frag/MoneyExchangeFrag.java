/*
 * Shows the signed-in user's header (avatar, name and two balances) above a list of exchange
 * options from the mine repository, and runs an exchange when a row is confirmed. init builds the
 * adapter first, then starts two independent requests: requestData fills the list and drives the
 * loading view, and requestDatas pulls the user detail. Both user-detail paths copy server fields
 * into the UserEntity held by UserMgrImpl, save it, and then call setData, which always reads from
 * that cached user rather than from the response. A confirmed row calls buyMmoney, and its success
 * triggers requestHeadData to refresh the header balances. Every subscription is registered
 * through addSubscription.
 */
package com.veldanor.moudle.mine.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.dialog.CmDialogFragment;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.main.act.H5Activity;
import com.veldanor.moudle.main.utils.UrlConstant;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.login.UserEntity;
import com.dorberel.base.entity.mine.ExchangeZEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.widget.RoundImageView;

import io.reactivex.disposables.Disposable;

/**
 * 兑换咖币
 */
@LayoutRes(resId = R.layout.frag_money_exchange)
public class MoneyExchangeFrag extends BaseFragment {

    /**
     * Bound by ButterKnife in onCreateView and released in onDestroyView; setData writes to these
     * header views, so it must only run while they are bound.
     */
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_zs)
    TextView tvZs;
    @BindView(R.id.tv_kb)
    TextView tvKb;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Kept so onDestroyView can release the bindings made in onCreateView; it stays null until
     * onCreateView runs.
     */
    Unbinder unbinder;

    /**
     * Created once in initView; requestData replaces its data, and each row opens the exchange
     * dialog.
     */
    private BaseQuickAdapter<ExchangeZEntity, BaseViewHolder> mAdapter;

    @Override
    protected String getTitle() {
        return "兑换咖币";
    }

    @Override
    protected boolean isShowLoadingView() {
        return true;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        initView();
        requestData();
        requestDatas();
    }

    private void initView() {
        mAdapter = new BaseQuickAdapter<ExchangeZEntity, BaseViewHolder>(R.layout.item_money_exchange) {
            @Override
            protected void convert(BaseViewHolder helper, ExchangeZEntity item) {
                // These row-level tv_kb and tv_zs lookups shadow the header fields of the same
                // names and only touch the item layout.
                TextView tvKb = helper.getView(R.id.tv_kb);
                TextView tvZs = helper.getView(R.id.tv_zs);
                LinearLayout llExchange = helper.getView(R.id.ll_exchange);
                tvKb.setText(item.getName());
                // The row's tv_kb shows the option name, and its tv_zs shows the need_money cost
                // with a fixed suffix.
                tvZs.setText(item.getNeed_money() + "钻石");
                // The listener is reset on every bind, so a recycled row always acts on the item
                // it currently shows, not on the one it was first built for.
                llExchange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // %1$s takes need_money and %2$s takes value, so an item with need_money
                        // 10 and value 100 shows those two numbers in that order; nothing is sent
                        // until the primary button is pressed.
                        CmDialogFragment.getInstance("确认兑换",
                                String.format("您将消耗%1$s钻石兑换%2$s咖币", item.getNeed_money(), item.getValue()),
                                "取消", "兑换")
                                .setOnPrimaryListener(new CmDialogFragment.OnPrimaryClickListener() {
                                    @Override
                                    public void onPrimaryClick() {
                                        // Only mg_id goes to the repository; the price and amount
                                        // shown in the dialog are not part of the request.
                                        buyMmoney(item.getMg_id());
                                    }
                                })
                                .show(getChildFragmentManager(), null);
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
    }

    private void setData() {
        // Returns early when no user is cached, and the header then keeps whatever it showed
        // before.
        if (UserMgrImpl.getInstance().getUser() == null)
            return;
        BitmapHelper.bind(ivHead, UserMgrImpl.getInstance().getUser().getUser_pic(), R.mipmap.ic_default_head);
        tvName.setText(UserMgrImpl.getInstance().getUser().getUser_name());
        // j_money goes to the header's tv_kb and m_money to its tv_zs.
        tvKb.setText(UserMgrImpl.getInstance().getUser().getJ_money());
        tvZs.setText(UserMgrImpl.getInstance().getUser().getM_money());
    }

    /**
     * Fetches the full user detail at start-up and merges it into the cached user, including sex,
     * invite code and inviter, which requestHeadData does not copy.
     */
    private void requestDatas() {
        ZMRepo.getInstance()
                .getMineRepo()
                .getUserDetail()
                .subscribe(new RxSubscribe<UserEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(UserEntity entity) {
                        // A null body leaves both the cache and the header untouched.
                        if (entity == null)
                            return;

                        // Fields are copied onto the cached instance instead of replacing it, so
                        // any field not listed here keeps its stored value; saveUser then stores
                        // the merged object.
                        UserEntity user = UserMgrImpl.getInstance().getUser();
                        if (user != null) {
                            user.setUser_name(entity.getUser_name());
                            user.setUser_pic(entity.getUser_pic());
                            user.setUser_tel(entity.getUser_tel());
                            user.setM_money(entity.getM_money());
                            user.setJ_money(entity.getJ_money());

                            user.setUser_sex(entity.getUser_sex());
                            // The invite code is taken from the response's user_code field.
                            user.setInvite_code(entity.getUser_code());
                            user.setInvite_user(entity.getInvite_user());
                            UserMgrImpl.getInstance().saveUser(user);
                        }
                        // Called even when no user is cached; setData then returns without
                        // touching the views.
                        setData();
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        // Errors only show a toast; the loading view is handled by requestData
                        // alone.
                        CmToast.show(getContext(), retMsg);
                    }

                    @Override
                    protected void _onComplete() {
                    }
                });
    }

    /**
     * Loads the exchange options into the list. The loading view is hidden from _onComplete and
     * from the error path.
     */
    @Override
    protected void requestData() {
        ZMRepo.getInstance()
                .getMineRepo()
                .getMoneyList(2)
                .subscribe(new RxSubscribe<ListEntity<ExchangeZEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<ExchangeZEntity> entity) {
                        if (entity != null) {
                            // setNewData replaces the whole list, so repeated calls never
                            // duplicate rows; a null body leaves the list unchanged.
                            mAdapter.setNewData(entity.getData());
                        }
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
     * Sends one exchange request for the chosen option. On success it shows a toast and refreshes
     * the header. On failure it shows the server message, or for retCode "120" it opens a dialog
     * that offers to open the payment page.
     */
    private void buyMmoney(String mg_id) {
        ZMRepo.getInstance()
                .getMineRepo()
                .buyMmoney(mg_id)
                .subscribe(new RxSubscribe<ResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ResultEntity resultEntity) {
                        CmToast.show(getContext(), "兑换成功");
                        // The header is reloaded to pick up the new balances; the option list
                        // itself is not fetched again.
                        requestHeadData();
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        // Putting the constant first means a null retCode falls through to the
                        // else branch instead of throwing.
                        if ("120".equals(retCode)) {
                            CmDialogFragment.getInstance(null, "抱歉，您的钻石不足，请前往充值！",
                                    "我再看看", "立即前往")
                                    .setOnPrimaryListener(new CmDialogFragment.OnPrimaryClickListener() {
                                        @Override
                                        public void onPrimaryClick() {
                                            // Opens H5Activity with the "url" extra set to
                                            // UrlConstant.PAY.
                                            startActivity(new Intent(getContext(), H5Activity.class).putExtra("url", UrlConstant.PAY));
                                        }
                                    })
                                    .show(getChildFragmentManager(), null);
                        } else {
                            CmToast.show(getContext(), retMsg);
                        }
                    }

                    @Override
                    protected void _onComplete() {
                    }
                });
    }

    /**
     * Lighter refresh used after an exchange: it copies only name, picture, phone and the two
     * balances into the cached user, then redraws the header.
     */
    private void requestHeadData() {
        ZMRepo.getInstance()
                .getMineRepo()
                .getUserDetail()
                .subscribe(new RxSubscribe<UserEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(UserEntity entity) {
                        if (entity == null)
                            return;

                        UserEntity user = UserMgrImpl.getInstance().getUser();
                        if (user != null) {
                            user.setUser_name(entity.getUser_name());
                            user.setUser_pic(entity.getUser_pic());
                            user.setUser_tel(entity.getUser_tel());
                            user.setM_money(entity.getM_money());
                            user.setJ_money(entity.getJ_money());
                            UserMgrImpl.getInstance().saveUser(user);
                        }
                        setData();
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
        // Binding uses the root view built by the base class, so the view fields are filled only
        // after super.onCreateView returns.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife view fields bound in onCreateView, pairing each bind with one
        // unbind.
        unbinder.unbind();
    }
}
