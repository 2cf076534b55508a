/*
 * Wraps the forecast API client from ApiService so that each call returns that client's Observable
 * after it passes through the transformer from RxHelper.handleResult(). The client is resolved
 * once at construction and shared by every method; arguments go through unchanged, with no local
 * checks or caching.
 */
package com.veldanor.repo.impl;

import com.veldanor.network.ApiService;
import com.veldanor.network.RxHelper;
import com.veldanor.network.service.ForecastAPI;
import com.veldanor.repo.IForecastRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.forecast.ExpertDetailEntity;
import com.dorberel.base.entity.forecast.ExpertEntity;
import com.dorberel.base.entity.forecast.ForecastArticleDetailEntity;

import io.reactivex.Observable;

public class ForecastRepoImpl implements IForecastRepo {

    private final ForecastAPI forecastAPI;

    public ForecastRepoImpl() {
        // Obtained once from ApiService at construction, which requires ApiService to supply a
        // forecast client at that moment.
        forecastAPI = ApiService.getInstance().getForecastAPI();
    }

    @Override
    public Observable<ListEntity<ExpertEntity>> getExpertTop() {
        return forecastAPI.getExpertTop()
                .compose(RxHelper.handleResult());
    }

    /**
     * getArticleTop, getTopExperts and getExpertArticleList all produce lists of ExpertEntity; the
     * paged ones forward page and page_size without bounds checks.
     */
    @Override
    public Observable<ListEntity<ExpertEntity>> getArticleTop(int type, int page, int page_size) {
        return forecastAPI.getArticleTop(type, page, page_size)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<ExpertEntity>> getTopExperts(int type, int page, int page_size) {
        return forecastAPI.getTopExperts(type, page, page_size)
                .compose(RxHelper.handleResult());
    }

    /**
     * isDetail is an int flag passed straight through; this method gives no meaning to its values.
     */
    @Override
    public Observable<ExpertDetailEntity> getExpertDetail(String expertCode, int isDetail) {
        return forecastAPI.getExpertDetail(expertCode, isDetail)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<ExpertEntity>> getExpertArticleList(String expertCode, int page, int page_size) {
        return forecastAPI.getExpertArticleList(expertCode, page, page_size)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ForecastArticleDetailEntity> getArticleDetail(String articleCode) {
        return forecastAPI.getArticleDetail(articleCode)
                .compose(RxHelper.handleResult());
    }

    /**
     * type and articleCode are forwarded as given; the outcome of the purchase reaches the caller
     * only through the composed Observable.
     */
    @Override
    public Observable<ResultEntity> buyArticle(int type, String articleCode) {
        return forecastAPI.buyArticle(type, articleCode)
                .compose(RxHelper.handleResult());
    }
}
