/*
 * Wallet screen that shows three balances from the user-detail request. The request is repeated
 * each time the fragment becomes visible, but only for non-guest users. ButterKnife binds the
 * views in onCreateView and releases them in onDestroyView. init colours two fixed character
 * ranges of tvKabi's layout text. The right title text opens the bill screen. The three buttons
 * open the pay page, the exchange screen or the jifen page, and the two web pages open only when
 * logged in.
 */
package com.veldanor.moudle.mine.frag;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.veldanor.R;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.main.act.H5Activity;
import com.veldanor.moudle.main.utils.UrlConstant;
import com.veldanor.moudle.mine.act.MoneyExchangeActivity;
import com.veldanor.moudle.mine.act.MyBillActivity;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.login.UserEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.view.CmToast;

import io.reactivex.disposables.Disposable;

@LayoutRes(resId = R.layout.frag_my_money)
public class MyMoneyFrag extends BaseFragment {

    @BindView(R.id.tv_zs)
    TextView tvZs;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_kb)
    TextView tvKb;
    @BindView(R.id.tv_conversion)
    TextView tvConversion;
    @BindView(R.id.tv_kabi)
    TextView tvKabi;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.tv_conversion_jifen)
    TextView tvConversionJifen;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Kept from onCreateView so onDestroyView can release the bound views.
     */
    Unbinder unbinder;

    @Override
    protected String getTitle() {
        return "我的钱包";
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {

        // A tap on this text is handled by onRightTextClick.
        setCmTitleRightText("账单");

        // The spans use fixed offsets [5,8) and [35,38) into the layout's text. That text must be
        // at least 38 characters or setSpan throws IndexOutOfBoundsException, and the offsets must
        // be updated if the string changes.
        String str = tvKabi.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(str);

        ForegroundColorSpan yellowSpan_1 = new ForegroundColorSpan(getResources().getColor(R.color.fc_1C98FF));
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the range is not
        // coloured.
        builder.setSpan(yellowSpan_1, 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan yellowSpan_2 = new ForegroundColorSpan(getResources().getColor(R.color.fc_1C98FF));
        builder.setSpan(yellowSpan_2, 35, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvKabi.setText(builder);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Guests send no request, so the balance views keep whatever text the layout gives them.
        if(!UserMgrImpl.getInstance().isGuest()){
            requestDatas();
        }
    }

    private void requestDatas(){
        ZMRepo.getInstance().getMineRepo().getUserDetail()
                .subscribe(new RxSubscribe<UserEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(UserEntity entity) {
                        // A null body leaves the balances as they were.
                        if(entity==null) return;

                        // The server strings are shown as received: M money in tvZs, J money in
                        // tvKb, S money in tvJifen.
                        tvZs.setText(entity.getM_money());
                        tvKb.setText(entity.getJ_money());
                        tvJifen.setText(entity.getS_money());
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        CmToast.show(getContext(),retMsg);
                    }

                    @Override
                    protected void _onComplete() {

                    }
                });
    }

    @Override
    public void onRightTextClick() {
        startActivity(new Intent(getContext(), MyBillActivity.class));

    }

    @OnClick({R.id.tv_buy, R.id.tv_conversion, R.id.tv_conversion_jifen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_buy:
                // When not logged in, the tap does nothing and gives no feedback. tv_conversion
                // below has no such check.
                if (UserMgrImpl.getInstance().isLogin())
                    startActivity(new Intent(getContext(), H5Activity.class).putExtra("url", UrlConstant.PAY));
                break;
            case R.id.tv_conversion:
                startActivity(new Intent(getContext(), MoneyExchangeActivity.class));
                break;
            case R.id.tv_conversion_jifen:
                if (UserMgrImpl.getInstance().isLogin())
                    startActivity(new Intent(getContext(), H5Activity.class).putExtra("url", UrlConstant.JIFEN));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after super.onCreateView so the root view already exists.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields must not be used.
        unbinder.unbind();
    }
}
