/*
 * One reward item from a task or box: a name, an int type code and a String value. It is
 * Parcelable so a list of rewards fits in a Bundle. The Parcel constructor must read name, type,
 * value in the same order writeToParcel writes them. A mismatch shifts a String read onto the int
 * slot.
 */
package com.dorberel.base.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 任务/宝箱奖励
 * Parcelable because the box dialog carries the list in its arguments Bundle.
 */
public class TaskResultEntity implements Parcelable {
    private String name;
    /**
     * 1 咖币, 2 钻石
     */
    private int type;
    private String value;

    public TaskResultEntity() {
    }

    /**
     * Order here mirrors writeToParcel exactly; change both together.
     */
    protected TaskResultEntity(Parcel in) {
        name = in.readString();
        type = in.readInt();
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeString(value);
    }

    /**
     * No file descriptors are written, so this is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required static field that Android looks up by name to recreate these objects and arrays
     * from a Parcel.
     */
    public static final Creator<TaskResultEntity> CREATOR = new Creator<TaskResultEntity>() {
        @Override
        public TaskResultEntity createFromParcel(Parcel in) {
            return new TaskResultEntity(in);
        }

        @Override
        public TaskResultEntity[] newArray(int size) {
            return new TaskResultEntity[size];
        }
    };

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
