/*
 * Builds a home header made of a vertically cycling headline ticker, a paged banner with a scaling
 * transform, up to two live-league cards and several shortcut entries. Content arrives through
 * separate calls. initText and initBannerMatch return early on empty input and leave earlier
 * content in place, while initMatch hides the card row instead. onClick routes taps either to an
 * OnCallback from the host or, for the two league cards, straight to the match detail screen using
 * entities cached by initMatch. Two flags from UserMgrImpl decide whether the rank entry shows and
 * which label the forecast entry carries.
 */
package com.veldanor.moudle.main.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.veldanor.R;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.main.utils.JumpToUtils;
import com.veldanor.moudle.match.act.MatchDetailActivity;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.umeng.analytics.MobclickAgent;
import com.dorberel.base.entity.BannerEntity;
import com.dorberel.base.entity.index.ActiveLeagueEntity;
import com.dorberel.base.entity.index.IndexHeadLineEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.utils.DimenTransitionUtil;
import com.dorberel.base.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class HeadIndexView extends LinearLayout {

    ImageView ivMatch, ivMessage, ivOne, ivTwo;
    ImageView ivOneStatus, ivTwoStatus;
    RelativeLayout rlOne, rlTwo;
    TextView tvOneTitle, tvOneTime, tvTwoTitle, tvTwoTime;
    LinearLayout llTask, llMatch, llForecast, llRank, llActive;

    VerticalTextview text;
    TextView tvForecast;
    ViewPager viewPager;
    View viewUnreadNum;

    /**
     * Holds the view's own copy of the ticker titles, refilled by initText so the ticker is not
     * handed the caller's list.
     */
    private ArrayList<String> dataList = new ArrayList<>();


    public HeadIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.head_index_view, this);
        ButterKnife.bind(this);
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(getContext()).load(R.mipmap.ic_index_match).apply(options).into(ivMatch);
        // The rank entry is hidden when isAuditStatues is true. The forecast label becomes '推荐'
        // when either flag is true and '神预测' otherwise.
        llRank.setVisibility(UserMgrImpl.getInstance().isAuditStatues() ? View.GONE : View.VISIBLE);
        tvForecast.setText((UserMgrImpl.getInstance().isAuditStatues2() || UserMgrImpl.getInstance().isAuditStatues()) ? "推荐" : "神预测");
    }

    public VerticalTextview getText() {
        return text;
    }

    public HeadIndexView(Context context) {
        this(context, null);
    }

    /**
     * Sets the visibility of llRank, not llTask. It also re-reads both flags for the forecast
     * label, so the label follows any change in UserMgrImpl since construction.
     */
    public void updateHeadTaskVisible(int visible) {
        llRank.setVisibility(visible);
        tvForecast.setText((UserMgrImpl.getInstance().isAuditStatues2() || UserMgrImpl.getInstance().isAuditStatues()) ? "推荐" : "神预测");
    }

    public void initMatch(List<ActiveLeagueEntity> dataList) {
        if (ListUtils.isEmpty(dataList)) {
            llActive.setVisibility(GONE);
            return;
        } else {
            llActive.setVisibility(VISIBLE);
        }
        // Index 0 fills card one and hides card two, with INVISIBLE keeping card two's layout
        // space. Every later index overwrites card two, so with three entries card two shows the
        // third. Both entities are cached for onClick, and twoEntity keeps its earlier value when
        // only one entry arrives.
        for (int i = 0; i < dataList.size(); i++) {
            if (i == 0) {
                rlTwo.setVisibility(INVISIBLE);
                oneEntity = dataList.get(i);
                BitmapHelper.loadRoundImage(ivOne, dataList.get(i).getLeague_logo());
                tvOneTitle.setText(dataList.get(i).getLeague_name());
                // Status 1 loads ic_index_video_type through Glide. Any other status sets the
                // normal icon resource directly.
                if (dataList.get(i).getStatus() == 1) {
                    RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    Glide.with(getContext()).load(R.mipmap.ic_index_video_type).apply(options).into(ivOneStatus);
                } else {
                    ivOneStatus.setImageResource(R.mipmap.ic_index_video_type_normal);
                }
            } else {
                rlTwo.setVisibility(VISIBLE);
                twoEntity = dataList.get(i);
                BitmapHelper.loadRoundImage(ivTwo, dataList.get(i).getLeague_logo());
                tvTwoTitle.setText(dataList.get(i).getLeague_name());
                if (dataList.get(i).getStatus() == 1) {
                    RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    Glide.with(getContext()).load(R.mipmap.ic_index_video_type).apply(options).into(ivTwoStatus);
                } else {
                    ivTwoStatus.setImageResource(R.mipmap.ic_index_video_type_normal);
                }
            }
        }
    }

    public void updateReadNum(boolean isUnReadNum) {
        viewUnreadNum.setVisibility(isUnReadNum ? VISIBLE : INVISIBLE);
    }

    public void initText(ArrayList<String> titleList, final List<IndexHeadLineEntity> initList) {
        // An empty title list returns here, leaving the ticker's previous titles and click
        // listener in place.
        if (ListUtils.isEmpty(titleList)) {
            return;
        }
        // Titles replace those from earlier calls. The click position indexes initList, so
        // titles and initList must share the same order.
        dataList.clear();
        dataList.addAll(titleList);
        text.setTextList(dataList);
        text.setText(12, 0, Color.WHITE);//设置属性
        text.setTextStillTime(3000);//设置停留时长间隔
        text.setAnimTime(300);//设置进入和退出的时间间隔
        text.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores a tap on a title whose index has no matching entry in initList.
                if (ListUtils.isEmpty(initList) || initList.size() <= position) {
                    return;
                }
                JumpToUtils.bannerJumpTo(getContext(), initList.get(position).getOption_type(), initList.get(position).getLink_url());
            }
        });
        text.startAutoScroll();// 开始顶部循环
    }

    public void initBannerMatch(List<BannerEntity> list, PagerAdapter adapter) {
        if (ListUtils.isEmpty(list)) {
            return;
        }
        viewPager.setAdapter(adapter);
        // Keeps two pages on each side of the current page alive, with 10dp between pages.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageMargin(DimenTransitionUtil.dp2px(getContext(), 10));
        viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            //固定的
            float scale = 0.85f;

            @Override
            public void transformPage(View view, float position) {
                // Position 0 is the centred page, 1 is one page to the right and -1 one page to
                // the left. Right-side pages shrink from 1 at position 0 to 0.85 at position 1, so
                // 0.5 gives 0.85 + 0.15 × 0.5 = 0.925. Left-side pages follow 1 − 0.15 ×
                // |position|, so -0.5 also gives 0.925. Pages further away stay at 0.85, and only
                // Y is scaled.
                if (position >= 0 && position <= 1) {
                    //当前可见的第一个以及手机滑动时后面一个
                    float tempScale = position;
                    //缩小
                    float val = scale + (1 - scale) * (1 - tempScale);
                    view.setScaleY(val);
                } else if (position > -1 && position < 0) {
                    //当前可见的-1，也就是原来第-个初值的
                    float tempScale = -position;
                    //放大
                    float val = 1 + (scale - 1) * tempScale;
                    view.setScaleY(val);
                } else {
                    view.setScaleY(scale);
                }
            }
        });
        // Starts at a page index that is a multiple of the banner count, for example page 500 for
        // 5 banners. ViewPager clamps this to the last page when the adapter reports fewer pages.
        viewPager.setCurrentItem(list.size() * 100);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    private ActiveLeagueEntity oneEntity, twoEntity;

    public void onClick(View view) {
        // Without a callback, even the league-card taps are ignored, although those cases do not
        // use the callback.
        if (onCallback == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_message:
                onCallback.onMessage();
                break;
            case R.id.ll_task:
                onCallback.onTask();
                break;
            // A tap on ll_match is routed to onRank.
            case R.id.ll_match:
                onCallback.onRank();
                break;
            case R.id.ll_forecast:
                onCallback.onForecast();
                break;
            case R.id.rl_one:
                if (oneEntity != null) {
                    // Logs the Home_live analytics event before opening the match detail for the
                    // cached first card.
                    MobclickAgent.onEvent(getContext(), getResources().getString(R.string.Home_live));
                    getContext().startActivity(new Intent(getContext(), MatchDetailActivity.class).putExtra("extra_match_id", oneEntity.getMatch_id()).putExtra("extra_type", oneEntity.getType()));
                }
                break;
            case R.id.rl_two:
                if (twoEntity != null) {
                    MobclickAgent.onEvent(getContext(), getResources().getString(R.string.Home_live));
                    getContext().startActivity(new Intent(getContext(), MatchDetailActivity.class).putExtra("extra_match_id", twoEntity.getMatch_id()).putExtra("extra_type", twoEntity.getType()));
                }
                break;
        }
    }

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }

    private OnCallback onCallback;

    public interface OnCallback {
        void onTask();

        void onMessage();

        void onRank();

        void onForecast();

    }
}
