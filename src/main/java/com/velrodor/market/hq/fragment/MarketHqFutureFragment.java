/*
 * Shows four collapsible futures ranking sections. Each section is a title view, a list and a
 * rise/fall adapter, held in parallel arrays and paired by index with a request type from
 * mReqType. Expanding a section, or a page-wide refresh while it is expanded, starts a rank
 * monitor on mMonitor keyed by that index with a fixed mode, limit and count; collapsing or
 * stopping cancels that key. Results replace the section's adapter data and end the refresh
 * indicator. Taps open either the stock list or the full ranking for the section's request type.
 */
package com.velrodor.market.hq.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.adapter.MarketBaseRecyclerAdapter;
import com.velrodor.market.adapter.MarketRiseFallListAdapter;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.view.MarketExpandableTitleView;
import com.velrodor.market.view.MarketVFullyListView;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情 期货页面
 *
 */
public class MarketHqFutureFragment extends MarketBaseFragment implements MarketExpandableTitleView.ExpandListener, MarketBaseRecyclerAdapter.OnItemClickListener {

    private MarketClient mMonitor;

    private MarketExpandableTitleView[] mTitleView;
    private MarketVFullyListView[] mListView;
    private MarketRiseFallListAdapter[] mAdapter;

    private int[] mReqType;
    private String[] mTitles;

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_hq_future_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(MarketStringRes.up_market_future_fragment_title);
    }

    @Override
    public void initView(View view) {
        // No refresh interval is passed here, unlike the fund page.
        mMonitor = new MarketClient(getContext());

        mTitleView = new MarketExpandableTitleView[]{
                (MarketExpandableTitleView) view.findViewById(MarketViewIds.up_market_zjs_rise_title),
                (MarketExpandableTitleView) view.findViewById(MarketViewIds.up_market_sqs_rise_title),
                (MarketExpandableTitleView) view.findViewById(MarketViewIds.up_market_dss_rise_title),
                (MarketExpandableTitleView) view.findViewById(MarketViewIds.up_market_zss_rise_title)};
        mListView = new MarketVFullyListView[]{
                (MarketVFullyListView) view.findViewById(MarketViewIds.up_market_zjs_rise_list),
                (MarketVFullyListView) view.findViewById(MarketViewIds.up_market_sqs_rise_list),
                (MarketVFullyListView) view.findViewById(MarketViewIds.up_market_dss_rise_list),
                (MarketVFullyListView) view.findViewById(MarketViewIds.up_market_zss_rise_list)};
        // Positions 0 to 3 pair with the four title and list views above.
        mReqType = new int[]{10, 11, 12, 13};
        mAdapter = new MarketRiseFallListAdapter[mListView.length];
        // The loop bound is the titles array from onCreate, which must already be loaded and must
        // have no more than four entries. Index i becomes the tag that onExpand and onClick cast
        // back to index these arrays.
        for (int i = 0; i < mTitles.length; i++) {
            mTitleView[i].setTitle(mTitles[i]);
            mTitleView[i].bind(mListView[i], i, this);

            mAdapter[i] = new MarketRiseFallListAdapter(getContext());
            mAdapter[i].setOnItemClickListener(this);
            mListView[i].setAdapter(mAdapter[i]);
        }
        setRefreshLayoutListener(view.findViewById(MarketViewIds.up_market_refresh_layout));
    }

    @Override
    public void onItemClick(ArrayList<MarketData> data, int position) {
        MarketNavigator.openStockList(getContext(), data, position);
    }

    @Override
    public void onClick(Object tag, int position) {
        // A null tag is ignored; otherwise it is the section index used to look up the request
        // type and title.
        if (tag != null) {
            int index = (Integer) tag;
            MarketNavigator.openRiseFallByType(getContext(), true, mReqType[index], mTitles[index]);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources res = getResources();
        mTitles = res.getStringArray(MarketResourceIds.up_market_future_titles);
    }

    @Override
    public void onExpand(Object tag, boolean expand) {
        if (tag != null) {
            int index = (Integer) tag;
            if (expand) {
                startRefreshWithTag(index);
            } else {
                stopRefreshWithTag(index);
            }
        }
    }

    @Override
    public void startRefreshData(int requestType) {
        // Collapsed sections are skipped. When none is expanded, no response will arrive to end
        // the indicator, so it is ended here.
        boolean haveUnRefresh = false;
        for (int i = 0; i < mTitleView.length; ++i) {
            if (mTitleView[i].isExpanded()) {
                startRefreshWithTag(i);
                haveUnRefresh = true;
            }
        }
        if (!haveUnRefresh) {
            stopRefreshLayout();
        }
    }

    @Override
    public void stopRefreshData() {
        // Cancels all four keys, whether or not each section is expanded.
        for (int i = 0; i < mTitleView.length; ++i) {
            stopRefreshWithTag(i);
        }
    }

    private void setData(final int index, List<MarketData> headersList) {
        // A null or empty list shows the empty view, but the adapter is still given the list.
        if (headersList == null || headersList.isEmpty()) {
            mListView[index].showEmptyView();
        } else {
            mListView[index].removeEmptyView();
        }

        mAdapter[index].setData(headersList);
    }

    private void startRefreshWithTag(final int index) {
        StockSubscription request = new StockSubscription(0, null);
        request.setSingleCode(mReqType[index]);
        // Every section uses the same fixed mode 1, limit 2 and count 5, the same values the fund
        // page starts from. There is no per-section sorting here.
        request.setMode(1);
        request.setLimit(2);
        request.setCount(5);
        request.setTypeAFlag(true);
        mMonitor.startMonitorRank(index, request, new DataCallback() {
            @Override
            public void onResult(ResponseBundle responseList) {
                // Skips late responses once the fragment is no longer added, so detached views are
                // never updated.
                if (!isAdded()) {
                    return;
                }
                // Only the first page replaces rows; the refresh indicator stops on every
                // response.
                if (responseList.isFirstPage()) {
                    setData(index, responseList.getHeaders());
                }
                stopRefreshLayout();
            }
        });
    }

    private void stopRefreshWithTag(int index) {
        mMonitor.cancelAll(index);
    }
}
