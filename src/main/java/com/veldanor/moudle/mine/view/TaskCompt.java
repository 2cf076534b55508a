/*
 * Task-centre row that inflates its layout into itself and binds the child views with ButterKnife.
 * setData then fills the icon, name and description, plus a status label whose text, colour and
 * background depend on whether the task is finished.
 */
package com.veldanor.moudle.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldanor.R;
import com.dorberel.base.entity.mine.TaskEntity;
import com.dorberel.base.utils.BitmapHelper;

/**
 * 作用：任务中心 任务行
 */
public class TaskCompt extends LinearLayout {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.view_line)
    View viewLine;

    public TaskCompt(Context context) {
        this(context, null);
    }

    public TaskCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before bind, because bind looks the annotated ids up among the
        // inflated children.
        inflate(context, R.layout.item_task, this);
        ButterKnife.bind(this);
    }

    /**
     * The divider below the row is hidden on the last row.
     */
    public void setData(TaskEntity item, boolean isLast) {
        // This is set before the null check, so even an empty row gets the right divider for its
        // place.
        viewLine.setVisibility(isLast ? View.GONE : View.VISIBLE);
        // A null item returns early and leaves whatever the row showed before.
        if (item == null)
            return;
        BitmapHelper.bind(ivIcon, item.getIcon());
        tvName.setText(item.getName());
        tvDesc.setText(item.getDesc());
        // Finished tasks show a grey "已完成" without a button background; open ones a blue "去完成".
        if (item.isFinish()) {
            tvStatus.setText("已完成");
            tvStatus.setTextColor(getResources().getColor(R.color.txt_a1a1a1));
            tvStatus.setBackgroundResource(R.drawable.bg_tran);
        } else {
            tvStatus.setText("去完成");
            tvStatus.setTextColor(getResources().getColor(R.color.white));
            tvStatus.setBackgroundResource(R.drawable.bg_1c98ff_c14);
        }
    }
}
