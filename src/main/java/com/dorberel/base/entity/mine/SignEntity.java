/*
 * One day of the sign-in calendar, made Parcelable so a list of them fits in a Bundle.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, code,
 * name, value, then status. If the order differs, values land in the wrong fields or the read goes
 * out of step.
 */
package com.dorberel.base.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 签到的一天
 * Parcelable because the sign dialog carries the list in its arguments Bundle.
 */
public class SignEntity implements Parcelable {
    private String code;
    /**
     * 星期
     */
    private String name;
    /**
     * 咖币
     */
    private String value;
    /**
     * 0 待签到, 1 已签到, 2 补签, 4 今日可签
     */
    private int status;

    public SignEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Any new field must be added at the same
     * position in both methods.
     */
    protected SignEntity(Parcel in) {
        code = in.readString();
        name = in.readString();
        value = in.readString();
        status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(value);
        dest.writeInt(status);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances and arrays when
     * unparcelling.
     */
    public static final Creator<SignEntity> CREATOR = new Creator<SignEntity>() {
        @Override
        public SignEntity createFromParcel(Parcel in) {
            return new SignEntity(in);
        }

        @Override
        public SignEntity[] newArray(int size) {
            return new SignEntity[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public int getStatus() {
        return status;
    }
}
