/*
 * Carries a list of expert entries and a list of article entries, and hands out experts one at a
 * time through getExpertEntity. That method keeps the index of its previous pick in an instance
 * field between calls, so a sequence of calls on one object is what prevents the same expert from
 * coming up twice in a row.
 */
package com.dorberel.base.entity.index;

import com.dorberel.base.entity.forecast.ExpertListEntity;
import com.dorberel.base.entity.forecast.ForecastArticleListNewEntity;
import com.dorberel.base.utils.ListUtils;

import java.util.List;

public class IndexExpertArticleEntity {


    private List<ExpertListEntity> expert_data;

    private List<ForecastArticleListNewEntity> articles_data;

    /**
     * -1 means no pick yet, so the first call can never match it and is never shifted.
     */
    private int oldPotision = -1;

    /**
     * Picks a random expert, avoiding the one returned last time when possible.
     */
    public ExpertListEntity getExpertEntity(){

        if(ListUtils.isEmpty(expert_data)){
            return null;
        }

        // Math.random() is below 1.0, so r always lies between 0 and 99 inclusive.
        int r = (int)(Math.random()*100);

        int currPotision;

        currPotision = r%expert_data.size();

        // With three experts, r = 47 gives 2. If 2 was the previous pick, the index becomes 3, and
        // the modulo below wraps it to 0. With a single expert, the wrap sends it back to 0, so
        // that same expert is returned again.
        if(currPotision == oldPotision){
            currPotision = currPotision + 1;
        }

        oldPotision = currPotision%expert_data.size();

        return expert_data.get(oldPotision);
    }


    public List<ExpertListEntity> getExpert_data() {
        return expert_data;
    }

    public void setExpert_data(List<ExpertListEntity> expert_data) {
        this.expert_data = expert_data;
    }

    public List<ForecastArticleListNewEntity> getArticles_data() {
        return articles_data;
    }

    public void setArticles_data(List<ForecastArticleListNewEntity> articles_data) {
        this.articles_data = articles_data;
    }


}
