package com.veldanor.moudle.main.frag;

import android.content.Intent;
import android.graphics.Outline;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.base.BaseShareFragment;
import com.veldanor.dialog.SignDialog;
import com.veldanor.moudle.login.act.LoginActivity;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.main.act.H5Activity;
import com.veldanor.moudle.main.utils.UrlConstant;
import com.veldanor.moudle.main.view.HeadMineTopView;
import com.veldanor.moudle.main.view.MineCompt;
import com.veldanor.moudle.mine.act.BusinessActivity;
import com.veldanor.moudle.mine.act.MyArticleActivity;
import com.veldanor.moudle.mine.act.MyAttentionActivity;
import com.veldanor.moudle.mine.act.MyCommentActivity;
import com.veldanor.moudle.mine.act.MyGuessActivity;
import com.veldanor.moudle.mine.act.MyMessageActivity;
import com.veldanor.moudle.mine.act.MyMoneyActivity;
import com.veldanor.moudle.mine.act.SettingActivity;
import com.veldanor.moudle.mine.act.TaskActivity;
import com.veldanor.moudle.mine.act.UserInfoActivity;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.umeng.analytics.MobclickAgent;
import com.dorberel.base.entity.BannerEntity;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.ResultObjectEntity;
import com.dorberel.base.entity.even.H5FlushEvent;
import com.dorberel.base.entity.login.UserEntity;
import com.dorberel.base.entity.mine.MineEntity;
import com.dorberel.base.entity.mine.SignEntity;
import com.dorberel.base.entity.mine.TaskEntity;
import com.dorberel.base.utils.DimenTransitionUtil;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.view.CmTaskToast;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.widget.BounceScrollView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@LayoutRes(resId = R.layout.frag_mine)
public class MineFrag extends BaseShareFragment {

    @BindView(R.id.banner_view_top)
    HeadMineTopView headTopView;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.ll_task)
    LinearLayout llTask;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_guess)
    TextView tvGuess;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.scrollView)
    BounceScrollView scrollView;

    private BaseQuickAdapter<MineEntity, BaseViewHolder> mAdapter;
    private MineEntity myMoneyMineEntity;

    Unbinder unbinder;

    @BindView(R.id.view_mine_top)
    LinearLayout viewMineTop;

    private SignDialog signDialog;


    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected boolean isShowLoadingView() {
        return true;
    }

    @Override
    protected void init(View contentView) {
        initView();
        initData();
        requestBanner();
    }

    /**
     * Builds the menu list adapter, the header callbacks and the rounded clipping of the scroll
     * view.
     */
    private void initView() {
        mAdapter = new BaseQuickAdapter<MineEntity, BaseViewHolder>(R.layout.compt_mine) {
            @Override
            protected void convert(BaseViewHolder helper, MineEntity item) {
                MineCompt compt = (MineCompt) helper.itemView;
                compt.setData(item);
                // The row's title string is the click key; it must match a case in onClick(String)
                // exactly.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MineFrag.this.onClick(item.getTitle());
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        recyclerView.setAdapter(mAdapter);
        headTopView.setOnCallback(new HeadMineTopView.OnCallback() {
            @Override
            public void onSign() {
                // Header actions do nothing when isLogin() returns false.
                if (UserMgrImpl.getInstance().isLogin()) {
                    MobclickAgent.onEvent(mContext, getResources().getString(R.string.Personal_sign_in));
                    requestSignData();
                }
            }

            @Override
            public void onMessage() {
                if (UserMgrImpl.getInstance().isLogin()) {
                    startActivity(new Intent(getContext(), MyMessageActivity.class));
                }
            }

            @Override
            public void onPersonalInfo() {
                if (UserMgrImpl.getInstance().isLogin()) {
                    startActivity(new Intent(getContext(), UserInfoActivity.class));
                }
            }
        });


        // The corner radius is 30 raw pixels, not dp, so the visible rounding varies with screen
        // density.
        scrollView.setOutlineProvider(new ViewOutlineProvider()
        {
            @Override
            public void getOutline(View view , Outline outline)
            {
                outline.setRoundRect( 0, 0,
                        view.getWidth() ,
                        view.getHeight() , 30 );
            }
        });
        // Without clipping, the outline only shapes the shadow and children would draw past the
        // rounded corners.
        scrollView.setClipToOutline( true );
    }

    /**
     * Runs from init and again on every onSupportVisible, so audit, guess and shop flags changed
     * elsewhere take effect when the page returns.
     */
    private void initData() {
        llTask.setVisibility(UserMgrImpl.getInstance().isAuditStatues() ? View.GONE : View.VISIBLE);
        tvGuess.setVisibility(UserMgrImpl.getInstance().isGuess() ? View.VISIBLE : View.GONE);
        tvShop.setVisibility(UserMgrImpl.getInstance().isShop() ? View.VISIBLE : View.GONE);

        ArrayList<MineEntity> dataList = new ArrayList<>();
        // In audit status the task row is hidden and the menu drops the article, attention and
        // help entries.
        if (UserMgrImpl.getInstance().isAuditStatues()) {
            dataList.add(new MineEntity(R.mipmap.ic_mine_common, "我的评论", true, false));
            dataList.add(new MineEntity(R.mipmap.ic_mine_business, "商务合作", true, false));
            dataList.add(new MineEntity(R.mipmap.ic_mine_advic, "意见反馈", false, false));
            dataList.add(new MineEntity(R.mipmap.ic_mine_setting, "设置", false, true));
        } else {
            dataList.add(new MineEntity(R.mipmap.ic_mine_my_article, "我的方案", true, false));
            dataList.add(new MineEntity(R.mipmap.ic_mine_attention, "我的关注", false, true));
            dataList.add(new MineEntity(R.mipmap.ic_mine_business, "商务合作", true, false));
            dataList.add(new MineEntity(R.mipmap.ic_mine_help, "帮助中心", false, false));
            dataList.add(new MineEntity(R.mipmap.ic_mine_advic, "意见反馈", false, false));
            dataList.add(new MineEntity(R.mipmap.ic_mine_setting, "设置", false, true));
        }
        // setNewData replaces the whole list, so repeated calls never duplicate rows.
        mAdapter.setNewData(dataList);
    }

    @OnClick({R.id.tv_money, R.id.tv_guess, R.id.tv_shop, R.id.tv_task})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_money://我的余额
                if (UserMgrImpl.getInstance().isLogin()) {
                    startActivity(new Intent(getContext(), MyMoneyActivity.class));
                }
                break;
            case R.id.tv_guess://我的投注
                if (UserMgrImpl.getInstance().isLogin()) {
                    startActivity(new Intent(getContext(), MyGuessActivity.class));
                }
                break;
            case R.id.tv_shop://商城
                // When the shop flag is off, the toast shows whether or not the user is logged in.
                if (UserMgrImpl.getInstance().isShop()) {
                    if (UserMgrImpl.getInstance().isLogin()) {
                        startActivity(new Intent(getContext(), H5Activity.class)
                                .putExtra("url", UrlConstant.SHOP));
                    }
                } else {
                    CmToast.show(getContext(), "商城上线中，敬请期待！");
                }
                break;
            case R.id.tv_task://任务中心
                if (UserMgrImpl.getInstance().isLogin()) {
                    startActivity(new Intent(getContext(), TaskActivity.class));
                }
                break;
        }
    }

    /**
     * Dispatches menu rows by title. Any title without a case falls through to the login screen.
     * Business cooperation and the help center open without a login check; the other entries open
     * only when isLogin() returns true.
     */
    private void onClick(String title) {
        switch (title) {

            case "我的方案"://我的方案
                if (UserMgrImpl.getInstance().isLogin()) {
                    startActivity(new Intent(getContext(), MyArticleActivity.class));
                }
                break;
            case "我的关注"://我的关注
                if (UserMgrImpl.getInstance().isLogin()) {
                    startActivity(new Intent(getContext(), MyAttentionActivity.class));
                }
                break;
            case "商务合作":
                MobclickAgent.onEvent(mContext, getResources().getString(R.string.Personal_cooperation));
                startActivity(new Intent(getContext(), BusinessActivity.class));
                break;
            case "帮助中心"://帮助中心
                startActivity(new Intent(getContext(), H5Activity.class)
                        .putExtra("url", UrlConstant.HELP));
                break;
            case "意见反馈"://意见反馈
                if (UserMgrImpl.getInstance().isLogin()) {
                    startActivity(new Intent(getContext(), H5Activity.class)
                            .putExtra("url", UrlConstant.OPINION));
                }
                break;
            case "我的评论"://我的评论
                if (UserMgrImpl.getInstance().isLogin()) {
                    startActivity(new Intent(getContext(), MyCommentActivity.class));
                }
                break;
            case "设置"://设置
                if (UserMgrImpl.getInstance().isLogin()) {
                    startActivity(new Intent(getContext(), SettingActivity.class));
                }
                break;
            default:
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // The cast requires viewMineTop's parent to be a RelativeLayout; any other parent throws
        // ClassCastException.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) viewMineTop.getLayoutParams(); //取控件viewMineTop当前的布局参数
        // Height is the header's banner offset plus 55dp, e.g. 300px plus 55dp at density 3
        // (165px) gives 465px.
        linearParams.height = headTopView.getBannerViewTop() + DimenTransitionUtil.dp2px(getContext(), 55);// 控件的高
        viewMineTop.setLayoutParams(linearParams); //使设置好的布局参数应用到控件viewMineTop

        // Guests get the header reset and balances cleared instead of network requests.
        if (!UserMgrImpl.getInstance().isGuest()) {
            requestDatas();
            getUnreadNum();
        } else {
            if (headTopView != null) {
                headTopView.unLogin();
            }
            if (myMoneyMineEntity != null) {
                myMoneyMineEntity.setJ_money("");
                myMoneyMineEntity.setM_money("");
                mAdapter.notifyDataSetChanged();
            }
        }

        initData();
    }


    /**
     * Fetches the user detail, refreshes the header and copies selected fields into the stored
     * user. Fields not copied here keep their stored values.
     */
    private void requestDatas() {
        ZMRepo.getInstance().getMineRepo().getUserDetail()
                .subscribe(new RxSubscribe<UserEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handing the disposable to the base fragment ties the request to its
                        // lifetime.
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(UserEntity entity) {
                        // A null response leaves header and stored user unchanged.
                        if (entity == null) {
                            return;
                        }
                        headTopView.setData(entity);
                        UserEntity user = UserMgrImpl.getInstance().getUser();
                        if (user != null) {
                            user.setUser_name(entity.getUser_name());
                            user.setUser_pic(entity.getUser_pic());
                            user.setUser_tel(entity.getUser_tel());
                            user.setM_money(entity.getM_money());
                            user.setJ_money(entity.getJ_money());
                            user.setUser_sex(entity.getUser_sex());
                            user.setInvite_code(entity.getInvite_code());
                            user.setInvite_user(entity.getInvite_user());
                            user.setS_money(entity.getS_money());
                            user.setIs_mode_pwd(entity.getIs_mode_pwd());
                            // Persists the merged user so other screens read the new balances and
                            // profile.
                            UserMgrImpl.getInstance().saveUser(user);
                        }
                        if (myMoneyMineEntity != null) {
                            myMoneyMineEntity.setJ_money(entity.getJ_money());
                            myMoneyMineEntity.setM_money(entity.getM_money());
                            mAdapter.notifyDataSetChanged();
                        }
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

    /**
     * Checks guest status itself because onLogin calls it without the check in onSupportVisible.
     */
    private void getUnreadNum() {
        if (UserMgrImpl.getInstance().isGuest()) {
            return;
        }
        ZMRepo.getInstance().getMineRepo().getUnreadNum()
                .subscribe(new RxSubscribe<ResultObjectEntity<ResultEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ResultObjectEntity<ResultEntity> entity) {
                        if (entity == null || entity.getData() == null) {
                            return;
                        }

                        if (headTopView != null) {
                            headTopView.updateReadNum(entity.getData().isUnreadNum());
                        }
                    }

                    // Failures are silent; the unread badge keeps its previous state.
                    @Override
                    protected void _onError(String retCode, String retMsg) {

                    }

                    @Override
                    protected void _onComplete() {
                    }
                });
    }


    /**
     * Loads the sign-in log and shows the sign dialog, or refreshes the one already open so a
     * second tap never stacks another dialog.
     */
    private void requestSignData() {
        ZMRepo.getInstance().getMineRepo().userSignLog()
                .subscribe(new RxSubscribe<ListEntity<SignEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<SignEntity> entity) {
                        if (entity == null) {
                            return;
                        }
                        // The reference is non-null only while the dialog is showing; its dismiss
                        // callback clears it.
                        if (signDialog != null) {
                            signDialog.setUpdate(entity.getData());
                            return;
                        }
                        // The cast requires getData() to return an ArrayList; another List type
                        // throws ClassCastException.
                        ArrayList<SignEntity> dataList = (ArrayList<SignEntity>) entity.getData();
                        signDialog = SignDialog.getInstance(dataList)
                                .setCallback(new SignDialog.OnClickCallback() {
                                    @Override
                                    public void dismiss() {
                                        // Clearing the reference lets the next sign tap build a
                                        // new dialog.
                                        signDialog = null;
                                    }

                                    @Override
                                    public void sign(String code, boolean isSign) {
                                        // isSign true records the sign-in; false closes the dialog
                                        // and shares using the same code.
                                        if (isSign) {
                                            signLog(code);
                                        } else {
                                            if (signDialog != null) {
                                                signDialog.dismiss();
                                            }
                                            shareUrl(code);
                                        }
                                    }
                                });
                        // The empty tag means the dialog cannot be found by tag later; only the
                        // signDialog field reaches it.
                        signDialog.show(getFragmentManager(), "");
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

    /**
     * Records a sign-in. On success it shows the award, notifies listeners through H5FlushEvent,
     * reloads the user detail so balances update, and closes the dialog.
     */
    @Override
    protected void signLog(String code) {
        ZMRepo.getInstance().getMineRepo().signLog(code)
                .subscribe(new RxSubscribe<TaskEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(TaskEntity entity) {
                        CmTaskToast.show(getContext(), entity.getAward_data());
                        // Other pages listening for H5FlushEvent reload after a sign-in.
                        EventBus.getDefault().post(new H5FlushEvent());
                        requestDatas();
                        // The dialog stays open on error so the user can retry.
                        if (signDialog != null) {
                            signDialog.dismiss();
                        }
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
    public void onLogin(UserEntity userEntity) {
        super.onLogin(userEntity);
        requestDatas();
        getUnreadNum();
    }

    @Override
    public void onLogout() {
        super.onLogout();

        if (headTopView != null) {
            headTopView.unLogin();
        }
        if (myMoneyMineEntity != null) {
            myMoneyMineEntity.setJ_money("");
            myMoneyMineEntity.setM_money("");
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads the header banners. The loading view requested by isShowLoadingView is hidden in
     * _onComplete and in _onError.
     */
    private void requestBanner() {
        ZMRepo.getInstance().getMineRepo().getBannerList(5)
                .subscribe(new RxSubscribe<ListEntity<BannerEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<BannerEntity> entity) {
                        // A null result leaves the banner untouched.
                        if (entity == null) {
                            return;
                        }
                        headTopView.initBanner(entity.getData());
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class inflates the root view; bound fields are null
        // before this point.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, bound views are null, so callbacks arriving later must not touch them.
        unbinder.unbind();
    }
}
