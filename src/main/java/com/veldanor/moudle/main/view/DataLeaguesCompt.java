/*
 * Renders a league entry from a LeaguesEntity with logo, name, short name and a status badge whose
 * colours depend on status_type. setDataSpace wraps setData for list use and sets the top and
 * bottom separators, which setData leaves alone.
 */
package com.veldanor.moudle.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldanor.R;
import com.dorberel.base.entity.data.LeaguesEntity;
import com.dorberel.base.utils.BitmapHelper;

/**
 * 赛事组件
 */
public class DataLeaguesCompt extends LinearLayout {


    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_statues)
    TextView tvStatues;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.view_line_top)
    View viewLineTop;

    public DataLeaguesCompt(Context context) {
        this(context, null);
    }

    public DataLeaguesCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_data_leagues, this);
        ButterKnife.bind(this);
    }

    /**
     * sets data.
     *
     * @param item the item
     */
    public void setData(LeaguesEntity item) {
        // A null item leaves every view unchanged.
        if (item == null) {
            return;
        }
        BitmapHelper.bind(ivIcon, item.getLogo());
        tvTitle.setText(item.getName());
        tvSubTitle.setText(item.getShort_name());
        // The status text is set before the type check, so it updates even when the badge is
        // hidden next.
        tvStatues.setText(item.getStatus_str());
        // A null or empty status_type hides the badge and ends here, skipping the colour switch.
        if (TextUtils.isEmpty(item.getStatus_type())) {
            tvStatues.setVisibility(View.GONE);
            return;
        }
        tvStatues.setVisibility(View.VISIBLE);
        // Type "0" gets dark text on the grey background, while "1" and "2" get white text on
        // their own backgrounds. Any other value gets white text on the same grey background as
        // "0".
        switch (item.getStatus_type()) {
            case "0":
                tvStatues.setTextColor(getResources().getColor(R.color.txt_383838));
                tvStatues.setBackgroundResource(R.drawable.leagues_a1a1a1_c5);
                break;
            case "1":
                tvStatues.setTextColor(getResources().getColor(R.color.white));
                tvStatues.setBackgroundResource(R.drawable.leagues_fe0d4d_c5);
                break;
            case "2":
                tvStatues.setTextColor(getResources().getColor(R.color.white));
                tvStatues.setBackgroundResource(R.drawable.leagues_1c98ff_c5);
                break;
            default:
                tvStatues.setTextColor(getResources().getColor(R.color.white));
                tvStatues.setBackgroundResource(R.drawable.leagues_a1a1a1_c5);
                break;
        }
    }

    /**
     * sets data.
     *
     * @param item    the item
     * @param isFirst the is first
     */
    public void setDataSpace(LeaguesEntity item, boolean isFirst) {
        if (item == null) {
            return;
        }
        // The top separator appears only above the first entry, and the bottom one is shown for
        // every entry; both are set before delegating, so they apply even when setData stops early
        // on an empty status_type.
        viewLineTop.setVisibility(isFirst ? View.VISIBLE : View.GONE);
        viewLine.setVisibility(View.VISIBLE);
        setData(item);
    }
}
