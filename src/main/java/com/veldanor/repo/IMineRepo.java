package com.veldanor.repo;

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

/**
 * 类描述：我的_接口类
 */
public interface IMineRepo {

    //获取个人中心信息
    Observable<UserEntity> getUserDetail();

    //获取流水列表
    Observable<ListEntity<MoneyDetailEntity>> getFundsRecord(int money_type, int page, int pageSize);

    //获取兑换比例列表
    Observable<ListEntity<ExchangeZEntity>> getMoneyList(int type);

    //获取提款列表
    Observable<ListEntity<DrawMoneyEntity>> txList();

    //提现申请
    Observable<ResultEntity> withdraw(int type, String account, String account_name, String payment_code, String money);

    //提现初始化信息
    Observable<DrawMoneyNewEntity> withdrawInit();

    //勋币兑换钻石
    Observable<ResultEntity> rmoneyTx(int type, String account,String money);

    //查看是否设置密码
    Observable<ResultEntity> checkModePwd(String password);

    //设置或修改密码
    Observable<ResultEntity> setModePwd(String pwd, String confirm_pwd);

    //获取我的文章列表
    Observable<ListEntity<MySchemeEntity>> getMyArticles(int page, int pageSize);

    //绑定账号
    Observable<UserEntity> boundingUser(String user_tel, String code, int type, String openid, String inviteUser, String from_id);

    //获取活动列表
    Observable<ListEntity<ItemMineItem>> getActivityList();

    //获取任务列表
    Observable<ListEntity<TaskEntity>> taskList();

    //签到
    Observable<TaskEntity> signLog(String code);

    //获取签到记录
    Observable<ListEntity<SignEntity>> userSignLog();

    //忠诚度领取
    Observable<ResultEntity> buyJmoney(String mg_id);

    //兑换萌币
    Observable<ResultEntity> buyMmoney(String mg_id);

    //兑换宝箱
    Observable<ListEntity<TaskResultEntity>> addTboxAward(String box_type, String box_name);

    //宝箱列表
    Observable<BoxEntity> getTboxList();

    //我的关注列表
    Observable<ListEntity<ExpertListEntity>> getMyExperts(int page, int pageSize);

    /*=============================  消息_我的消息  =============================*/

    //获取我的消息列表
    Observable<ListEntity<MessageEntity>> getList(int msg_type, int page, int pageSize);

    //获取我的消息类型列表
    Observable<ListEntity<MessageEntity>> getMessageTypeList();

    //消息已读
    Observable<ResultEntity> readAllMessage(String msg_type);

    //读消息
    Observable<ResultEntity> readMessage(String msg_id);

    //获取广告列表
    Observable<ListEntity<BannerEntity>> getBannerList(int type);

    /*=============================  留言板  =============================*/

    //获取玩法列表
    Observable<ResultObjectEntity<PlayerListEntity>> getPlayAppList();

    /*=============================  登录注册/修改密码/退出  =============================*/
    //注册
    Observable<UserEntity> register(String user_tel, String pwd, String smsCode, String inviteUser, String from_id);

    //登录
    Observable<UserEntity> login(String user_tel, String pwd);

    //游戏用户登录
    Observable<UserEntity> miaoyanLogin(String token,String opToken,
                                        String operator,int platform_type,
                                        String fromId);

    //手机登录
    Observable<UserEntity> loginByCode(String user_tel, String smsCode, String from_id);

    //心跳检测
    Observable<ResultEntity> heartbeat(String invite_code);

    //获取验证码
    Observable<ResultEntity> getSmsCode(String user_tel, String cType);

    // 修改密码
    Observable<ResultEntity> updatePwd(String user_tel, String password, String code);

    /**************************** 活动 ****************************/
    // 获取分享信息
    Observable<ResultObjectEntity<ShareUrlEntity>> getShareInfo();

    // 获取比分分享信息
    Observable<ResultObjectEntity<ShareUrlEntity>> getShareInfoByGuessBall(String platform_name);

    /**************************** 消息 ****************************/
    // 获取未读消息数
    Observable<ResultObjectEntity<ResultEntity>> getUnreadNum();

    // 获取消息类型列表
    Observable<ListEntity<MessageEntity>> getUserMessageTypeList();

    // 获取消息列表
    Observable<ListEntity<MessageEntity>> getUserMessageList(int type);

    /**************************** 用户信息 ****************************/
    // 获取商票排行榜
    Observable<ResultObjectEntity<UserRankKBEntity>> getUserRank(int type);

    /**************************** 游戏 ****************************/

    // 获取游戏列表
    Observable<ListEntity<GameEntity>> getGameList();

    // 获取游戏鉴权
    Observable<ResultEntity> gameLogin(String game_access);

    // 更改性别
    Observable<ResultEntity> setSex(int sex);

    // 更改昵称
    Observable<ResultEntity> setNickname(String nickname);

    /**************************** 专家 ****************************/
    // 取消关注专家
    Observable<ResultEntity> delFollowExpert(String expert_id);

    // 关注专家
    Observable<ResultEntity> followExpert(String expert_id);

    /**************************** 三方登录************************* */
    //普通登录
    Observable<UserEntity> userThirdLogin(int type, String unionid, String openid, String icon, String nickname,String sex);

    /**************************** 我的新接口************************* */
    // 做任务
    Observable<ResultObjectEntity<TaskEntity>> doTask(String task_id, String id);

    // 提交问题
    Observable<ResultEntity> subQuestions(String content);

    // 提交订单
    Observable<ResultObjectEntity<SubOrderEntity>> subOrder(int type, int pay_type, String id);

    // 获取邀请信息
    Observable<ShareUrlEntity> getInviteShareInfo();

    // 获取唤醒分享信息
    Observable<ShareUrlEntity> getWakeUpShareInfo(String invite_mobile);

    // 初始化，获取版本信息
    Observable<ResultObjectEntity<VersionEntity>> init(int type, String platform_name);

    // 获取设置文案
    Observable<ListEntity<ContactMeEntity>> contactUs();

    // 我的竞猜列表
    Observable<ListEntity<MyGuessEntity>> getMybettingList(int award_status, int page, int pageSize);

    // 我的评论接口
    Observable<ListEntity<MyCommentEntity>> getMyCommentList(int page, int pageSize);

}
