/*
 * Top section of a profile screen: avatar, name, subtitle, unread-message dot, balance labels and
 * a rounded, auto-scrolling banner. setData fills it from a user entity, unLogin resets it to a
 * signed-out look, and initBanner loads and starts the banner. Taps on the background image, the
 * sign button and the message icon go to a registered callback. The two balance labels instead
 * open screens directly, and only when the user is logged in and the audit status check is false.
 */
package com.veldanor.moudle.main.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldanor.R;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.main.act.H5Activity;
import com.veldanor.moudle.main.utils.JumpToUtils;
import com.veldanor.moudle.main.utils.UrlConstant;
import com.veldanor.moudle.mine.act.MoneyExchangeActivity;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.entity.BannerEntity;
import com.dorberel.base.entity.login.UserEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.utils.DimenTransitionUtil;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.view.StatusBarHeight;
import com.dorberel.base.widget.RoundImageView;
import com.dorberel.base.widget.banner.AutoScrollCycleBannerView;
import com.dorberel.base.widget.banner.BannerCallBack;

import java.util.List;

public class HeadMineTopView extends LinearLayout {

    @BindView(R.id.status_bar)
    StatusBarHeight statusBar;
    @BindView(R.id.banner_view)
    AutoScrollCycleBannerView bannerView;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_name)
    TypedTextView tvName;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.view_unread_num)
    View viewUnreadNum;
    @BindView(R.id.tv_zs)
    TextView tvZs;
    @BindView(R.id.tv_kb)
    TextView tvKb;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_sign)
    ImageView tvSign;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.tv_kabi)
    TypedTextView tvKabi;
    @BindView(R.id.tv_zuanshi)
    TypedTextView tvZuanshi;
    @BindView(R.id.tv_suoka_time)
    TypedTextView tvSuokaTime;

    public HeadMineTopView(Context context) {
        this(context, null);
    }

    public HeadMineTopView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.head_mine_top_new, this);

        ButterKnife.bind(this);

        // The outline is recomputed from the banner's current size, so the 5 dp rounded corners
        // follow it when it is resized. setClipToOutline is what makes the corners actually cut
        // off the banner content.
        bannerView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DimenTransitionUtil.dp2px(getContext(), 5));
            }
        });
        bannerView.setClipToOutline(true);

    }

    /**
     * A null entity leaves every view as it was, so the previous user's data or the signed-out
     * state stays on screen.
     */
    public void setData(UserEntity entity) {
        if (null == entity) {
            return;
        }

        BitmapHelper.bind(ivHead, entity.getUser_pic(), R.mipmap.ic_default_head);
        tvName.setText(entity.getUser_name());

        // tvZs and tvKb are made visible again because unLogin hides them with GONE. The balances
        // and days are also written to a second set of labels below.
        tvZs.setVisibility(View.VISIBLE);
        tvZs.setText(entity.getM_money());
        tvKb.setVisibility(View.VISIBLE);
        tvKb.setText(entity.getJ_money());
        tvSubTitle.setText(entity.getDays());

        tvKabi.setText(entity.getJ_money());
        tvZuanshi.setText(entity.getM_money());
        tvSuokaTime.setText(entity.getDays());
    }

    /**
     * INVISIBLE keeps the dot's space in the layout, so toggling it does not shift the views
     * around it.
     */
    public void updateReadNum(boolean isUnReadNum) {
        viewUnreadNum.setVisibility(isUnReadNum ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Returns the position relative to the parent, which is only meaningful after layout has run.
     */
    public int getBannerViewTop() {
        return bannerView.getTop();
    }

    /**
     * Resets the labels to placeholders and zeros; it leaves the banner and the callback
     * untouched.
     */
    public void unLogin() {
        ivHead.setImageResource(R.mipmap.ic_default_head);
        tvName.setText("未登录");
        tvSubTitle.setText("登录享受更多权益");
        viewUnreadNum.setVisibility(View.INVISIBLE);

        tvZs.setVisibility(View.GONE);
        tvKb.setVisibility(View.GONE);

        tvKabi.setText("0");
        tvZuanshi.setText("0");
        tvSuokaTime.setText("0");
    }

    /**
     * Only the first three ids go through the callback; tv_kb and tv_zs start activities from this
     * view's own context.
     */
    @OnClick({R.id.iv_message, R.id.iv_bg, R.id.tv_sign, R.id.tv_kb, R.id.tv_zs})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_bg:
                if (onCallback != null) {
                    onCallback.onPersonalInfo();
                }
                break;
            case R.id.tv_sign:
                if (onCallback != null) {
                    onCallback.onSign();
                }
                break;
            case R.id.iv_message:
                if (onCallback != null) {
                    onCallback.onMessage();
                }
                break;

            case R.id.tv_kb:
                // When the audit status check is true the tap is swallowed before the login check
                // runs, and a user who is not logged in gets no response at all.
                if (UserMgrImpl.getInstance().isAuditStatues()) {
                    return;
                }
                if (UserMgrImpl.getInstance().isLogin()) {
                    getContext().startActivity(new Intent(getContext(), MoneyExchangeActivity.class));
                }
                break;

            case R.id.tv_zs:
                if (UserMgrImpl.getInstance().isAuditStatues()) {
                    return;
                }

                if (UserMgrImpl.getInstance().isLogin()) {
                    getContext().startActivity(new Intent(getContext(), H5Activity.class).putExtra("url", UrlConstant.PAY));
                }

                break;
        }
    }

    public void initBanner(List<BannerEntity> list) {

        // An empty or null list returns before setVisibility, so the banner keeps whatever
        // visibility the layout gave it.
        if (this.bannerView == null || ListUtils.isEmpty(list)) {
            return;
        }

        bannerView.setVisibility(View.VISIBLE);

        bannerView.setIndicatorColor(getResources().getColor(R.color.transparent), getResources().getColor(R.color.white), getResources().getColor(R.color.white_a50));
        bannerView.setIndicatorHorizonalSpace(20);

        bannerView.setIndicatorPosition(5);
        // Each item's image loads only when its picture URL is non-empty. A tap passes the item's
        // jump type and URL to JumpToUtils, which decides where to go.
        bannerView.setup(list, new BannerCallBack.ImageListener<BannerEntity>() {
            @Override
            public void display(BannerEntity entity, ImageView imageView) {
                if (entity != null && !TextUtils.isEmpty(entity.getPic_url())) {

                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    BitmapHelper.loadRoundImage(imageView, entity.getPic_url());
                }
            }

            @Override
            public void onClick(BannerEntity item, int position, View view) {
                JumpToUtils.bannerJumpTo(getContext(),item.getJump_type(),item.getJump_url());
            }
        });

        // Started last, so scrolling begins with the items and indicator settings already in
        // place.
        bannerView.startAutoScroll();
    }

    /**
     * Stays null until setOnCallback is called; the three callback taps are ignored while it is
     * null.
     */
    private OnCallback onCallback;

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }

    public interface OnCallback {

        void onPersonalInfo();

        void onMessage();

        void onSign();
    }
}
