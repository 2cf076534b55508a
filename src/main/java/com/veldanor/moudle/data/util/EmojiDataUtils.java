/*
 * Holds one shared, lazily created set of six emoji entries and looks them up by list position or
 * by type code. The list is built the first time any getter finds it null or empty, and is kept in
 * the instance for later calls. Position lookups and type lookups fall back to the first entry
 * when nothing matches.
 */
package com.veldanor.moudle.data.util;

import com.veldanor.R;
import com.dorberel.base.entity.data.EmojiEntity;
import com.dorberel.base.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class EmojiDataUtils {

    /**
     * Created on the first newInstance call and returned by every later call.
     */
    private static EmojiDataUtils emojiDataUtils;
    /**
     * Null until a getter fills it; getEmojiDataListDefault replaces it with a new list on each
     * call.
     */
    private List<EmojiEntity> dataList;

    public static EmojiDataUtils newInstance() {
        if (emojiDataUtils == null) {
            emojiDataUtils = new EmojiDataUtils();
        }
        return emojiDataUtils;
    }

    /**
     * Always builds a new list. List order differs from type order: position 1 holds type 6 and
     * position 4 holds type 2.
     */
    public List<EmojiEntity> getEmojiDataListDefault() {
        dataList = new ArrayList<>();

        dataList.add(new EmojiEntity(R.mipmap.ic_publish_event_emoji_0, R.mipmap.ic_publish_event_emoji_0_select, "点赞", false, 1));
        dataList.add(new EmojiEntity(R.mipmap.ic_publish_event_emoji_5, R.mipmap.ic_publish_event_emoji_5_select, "支持", false, 6));
        dataList.add(new EmojiEntity(R.mipmap.ic_publish_event_emoji_4, R.mipmap.ic_publish_event_emoji_4_select, "滑稽", false, 3));
        dataList.add(new EmojiEntity(R.mipmap.ic_publish_event_emoji_3, R.mipmap.ic_publish_event_emoji_3_select, "生日", false, 4));
        dataList.add(new EmojiEntity(R.mipmap.ic_publish_event_emoji_2, R.mipmap.ic_publish_event_emoji_2_select, "围观", false, 2));
        dataList.add(new EmojiEntity(R.mipmap.ic_publish_event_emoji_1, R.mipmap.ic_publish_event_emoji_1_select, "遗憾", false, 5));

        return dataList;

    }

    /**
     * Returns the kept list, or builds it if it is null or empty.
     */
    public List<EmojiEntity> getEmojiDataList() {
        if (ListUtils.isEmpty(dataList)) {
            return getEmojiDataListDefault();
        }
        return dataList;
    }

    /**
     * An out-of-range position, such as -1 or 6 with six entries, returns the entry at position 0.
     */
    public EmojiEntity getEmojiEntity(int positon) {
        if (ListUtils.isEmpty(dataList)) {
            getEmojiDataListDefault();

        }
        // With six entries, positions 0 to 5 pass this check.
        if (dataList.size() > positon && positon >= 0) {
            return dataList.get(positon);
        } else {
            return dataList.get(0);
        }
    }

    /**
     * Returns the first entry whose type equals the argument. For example, type 2 finds position
     * 4.
     */
    public EmojiEntity getEmojiEntityType(int type) {
        if (ListUtils.isEmpty(dataList)) {
            getEmojiDataListDefault();
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getType() == type) {
                return dataList.get(i);
            }
        }
        // An unknown type, such as 9, gets position 0, which has type 1.
        return dataList.get(0);
    }
}
