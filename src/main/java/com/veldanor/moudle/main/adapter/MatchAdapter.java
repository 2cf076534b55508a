/*
 * Renders a mixed match list in three row kinds, chosen by each entity's item type: 1 is a day
 * header, 2 is a league header and 0 is a match row drawn by MatchChildThirdCompt. Row taps and
 * the match row's clock action go to OnClickCallback, with positions counted after any headers. A
 * match row flagged clickUp that has a set_clock_id gets a one-shot attach listener, which shakes
 * its status icon the next time the view is attached to a window and then clears the flag. That
 * listener is kept as a view tag, so a later bind of the recycled view can remove it before it
 * fires.
 */
package com.veldanor.moudle.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.main.view.MatchChildThirdCompt;
import com.dorberel.base.entity.match.MatchListEntity;
import com.dorberel.base.utils.BitmapHelper;

import java.util.List;

public class MatchAdapter extends BaseMultiItemQuickAdapter<MatchListEntity, BaseViewHolder> {

    private Context mContext;
    /**
     * Set through setLeagues; when it is null or empty, league headers show the integral label,
     * otherwise the label is hidden.
     */
    private String leagues;
    private OnClickCallback callback;
    /**
     * These hold only the last listener and animation created; each bind that needs one overwrites
     * them, while the listener for each row lives in that row's view tag.
     */
    private View.OnAttachStateChangeListener listener;
    private Animation animation;

    public MatchAdapter(List<MatchListEntity> data, Context context) {
        super(data);
        mContext = context;
        // The type 0 layout's root must be a MatchChildThirdCompt, because convert casts itemView
        // to it.
        addItemType(1, R.layout.item_match_time);//时间
        addItemType(2, R.layout.item_match_leagues);//联赛
        addItemType(0, R.layout.compt_match_third);//赛事
    }

    /**
     * 设置联赛
     *
     * @param leagues
     */
    public void setLeagues(String leagues) {
        this.leagues = leagues;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MatchListEntity item) {
        // The listener reads the adapter position when the tap happens, so it stays right after
        // rows move; subtracting the header count turns it into an index into the data list.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null)
                    callback.onClick(item, helper.getAdapterPosition() - getHeaderLayoutCount());
            }
        });
        if (item != null) {
            switch (item.getItemType()) {
                case 0:
                    final MatchChildThirdCompt compt = (MatchChildThirdCompt) helper.itemView;
                    compt.setData(item);
                    compt.setOnCallback(new MatchChildThirdCompt.OnCallback() {
                        @Override
                        public void onClock() {
                            if (callback != null)
                                callback.onClock(item, helper.getAdapterPosition() - getHeaderLayoutCount());
                        }
                    });

                    if (item.isClickUp() && !TextUtils.isEmpty(item.getSet_clock_id())) {
                        listener = new View.OnAttachStateChangeListener() {
                            @Override
                            public void onViewAttachedToWindow(View v) {
                                ImageView ivStatus = helper.itemView.findViewById(R.id.iv_status);
                                animation = shakeAnimation(2);
                                ivStatus.setAnimation(animation);
                                animation.start();
                                item.setClickUp(false);
                                v.removeOnAttachStateChangeListener(this);
                                helper.itemView.setTag(R.id.iv_status, null);
                                helper.itemView.setTag(null);
                            }

                            @Override
                            public void onViewDetachedFromWindow(View v) {
                            }
                        };
                        helper.itemView.addOnAttachStateChangeListener(listener);
                        // The keyed tag stores the listener so the else branch can find and detach
                        // it later; the plain tag holds the status icon view.
                        helper.itemView.setTag(R.id.iv_status, listener);
                        helper.itemView.setTag(compt.getIvStatus());
                    } else {
                        // A recycled view may still carry a listener from an earlier item that was
                        // never attached; removing it stops that item's shake from playing on this
                        // row.
                        View.OnAttachStateChangeListener pending =
                                (View.OnAttachStateChangeListener) helper.itemView.getTag(R.id.iv_status);
                        if (pending != null)
                            helper.itemView.removeOnAttachStateChangeListener(pending);
                        helper.itemView.setTag(R.id.iv_status, null);
                        helper.itemView.setTag(null);
                    }
                    break;
                case 1:
                    setType1(helper, item);
                    break;
                case 2:
                    setType2(helper, item);
                    break;
            }
        }
    }

    /**
     * Rotates about the view centre toward 20 degrees; CycleInterpolator swings the value through
     * counts sine cycles, between -20 and 20 degrees, in each 400 ms run, and one repeat plays the
     * run twice, so shakeAnimation(2) gives four swings over about 800 ms.
     */
    private Animation shakeAnimation(int counts) {
        Animation translateAnimation = new RotateAnimation(0, 20,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setRepeatCount(1);
        translateAnimation.setDuration(400);
        return translateAnimation;
    }

    /**
     * 设置点击回调
     *
     * @param callback
     */
    public void setCallback(OnClickCallback callback) {
        this.callback = callback;
    }

    /**
     * Both methods receive the entity and its index in the data list; onClock comes from the match
     * row's clock control, and onClick comes from a tap anywhere on a row.
     */
    public interface OnClickCallback {
        void onClock(MatchListEntity entity, int position);

        void onClick(MatchListEntity entity, int position);
    }

    /**
     * 时间
     *
     * @param helper
     * @param item
     */
    private void setType1(BaseViewHolder helper, MatchListEntity item) {
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_week = helper.getView(R.id.tv_week);
        TextView tv_today = helper.getView(R.id.tv_today);
        tv_time.setText(item.getDay_time());
        // A today row shows the today label in place of the week text; the week text is still set
        // either way.
        tv_week.setVisibility(item.isToday() ? View.GONE : View.VISIBLE);
        tv_today.setVisibility(item.isToday() ? View.VISIBLE : View.GONE);
        tv_week.setText(item.getDay_time_str());

    }

    /**
     * 联赛
     *
     * @param helper
     * @param item
     */
    private void setType2(BaseViewHolder helper, MatchListEntity item) {
        ImageView iv_leagues_img = helper.getView(R.id.iv_leagues_img);
        TextView tv_leagues_name = helper.getView(R.id.tv_leagues_name);
        TextView tv_integral = helper.getView(R.id.tv_integral);

        BitmapHelper.bind(iv_leagues_img, item.getLeague_logo());
        tv_leagues_name.setText(item.getLeague_name());
        // INVISIBLE keeps the label's space, so the header layout does not shift when the label
        // hides.
        tv_integral.setVisibility(TextUtils.isEmpty(leagues) ? View.VISIBLE : View.INVISIBLE);
    }
}
