/*
 * Retrofit service for the info detail page: view records, top-level comments, replies (called
 * "comment back"), likes and their removal, reports, and the info detail itself. Each like has a
 * paired "del-good" path that takes the same id field. Comments, replies and info items are liked
 * by comment_id, comment_back_id and infos_id respectively. addComment and addCommentBack return a
 * ResultObjectEntity around a ResultEntity, whereas the other write calls return a bare
 * ResultEntity. Each call yields a cold RxJava Observable, so nothing is sent until it is
 * subscribed.
 */
package com.veldanor.network.service;

import com.veldanor.network.BaseType;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.ResultObjectEntity;
import com.dorberel.base.entity.index.IndexTitleEntity;
import com.dorberel.base.entity.info.AllCommentsEntity;
import com.dorberel.base.entity.info.CommentEntity;
import com.dorberel.base.entity.info.CommentsDetailEntity;
import com.dorberel.base.entity.info.InfoEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 信息页
 */
public interface InformationAPI {
    /**
     * 添加浏览记录
     */
    @FormUrlEncoded
    @POST("user/activitys/add-view-record")
    Observable<BaseType<ResultEntity>> addViewRecord(@Field("type") int type,
                                                     @Field("detail_id") String detail_id);

    /**
     * 获取信息的评论列表
     */
    @FormUrlEncoded
    @POST("infos/comment/get-infos-comment-list")
    Observable<BaseType<ListEntity<CommentEntity>>> getInfosCommentList(@Field("infos_id") String infos_id);

    /**
     * 获取信息的评分评论列表
     */
    @FormUrlEncoded
    @POST("infos/comment/get-score-comment-list")
    Observable<BaseType<AllCommentsEntity>> getScoreCommentList(@Field("infos_id") String infos_id);

    /**
     * Paged counterpart to getScoreCommentList, and it returns the same AllCommentsEntity. Paging
     * uses page and page_size; for example, page 2 with page_size 10 posts infos_id, page=2 and
     * page_size=10. getInfosCommentList, by contrast, takes no paging and returns a ListEntity of
     * CommentEntity.
     */
    @FormUrlEncoded
    @POST("infos/comment/get-comment-list")
    Observable<BaseType<AllCommentsEntity>> getCommentList(@Field("infos_id") String infos_id,
                                                           @Field("page") int page,
                                                           @Field("page_size") int pageSize);

    /**
     * 查询评论
     */
    @FormUrlEncoded
    @POST("infos/comment/get-comment")
    Observable<BaseType<CommentsDetailEntity>> getComment(@Field("comment_id") String comment_id);

    /**
     * Pages the replies under one comment, keyed by comment_id, and reuses the AllCommentsEntity
     * wrapper of getCommentList. The replies returned here are liked, unliked and reported by
     * comment_back_id, not comment_id.
     */
    @FormUrlEncoded
    @POST("infos/comment/get-comment-back-list")
    Observable<BaseType<AllCommentsEntity>> getCommentBackList(@Field("comment_id") String comment_id,
                                                               @Field("page") int page,
                                                               @Field("page_size")
                                                                       int pageSize);

    /**
     * 添加评论
     */
    @FormUrlEncoded
    @POST("user/user-comment/add-comment")
    Observable<BaseType<ResultObjectEntity<ResultEntity>>> addComment(@Field("infos_id")
                                                                              String infos_id,
                                                                      @Field("content") String content);

    /**
     * 评论点赞
     */
    @FormUrlEncoded
    @POST("user/user-comment/good-comment")
    Observable<BaseType<ResultEntity>> goodComment(@Field("comment_id") String comment_id);

    /**
     * 评论取消点赞
     */
    @FormUrlEncoded
    @POST("user/user-comment/del-good-comment")
    Observable<BaseType<ResultEntity>> delGoodComment(@Field("comment_id") String comment_id);

    /**
     * 信息点赞
     */
    @FormUrlEncoded
    @POST("user/activitys/good-info")
    Observable<BaseType<ResultEntity>> goodInfo(@Field("infos_id") String infos_id);

    /**
     * 信息取消点赞
     */
    @FormUrlEncoded
    @POST("user/activitys/del-good-info")
    Observable<BaseType<ResultEntity>> delGoodInfo(@Field("infos_id") String infos_id);

    /**
     * 添加评论回复
     */
    @FormUrlEncoded
    @POST("user/user-comment/add-comment-back")
    Observable<BaseType<ResultObjectEntity<ResultEntity>>> addCommentBack(@Field("type") int type,
                                                                          @Field("comment_id")
                                                                                  String comment_id,
                                                                          @Field("content") String content);

    /**
     * 回复点赞
     */
    @FormUrlEncoded
    @POST("user/user-comment/good-comment-back")
    Observable<BaseType<ResultEntity>> goodCommentBack(@Field("comment_back_id")
                                                               String comment_back_id);

    /**
     * 回复取消点赞
     */
    @FormUrlEncoded
    @POST("user/user-comment/del-good-comment-back")
    Observable<BaseType<ResultEntity>> delGoodCommentBack(@Field("comment_back_id")
                                                                  String comment_back_id);


    /**
     * 获取举报类型
     */
    @POST("user/user-comment/get-report-type-list")
    Observable<BaseType<ListEntity<IndexTitleEntity>>> getReportTypeList();

    /**
     * 举报评论
     */
    @FormUrlEncoded
    @POST("user/user-comment/report-comment")
    Observable<BaseType<ResultEntity>> reportComment(@Field("type") String type,
                                                     @Field("comment_id") String comment_id);

    /**
     * 举报评论回复
     */
    @FormUrlEncoded
    @POST("user/user-comment/report-comment-back\n")
    Observable<BaseType<ResultEntity>> reportCommentBack(@Field("type") String type,
                                                         @Field("comment_back_id") String comment_back_id);

    /**
     * 讯息详情
     */
    @FormUrlEncoded
    @POST("infos/infos/get-info")
    Observable<BaseType<InfoEntity>> getInfo(@Field("infos_id") String infos_id);


}
