package com.dorberel.base.entity;

/**
 * 点赞事件的返回结果。The callers only wait for success and read no field of it.
 */
public class StateEntity {

}
