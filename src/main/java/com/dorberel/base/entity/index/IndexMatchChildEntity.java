/*
 * Holds the details of one match as twelve strings: id, team names and logos, league name, times,
 * status, two per-side numbers and bf. It is Parcelable so it can be nested inside
 * IndexMatchEntity and carried between Android components. writeToParcel writes every field with
 * writeString in one fixed order, and the Parcel constructor reads them back in that same order,
 * which is the only thing tying the bytes to the fields. Getters and setters store values as
 * given, with no parsing or checks.
 */
package com.dorberel.base.entity.index;

import android.os.Parcel;
import android.os.Parcelable;

public class IndexMatchChildEntity implements Parcelable {

    /**
     * Every field is a String, including the per-side numbers, so anything numeric must be parsed
     * by the caller.
     */
    private String m_id;
    private String home_team_name;
    private String visitor_team_name;
    private String start_time;
    private String home_team_logo;
    private String visitor_team_logo;
    private String l_name;
    private String match_time;
    private String status;
    /**
     * home_num and visitor_num are kept as text, for example "2" and "1". Comparing them as
     * strings would put "10" before "9".
     */
    private String home_num;
    private String visitor_num;
    private String bf;

    public IndexMatchChildEntity() {
    }


    /**
     * Reading is positional with no field tags, so this sequence must mirror writeToParcel line
     * for line. Adding a field means inserting it at the same position in both methods, or every
     * later field shifts into the wrong slot.
     */
    protected IndexMatchChildEntity(Parcel in) {
        // readString returns null where null was written, so unset fields survive the round trip
        // as null.
        m_id = in.readString();
        home_team_name = in.readString();
        visitor_team_name = in.readString();
        start_time = in.readString();
        home_team_logo = in.readString();
        visitor_team_logo = in.readString();
        l_name = in.readString();
        match_time = in.readString();
        status = in.readString();
        home_num = in.readString();
        visitor_num = in.readString();
        bf = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances, including when a parent calls
     * readParcelable. newArray only allocates an empty array of the requested size.
     */
    public static final Creator<IndexMatchChildEntity> CREATOR = new Creator<IndexMatchChildEntity>() {
        @Override
        public IndexMatchChildEntity createFromParcel(Parcel in) {
            return new IndexMatchChildEntity(in);
        }

        @Override
        public IndexMatchChildEntity[] newArray(int size) {
            return new IndexMatchChildEntity[size];
        }
    };

    /**
     * The flags argument is unused because only strings are written. The order here defines the
     * wire layout that the constructor above reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(m_id);
        dest.writeString(home_team_name);
        dest.writeString(visitor_team_name);
        dest.writeString(start_time);
        dest.writeString(home_team_logo);
        dest.writeString(visitor_team_logo);
        dest.writeString(l_name);
        dest.writeString(match_time);
        dest.writeString(status);
        dest.writeString(home_num);
        dest.writeString(visitor_num);
        dest.writeString(bf);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBf() {
        return bf;
    }

    public void setBf(String bf) {
        this.bf = bf;
    }

    public String getM_id() {
        return m_id;
    }

    public void setM_id(String m_id) {
        this.m_id = m_id;
    }

    public String getHome_team_name() {
        return home_team_name;
    }

    public void setHome_team_name(String home_team_name) {
        this.home_team_name = home_team_name;
    }

    public String getVisitor_team_name() {
        return visitor_team_name;
    }

    public void setVisitor_team_name(String visitor_team_name) {
        this.visitor_team_name = visitor_team_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getHome_team_logo() {
        return home_team_logo;
    }

    public void setHome_team_logo(String home_team_logo) {
        this.home_team_logo = home_team_logo;
    }

    public String getVisitor_team_logo() {
        return visitor_team_logo;
    }

    public void setVisitor_team_logo(String visitor_team_logo) {
        this.visitor_team_logo = visitor_team_logo;
    }

    public String getL_name() {
        return l_name;
    }

    public void setL_name(String l_name) {
        this.l_name = l_name;
    }

    public String getMatch_time() {
        return match_time;
    }

    public void setMatch_time(String match_time) {
        this.match_time = match_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHome_num() {
        return home_num;
    }

    public void setHome_num(String home_num) {
        this.home_num = home_num;
    }

    public String getVisitor_num() {
        return visitor_num;
    }

    public void setVisitor_num(String visitor_num) {
        this.visitor_num = visitor_num;
    }

}
