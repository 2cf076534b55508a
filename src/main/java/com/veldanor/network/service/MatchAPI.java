/*
 * Declares the match, guessing and expert-article HTTP calls as a Retrofit service. Retrofit
 * builds the implementation, and each method becomes one POST to the path in its annotation,
 * relative to the client's base URL. Arguments travel as form fields named by their @Field values,
 * and each reply is parsed into a BaseType wrapper around the entity named in the return type.
 * Because the methods return an RxJava Observable, the client needs an RxJava call adapter, and a
 * request is only made once the Observable is subscribed. The interface keeps no state of its own,
 * so any order between calls is left to the caller.
 */
package com.veldanor.network.service;

import com.veldanor.network.BaseType;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.ResultObjectEntity;
import com.dorberel.base.entity.forecast.ExpertEntity;
import com.dorberel.base.entity.forecast.GameTabEntity;
import com.dorberel.base.entity.index.IndexTitleEntity;
import com.dorberel.base.entity.match.ECOEntity;
import com.dorberel.base.entity.match.GuessEntity;
import com.dorberel.base.entity.match.GuessMoneyEntity;
import com.dorberel.base.entity.match.GuessSuccessEntity;
import com.dorberel.base.entity.match.IntegralRankEntity;
import com.dorberel.base.entity.match.MatchChildEntity;
import com.dorberel.base.entity.match.MatchDataItemEntity;
import com.dorberel.base.entity.match.MatchDetailDataEntity;
import com.dorberel.base.entity.match.MatchDetailDataNewEntity;
import com.dorberel.base.entity.match.MatchDetailLiveEntity;
import com.dorberel.base.entity.match.MatchDetailProspectEntity;
import com.dorberel.base.entity.match.MatchDetailProspectNewEntity;
import com.dorberel.base.entity.match.MatchDetailTopEntity;
import com.dorberel.base.entity.match.MatchEntity;
import com.dorberel.base.entity.match.MatchGuessEntity;
import com.dorberel.base.entity.mine.ResultDataEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MatchAPI {
    /**
     * 比赛右侧列表
     *
     * @param date_key
     * @return
     */
    @FormUrlEncoded
    @POST("game/match-api/get-match-list")
    Observable<BaseType<ListEntity<MatchEntity>>> getMatchList(@Field("team_id") String team_id, @Field("game_type") String game_type,
                                                               @Field("league_id") String league_id, @Field("date_key") String date_key, @Field("match_status") String match_status, @Field("page") int page, @Field("num") int num);

    /**
     * 比赛分类列表
     *
     * @return
     */
    @POST("game/match-api/get-game-type")
    Observable<BaseType<ListEntity<IndexTitleEntity>>> getGameType();

    /**
     * 联赛样式列表
     *
     * @return
     */
    @POST("game/match-api/get-league-group")
    Observable<BaseType<ListEntity<IndexTitleEntity>>> getLeagueGroup();

    /**
     * 比赛样式列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("game/match-api/get-league-list")
    Observable<BaseType<ListEntity<GameTabEntity.LeagueListBean>>> getLeagueList(@Field("league_key") String league_key);


    /**
     * 二级tab切换联赛
     *
     * @return
     */
    @FormUrlEncoded
    @POST("game/match-api/get-game-tab")
    Observable<BaseType<GameTabEntity>> getGameTab(@Field("game_type") String game_type);

    /**
     * 关注比赛
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/user-game/follow-game")
    Observable<BaseType<ResultDataEntity>> followGame(@Field("match_id") String match_id, @Field("match_type") String match_type);

    /**
     * 取关比赛
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/user-game/del-follow-game")
    Observable<BaseType<ResultEntity>> delFollowGame(@Field("id") String id);

    /**
     * 添加支持球队
     *
     * @return
     */
    @FormUrlEncoded
    @POST("guess/support/add-support-team")
    Observable<BaseType<ResultEntity>> addSupportTeam(@Field("match_id") String match_id, @Field("type") String type, @Field("support_team") String support_team);

    /**
     * 赛程竞猜列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("guess/game/get-guess-list")
    Observable<BaseType<ListEntity<MatchGuessEntity>>> getGuessList(@Field("game_type") String game_type, @Field("match_id") String match_id);

    /**
     * 竞猜全部列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("guess/game/get-guess-list-all")
    Observable<BaseType<ListEntity<GuessEntity>>> getGuessListAll(@Field("game_type") String game_type, @Field("page") int page, @Field("size") int size);

    /**
     * 比赛竞猜列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("guess/game/get-guess-info-list")
    Observable<BaseType<ListEntity<GuessEntity>>> getGuessInfoList(@Field("game_type") String game_type);

    /**
     * 竞猜赔率
     *
     * @return
     */
    @FormUrlEncoded
    @POST("guess/game/get-guess-odds")
    Observable<BaseType<ListEntity<GuessEntity.GuessListBean>>> getGuessOdds(@Field("guess_code") String guess_code);

    /**
     * 赛事首页列表
     */
    @FormUrlEncoded
    @POST("data/match-api/get-match-list")
    Observable<BaseType<MatchChildEntity>> getMatchList(@Field("time") String time, @Field("flag") int flag, @Field("league_id") String league_id, @Field("type") String type, @Field("stage") String stage);

    /**
     * 赛事首页头部详情
     */
    @FormUrlEncoded
    @POST("data/match-api/get-match-header")
    Observable<BaseType<MatchDetailTopEntity>> getMatchHeader(@Field("match_id") String match_id, @Field("type") String type);

    /**
     * 赛事首页阵容
     */
    @FormUrlEncoded
    @POST("data/match-api/get-match-prospect")
    Observable<BaseType<MatchDetailProspectNewEntity>> getMatchProspectNew(@Field("match_id") String match_id, @Field("type") String type);

    /**
     * 赛事首页数据
     */
    @FormUrlEncoded
    @POST("data/match-api/get-match-data")
    Observable<BaseType<MatchDetailDataNewEntity>> getMatchData(@Field("match_id") String match_id, @Field("type") String type, @Field("index_num") String index_num);

    /**
     * 击杀经济
     */
    @FormUrlEncoded
    @POST("game/match-api/get-money-diff")
    Observable<BaseType<ECOEntity>> getMoneyDiff(@Field("battle_id") String battleId, @Field("type") String type);

    /**
     * 赛况数据
     */
    @FormUrlEncoded
    @POST("game/match-api/get-match-data")
    Observable<BaseType<ListEntity<MatchDetailDataEntity>>> getMatchData(@Field("match_id") String match_id, @Field("type") String type);

    /**
     * 地址列表
     */
    @FormUrlEncoded
    @POST("game/match-api/get-live-address")
    Observable<BaseType<ListEntity<MatchDetailLiveEntity>>> getLiveAddress(@Field("match_id") String match_id, @Field("type") String type);

    /**
     * 对阵选手
     */
    @FormUrlEncoded
    @POST("game/match-api/get-match-prospect")
    Observable<BaseType<MatchDetailProspectEntity>> getMatchProspect(@Field("match_id") String match_id, @Field("type") String type);

    /**
     * 对局详情
     */
    @FormUrlEncoded
    @POST("game/match-api/get-battle-detail")
    Observable<BaseType<MatchDetailDataEntity>> getBattleDetail(@Field("battle_id") String battleId, @Field("type") String type);

    /**
     * 赔率列表
     */
    @FormUrlEncoded
    @POST("guess/game/get-betmoney-list")
    Observable<BaseType<ListEntity<GuessMoneyEntity>>> getBetmoneyList(@Field("guess_code") String guess_code);

    /**
     * 竞猜(web)
     */
    @FormUrlEncoded
    @POST("guess/game/article-betting")
    Observable<BaseType<ResultObjectEntity<GuessSuccessEntity>>> articleBetting(@Field("article_code") String article_code, @Field("guess_code") String guess_code, @Field("bet_value") String bet_value, @Field("money") String money, @Field("s_money") String s_money);

    /**
     * 竞猜(app)
     */
    @FormUrlEncoded
    @POST("guess/game/betting")
    Observable<BaseType<ResultObjectEntity<GuessSuccessEntity>>> betting(@Field("guess_code") String guess_code, @Field("bet_value") String bet_value, @Field("money") String money, @Field("s_money") String s_money);

    /**
     * 排行榜
     */
    @FormUrlEncoded
    @POST("data/match-api/get-league-board")
    Observable<BaseType<ListEntity<IntegralRankEntity>>> getLeagueBoard(@Field("league_id") String league_id, @Field("type") String type);

    /**
     * 赛事排行表
     *
     * @param league_id
     * @param order
     * @param page
     * @param num
     * @return
     */
    @FormUrlEncoded
    @POST("game/match-api/get-order-list")
    Observable<BaseType<ListEntity<MatchDataItemEntity>>> getOrderList(@Field("league_id") String league_id, @Field("list_type") String list_type, @Field("option_key") String option_key, @Field("order") String order, @Field("position") String position, @Field("page") int page, @Field("num") int num);

    /**
     * 赛程专家列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("expert/article/get-schedule-article")
    Observable<BaseType<ListEntity<ExpertEntity>>> getScheduleArticle(@Field("match_id") String match_id, @Field("type") String type, @Field("page") int page, @Field("page_size") int page_size);

    /**
     * 我的文章
     *
     * @return
     */
    @FormUrlEncoded
    @POST("expert/article/get-my-article")
    Observable<BaseType<ListEntity<ExpertEntity>>> getMyArticle(@Field("article_status") int article_status, @Field("page") int page, @Field("size") int size);

}
