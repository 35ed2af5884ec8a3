/*
 * Shows three collapsible quote sections, each a title view over two rows of three cells, and
 * refreshes only the expanded sections. onCreate loads the titles and builds one MarketData list
 * per section into mDataMap under keys 0 to 2. initView wires rows, tags and click listeners, and
 * binds each title to its first row. Expanding a section starts a request tagged with its index
 * and collapsing cancels it. Responses replace entries in that section's list and redraw its rows,
 * and cell clicks combine the row's section tag with the cell position to open the stock list.
 */
package com.velrodor.market.hq.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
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
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.adapter.MarketBaseRecyclerAdapter;
import com.velrodor.market.indicator.MarketDataUtils;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.view.MarketExpandableTitleView;
import com.velrodor.market.view.MarketHThreeChildView;

import java.util.ArrayList;
import java.util.List;

public class MarketHqGlobalFragment extends MarketBaseFragment implements MarketExpandableTitleView.ExpandListener,
        MarketBaseRecyclerAdapter.OnItemClickListener {

    private MarketClient mMonitor;

    /**
     * Maps section index to its quote list; keys 0, 1, 2 are inserted in order, so valueAt(i) and
     * get(i) return the same list.
     */
    private SparseArray<List<MarketData>> mDataMap = new SparseArray<>(3);

    /**
     * -----------------指数布局------------
     **/
    private MarketExpandableTitleView[] mTitleView;
    /**
     * Indexed by section; first rows show entries 0 to 2 and second rows entries 3 to 5.
     */
    private MarketHThreeChildView[] mFirstRowView;
    private MarketHThreeChildView[] mSecondRowView;

    /**
     * Loaded in onCreate and read in initView, so onCreate must run first; its length must not
     * exceed the three sections.
     */
    private String[] mTitles;

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_hq_global_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(MarketStringRes.up_market_global_fragment_title);
    }

    @Override
    public void initView(View view) {
        mMonitor = new MarketClient(getContext());
        mTitleView = new MarketExpandableTitleView[3];
        mTitleView[0] = (MarketExpandableTitleView) view.findViewById(MarketViewIds.up_market_hs_index_title);
        mTitleView[1] = (MarketExpandableTitleView) view.findViewById(MarketViewIds.up_market_global_index_title);
        mTitleView[2] = (MarketExpandableTitleView) view.findViewById(MarketViewIds.up_market_exchangeRate_index_title);

        mFirstRowView = new MarketHThreeChildView[3];
        mFirstRowView[0] = (MarketHThreeChildView) view.findViewById(MarketViewIds.up_market_hs_index_0);
        mFirstRowView[1] = (MarketHThreeChildView) view.findViewById(MarketViewIds.up_market_global_index_0);
        mFirstRowView[2] = (MarketHThreeChildView) view.findViewById(MarketViewIds.up_market_exchangeRate_index_0);

        mSecondRowView = new MarketHThreeChildView[3];
        mSecondRowView[0] = (MarketHThreeChildView) view.findViewById(MarketViewIds.up_market_hs_index_1);
        mSecondRowView[1] = (MarketHThreeChildView) view.findViewById(MarketViewIds.up_market_global_index_1);
        mSecondRowView[2] = (MarketHThreeChildView) view.findViewById(MarketViewIds.up_market_exchangeRate_index_1);

        for (int i = 0; i < mFirstRowView.length; i++) {
            final MarketHThreeChildView firstRow = mFirstRowView[i];
            // Row tag is the section index, read back through getParent() by the click listeners.
            firstRow.setTag(i);
            firstRow.setupChildren(3, false, true, false);
            final MarketHThreeChildView secondRow = mSecondRowView[i];
            secondRow.setTag(i);
            secondRow.setupChildren(3, false, true, false);
            for (int j = 0; j < 3; j++) {
                // The cell's position within its row is the value the listeners read from the
                // clicked cell's tag.
                firstRow.setChildClickListener(j, j, mFirstRowBlockClickListener);
                secondRow.setChildClickListener(j, j, mSecondRowBlockClickListener);
            }
        }
        for (int i = 0; i < mTitles.length; i++) {
            mTitleView[i].setTitle(mTitles[i]);
            // Passes the section index as the tag that onExpand and onClick receive.
            mTitleView[i].bind(mFirstRowView[i], i, this);
        }

        UPRefreshLayout refreshLayout = (UPRefreshLayout) view.findViewById(MarketViewIds.up_market_refresh_layout);
        setRefreshLayoutListener(refreshLayout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTitles = getResources().getStringArray(MarketResourceIds.up_market_global_titles);
        String[][] names = new String[3][];
        names[0] = getResources().getStringArray(MarketResourceIds.up_market_global_hs_index_names);
        names[1] = getResources().getStringArray(MarketResourceIds.up_market_global_global_index_names);
        names[2] = getResources().getStringArray(MarketResourceIds.up_market_global_exchangeRate_index_names);
        int[][] setCodes = new int[][]{
                getResources().getIntArray(MarketResourceIds.up_market_global_hs_index_setCodes),
                getResources().getIntArray(MarketResourceIds.up_market_global_global_index_setCodes),
                getResources().getIntArray(MarketResourceIds.up_market_global_exchangeRate_index_setCodes)
        };
        String[][] codes = new String[][]{
                getResources().getStringArray(MarketResourceIds.up_market_global_hs_index_codes),
                getResources().getStringArray(MarketResourceIds.up_market_global_global_index_codes),
                getResources().getStringArray(MarketResourceIds.up_market_global_exchangeRate_index_codes)
        };
        for (int i = 0; i < names.length; i++) {
            // Each section list keeps its resource order, which fixes the row and cell where each
            // quote appears.
            mDataMap.put(i, MarketDataUtils.buildStocksWithIds(setCodes[i], codes[i], names[i], 5));
        }
    }

    private final View.OnClickListener mFirstRowBlockClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int pos = (int) v.getTag();
            // The clicked cell's parent must be the row view tagged with the section index.
            int tag = (int) ((View) v.getParent()).getTag();
            MarketNavigator.openStockList(getContext(), (ArrayList<MarketData>) mDataMap.get(tag), pos);
        }
    };

    private final View.OnClickListener mSecondRowBlockClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int pos = (int) v.getTag();
            // Second-row cells map to entries 3 to 5: the third cell (tag 2) of section 1 opens
            // mDataMap.get(1) at position 5.
            pos = pos + 3;
            int tag = (int) ((View) v.getParent()).getTag();
            MarketNavigator.openStockList(getContext(), (ArrayList<MarketData>) mDataMap.get(tag), pos);
        }
    };

    @Override
    public void onClick(Object tag, int id) {
        if (tag != null) {
            int index = (int) tag;
            // A title click opens the rise/fall page with the fixed type 53 and the tapped
            // section's title.
            MarketNavigator.openRiseFallByType(getContext(), true,
                    53, mTitles[index]);
        }
    }

    @Override
    public void onExpand(Object tag, boolean isExpand) {
        if (tag != null) {
            int index = (int) tag;
            // Subscription and visibility change together, so a collapsed section stops receiving
            // quotes while hidden.
            if (isExpand) {
                startRefreshWithTag(index);
                mFirstRowView[index].setVisibility(View.VISIBLE);
                mSecondRowView[index].setVisibility(View.VISIBLE);
            } else {
                stopRefreshWithTag(index);
                mFirstRowView[index].setVisibility(View.GONE);
                mSecondRowView[index].setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onItemClick(ArrayList<MarketData> list, int position) {
        MarketNavigator.openStockList(getContext(), list, position);
    }

    private void startRefreshWithTag(final int tag) {
        StockSubscription subscribe = new StockSubscription();
        subscribe.setTypeAFlag(true);
        // Subscribes the entries of all three sections, but the request carries this section's tag
        // and its results are applied only to this section.
        for (int i = 0; i < mDataMap.size(); i++) {
            List<MarketData> list = mDataMap.valueAt(i);
            for (QuoteBase data : list) {
                subscribe.add(data.marketId, data.symbol2);
            }
        }
        mMonitor.request(tag, subscribe, new DataCallback() {
            @Override
            public void onResult(ResponseBundle bundle) {
                if (!isAdded()) {
                    return;
                }
                if (bundle.isFirstPage()) {
                    // The callback captures the tag, so each response redraws the section that
                    // started it.
                    setData(tag, bundle.getHeaders());
                }

                // Every response ends the pull-to-refresh spinner, including pages after the
                // first.
                stopRefreshLayout();
            }
        });
    }

    private void stopRefreshWithTag(int tag) {
        mMonitor.cancelAll(tag);
    }

    private void setData(int tag, List<MarketData> list) {
        if (null == list || list.isEmpty()) {
            return;
        }
        // subList(0, 3) needs at least three entries per section; subList is a view, so replacing
        // an element updates mDataMap directly.
        setData(list, mFirstRowView[tag], mDataMap.valueAt(tag).subList(0, 3));
        // Math.min caps the second row at the end of the list: a five-entry section gives
        // subList(3, 5), which fills two cells.
        setData(list, mSecondRowView[tag], mDataMap.valueAt(tag).subList(3, Math.min(6, mDataMap.valueAt(tag).size())));
    }

    private void setData(List<MarketData> list, MarketHThreeChildView itemView, List<MarketData> subList) {
        // Bounded by both the row's cell count and the entries available, so a short row leaves
        // its trailing cells untouched.
        for (int j = 0; j < Math.min(itemView.getChildViewCount(), subList.size()); j++) {
            // Matched by symbol2; entries missing from the response keep their previous values and
            // text.
            QuoteBase data = MarketDataUtils.findByCode(list, subList.get(j).symbol2);
            if (data != null) {
                ((List) subList).set(j, data);
                // Blank names show "--"; price, change and percent use the quote's precision, and
                // the change and percent formatters also receive nowPrice.
                itemView.setChildText(j, 0, TextUtils.isEmpty(data.name) ? "--" : data.name);
                itemView.setChildText(j, 1, TextFormatUtils.formatNumber(data.nowPrice, data.precise)); // 现价
                itemView.setChildTextColor(j, 1, data.changeValue);
                itemView.setChildText(j, 2, ChangePercentFormatter.format(data.changeValue, data.precise, data.nowPrice)); // 涨跌
                itemView.setChildTextColor(j, 2, data.changeValue);
                itemView.setChildText(j, 3, ChangePercentFormatter.format(data.changeRatio, data.changeValue, data.nowPrice)); // 涨幅
                itemView.setChildTextColor(j, 3, data.changeValue);
            }
        }
    }

    @Override
    public void startRefreshData(int refreshType) {
        // Only expanded sections are requested; if none is expanded no response will arrive, so
        // the spinner is stopped here.
        boolean expanded = false;
        for (int i = 0; i < mTitleView.length; i++) {
            if (mTitleView[i].isExpanded()) {
                expanded = true;
                startRefreshWithTag(i);
            }
        }
        if (!expanded) {
            stopRefreshLayout();
        }
    }

    @Override
    public void stopRefreshData() {
        // Cancels all three section tags, expanded or not.
        for (int i = 0; i < mTitleView.length; i++) {
            stopRefreshWithTag(i);
        }
    }
}
