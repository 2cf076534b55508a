/*
 * Parcelable pair of a year string and a list of TypeNameEntity items, so a filter can be passed
 * through Android Bundles and Intents.
 */
package com.dorberel.base.entity.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorberel.base.entity.TypeNameEntity;

import java.util.List;

/**
 * description: 联赛筛选保存
 */
public class LeaguesFilterEntity implements Parcelable {

    private String year;
    private List<TypeNameEntity> list;

    public LeaguesFilterEntity(String year, List<TypeNameEntity> list) {
        this.year = year;
        this.list = list;
    }

    public LeaguesFilterEntity() {
    }

    /**
     * Reads fields in the same order that writeToParcel writes them, year then list; reordering
     * either side corrupts the restored object.
     */
    protected LeaguesFilterEntity(Parcel in) {
        year = in.readString();
        // createTypedArrayList relies on TypeNameEntity.CREATOR, and a list written as null comes
        // back as null.
        list = in.createTypedArrayList(TypeNameEntity.CREATOR);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(year);
        dest.writeTypedList(list);
    }

    public static final Creator<LeaguesFilterEntity> CREATOR = new Creator<LeaguesFilterEntity>() {
        @Override
        public LeaguesFilterEntity createFromParcel(Parcel in) {
            return new LeaguesFilterEntity(in);
        }

        @Override
        public LeaguesFilterEntity[] newArray(int size) {
            return new LeaguesFilterEntity[size];
        }
    };

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<TypeNameEntity> getList() {
        return list;
    }

    public void setList(List<TypeNameEntity> list) {
        this.list = list;
    }
}
