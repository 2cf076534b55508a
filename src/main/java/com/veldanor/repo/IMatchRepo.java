package com.veldanor.repo;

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
 * 类描述： 赛事_接口类
 */
public interface IMatchRepo {

    //赛事_全局
    Observable<ListEntity<IndexTitleEntity>> getGameType();

    //赛事_联赛类型
    Observable<ListEntity<IndexTitleEntity>> getLeagueGroup();

    //赛事_联赛列表
    Observable<ListEntity<GameTabEntity.LeagueListBean>> getLeagueList(String catFlag);

    //赛事_联赛积分榜
    Observable<ListEntity<IntegralRankEntity>> getLeagueBoard(String catFlag, String key);

    //赛事_赛事列表
    Observable<ListEntity<MatchEntity>> getMatchList(String leagueKey, String videoFlag, String catFlag, String timeFlag,String keyword,int page, int pageSize);

    //赛事_赛事分组列表
    Observable<MatchChildEntity> getMatchList(String catFlag, int page, String timeFlag, String leagueKey, String keyword);

    //赛事_添加战队支持
    Observable<ResultEntity> addSupportTeam(String catFlag,String eid, String pid);

    //赛事_对战数据
    Observable<MatchDetailDataEntity> getBattleDetail(String eid, String catFlag);

    //赛事_头部赛事数据
    Observable<MatchDetailTopEntity> getMatchHeader(String eid, String catFlag);

    //赛事_赛事数据
    Observable<ListEntity<MatchDetailDataEntity>> getMatchData(String eid, String catFlag);

    //赛事_赛事预测
    Observable<MatchDetailProspectEntity> getMatchProspect(String eid, String catFlag);

    //赛事_赛事预测
    Observable<MatchDetailProspectNewEntity> getMatchProspectNew(String catFlag, String eid);

    //赛事_直播地址
    Observable<ListEntity<MatchDetailLiveEntity>> getLiveAddress(String catFlag,String eid);

    //赛事_钱差图
    Observable<ECOEntity> getMoneyDiff(String eid, String catFlag);

    //赛事_赛事列表
    Observable<ListEntity<MatchDataItemEntity>> getOrderList(String pid, String catFlag,String type,String type1,String timeFlag,int page,int size);

    //赛事_获取竞猜列表
    Observable<ListEntity<GuessEntity.GuessListBean>> getGuessOdds(String pid);

    //赛事_竞猜
    Observable<ResultObjectEntity<GuessSuccessEntity>> betting(String gameTypeId,String matchId, String guess_opt_id, String amount);

    //赛事_关注赛事
    Observable<ResultDataEntity> followGame(String gameTypeId,String matchId);

    //赛事_取消关注赛事
    Observable<ResultEntity> delFollowGame(String matchId);

    //赛事_获取竞猜明细列表
    Observable<ListEntity<GuessMoneyEntity>> getBetmoneyList(String pid);

    //赛事_发表竞猜——比赛详情
    Observable<ResultObjectEntity<GuessSuccessEntity>> articleBetting(String category_id,String gameTypeId,String matchId,String guess_opt_id,String item_id);

    //赛事_我的文章列表
    Observable<ListEntity<ExpertEntity>> getMyArticle(int catId,int page, int pageSize);

    //赛事_预测列表
    Observable<ListEntity<ExpertEntity>> getScheduleArticle(String catFlag,String timeFlag,int page, int pageSize);

    //赛事_子游戏竞猜列表
    Observable<ListEntity<GuessEntity>> getGuessInfoList(String pid);

    //赛事_赛事竞猜列表
    Observable<ListEntity<MatchGuessEntity>> getGuessList(String timeFlag,String catFlag);

    //赛事_全部竞猜
    Observable<ListEntity<GuessEntity>> getGuessListAll(String timeFlag, int page, int pageSize);






    //赛事_新tab
    Observable<GameTabEntity> getGameTab(String type);

    /**
     * Overloads getMatchData(eid, catFlag). Passing pidFlag as the third argument selects this
     * version, which yields one MatchDetailDataNewEntity instead of a ListEntity of
     * MatchDetailDataEntity. All three parameters are Strings, so a call that drops pidFlag still
     * compiles but resolves to the list overload. A call with eid and catFlag swapped also
     * compiles. Keep eid first here even though getMatchProspectNew and getLiveAddress take
     * catFlag first.
     */
    Observable<MatchDetailDataNewEntity> getMatchData(String eid, String catFlag, String pidFlag);
}
