/*
 * Shows one match-history event: a title that joins the event text with grey player names, a mood
 * emoji, a like count and an optional contributor line. setData stores the bound item so that a
 * tap on the like area hands that same item to the registered OnCallback. Taps have an effect only
 * after setOnCallback has been given a non-null handler. getIvEmoji exposes the emoji view to
 * callers.
 */
package com.veldanor.moudle.main.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldanor.R;
import com.veldanor.moudle.data.util.EmojiDataUtils;
import com.dorberel.base.entity.data.EmojiEntity;
import com.dorberel.base.entity.data.EventListEntity;
import com.dorberel.base.utils.ListUtils;

import java.util.List;

/**
 * 战报情况
 */
public class DataHistoryInfoCompt extends LinearLayout {


    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_emoji)
    ImageView ivEmoji;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_line)
    View viewLine;

    /**
     * This is the last item passed to setData. It stays null until then, and each like tap passes
     * it to onLike.
     */
    private EventListEntity item;

    private OnCallback onCallback;

    /**
     * Implemented by the owner to handle taps on the like area.
     */
    public interface OnCallback {
        void onLike(EventListEntity item);
    }

    public DataHistoryInfoCompt(Context context) {
        this(context, null);
    }

    public DataHistoryInfoCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_data_history_info, this);
        ButterKnife.bind(this);
    }

    /**
     * Returns the bound emoji view so callers can reach it directly.
     */
    public ImageView getIvEmoji() {
        return ivEmoji;
    }

    /**
     * sets data.
     *
     * @param item the item
     */
    public void setData(EventListEntity item) {
        if (item == null) {
            return;
        }
        this.item = item;
        // Names are appended after the content; if getContent() is null the string starts with
        // "null", but the check below then leaves the title untouched.
        String content = item.getContent() + getNameStr(item.getPlayer_list());
        // When content is null or empty, the title is not set, so it keeps any earlier text.
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(item.getContent())) {
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.txt_a1a1a1));
            // The span starts at the content length, so only the bracketed names turn grey:
            // content "First blood" with players A and B gives "First blood[A,B]", grey from index
            // 11 to 16; with no names the range is empty.
            builder.setSpan(colorSpan, item.getContent().length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(builder);
        }
        tvDetail.setVisibility(item.isDetail() ? View.VISIBLE : View.GONE);
        tvPeople.setVisibility(!TextUtils.isEmpty(item.getUser_name()) ? View.VISIBLE : View.GONE);
        // The text is set even when the view is hidden; a null user name would read [由“null”提供],
        // but the view is then gone.
        tvPeople.setText(String.format("[由“%s”提供]", item.getUser_name()));
        // The mood value is mapped to an EmojiEntity, and that entity's icon resource is shown.
        EmojiEntity emojiEntity = EmojiDataUtils.newInstance().getEmojiEntityType(item.getEvent_mood());
        // A praise count of 5 displays "x5".
        tvLike.setText(String.format("x%1$s", item.getPraise_num()));
        ivEmoji.setImageResource(emojiEntity.getIcon());
    }

    /**
     * 格式化人名
     */
    private String getNameStr(List<EventListEntity.PlayerListBean> dataList) {
        // A null or empty list gives "", so no brackets appear after the content.
        if (ListUtils.isEmpty(dataList)) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) != null && !TextUtils.isEmpty(dataList.get(i).getNick_name())) {
                // A comma precedes each kept name except the first one kept. Skipped
                // entries add nothing.
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(dataList.get(i).getNick_name());
            }
        }
        // If every entry is null or has no name, the result is "[]", which is still appended and
        // coloured grey.
        return "[" + sb.toString() + "]";
    }

    @OnClick({R.id.ll_like})
    public void onClick(View view) {
        // Only ll_like is bound, and the callback receives the last item given to setData, or null
        // if none was given.
        switch (view.getId()) {
            case R.id.ll_like:
                if (onCallback != null) {
                    onCallback.onLike(item);
                }
                break;
        }
    }


    /**
     * call back.
     *
     * @param onCallback the on callback
     */
    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }
}
