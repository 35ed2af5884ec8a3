/*
 * Shows a full-screen sector ranking for the sector type given in the intent's "type" extra, which
 * defaults to 1. onCreate puts the title, the back button and a RecyclerView into the shared
 * top-activity layout. onResume subscribes through MarketClient with a request tagged 0 and fills
 * the adapter from replies. onPause cancels that tag, so updates stop while the screen is hidden.
 * A row click hands the adapter's list and the clicked position to MarketNavigator.
 */
package com.velrodor.market.hq;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.common.UPBaseActivity;
import com.velrodor.common.setting.DensityHelper;
import com.velrodor.market.MarketLayouts;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.adapter.MarketBaseRecyclerAdapter;
import com.velrodor.market.adapter.MarketBlockListAdapter;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.indicator.MarketNavigator;

import java.util.ArrayList;

/**
 * 板块排行：type 1行业、2概念、3地区、4全部; every sector of the type by change, highest first, as the 板块 grids ask
 * for them (MarketHqBlockFragment.startRefreshWithTag) without their count of six. A row opens the sector as a grid
 * cell does.
 */
public class MarketBlockActivity extends UPBaseActivity implements View.OnClickListener, MarketBaseRecyclerAdapter.OnItemClickListener {

    private MarketClient mMonitor;
    private MarketBlockListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MarketLayouts.up_market_top_activity);
        ((TextView) findViewById(MarketViewIds.up_market_activity_title)).setText(getBlockTitle());
        findViewById(MarketViewIds.up_market_back_btn).setOnClickListener(this);
        findViewById(MarketViewIds.up_market_search_btn).setVisibility(View.GONE);
        // The refresh interval from settings is in seconds and MarketClient takes milliseconds, so
        // a setting of 5 becomes 5000.
        mMonitor = new MarketClient(this, DensityHelper.getRefreshSeconds(this) * 1000);
        mAdapter = new MarketBlockListAdapter(this);
        mAdapter.setOnItemClickListener(this);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        ((ViewGroup) findViewById(MarketViewIds.up_market_fragment_container)).addView(list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new subscription is built on every resume; its tag 0 must match the cancelAll(0) in
        // onPause, or updates keep arriving after the screen is hidden.
        StockSubscription subscription = new StockSubscription(0, null);
        subscription.setSingleCode(getIntent().getIntExtra("type", 1));
        subscription.setMode(1);
        subscription.setLimit(2);
        subscription.setTypeAFlag(true);
        mMonitor.requestTagged(0, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle response) {
                // Only first-page replies replace the adapter data; later pages are ignored here.
                if (response.isFirstPage()) {
                    mAdapter.setData(response.getHeaders());
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMonitor.cancelAll(0);
    }

    private String getBlockTitle() {
        String[] titles = getResources().getStringArray(MarketResourceIds.up_market_block_more_titles);
        int type = getIntent().getIntExtra("type", 1);
        // Type 1..n maps to array index 0..n-1; an out-of-range type gives a null title instead of
        // throwing, for example type 5 when the array holds four titles.
        return type >= 1 && type <= titles.length ? titles[type - 1] : null;
    }

    @Override
    public void onItemClick(ArrayList<MarketData> dataList, int position) {
        MarketNavigator.openStockList(this, dataList, position);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MarketViewIds.up_market_back_btn) {
            finish();
        }
    }
}
