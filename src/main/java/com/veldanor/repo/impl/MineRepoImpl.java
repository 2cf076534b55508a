/*
 * Exposes the personal centre's account, wallet, task, message and social requests as RxJava
 * Observables behind IMineRepo. Every method hands its arguments, unchanged and in declared order,
 * to the MineAPI taken from the ApiService singleton in the constructor. It wraps the returned
 * stream with compose(RxHelper.handleResult()), so each request gets the same result handling. No
 * method keeps data between calls, so login, payment and withdrawal sequences are ordered by the
 * callers rather than here, and nothing inside this class subscribes.
 */
package com.veldanor.repo.impl;

import com.veldanor.network.ApiService;
import com.veldanor.network.RxHelper;
import com.veldanor.network.service.MineAPI;
import com.veldanor.repo.IMineRepo;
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
 * Description :个人中心
 */
public class MineRepoImpl implements IMineRepo {

    /**
     * It is fetched once at construction and reused by every method.
     */
    private final MineAPI mineAPI;

    /**
     * Resolves MineAPI eagerly, so ApiService.getInstance() has to be usable whenever a repository
     * is created.
     */
    public MineRepoImpl() {
        mineAPI = ApiService.getInstance().getMineAPI();
    }

    /**
     * Nothing in this class remembers user_tel between this call and the later ones that take an
     * smsCode, so callers pass the number again each time.
     */
    @Override
    public Observable<ResultEntity> getSmsCode(String user_tel, String cType) {
        return mineAPI.getSmsCode(user_tel, cType).compose(RxHelper.handleResult());
    }

    /**
     * All five Strings are forwarded by position; inviteUser and from_id sit side by side and
     * share a type, so swapping them would compile yet send each value in the other's place.
     */
    @Override
    public Observable<UserEntity> register(String user_tel, String password, String smsCode, String inviteUser,
                                           String from_id) {
        return mineAPI.register(user_tel, password, smsCode, inviteUser, from_id).compose(RxHelper.handleResult());
    }

    /**
     * Returns the UserEntity stream directly; storing the user or anything taken from it is left
     * to subscribers, since this method keeps nothing.
     */
    @Override
    public Observable<UserEntity> login(String user_tel, String password) {
        return mineAPI.login(user_tel, password).compose(RxHelper.handleResult());
    }

    /**
     * token, opToken and operator are forwarded with platform_type as an int and fromId last; this
     * class neither inspects nor validates any of them.
     */
    @Override
    public Observable<UserEntity> miaoyanLogin(String token, String opToken, String operator, int platform_type,
                                               String fromId) {
        return mineAPI.miaoyanLogin(token, opToken, operator, platform_type, fromId).compose(RxHelper.handleResult());
    }

    /**
     * unionid and openid are both forwarded as received, and sex travels as a String here, unlike
     * setSex, which takes an int.
     */
    @Override
    public Observable<UserEntity> userThirdLogin(int type, String unionid, String openid,
                                                 String icon, String nickname, String sex) {
        return mineAPI.userThirdLogin(type, unionid, openid, icon,
                nickname, sex).compose(RxHelper.handleResult());
    }

    /**
     * Argument order is user_tel, smsCode, type, openid, inviteUser, from_id; the five Strings
     * around the int can be swapped without a compile error, so call sites must follow this order.
     */
    @Override
    public Observable<UserEntity> boundingUser(String user_tel, String smsCode, int type,
                                               String openid, String inviteUser, String from_id) {
        return mineAPI.boundingUser(user_tel, smsCode, type,
                openid, inviteUser, from_id).compose(RxHelper.handleResult());
    }

    /**
     * Sends the phone number, new password and code together in one request; the password is
     * passed on exactly as received.
     */
    @Override
    public Observable<ResultEntity> updatePwd(String user_tel, String password, String smsCode) {
        return mineAPI.updatePwd(user_tel, password, smsCode).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<UserEntity> loginByCode(String user_tel, String smsCode, String from_id) {
        return mineAPI.loginByCode(user_tel, smsCode, from_id).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<UserEntity> getUserDetail() {
        return mineAPI.getUserDetail().compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<BannerEntity>> getBannerList(int type) {
        return mineAPI.getBannerList(type).compose(RxHelper.handleResult());
    }

    /**
     * All three ints are forwarded unchanged, for example money_type 2, page 1 and size 20 are
     * sent as 2, 1 and 20; no paging arithmetic or range check happens here.
     */
    @Override
    public Observable<ListEntity<MoneyDetailEntity>> getFundsRecord(int money_type, int page, int size) {
        return mineAPI.getFundsRecord(money_type, page, size).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<ExchangeZEntity>> getMoneyList(int type) {
        return mineAPI.getMoneyList(type).compose(RxHelper.handleResult());
    }

    /**
     * buyJmoney and buyMmoney both take a single mg_id and differ only in the MineAPI method they
     * call, so the caller's choice of method decides which purchase is made.
     */
    @Override
    public Observable<ResultEntity> buyJmoney(String mg_id) {
        return mineAPI.buyJmoney(mg_id).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ResultEntity> buyMmoney(String mg_id) {
        return mineAPI.buyMmoney(mg_id).compose(RxHelper.handleResult());
    }

    /**
     * The int type and pay_type are forwarded without checking; the order comes back wrapped in
     * ResultObjectEntity, and acting on it is left to the subscriber.
     */
    @Override
    public Observable<ResultObjectEntity<SubOrderEntity>> subOrder(int type, int pay_type, String id) {
        return mineAPI.subOrder(type, pay_type, id).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<DrawMoneyEntity>> txList() {
        return mineAPI.txList().compose(RxHelper.handleResult());
    }

    /**
     * money stays a String, and this class enforces no parsing or minimum, so the amount reaches
     * MineAPI in exactly the caller's format.
     */
    @Override
    public Observable<ResultEntity> rmoneyTx(int type, String account, String money) {
        return mineAPI.rmoneyTx(type, account, money).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<ContactMeEntity>> contactUs() {
        return mineAPI.contactUs().compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ResultEntity> subQuestions(String content) {
        return mineAPI.subQuestions(content).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<SignEntity>> userSignLog() {
        return mineAPI.userSignLog().compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<TaskEntity>> taskList() {
        return mineAPI.taskList().compose(RxHelper.handleResult());
    }

    @Override
    public Observable<TaskEntity> signLog(String code) {
        return mineAPI.signLog(code).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ResultObjectEntity<TaskEntity>> doTask(String task_id, String id) {
        return mineAPI.doTask(task_id, id).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ResultObjectEntity<ShareUrlEntity>> getShareInfo() {
        return mineAPI.getShareInfo().compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ResultObjectEntity<ShareUrlEntity>> getShareInfoByGuessBall(String platform_name) {
        return mineAPI.getShareInfoByGuessBall(platform_name).compose(RxHelper.handleResult());
    }

    /**
     * type and platform_name are sent as given; the VersionEntity result is not cached here, so
     * each call asks MineAPI again.
     */
    @Override
    public Observable<ResultObjectEntity<VersionEntity>> init(int type, String platform_name) {
        return mineAPI.init(type, platform_name).compose(RxHelper.handleResult());
    }

    /**
     * getMessageTypeList further down looks similar but calls a different MineAPI method.
     */
    @Override
    public Observable<ListEntity<MessageEntity>> getUserMessageTypeList() {
        return mineAPI.getUserMessageTypeList().compose(RxHelper.handleResult());
    }

    /**
     * Takes only msg_type with no paging, unlike getList, which adds page and page_size.
     */
    @Override
    public Observable<ListEntity<MessageEntity>> getUserMessageList(int msg_type) {
        return mineAPI.getUserMessageList(msg_type).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<MySchemeEntity>> getMyArticles(int page, int size) {
        return mineAPI.getMyArticles(page, size).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ShareUrlEntity> getWakeUpShareInfo(String invite_mobile) {
        return mineAPI.getWakeUpShareInfo(invite_mobile).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ShareUrlEntity> getInviteShareInfo() {
        return mineAPI.getInviteShareInfo().compose(RxHelper.handleResult());
    }

    /**
     * withdrawInit and withdraw are independent calls here; nothing stores the init result, so any
     * values withdraw needs from it must be carried by the caller.
     */
    @Override
    public Observable<DrawMoneyNewEntity> withdrawInit() {
        return mineAPI.withdrawInit().compose(RxHelper.handleResult());
    }

    /**
     * account, account_name, payment_code and money are four adjacent Strings forwarded by
     * position, so call sites must match this order.
     */
    @Override
    public Observable<ResultEntity> withdraw(int type, String account, String account_name,
                                             String payment_code, String money) {
        return mineAPI.withdraw(type, account, account_name, payment_code, money)
                .compose(RxHelper.handleResult());
    }

    /**
     * Each call is a single request; nothing here repeats or schedules it, so any periodic sending
     * is up to the caller.
     */
    @Override
    public Observable<ResultEntity> heartbeat(String invite_code) {
        return mineAPI.heartbeat(invite_code).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<GameEntity>> getGameList() {
        return mineAPI.getGameList().compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ResultEntity> gameLogin(String game_access) {
        return mineAPI.gameLogin(game_access).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<ItemMineItem>> getActivityList() {
        return mineAPI.getActivityList().compose(RxHelper.handleResult());
    }

    /**
     * box_type and box_name are both Strings passed straight through; the result comes back as a
     * list of TaskResultEntity rather than a single object.
     */
    @Override
    public Observable<ListEntity<TaskResultEntity>> addTboxAward(String box_type, String box_name) {
        return mineAPI.addTboxAward(box_type, box_name).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<BoxEntity> getTboxList() {
        return mineAPI.getTboxList().compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ResultEntity> setNickname(String user_name) {
        return mineAPI.setNickname(user_name).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ResultEntity> setSex(int user_sex) {
        return mineAPI.setSex(user_sex).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<ExpertListEntity>> getMyExperts(int page, int size) {
        return mineAPI.getMyExperts(page, size).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ResultEntity> followExpert(String expert_id) {
        return mineAPI.followExpert(expert_id).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ResultEntity> delFollowExpert(String expert_id) {
        return mineAPI.delFollowExpert(expert_id).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<MyCommentEntity>> getMyCommentList(int page, int size) {
        return mineAPI.getMyCommentList(page, size).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<MessageEntity>> getMessageTypeList() {
        return mineAPI.getMessageTypeList().compose(RxHelper.handleResult());
    }

    /**
     * msg_type, page and page_size are forwarded unchanged, for example 1, 2 and 10 arrive at
     * MineAPI as 1, 2 and 10.
     */
    @Override
    public Observable<ListEntity<MessageEntity>> getList(int msg_type, int page, int page_size) {
        return mineAPI.getList(msg_type, page, page_size).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ResultEntity> readAllMessage(String msg_type) {
        return mineAPI.readAllMessage(msg_type).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ResultEntity> readMessage(String msg_id) {
        return mineAPI.readMessage(msg_id).compose(RxHelper.handleResult());
    }

    /**
     * The result nests ResultEntity inside ResultObjectEntity, so subscribers have to unwrap two
     * levels to reach the returned data.
     */
    @Override
    public Observable<ResultObjectEntity<ResultEntity>> getUnreadNum() {
        return mineAPI.getUnreadNum().compose(RxHelper.handleResult());
    }

    /**
     * password and confirm_pwd are both forwarded, and this class does not compare them;
     * checkModePwd below sends only one password.
     */
    @Override
    public Observable<ResultEntity> setModePwd(String password, String confirm_pwd) {
        return mineAPI.setModePwd(password, confirm_pwd).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ResultEntity> checkModePwd(String password) {
        return mineAPI.checkModePwd(password).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ResultObjectEntity<PlayerListEntity>> getPlayAppList() {
        return mineAPI.getPlayAppList().compose(RxHelper.handleResult());
    }

    /**
     * time_type is forwarded as an int without any range check.
     */
    @Override
    public Observable<ResultObjectEntity<UserRankKBEntity>> getUserRank(int time_type) {
        return mineAPI.getUserRank(time_type).compose(RxHelper.handleResult());
    }

    /**
     * award_status, page and size go through unchanged, for example award_status 0, page 1 and
     * size 10 arrive at MineAPI as 0, 1 and 10.
     */
    @Override
    public Observable<ListEntity<MyGuessEntity>> getMybettingList(int award_status, int page, int size) {
        return mineAPI.getMybettingList(award_status, page, size).compose(RxHelper.handleResult());
    }

}
