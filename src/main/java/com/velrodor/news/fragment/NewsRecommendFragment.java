/*
 * Shows a news feed built around the stocks returned by OptionalFacade.loadOptionals, with live
 * change figures filled in for the stocks each item mentions. getCommend turns those entries into
 * StockInfoLite records and asks NewsApi.loadStockNews for a page of 20, passing a sequence
 * counter and the id of the last item already shown. refreshAdapterData merges each result into
 * the adapter and switches between the loading, empty and error views. It then calls reqHqData,
 * which subscribes to quotes for the stocks in the new items and writes their change values back
 * into those items. The request methods share mUid, mReqSeqId, mRequestFailed and mIsRequesting.
 */
package com.velrodor.news.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.app.info.NetworkUtils;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.base2.ui.viewpager.UPCirclePageIndicator;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.base2.ui.widget.UPAutoScrollViewPager;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.common.widget.UPDividerItemDecoration;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.ids2.DimenRes;
import com.velrodor.ids2.LayoutRes;
import com.velrodor.ids2.ResourceIds;
import com.velrodor.ids2.StringRes;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.QuoteBase;
import com.velrodor.news.adapter.NewsAdvertPagerAdapter;
import com.velrodor.news.adapter.NewsRecommendAdapter;
import com.velrodor.news.api.NewsApi;
import com.velrodor.news.api.callback.NewsListCallback;
import com.velrodor.news.api.model.NewsItem;
import com.velrodor.news.api.model.NewsListResult;
import com.velrodor.news.api.model.StockItem;
import com.velrodor.taf.protocol.News.StockInfoLite;
import com.velrodor.user.api.OptionalFacade;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.model.GroupSummary;
import com.velrodor.user.model.UserRights;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsRecommendFragment extends NewsBaseFragment {

    private static final String KEY_ENABLE_REFRESH = "enable_refresh";

    private Context mContext;

    private UPEmptyView mEmptyView;
    private View mLoadingView;
    private RecyclerView mRecyclerView;
    private NewsRecommendAdapter mAdapter;

    private View mHeaderView;
    private UPAutoScrollViewPager advertScrollViewPager;
    private UPCirclePageIndicator mIndexIndicator;
    private MarketClient mMonitor;
    private UPRefreshLayout mRefreshLayout;
    private NewsAdvertPagerAdapter advertPagerAdapter;

    /**
     * Token of the current account, or empty when there is none; every feed request sends it.
     */
    private String mUid = "";
    /**
     * Sent with each feed request. Reset to 0 by startRefreshData and raised by one after each
     * result that arrives while the fragment is attached.
     */
    private int mReqSeqId;
    /**
     * Set from the success flag of the latest result; onNetworkAvailable retries only while it is
     * true.
     */
    private boolean mRequestFailed;
    /**
     * startRefreshData returns early while this is true; refreshAdapterData clears it when a
     * result arrives.
     */
    private boolean mIsRequesting;

    /**
     * 返回NewsRecommendFragment实例
     *
     * @return 返回实例
     */
    public static NewsRecommendFragment newInstance() {
        return new NewsRecommendFragment();
    }

    @Override
    public int getFragmentLayoutId() {
        return LayoutRes.up_news_important_fragment;
    }

    @Override
    public void initView(View view) {
        // Created first so that reqHqData has a client; reqHqData skips the quote request when
        // this is null.
        mMonitor = new MarketClient(getContext());
        mContext = getContext();
        UserRights rights = UserFacade.getAccount(getContext());
        if (rights != null) {
            mUid = rights.getToken();
        }

        mRefreshLayout = view.findViewById(ResourceIds.up_news_refresh_layout);
        mRefreshLayout.setLoadMoreEnabled(true);
        mRefreshLayout.setRefreshListener(this);

        mAdapter = new NewsRecommendAdapter(mContext);

        initHeaderView();

        mRecyclerView = view.findViewById(ResourceIds.up_news_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new UPDividerItemDecoration(mContext, ScreenUtils.dpToPx(8.0f), ScreenUtils.dpToPx(8.0f)));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setItemViewCacheSize(20);

        mLoadingView = view.findViewById(ResourceIds.up_news_progress_bar);
        mEmptyView = view.findViewById(ResourceIds.up_news_empty_view);

        // The loading view stays up until refreshAdapterData swaps in the list, empty or error
        // view.
        showLoadingView();
    }

    /**
     * The banner height dimension is used twice: as the second argument to the pager adapter and
     * as the header's layout height.
     */
    private View initHeaderView() {
        mHeaderView = getLayoutInflater().inflate(LayoutRes.up_news_important_header_view, null);
        advertScrollViewPager = mHeaderView.findViewById(ResourceIds.up_news_advert_viewpager);
        mIndexIndicator = mHeaderView.findViewById(ResourceIds.up_news_index_indicator);
        int padding = getResources().getDimensionPixelOffset(DimenRes.up_news_banner_height);
        advertPagerAdapter = new NewsAdvertPagerAdapter(getContext(), padding);
        advertScrollViewPager.setAdapter(advertPagerAdapter);
        mIndexIndicator.setViewPager(advertScrollViewPager);

        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, padding);
        mHeaderView.setLayoutParams(params);
        return mHeaderView;
    }

    @Override
    public void startRefreshData(int type) {
        // && binds tighter than ||, so the method returns while a request is flagged, or for type
        // 1 when data is already shown. With 5 items loaded, type 1 returns here and type 2
        // reloads.
        if (mIsRequesting || type == 1 && mAdapter.getDataCount() > 0) {
            return;
        }
        // A refresh restarts the sequence at 0, so the first page is always requested with 0.
        mReqSeqId = 0;

        // Being offline only adds a toast; the request still goes out, and its failed result
        // brings up the error view.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastMaker.makeText(getContext(), StringRes.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
        }
        getCommend(mUid, true, type);
    }

    @Override
    public void stopRefreshData() {
    }

    @Override
    public void onNetworkAvailable() {
        if (mRequestFailed) {
            showLoadingView();
            // Retries with type 3 only after a failed result; otherwise a restored network does
            // nothing.
            startRefreshData(3);
        }
    }

    @Override
    public void onLoadMore(UPRefreshLayout layout) {
        // isRefresh false makes getCommend send flag 1 and the id of the last shown item.
        getCommend(mUid, false, 4);
    }

    private void getCommend(String uid, boolean isRefresh, int requestType) {
        List<GroupSummary> list = OptionalFacade.loadOptionals(getContext());

        // Stays null when there are no entries, so the request then carries no stock list.
        StockInfoLite[] stockInfoLites = null;
        if (list != null && !list.isEmpty()) {
            stockInfoLites = new StockInfoLite[list.size()];
            for (int i = 0; i < list.size(); i++) {
                stockInfoLites[i] = getStockInfoLiteFromOpt(list.get(i));
            }
        }
        // Stays "-1" on refresh, or when the adapter returns null for its last position.
        String lastId = "-1";
        NewsItem item = mAdapter.getItem(mAdapter.getItemCount() - 1);
        if (!isRefresh && null != item) {
            lastId = item.newsId;
        }
        // The third argument is 0 for a refresh and 1 for load-more; the page size is fixed at 20.
        NewsApi.loadStockNews(getContext(), uid, isRefresh ? 0 : 1, stockInfoLites, mReqSeqId, 20, lastId, new NewsListCallback() {
            @Override
            public void onResult(NewsListResult newsListResult) {
                // Results arriving after the fragment is detached are dropped, and the sequence
                // number is not advanced.
                if (!isAdded()) {
                    return;
                }
                mReqSeqId++;
                refreshAdapterData(newsListResult, isRefresh, requestType);
            }
        });
    }

    private StockInfoLite getStockInfoLiteFromOpt(GroupSummary groupSummary) {
        StockInfoLite stockInfoLite = new StockInfoLite();
        stockInfoLite.hqMarket = groupSummary.marketId;
        stockInfoLite.secCode = groupSummary.code;
        return stockInfoLite;
    }

    /**
     * dataCount is the old item count plus the new page size, and it alone decides whether the
     * empty view appears. For example, 0 old items and an empty page give 0, so the empty view
     * shows and load-more is switched off. A failed load-more with 10 items already shown skips
     * the error view and only shows a toast.
     */
    private void refreshAdapterData(NewsListResult newsListResult, boolean isRefresh, int requestType) {
        mIsRequesting = false;
        mRequestFailed = !newsListResult.isSuccess();
        int dataCount = mAdapter.getDataCount();

        if (newsListResult.isSuccess()) {
            if (isRefresh && requestType == 2) {
                ToastMaker.makeText(getContext(), StringRes.up_news_toast_refresh_success, Toast.LENGTH_SHORT).show();
            }

            boolean lastPage = true;
            List<NewsItem> result = newsListResult.getNews();
            if (null != result) {
                reqHqData(result);
                // A null or empty page counts as the last page, which turns load-more off below.
                lastPage = result.isEmpty();
                // 处理第一页的时候空数据情况
                dataCount += result.size();
                showRecyclerView();
                // The second argument is true for load-more and false for refresh.
                mAdapter.setDataList(result, !isRefresh);
            }
            if (dataCount == 0) {
                showEmptyView();
            }
            mAdapter.setIsLastPage(lastPage);
            mRefreshLayout.setLoadMoreEnabled(!lastPage);
        } else {
            if (dataCount == 0) {
                showErrorView();
            }
            if (!isRefresh) {
                ToastMaker.makeText(mContext, StringRes.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
            }
        }
        // Ends the pull or load-more animation whether the request succeeded or failed.
        mRefreshLayout.stop();
    }

    /**
     * Gathers the market and code of every stock in every item into one subscription. No request
     * is made when none is found.
     */
    private void reqHqData(final List<NewsItem> items) {
        StockSubscription stockSubscription = new StockSubscription();
        stockSubscription.setTypeAFlag(true);
        for (NewsItem checkItem : items) {
            List<StockItem> stocks = checkItem.stockList;
            if (stocks == null) {
                continue;
            }
            for (StockItem item : stocks) {
                stockSubscription.add(item.market, item.stockCode);
            }
        }
        if (stockSubscription.getIdCount() != 0 && null != mMonitor) {
            mMonitor.requestMarketData(0, stockSubscription, new DataCallback() {
                @Override
                public void onResult(ResponseBundle bundle) {
                    if (!isAdded()) {
                        return;
                    }
                    // Only first-page bundles with headers are applied. Quotes are keyed with
                    // buildKey(mode, label) so they match items keyed with buildKey(market,
                    // stockCode).
                    if (bundle.isFirstPage() && bundle.getHeaders() != null) {
                        // 处理新返回的行情数据
                        Map<String, QuoteBase> fsData = new HashMap<>(bundle.getHeaders().size());
                        for (MarketData quoteData : bundle.getHeaders()) {
                            QuoteBase quoteBase = (QuoteBase) quoteData;
                            fsData.put(StockDisplayUtils.buildKey(quoteBase.mode, quoteBase.label), quoteBase);
                        }
                        for (NewsItem newsItem : items) {
                            List<StockItem> stocks = newsItem.stockList;
                            if (null == stocks) {
                                continue;
                            }
                            for (StockItem stockItem : stocks) {
                                QuoteBase quoteBase = fsData.get(StockDisplayUtils.buildKey(stockItem.market, stockItem.stockCode));
                                if (quoteBase != null) {
                                    // Changes the StockItem objects inside the list that was
                                    // passed in; entries with no matching quote keep their old
                                    // values.
                                    stockItem.changeRate = quoteBase.changeRatio;
                                    stockItem.rawChangeRate = quoteBase.changeValue;
                                }
                            }
                        }
                        // The adapter is refreshed only while the list is not scrolling; if it is
                        // scrolling, the new values show up when rows are next bound.
                        if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }

    private void showLoadingView() {
        mLoadingView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        mLoadingView.setVisibility(View.GONE);
        mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeData, getResources().getString(StringRes.up_news_no_data));
    }

    /**
     * Returns early when the adapter holds data, so the error view only ever covers an empty list.
     * Its click goes through onNetworkAvailable, which retries only when mRequestFailed is set.
     */
    private void showErrorView() {
        if (mAdapter.getDataCount() > 0) {
            return;
        }
        mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeNetwork, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNetworkAvailable();
            }
        });
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * Hides only the empty and loading views and leaves the recycler's own visibility unchanged.
     */
    private void showRecyclerView() {
        mEmptyView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
    }
}
