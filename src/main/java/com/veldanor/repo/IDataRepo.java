/*
 * Declares the data-query operations (rankings, team, player and league details, match history,
 * event collection and liking) as asynchronous calls, each returning an RxJava Observable that
 * emits either one entity or a ListEntity wrapper of items. Most methods carry a String type
 * argument next to the ids of the team, player or league they query. Paged methods take int page
 * with either num or pageSize. Callers obtain the implementation through ZMRepo.getDataRepo, which
 * builds a DataRepoImpl once and then reuses it.
 */
package com.veldanor.repo;

import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.StateEntity;
import com.dorberel.base.entity.TypeNameEntity;
import com.dorberel.base.entity.data.DataFirstEntity;
import com.dorberel.base.entity.data.DataHistoryMatchHeaderEntity;
import com.dorberel.base.entity.data.DataIndexTopEntity;
import com.dorberel.base.entity.data.DataLeagueDetailEntity;
import com.dorberel.base.entity.data.DataLeagueEntity;
import com.dorberel.base.entity.data.DataPlayerDetailHeadEntity;
import com.dorberel.base.entity.data.DataPlayerDetailHeroEntity;
import com.dorberel.base.entity.data.DataPlayerEntity;
import com.dorberel.base.entity.data.DataPlayerMatchEntity;
import com.dorberel.base.entity.data.DataRankEntity;
import com.dorberel.base.entity.data.DataTeamDetailHeadEntity;
import com.dorberel.base.entity.data.DataTeamEntity;
import com.dorberel.base.entity.data.DataTeamHeaderEntity;
import com.dorberel.base.entity.data.DataTeamItemDetailEntity;
import com.dorberel.base.entity.data.DataTeamPlayerEntity;
import com.dorberel.base.entity.data.DataTypeNameEntity;
import com.dorberel.base.entity.data.EventListEntity;
import com.dorberel.base.entity.data.LeagueBoardEntity;
import com.dorberel.base.entity.data.LeaguesEntity;
import com.dorberel.base.entity.data.LeaguesFilterEntity;
import com.dorberel.base.entity.match.MatchTeamInfoEntity;

import io.reactivex.Observable;

/**
 * 类描述：数据查询_接口类
 */
public interface IDataRepo {
    // 数据查询_首页
    Observable<DataIndexTopEntity> index(String type);

    // 数据查询_排行榜
    Observable<ListEntity<DataRankEntity>> leagueTeamBoard(String type, String leagueId);

    /**
     * Same parameter list and result type as leagueTeamBoard and leagueHeroBoard, so the board
     * kind is chosen by which method is called. Both arguments are Strings, so passing leagueId
     * before type still compiles.
     */
    Observable<ListEntity<DataRankEntity>> leaguePlayerBoard(String type, String leagueId);

    /**
     * Hero rankings use the same DataRankEntity item type as the team and player boards, so one
     * kind of rank row serves all three results.
     */
    Observable<ListEntity<DataRankEntity>> leagueHeroBoard(String type, String leagueId);

    // 数据查询_分组
    Observable<ListEntity<LeaguesFilterEntity>> mapLeagueList(String type);

    // 数据查询_战队
    Observable<ListEntity<DataTeamEntity>> getTeamList(String type, int page, int num);

    /**
     * Takes the same (type, page, num) arguments as getTeamList and getPlayerList. leagueList at
     * the end takes the same arguments but returns LeaguesEntity items instead of
     * DataLeagueEntity.
     */
    Observable<ListEntity<DataLeagueEntity>> getLeagueList(String type, int page, int num);

    /**
     * DataPlayerEntity is also the item type of getTeamPlayer, which is keyed by teamId and takes
     * no page arguments.
     */
    Observable<ListEntity<DataPlayerEntity>> getPlayerList(String type, int page, int num);


    //数据查询_战队详情_头部
    Observable<DataTeamDetailHeadEntity> teamDetailHead(String teamId,String type);

    //数据查询_战队详情_英雄统计
    Observable<ListEntity<DataTeamItemDetailEntity>> teamLeagueStats(String teamId,String type);

    //数据查询_战队详情_阵容
    Observable<ListEntity<DataTeamPlayerEntity>> teamPlayer(String leagueId,String teamId, String type);

    //数据查询_战队详情_综合数据
    Observable<DataTeamHeaderEntity> teamHeader(String leagueId,String teamId, String type);

    /**
     * Returns the same DataHistoryMatchHeaderEntity as playerDetailData.
     */
    Observable<DataHistoryMatchHeaderEntity> teamDetailData(String leagueId,String teamId, String type);

    //数据查询_战队详情_对战记录
    Observable<ListEntity<MatchTeamInfoEntity>> teamHistoryMatch(String teamId,String type, int page, int pageSize);

    //数据查询_战队详情_未来赛程
    Observable<ListEntity<MatchTeamInfoEntity>> teamFutureMatch(String teamId,String type, int page, int pageSize);

    //数据查询_选手列表
    Observable<ListEntity<DataPlayerEntity>> getTeamPlayer(String teamId,String type);

    //数据查询_战队详情_队员
    Observable<ListEntity<DataFirstEntity>> publishTeam(String type, String leagueId);

    //数据查询_选手详情_头部
    Observable<DataPlayerDetailHeadEntity> playerHead(String playerId,String type);


    //数据查询_选手详情_英雄
    Observable<ListEntity<DataPlayerDetailHeroEntity>> playerHero(String playerId,String type);

    //数据查询_选手详情_赛事统计
    Observable<ListEntity<DataTeamItemDetailEntity>> playerLeagueStats(String playerId,String type);

    /**
     * Yields DataPlayerMatchEntity items. playerBattleRecordNew takes identical arguments, so only
     * the item type the caller expects decides which of the two to use.
     */
    Observable<ListEntity<DataPlayerMatchEntity>> playerBattleRecord(String playerId,String type, int page, int pageSize);

    /**
     * Items are MatchTeamInfoEntity, the same type teamHistoryMatch and teamFutureMatch return.
     * page and pageSize come after the player id and type.
     */
    Observable<ListEntity<MatchTeamInfoEntity>> playerBattleRecordNew(String playerId,String type, int page, int pageSize);

    /**
     * Argument order is leagueId, playerId, type, matching playerHeader and teamDetailData. All
     * three are Strings, so a call with the ids swapped still compiles.
     */
    Observable<DataHistoryMatchHeaderEntity> playerDetailData(String leagueId,String playerId, String type);

    /**
     * leagueId comes before type, the reverse of the leaderboard methods.
     */
    Observable<DataLeagueDetailEntity> leagueDetail(String leagueId,String type);

    /**
     * 战队综合数据头部
     */
    Observable<DataTeamHeaderEntity> playerHeader(String leagueId, String playerId, String type);
    
    //获取数据采集列表
    Observable<ListEntity<EventListEntity>> getEventList(String gameTypeId,String event_attr,
                                                         String leagueId,String teamId,String playerId,
                                                         String fromId,int pageNum,int pageSize);
    //获取球队列表
    Observable<ListEntity<TypeNameEntity>> getAllTeamListByHot(String gameTypeId);
    //获取选手列表
    Observable<ListEntity<TypeNameEntity>> getAllPlayerList(String gameTypeId,String leagueId,String team_id);

    /**
     * Returns the same TypeNameEntity items as getAllTeamListByHot, but also takes a league_id
     * alongside gameTypeId.
     */
    Observable<ListEntity<TypeNameEntity>> mapTeamList(String gameTypeId,String league_id);

    /**
     * The only method in this interface that takes no arguments. Its items share the
     * TypeNameEntity type with the team and player list methods above.
     */
    Observable<ListEntity<TypeNameEntity>> getEventAttrList();

    /**
     * leagueId comes before type, as in leagueDetail and unlike the leaderboard methods. The
     * result is one LeagueBoardEntity, not a ListEntity.
     */
    Observable<LeagueBoardEntity> getIndexBoard(String leagueId, String type);

    /**************************新增************************/
    //新增数据采集
    Observable<ResultEntity> addEvent(String gameTypeId,String content,String event_attr,
                                       String event_mood, String event_time,
                                       String leagueIds, String teamIds, String playerIds);
    //获取新增数据采集参数
    Observable<ListEntity<DataTypeNameEntity>> getOrderOptions(String listType,String type); //1事件类型 2排序

    /***************************点赞*******************/
    //数据采集事件点赞
    Observable<StateEntity> goodEvent(String eventId);

    /*************************新接口*******************/
    //新 数据查询-赛事列表
    Observable<ListEntity<LeaguesEntity>> leagueList(String type, int page, int num);
}
