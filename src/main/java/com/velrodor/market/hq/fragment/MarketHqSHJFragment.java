/*
 * Shows a quotes screen with three sections: a fixed grid of variety quotes, an expandable
 * common-index list and an expandable ranked list. Each section has its own tag on one
 * MarketClient, so startMonitorStocks or startMonitorRank and cancelAll(tag) start and stop
 * sections independently. startRefreshData always restarts the variety feed but restarts the other
 * two only if their titles are expanded, while stopRefreshData cancels all three. Expanding or
 * collapsing a title starts or stops just its section. onCreate must load the codes, names and
 * placeholder list before initView builds views from them.
 */
package com.velrodor.market.hq.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.R;
import com.velrodor.market.adapter.MarketBaseRecyclerAdapter;
import com.velrodor.market.adapter.MarketGlobalListAdapter;
import com.velrodor.market.adapter.MarketRiseFallListAdapter;
import com.velrodor.market.indicator.MarketDataUtils;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.view.MarketExpandableTitleView;
import com.velrodor.market.view.MarketHThreeChildView;
import com.velrodor.market.view.MarketVFullyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情Y-上海金主页Fragment
 *
 */
public class MarketHqSHJFragment extends MarketBaseFragment implements MarketExpandableTitleView.ExpandListener,
        MarketBaseRecyclerAdapter.OnItemClickListener {

    /**
     * These tags key the MarketClient monitors. TAG_COMMON_INDEX and TAG_WORLD_GOLD are also bound
     * to the titles and come back as the data argument in onExpand.
     */
    private static final int TAG_VARIETY = 0;
    private static final int TAG_COMMON_INDEX = 1;
    private static final int TAG_WORLD_GOLD = 2;

    private MarketClient mMonitor;

    private MarketHThreeChildView mVarietyContent;

    private MarketExpandableTitleView mCommonIndexTitle;

    private MarketVFullyListView mCommonIndexListView;

    private MarketGlobalListAdapter mCommonIndexAdapter;

    private MarketExpandableTitleView mWorldGoldTitle;

    private MarketVFullyListView mWorldGoldListView;

    private MarketRiseFallListAdapter mWorldGoldAdapter;

    /**
     * Starts as placeholders built from resource codes and names, and setVarietyData swaps in live
     * quotes by matching code. The same list is passed on tap, so positions stay aligned with the
     * grid children.
     */
    private ArrayList<MarketData> mVarietyDataList;

    /**
     * Its length of 2 sets how many placeholder rows getOrderedCommonIndexData builds, so the
     * name, set-code and code arrays need at least that many entries.
     */
    private int[] mCommonIndexIcons;

    private String[] mCommonIndexNames;

    private String[] mCommonIndexCodes;

    /**
     * Parallel to mCommonIndexCodes: entry i is the set code sent with code i in every
     * common-index subscription.
     */
    private int[] mCommonIndexSetCodes;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_hq_shj_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.up_market_shj_fragment_title);
    }

    @Override
    public void initView(View rootView) {
        // One client is shared by all three sections through their tags.
        mMonitor = new MarketClient(getContext());

        initVarietyView(rootView);
        initCommonIndexView(rootView);
        initWorldGoldView(rootView);

        UPRefreshLayout refreshLayout = (UPRefreshLayout) rootView.findViewById(R.id.up_market_refresh_layout);
        setRefreshLayoutListener(refreshLayout);
    }

    @Override
    public void onClick(Object data, int tag) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every placeholder is built with the same 8 that startRefreshVarietyData passes for each
        // code.
        mVarietyDataList = MarketDataUtils.buildStocks(8,
                getResources().getStringArray(R.array.up_market_shj_variety_codes),
                getResources().getStringArray(R.array.up_market_shj_variety_names));

        mCommonIndexIcons = new int[] {
                R.drawable.up_market_global_au, R.drawable.up_market_global_oil
        };
        mCommonIndexNames = getResources().getStringArray(R.array.up_market_shj_common_index_names);
        mCommonIndexSetCodes = getResources().getIntArray(R.array.up_market_shj_common_index_setCodes);
        mCommonIndexCodes = getResources().getStringArray(R.array.up_market_shj_common_index_codes);
    }

    @Override
    public void onExpand(Object data, boolean isExpand) {
        if(data != null) {
            // data is the Integer tag given to bind, so this cast holds for both titles.
            int type = (Integer) data;
            if (isExpand) {
                if (type == TAG_COMMON_INDEX) {
                    startRefreshCommonIndexData();
                } else if (type == TAG_WORLD_GOLD) {
                    startRefreshWorldGoldData();
                }
            } else {
                if (type == TAG_COMMON_INDEX) {
                    stopRefreshCommonIndexData();
                } else if (type == TAG_WORLD_GOLD) {
                    stopRefreshWorldGoldData();
                }
            }
        }
    }

    @Override
    public void onItemClick(ArrayList<MarketData> stocks, int position) {
        MarketNavigator.openStockList(getContext(), stocks, position);
    }

    @Override
    public void startRefreshData(int flag) {
        startRefreshVarietyData();

        // Collapsed sections stay idle, so no data is requested for hidden lists.
        if(mCommonIndexTitle.isExpanded()) {
            startRefreshCommonIndexData();
        }
        if(mWorldGoldTitle.isExpanded()) {
            startRefreshWorldGoldData();
        }
    }

    @Override
    public void stopRefreshData() {
        // Cancels every section's tag, even sections that were never started.
        stopRefreshVarietyData();
        stopRefreshCommonIndexData();
        stopRefreshWorldGoldData();
    }

    /**
     * Creates one child per variety and shows only names until the first quote arrives. Each
     * child's tag is its index, which mVarietyClickListener reads back.
     */
    private void initVarietyView(View rootView) {
        mVarietyContent = (MarketHThreeChildView) rootView.findViewById(R.id.up_market_variety_content);
        mVarietyContent.setup(mVarietyDataList.size(), true);

        for(int i = 0; i < mVarietyDataList.size(); i++) {
            mVarietyContent.setChildText(i, 0, mVarietyDataList.get(i).name);
            mVarietyContent.setChildClickListener(i, Integer.valueOf(i), mVarietyClickListener);
        }
    }

    private void initCommonIndexView(View rootView) {
        mCommonIndexTitle = (MarketExpandableTitleView) rootView.findViewById(R.id.up_market_common_index_title);
        mCommonIndexListView = (MarketVFullyListView) rootView.findViewById(R.id.up_market_common_index_list);

        mCommonIndexTitle.setTitle(getResources().getString(R.string.up_market_common_index));
        mCommonIndexTitle.setMoreIconVisibility(View.GONE);
        mCommonIndexTitle.bind(mCommonIndexListView, TAG_COMMON_INDEX, this);

        mCommonIndexAdapter = new MarketGlobalListAdapter(getContext(), mCommonIndexIcons, getOrderedCommonIndexData());
        mCommonIndexAdapter.setOnItemClickListener(this);
        mCommonIndexListView.setAdapter(mCommonIndexAdapter);
    }

    private void initWorldGoldView(View rootView) {
        mWorldGoldTitle = (MarketExpandableTitleView) rootView.findViewById(R.id.up_market_world_gold_title);
        mWorldGoldListView = (MarketVFullyListView) rootView.findViewById(R.id.up_market_world_gold_list);

        mWorldGoldTitle.setTitle(getResources().getString(R.string.up_market_world_gold));
        mWorldGoldTitle.setMoreIconVisibility(View.GONE);
        mWorldGoldTitle.bind(mWorldGoldListView, TAG_WORLD_GOLD, this);

        mWorldGoldAdapter = new MarketRiseFallListAdapter(getContext());
        mWorldGoldAdapter.setOnItemClickListener(this);
        mWorldGoldListView.setAdapter(mWorldGoldAdapter);
    }

    /**
     * Assigned in a field initializer, so it exists before initView attaches it to the children.
     */
    private View.OnClickListener mVarietyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the boxed index set in initVarietyView, so it selects the matching entry
            // in mVarietyDataList.
            int tag = (Integer) v.getTag();
            MarketNavigator.openStockList(getContext(), mVarietyDataList, tag);
        }
    };

    private void setVarietyData(List<MarketData> dataList) {
        // A null result leaves the grid unchanged.
        if(dataList == null) {
            return;
        }
        for(int i = 0; i < mVarietyDataList.size(); i++) {
            // A variety whose code is not found in dataList keeps its previous entry and text.
            MarketData quoteData = MarketDataUtils.findByCode(dataList, mVarietyDataList.get(i).code);
            if(quoteData != null) {
                mVarietyDataList.set(i, quoteData);

                mVarietyContent.setChildText(i, 0, quoteData.name);
                // Column 0 holds the name; columns 1 and 2 hold price and change, both formatted
                // with quoteData.precise.
                mVarietyContent.setChildText(i, 1,
                        TextFormatUtils.formatNumber(quoteData.nowPrice, quoteData.precise));
                mVarietyContent.setChildText(i, 2,
                        TextFormatUtils.formatNumber(quoteData.changeValue, quoteData.precise, true));
                // The change percent and all colours are driven by quoteData.changeValue.
                mVarietyContent.setChildText(i, 3, ChangePercentFormatter.format(quoteData.changeRatio, quoteData.changeValue));
                mVarietyContent.setChildTextColor(i, 1, quoteData.changeValue);
                mVarietyContent.setChildTextColor(i, 2, quoteData.changeValue);
                mVarietyContent.setChildTextColor(i, 3, quoteData.changeValue);
                mVarietyContent.setChildValueBackground(i, quoteData.changeValue);
            }
        }
    }

    /**
     * Builds unpriced entries from the parallel resource arrays in icon order, so the adapter has
     * rows in mCommonIndexIcons order before any quote arrives.
     */
    private List<MarketData> getOrderedCommonIndexData() {
        List<MarketData> dataList = new ArrayList<>(mCommonIndexIcons.length);

        for(int n = 0; n < mCommonIndexIcons.length; n++) {
            MarketData stock = new MarketData();
            stock.name = mCommonIndexNames[n];
            stock.mode = mCommonIndexSetCodes[n];
            stock.code = mCommonIndexCodes[n];
            dataList.add(stock);
        }

        return dataList;
    }

    private void startRefreshVarietyData() {
        StockSubscription subscription = new StockSubscription();
        // Every variety code is subscribed with the same 8 used when building the placeholders.
        for(int i = 0, count = mVarietyDataList.size(); i < count; i++) {
            subscription.add(8, mVarietyDataList.get(i).code);
        }
        mMonitor.startMonitorStocks(TAG_VARIETY, subscription, new DataCallback() {

            @Override
            public void onResult(ResponseBundle response) {
                // Only the first page replaces grid data. stopRefreshLayout runs on every result,
                // which ends a pull-to-refresh at the first response.
                if(response.isFirstPage()) {
                    setVarietyData(response.getHeaders());
                }

                stopRefreshLayout();
            }
        });
    }

    private void stopRefreshVarietyData() {
        mMonitor.cancelAll(TAG_VARIETY);
    }

    private void startRefreshCommonIndexData() {
        StockSubscription subscription = new StockSubscription();
        for(int i = 0, count = mCommonIndexCodes.length; i < count; i++) {
            subscription.add(mCommonIndexSetCodes[i], mCommonIndexCodes[i]);
        }
        mMonitor.startMonitorStocks(TAG_COMMON_INDEX, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle response) {
                if(response.isFirstPage()) {
                    mCommonIndexAdapter.setData(response.getHeaders());
                }
                // If the adapter still has no items after this response, for example because the
                // first page was empty, showOrderedData is called.
                if(mCommonIndexAdapter.getItemCount() == 0) {
                    mCommonIndexAdapter.showOrderedData();
                }
            }
        });
    }

    private void stopRefreshCommonIndexData() {
        mMonitor.cancelAll(TAG_COMMON_INDEX);
    }

    private void startRefreshWorldGoldData() {
        // This is a ranking request rather than a fixed code list. The constructor arguments and
        // the mode, limit, count and flag settings go as-is to startMonitorRank.
        StockSubscription params = new StockSubscription(9, null);
        params.setMode(1);
        params.setLimit(2);
        params.setCount(10);
        params.setTypeAFlag(true);
        mMonitor.startMonitorRank(TAG_WORLD_GOLD, params, new DataCallback() {
            @Override
            public void onResult(ResponseBundle response) {
                // Only first-page results replace the adapter data.
                if(response.isFirstPage()) {
                    mWorldGoldAdapter.setData(response.getHeaders());
                }
            }
        });
    }

    private void stopRefreshWorldGoldData() {
        mMonitor.cancelAll(TAG_WORLD_GOLD);
    }
}
