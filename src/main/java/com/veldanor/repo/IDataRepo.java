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
    Observable<DataIndexTopEntity> index(String catFlag);

    // 数据查询_排行榜
    Observable<ListEntity<DataRankEntity>> leagueTeamBoard(String type, String leagueId);

    /**
     * Takes the same type and leagueId arguments, in the same order, as leagueTeamBoard, and
     * yields the same DataRankEntity element type.
     */
    Observable<ListEntity<DataRankEntity>> leaguePlayerBoard(String type, String leagueId);

    Observable<ListEntity<DataRankEntity>> leagueHeroBoard(String type, String leagueId);

    // 数据查询_分组
    Observable<ListEntity<LeaguesFilterEntity>> mapLeagueList(String categoryId);

    // 数据查询_战队
    Observable<ListEntity<DataTeamEntity>> getTeamList(String categoryId, int type, int sort);

    /**
     * Unlike getTeamList and getPlayerList, the two int arguments here are catFlag and pidFlag,
     * not type and sort. leagueList below takes the same flags after a String first argument.
     */
    Observable<ListEntity<DataLeagueEntity>> getLeagueList(String categoryId, int catFlag, int pidFlag);

    Observable<ListEntity<DataPlayerEntity>> getPlayerList(String categoryId, int type, int sort);


    //数据查询_战队详情_头部
    Observable<DataTeamDetailHeadEntity> teamDetailHead(String categoryId,String teamId);

    //数据查询_战队详情_英雄统计
    Observable<ListEntity<DataTeamItemDetailEntity>> teamLeagueStats(String categoryId,String teamId);

    //数据查询_战队详情_阵容
    Observable<ListEntity<DataTeamPlayerEntity>> teamPlayer(String categoryId,String teamId, String dataFlag);

    //数据查询_战队详情_综合数据
    Observable<DataTeamHeaderEntity> teamHeader(String categoryId,String teamId, String timeFlag);

    /**
     * Returns the same DataHistoryMatchHeaderEntity as playerDetailData. The third String is a
     * flag here and a datatime there.
     */
    Observable<DataHistoryMatchHeaderEntity> teamDetailData(String categoryId,String teamId, String flag);

    //数据查询_战队详情_对战记录
    Observable<ListEntity<MatchTeamInfoEntity>> teamHistoryMatch(String categoryId,String teamId, int page, int pageSize);

    //数据查询_战队详情_未来赛程
    Observable<ListEntity<MatchTeamInfoEntity>> teamFutureMatch(String categoryId,String teamId, int page, int pageSize);

    //数据查询_选手列表
    Observable<ListEntity<DataPlayerEntity>> getTeamPlayer(String teamId,String position);

    //数据查询_战队详情_队员
    Observable<ListEntity<DataFirstEntity>> publishTeam(String teamId, String position);

    //数据查询_选手详情_头部
    Observable<DataPlayerDetailHeadEntity> playerHead(String categoryId,String playerId);


    //数据查询_选手详情_英雄
    Observable<ListEntity<DataPlayerDetailHeroEntity>> playerHero(String categoryId,String flag);

    //数据查询_选手详情_赛事统计
    Observable<ListEntity<DataTeamItemDetailEntity>> playerLeagueStats(String categoryId,String pid);

    /**
     * Takes the same arguments as playerBattleRecordNew, but each item is a DataPlayerMatchEntity
     * rather than a MatchTeamInfoEntity.
     */
    Observable<ListEntity<DataPlayerMatchEntity>> playerBattleRecord(String categoryId,String playerId, int page, int pageSize);

    /**
     * Items are MatchTeamInfoEntity, the same type teamHistoryMatch and teamFutureMatch return.
     * page and pageSize come after the ids.
     */
    Observable<ListEntity<MatchTeamInfoEntity>> playerBattleRecordNew(String categoryId,String playerId, int page, int pageSize);

    Observable<DataHistoryMatchHeaderEntity> playerDetailData(String categoryId,String playerId, String datatime);

    /**
     * type comes before leagueId, as in the leaderboard methods.
     */
    Observable<DataLeagueDetailEntity> leagueDetail(String type,String leagueId);

    /**
     * 战队综合数据头部
     */
    Observable<DataTeamHeaderEntity> playerHeader(String eid, String venstId, String type);
    
    //获取数据采集列表
    Observable<ListEntity<EventListEntity>> getEventList(String gameTypeId,String league_id,
                                                         String team_id,String state,String event_type_id,
                                                         String condition,int pageNum,int pageSize);
    //获取球队列表
    Observable<ListEntity<TypeNameEntity>> getAllTeamListByHot(String gameTypeId);
    //获取选手列表
    Observable<ListEntity<TypeNameEntity>> getAllPlayerList(String gameTypeId,String state,String team_id);

    /**
     * Both arguments are Strings, so a call with league_id and gameTypeId swapped still compiles.
     * Keep gameTypeId first.
     */
    Observable<ListEntity<TypeNameEntity>> mapTeamList(String gameTypeId,String league_id);

    /**
     * Takes no arguments, unlike the other event lookups, which are scoped by gameTypeId.
     */
    Observable<ListEntity<TypeNameEntity>> getEventAttrList();

    /**
     * Returns one LeagueBoardEntity rather than a ListEntity.
     */
    Observable<LeagueBoardEntity> getIndexBoard(String gameTypeId, String league_id);

    /**************************新增************************/
    //新增数据采集
    Observable<ResultEntity> addEvent(String gameTypeId,String league_id,String event_type_id,
                                       String team1_id, String team2_id,
                                       String start_time, String attrs, String ranks);
    //获取新增数据采集参数
    Observable<ListEntity<DataTypeNameEntity>> getOrderOptions(String gameTypeId,String type); //1事件类型 2排序

    /***************************点赞*******************/
    //数据采集事件点赞
    Observable<StateEntity> goodEvent(String eventId);

    /*************************新接口*******************/
    //新 数据查询-赛事列表
    Observable<ListEntity<LeaguesEntity>> leagueList(String type, int catFlag, int pidFlag);
}
