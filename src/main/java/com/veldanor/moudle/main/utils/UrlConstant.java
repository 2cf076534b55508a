/*
 * Holds H5 page addresses, each built by joining a hash-route path onto one base URL read from
 * ApiService.
 */
package com.veldanor.moudle.main.utils;

import com.veldanor.network.ApiService;

public interface UrlConstant {

    /**
     * Interface fields are static final, so this is read from ApiService once, when UrlConstant is
     * first used, and every constant below keeps that value.
     */
    String PHTH = ApiService.getInstance().getBaseH5Url();

    String HELP = PHTH + "/h5/#/help";//猜中规则

    String GUESS1 = PHTH + "/h5/#/guess1";//猜中规则竞猜二级页面

    String PAY = PHTH + "/h5_v2/#/pages/pay/pay";//充值

    String OPINION = PHTH + "/h5/#/opinion";//意见反馈

    String PAIWEI1 = PHTH +"/h5_v2/#/pages/paiwei/index";//首页赛程排名

    String XY =PHTH +"/h5/#/xy";//用户协议

    String YS =PHTH +"/h5/#/ys";//隐私政策

    String JIFEN =PHTH +"/shop/#/pages/jifen/jifen";//积分商城

    String SHOP =PHTH +"/shop/#/";//积分商城

    String RULE =PHTH +"/shop/#/pages/rule/rule";//积分规则

    String PAIWEI_LIST = PHTH + "/h5_v2/#/pages/paiwei/list";
}
