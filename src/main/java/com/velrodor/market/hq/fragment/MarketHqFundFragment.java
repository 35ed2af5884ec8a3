/*
 * Shows seven collapsible fund ranking sections. Each section has a title view, a list and its own
 * adapter, held in parallel arrays and paired by index with a request type from mReqType.
 * Expanding a section, or a page-wide refresh while it is expanded, builds a StockSubscription and
 * starts a rank monitor on mMonitor keyed by that index; collapsing or stopping cancels the same
 * key. Each section keeps its own sort column and sort type in two lists that start filled with
 * defaults. A sort change reported by a section's adapter rewrites them and restarts that
 * section's monitor. Tapping a row opens the stock list, and the section header's click opens the
 * full ranking for its request type.
 */
package com.velrodor.market.hq.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.velrodor.common.setting.DensityHelper;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.adapter.MarketBaseRecyclerAdapter;
import com.velrodor.market.adapter.MarketFundFallListAdapter;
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
 * 行情 基金页面
 *
 */
public class MarketHqFundFragment extends MarketBaseFragment implements MarketExpandableTitleView.ExpandListener, MarketBaseRecyclerAdapter.OnItemClickListener {

    private MarketClient mMonitor;

    private MarketExpandableTitleView[] mTitleView;
    private MarketVFullyListView[] mListView;
    private MarketFundFallListAdapter[] mAdapter;

    private int[] mReqType;
    private String[] mTitles;
    /**
     * Per-section sort column and sort type, indexed like mReqType. Both start empty and are
     * filled with 1 and 2 for every section in startRefreshWithTag before the first request, so
     * the set calls in onSortChanged always find an existing slot.
     */
    private List<Integer> mSortColumnList = new ArrayList<>();
    private List<Integer> mSortTypeList = new ArrayList<>();
    /**
     * Holds the last column code mapped in onSortChanged and is shared by all sections. A column
     * other than 1 or 2 leaves it unchanged, so that section stores whatever code was mapped last.
     */
    private int mSortColumn = 1;


    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_hq_fund_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(MarketStringRes.up_market_fund_fragment_title);
    }

    @Override
    public void initView(View view) {
        // The setting is multiplied by 1000 before it goes to MarketClient, so a setting of 3
        // gives 3000.
        int resfreshInterval = 1000 * DensityHelper.getRefreshInterval(getContext());
        mMonitor = new MarketClient(getContext(), resfreshInterval);
        mTitleView = new MarketExpandableTitleView[]{
                view.findViewById(MarketViewIds.up_market_hsf_rise_title),
                view.findViewById(MarketViewIds.up_market_shf_rise_title),
                view.findViewById(MarketViewIds.up_market_szf_rise_title),
                view.findViewById(MarketViewIds.up_market_etf_rise_title),
                view.findViewById(MarketViewIds.up_market_lof_rise_title),
                view.findViewById(MarketViewIds.up_market_fbf_rise_title),
                view.findViewById(MarketViewIds.up_market_hbf_rise_title)};
        mListView = new MarketVFullyListView[]{
                view.findViewById(MarketViewIds.up_market_hsf_rise_list),
                view.findViewById(MarketViewIds.up_market_shf_rise_list),
                view.findViewById(MarketViewIds.up_market_szf_rise_list),
                view.findViewById(MarketViewIds.up_market_etf_rise_list),
                view.findViewById(MarketViewIds.up_market_lof_rise_list),
                view.findViewById(MarketViewIds.up_market_fbf_rise_list),
                view.findViewById(MarketViewIds.up_market_hbf_rise_list)};
        mReqType = new int[]{14, 15, 16, 17, 18, 114, 115};
        mAdapter = new MarketFundFallListAdapter[mListView.length];
        // The loop bound is the titles array loaded in onCreate, so that array must already be
        // loaded and must have no more entries than the seven views. Each index i is bound as the
        // section's tag, which onExpand and onClick cast back to an Integer to index these arrays.
        for (int i = 0; i < mTitles.length; i++) {
            mTitleView[i].setTitle(mTitles[i]);
            mTitleView[i].bind(mListView[i], i, this);
            mAdapter[i] = new MarketFundFallListAdapter(getContext());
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
        // Opens the full ranking for the tapped section, using its request type and its title.
        if (tag != null) {
            int index = (Integer) tag;
            MarketNavigator.openRiseFallByType(getContext(), true, mReqType[index], mTitles[index]);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources res = getResources();
        mTitles = res.getStringArray(MarketResourceIds.up_market_fund_titles);
    }

    @Override
    public void onStart() {
        super.onStart();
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
        // Only expanded sections are requested. If none is expanded, no callback will end the
        // refresh indicator, so it is ended here.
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
        for (int i = 0; i < mTitleView.length; ++i) {
            stopRefreshWithTag(i);
        }
    }

    private void setData(final int index, List<MarketData> headersList) {
        // A null or empty list shows the empty view, but the adapter still receives the list, so
        // old rows are replaced.
        if (headersList == null || headersList.isEmpty()) {
            mListView[index].showEmptyView();
        } else {
            mListView[index].removeEmptyView();
        }
        mAdapter[index].setDataRefresh(index, headersList);
        // The listener is set again on every data update. Header column 1 becomes sort code 6 and
        // column 2 becomes 1. For example, a tap on column 1 with sort 1 in section 3 stores 6 and
        // 1 at slot 3, then restarts section 3 with mode 6 and limit 1.
        mAdapter[index].setOnFundDataListener(new MarketFundFallListAdapter.OnFundDataListener() {
            @Override
            public void onSortChanged(int column, int sort, int tag) {
                if (column == 1) {
                    mSortColumn = 6;
                } else if(column == 2){
                    mSortColumn = 1;
                }
                mSortColumnList.set(tag, mSortColumn);
                mSortTypeList.set(tag, sort);

                startRefreshWithTag(tag);
            }
        });

    }

    private void startRefreshWithTag(final int index) {
        // Lazy fill happens once, on the first request of any section, and covers every request
        // type.
        if (mSortColumnList.size() == 0) {
            for (int i = 0; i < mReqType.length; ++i) {
                mSortColumnList.add(1);
            }
        }
        if (mSortTypeList.size() == 0) {
            for (int i = 0; i < mReqType.length; ++i) {
                mSortTypeList.add(2);
            }
        }
        // The section's stored sort column and sort type are sent as mode and limit, with a count
        // of 5 rows.
        StockSubscription request = new StockSubscription(0, null);
        request.setSingleCode(mReqType[index]);
        request.setMode(mSortColumnList.get(index));
        request.setLimit(mSortTypeList.get(index));
        request.setCount(5);
        request.setTypeAFlag(true);
        mMonitor.startMonitorRank(index, request, new DataCallback() {
            @Override
            public void onResult(ResponseBundle responseList) {
                // Responses can arrive after the fragment is detached; returning then keeps the
                // callback away from its views.
                if (!isAdded()) {
                    return;
                }
                // Only first-page responses replace the list, but the refresh indicator is stopped
                // on every response.
                if (responseList.isFirstPage()) {
                    setData(index, responseList.getHeaders());
                }
                stopRefreshLayout();
            }
        });
    }

    /**
     * Cancels only the monitor started under this index key, so other sections keep running.
     */
    private void stopRefreshWithTag(int index) {
        mMonitor.cancelAll(index);
    }
}
