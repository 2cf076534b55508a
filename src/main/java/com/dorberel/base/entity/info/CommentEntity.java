/*
 * Carries one comment and, through comment_back_list, its replies as nested instances of the same
 * class, so a thread forms a tree of any depth. Most values are kept as the strings they were set
 * with, and only more_comment_back and create_time_timestamp are numeric. Two derived checks read
 * that state: isMore tests the reply counter, and isLike tests good_id through MathUtils. Nothing
 * is validated or defaulted, so unset strings stay null and unset numbers stay zero.
 */
package com.dorberel.base.entity.info;

import com.dorberel.base.utils.MathUtils;

import java.util.List;

@SuppressWarnings("ALL")
public class CommentEntity {

    private String user_code;
    private String user_name;
    private String user_pic;
    private String comment_id;
    private String type;
    private String infos_id;
    private String content;
    private String is_show;
    private String is_real;
    private String good_num;
    private String create_time;
    /**
     * score and good_num are held as text, so callers must parse them before doing any arithmetic.
     */
    private String score;

    private String comment_back_total;  //回复总数
    /**
     * A long that defaults to 0; isMore reads it as a flag, where any positive value means true.
     */
    private long more_comment_back;    //是否更多
    private String comment_back_id;     //回复id

    /**
     * True only for values above zero: 0 or a negative number gives false, while 1 or 5 gives
     * true.
     */
    public boolean isMore() {
        return more_comment_back > 0;
    }

    public String getComment_back_total() {
        return comment_back_total;
    }

    public void setComment_back_total(String comment_back_total) {
        this.comment_back_total = comment_back_total;
    }

    public long getMore_comment_back() {
        return more_comment_back;
    }

    public void setMore_comment_back(long more_comment_back) {
        this.more_comment_back = more_comment_back;
    }

    /**
     * comment_id has a getter but no setter, so code outside this class cannot assign it through a
     * method call.
     */
    public String getComment_id() {
        return comment_id;
    }

    public String getComment_back_id() {
        return comment_back_id;
    }

    public void setComment_back_id(String comment_back_id) {
        this.comment_back_id = comment_back_id;
    }

    /**
     * Passes good_id to MathUtils.getStringToInt and is true only when that result is positive.
     * How null or non-numeric text is converted is left to that helper.
     */
    public boolean isLike() {
        return MathUtils.getStringToInt(good_id) > 0;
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

    /**
     * Read by isLike, so whatever fills this text also decides the like state; no other field
     * changes with it.
     */
    private String good_id;

    /**
     * Held as an int, so it cannot store values above 2147483647. It is independent of the
     * create_time string, and neither is derived from the other.
     */
    private int create_time_timestamp;   //时间戳
    /**
     * Replies reuse CommentEntity, so each reply may carry its own nested list. The list is null
     * until set.
     */
    private List<CommentEntity> comment_back_list;  //回复列表

    /**
     * The p_id and to_* fields describe the target of a reply as flat strings rather than as a
     * nested CommentEntity, so they are set independently of comment_back_list.
     */
    private String p_id;   //评论的父级ID
    private String to_content;   //评论的内容
    private String to_user_code;   //用户ID
    private String to_user_name;  //用户名
    private String to_user_pic;   //用户头像


    public String getUser_code() {
        return user_code;
    }

    public void setUser_code(String user_code) {
        this.user_code = user_code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getInfos_id() {
        return infos_id;
    }

    public void setInfos_id(String infos_id) {
        this.infos_id = infos_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public String getIs_real() {
        return is_real;
    }

    public void setIs_real(String is_real) {
        this.is_real = is_real;
    }

    public String getGood_num() {
        return good_num;
    }

    public void setGood_num(String good_num) {
        this.good_num = good_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getGood_id() {
        return good_id;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }

    public int getCreate_time_timestamp() {
        return create_time_timestamp;
    }

    public void setCreate_time_timestamp(int create_time_timestamp) {
        this.create_time_timestamp = create_time_timestamp;
    }

    public List<CommentEntity> getComment_back_list() {
        return comment_back_list;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through this entity.
     */
    public void setComment_back_list(List<CommentEntity> comment_back_list) {
        this.comment_back_list = comment_back_list;
    }

    public String getP_id() {
        return p_id;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    public String getTo_content() {
        return to_content;
    }

    public void setTo_content(String to_content) {
        this.to_content = to_content;
    }

    public String getTo_user_code() {
        return to_user_code;
    }

    public void setTo_user_code(String to_user_code) {
        this.to_user_code = to_user_code;
    }

    public String getTo_user_name() {
        return to_user_name;
    }

    public void setTo_user_name(String to_user_name) {
        this.to_user_name = to_user_name;
    }

    public String getTo_user_pic() {
        return to_user_pic;
    }

    public void setTo_user_pic(String to_user_pic) {
        this.to_user_pic = to_user_pic;
    }
}
