/*
 * Binds a list of events as two row kinds: type 1 rows show a timestamp with timeline decorations,
 * and type 0 rows fill a DataHistoryInfoCompt view. Row taps and like presses go to one
 * OnClickCallback, together with the item's index in the data list. When an item is flagged as
 * clicked up, a one-shot attach listener plays an animation on the row's emoji image the next time
 * the row attaches to a window. It then clears the flag so later binds do not replay the
 * animation.
 */
package com.veldanor.moudle.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.main.view.DataHistoryInfoCompt;
import com.dorberel.base.entity.data.EventListEntity;

import java.util.List;

public class DataEventAdapter extends BaseMultiItemQuickAdapter<EventListEntity, BaseViewHolder> {

    /**
     * Holds the most recently created one-shot attach listener; each row view also keeps its own
     * pending listener under the iv_emoji tag key.
     */
    private View.OnAttachStateChangeListener listener;
    private ImageView imageView;
    /**
     * Holds the animation most recently loaded by an attach listener.
     */
    private Animation animation;

    /**
     * Both methods receive the row's index in the data list, computed as adapter position minus
     * header count; for example, adapter position 3 with one header gives 2.
     */
    public interface OnClickCallback {
        void onClick(EventListEntity entity, int position);

        void onLike(EventListEntity entity, int position);
    }

    public void setCallback(OnClickCallback callback) {
        this.callback = callback;
    }

    private OnClickCallback callback;

    /**
     * Type 0 maps to the history info layout and type 1 to the time layout, and each entity's
     * getItemType picks which one a row inflates. The context stored here is the one the attach
     * listener uses to load the animation.
     */
    public DataEventAdapter(List<EventListEntity> data, Context context) {
        super(data);
        mContext = context;
        addItemType(0, R.layout.compt_data_history_info);
        addItemType(1, R.layout.item_data_history_time);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final EventListEntity item) {
        // The listener is replaced on every bind so it captures the current item, and the position
        // is read at click time so it stays correct after inserts or removals above the row.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClick(item, helper.getAdapterPosition() - getHeaderLayoutCount());
                }
            }
        });
        if (item != null) {
            switch (item.getItemType()) {
                case 1:
                    setTimeView(helper, item);
                    break;
                case 0:
                    // The type 0 layout has the custom view as its root, so the item view itself
                    // is cast.
                    final DataHistoryInfoCompt compt = (DataHistoryInfoCompt) helper.itemView;
                    compt.setData(item);
                    compt.setOnCallback(new DataHistoryInfoCompt.OnCallback() {
                        @Override
                        public void onLike(EventListEntity entity) {
                            if (callback != null) {
                                callback.onLike(entity, helper.getAdapterPosition() - getHeaderLayoutCount());
                            }
                        }
                    });
                    // The listener fires on the next attach, so the animation plays when the row
                    // comes onto the screen after this bind, not immediately.
                    if (item.isClickUp()) {
                        listener = new View.OnAttachStateChangeListener() {
                            @Override
                            public void onViewAttachedToWindow(View v) {
                                ImageView imageView = helper.itemView.findViewById(R.id.iv_emoji);
                                animation = AnimationUtils.loadAnimation(mContext, R.anim.big);
                                imageView.setAnimation(animation);
                                animation.start();
                                // Clearing the flag keeps a later rebind of this item from
                                // registering another listener and replaying the animation.
                                item.setClickUp(false);
                                if (DataEventAdapter.this.listener != null) {
                                    // Removing itself and clearing both tags makes the listener
                                    // one-shot for this view.
                                    helper.itemView.removeOnAttachStateChangeListener(this);
                                }
                                helper.itemView.setTag(null);
                                helper.itemView.setTag(R.id.iv_emoji, null);
                            }

                            @Override
                            public void onViewDetachedFromWindow(View v) {

                            }
                        };
                        helper.itemView.addOnAttachStateChangeListener(listener);
                        // The keyed tag lets a later bind of this recycled view find and remove a
                        // listener that has not fired yet.
                        helper.itemView.setTag(R.id.iv_emoji, listener);
                        helper.itemView.setTag(compt.getIvEmoji());
                    } else {
                        // A recycled view may still carry a pending listener from an earlier
                        // clicked-up item; removing it stops that item's animation from playing on
                        // this row.
                        View.OnAttachStateChangeListener own =
                                (View.OnAttachStateChangeListener) helper.itemView.getTag(R.id.iv_emoji);
                        if (own != null) {
                            helper.itemView.removeOnAttachStateChangeListener(own);
                        }
                        helper.itemView.setTag(null);
                        helper.itemView.setTag(R.id.iv_emoji, null);
                    }

                    break;
            }
        }
    }

    private void setTimeView(BaseViewHolder helper, EventListEntity item) {
        TextView tvTime = helper.getView(R.id.tv_time);
        View viewFirst = helper.getView(R.id.view_first);
        View viewLine = helper.getView(R.id.view_line);
        View viewStork = helper.getView(R.id.view_stork);
        // Only the row at adapter position 0 shows the first marker and the stroke and hides the
        // connecting line; every other time row does the reverse. INVISIBLE keeps the hidden
        // views' space so the rows line up.
        viewFirst.setVisibility(helper.getAdapterPosition() == 0 ? View.VISIBLE : View.INVISIBLE);
        viewStork.setVisibility(helper.getAdapterPosition() == 0 ? View.VISIBLE : View.INVISIBLE);
        viewLine.setVisibility(helper.getAdapterPosition() == 0 ? View.INVISIBLE : View.VISIBLE);
        tvTime.setText(item.getTimeStr());
    }

}
