/*
 * Draws one statistic row comparing team a with team b, in one of two forms. The first is a single
 * ProgressBar with labels, used for one fixed desc value. The second is a pair of bars sized in
 * proportion to each team's number, used for every other desc. setData(item) picks the form from
 * the desc. setData(item, isMoney) forces the progress form with an icon beside both labels when
 * isMoney is true; otherwise it clears the icons and delegates. Both forms set the visibility of
 * every container they use, so a reused row switches form cleanly.
 */
package com.veldanor.moudle.match.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldanor.R;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.entity.match.MatchProgressEntity;
import com.dorberel.base.utils.MathUtils;

public class MatchDetailProspectDataCompt extends LinearLayout {
  public MatchDetailProspectDataCompt(Context context, AttributeSet attrs) {
    super(context, attrs);
      inflate(context, R.layout.item_match_detail_prospect_data, this);
      ButterKnife.bind(this);
      // Loaded once per instance. Bounds are required because setCompoundDrawables, unlike the
      // intrinsic-bounds variant, draws nothing for a drawable without bounds.
      icn = ContextCompat.getDrawable(getContext(), R.mipmap.ic_match_detail_money);
      icn.setBounds(0, 0, icn.getMinimumWidth(), icn.getMinimumHeight());
  }

  public MatchDetailProspectDataCompt(Context context) {
      this(context, null);
  }

    private Drawable icn = null;

    @BindView(R.id.tv_left_name)
    TypedTextView tvLeftName;
    @BindView(R.id.view_left)
    View viewLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_left_sub_name)
    TypedTextView tvLeftSubName;
    @BindView(R.id.view_right)
    View viewRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_middle_name)
    TextView tvMiddleName;
    @BindView(R.id.tv_right_name)
    TypedTextView tvRightName;
    @BindView(R.id.tv_right_sub_name)
    TypedTextView tvRightSubName;
    @BindView(R.id.ll_item)
    RelativeLayout llItem;
    @BindView(R.id.progressBar_all)
    ProgressBar progressBarAll;
    @BindView(R.id.tv_left_name_first)
    TypedTextView tvLeftNameFirst;
    @BindView(R.id.tv_right_name_first)
    TypedTextView tvRightNameFirst;
    @BindView(R.id.tv_middle_name_first)
    TextView tvMiddleNameFirst;
    @BindView(R.id.ll_first)
    RelativeLayout llFirst;
    @BindView(R.id.ll_item_pro)
    LinearLayout llItemPro;
    @BindView(R.id.tv_middle_name_first_money)
    TypedTextView tvMiddleNameFirstMoney;

    public void setData(MatchProgressEntity item) {
        if (item == null)
            return;
        // Any desc other than this literal, null included, takes the two-bar form.
        if (!"综合战绩".equals(item.getDesc())) {
            llFirst.setVisibility(GONE);
            llItem.setVisibility(VISIBLE);
            progressBarAll.setVisibility(GONE);
            llItemPro.setVisibility(VISIBLE);

            // For KDA the numbers are the main text and the strings are sub-labels. Other descs
            // show only the strings, with sub-labels hidden.
            if ("KDA".equals(item.getDesc())) {
                tvLeftName.setText(item.getTeam_a_num());
                tvRightName.setText(item.getTeam_b_num());
                tvLeftSubName.setText(item.getTeam_a_str());
                tvRightSubName.setText(item.getTeam_b_str());

                tvLeftSubName.setVisibility(VISIBLE);
                tvRightSubName.setVisibility(VISIBLE);
            } else {
                tvLeftName.setText(item.getTeam_a_str());
                tvRightName.setText(item.getTeam_b_str());

                tvLeftSubName.setVisibility(GONE);
                tvRightSubName.setVisibility(GONE);
            }

            tvMiddleName.setText(item.getDesc());

            float winNumA = MathUtils.getParseFloat(item.getTeam_a_num());
            final float winNumB = MathUtils.getParseFloat(item.getTeam_b_num());
            float winNumAll = winNumA + winNumB;
            // Equal values make both bars d5d5d5. A larger a makes the left bar 40a8ff. A larger b
            // makes the right bar ff6666, and the other side stays d5d5d5.
            if (winNumA == winNumB) {
                viewLeft.setBackgroundResource(R.drawable.bg_d5d5d5_left_c3);
                viewRight.setBackgroundResource(R.drawable.bg_d5d5d5_right_c3);
            } else if (winNumA > winNumB) {
                viewLeft.setBackgroundResource(R.drawable.bg_40a8ff_left_c3);
                viewRight.setBackgroundResource(R.drawable.bg_d5d5d5_right_c3);
            } else {
                viewLeft.setBackgroundResource(R.drawable.bg_d5d5d5_left_c3);
                viewRight.setBackgroundResource(R.drawable.bg_ff6666_right_c3);
            }

            final float all = winNumAll;
            final float left = winNumA;
            final float right = winNumB;
            // llLeft's width is not known until layout, so the widths are set in a global layout
            // callback. The callback removes itself on its first run, so each setData call resizes
            // the bars once.
            ViewTreeObserver vto = llLeft.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    LinearLayout.LayoutParams linearParamsLeft = (LinearLayout.LayoutParams) viewLeft.getLayoutParams();
                    LinearLayout.LayoutParams linearParamsRight = (LinearLayout.LayoutParams) viewRight.getLayoutParams();

                    llLeft.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int linerallayoutWidth = llLeft.getMeasuredWidth();
                    if (all != 0) {
                        // Each bar gets its team's share of llLeft's width, truncated to int. For
                        // example, a width of 300 with a=3 and b=1 gives all=4, so the left bar is
                        // 225 and the right bar is 75.
                        linearParamsLeft.width = (int) ((linerallayoutWidth * left) / all);
                        linearParamsRight.width = (int) ((linerallayoutWidth * right) / all);
                    } else {
                        // With both values zero there is no share to compute, so both bars
                        // collapse to zero width.
                        linearParamsLeft.width = 0;
                        linearParamsRight.width = 0;
                    }
                    viewLeft.setLayoutParams(linearParamsLeft);
                    viewRight.setLayoutParams(linearParamsRight);
                }
            });

        } else {
            // The bar's maximum is a+b and its progress is a, so the filled part is team a's
            // share. For example, a=6 and b=4 give max 10 and progress 6. When both are zero, max
            // 2 with progress 1 draws an even split.
            int progress = (int) MathUtils.getParseFloat(item.getTeam_a_num());
            int max = (int) MathUtils.getParseFloat(item.getTeam_b_num());

            if (progress + max == 0) {
                progressBarAll.setMax(2);
                progressBarAll.setProgress(1);
            } else {
                progressBarAll.setMax(progress + max);
                progressBarAll.setProgress(progress);
            }

            tvLeftNameFirst.setText(item.getTeam_a_str());
            tvRightNameFirst.setText(item.getTeam_b_str());

            tvMiddleNameFirst.setText(item.getDesc());

            llFirst.setVisibility(VISIBLE);
            llItem.setVisibility(GONE);
            progressBarAll.setVisibility(VISIBLE);
            llItemPro.setVisibility(GONE);

            // Sub-labels belong only to the KDA form, so they are hidden in case this row showed
            // KDA before.
            tvLeftSubName.setVisibility(GONE);
            tvRightSubName.setVisibility(GONE);
        }
    }

    /**
     * The money form repeats the progress setup but shows the desc in the money text view. The
     * plain middle label is set INVISIBLE rather than GONE, so it keeps its space. The icon goes
     * on the left of the left label and on the right of the right label.
     */
    public void setData(MatchProgressEntity item, boolean isMoney) {
        if (item == null)
            return;
        if (isMoney) {
            int progress = (int) MathUtils.getParseFloat(item.getTeam_a_num());
            int max = (int) MathUtils.getParseFloat(item.getTeam_b_num());

            if (progress + max == 0) {
                progressBarAll.setMax(2);
                progressBarAll.setProgress(1);
            } else {
                progressBarAll.setMax(progress + max);
                progressBarAll.setProgress(progress);
            }

            tvLeftNameFirst.setText(item.getTeam_a_str());
            tvRightNameFirst.setText(item.getTeam_b_str());

            tvMiddleNameFirst.setText(item.getDesc());
            tvMiddleNameFirstMoney.setText(item.getDesc());

            tvMiddleNameFirstMoney.setVisibility(VISIBLE);
            tvMiddleNameFirst.setVisibility(INVISIBLE);

            tvLeftNameFirst.setCompoundDrawables(icn, null, null, null);
            tvRightNameFirst.setCompoundDrawables(null, null, icn, null);

            llFirst.setVisibility(VISIBLE);
            llItem.setVisibility(GONE);
            progressBarAll.setVisibility(VISIBLE);
            llItemPro.setVisibility(GONE);

            tvLeftSubName.setVisibility(GONE);
            tvRightSubName.setVisibility(GONE);
        } else {
            // setData(item) never touches the icons or these two middle labels, so they are reset
            // here in case this row showed the money form before.
            tvLeftNameFirst.setCompoundDrawables(null, null, null, null);
            tvRightNameFirst.setCompoundDrawables(null, null, null, null);
            tvMiddleNameFirstMoney.setVisibility(INVISIBLE);
            tvMiddleNameFirst.setVisibility(VISIBLE);

            setData(item);
        }

    }

}
