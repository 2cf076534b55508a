package com.veldanor.moudle.mine.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldanor.R;
import com.dorberel.base.entity.mine.MessageEntity;

/**
 * 作用：我的消息 列表行
 */
public class MyMessageListCompt extends LinearLayout {
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_unread)
    View ivUnread;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;

    public MyMessageListCompt(Context context) {
        this(context, null);
    }

    public MyMessageListCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_my_message_list, this);
        ButterKnife.bind(this);
    }

    /**
     * @param isFirst    the first row has no divider above it
     * @param showDetail system messages (msg_type 1) show a "查看详情" row when they carry a link
     */
    public void setData(MessageEntity item, boolean isFirst, boolean showDetail) {
        viewLine.setVisibility(isFirst ? View.GONE : View.VISIBLE);
        if (item == null)
            return;
        tvTitle.setText(item.getMsg_title());
        tvContent.setText(item.getMsg_content());
        tvTime.setText(item.getCreate_time());

        // Status "2" is unread: a dot and darker texts. Read rows are grey.
        boolean unread = "2".equals(item.getStatus());
        ivUnread.setVisibility(unread ? View.VISIBLE : View.GONE);
        tvTitle.setTextColor(getResources().getColor(unread ? R.color.txt_0e0e0e : R.color.txt_a1a1a1));
        tvContent.setTextColor(getResources().getColor(unread ? R.color.txt_383838 : R.color.txt_a1a1a1));

        llDetail.setVisibility(showDetail && !TextUtils.isEmpty(item.getLink_url()) ? View.VISIBLE : View.GONE);
    }
}
