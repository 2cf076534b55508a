/*
 * Retrofit service for the home page: info type tabs, paged info lists, invite binding, match list
 * types and their sort options, active leagues and headline news.
 */
package com.veldanor.network.service;

import com.veldanor.network.BaseType;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.index.ActiveLeagueEntity;
import com.dorberel.base.entity.index.IndexHeadLineEntity;
import com.dorberel.base.entity.index.IndexMultiEntity;
import com.dorberel.base.entity.index.IndexTitleEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IndexAPI {

    /**
     * Takes no arguments, so the POST carries no form body; the result is a list of
     * IndexTitleEntity.
     */
    @POST("infos/infos/get-type-list")
    Observable<BaseType<ListEntity<IndexTitleEntity>>> getTypeList();

    /**
     * Paged with page and page_size; type is an int, unlike the string list_type of
     * getOrderOptions.
     */
    @FormUrlEncoded
    @POST("infos/infos/get-list")
    Observable<BaseType<ListEntity<IndexMultiEntity>>> getList(@Field("type") int type,
                                                              @Field("page") int page,
                                                              @Field("page_size") int pageSize);

    /**
     * UI-绑定邀请
     */
    @FormUrlEncoded
    @POST("user/user/bind-invite")
    Observable<BaseType<ResultEntity>> bindInvite(@Field("invite_code") String inviteCode,
                                                  @Field("invite_from") String invitefrom);

    /**
     * 获取对战列表类型
     */
    @POST("game/match-api/get-list-type")
    Observable<BaseType<ListEntity<IndexTitleEntity>>> getListType();

    /**
     * 对战数据排序选项
     */
    @FormUrlEncoded
    @POST("game/match-api/get-order-options")
    Observable<BaseType<ListEntity<IndexTitleEntity>>> getOrderOptions(@Field("list_type") String list_type);

    /**
     * 获取正在进行赛事信息
     */
    @POST("data/match-api/active-league")
    Observable<BaseType<ListEntity<ActiveLeagueEntity>>> activeLeague();

    /**
     * 获取头条资讯列表
     */
    @POST("main/main/get-lead-news-list")
    Observable<BaseType<ListEntity<IndexHeadLineEntity>>> getLeadNewsList();
}
