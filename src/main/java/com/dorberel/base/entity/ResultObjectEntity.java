/*
 * Generic response wrapper whose detail, p_ret and data slots all share one type T, plus two
 * "1"-coded flags.
 */
package com.dorberel.base.entity;

/**
 * 结果是对象
 */
public class ResultObjectEntity<T> {

    /**
     * 是否是商家
     * 是否是管理员
     * 1是
     */
    private String is_shop;

    /**
     * Compares against the literal "1": null, "0" or "2" give false, and "1" gives true; " 1" with
     * a space also gives false.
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

    private String is_guess;

    /**
     * Same "1" test as isShop, applied to is_guess.
     */
    public boolean isGuess() {
        return "1".equals(is_guess);
    }

    public String getIs_guess() {
        return is_guess;
    }

    public void setIs_guess(String is_guess) {
        this.is_guess = is_guess;
    }

    private T detail;

    public T getDetail() {
        return detail;
    }

    public void setDetail(T detail) {
        this.detail = detail;
    }

    private T p_ret;

    public T getP_ret() {
        return p_ret;
    }

    public void setP_ret(T p_ret) {
        this.p_ret = p_ret;
    }

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
