/*
 * Declares the account, messaging, task, funds, sharing and ordering HTTP calls as a Retrofit
 * service. Retrofit generates the implementation and maps each method to one POST on the path in
 * its annotation, relative to the base URL. Arguments become form fields, and each reply is parsed
 * into a BaseType around the entity in the return type, for example UserEntity from the code,
 * password, third-party and token logins, from registration and from user binding. Returning an
 * RxJava Observable needs an RxJava call adapter, and each request is made on subscription. The
 * interface keeps no state, so any ordering between calls lies with its callers.
 */
package com.veldanor.network.service;

import com.veldanor.network.BaseType;
import com.dorberel.base.entity.BannerEntity;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.ResultObjectEntity;
import com.dorberel.base.entity.VersionEntity;
import com.dorberel.base.entity.forecast.ExpertListEntity;
import com.dorberel.base.entity.login.UserEntity;
import com.dorberel.base.entity.mine.BoxEntity;
import com.dorberel.base.entity.mine.ContactMeEntity;
import com.dorberel.base.entity.mine.DrawMoneyEntity;
import com.dorberel.base.entity.mine.DrawMoneyNewEntity;
import com.dorberel.base.entity.mine.ExchangeZEntity;
import com.dorberel.base.entity.mine.GameEntity;
import com.dorberel.base.entity.mine.ItemMineItem;
import com.dorberel.base.entity.mine.MessageEntity;
import com.dorberel.base.entity.mine.MoneyDetailEntity;
import com.dorberel.base.entity.mine.MyCommentEntity;
import com.dorberel.base.entity.mine.MyGuessEntity;
import com.dorberel.base.entity.mine.MySchemeEntity;
import com.dorberel.base.entity.mine.PlayerListEntity;
import com.dorberel.base.entity.mine.ShareUrlEntity;
import com.dorberel.base.entity.mine.SignEntity;
import com.dorberel.base.entity.mine.SubOrderEntity;
import com.dorberel.base.entity.mine.TaskEntity;
import com.dorberel.base.entity.mine.TaskResultEntity;
import com.dorberel.base.entity.mine.UserRankKBEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MineAPI {

    /**
     * 发送短信验证码
     *
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("user/user/get-sms-code")
    Observable<BaseType<ResultEntity>> getSmsCode(@Field("user_tel") String mobile, @Field("cType") String cType);

    /**
     * 手机验证码登录
     *
     * @param mobile
     * @param vcode
     * @return
     */
    @FormUrlEncoded
    @POST("user/user/login-by-code")
    Observable<BaseType<UserEntity>> loginByCode(@Field("user_tel") String mobile, @Field("smsCode") String vcode, @Field("from_id") String channel_id);

    /**
     * 注册
     *
     * @param mobile
     * @param vcode
     * @return
     */
    @FormUrlEncoded
    @POST("user/user/register")
    Observable<BaseType<UserEntity>> register(@Field("user_tel") String mobile, @Field("password") String password, @Field("smsCode") String vcode, @Field("inviteUser") String inviteUser, @Field("from_id") String channel_id);

    /**
     * 密码登录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/user/login")
    Observable<BaseType<UserEntity>> login(@Field("user_tel") String mobile, @Field("password") String password);

    /**
     * 三方登录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/wechat/user-third-login")
    Observable<BaseType<UserEntity>> userThirdLogin(@Field("type") int type, @Field("unionid") String unionid, @Field("openid") String openid, @Field("icon") String icon, @Field("nickname") String nickname, @Field("sex") String sex);

    /**
     * 妙验登录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/user/miaoyan-login")
    Observable<BaseType<UserEntity>> miaoyanLogin(@Field("token") String token, @Field("opToken") String opToken, @Field("operator") String operator, @Field("platform_type") int platform_type, @Field("fromId") String fromId);

    /**
     * 绑定用户
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/wechat/bounding-user")
    Observable<BaseType<UserEntity>> boundingUser(@Field("user_tel") String user_tel, @Field("smsCode") String smsCode, @Field("type") int type, @Field("openid") String openid, @Field("inviteUser") String inviteUser, @Field("from_id") String from_id);

    /**
     * 获取个人信息
     */
    @POST("user/user/get-user-detail")
    Observable<BaseType<UserEntity>> getUserDetail();

    /**
     * 初始化
     */
    @FormUrlEncoded
    @POST("main/main/init")
    Observable<BaseType<ResultObjectEntity<VersionEntity>>> init(@Field("type") int type, @Field("platform_name") String platform_name);

    /**
     * 获取banner
     */
    @FormUrlEncoded
    @POST("main/main/get-banner-list")
    Observable<BaseType<ListEntity<BannerEntity>>> getBannerList(@Field("type") int type);

    /**
     * 任务列表
     */
    @POST("task/task/task-list")
    Observable<BaseType<ListEntity<TaskEntity>>> taskList();

    /**
     * 领取任务
     */
    @FormUrlEncoded
    @POST("task/task/do-task")
    Observable<BaseType<ResultObjectEntity<TaskEntity>>> doTask(@Field("task_id") String task_id, @Field("id") String id);

    /**
     * 浏览任务
     */
    @FormUrlEncoded
    @POST("task/task/sign-log")
    Observable<BaseType<TaskEntity>> signLog(@Field("code") String code);

    /**
     * 签到
     */
    @POST("task/task/user-sign-log")
    Observable<BaseType<ListEntity<SignEntity>>> userSignLog();

    /**
     * 通知
     */
    @POST("user/user-message/get-message-type-list-new")
    Observable<BaseType<ListEntity<MessageEntity>>> getMessageTypeList();

    /**
     * 未读消息
     */
    @POST("user/user-message/get-unread-num")
    Observable<BaseType<ResultObjectEntity<ResultEntity>>> getUnreadNum();

    /**
     * 阅读消息
     */
    @FormUrlEncoded
    @POST("user/user-message/read-message")
    Observable<BaseType<ResultEntity>> readMessage(@Field("msg_id") String msg_id);

    /**
     * 某类消息全部已读
     */
    @FormUrlEncoded
    @POST("user/user-message/read-all-message")
    Observable<BaseType<ResultEntity>> readAllMessage(@Field("msg_type") String msg_type);

    /**
     * 消息列表
     */
    @FormUrlEncoded
    @POST("user/user-message/get-list-new")
    Observable<BaseType<ListEntity<MessageEntity>>> getList(@Field("msg_type") int msg_type, @Field("page") int page, @Field("page_size") int page_size);

    /**
     * 获取消息类型列表数据
     *
     * @param msg_type
     * @return
     */
    @FormUrlEncoded
    @POST("user/user-message/get-user-message-list")
    Observable<BaseType<ListEntity<MessageEntity>>> getUserMessageList(@Field("msg_type") int msg_type);

    /**
     * 获取消息类型列表数据
     *
     * @return
     */
    @POST("user/user-message/get-user-message-type-list")
    Observable<BaseType<ListEntity<MessageEntity>>> getUserMessageTypeList();

    /**
     * 游戏登录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/game/login")
    Observable<BaseType<ResultEntity>> gameLogin(@Field("game_access") String game_access);

    /**
     * 兑换钱包
     */
    @FormUrlEncoded
    @POST("user/user-funds/buy-mmoney")
    Observable<BaseType<ResultEntity>> buyJmoney(@Field("mg_id") String mg_id);

    /**
     * 兑换MMB
     */
    @FormUrlEncoded
    @POST("user/user-funds/buy-jmoney")
    Observable<BaseType<ResultEntity>> buyMmoney(@Field("mg_id") String mg_id);

    /**
     * 兑换钱包列表
     */
    @FormUrlEncoded
    @POST("user/user-funds/get-money-list")
    Observable<BaseType<ListEntity<ExchangeZEntity>>> getMoneyList(@Field("type") int type);

    /**
     * 设置性别
     */
    @FormUrlEncoded
    @POST("user/user/set-sex")
    Observable<BaseType<ResultEntity>> setSex(@Field("user_sex") int user_sex);

    /**
     * 设置昵称
     */
    @FormUrlEncoded
    @POST("user/user/set-nickname")
    Observable<BaseType<ResultEntity>> setNickname(@Field("user_name") String user_name);

    /**
     * 游戏平台列表
     */
    @POST("user/game/get-game-list")
    Observable<BaseType<ListEntity<GameEntity>>> getGameList();

    /**
     * 专家列表
     */
    @FormUrlEncoded
    @POST("user/user-expert/get-my-experts")
    Observable<BaseType<ListEntity<ExpertListEntity>>> getMyExperts(@Field("page") int page, @Field("size") int size);

    /**
     * 某个人的发布的文章
     */
    @FormUrlEncoded
    @POST("user/user-expert/get-my-articles")
    Observable<BaseType<ListEntity<MySchemeEntity>>> getMyArticles(@Field("page") int page, @Field("size") int size);

    /**
     * 关注
     */
    @FormUrlEncoded
    @POST("user/user-expert/follow-expert")
    Observable<BaseType<ResultEntity>> followExpert(@Field("expert_id") String expert_id);

    /**
     * 取关
     */
    @FormUrlEncoded
    @POST("user/user-expert/del-follow-expert")
    Observable<BaseType<ResultEntity>> delFollowExpert(@Field("expert_id") String expert_id);

    /**
     * 我的竞猜列表
     */
    @FormUrlEncoded
    @POST("guess/user/get-mybetting-list")
    Observable<BaseType<ListEntity<MyGuessEntity>>> getMybettingList(@Field("award_status") int award_status, @Field("page") int page, @Field("size") int size);

    /**
     * 用户评论列表
     */
    @FormUrlEncoded
    @POST("user/user-comment/get-my-comment-list")
    Observable<BaseType<ListEntity<MyCommentEntity>>> getMyCommentList(@Field("page") int page, @Field("size") int size);

    /**
     * 判断支付密码是否正确
     */
    @FormUrlEncoded
    @POST("user/user/check-mode-pwd")
    Observable<BaseType<ResultEntity>> checkModePwd(@Field("password") String password);

    /**
     * 设置支付密码
     */
    @FormUrlEncoded
    @POST("user/user/set-mode-pwd")
    Observable<BaseType<ResultEntity>> setModePwd(@Field("password") String password, @Field("confirm_pwd") String confirm_pwd);

    /**
     * 代币提现
     */
    @FormUrlEncoded
    @POST("user/user-funds/rmoney-tx")
    Observable<BaseType<ResultEntity>> rmoneyTx(@Field("type") int type, @Field("account") String account, @Field("money") String money);

    /**
     * 提现列表
     */
    @POST("user/user-funds/tx-list")
    Observable<BaseType<ListEntity<DrawMoneyEntity>>> txList();

    /**
     * 余额提现记录
     */
    @FormUrlEncoded
    @POST("user/user-funds/get-funds-record")
    Observable<BaseType<ListEntity<MoneyDetailEntity>>> getFundsRecord(@Field("money_type") int money_type, @Field("page") int page, @Field("size") int size);

    /**
     * 加盟申请
     */
    @POST("main/main/contact-us")
    Observable<BaseType<ListEntity<ContactMeEntity>>> contactUs();

    /**
     * 提交意见反馈
     */
    @FormUrlEncoded
    @POST("main/main/sub-questions")
    Observable<BaseType<ResultEntity>> subQuestions(@Field("content") String content);

    /**
     * 首次进入应用邀请好友数据接口
     */
    @POST("open-red-money/open-red-money/get-invite-share-info")
    Observable<BaseType<ShareUrlEntity>> getInviteShareInfo();

    /**
     * 首次进入应用心跳接口
     */
    @FormUrlEncoded
    @POST("open-red-money/open-red-money/heartbeat")
    Observable<BaseType<ResultEntity>> heartbeat(@Field("invite_code") String invite_code);

    /**
     * 唤醒接口
     */
    @FormUrlEncoded
    @POST("open-red-money/open-red-money/get-wake-up-share-info")
    Observable<BaseType<ShareUrlEntity>> getWakeUpShareInfo(@Field("invite_mobile") String invite_mobile);

    /**
     * 分享接口
     */
    @POST("main/main/get-share-info")
    Observable<BaseType<ResultObjectEntity<ShareUrlEntity>>> getShareInfo();

    /**
     * 竞猜活动邀请分享活动
     */
    @FormUrlEncoded
    @POST("activitys/guess-ball-activity/get-share-info-by-guess-ball")
    Observable<BaseType<ResultObjectEntity<ShareUrlEntity>>> getShareInfoByGuessBall(@Field("platform_name") String platform_name);


    /**
     * 提现界面初始化
     */
    @POST("open-red-money/open-red-money/withdraw-init")
    Observable<BaseType<DrawMoneyNewEntity>> withdrawInit();

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("open-red-money/open-red-money/withdraw")
    Observable<BaseType<ResultEntity>> withdraw(@Field("type") int type, @Field("account") String account, @Field("account_name") String account_name, @Field("payment_code") String payment_code, @Field("money") String money);

    /**
     * 活动列表
     */
    @POST("task/activity/get-activity-list")
    Observable<BaseType<ListEntity<ItemMineItem>>> getActivityList();

    /**
     * 宝箱列表
     */
    @POST("task/tbox/get-tbox-list")
    Observable<BaseType<BoxEntity>> getTboxList();

    /**
     * 领取宝箱
     */
    @FormUrlEncoded
    @POST("task/tbox/add-tbox-award")
    Observable<BaseType<ListEntity<TaskResultEntity>>> addTboxAward(@Field("box_type") String box_type,@Field("box_name") String box_name );

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("user/user/update-pwd")
    Observable<BaseType<ResultEntity>> updatePwd(@Field("user_tel") String user_tel, @Field("password") String password, @Field("smsCode") String smsCode);

    /**
     * 玩竞技信息
     *
     * @return
     */
    @POST("task/playapp/get-play-app-list")
    Observable<BaseType<ResultObjectEntity<PlayerListEntity>>> getPlayAppList();


    /**
     * 下单
     *
     * @param type
     */
    @FormUrlEncoded
    @POST("pay/orders/sub-order")
    Observable<BaseType<ResultObjectEntity<SubOrderEntity>>> subOrder(@Field("type") int type, @Field("pay_type") int pay_type,@Field("id") String id);

    /**
     * 用户排行榜
     */
    @FormUrlEncoded
    @POST("user/user-ranking/get-user-rank")
    Observable<BaseType<ResultObjectEntity<UserRankKBEntity>>> getUserRank(@Field("time_type") int time_type);

}
