/*
 * Shows a row of variety quotes above four collapsible ranked lists, and keeps them live through
 * one shared MarketClient. onCreate reads the variety entries and the list titles from resources,
 * and initView depends on them already being there. startRefreshData subscribes the variety quotes
 * and asks for data for each expanded list; stopRefreshData cancels everything. onExpand starts or
 * stops a single list as its title is opened or closed. A list's index serves as its request tag
 * and as the shared index into mTitleView, mListView, mAdapter and mReqType, while the variety
 * subscription uses tag 100 so it stays apart from list tags 0 to 3.
 */
package com.velrodor.market.hq.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.QuoteBase;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.adapter.MarketBaseRecyclerAdapter;
import com.velrodor.market.adapter.MarketRiseFallListAdapter;
import com.velrodor.market.indicator.MarketDataUtils;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.view.MarketExpandableTitleView;
import com.velrodor.market.view.MarketHThreeChildView;
import com.velrodor.market.view.MarketVFullyListView;

import java.util.ArrayList;
import java.util.List;

public class MarketHqSZBFragment extends MarketBaseFragment implements MarketExpandableTitleView.ExpandListener, MarketBaseRecyclerAdapter.OnItemClickListener {

    /**
     * Request tag for the variety subscription, kept apart from the list indexes 0 to 3 used as
     * tags, so cancelling one never cancels the other.
     */
    private static final int TAG_VARIETY = 100;
    /**
     * Client shared by every request in this fragment; each request is keyed by a tag so cancelAll
     * can stop it alone.
     */
    private MarketClient mMonitor;

    private MarketHThreeChildView mVarietyContent;
    /**
     * Built in onCreate; entries are replaced in place by server quotes in setVarietyData, and the
     * whole list is handed to MarketNavigator on click.
     */
    private ArrayList<MarketData> mVarietyDataList;
    /**
     * Parallel arrays: element i of mTitleView, mListView, mAdapter and mReqType all belong to
     * list i.
     */
    private MarketExpandableTitleView[] mTitleView;
    private MarketVFullyListView[] mListView;
    private MarketRiseFallListAdapter[] mAdapter;
    private String[] mTitles;
    /**
     * Per-list code passed to setSingleCode; its order must match the order of the title and list
     * views.
     */
    private int[] mReqType;

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_hq_szb_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(MarketStringRes.up_market_szb_fragment_title);
    }

    @Override
    public void initView(View view) {
        // Created before any refresh can run, since startRefreshData and the expand callbacks all
        // go through it.
        mMonitor = new MarketClient(getContext());

        initVarietyView(view);
        initListView(view);

        setRefreshLayoutListener((UPRefreshLayout) view.findViewById(MarketViewIds.up_market_refresh_layout));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The three resource arrays are combined position by position into one entry per variety;
        // 18 is passed through as is.
        mVarietyDataList = MarketDataUtils.buildStocksWithIds(getResources().getIntArray(MarketResourceIds.up_market_szb_variety_setCodes),
                getResources().getStringArray(MarketResourceIds.up_market_szb_variety_codes), getResources().getStringArray(MarketResourceIds.up_market_szb_variety_names), 18);
        mTitles = getResources().getStringArray(MarketResourceIds.up_market_szb_titles);
    }

    @Override
    public void onExpand(Object tag, boolean isExpand) {
        if (tag != null) {
            // The tag is the index i given to bind in initListView, so it unboxes back to a list
            // index usable with the parallel arrays.
            int tagInt = (int) tag;
            if (isExpand) {
                startRefreshWithTag(tagInt);
            } else {
                stopRefreshWithTag(tagInt);
            }
        }
    }

    private void initVarietyView(View view) {
        mVarietyContent = view.findViewById(MarketViewIds.up_market_variety_content);
        mVarietyContent.setup(mVarietyDataList.size(), true);
        for (int i = 0; i < mVarietyDataList.size(); i++) {
            mVarietyContent.setChildText(i, 0, mVarietyDataList.get(i).name);
            // The second argument i becomes the view tag that mVarietyClickListener reads back, so
            // tapping child i opens position i.
            mVarietyContent.setChildClickListener(i, i, mVarietyClickListener);
        }
    }

    private void initListView(View view) {
        mTitleView = new MarketExpandableTitleView[]{view.findViewById(MarketViewIds.up_market_btb_rise_title), view.findViewById(MarketViewIds.up_market_ytf_rise_title),
                view.findViewById(MarketViewIds.up_market_rbb_rise_title), view.findViewById(MarketViewIds.up_market_ltb_rise_title)};
        mListView = new MarketVFullyListView[]{view.findViewById(MarketViewIds.up_market_btb_rise_list), view.findViewById(MarketViewIds.up_market_ytf_rise_list),
                view.findViewById(MarketViewIds.up_market_rbb_rise_list), view.findViewById(MarketViewIds.up_market_ltb_rise_list)};
        mReqType = new int[]{22, 23, 24, 25};
        mAdapter = new MarketRiseFallListAdapter[mListView.length];
        // Title i is paired with views i, so the order of the titles resource decides which label
        // each list gets.
        for (int i = 0; i < mTitles.length; i++) {
            mTitleView[i].setTitle(mTitles[i]);
            mTitleView[i].setMoreIconVisibility(View.GONE);
            // bind makes the title report its index i and expand state to onExpand.
            mTitleView[i].bind(mListView[i], i, this);

            mAdapter[i] = new MarketRiseFallListAdapter(getContext());
            mAdapter[i].setOnItemClickListener(this);
            mListView[i].setAdapter(mAdapter[i]);
        }
    }

    @Override
    public void onItemClick(ArrayList<MarketData> dataList, int position) {
        MarketNavigator.openStockList(getContext(), dataList, position);
    }

    @Override
    public void startRefreshData(int mode) {
        // Variety quotes refresh on every start, but lists refresh only while expanded, so
        // collapsed lists make no requests.
        startRefreshVarietyData();
        for (int i = 0; i < mTitleView.length; i++) {
            if (mTitleView[i].isExpanded()) {
                startRefreshWithTag(i);
            }
        }
    }

    @Override
    public void stopRefreshData() {
        stopRefreshVarietyData();
        // Every list tag is cancelled regardless of expand state, so no list keeps updating after
        // stop.
        for (int i = 0; i < mTitleView.length; i++) {
            stopRefreshWithTag(i);
        }
    }

    @Override
    public void onClick(Object tag, int index) {
    }

    /**
     * 开始刷新品种数据
     */
    private void startRefreshVarietyData() {
        // Default subscription; each variety is added by marketId and symbol2, the same code later
        // used to match results.
        StockSubscription subscription = new StockSubscription();
        subscription.setTypeAFlag(true);
        for (int i = 0; i < mVarietyDataList.size(); i++) {
            subscription.add(mVarietyDataList.get(i).marketId, mVarietyDataList.get(i).symbol2);
        }
        mMonitor.subscribe(TAG_VARIETY, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle response) {
                // The result may arrive after the fragment is detached; returning here keeps views
                // and resources untouched.
                if (!isAdded()) {
                    return;
                }

                // Only the first page updates the views, but the refresh indicator is stopped for
                // every result.
                if (response.isFirstPage()) {
                    setVarietyData(response.getHeaders());
                }
                stopRefreshLayout();
            }
        });
    }

    /**
     * 设置品种数据
     *
     * @param headers 行情数据。
     */
    private void setVarietyData(List<MarketData> headers) {
        if (headers == null) {
            return;
        }
        for (int i = 0; i < mVarietyDataList.size(); i++) {
            // Matching by symbol2 rather than position means the order of headers does not matter;
            // a variety with no match keeps its previous text.
            QuoteBase data = MarketDataUtils.findByCode(headers, mVarietyDataList.get(i).symbol2);
            if (data != null) {
                ((ArrayList) mVarietyDataList).set(i, data);
                mVarietyContent.setChildText(i, 0, data.symbol);
                mVarietyContent.setChildText(i, 1, TextFormatUtils.formatNumber(data.nowPrice, data.precise));
                mVarietyContent.setChildText(i, 2, TextFormatUtils.formatNumber(data.changeValue, data.precise, true));
                mVarietyContent.setChildText(i, 3, ChangePercentFormatter.formatChangePercent(data.changeRatio, data.changeValue));
                // Text colour of the three value cells and the cell background all follow
                // data.changeValue.
                mVarietyContent.setChildTextColor(i, 1, data.changeValue);
                mVarietyContent.setChildTextColor(i, 2, data.changeValue);
                mVarietyContent.setChildTextColor(i, 3, data.changeValue);
                mVarietyContent.setChildValueBackground(i, data.changeValue);
            }
        }
    }

    /**
     * 停止刷新品种数据
     */
    private void stopRefreshVarietyData() {
        mMonitor.cancelAll(TAG_VARIETY);
    }

    /**
     * 开始刷新列表数据
     *
     * @param tag 列表序号
     */
    private void startRefreshWithTag(final int tag) {
        // A new subscription is built on each call; only the single code from mReqType differs
        // between lists, and the other values are passed as is.
        StockSubscription subscription = new StockSubscription(0, null);
        subscription.setSingleCode(mReqType[tag]);
        subscription.setMode(1);
        subscription.setLimit(2);
        subscription.setCount(5);
        subscription.setTypeAFlag(true);
        // The list index is both the request tag and, being final, the index the callback uses to
        // know which list to fill.
        mMonitor.requestTagged(tag, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle response) {
                if (!isAdded()) {
                    return;
                }

                if (response.isFirstPage()) {
                    setData(tag, response.getHeaders());
                }
                stopRefreshLayout();
            }
        });
    }

    /**
     * 停止刷新列表数据
     *
     * @param tag 列表序号
     */
    private void stopRefreshWithTag(int tag) {
        mMonitor.cancelAll(tag);
    }

    /**
     * 设置列表数据。
     *
     * @param tag  列表序号
     * @param list 列表数据。
     */
    private void setData(int tag, List<MarketData> list) {
        // A null or empty result shows the empty view, yet the adapter still receives the list so
        // old rows are replaced.
        if (list == null || list.isEmpty()) {
            mListView[tag].showEmptyView();
        } else {
            mListView[tag].removeEmptyView();
        }
        mAdapter[tag].setData(list);
    }

    private View.OnClickListener mVarietyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads back the index stored by setChildClickListener in initVarietyView.
            int position = (int) v.getTag();
            MarketNavigator.openStockList(getContext(), mVarietyDataList, position);
        }
    };
}
