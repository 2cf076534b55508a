/*
 * Retrofit service declaring the POST endpoints for league, team, player and hero statistics, plus
 * the event map (listing, adding and liking events). Retrofit builds the implementation from the
 * annotations, and the RxJava 2 call adapter turns each method into a cold Observable. With that
 * adapter, the HTTP request is sent only on subscription, and again on each new subscription.
 * Every result arrives inside a BaseType, holding either a single entity or a ListEntity. Paths
 * fall into two families, "data/..." and "game/data-bank-api/...". Their paging field names
 * differ: page with num, page with size, or page with page_size. A caller must match the names the
 * chosen method declares.
 */
package com.veldanor.network.service;

import com.veldanor.network.BaseType;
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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DataAPI {
    /**
     * 数据页头部标签
     */
    @FormUrlEncoded
    @POST("data/data-api/index")
    Observable<BaseType<DataIndexTopEntity>> index(@Field("type") String type);

    /**
     * 数据页-战队-详情
     */
    @FormUrlEncoded
    @POST("data/data-api/team-detail-data")
    Observable<BaseType<DataHistoryMatchHeaderEntity>> teamDetailData(@Field("league_id") String league_id,
                                                                      @Field("team_id") String team_id,
                                                                      @Field("type") String type);

    /**
     * 数据页-主页-战队tab
     */
    @FormUrlEncoded
    @POST("data/data-api/league-team-board")
    Observable<BaseType<ListEntity<DataRankEntity>>> leagueTeamBoard(@Field("type") String type,
                                                                     @Field("league_id") String leagueId);

    /**
     * 数据页-主页-英雄tab
     */
    @FormUrlEncoded
    @POST("data/data-api/league-hero-board")
    Observable<BaseType<ListEntity<DataRankEntity>>> leagueHeroBoard(@Field("type") String type,
                                                                     @Field("league_id") String leagueId);

    /**
     * 数据页-主页-选手tab
     */
    @FormUrlEncoded
    @POST("data/data-api/league-player-board")
    Observable<BaseType<ListEntity<DataRankEntity>>> leaguePlayerBoard(@Field("type") String type,
                                                                       @Field("league_id") String leagueId);

    /**
     * 根据联赛id获取公布的战队
     */
    @FormUrlEncoded
    @POST("data/data-api/publish-team")
    Observable<BaseType<ListEntity<DataFirstEntity>>> publishTeam(@Field("type") String type,
                                                                  @Field("league_id") String leagueId);

    /**
     * 数据页联赛数据
     */
    @FormUrlEncoded
    @POST("data/data-api/league-list")
    Observable<BaseType<ListEntity<LeaguesEntity>>> leagueList(@Field("type") String type,
                                                               @Field("page") int page,
                                                               @Field("num") int num);

    /**
     * 数据银行
     * 联赛数据
     */
    @FormUrlEncoded
    @POST("game/data-bank-api/get-league-list")
    Observable<BaseType<ListEntity<DataLeagueEntity>>> getLeagueList(@Field("type") String type,
                                                                     @Field("page") int page,
                                                                     @Field("num") int num);

    /**
     * 数据银行
     * 选手数据
     */
    @FormUrlEncoded
    @POST("game/data-bank-api/get-player-list")
    Observable<BaseType<ListEntity<DataPlayerEntity>>> getPlayerList(@Field("type") String type,
                                                                     @Field("page") int page,
                                                                     @Field("num") int num);

    /**
     * 数据银行
     * 战队数据
     */
    @FormUrlEncoded
    @POST("game/data-bank-api/get-team-list")
    Observable<BaseType<ListEntity<DataTeamEntity>>> getTeamList(@Field("type") String type,
                                                                 @Field("page") int page,
                                                                 @Field("num") int num);

    /**
     * 热门 -- 地图所有战队选项
     */
    @FormUrlEncoded
    @POST("data/team-api/get-all-team-list-by-hot")
    Observable<BaseType<ListEntity<TypeNameEntity>>> getAllTeamListByHot(@Field("type") String type);


    /**
     * 数据页联赛数据
     * 联赛下拉列表
     */
    @FormUrlEncoded
    @POST("data/data-api/get-order-options")
    Observable<BaseType<ListEntity<DataTypeNameEntity>>> getOrderOptions(@Field("list_type") String listType,
                                                                         @Field("type") String type);

    /**
     * 联赛队伍数据信息
     */
    @FormUrlEncoded
    @POST("data/data-api/team-header")
    Observable<BaseType<DataTeamHeaderEntity>> teamHeader(@Field("league_id") String leagueId,
                                                          @Field("team_id") String teamId,
                                                          @Field("type") String type);

    /**
     * 战队历史比赛结果
     */
    @FormUrlEncoded
    @POST("data/match-api/team-history-match")
    Observable<BaseType<ListEntity<MatchTeamInfoEntity>>> teamHistoryMatch(@Field("team_id") String teamId,
                                                                           @Field("type") String type,
                                                                           @Field("page") int page,
                                                                           @Field("size") int size);

    /**
     * 战队未来比赛
     */
    @FormUrlEncoded
    @POST("data/match-api/team-future-match")
    Observable<BaseType<ListEntity<MatchTeamInfoEntity>>> teamFutureMatch(@Field("team_id") String teamId,
                                                                          @Field("type") String type,
                                                                          @Field("page") int page,
                                                                          @Field("size") int size);

    /**
     * 战队选手数据
     */
    @FormUrlEncoded
    @POST("data/data-api/team-player")
    Observable<BaseType<ListEntity<DataTeamPlayerEntity>>> teamPlayer(@Field("league_id") String leagueId,
                                                                      @Field("team_id") String teamId,
                                                                      @Field("type") String type);

    /**
     * 数据银行 -- 战队详情 -- 主页数据
     */
    @FormUrlEncoded
    @POST("game/data-bank-api/team-detail-head")
    Observable<BaseType<DataTeamDetailHeadEntity>> teamDetailHead(@Field("team_id") String teamId,
                                                                  @Field("type") String type);

    /**
     * 数据银行 -- 战队详情 -- 队内选手
     */
    @FormUrlEncoded
    @POST("game/data-bank-api/get-team-player")
    Observable<BaseType<ListEntity<DataPlayerEntity>>> getTeamPlayer(@Field("team_id") String teamId,
                                                                     @Field("type") String type);

    /**
     * 数据银行 -- 选手详情 -- 英雄数据
     */
    @FormUrlEncoded
    @POST("game/data-bank-api/player-hero")
    Observable<BaseType<ListEntity<DataPlayerDetailHeroEntity>>> playerHero(@Field("player_id") String playerId,
                                                                            @Field("type") String type);

    /**
     * 数据银行 -- 战队详情 -- 联赛数据
     */
    @FormUrlEncoded
    @POST("game/data-bank-api/team-league-stats")
    Observable<BaseType<ListEntity<DataTeamItemDetailEntity>>> teamLeagueStats(@Field("team_id") String teamId,
                                                                               @Field("type") String type);

    /**
     * 数据银行 -- 联赛详情
     */
    @FormUrlEncoded
    @POST("game/data-bank-api/league-detail")
    Observable<BaseType<DataLeagueDetailEntity>> leagueDetail(@Field("league_id") String leagueId,
                                                              @Field("type") String type);

    /**
     * 获取选手详情头部
     */
    @FormUrlEncoded
    @POST("data/data-api/player-header")
    Observable<BaseType<DataTeamHeaderEntity>> playerHeader(@Field("league_id") String leagueId,
                                                            @Field("player_id") String playerId,
                                                            @Field("type") String type);

    /**
     * 根据联赛id，获取比赛头部信息
     */
    @FormUrlEncoded
    @POST("data/data-api/player-detail-data")
    Observable<BaseType<DataHistoryMatchHeaderEntity>> playerDetailData(@Field("league_id") String leagueId,
                                                                        @Field("player_id") String playerId,
                                                                        @Field("type") String type);

    /**
     * 通过联赛id获取所有的战队
     */
    @FormUrlEncoded
    @POST("data/team-api/get-all-team-list")
    Observable<BaseType<ListEntity<TypeNameEntity>>> mapTeamList(@Field("type") String type,
                                                                 @Field("league_id") String league_id);

    /**
     * 获取所有的联赛
     */
    @FormUrlEncoded
    @POST("data/league-api/get-all-league-list")
    Observable<BaseType<ListEntity<LeaguesFilterEntity>>> mapLeagueList(@Field("type") String type);

    /**
     * 获取所有的选手
     */
    @FormUrlEncoded
    @POST("data/player-api/get-all-player-list")
    Observable<BaseType<ListEntity<TypeNameEntity>>> getAllPlayerList(@Field("type") String type,
                                                                      @Field("league_id") String league_id,
                                                                      @Field("team_id") String team_id);

    /**
     * 地图 -- 添加地图事件
     */
    @FormUrlEncoded
    @POST("user/user-major-event/add-event")
    Observable<BaseType<ResultEntity>> addEvent(@Field("type") String type,
                                                @Field("content") String content,
                                                @Field("event_attr") String event_attr,
                                                @Field("event_mood") String event_mood,
                                                @Field("event_time") String event_time,
                                                @Field("league_ids") String league_ids,
                                                @Field("team_ids") String team_ids,
                                                @Field("player_ids") String player_ids);

    /**
     * 地图 --
     * 点赞事件
     */
    @FormUrlEncoded
    @POST("user/user-major-event/good-event")
    Observable<BaseType<StateEntity>> goodEvent(@Field("event_id") String event_id);

    /**
     * 地图
     * 大事件分类
     */
    @POST("major-event/major-event/get-event-attr-list")
    Observable<BaseType<ListEntity<TypeNameEntity>>> getEventAttrList();

    /**
     * 地图-分页获取事件
     */
    @FormUrlEncoded
    @POST("major-event/major-event/get-event-list")
    Observable<BaseType<ListEntity<EventListEntity>>> getEventList(@Field("type") String type,
                                                                   @Field("event_attr") String event_attr,
                                                                   @Field("league_id") String league_id,
                                                                   @Field("team_id") String team_id,
                                                                   @Field("player_id") String player_id,
                                                                   @Field("from_id") String from_id,
                                                                   @Field("page") int page,
                                                                   @Field("page_size") int pageSize);

    /**
     * 数据银行 --
     * 选手详情头部数据
     */
    @FormUrlEncoded
    @POST("game/data-bank-api/player-head")
    Observable<BaseType<DataPlayerDetailHeadEntity>> playerHead(@Field("player_id") String playerId,
                                                                @Field("type") String type);

    /**
     * 数据银行 --
     * 选手联赛数据
     */
    @FormUrlEncoded
    @POST("game/data-bank-api/player-league-stats")
    Observable<BaseType<ListEntity<DataTeamItemDetailEntity>>> playerLeagueStats(@Field("player_id") String playerId,
                                                                                 @Field("type") String type);

    /**
     * 数据银行 --
     * 选手对决记录
     */
    @FormUrlEncoded
    @POST("game/data-bank-api/player-battle-record")
    Observable<BaseType<ListEntity<DataPlayerMatchEntity>>> playerBattleRecord(@Field("player_id") String playerId,
                                                                               @Field("type") String type,
                                                                               @Field("page") int page,
                                                                               @Field("num") int num);


    /**
     * Sits beside playerBattleRecord but uses a different path family, "data/data-api" rather than
     * "game/data-bank-api". It also sends its page length as "size" instead of "num" and yields
     * MatchTeamInfoEntity items, the same item type as teamHistoryMatch and teamFutureMatch. For
     * example, requesting page 1 with size 20 posts player_id, type, page=1 and size=20. Callers
     * that switch between the two methods must also switch the list item type they handle.
     */
    @FormUrlEncoded
    @POST("data/data-api/player-battle-record")
    Observable<BaseType<ListEntity<MatchTeamInfoEntity>>> playerBattleRecordNew(@Field("player_id") String playerId,
                                                                                @Field("type") String type,
                                                                                @Field("page") int page,
                                                                                @Field("size") int size);

    /**
     * 数据银行
     * 联赛子页面 --
     * 关联列表
     */
    @FormUrlEncoded
    @POST("data/data-api/get-index-board")
    Observable<BaseType<LeagueBoardEntity>> getIndexBoard(@Field("league_id") String leagueId,
                                                          @Field("type") String type);

}
