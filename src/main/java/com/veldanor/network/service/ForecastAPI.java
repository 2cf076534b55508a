/*
 * Retrofit service for the expert prediction features: expert lists and rankings, expert details
 * and their articles, article details and rankings, and buying an article. Each call returns an
 * RxJava Observable of a BaseType-wrapped entity. Unlike DataAPI, the "type" field here is an int.
 */
package com.veldanor.network.service;

import com.veldanor.network.BaseType;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.forecast.ExpertDetailEntity;
import com.dorberel.base.entity.forecast.ExpertEntity;
import com.dorberel.base.entity.forecast.ForecastArticleDetailEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ForecastAPI {

    /**
     * 预测-专家
     * 获取专家列表
     */
    @FormUrlEncoded
    @POST("expert/expert/get-top-experts")
    Observable<BaseType<ListEntity<ExpertEntity>>> getTopExperts(@Field("type") int type,
                                                                 @Field("page") int page,
                                                                 @Field("page_size") int pageSize);

    /**
     * 预测-专家
     * 专家详情-专家信息
     */
    @FormUrlEncoded
    @POST("expert/expert/get-expert-detail")
    Observable<BaseType<ExpertDetailEntity>> getExpertDetail(@Field("expert_code") String expertCode,
                                                             @Field("is_detail") int isDetail);

    /**
     * 预测-专家
     * 专家详情-文章
     */
    @FormUrlEncoded
    @POST("expert/expert/get-expert-article-list")
    Observable<BaseType<ListEntity<ExpertEntity>>> getExpertArticleList(@Field("expert_code") String expertCode,
                                                                        @Field("page") int page,
                                                                        @Field("page_size") int pageSize);

    /**
     * 预测-专家
     * 获取文章信息
     */
    @FormUrlEncoded
    @POST("expert/article/get-article-detail")
    Observable<BaseType<ForecastArticleDetailEntity>> getArticleDetail(@Field("article_code") String articleCode);

    /**
     * 预测-专家
     * 获取专家排行榜
     */
    @POST("expert/expert/get-expert-top")
    Observable<BaseType<ListEntity<ExpertEntity>>> getExpertTop();

    /**
     * 预测-专家
     * 获取文章排行榜
     */
    @FormUrlEncoded
    @POST("expert/article/get-article-top")
    Observable<BaseType<ListEntity<ExpertEntity>>> getArticleTop(@Field("type") int type,
                                                                 @Field("page") int page,
                                                                 @Field("page_size") int pageSize);

    /**
     * 预测-专家
     * 购买文章
     */
    @FormUrlEncoded
    @POST("pay/orders/buy-article")
    Observable<BaseType<ResultEntity>> buyArticle(@Field("type") int type,
                                                  @Field("article_code") String articleCode);


}
