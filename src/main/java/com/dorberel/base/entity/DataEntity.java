/*
 * Generic single-value holder: setResult stores data, and isResult and getResult both return that
 * same value.
 */
package com.dorberel.base.entity;

/**
 * description:
 * 带有data字段的接口
 */
public class DataEntity<T> {
    private T data;

    public T isResult() {
        return data;
    }

    public void setResult(T result) {
        this.data = result;
    }

    public T getResult() {
        return data;
    }
}
