/*
 * Row view for one expert in a ranking list. It inflates its own layout and binds it once in the
 * constructors. setData then fills the avatar, falling back to the default head image, plus the
 * long red streak text, the grade icon and the nickname. A null item leaves the row unchanged.
 */
package com.veldanor.moudle.forecast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldanor.R;
import com.dorberel.base.entity.forecast.ExpertEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.widget.RoundImageView;

public class ExpertRankCompt extends LinearLayout {
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_red)
    TextView tvRed;
    public ExpertRankCompt(Context context) {
        this(context, null);
    }

    public ExpertRankCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.item_expert_rank, this);
        ButterKnife.bind(this);
    }

    public void setData(ExpertEntity item){
        // A reused row keeps its old content when given null, since nothing is cleared first.
        if (item == null) return;
        BitmapHelper.bind(ivHead, item.getIcon(), R.mipmap.ic_default_head);
        // The streak count is inserted into the forecast_long_red format string. Unlike the
        // article cards, it is shown even for small counts.
        tvRed.setText(getResources().getString(R.string.forecast_long_red, item.getLong_red_num()));
        ivType.setImageResource(getGradeImg(item.getGrade()));
        tvName.setText(item.getNickname());
    }
    /**
     * 神人等级 默认让人
     *
     * @param grade
     * @return
     */
    private int getGradeImg(int grade) {
        // Uses the same grade mapping as ExpertDetailTopView: 2, 3 and 4 get their own icons, and
        // anything else gets the default.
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
}
