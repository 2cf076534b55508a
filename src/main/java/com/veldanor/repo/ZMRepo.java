/*
 * Gives one shared access point to the six repository interfaces. A single ZMRepo instance is
 * created on the first getInstance call, and each getter builds its implementation on first
 * request, then returns that same object on every later call. All creation uses plain null checks.
 */
package com.veldanor.repo;

import com.veldanor.repo.impl.DataRepoImpl;
import com.veldanor.repo.impl.ForecastRepoImpl;
import com.veldanor.repo.impl.IndexRepoImpl;
import com.veldanor.repo.impl.InformationRepoImpl;
import com.veldanor.repo.impl.MatchRepoImpl;
import com.veldanor.repo.impl.MineRepoImpl;

public class ZMRepo {

    /**
     * Stays null until the first getInstance call and is never replaced after that.
     */
    private static ZMRepo instance;

    /**
     * Each field is declared by its interface type and starts null. Only its matching getter
     * assigns it.
     */
    private IMineRepo mineRepo;
    private IIndexRepo indexRepo;
    private IForecastRepo forecastRepo;
    private IMatchRepo matchRepo;
    private IDataRepo dataRepo;
    private IInformationRepo informationRepo;

    /**
     * Private, so getInstance is the only way to obtain a ZMRepo.
     */
    private ZMRepo() {
    }

    public static ZMRepo getInstance() {
        if (instance == null) {
            instance = new ZMRepo();
        }

        return instance;
    }

    /**
     * 获取我的相关接口
     * */
    public IMineRepo getMineRepo() {
        if (mineRepo == null) {
            mineRepo = new MineRepoImpl();
        }

        return mineRepo;
    }

    /**
     * 获取首页相关接口
     * */
    public IIndexRepo getIndexRepo() {
        if (indexRepo == null) {
            indexRepo = new IndexRepoImpl();
        }

        return indexRepo;
    }

    /**
     * 获取预测相关接口
     * */
    public IForecastRepo getForecastRepo() {
        if (forecastRepo == null) {
            forecastRepo = new ForecastRepoImpl();
        }

        return forecastRepo;
    }
    
    /**
     * 获取赛事相关接口
     * */
    public IMatchRepo getMatchRepo() {
        if (matchRepo == null) {
            matchRepo = new MatchRepoImpl();
        }

        return matchRepo;
    }
    
    /**
     * 获取数据相关接口
     * */
    public IDataRepo getDataRepo() {
        if (dataRepo == null) {
            dataRepo = new DataRepoImpl();
        }

        return dataRepo;
    }

    /**
     * 获取资讯相关接口
     * */
    public IInformationRepo getInformationRepo() {
        if (informationRepo == null) {
            informationRepo = new InformationRepoImpl();
        }

        return informationRepo;
    }
}
