/*
 * Implements the data repository by forwarding each call to the data API client obtained from
 * ApiService and passing the resulting Observable through the transformer from
 * RxHelper.handleResult(). The client is fetched once in the constructor and held in a final
 * field, so every method shares it. No method here filters, caches or validates arguments:
 * strings, page numbers and sizes go to the API exactly as received and in the order written.
 * Callers get back the composed Observable and decide when and where to subscribe.
 */
package com.veldanor.repo.impl;

import com.veldanor.network.ApiService;
import com.veldanor.network.RxHelper;
import com.veldanor.network.service.DataAPI;
import com.veldanor.repo.IDataRepo;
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

public class DataRepoImpl implements IDataRepo {

    /**
     * Set once in the constructor and never reassigned, so all requests from one repository go
     * through the same client instance.
     */
    private final DataAPI dataAPI;

    public DataRepoImpl() {
        // Reads the client from ApiService when the repository is created, so ApiService must be
        // able to supply it at that point; a repository built earlier keeps the client it got
        // then.
        dataAPI = ApiService.getInstance().getDataAPI();
    }

    /**
     * Paging arguments pass through untouched: page 0, a negative page or num 0 reach the API as
     * is, so any range rules belong to the server or the caller.
     */
    @Override
    public Observable<ListEntity<DataLeagueEntity>> getLeagueList(String type, int page, int num) {
        // compose applies the transformer returned by RxHelper.handleResult() to this Observable
        // right away; the same pattern ends every method here, so a change to that helper changes
        // the result handling of the whole repository.
        return dataAPI.getLeagueList(type, page, num)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<DataTeamEntity>> getTeamList(String type, int page, int num) {
        return dataAPI.getTeamList(type, page, num)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<DataPlayerEntity>> getPlayerList(String type, int page, int num) {
        return dataAPI.getPlayerList(type, page, num)
                .compose(RxHelper.handleResult());
    }

    /**
     * leagueId comes before type here, the reverse of leagueTeamBoard and its siblings; both are
     * Strings, so swapping them at a call site still compiles but sends the wrong values.
     */
    @Override
    public Observable<DataLeagueDetailEntity> leagueDetail(String leagueId, String type) {
        return dataAPI.leagueDetail(leagueId, type)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<DataPlayerDetailHeadEntity> playerHead(String playerId, String type) {
        return dataAPI.playerHead(playerId, type)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<DataTeamDetailHeadEntity> teamDetailHead(String teamId, String type) {
        return dataAPI.teamDetailHead(teamId, type)
                .compose(RxHelper.handleResult());
    }

    /**
     * teamLeagueStats and playerLeagueStats both produce lists of DataTeamItemDetailEntity; they
     * differ only in the id they send and the API method they call.
     */
    @Override
    public Observable<ListEntity<DataTeamItemDetailEntity>> teamLeagueStats(String teamId, String type) {
        return dataAPI.teamLeagueStats(teamId, type)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<DataPlayerEntity>> getTeamPlayer(String teamId, String type) {
        return dataAPI.getTeamPlayer(teamId, type)
                .compose(RxHelper.handleResult());
    }

    /**
     * playerBattleRecord and playerBattleRecordNew take the same four arguments but return
     * different element types, DataPlayerMatchEntity and MatchTeamInfoEntity, so callers must pick
     * the one whose rows they render.
     */
    @Override
    public Observable<ListEntity<DataPlayerMatchEntity>> playerBattleRecord(String playerId, String type, int page, int num) {
        return dataAPI.playerBattleRecord(playerId, type, page, num)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<DataTeamItemDetailEntity>> playerLeagueStats(String playerId, String type) {
        return dataAPI.playerLeagueStats(playerId, type)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<DataPlayerDetailHeroEntity>> playerHero(String playerId, String type) {
        return dataAPI.playerHero(playerId, type)
                .compose(RxHelper.handleResult());
    }

    /**
     * Six String arguments are forwarded by position, so their order must match
     * DataAPI.getEventList exactly; for example, passing teamId where leagueId is expected
     * compiles and silently queries by the wrong id. page and page_size follow the same unchecked
     * rule as the other paged calls.
     */
    @Override
    public Observable<ListEntity<EventListEntity>> getEventList(String type, String event_attr, String leagueId, String teamId, String playerId, String fromId, int page, int page_size) {
        return dataAPI.getEventList(type, event_attr, leagueId, teamId, playerId, fromId, page, page_size)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<DataIndexTopEntity> index(String type) {
        return dataAPI.index(type)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<LeaguesEntity>> leagueList(String type, int page, int num) {
        return dataAPI.leagueList(type, page, num)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<LeaguesFilterEntity>> mapLeagueList(String type) {
        return dataAPI.mapLeagueList(type)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<LeagueBoardEntity> getIndexBoard(String leagueId, String type) {
        return dataAPI.getIndexBoard(leagueId, type)
                .compose(RxHelper.handleResult());
    }

    /**
     * The only call in this repository that takes no arguments; it returns a list of
     * TypeNameEntity, like mapTeamList and the other list calls below.
     */
    @Override
    public Observable<ListEntity<TypeNameEntity>> getEventAttrList() {
        return dataAPI.getEventAttrList()
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<TypeNameEntity>> mapTeamList(String type, String leagueId) {
        return dataAPI.mapTeamList(type, leagueId)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<TypeNameEntity>> getAllTeamListByHot(String type) {
        return dataAPI.getAllTeamListByHot(type)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<TypeNameEntity>> getAllPlayerList(String type, String leagueId, String teamId) {
        return dataAPI.getAllPlayerList(type, leagueId, teamId)
                .compose(RxHelper.handleResult());
    }

    /**
     * leagueIds, teamIds and playerIds are each a single String; this method does no joining or
     * splitting, so the caller must build whatever combined form the API expects before calling.
     */
    @Override
    public Observable<ResultEntity> addEvent(String type, String content, String event_attr, String event_mood, String event_time, String leagueIds, String teamIds, String playerIds) {
        return dataAPI.addEvent(type, content, event_attr, event_mood, event_time, leagueIds, teamIds, playerIds)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<DataTypeNameEntity>> getOrderOptions(String listType, String type) {
        return dataAPI.getOrderOptions(listType, type)
                .compose(RxHelper.handleResult());
    }

    /**
     * leagueTeamBoard, leaguePlayerBoard and leagueHeroBoard share one signature and the element
     * type DataRankEntity, and differ only in the API method they call, so calling the wrong one
     * still type-checks.
     */
    @Override
    public Observable<ListEntity<DataRankEntity>> leagueTeamBoard(String type, String leagueId) {
        return dataAPI.leagueTeamBoard(type, leagueId)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<DataRankEntity>> leaguePlayerBoard(String type, String leagueId) {
        return dataAPI.leaguePlayerBoard(type, leagueId)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<DataRankEntity>> leagueHeroBoard(String type, String leagueId) {
        return dataAPI.leagueHeroBoard(type, leagueId)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<DataFirstEntity>> publishTeam(String type, String leagueId) {
        return dataAPI.publishTeam(type, leagueId)
                .compose(RxHelper.handleResult());
    }

    /**
     * Takes leagueId, then teamId, then type; playerHeader below has the same shape and the same
     * DataTeamHeaderEntity result, with playerId in the middle.
     */
    @Override
    public Observable<DataTeamHeaderEntity> teamHeader(String leagueId, String teamId, String type) {
        return dataAPI.teamHeader(leagueId, teamId, type)
                .compose(RxHelper.handleResult());
    }

    /**
     * teamHistoryMatch and teamFutureMatch differ only in the API method called; both page with
     * page and size and yield MatchTeamInfoEntity rows.
     */
    @Override
    public Observable<ListEntity<MatchTeamInfoEntity>> teamHistoryMatch(String teamId, String type, int page, int size) {
        return dataAPI.teamHistoryMatch(teamId, type, page, size)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<DataHistoryMatchHeaderEntity> teamDetailData(String leagueId, String teamId, String type) {
        return dataAPI.teamDetailData(leagueId, teamId, type)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<MatchTeamInfoEntity>> teamFutureMatch(String teamId, String type, int page, int size) {
        return dataAPI.teamFutureMatch(teamId, type, page, size)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<DataTeamPlayerEntity>> teamPlayer(String leagueId, String teamId, String type) {
        return dataAPI.teamPlayer(leagueId, teamId, type)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<DataTeamHeaderEntity> playerHeader(String leagueId, String playerId, String type) {
        return dataAPI.playerHeader(leagueId, playerId, type)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<DataHistoryMatchHeaderEntity> playerDetailData(String leagueId, String playerId, String type) {
        return dataAPI.playerDetailData(leagueId, playerId, type)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ListEntity<MatchTeamInfoEntity>> playerBattleRecordNew(String playerId, String type, int page, int size) {
        return dataAPI.playerBattleRecordNew(playerId, type, page, size)
                .compose(RxHelper.handleResult());
    }

    /**
     * Sends only eventId and yields a StateEntity, unlike the ResultEntity returned by addEvent.
     */
    @Override
    public Observable<StateEntity> goodEvent(String eventId) {
        return dataAPI.goodEvent(eventId)
                .compose(RxHelper.handleResult());
    }

}
