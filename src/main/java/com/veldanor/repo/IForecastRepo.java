package com.veldanor.repo;

import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.forecast.ExpertDetailEntity;
import com.dorberel.base.entity.forecast.ExpertEntity;
import com.dorberel.base.entity.forecast.ForecastArticleDetailEntity;

import io.reactivex.Observable;

/**
 * 类描述：预测_接口类
 */
public interface IForecastRepo {

    //预测_榜单列表
    Observable<ListEntity<ExpertEntity>> getArticleTop(int type, int pageIndex, int pageSize);

    //预测_榜单专家列表
    Observable<ListEntity<ExpertEntity>> getExpertTop();

    //预测_专家专栏列表
    Observable<ListEntity<ExpertEntity>> getExpertArticleList(String expertCode, int page, int pageSize);

    //预测_专家详情
    Observable<ExpertDetailEntity> getExpertDetail(String expertCode, int isDetail);

    //预测_文章详情
    Observable<ForecastArticleDetailEntity> getArticleDetail(String articleCode);

    //预测_顶部专家列表
    Observable<ListEntity<ExpertEntity>> getTopExperts(int type, int pageIndex, int pageSize);

    //预测_文章
    Observable<ResultEntity> buyArticle(int type,String articleCode);
}
