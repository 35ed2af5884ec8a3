/*
 * Opens the thousand-level quote page for the MarketData passed in the "data" extra. The stock
 * name becomes the title. A MarketThousandPerspFragment is created with the same data, marked
 * active and placed in the shared top-activity container, and the back button closes the page.
 */
package com.velrodor.market.stock;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velrodor.common.UPBaseActivity;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketLayouts;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.stock.fragment.MarketThousandPerspFragment;

/**
 * 千档盘口：显示 data 所指股票的千档行情
 */
public class MarketThousandActivity extends UPBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MarketLayouts.up_market_top_activity);
        ((TextView) findViewById(MarketViewIds.up_market_activity_title)).setText(getStockName());
        findViewById(MarketViewIds.up_market_back_btn).setOnClickListener(this);
        findViewById(MarketViewIds.up_market_search_btn).setVisibility(View.GONE);
        MarketBaseFragment fragment = newThousandFragment();
        fragment.setActiveState(true);
        // Activation happens before the commit, so the fragment starts refreshing as soon as it is
        // attached.
        getSupportFragmentManager().beginTransaction().replace(MarketViewIds.up_market_fragment_container, fragment).commitAllowingStateLoss();
    }

    /**
     * Returns null when the "data" extra is missing, and does not fail in that case.
     */
    private String getStockName() {
        MarketData data = getIntent().getParcelableExtra("data");
        return data == null ? null : data.name;
    }

    private MarketBaseFragment newThousandFragment() {
        MarketThousandPerspFragment fragment = new MarketThousandPerspFragment();
        // The extra is read again here rather than shared with getStockName; a missing extra hands
        // the fragment null.
        fragment.setData((MarketData) getIntent().getParcelableExtra("data"));
        return fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MarketViewIds.up_market_back_btn) {
            finish();
        }
    }
}
