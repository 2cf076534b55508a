/*
 * Drives the launch screen: it detects a first launch through a stored preference, may show a hint
 * dialog, then fetches a banner response that picks between a local banner image with a two-second
 * countdown and a SplashAD ad. Control runs init, getInviteCode, requestBanner,
 * checkWritePermission, then initData or fetchSplashAD, and onRequestPermissionsResult resumes the
 * same choice after a permission prompt. The fields isFirst and isAd, set before
 * checkWritePermission runs, are the shared state that picks the branch. The countdown's end, a
 * skip tap, a dismissed or missing ad and a failed banner request each start MainActivity and
 * finish the host activity.
 */
package com.veldanor.moudle.main.frag;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldanor.R;
import com.veldanor.dialog.IndexHintDialog;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.main.act.MainActivity;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.dorberel.base.adapter.FragmentAdapter;
import com.dorberel.base.entity.BannerEntity;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.utils.SharePreferenceUtil;
import com.dorberel.base.view.CmToast;

import io.reactivex.disposables.Disposable;

/**
 * The fragment is its own SplashADListener, so the ad callbacks below receive the events of the
 * SplashAD created in fetchSplashAD.
 */
@LayoutRes(resId = R.layout.frag_splash)
public class SplashFrag extends BaseFragment implements SplashADListener {


    /**
     * Becomes false only when a banner response has is_gdt equal to 1, and keeps its default true
     * when the response is null. While true, checkWritePermission runs the local countdown instead
     * of fetching an ad.
     */
    private boolean isAd = true;  //是否是广告

    private static final int WRITE_PERMISSION_CODE = 1;
    private static final String WRITE_PERMISSION_TIP = "为了正常使用，请允许使用权限!";
    /**
     * All three permissions are checked and requested together as one group under
     * WRITE_PERMISSION_CODE.
     */
    private static final String[] WRITE_PERMISSION_PARAMS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE
            , Manifest.permission.ACCESS_FINE_LOCATION};

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private FragmentAdapter adapter;

    private CountDownTimer timer;

    /**
     * Set in init from the stored is_first preference. It is true only on the launch that finds
     * the value empty, and then checkWritePermission picks the countdown even when the banner
     * response asks for an ad.
     */
    private boolean isFirst;  //是否第一次启动

    @BindView(R.id.splash_container)
    FrameLayout splashContainer;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.iv_img)
    ImageView ivImg;

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // Any non-empty stored value means an earlier launch. The marker is written at once, so
        // the next start counts as a repeat even if this one is closed early.
        String isFirsts = (String) SharePreferenceUtil.getPreference(getContext(), "is_first", "");  //是否第一次启动
        isFirst = TextUtils.isEmpty(isFirsts);
        if (isFirst) {
            SharePreferenceUtil.savePreference(getContext(), "is_first", "is_first");
            // On the pager path getInviteCode is not called here. The dialog opened in
            // initFragment leads straight to checkWritePermission when confirmed.
            if(isShowYinDaoYe){
                initFragment();
                ivImg.setVisibility(View.GONE);
                tvSkip.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
            }else{
                // Banner loading and the heartbeat both wait for onSure. Nothing further runs from
                // here until the hint dialog is confirmed.
                IndexHintDialog.getInstance().setOnCallback(new IndexHintDialog.OnCallback() {
                    @Override
                    public void onSure() {
                        getInviteCode();
                    }
                }).show(getFragmentManager(), "");
            }
        } else {
            getInviteCode();
        }
    }

    /**
     * Read by init, getInviteCode and onRequestPermissionsResult to choose between the three-page
     * pager and the banner flow.
     */
    private boolean isShowYinDaoYe=false;  //是否展示引导页

    private void initFragment() {
        IndexHintDialog.getInstance().setOnCallback(new IndexHintDialog.OnCallback() {
            @Override
            public void onSure() {
                checkWritePermission();
            }
        }).show(getFragmentManager(), "");

        // The child fragment manager is used because the pages live inside this fragment's
        // ViewPager.
        adapter = new FragmentAdapter(getChildFragmentManager());
        adapter.addFragment(SplashImageViewFrag.newInstance(0), "");
        adapter.addFragment(SplashImageViewFrag.newInstance(1), "");
        adapter.addFragment(SplashImageViewFrag.newInstance(2), "");
        viewPager.setAdapter(adapter);
        // A limit of count minus 1 (2 for three pages) keeps every page alive, so none is rebuilt
        // while swiping.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
    }

    private void getInviteCode() {
        // The banner is skipped only on a first launch that shows the pager. In every other case
        // it is requested before the guest check, so guests still reach the ad or the countdown.
        if (!isFirst || !isShowYinDaoYe) {
            requestBanner();
        }
        if(UserMgrImpl.getInstance().isGuest()){
            return;
        }
        Intent intent = getActivity().getIntent();
        Uri uri = intent.getData();
        // The invite code is the code query parameter of the URI that launched the activity, for
        // example ?code=AB12 sends AB12. A URI without that parameter yields null from
        // getQueryParameter, and no URI sends an empty string.
        if (uri != null) {
            String inviteCode = uri.getQueryParameter("code");
            heartbeat(inviteCode);
        } else {
            heartbeat("");
        }
    }

    private void heartbeat(String inviteCode) {
        // The result callbacks are empty, so neither success nor failure changes the splash flow.
        // Only the Disposable is handed to addSubscription.
        ZMRepo.getInstance().getMineRepo().heartbeat(inviteCode)
                .subscribe(new RxSubscribe<ResultEntity>() {
                    @Override
                    protected void _onNext(ResultEntity resultEntity) {

                    }

                    @Override
                    protected void _onError(String message, String desc) {

                    }

                    @Override
                    protected void _onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    private void requestBanner() {
        // Requests the banner list with argument 6, and the response decides the splash mode.
        ZMRepo.getInstance().getMineRepo().getBannerList(6)
                .subscribe(new RxSubscribe<ListEntity<BannerEntity>>() {
                    @Override
                    protected void _onNext(ListEntity<BannerEntity> listEntity) {
                        if (listEntity == null) {
                            checkWritePermission();
                            return;
                        }
                        // Worked cases: is_gdt 1 gives isAd false and shows splashContainer for
                        // the ad. Any other value gives isAd true and shows the first banner image
                        // with the countdown.
                        isAd = listEntity.getIs_gdt() != 1;

                        if (listEntity.getIs_gdt() == 1) {
                            splashContainer.setVisibility(View.VISIBLE);
                            ivImg.setVisibility(View.VISIBLE);
                            checkWritePermission();
                        } else {
                            // With a non-ad response and an empty list, no banner image is shown;
                            // only the permission check and countdown continue.
                            if (ListUtils.isEmpty(listEntity.getData())) {
                                checkWritePermission();
                                return;
                            }
                            splashContainer.setVisibility(View.GONE);
                            // Only the first item's pic_url is used, passed together with the
                            // ic_splash_logo_top resource.
                            BitmapHelper.bind(ivImg, listEntity.getData().get(0).getPic_url(), R.mipmap.ic_splash_logo_top);

                            ivImg.setVisibility(View.VISIBLE);
                            checkWritePermission();
                        }
                    }

                    @Override
                    protected void _onError(String message, String desc) {
                        // A failed banner request shows desc and goes straight to MainActivity,
                        // skipping permissions, ad and countdown.
                        CmToast.show(getContext(), desc);
                        if (_mActivity == null) return;
                        startActivity(new Intent(_mActivity, MainActivity.class));
                        _mActivity.finish();
                    }

                    @Override
                    protected void _onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }


    @OnClick({R.id.tv_skip})
    public void onClick(View view) {
        int id = view.getId();

        // Cancelling first keeps the countdown's onFinish from starting MainActivity a second time
        // after the skip.
        if (timer != null) {
            timer.cancel();
        }

        switch (id) {
            case R.id.tv_skip:
                if (_mActivity == null) return;
                startActivity(new Intent(_mActivity, MainActivity.class));
                _mActivity.finish();
                break;
        }
    }

    private void initData() {

        // Two-second countdown with one-second ticks, where onTick does nothing. Started at t=0,
        // onFinish opens MainActivity at about t=2000 ms unless a skip or onDestroy cancels it.
        timer = new CountDownTimer(2 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                if (_mActivity == null) return;
                startActivity(new Intent(_mActivity, MainActivity.class));
                _mActivity.finish();
            }
        };
        timer.start();
    }

    /**
     * When checkPermission reports false, it requests the group and stops, and
     * onRequestPermissionsResult makes the later choice. When it reports true, the choice is made
     * at once: isFirst or isAd leads to the countdown, otherwise to fetchSplashAD.
     */
    private void checkWritePermission() {
        boolean result =
                checkPermission(getContext(), WRITE_PERMISSION_PARAMS);
        if (!result) {
            requestPermission(WRITE_PERMISSION_TIP, WRITE_PERMISSION_CODE, WRITE_PERMISSION_PARAMS);

        } else {
            if (isFirst || isAd) {
                initData();
            } else {
                fetchSplashAD(_mActivity, splashContainer, tvSkip, "YOUR_AD_APP_ID", "YOUR_SPLASH_POS_ID", this, 0);
            }
        }
    }

    /**
     * Picks the next step from the flags alone; requestCode and grantResults are not inspected. On
     * a first launch with the pager, nothing is started from here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (isShowYinDaoYe) {
            if (isFirst) {
                return;
            }
            if (isAd) {
                initData();
            } else {
                fetchSplashAD(_mActivity, splashContainer, tvSkip, "YOUR_AD_APP_ID", "YOUR_SPLASH_POS_ID", this, 0);
            }
        } else {
            if (isFirst || isAd) {
                initData();
            } else {
                fetchSplashAD(_mActivity, splashContainer, tvSkip, "YOUR_AD_APP_ID", "YOUR_SPLASH_POS_ID", this, 0);
            }
        }

    }


    /**
     * 拉取广告
     *
     * @param activity      展示广告的activity
     * @param adContainer   展示广告的大容器
     * @param skipContainer 自定义的跳过按钮
     * @param appId         应用ID
     * @param posId         广告位ID
     * @param adListener    广告状态监听器
     * @param fetchDelay    拉取广告的超时时长
     */
    private void fetchSplashAD(Activity activity, ViewGroup adContainer, View skipContainer,
                               String appId, String posId, SplashADListener adListener, int fetchDelay) {
        // Only the constructor is called and the instance is not kept, so results arrive solely
        // through adListener.
        new SplashAD(activity, adContainer, skipContainer, appId, posId, adListener, fetchDelay);
    }

    @Override
    public void onADPresent() {

    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADTick(long l) {
        tvSkip.setVisibility(View.VISIBLE);
        // The division by 1000 is integer division, so l = 3500 shows 3 and l = 999 shows 0.
        tvSkip.setText(String.format("点击跳过 %d", Math.round(l / 1000)));
    }

    @Override
    public void onADDismissed() {
        if (_mActivity == null) return;
        startActivity(new Intent(_mActivity, MainActivity.class));
        _mActivity.finish();
    }

    @Override
    public void onNoAD(AdError adError) {
        // A missing ad also ends at MainActivity, so the splash is left even when no ad can be
        // shown.
        if (_mActivity == null) return;
        startActivity(new Intent(_mActivity, MainActivity.class));
        _mActivity.finish();
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops a pending onFinish from starting MainActivity after the fragment
        // is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
