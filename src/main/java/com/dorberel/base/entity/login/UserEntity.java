/*
 * Holds the signed-in user's profile, balances, token and account flags, mostly as strings kept
 * exactly as set. Two helpers, isModePwd and isShop, turn the string flags is_mode_pwd and is_shop
 * into booleans with a null-safe comparison against "1". The int fields user_type, user_id and
 * pws_level are 0 until set.
 */
package com.dorberel.base.entity.login;

@SuppressWarnings("ALL")
public class UserEntity {

    private String user_code;
    private String user_name;
    private String user_pic;
    private String user_tel;
    private String invite_code;
    private String is_vip;
    /**
     * j_money, m_money, r_money and s_money are kept as text, so any sum or comparison needs
     * parsing by the caller.
     */
    private String j_money;
    private String m_money;
    private String r_money;
    private String unread_num;
    /**
     * pws_level and pws_level_name are stored separately, and setting one does not update the
     * other.
     */
    private int pws_level;
    private String pws_level_name;
    /**
     * The token is stored as given, with no check for null or empty text.
     */
    private String token;
    /**
     * Defaults to 0 when never set, which is neither of the values listed beside it.
     */
    private int user_type; //是否掌柜 1、掌柜 2、普通用户  审核用于判断
    private int user_id;
    private String last_login;
    private String alias_type;
    private String umeng_alias;
    private String invite_user;
    private String user_sex;
    private String days;
    private String s_money;
    private String is_shop;

    private String is_mode_pwd;// 1已有青少年模式 0没有

    /**
     * Compares with the constant first, so a null is_mode_pwd gives false instead of throwing.
     * Only the exact text "1" counts, so "0", "" and " 1" all give false.
     */
    public boolean isModePwd() {
        return "1".equals(is_mode_pwd);
    }

    /**
     * Returns the raw flag text; isModePwd gives the boolean view.
     */
    public String getIs_mode_pwd() {
        return is_mode_pwd;
    }

    public void setIs_mode_pwd(String is_mode_pwd) {
        this.is_mode_pwd = is_mode_pwd;
    }

    /**
     * Same rule as isModePwd, applied to is_shop: true only for exactly "1".
     */
    public boolean isShop() {
        return "1".equals(is_shop);
    }

    public String getIs_shop() {
        return is_shop;
    }

    public void setIs_shop(String is_shop) {
        this.is_shop = is_shop;
    }

    public String getS_money() {
        return s_money;
    }

    public void setS_money(String s_money) {
        this.s_money = s_money;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getInvite_user() {
        return invite_user;
    }

    public void setInvite_user(String invite_user) {
        this.invite_user = invite_user;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public String getUser_code() {
        return user_code;
    }

    public void setUser_code(String user_code) {
        this.user_code = user_code;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public void setUser_pic(String user_pic) {
        this.user_pic = user_pic;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getJ_money() {
        return j_money;
    }

    public void setJ_money(String j_money) {
        this.j_money = j_money;
    }

    public String getM_money() {
        return m_money;
    }

    public void setM_money(String m_money) {
        this.m_money = m_money;
    }

    public String getR_money() {
        return r_money;
    }

    public void setR_money(String r_money) {
        this.r_money = r_money;
    }

    public String getUnread_num() {
        return unread_num;
    }

    public void setUnread_num(String unread_num) {
        this.unread_num = unread_num;
    }

    public int getPws_level() {
        return pws_level;
    }

    public void setPws_level(int pws_level) {
        this.pws_level = pws_level;
    }

    public String getPws_level_name() {
        return pws_level_name;
    }

    public void setPws_level_name(String pws_level_name) {
        this.pws_level_name = pws_level_name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUser_type() {
        return user_type;
    }

    /**
     * No range check is made, so any int is stored, including values other than 1 and 2.
     */
    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public int getUser_id() {
        return user_id;
    }

    /**
     * user_id is an int while user_code is a string, and nothing here links the two.
     */
    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getLast_login() {
        return last_login;
    }

    public void setLast_login(String last_login) {
        this.last_login = last_login;
    }

    public String getAlias_type() {
        return alias_type;
    }

    public void setAlias_type(String alias_type) {
        this.alias_type = alias_type;
    }

    public String getUmeng_alias() {
        return umeng_alias;
    }

    public void setUmeng_alias(String umeng_alias) {
        this.umeng_alias = umeng_alias;
    }
}
