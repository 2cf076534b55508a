/*
 * Holds string key constants grouped by feature, with no logic of their own. The string value, not
 * the constant name, is the actual key, so renaming a constant is harmless but editing its string
 * gives a different key.
 */
package com.dorberel.base.utils;

/**
 * Fields in an interface are implicitly public static final, so each of these is a compile-time
 * string constant.
 */
public interface SharePreferenceKey {

    String APP_AUDIT_STATUS = "app_audit_status";
    String APP_AUDIT_STATUS2 = "app_audit_status2";

    String IS_FIRST = "is_first";
    /**
     * Several values carry suffixes the constant names lack, such as "3" or "12"; keep the strings
     * exact when matching existing keys.
     */
    String IS_FIRST_INDEX = "is_first_index3";
    String IS_FIRST_SHORT_INTRO = "is_first_show_intro12";
    String IS_FIRST_SIGN = "is_first_sign";
    String IS_FIRST_RANK = "is_first_rank";
    String IS_FIRST_TASK = "is_first_task";
    String IS_FIRST_LOGIN = "is_first_login123";
    String IS_OPEN_YOUTH_MODEL = "is_open_youth_model11";
    String DEVICE_TOKEN = "device_token";
    /**
     * Unlike its neighbours, this value ends in an underscore.
     */
    String INDEX_ARTICLE_NEW_ID = "index_article_new_id_";
    String INDEX_ARTICLE_FIRST_ID = "index_article_first_id";
    String APP_URL = "app_url";
    String TEXT_SIZE = "text_size";
    String MATCH_SETTING_MUSIC = "match_setting_music";
    String MATCH_SETTING_POP_UP = "match_setting_pop_up";
    String MATCH_SETTING_SHAPE = "match_setting_shape";
    String MATCH_SETTING_RED_POP_UP = "match_setting_red_pop_up";
    String MATCH_SETTING_RED_MUSIC = "match_setting_red_music";
    String MATCH_SETTING_RED_SHAPE = "match_setting_red_shape";

    String TASK_LIST = "task_list2";
    String TASK_TIME = "task_time2";
    String INDEX_MESSAGE = "index_message";


    String MATCH_MAIN_FILTRATE = "match_main_filtrate";
    String MATCH_RESULT_FILTRATE = "match_result_filtrate";

    /**
     * Basketball variants use separate strings, so football and basketball filter settings never
     * share a key.
     */
    String MATCH_BASKETBALL_MAIN_FILTRATE = "match_basketball_main_filtrate";
    String MATCH_BASKETBALL_RESULT_FILTRATE = "match_basketball_result_filtrate";


    /***
     * 课程过滤
     */
    String MATCH_COURSE_FILTRATE = "match_course_filtrate";
    String MATCH_BASKETBALL_COURSE_FILTRATE = "match_basketball_course_filtrate";


    /***
     * 达人预测过滤
     */
    String FORECAST_MATCH_FILTRATE = "forecast_match_filtrate";

    String FORECAST_BASKETBALL_MATCH_FILTRATE = "forecast_basketball_match_filtrate";


    //======================================游戏======================================
    /***
     * 游戏token
     */
    String GAME_TOKEN = "token ";

    /***
     * 游戏access
     */
    String GAME_ACCESS = "access ";

    /***
     * 游戏domain
     */
    String GAME_DOMAIN = "domain ";

    String SAVE_INFO_IDS = "save_info_ids";
    String PUBLISH_EVENT = "publish_event";


    /***
     * 字体大小
     */
    interface TextSize {
        String TEXT_BIG = "text_big";
        String TEXT_MIDDLE = "text_middle";
        String TEXT_SMALL = "text_small";


    }
}
