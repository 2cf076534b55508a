package com.dorberel.base.entity.mine;

/**
 * 提现界面初始化. The repo returns it; no screen reads a field yet.
 */
public class DrawMoneyNewEntity {

}
