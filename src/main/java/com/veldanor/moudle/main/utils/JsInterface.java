/*
 * Delegate contract that receives each JavaScript bridge call forwarded by JSJavaSprict, one
 * method per bridge method, with matching arguments.
 */
package com.veldanor.moudle.main.utils;

public interface JsInterface {

    void back(String abc);

    void goLogin(String abc);

    void goWeb(String url);


    void shareurl(String info, String logo, String title, String urls);
    void shareRank(String info, String logo, String title, String urls);

    void gopage(String page);

    void goinfo(String info);

    void oneventss(String activity);
}
