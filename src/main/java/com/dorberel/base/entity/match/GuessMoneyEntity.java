/*
 * Holds one stake option for the guess dialogs, with select and isMore as local flags for the
 * chosen tile and the custom-amount tile. The Parcelable methods write and read value, select and
 * isMore in that order. Adding a field means changing both sides together, or every later field
 * reads back shifted.
 */
package com.dorberel.base.entity.match;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 竞猜投注额选项
 * Parcelable because the buy dialogs carry the list in their arguments Bundle.
 */
public class GuessMoneyEntity implements Parcelable {
    /**
     * 投注额
     */
    private String value;
    /**
     * Local
     */
    private boolean select;
    /**
     * Local: the custom-amount tile.
     */
    private boolean isMore;

    public GuessMoneyEntity() {
    }

    protected GuessMoneyEntity(Parcel in) {
        value = in.readString();
        // Each boolean travels as one byte and reads back as true when nonzero, matching the 1 or
        // 0 written in writeToParcel.
        select = in.readByte() != 0;
        isMore = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeByte((byte) (isMore ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    public static final Creator<GuessMoneyEntity> CREATOR = new Creator<GuessMoneyEntity>() {
        @Override
        public GuessMoneyEntity createFromParcel(Parcel in) {
            return new GuessMoneyEntity(in);
        }

        @Override
        public GuessMoneyEntity[] newArray(int size) {
            return new GuessMoneyEntity[size];
        }
    };

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean isMore) {
        this.isMore = isMore;
    }
}
