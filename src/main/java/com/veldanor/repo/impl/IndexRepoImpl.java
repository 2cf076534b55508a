/*
 * Forwards index queries and the invite binding call to the index API client from ApiService,
 * composing each result with RxHelper.handleResult(). One client, fetched in the constructor,
 * serves every call, and no method alters or checks its arguments.
 */
package com.veldanor.repo.impl;

import com.veldanor.network.ApiService;
import com.veldanor.network.RxHelper;
import com.veldanor.network.service.IndexAPI;
import com.veldanor.repo.IIndexRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.index.ActiveLeagueEntity;
import com.dorberel.base.entity.index.IndexHeadLineEntity;
import com.dorberel.base.entity.index.IndexMultiEntity;
import com.dorberel.base.entity.index.IndexTitleEntity;

import io.reactivex.Observable;

public class IndexRepoImpl implements IIndexRepo {

    private final IndexAPI indexAPI;

    public IndexRepoImpl() {
        // Resolved once when the repository is built and kept in a final field.
        indexAPI = ApiService.getInstance().getIndexAPI();
    }

    @Override
    public Observable<ListEntity<ActiveLeagueEntity>> activeLeague() {
        return indexAPI.activeLeague()
                .compose(RxHelper.handleResult());
    }

    /**
     * type, page and page_size are ints passed through unchanged; a zero or negative page is not
     * rejected here.
     */
    @Override
    public Observable<ListEntity<IndexMultiEntity>> getList(int type, int page, int page_size) {
        return indexAPI.getList(type, page, page_size)
                .compose(RxHelper.handleResult());
    }

    /**
     * getTypeList, getListType and getOrderOptions all return lists of IndexTitleEntity; they
     * differ only in the API method called and in getOrderOptions taking listType.
     */
    @Override
    public Observable<ListEntity<IndexTitleEntity>> getTypeList() {
        return indexAPI.getTypeList()
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<IndexHeadLineEntity>> getLeadNewsList() {
        return indexAPI.getLeadNewsList()
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<IndexTitleEntity>> getListType() {
        return indexAPI.getListType()
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<IndexTitleEntity>> getOrderOptions(String listType) {
        return indexAPI.getOrderOptions(listType)
                .compose(RxHelper.handleResult());
    }

    /**
     * invite_code and invite_from are forwarded in that order; both are Strings, so swapping them
     * at a call site still compiles.
     */
    @Override
    public Observable<ResultEntity> bindInvite(String invite_code, String invite_from) {
        return indexAPI.bindInvite(invite_code, invite_from)
                .compose(RxHelper.handleResult());
    }
}
