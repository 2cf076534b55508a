package com.dorberel.base.entity.mine;

/**
 * 某人发布的文章. The repo returns it; no screen reads a field yet.
 */
public class MySchemeEntity {

}
