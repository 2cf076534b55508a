/*
 * Holds one expert's data in two nested beans: detail, with identity fields, counts, grade and
 * ufe_id, and score, with the same identity fields plus further strings such as money, ret_rate
 * and red_num and the int list art_10. Both are plain getter/setter holders with no validation or
 * defaulting beyond Java's own nulls and zeros. The one derived value is DetailBean.isAttention,
 * computed from ufe_id on each call rather than stored.
 */
package com.dorberel.base.entity.forecast;

import android.text.TextUtils;

import java.util.List;

/**
 * Either nested bean is null when its setter was never called, so callers check before reading
 * through getDetail or getScore.
 */
public class ExpertDetailEntity {

    private DetailBean detail;
    private ScoreBean score;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public ScoreBean getScore() {
        return score;
    }

    public void setScore(ScoreBean score) {
        this.score = score;
    }

    /**
     * Counts such as visiter_num, follow_num and article_num are Strings, not numbers, so
     * arithmetic needs parsing; Integer.parseInt throws NumberFormatException on null or on text
     * like "1.5".
     */
    public static class DetailBean {

        private String expert_id;
        private String expert_code;
        private String nickname;
        private String icon;
        private String sex;
        private String auth_type;
        private String introduce;
        private String auth_status;
        private String visiter_num;
        private String ufe_id;
        private String follow_num;
        private String article_num;
        /**
         * Unlike the counts, grade is a primitive int and reads 0 when never set, so 0 cannot be
         * told apart from a missing value.
         */
        private int grade;


        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        /**
         * Derives the follow state from ufe_id alone rather than from a stored flag:
         * TextUtils.isEmpty counts both null and "" as empty, so ufe_id "42" gives true while null
         * or "" gives false.
         */
        public boolean isAttention() {

            return !TextUtils.isEmpty(ufe_id);
        }


        public String getExpert_id() {
            return expert_id;
        }

        public void setExpert_id(String expert_id) {
            this.expert_id = expert_id;
        }

        public String getExpert_code() {
            return expert_code;
        }

        public void setExpert_code(String expert_code) {
            this.expert_code = expert_code;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAuth_type() {
            return auth_type;
        }

        public void setAuth_type(String auth_type) {
            this.auth_type = auth_type;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getAuth_status() {
            return auth_status;
        }

        public void setAuth_status(String auth_status) {
            this.auth_status = auth_status;
        }

        public String getVisiter_num() {
            return visiter_num;
        }

        public void setVisiter_num(String visiter_num) {
            this.visiter_num = visiter_num;
        }

        /**
         * Returns the raw value; isAttention is the boolean view of it.
         */
        public String getUfe_id() {
            return ufe_id;
        }

        /**
         * Setting ufe_id is the only way to change isAttention: a non-empty value makes it true,
         * null or "" makes it false.
         */
        public void setUfe_id(String ufe_id) {
            this.ufe_id = ufe_id;
        }

        public String getFollow_num() {
            return follow_num;
        }

        public void setFollow_num(String follow_num) {
            this.follow_num = follow_num;
        }

        public String getArticle_num() {
            return article_num;
        }

        public void setArticle_num(String article_num) {
            this.article_num = article_num;
        }
    }

    /**
     * Repeats many DetailBean fields (expert_id, expert_code, nickname, icon, sex, auth_type,
     * introduce, visiter_num, auth_status) as separate copies; setting one bean does not update
     * the other. It has no ufe_id and no isAttention, so follow state comes only from DetailBean.
     */
    public static class ScoreBean {

        private String expert_id;
        private String user_id;
        private String expert_code;
        private String nickname;
        private String icon;
        private String sex;
        private String cid;
        private String auth_type;
        private String introduce;
        private String visiter_num;
        private String auth_status;
        private String auth_time;
        /**
         * is_free and is_top are kept as raw Strings with no boolean helper here, so callers
         * compare the text themselves; ExpertListEntity.isTop, by contrast, treats only "1" as
         * true.
         */
        private String is_free;
        private String is_top;
        private String money;
        private String expert_money;
        /**
         * total_num, red_num and the red_* and rate fields are Strings here, while
         * ExpertListEntity stores now_red_num, long_red_num and red_7 as ints, so moving values
         * between the two needs parsing, for example "3" to 3.
         */
        private String total_num;
        private String red_num;
        private String red_7;
        private String now_red_num;
        private String long_red_num;
        private String ret_rate;
        private String create_time;
        private String ret_rate_10;
        /**
         * Holds boxed Integers, so elements may be null and unboxing such an element into an int
         * throws NullPointerException; the list itself is null when never set.
         */
        private List<Integer> art_10;

        public String getExpert_id() {
            return expert_id;
        }

        public void setExpert_id(String expert_id) {
            this.expert_id = expert_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getExpert_code() {
            return expert_code;
        }

        public void setExpert_code(String expert_code) {
            this.expert_code = expert_code;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getAuth_type() {
            return auth_type;
        }

        public void setAuth_type(String auth_type) {
            this.auth_type = auth_type;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getVisiter_num() {
            return visiter_num;
        }

        public void setVisiter_num(String visiter_num) {
            this.visiter_num = visiter_num;
        }

        public String getAuth_status() {
            return auth_status;
        }

        public void setAuth_status(String auth_status) {
            this.auth_status = auth_status;
        }

        public String getAuth_time() {
            return auth_time;
        }

        public void setAuth_time(String auth_time) {
            this.auth_time = auth_time;
        }

        public String getIs_free() {
            return is_free;
        }

        public void setIs_free(String is_free) {
            this.is_free = is_free;
        }

        public String getIs_top() {
            return is_top;
        }

        public void setIs_top(String is_top) {
            this.is_top = is_top;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getExpert_money() {
            return expert_money;
        }

        public void setExpert_money(String expert_money) {
            this.expert_money = expert_money;
        }

        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }

        public String getRed_num() {
            return red_num;
        }

        public void setRed_num(String red_num) {
            this.red_num = red_num;
        }

        public String getRed_7() {
            return red_7;
        }

        public void setRed_7(String red_7) {
            this.red_7 = red_7;
        }

        public String getNow_red_num() {
            return now_red_num;
        }

        public void setNow_red_num(String now_red_num) {
            this.now_red_num = now_red_num;
        }

        public String getLong_red_num() {
            return long_red_num;
        }

        public void setLong_red_num(String long_red_num) {
            this.long_red_num = long_red_num;
        }

        public String getRet_rate() {
            return ret_rate;
        }

        public void setRet_rate(String ret_rate) {
            this.ret_rate = ret_rate;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getRet_rate_10() {
            return ret_rate_10;
        }

        public void setRet_rate_10(String ret_rate_10) {
            this.ret_rate_10 = ret_rate_10;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through the
         * result changes this bean.
         */
        public List<Integer> getArt_10() {
            return art_10;
        }

        /**
         * Keeps the caller's list reference; later changes the caller makes to that list show
         * through getArt_10.
         */
        public void setArt_10(List<Integer> art_10) {
            this.art_10 = art_10;
        }
    }
}
