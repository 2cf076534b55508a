package com.dorberel.base.entity.mine;

/**
 * 下单结果. The repo returns it; no screen reads a field yet.
 */
public class SubOrderEntity {

}
