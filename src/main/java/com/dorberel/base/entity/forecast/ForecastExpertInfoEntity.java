/*
 * Holds an expert's profile and score figures as a mutable bean tree: the top level pairs a
 * DetailBean with a ScoreBean, and both reuse the nested FBean class for score records (ScoreBean
 * in two fields, DetailBean in one). Apart from DetailBean.isAttention, which derives a flag from
 * ufe_id, every method is a plain getter or setter that stores or returns the field as is, with no
 * checks or copies. Most number-like values are kept as strings, so any caller doing arithmetic or
 * numeric sorting must parse them first.
 */
package com.dorberel.base.entity.forecast;

import android.text.TextUtils;

import java.util.List;

/**
 * Both members start null and nothing here supplies defaults, so a chain such as
 * getDetail().getNickname() needs a null check on the first step.
 */
public class ForecastExpertInfoEntity {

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
     * Profile fields of one expert. Counts such as follow_num, visiter_num and article_num are
     * strings, so showing them needs no conversion, but arithmetic needs Integer.parseInt, which
     * throws NumberFormatException on "" or on non-digits.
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
        /**
         * Apart from its accessors, read only by isAttention below, where its presence, not its
         * value, decides the result.
         */
        private String ufe_id;
        private String follow_num;
        private String article_num;
        /**
         * Typed as ScoreBean.FBean, the class ScoreBean also uses for both its fields, so a field
         * added to FBean shows up in all three places.
         */
        private ScoreBean.FBean score;

        public ScoreBean.FBean getScore() {
            return score;
        }

        public void setScore(ScoreBean.FBean score) {
            this.score = score;
        }

        /**
         * Uses Android's TextUtils.isEmpty, which tests for both null and length zero: null gives
         * false, "" gives false, "7" gives true. A blank string such as " " has length one and
         * gives true.
         */
        public boolean isAttention(){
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

        public String getUfe_id() {
            return ufe_id;
        }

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
     * The two FBean references are independent; either may be null, and nothing checks that their
     * expert_id values match each other or DetailBean's.
     */
    public static class ScoreBean {

        private FBean f;
        private FBean b;

        public FBean getF() {
            return f;
        }

        public void setF(FBean f) {
            this.f = f;
        }

        public FBean getB() {
            return b;
        }

        public void setB(FBean b) {
            this.b = b;
        }

        /**
         * Shared score record. Most figures are strings, but red_rate is an int that defaults to 0
         * when never set, so a missing value and a real zero read the same.
         */
        public static class FBean {

            private String id;
            private String expert_id;
            private String expert_code;
            private String expert_type;
            private String expert_money;
            private String total_num;
            private String red_num;
            private String red_7;
            private String now_red_num;
            private String long_red_num;
            private String ret_rate;
            private int red_rate;
            /**
             * Boxed Integer list that stays null until set; an element may itself be null, and
             * unboxing such an element into an int throws NullPointerException.
             */
            private List<Integer> art_7;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getExpert_type() {
                return expert_type;
            }

            public void setExpert_type(String expert_type) {
                this.expert_type = expert_type;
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

            public int getRed_rate() {
                return red_rate;
            }

            public void setRed_rate(int red_rate) {
                this.red_rate = red_rate;
            }

            /**
             * Returns the stored list itself, not a copy, so changes made through it alter this
             * bean.
             */
            public List<Integer> getArt_7() {
                return art_7;
            }

            public void setArt_7(List<Integer> art_7) {
                this.art_7 = art_7;
            }
        }
    }


}
