/*
 * Holds one match entry: id, type, schedule id and an article count, plus an optional nested
 * detail object. It is Parcelable so it can be nested inside IndexMatchAllEntity and passed
 * between components. writeToParcel writes the three strings, then the int, then the detail, and
 * the Parcel constructor reads them back in exactly that order.
 */
package com.dorberel.base.entity.index;

import android.os.Parcel;
import android.os.Parcelable;

public class IndexMatchEntity implements Parcelable {

    private String id;
    private String type;
    private String schedule_mid;
    /**
     * This may be null; readParcelable and writeParcelable carry a null detail through as null.
     */
    private IndexMatchChildEntity detail;
    /**
     * An int count that defaults to 0 when the source never sets it.
     */
    private int articles;

    public IndexMatchEntity() {
    }


    /**
     * articles is read before detail, matching the write order rather than the field declaration
     * order. Reordering either side would misread the int from the detail's bytes.
     */
    protected IndexMatchEntity(Parcel in) {
        id = in.readString();
        type = in.readString();
        schedule_mid = in.readString();
        articles = in.readInt();
        // The child class loader is passed so that detail's CREATOR can be located when
        // rebuilding.
        detail = in.readParcelable(IndexMatchChildEntity.class.getClassLoader());
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(schedule_mid);
        dest.writeInt(articles);
        // The flags are passed through to the nested detail, which writes its own twelve strings
        // after this object's fields.
        dest.writeParcelable(detail, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IndexMatchEntity> CREATOR = new Creator<IndexMatchEntity>() {
        @Override
        public IndexMatchEntity createFromParcel(Parcel in) {
            return new IndexMatchEntity(in);
        }

        @Override
        public IndexMatchEntity[] newArray(int size) {
            return new IndexMatchEntity[size];
        }
    };

    public int getArticles() {
        return articles;
    }

    public void setArticles(int articles) {
        this.articles = articles;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSchedule_mid() {
        return schedule_mid;
    }

    public void setSchedule_mid(String schedule_mid) {
        this.schedule_mid = schedule_mid;
    }

    public IndexMatchChildEntity getDetail() {
        return detail;
    }

    public void setDetail(IndexMatchChildEntity detail) {
        this.detail = detail;
    }

}
