package com.velrodor.market.hq;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velrodor.common.UPBaseActivity;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketLayouts;
import com.velrodor.market.MarketViewIds;

/**
 * 涨跌排行：按 business 显示一个排行列表
 */
public class MarketRiseFallActivity extends UPBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MarketLayouts.up_market_top_activity);
        ((TextView) findViewById(MarketViewIds.up_market_activity_title)).setText(getIntent().getStringExtra("title"));
        findViewById(MarketViewIds.up_market_back_btn).setOnClickListener(this);
        findViewById(MarketViewIds.up_market_search_btn).setVisibility(View.GONE);
        MarketBaseFragment fragment = MarketRiseFallFragment.newInstance(getIntent().getIntExtra("business", 0));
        fragment.setActiveState(true);
        getSupportFragmentManager().beginTransaction().replace(MarketViewIds.up_market_fragment_container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MarketViewIds.up_market_back_btn) {
            finish();
        }
    }
}
