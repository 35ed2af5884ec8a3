/*
 * Shows a ranked list of up to 20 rows for the current security, switched between three tabs:
 * rise, fall and turnover. When the RadioGroup changes, the checked button's position sets the
 * sort column and order, the list is requested again through MarketClient, and the adapter is told
 * which tab is active. A reply that passes isFirstPage fills the adapter or shows a no-data
 * message. Any other reply shows a network empty view with retry, unless earlier rows are still
 * there. initView must run before startRefreshData, which uses the views and client it creates,
 * and no request is made while mData is null.
 */
package com.velrodor.market.stock.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.common.setting.DensityHelper;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.R;
import com.velrodor.market.adapter.MarketConstituentAdapter;
import com.velrodor.market.indicator.MarketNavigator;

import java.util.ArrayList;
import java.util.List;

public class MarketStockConstituentFragment extends MarketBaseFragment implements MarketConstituentAdapter.OnConstituentClickListener, RadioGroup.OnCheckedChangeListener {
    public static final int LIST_INDEX_RISE = 0;   // 上涨列表
    public static final int LIST_INDEX_FALL = 1;   // 下跌列表
    public static final int LIST_INDEX_TURNOVER = 2; // 换手率列表

    /**
     * These are the sort settings sent with each request. The defaults 1 and 2 match what
     * updateSortColumn assigns for the rise tab, so a load made before any tab change ranks like
     * the rise tab.
     */
    private int mSortColumn = 1;
    private int mSortOrder = 2;
    private int mRefreshTime;

    private RadioGroup mTabGroup;
    private RecyclerView mListView;
    private UPEmptyView mEmptyView;
    private View mLoadingView;

    private MarketConstituentAdapter mAdapter;
    private MarketClient mMonitor;
    /**
     * The selected tab position. Besides the sort, it picks the business type and the title passed
     * on when the more entry is tapped.
     */
    private int mCurrentIndex = LIST_INDEX_RISE;

    public MarketStockConstituentFragment() {
    }

    /**
     * Maps the selected tab to the business type handed to the full ranking screen: fall gives 21,
     * turnover gives 3, and rise or any other position gives 0.
     */
    private int getBusinessType() {
        if (mCurrentIndex == LIST_INDEX_FALL) {
            return 21;
        } else if (mCurrentIndex == LIST_INDEX_TURNOVER) {
            return 3;
        }
        return 0;
    }

    private String getListTitle() {
        if (mCurrentIndex == LIST_INDEX_FALL) {
            return getContext().getString(R.string.up_market_constituent_tab_fall);
        } else if (mCurrentIndex == LIST_INDEX_TURNOVER) {
            return getContext().getString(R.string.up_market_constituent_tab_turnover);
        }
        return getContext().getString(R.string.up_market_constituent_tab_rise);
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_stock_constituent_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.up_market_stock_factor_tab_cfg);
    }

    @Override
    public void initView(View view) {
        // The configured refresh interval is scaled by 1000 before it is given to the
        // MarketClient.
        mRefreshTime = DensityHelper.getRefreshInterval(getContext()) * 1000;
        mMonitor = new MarketClient(getContext(), mRefreshTime);

        mListView = view.findViewById(R.id.up_market_stock_list);
        mEmptyView = view.findViewById(R.id.up_market_empty_view);
        mLoadingView = view.findViewById(R.id.up_market_loading_view);

        mAdapter = new MarketConstituentAdapter(getContext(), this);

        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mListView.setAdapter(mAdapter);

        mTabGroup = view.findViewById(R.id.up_market_title_constituent_group);
        mTabGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // The listener receives a view id, so the checked button's child index is used as the tab
        // position. For example, checking the second button gives 1, the fall tab.
        int position = radioGroup.indexOfChild(radioGroup.findViewById(id));
        updateSortColumn(position);
        startRefreshData(0);
        mAdapter.setIndexChange(position);
    }

    @Override
    public void onItemClick(ArrayList<MarketData> items, int position) {
        MarketNavigator.openStockList(getContext(), items, position);
    }

    @Override
    public void onMoreItemClick() {
        // Uses the same code choice as startRefreshData. relatedCode replaces code when category
        // is 5 or type is 3006 and relatedCode is non-empty, so the full list is built for the
        // same code as the shown rows.
        String stockCode = mData.code;
        if ((mData.category == 5 || mData.type == 3006) && !TextUtils.isEmpty(mData.relatedCode)) {
            stockCode = mData.relatedCode;
        }
        MarketNavigator.openTopListWithCode(getContext(), getBusinessType(), mData.marketId, stockCode, getListTitle());
    }

    @Override
    public void onPause() {
        super.onPause();
        stopRefreshData();
    }

    @Override
    public void startRefreshData(int type) {
        if (mData == null) {
            return;
        }
        mListView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
        StockSubscription subscription = new StockSubscription();
        if ((mData.category == 5 || mData.type == 3006) && !TextUtils.isEmpty(mData.relatedCode)) {
            subscription.add(mData.marketId, mData.relatedCode);
        } else {
            subscription.add(mData.marketId, mData.code);
        }
        // The sort column goes in as the mode and the sort order as the limit. The row count is
        // fixed at 20.
        subscription.setMode(mSortColumn);
        subscription.setLimit(mSortOrder);
        subscription.setCount(20);
        // Clears requests under the 0 tag that the new request below also uses, before that
        // request is issued.
        mMonitor.cancelAll(0);
        mMonitor.requestStockList(0, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle response) {
                // The reply can arrive after the fragment is detached, when touching its views or
                // calling getString would fail, so the reply is dropped.
                if (!isAdded()) return;
                mLoadingView.setVisibility(View.GONE);
                if (response.isFirstPage()) {
                    mListView.setVisibility(View.VISIBLE);
                    updateView(response.getHeaders());
                } else {
                    // With no earlier rows, a network-type empty view with a retry handler is
                    // shown. Otherwise the old rows stay visible and no error appears.
                    if (mAdapter.getDataCount() == 0) {
                        mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeNetwork, null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mLoadingView.setVisibility(View.VISIBLE);
                                // v is the clicked empty view. It is hidden while the repeated
                                // request loads.
                                v.setVisibility(View.GONE);
                                startRefreshData(0);
                            }
                        });
                    } else {
                        mListView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void stopRefreshData() {
        mMonitor.cancelAll(0);
    }

    private void updateSortColumn(int position) {
        mCurrentIndex = position;
        // Rise and fall share column 1 and differ only in order (2 versus 1). Turnover uses column
        // 4 with order 2, and any other position falls back to the rise settings.
        switch (position) {
            case LIST_INDEX_RISE:
                mSortColumn = 1;
                mSortOrder = 2;
                break;
            case LIST_INDEX_FALL:
                mSortColumn = 1;
                mSortOrder = 1;
                break;
            case LIST_INDEX_TURNOVER:
                mSortColumn = 4;
                mSortOrder = 2;
                break;
            default:
                mSortColumn = 1;
                mSortOrder = 2;
                break;
        }
    }

    private void updateView(List<MarketData> headers) {
        // A null or empty header list hides the list and shows the no-data message. Otherwise the
        // rows replace the adapter's data.
        if (headers != null && !headers.isEmpty()) {
            mListView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            mAdapter.setData(headers);
        } else {
            mListView.setVisibility(View.GONE);
            mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeData, getString(R.string.up_market_constituent_empty));
        }
    }
}
