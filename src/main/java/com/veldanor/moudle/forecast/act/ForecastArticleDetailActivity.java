/*
 * Screen for a single forecast article, hosting ForecastArticleDetailNewFrag with the article code
 * from its intent.
 */
package com.veldanor.moudle.forecast.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.forecast.frag.ForecastArticleDetailNewFrag;
import com.dorberel.base.frag.BaseFragment;

/**
 * @discrption 预测详情
 */
public class ForecastArticleDetailActivity extends FragmentBaseActivity {
    @Override
    public BaseFragment getAttachFragment() {
        // This key must match the extra that ExpertDetailFrag sets when a list row is tapped.
        return ForecastArticleDetailNewFrag.newInstance(getIntent().getStringExtra("extra_article_code"));
    }

    @Override
    public void init() {

    }
}
