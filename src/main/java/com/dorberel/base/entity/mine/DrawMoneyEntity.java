package com.dorberel.base.entity.mine;

/**
 * 提现列表项. The repo returns it; no screen reads a field yet.
 */
public class DrawMoneyEntity {

}
