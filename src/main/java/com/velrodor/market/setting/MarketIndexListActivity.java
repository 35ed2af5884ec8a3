/*
 * Reads the opening link and fills two containers, one above the other, with the main and vice
 * index list fragments for the minute or k-line chart. The island query value is handed on to
 * those fragments as a landscape flag.
 */
package com.velrodor.market.setting;

import android.net.Uri;
import android.os.Bundle;

import com.velrodor.common.UPBaseActivity;
import com.velrodor.market.R;

/**
 * 行情设置: the page of velrodor://market/setting?type=minute|kline&island=0|1, the main and vice index
 * lists of the 分时 (minute) or K线 (kline) chart one above the other; island=1 opens their setting
 * pages in landscape.
 */
public class MarketIndexListActivity extends UPBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.up_market_setting_index_list_activity);
        findViewById(R.id.up_market_back_btn).setOnClickListener(v -> finish());
        Uri link = getIntent().getData();
        Bundle args = new Bundle();
        // Only the exact value "1" turns landscape on; an absent island parameter gives false.
        args.putBoolean("is_landscape", "1".equals(link.getQueryParameter("island")));
        // Any type other than "kline", including a missing one, shows the minute lists.
        boolean kline = "kline".equals(link.getQueryParameter("type"));
        // Both containers are replaced in one transaction, so the two lists always appear
        // together.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.up_market_index_main, kline ? MarketKLineMainIndexListFragment.newInstance(args)
                        : MarketFSMainIndexListFragment.newInstance(args.getBoolean("is_landscape")))
                .replace(R.id.up_market_index_vice, kline ? MarketKLineViceIndexListFragment.newInstance(args)
                        : MarketFSViceIndexListFragment.newInstance(args))
                .commit();
    }
}
