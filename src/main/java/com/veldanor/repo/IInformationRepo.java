package com.veldanor.repo;

import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.ResultObjectEntity;
import com.dorberel.base.entity.index.IndexTitleEntity;
import com.dorberel.base.entity.info.AllCommentsEntity;
import com.dorberel.base.entity.info.CommentEntity;
import com.dorberel.base.entity.info.CommentsDetailEntity;
import com.dorberel.base.entity.info.InfoEntity;

import io.reactivex.Observable;

/**
 * 类描述:资讯_接口类
 */
public interface IInformationRepo {

    //资讯_详情
    Observable<InfoEntity> getInfo(String infoId);

    // 资讯_评论分类
    Observable<ListEntity<IndexTitleEntity>> getReportTypeList();

    // 资讯评论列表
    Observable<ListEntity<CommentEntity>> getInfosCommentList(String infoId);

    // 资讯评论列表
    Observable<AllCommentsEntity> getScoreCommentList(String infosId);

    // 资讯提交评论
    Observable<ResultObjectEntity<ResultEntity>> addComment(String infosId, String content);

    // 资讯点赞
    Observable<ResultEntity> goodInfo(String infosId);

    // 取消资讯点赞
    Observable<ResultEntity> delGoodInfo(String infosId);

    // 查询评论详情
    Observable<CommentsDetailEntity> getComment(String commentId);

    // 评论点赞
    Observable<ResultEntity> goodComment(String commentId);

    // 取消评论点赞
    Observable<ResultEntity> delGoodComment(String commentId);

    // 举报评论
    Observable<ResultEntity> reportComment(String type, String commentId);

     // 浏览量
    Observable<ResultEntity> addViewRecord(int type,String infosId);



    /**************************** 首页回复 ****************************/
    // 资讯评论列表
    Observable<AllCommentsEntity> getCommentList(String infoId, int page, int pageSize);

    // 资讯评论回复列表
    Observable<AllCommentsEntity> getCommentBackList(String commentId, int page, int pageSize);


    // 评论点赞
    Observable<ResultEntity> goodCommentBack(String commentBackId);

    // 取消评论点赞
    Observable<ResultEntity> delGoodCommentBack(String commentBackId);

    // 举报评论
    Observable<ResultEntity> reportCommentBack(String type, String commentBackId);

    // 提交评论
    Observable<ResultObjectEntity<ResultEntity>> addCommentBack(int type, String commentId, String content);
}
