/*
 * One mood choice for a new event. It holds two int icons for the normal and picked look, a label,
 * a pick flag and the mood number. Only select can change after construction.
 */
package com.dorberel.base.entity.data;

/**
 * 发布事件的心情表情 (built locally by EmojiDataUtils)
 */
public class EmojiEntity {
    /**
     * Which of icon or iconSelect is drawn depends on select. This class holds both and picks
     * neither.
     */
    private int icon;
    private int iconSelect;
    private String name;
    private boolean select;
    /**
     * 心情编号, sent as event_mood.
     */
    private int type;

    public EmojiEntity(int icon, int iconSelect, String name, boolean select, int type) {
        this.icon = icon;
        this.iconSelect = iconSelect;
        this.name = name;
        this.select = select;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public int getIconSelect() {
        return iconSelect;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Flips only this item. Keeping a single pick across the list is up to the caller.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getType() {
        return type;
    }
}
