/*
 * Pairs two match entries, one and two, into a single Parcelable so they travel together, for
 * example in a Bundle or Intent. Each half is written and read as a nested Parcelable in the same
 * order, one then two. Either half may be null because writeParcelable records a null marker and
 * readParcelable returns null for it.
 */
package com.dorberel.base.entity.index;

import android.os.Parcel;
import android.os.Parcelable;

public class IndexMatchAllEntity implements Parcelable {

    private IndexMatchEntity one;
    private IndexMatchEntity two;


    public IndexMatchAllEntity() {
    }

    public IndexMatchAllEntity(IndexMatchEntity one, IndexMatchEntity two) {
        this.one = one;
        this.two = two;
    }


    /**
     * Reads must follow the exact write order in writeToParcel (one, then two). Swapping them
     * would silently exchange the two matches after unparceling.
     */
    protected IndexMatchAllEntity(Parcel in) {
        // The IndexMatchEntity class loader is passed so the nested CREATOR can be found when
        // unparceling.
        one = in.readParcelable(IndexMatchEntity.class.getClassLoader());
        two = in.readParcelable(IndexMatchEntity.class.getClassLoader());
    }

    public static final Creator<IndexMatchAllEntity> CREATOR = new Creator<IndexMatchAllEntity>() {
        @Override
        public IndexMatchAllEntity createFromParcel(Parcel in) {
            return new IndexMatchAllEntity(in);
        }

        @Override
        public IndexMatchAllEntity[] newArray(int size) {
            return new IndexMatchAllEntity[size];
        }
    };

    public IndexMatchEntity getOne() {
        return one;
    }

    public void setOne(IndexMatchEntity one) {
        this.one = one;
    }

    public IndexMatchEntity getTwo() {
        return two;
    }

    public void setTwo(IndexMatchEntity two) {
        this.two = two;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nested entry is written with its own class name and fields, and the flags are
        // passed through unchanged.
        dest.writeParcelable(one, flags);
        dest.writeParcelable(two, flags);
    }

}
