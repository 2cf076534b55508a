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
    Observable<ListEntity<GameTabEntity.LeagueListBean>> getLeagueList(String league_key);

    //赛事_联赛积分榜
    Observable<ListEntity<IntegralRankEntity>> getLeagueBoard(String league_id, String type);

    //赛事_赛事列表
    Observable<ListEntity<MatchEntity>> getMatchList(String team_id, String game_type, String league_id, String date_key,String match_status,int page, int pageSize);

    //赛事_赛事分组列表
    Observable<MatchChildEntity> getMatchList(String time, int flag, String league_id, String type, String stage);

    //赛事_添加战队支持
    Observable<ResultEntity> addSupportTeam(String match_id,String type, String support_team);

    //赛事_对战数据
    Observable<MatchDetailDataEntity> getBattleDetail(String battle_id, String type);

    //赛事_头部赛事数据
    Observable<MatchDetailTopEntity> getMatchHeader(String match_id, String type);

    //赛事_赛事数据
    Observable<ListEntity<MatchDetailDataEntity>> getMatchData(String match_id, String type);

    //赛事_赛事预测
    Observable<MatchDetailProspectEntity> getMatchProspect(String match_id, String type);

    //赛事_赛事预测
    Observable<MatchDetailProspectNewEntity> getMatchProspectNew(String match_id, String type);

    //赛事_直播地址
    Observable<ListEntity<MatchDetailLiveEntity>> getLiveAddress(String match_id,String type);

    //赛事_钱差图
    Observable<ECOEntity> getMoneyDiff(String battle_id, String type);

    //赛事_赛事列表
    Observable<ListEntity<MatchDataItemEntity>> getOrderList(String league_id, String list_type,String option_key,String order,String position,int page,int size);

    //赛事_获取竞猜列表
    Observable<ListEntity<GuessEntity.GuessListBean>> getGuessOdds(String guess_code);

    //赛事_竞猜
    Observable<ResultObjectEntity<GuessSuccessEntity>> betting(String guess_code,String bet_value, String money, String s_money);

    //赛事_关注赛事
    Observable<ResultDataEntity> followGame(String match_id,String match_type);

    //赛事_取消关注赛事
    Observable<ResultEntity> delFollowGame(String id);

    //赛事_获取竞猜明细列表
    Observable<ListEntity<GuessMoneyEntity>> getBetmoneyList(String guess_code);

    //赛事_发表竞猜——比赛详情
    Observable<ResultObjectEntity<GuessSuccessEntity>> articleBetting(String article_code,String guess_code,String bet_value,String money,String s_money);

    //赛事_我的文章列表
    Observable<ListEntity<ExpertEntity>> getMyArticle(int article_status,int page, int pageSize);

    //赛事_预测列表
    Observable<ListEntity<ExpertEntity>> getScheduleArticle(String match_id,String type,int page, int pageSize);

    //赛事_子游戏竞猜列表
    Observable<ListEntity<GuessEntity>> getGuessInfoList(String game_type);

    //赛事_赛事竞猜列表
    Observable<ListEntity<MatchGuessEntity>> getGuessList(String game_type,String match_id);

    //赛事_全部竞猜
    Observable<ListEntity<GuessEntity>> getGuessListAll(String game_type, int page, int pageSize);






    //赛事_新tab
    Observable<GameTabEntity> getGameTab(String type);

    /**
     * Overloads getMatchData(match_id, type). Passing index_num as the third argument selects this
     * version, which yields one MatchDetailDataNewEntity instead of a ListEntity of
     * MatchDetailDataEntity. All three parameters are Strings, so a call that drops index_num still
     * compiles but resolves to the list overload. A call with match_id and type swapped also
     * compiles. Keep match_id first here, as getMatchProspectNew and getLiveAddress also do.
     */
    Observable<MatchDetailDataNewEntity> getMatchData(String match_id, String type, String index_num);
}
