/*
 * Inflates a player stats header and fills it from a match header entity: a tip line, a circular
 * win-rate indicator with its percent text, win and loss counts, two number texts and a rank
 * badge. The rank badge's visibility, text and background all come from num_three.
 */
package com.veldanor.moudle.data.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldanor.R;
import com.veldanor.widget.CircularProgressView;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.entity.data.DataHistoryMatchHeaderEntity;
import com.dorberel.base.utils.MathUtils;

public class HeadPlayerDetailDataView extends LinearLayout {

    TextView tvIng;
    CircularProgressView viewWinRote;
    TypedTextView tvWinRote;
    TypedTextView tvWinLose;
    TypedTextView tvIntegralRank;
    TextView tvIntegral;
    CircularProgressView ivCircleBg;
    TypedTextView tvRank;

    public HeadPlayerDetailDataView(Context context) {
        this(context, null);
    }

    public HeadPlayerDetailDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.head_data_player_detail_data, this);
        ButterKnife.bind(this);
    }

    public void setData(DataHistoryMatchHeaderEntity item){
        if(item == null){
            return;
        }

        tvIng.setText(item.getTop_tip());
        // The same win_rate string feeds both the progress, after conversion to int, and the
        // label. For example "65" gives progress from getStringToInt("65") and the text "65%".
        viewWinRote.setProgress(MathUtils.getStringToInt(item.getWin_rate()));
        tvWinRote.setText(item.getWin_rate() + "%");
        // The two counts are joined by one space, e.g. 12 wins and 5 losses show as "12 5".
        tvWinLose.setText(item.getWin_count() + " " + item.getLose_count());
        tvIntegralRank.setText(item.getNum_one());
        tvIntegral.setText(item.getNum_two());
        // INVISIBLE rather than GONE, so a rank of 0 or less still keeps the badge's space in the
        // layout; the text and background below are set either way.
        tvRank.setVisibility(item.getNum_three() > 0 ? VISIBLE : INVISIBLE);
        tvRank.setText(String.format("NO.%d", item.getNum_three()));

        // Ranks 1, 2 and 3 each get their own background. Every other value, including 0,
        // negatives and 4 or more, takes the default. For example num_three 2 shows "NO.2" on
        // bg_b1baba_c2.
        switch (item.getNum_three()){
            case 1:
                tvRank.setBackgroundResource(R.drawable.bg_ffa425_c2);
                break;
            case 2:
                tvRank.setBackgroundResource(R.drawable.bg_b1baba_c2);
                break;
            case 3:
                tvRank.setBackgroundResource(R.drawable.bg_b55211_c2);
                break;
            default:
                tvRank.setBackgroundResource(R.drawable.bg_d5d5d5_c2);
                break;
        }

    }
}
