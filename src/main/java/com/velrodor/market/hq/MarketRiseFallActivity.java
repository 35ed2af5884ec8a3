/*
 * Hosts one ranking-list fragment inside the shared top-activity layout, with its title taken from
 * the "title" extra. The "business" extra picks the fragment class and is also passed to the
 * fragment it creates. The fragment is marked active before it is committed into the container.
 */
package com.velrodor.market.hq;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velrodor.common.UPBaseActivity;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketLayouts;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.list.MarketListFXDetailFragment;
import com.velrodor.market.list.MarketListYYDetailFragment;
import com.velrodor.market.list.MarketOptionsListFragment;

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
        // Any other value, including the default 0, gets the plain rise-fall list.
        int business = getIntent().getIntExtra("business", 0);
        // 新三板's 要约 (97) and 发行 (96) lists as MarketTopActivity takes them; 期权T型报价 (2999) lists the option underlyings
        MarketBaseFragment fragment = business == 97 ? MarketListYYDetailFragment.instance(business)
                : business == 96 ? MarketListFXDetailFragment.instance(business)
                : business == 2999 ? MarketOptionsListFragment.newInstance(business) : MarketRiseFallFragment.newInstance(business);
        fragment.setActiveState(true);
        // commitAllowingStateLoss lets the commit go ahead even after state has been saved; the
        // transaction can then be lost if the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(MarketViewIds.up_market_fragment_container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MarketViewIds.up_market_back_btn) {
            finish();
        }
    }
}
