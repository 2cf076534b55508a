package com.dorberel.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 通用 id + 名称 (联赛、战队、选手、事件分类)
 * Parcelable because the pickers carry lists of it in their arguments Bundle.
 */
public class TypeNameEntity implements Parcelable {
    private String id;
    private String name;
    /**
     * Local pick state of the list; not sent by the server.
     */
    private boolean select;

    public TypeNameEntity() {
    }

    protected TypeNameEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        select = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeByte((byte) (select ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TypeNameEntity> CREATOR = new Creator<TypeNameEntity>() {
        @Override
        public TypeNameEntity createFromParcel(Parcel in) {
            return new TypeNameEntity(in);
        }

        @Override
        public TypeNameEntity[] newArray(int size) {
            return new TypeNameEntity[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
