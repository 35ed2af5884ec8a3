/*
 * Shows the constituent stocks of one board. The intent extras supply the title and the setcode
 * and code that pick the list. A single MarketListConstituentFragment is placed in the shared
 * top-activity container, and the back button closes the page.
 */
package com.velrodor.market.money;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velrodor.common.UPBaseActivity;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketLayouts;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.list.MarketListConstituentFragment;

/**
 * 资金风云板块的成分股列表
 */
public class MarketZJFYConstituentActivity extends UPBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MarketLayouts.up_market_top_activity);
        ((TextView) findViewById(MarketViewIds.up_market_activity_title)).setText(getIntent().getStringExtra("name"));
        findViewById(MarketViewIds.up_market_back_btn).setOnClickListener(this);
        findViewById(MarketViewIds.up_market_search_btn).setVisibility(View.GONE);
        // A missing setcode extra becomes 0 and a missing code stays null; the trailing 0 is
        // passed on as given.
        MarketBaseFragment fragment = MarketListConstituentFragment.instance(getIntent().getIntExtra("setcode", 0), getIntent().getStringExtra("code"), 0);
        fragment.setActiveState(true);
        // The fragment is marked active before it is attached, so it starts refreshing as soon as
        // it is shown.
        getSupportFragmentManager().beginTransaction().replace(MarketViewIds.up_market_fragment_container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MarketViewIds.up_market_back_btn) {
            finish();
        }
    }
}
