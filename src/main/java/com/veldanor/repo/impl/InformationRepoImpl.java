/*
 * Exposes article and comment operations by delegating each one to the information API client
 * taken from ApiService and composing the returned Observable with RxHelper.handleResult(). Reads,
 * comment posts, the good and delGood pairs and reports all follow that same one-step path, with
 * no local state besides the shared client. Ids and text go to the API as received, so empty or
 * null values are left to the caller or the server.
 */
package com.veldanor.repo.impl;

import com.veldanor.network.ApiService;
import com.veldanor.network.RxHelper;
import com.veldanor.network.service.InformationAPI;
import com.veldanor.repo.IInformationRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.ResultObjectEntity;
import com.dorberel.base.entity.index.IndexTitleEntity;
import com.dorberel.base.entity.info.AllCommentsEntity;
import com.dorberel.base.entity.info.CommentEntity;
import com.dorberel.base.entity.info.CommentsDetailEntity;
import com.dorberel.base.entity.info.InfoEntity;

import io.reactivex.Observable;

public class InformationRepoImpl implements IInformationRepo {

    /**
     * Held for the life of the repository; all calls below share it.
     */
    private final InformationAPI informationAPI;

    public InformationRepoImpl() {
        // Looked up in ApiService once, at construction time.
        informationAPI = ApiService.getInstance().getInformationAPI();
    }

    @Override
    public Observable<InfoEntity> getInfo(String infosId) {
        return informationAPI.getInfo(infosId)
                .compose(RxHelper.handleResult());
    }

    /**
     * getInfosCommentList returns a ListEntity of CommentEntity, while getScoreCommentList and
     * getCommentList return AllCommentsEntity for the same infosId, so callers must choose by the
     * shape they need.
     */
    @Override
    public Observable<ListEntity<CommentEntity>> getInfosCommentList(String infosId) {
        return informationAPI.getInfosCommentList(infosId)
                .compose(RxHelper.handleResult());
    }

    /**
     * addComment and addCommentBack wrap their result as ResultObjectEntity<ResultEntity>, unlike
     * the plain ResultEntity returned by the other write calls here.
     */
    @Override
    public Observable<ResultObjectEntity<ResultEntity>> addComment(String infosId, String content) {
        return informationAPI.addComment(infosId, content)
                .compose(RxHelper.handleResult());
    }

    /**
     * type comes first as an int, then commentId and content as Strings; swapping commentId and
     * content would still compile.
     */
    @Override
    public Observable<ResultObjectEntity<ResultEntity>> addCommentBack(int type, String commentId, String content) {
        return informationAPI.addCommentBack(type, commentId, content)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ResultEntity> addViewRecord(int type, String infosId) {
        return informationAPI.addViewRecord(type, infosId)
                .compose(RxHelper.handleResult());
    }

    /**
     * goodInfo and delGoodInfo form a pair taking the same infosId; the comment and commentBack
     * pairs below follow the same pattern, keyed by commentId and commentBackId. Nothing here
     * tracks which state an item is in, so repeated calls each reach the API.
     */
    @Override
    public Observable<ResultEntity> goodInfo(String infosId) {
        return informationAPI.goodInfo(infosId)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ResultEntity> delGoodInfo(String infosId) {
        return informationAPI.delGoodInfo(infosId)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<AllCommentsEntity> getScoreCommentList(String infosId) {
        return informationAPI.getScoreCommentList(infosId)
                .compose(RxHelper.handleResult());
    }

    /**
     * getCommentList pages by infosId and getCommentBackList by commentId; both forward page and
     * page_size unchecked and share the AllCommentsEntity result.
     */
    @Override
    public Observable<AllCommentsEntity> getCommentList(String infosId, int page, int page_size) {
        return informationAPI.getCommentList(infosId, page, page_size)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<AllCommentsEntity> getCommentBackList(String commentId, int page, int page_size) {
        return informationAPI.getCommentBackList(commentId, page, page_size)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<CommentsDetailEntity> getComment(String commentId) {
        return informationAPI.getComment(commentId)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ResultEntity> goodComment(String commentId) {
        return informationAPI.goodComment(commentId)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ResultEntity> delGoodComment(String commentId) {
        return informationAPI.delGoodComment(commentId)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ResultEntity> goodCommentBack(String commentBackId) {
        return informationAPI.goodCommentBack(commentBackId)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ResultEntity> delGoodCommentBack(String commentBackId) {
        return informationAPI.delGoodCommentBack(commentBackId)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<IndexTitleEntity>> getReportTypeList() {
        return informationAPI.getReportTypeList()
                .compose(RxHelper.handleResult());
    }

    /**
     * Here type is a String, unlike the int type of addCommentBack and addViewRecord; it is sent
     * exactly as received.
     */
    @Override
    public Observable<ResultEntity> reportComment(String type, String commentId) {
        return informationAPI.reportComment(type, commentId)
                .compose(RxHelper.handleResult());
    }

    /**
     * Same shape as reportComment, keyed by commentBackId instead of commentId.
     */
    @Override
    public Observable<ResultEntity> reportCommentBack(String type, String commentBackId) {
        return informationAPI.reportCommentBack(type, commentBackId)
                .compose(RxHelper.handleResult());
    }
}
