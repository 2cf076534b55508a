/*
 * Header view for an expert's detail page. It shows the avatar, grade icon, name, fan and article
 * counts, introduction, and a follow button, all from an ExpertDetailEntity. It keeps that entity
 * so a follow change can adjust the fan count locally without reloading. The back and follow taps
 * are only forwarded to OnCallback, which is expected to call setAttention once the follow state
 * changes.
 */
package com.veldanor.moudle.forecast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldanor.R;
import com.dorberel.base.entity.forecast.ExpertDetailEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.utils.MathUtils;
import com.dorberel.base.widget.RoundImageView;

public class ExpertDetailTopView extends LinearLayout {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    /**
     * Set through setOnCallback; while it is null, taps do nothing.
     */
    private OnCallback onCallback;
    /**
     * Stored by setData so updateFansNum can rewrite the count; it stays null until an entity with
     * a detail arrives.
     */
    private ExpertDetailEntity item;

    public ExpertDetailTopView(Context context) {
        this(context, null);
    }

    public ExpertDetailTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_expert_detail_top, this);
        ButterKnife.bind(this);
    }

    /**
     * An entity without a detail is ignored, leaving the previous content and item in place. The
     * follow button is made visible only when data arrives. Followed shows grey "已关注", and not
     * followed shows blue "关注".
     */
    public void setData(ExpertDetailEntity item) {
        if (item == null || item.getDetail() == null) return;
        this.item = item;
        tvAttention.setVisibility(VISIBLE);
        tvAttention.setTextColor(getResources().getColor(item.getDetail().isAttention() ? R.color.txt_a1a1a1 : R.color.fc_1C98FF));
        tvAttention.setText(item.getDetail().isAttention() ? "已关注" : "关注");

        BitmapHelper.bind(ivHead, item.getDetail().getIcon(), R.mipmap.ic_default_head);
        ivType.setImageResource(getGradeImg(item.getDetail().getGrade()));
        tvName.setText(item.getDetail().getNickname());
        // The first placeholder takes the fan count and the second the article count.
        tvFans.setText(String.format("粉丝 %1$s | 方案 %2$s", item.getDetail().getFollow_num(), item.getDetail().getArticle_num()));
        tvIntro.setText(item.getDetail().getIntroduce());
    }

    /**
     * 更新粉丝数量
     *
     * @param isAttention
     */
    public void updateFansNum(boolean isAttention) {
        // The count is parsed, shifted by one and stored back as text before being shown. For
        // example, "12" with isAttention true becomes "13" in both the entity and the label.
        if (item == null || item.getDetail() == null) return;
        item.getDetail().setFollow_num(String.valueOf(MathUtils.getStringToLong(item.getDetail().getFollow_num()) + (isAttention ? 1 : -1)));
        tvFans.setText(String.format("粉丝 %1$s | 方案 %2$s", item.getDetail().getFollow_num(), item.getDetail().getArticle_num()));
    }


    /**
     * Each call shifts the fan count by one, so call it once per real change of follow state. The
     * button text and colour update even when no data has been set yet.
     */
    public void setAttention(boolean gzflag) {
        updateFansNum(gzflag);
        tvAttention.setTextColor(getResources().getColor(gzflag ? R.color.txt_a1a1a1 : R.color.fc_1C98FF));
        tvAttention.setText(gzflag ? "已关注" : "关注");
    }

    /**
     * 神人等级 默认让人
     *
     * @param grade
     * @return
     */
    private int getGradeImg(int grade) {
        // Grades 2, 3 and 4 get their own icons; every other value, including 0 and 1, gets the
        // default icon.
        int res = R.mipmap.ic_forecast_rm;
        switch (grade) {
            case 2:
                res = R.mipmap.ic_forecast_tp;
                break;
            case 3:
                res = R.mipmap.ic_forecast_yp;
                break;
            case 4:
                res = R.mipmap.ic_forecast_jp;
                break;
            default:
                res = R.mipmap.ic_forecast_rm;
                break;
        }

        return res;
    }

    /**
     * The view does not change the follow state itself; the host decides, then calls setAttention.
     */
    @OnClick({R.id.imgBack, R.id.tv_attention})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                if (onCallback != null) onCallback.onBack();
                break;
            case R.id.tv_attention:
                if (onCallback != null) onCallback.onAttention();
                break;

        }
    }

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }

    /**
     * Implemented by the host screen to handle the follow toggle and back navigation.
     */
    public interface OnCallback {
        void onAttention();

        void onBack();
    }
}
