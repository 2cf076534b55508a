package com.veldanor.moudle.mine.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldanor.R;
import com.dorberel.base.widget.RoundImageView;

/**
 * Connects an ExpertCompt to its child views. The constructor looks up each id under source,
 * stores the views into the component's fields and routes the attention button's clicks to
 * ExpertCompt.onClick. unbind undoes all of this, and only once.
 */
public class ExpertCompt_ViewBinding implements Unbinder {
    private ExpertCompt target;

    private View viewAttention;

    public ExpertCompt_ViewBinding(ExpertCompt target) {
        // The component is its own root, so ids are searched among its inflated children.
        this(target, target);
    }

    public ExpertCompt_ViewBinding(final ExpertCompt target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent from the layout. A
        // layout change that drops a view therefore breaks construction instead of leaving a null
        // field.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvBlue = Utils.findRequiredViewAsType(source, R.id.tv_blue, "field 'tvBlue'", TextView.class);
        target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
        target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onClick'");
        target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        // Kept so unbind can detach the listener after tvAttention has been cleared on the target.
        viewAttention = view;
        // The debouncing listener drops repeat taps that arrive together, so a burst of clicks
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExpertCompt target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewLine = null;
        target.ivHead = null;
        target.tvTitle = null;
        target.tvBlue = null;
        target.tvRed = null;
        target.tvFans = null;
        target.tvAttention = null;

        viewAttention.setOnClickListener(null);
        viewAttention = null;
    }
}
