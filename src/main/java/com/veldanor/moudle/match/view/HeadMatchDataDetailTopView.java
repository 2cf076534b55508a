/*
 * Shows both teams' names and logos, plus an economy-difference panel drawn by ECOView with a
 * summary of who leads and at what game time. setData stores the two team names in fields that
 * setDiffData reads later, so setData must run first or the summary uses empty names. setDiffData
 * hides the whole difference row when the entity is missing or its diff list is empty.
 */
package com.veldanor.moudle.match.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldanor.R;
import com.dorberel.base.entity.match.ECOEntity;
import com.dorberel.base.entity.match.MatchDetailDataEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.utils.NumberUtils;
import com.dorberel.base.utils.TimeUtils;

public class HeadMatchDataDetailTopView extends LinearLayout {
    @BindView(R.id.iv_left_head)
    ImageView ivLeftHead;
    @BindView(R.id.tv_left_name)
    TextView tvLeftName;
    @BindView(R.id.tv_right_name)
    TextView tvRightName;
    @BindView(R.id.iv_right_head)
    ImageView ivRightHead;
    @BindView(R.id.tv_diff_name)
    TextView tvDiffName;
    @BindView(R.id.tv_diff_number)
    TextView tvDiffNumber;
    @BindView(R.id.eco_view)
    ECOView ecoView;
    @BindView(R.id.ll_diff)
    LinearLayout llDiff;

    public HeadMatchDataDetailTopView(Context context) {
        this(context, null);
    }

    /**
     * The layout is inflated into this LinearLayout before ButterKnife.bind, because binding looks
     * the child views up by id and needs them present.
     */
    public HeadMatchDataDetailTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.head_match_data_detail_top_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Filled by setData and read only by setDiffData to build the leading/trailing text; they stay
     * empty until a setData call gets past its null check.
     */
    private String leftName = "";
    private String rightName = "";

    public void setData(MatchDetailDataEntity item, boolean isBule) {
        if (item == null || item.getTeam_a_info() == null || item.getTeam_b_info() == null) {
            return;
        }
        leftName = item.getTeam_a_info().getName();
        rightName = item.getTeam_b_info().getName();
        tvLeftName.setText(item.getTeam_a_info().getName());
        tvRightName.setText(item.getTeam_b_info().getName());
        BitmapHelper.bind(ivLeftHead, item.getTeam_a_info().getLogo());
        BitmapHelper.bind(ivRightHead, item.getTeam_b_info().getLogo());
    }

    public void setDiffData(ECOEntity entity, boolean isBule) {
        llDiff.setVisibility(entity == null || ListUtils.isEmpty(entity.getEconomic_diff()) ? GONE : VISIBLE);
        if (entity == null || ListUtils.isEmpty(entity.getEconomic_diff())) {
            return;
        }
        ecoView.setData(entity);
        // Only the last entry of the diff list is shown, taken as the current difference and
        // truncated to int before formatting.
        tvDiffNumber.setText(NumberUtils.getDiffName((int) entity.getEconomic_diff().get(entity.getEconomic_diff().size() - 1).getDiff()));
        // Splits the duration into two parts, e.g. 754 gives 754 / 60 = 12 and 754 % 60 = 34.
        String diffName = TimeUtils.getHH((int) (entity.getDuration()) / 60) + ":" + TimeUtils.getHH((int) (entity.getDuration()) % 60);
        // The sign of the latest diff decides which team is named as leading
        if (entity.getEconomic_diff().get(entity.getEconomic_diff().size() - 1).getDiff() >= 0) {
            // A zero diff falls into this branch. With isBule true, a non-negative diff names the
            // left team as leading the right; with isBule false the roles swap, e.g. diff 1500 and
            // isBule false give the right name first, then the left.
            diffName = String.format("%1$s  %2$s 领先 %3$s", diffName, isBule ? leftName : rightName, isBule ? rightName : leftName);
        } else {
            diffName = String.format("%1$s  %2$s 领先 %3$s", diffName, isBule ? rightName : leftName, isBule ? leftName : rightName);
        }

        tvDiffName.setText(diffName);

    }

}
