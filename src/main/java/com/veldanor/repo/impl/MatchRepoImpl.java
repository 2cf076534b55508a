/*
 * Exposes the match screens' server requests as RxJava Observables behind IMatchRepo. Every method
 * passes its arguments, unchanged and in the same order, to the MatchAPI taken from the ApiService
 * singleton when the repository is built. It then wraps the returned stream with
 * compose(RxHelper.handleResult()). The only state is that final API reference, which all methods
 * share, so nothing is kept per request and calls may come in any order. Nothing here subscribes,
 * so what happens to each returned stream is up to the caller.
 */
package com.veldanor.repo.impl;

import com.veldanor.network.ApiService;
import com.veldanor.network.RxHelper;
import com.veldanor.network.service.MatchAPI;
import com.veldanor.repo.IMatchRepo;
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

/**
 * Description : 赛事
 */
public class MatchRepoImpl implements IMatchRepo {

    /**
     * Captured once in the constructor and never reassigned, so later changes to what ApiService
     * returns do not reach a repository that already exists.
     */
    private final MatchAPI matchAPI;

    /**
     * Looks up the API interface eagerly, so ApiService.getInstance() has to be usable at the
     * moment a repository is constructed.
     */
    public MatchRepoImpl() {
        matchAPI = ApiService.getInstance().getMatchAPI();
    }

    /**
     * Sets the pattern every method below repeats: compose applies whatever handleResult does to
     * results and errors, uniformly to every request in this class.
     */
    @Override
    public Observable<ListEntity<IndexTitleEntity>> getGameType() {
        return matchAPI.getGameType().compose(RxHelper.handleResult());
    }

    /**
     * Seven-argument overload whose filter values are plain Strings passed through without checks,
     * so null or empty values reach MatchAPI as given; page and num are forwarded for the API to
     * interpret.
     */
    @Override
    public Observable<ListEntity<MatchEntity>> getMatchList(String team_id, String game_type, String league_id,
                                                            String date_key, String match_status, int page, int num) {
        return matchAPI.getMatchList(team_id, game_type, league_id, date_key,
                match_status, page, num).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<GameTabEntity> getGameTab(String game_type) {
        return matchAPI.getGameTab(game_type).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<IndexTitleEntity>> getLeagueGroup() {
        return matchAPI.getLeagueGroup().compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<GameTabEntity.LeagueListBean>> getLeagueList(String league_key) {
        return matchAPI.getLeagueList(league_key).compose(RxHelper.handleResult());
    }

    /**
     * Argument order must match MatchAPI.getOrderList exactly: all five filters are Strings, so
     * swapping two of them, such as order and position, would still compile but send the wrong
     * values.
     */
    @Override
    public Observable<ListEntity<MatchDataItemEntity>> getOrderList(String league_id, String list_type,
                                                                    String option_key, String order,
                                                                    String position, int page, int num) {
        return matchAPI.getOrderList(league_id, list_type, option_key, order, position,
                page, num).compose(RxHelper.handleResult());
    }

    /**
     * The match_id and type pair recurs in the detail methods that follow; each forwards both
     * untouched, and this class never checks that they belong together.
     */
    @Override
    public Observable<MatchDetailTopEntity> getMatchHeader(String match_id, String type) {
        return matchAPI.getMatchHeader(match_id, type).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<MatchDetailProspectEntity> getMatchProspect(String match_id, String type) {
        return matchAPI.getMatchProspect(match_id, type).compose(RxHelper.handleResult());
    }

    /**
     * page and page_size are forwarded as-is, for example page 2 with page_size 10 is sent as 2
     * and 10, with no offset arithmetic done here.
     */
    @Override
    public Observable<ListEntity<ExpertEntity>> getScheduleArticle(String match_id, String type, int page, int page_size) {
        return matchAPI.getScheduleArticle(match_id, type, page, page_size).compose(RxHelper.handleResult());
    }

    /**
     * Unlike getScheduleArticle, this call takes no match id; article_status, page and size go
     * straight to MatchAPI.
     */
    @Override
    public Observable<ListEntity<ExpertEntity>> getMyArticle(int article_status, int page, int size) {
        return matchAPI.getMyArticle(article_status, page, size).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<MatchDetailLiveEntity>> getLiveAddress(String match_id, String type) {
        return matchAPI.getLiveAddress(match_id, type).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<MatchDetailDataEntity>> getMatchData(String match_id, String type) {
        return matchAPI.getMatchData(match_id, type).compose(RxHelper.handleResult());
    }

    /**
     * Keyed by battle_id rather than match_id; getMoneyDiff below takes the same pair of
     * arguments.
     */
    @Override
    public Observable<MatchDetailDataEntity> getBattleDetail(String battle_id, String type) {
        return matchAPI.getBattleDetail(battle_id, type).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ECOEntity> getMoneyDiff(String battle_id, String type) {
        return matchAPI.getMoneyDiff(battle_id, type).compose(RxHelper.handleResult());
    }

    /**
     * Overload of getMatchList told apart by its (String, int, String, String, String) signature,
     * so an int in second position selects it; it returns one MatchChildEntity rather than a list.
     */
    @Override
    public Observable<MatchChildEntity> getMatchList(String time, int flag, String league_id, String type, String stage) {
        return matchAPI.getMatchList(time, flag, league_id,type,stage).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<GuessEntity>> getGuessListAll(String game_type, int page, int size) {
        return matchAPI.getGuessListAll(game_type, page, size).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<GuessEntity.GuessListBean>> getGuessOdds(String guess_code) {
        return matchAPI.getGuessOdds(guess_code).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<GuessEntity>> getGuessInfoList(String game_type) {
        return matchAPI.getGuessInfoList(game_type).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<GuessMoneyEntity>> getBetmoneyList(String guess_code) {
        return matchAPI.getBetmoneyList(guess_code).compose(RxHelper.handleResult());
    }

    /**
     * money and s_money stay Strings end to end here; no parsing, rounding or range check happens
     * before MatchAPI receives them, so any formatting is the caller's.
     */
    @Override
    public Observable<ResultObjectEntity<GuessSuccessEntity>> betting(String guess_code, String bet_value, String money,
                                                                      String s_money) {
        return matchAPI.betting(guess_code, bet_value, money, s_money).compose(RxHelper.handleResult());
    }

    /**
     * Same as betting with an extra leading article_code; the four remaining arguments keep
     * betting's order.
     */
    @Override
    public Observable<ResultObjectEntity<GuessSuccessEntity>> articleBetting(String article_code, String guess_code, String bet_value,
                                                                             String money, String s_money) {
        return matchAPI.articleBetting(article_code, guess_code, bet_value, money, s_money).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<MatchGuessEntity>> getGuessList(String game_type, String match_id) {
        return matchAPI.getGuessList(game_type, match_id).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<MatchDetailProspectNewEntity> getMatchProspectNew(String match_id, String type) {
        return matchAPI.getMatchProspectNew(match_id, type).compose(RxHelper.handleResult());
    }

    /**
     * Three-argument overload of getMatchData: adding index_num changes the result from a list of
     * MatchDetailDataEntity to a single MatchDetailDataNewEntity, so picking the overload also
     * picks the response shape.
     */
    @Override
    public Observable<MatchDetailDataNewEntity> getMatchData(String match_id, String type, String index_num) {
        return matchAPI.getMatchData(match_id, type, index_num).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ResultDataEntity> followGame(String match_id, String match_type) {
        return matchAPI.followGame(match_id, match_type).compose(RxHelper.handleResult());
    }

    /**
     * Takes one id instead of the match_id and match_type pair that followGame sends.
     */
    @Override
    public Observable<ResultEntity> delFollowGame(String id) {
        return matchAPI.delFollowGame(id).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ResultEntity> addSupportTeam(String match_id, String type, String support_team) {
        return matchAPI.addSupportTeam(match_id, type, support_team).compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<IntegralRankEntity>> getLeagueBoard(String league_id, String type) {
        return matchAPI.getLeagueBoard(league_id, type).compose(RxHelper.handleResult());
    }

}
