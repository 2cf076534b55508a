package com.veldanor.repo;

import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.index.ActiveLeagueEntity;
import com.dorberel.base.entity.index.IndexHeadLineEntity;
import com.dorberel.base.entity.index.IndexMultiEntity;
import com.dorberel.base.entity.index.IndexTitleEntity;

import io.reactivex.Observable;

/**
 * 类描述:首页_接口类
 */
public interface IIndexRepo {

    //首页_头条新闻列表
    Observable<ListEntity<IndexHeadLineEntity>> getLeadNewsList();

    //首页_获取赛事分类
    Observable<ListEntity<IndexTitleEntity>> getTypeList();

    //首页_获取首页列表类型
    Observable<ListEntity<IndexTitleEntity>> getListType();

    //活动_顶部轮播banner列表
    Observable<ListEntity<ActiveLeagueEntity>> activeLeague();

    //首页_竞猜类型
    Observable<ListEntity<IndexTitleEntity>> getOrderOptions(String type);

    //首页_列表
    Observable<ListEntity<IndexMultiEntity>> getList(int type, int page, int page_size);

    //首页_绑定好友
    Observable<ResultEntity> bindInvite(String invite_code, String invite_from);
}
