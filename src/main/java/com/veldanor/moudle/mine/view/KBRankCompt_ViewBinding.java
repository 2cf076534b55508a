/*
 * Connects a KBRankCompt to its seven child views by id when constructed, and clears those
 * references in unbind. No click listeners are attached, so unbinding only nulls fields.
 */
package com.veldanor.moudle.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldanor.R;
import com.dorberel.base.widget.RoundImageView;

public class KBRankCompt_ViewBinding implements Unbinder {
    private KBRankCompt target;

    public KBRankCompt_ViewBinding(KBRankCompt target) {
        // The component is its own root, so ids are searched among its inflated children.
        this(target, target);
    }

    public KBRankCompt_ViewBinding(KBRankCompt target, View source) {
        this.target = target;

        // A missing id, or a view of another class, raises an exception naming the field, so the
        // layout and the field types must stay in step.
        target.ivRankNumber = Utils.findRequiredViewAsType(source, R.id.iv_rank_number, "field 'ivRankNumber'", ImageView.class);
        target.tvRankNumber = Utils.findRequiredViewAsType(source, R.id.tv_rank_number, "field 'tvRankNumber'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvKbAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_kb_all_number, "field 'tvKbAllNumber'", TextView.class);
        target.tvKbRankNumber = Utils.findRequiredViewAsType(source, R.id.tv_kb_rank_number, "field 'tvKbRankNumber'", TextView.class);
        target.tvKbTaskNumber = Utils.findRequiredViewAsType(source, R.id.tv_kb_task_number, "field 'tvKbTaskNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        KBRankCompt target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivRankNumber = null;
        target.tvRankNumber = null;
        target.ivHead = null;
        target.tvTitle = null;
        target.tvKbAllNumber = null;
        target.tvKbRankNumber = null;
        target.tvKbTaskNumber = null;
    }
}
