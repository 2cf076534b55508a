/*
 * Carries four text values about a settled guess so they can be passed between Android components
 * through a Parcel. It also joins those values into one multi-line string. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.dorberel.base.entity.match;

import android.os.Parcel;
import android.os.Parcelable;

public class GuessSuccessEntity implements Parcelable {

    private String title;
    private String bet_name;
    private String bet_money;
    private String win_money;

    public GuessSuccessEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: title, bet_name, bet_money,
     * win_money. Reordering either side shifts every value into the wrong field.
     */
    protected GuessSuccessEntity(Parcel in) {
        title = in.readString();
        bet_name = in.readString();
        bet_money = in.readString();
        win_money = in.readString();
    }

    /**
     * Required by Parcelable to rebuild instances; newArray returns an array of nulls.
     */
    public static final Creator<GuessSuccessEntity> CREATOR = new Creator<GuessSuccessEntity>() {
        @Override
        public GuessSuccessEntity createFromParcel(Parcel in) {
            return new GuessSuccessEntity(in);
        }

        @Override
        public GuessSuccessEntity[] newArray(int size) {
            return new GuessSuccessEntity[size];
        }
    };

    /**
     * Joins the four fields with newlines and no trailing newline, so title A, bet_name B,
     * bet_money 10 and win_money 20 give A\nB\n10\n20; a null field appears as the text null.
     */
    public String getData() {
        String s = "";
        s += title + "\n";
        s += bet_name + "\n";
        s += bet_money + "\n";
        s += win_money;
        return s;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBet_name() {
        return bet_name;
    }

    public void setBet_name(String bet_name) {
        this.bet_name = bet_name;
    }

    public String getBet_money() {
        return bet_money;
    }

    public void setBet_money(String bet_money) {
        this.bet_money = bet_money;
    }

    public String getWin_money() {
        return win_money;
    }

    public void setWin_money(String win_money) {
        this.win_money = win_money;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(bet_name);
        dest.writeString(bet_money);
        dest.writeString(win_money);
    }
}
