/*
 * Bundles what a betting dialog needs: a list of GuessMoneyEntity amounts, money, the two odds,
 * the chosen side, team and option names, titles and a guess code. It implements Parcelable, so it
 * can be passed through an Android Parcel, for example inside a Bundle. writeToParcel and the
 * Parcel constructor must stay mirror images, because the constructor reads fields back in exactly
 * the order they were written. CREATOR is how Android reaches that constructor.
 */
package com.dorberel.base.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorberel.base.entity.match.GuessMoneyEntity;

import java.util.ArrayList;

public class MyGuseeDialogEntity implements Parcelable {

    private ArrayList<GuessMoneyEntity> dataList;
    private String money;
    private String odds_one;
    private String odds_two;
    private String bet_value;
    private String team_a_name;
    private String team_b_name;
    private String title;
    private String guessCode;
    private String team_title;
    private String leagues_name;
    private String option_one_name;//对决A名
    private String option_two_name;//对决B名

    public String getOption_one_name() {
        return option_one_name;
    }

    public void setOption_one_name(String option_one_name) {
        this.option_one_name = option_one_name;
    }

    public String getOption_two_name() {
        return option_two_name;
    }

    public void setOption_two_name(String option_two_name) {
        this.option_two_name = option_two_name;
    }

    public String getLeagues_name() {
        return leagues_name;
    }

    public void setLeagues_name(String leagues_name) {
        this.leagues_name = leagues_name;
    }

    public String getTeam_title() {
        return team_title;
    }

    public void setTeam_title(String team_title) {
        this.team_title = team_title;
    }

    public String getGuessCode() {
        return guessCode;
    }

    public void setGuessCode(String guessCode) {
        this.guessCode = guessCode;
    }

    /**
     * Same rule as in MyGuessEntity: true only when bet_value is exactly "A", and null gives
     * false.
     */
    public boolean isTeamA() {
        return "A".equals(bet_value);
    }

    public ArrayList<GuessMoneyEntity> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<GuessMoneyEntity> dataList) {
        this.dataList = dataList;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOdds_one() {
        return odds_one;
    }

    public void setOdds_one(String odds_one) {
        this.odds_one = odds_one;
    }

    public String getOdds_two() {
        return odds_two;
    }

    public void setOdds_two(String odds_two) {
        this.odds_two = odds_two;
    }

    public String getBet_value() {
        return bet_value;
    }

    public void setBet_value(String bet_value) {
        this.bet_value = bet_value;
    }

    public String getTeam_a_name() {
        return team_a_name;
    }

    public void setTeam_a_name(String team_a_name) {
        this.team_a_name = team_a_name;
    }

    public String getTeam_b_name() {
        return team_b_name;
    }

    public void setTeam_b_name(String team_b_name) {
        this.team_b_name = team_b_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Empty object, filled through setters before parceling; every field starts null.
     */
    public MyGuseeDialogEntity() {
    }


    /**
     * Reads in the write order of writeToParcel. Adding a field to one method without adding it at
     * the same position in the other shifts every later string into the wrong field.
     */
    protected MyGuseeDialogEntity(Parcel in) {
        // createTypedArrayList returns null when a null list was written, so dataList can come
        // back null.
        dataList = in.createTypedArrayList(GuessMoneyEntity.CREATOR);
        money = in.readString();
        odds_one = in.readString();
        odds_two = in.readString();
        bet_value = in.readString();
        team_a_name = in.readString();
        team_b_name = in.readString();
        title = in.readString();
        guessCode = in.readString();
        team_title = in.readString();
        leagues_name = in.readString();
        option_one_name = in.readString();
        option_two_name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList accepts a null list and records it as null, and writeString also stores
        // null strings, so unset fields come back as null after the round trip.
        dest.writeTypedList(dataList);
        dest.writeString(money);
        dest.writeString(odds_one);
        dest.writeString(odds_two);
        dest.writeString(bet_value);
        dest.writeString(team_a_name);
        dest.writeString(team_b_name);
        dest.writeString(title);
        dest.writeString(guessCode);
        dest.writeString(team_title);
        dest.writeString(leagues_name);
        dest.writeString(option_one_name);
        dest.writeString(option_two_name);
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild objects; createFromParcel delegates to
     * the protected Parcel constructor.
     */
    public static final Creator<MyGuseeDialogEntity> CREATOR = new Creator<MyGuseeDialogEntity>() {
        @Override
        public MyGuseeDialogEntity createFromParcel(Parcel in) {
            return new MyGuseeDialogEntity(in);
        }

        @Override
        public MyGuseeDialogEntity[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new MyGuseeDialogEntity[size];
        }
    };
}
