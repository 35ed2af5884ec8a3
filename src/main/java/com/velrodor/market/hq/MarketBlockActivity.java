package com.velrodor.market.hq;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velrodor.common.UPBaseActivity;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketLayouts;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.list.MarketListDetailFragment;

/**
 * 板块排行：type 1行业、2概念、3地区、4全部
 */
public class MarketBlockActivity extends UPBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MarketLayouts.up_market_top_activity);
        ((TextView) findViewById(MarketViewIds.up_market_activity_title)).setText(getBlockTitle());
        findViewById(MarketViewIds.up_market_back_btn).setOnClickListener(this);
        findViewById(MarketViewIds.up_market_search_btn).setVisibility(View.GONE);
        MarketBaseFragment fragment = MarketListDetailFragment.instance(getIntent().getIntExtra("type", 1), 3);
        fragment.setActiveState(true);
        getSupportFragmentManager().beginTransaction().replace(MarketViewIds.up_market_fragment_container, fragment).commitAllowingStateLoss();
    }

    private String getBlockTitle() {
        String[] titles = getResources().getStringArray(MarketResourceIds.up_market_block_more_titles);
        int type = getIntent().getIntExtra("type", 1);
        return type >= 1 && type <= titles.length ? titles[type - 1] : null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MarketViewIds.up_market_back_btn) {
            finish();
        }
    }
}
