/*
 * Holds one row of the news list for a multi-type adapter, where pic_type doubles as the row's
 * layout type. The same class also serves the local guess row, which uses pic_type 100 and keeps
 * its cards in guessEntityList. Fields from the response have getters only, while pic_type, look,
 * showLine10 and guessEntityList can be set locally.
 */
package com.dorberel.base.entity.index;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorberel.base.entity.match.GuessEntity;

import java.util.List;

/**
 * 资讯列表
 */
public class IndexMultiEntity implements MultiItemEntity {
    private String infos_id;
    private String title;
    private String author_name;
    private String comment_total;
    private List<String> pic_url;
    /**
     * 图片样式 1, 2, 3; is the item type. 100 is the local guess row.
     */
    private int pic_type;
    /**
     * Local: already read.
     */
    private boolean look;
    private boolean showLine10;
    /**
     * Local: cards of the guess row.
     */
    private List<GuessEntity> guessEntityList;

    @Override
    public int getItemType() {
        // The adapter picks the layout from this value, so changing pic_type changes which layout
        // the row gets. A pic_type that was never filled reads as 0.
        return pic_type;
    }

    public String getInfos_id() {
        return infos_id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getComment_total() {
        return comment_total;
    }

    public List<String> getPic_url() {
        return pic_url;
    }

    public void setPic_type(int pic_type) {
        this.pic_type = pic_type;
    }

    public boolean isLook() {
        return look;
    }

    public void setLook(boolean look) {
        this.look = look;
    }

    public boolean isShowLine10() {
        return showLine10;
    }

    public void setShowLine10(boolean showLine10) {
        this.showLine10 = showLine10;
    }

    public List<GuessEntity> getGuessEntityList() {
        return guessEntityList;
    }

    public void setGuessEntityList(List<GuessEntity> guessEntityList) {
        this.guessEntityList = guessEntityList;
    }
}
