/*
 * Shows a pageable news list for column 2404 and fills each item's linked stocks with live change
 * figures. A page request goes through getBriefList, whose callback merges items into the adapter,
 * rewrites the local cache on first-page loads, and passes the whole adapter list to reqHqData.
 * reqHqData subscribes to every linked stock and copies the returned change ratio and value into
 * those stock items. The user pages only by load-more, since pull refresh is disabled. A failed
 * first-page load falls back to the cached list, and mRequestFailed, set by each news result, lets
 * onNetworkAvailable retry once the network returns.
 */
package com.velrodor.news.fragment;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.app.info.NetworkUtils;
import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.common.widget.UPCommonFragment;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.QuoteBase;
import com.velrodor.news.api.NewsApi;
import com.velrodor.news.api.callback.NewsListCallback;
import com.velrodor.news.api.model.NewsItem;
import com.velrodor.news.api.model.NewsListResult;
import com.velrodor.news.api.model.StockItem;
import com.velrodor.news.api.storage.NewsDatabase;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.model.UserRights;
import com.velrodor.ids2.LayoutRes;
import com.velrodor.ids2.ResourceIds;
import com.velrodor.ids2.StringRes;
import com.velrodor.news.adapter.NewsHotFocusAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * Description:重点关注界面
 */
public class NewsHotFocusFragment extends UPCommonFragment implements UPRefreshLayout.RefreshListener {
    private UPRefreshLayout mUPRefreshLayout;
    private RecyclerView mListView;
    private NewsHotFocusAdapter mAdapter;
    private View mLoadingView;
    /**
     * Created in initView; reqHqData sends quote requests through it and stopRefreshData cancels
     * them.
     */
    private MarketClient mMonitor;
    private UPEmptyView mEmptyView;
    /**
     * True when the latest news result was unsuccessful; onNetworkAvailable retries only while it
     * is set.
     */
    private boolean mRequestFailed;

    @Override
    public int getFragmentLayoutId() {
        return LayoutRes.up_news_hot_focus_fragment;
    }

    @Override
    public void initView(View view) {
        mMonitor = new MarketClient(getContext());

        mListView = view.findViewById(ResourceIds.up_news_subject_list_view);
        mLoadingView = view.findViewById(ResourceIds.up_news_progress_bar);
        mEmptyView = view.findViewById(ResourceIds.up_news_empty_view);

        mUPRefreshLayout = view.findViewById(ResourceIds.up_news_refresh_layout);
        // Pull refresh is off, so onRefresh stays empty and new pages come only from load-more.
        mUPRefreshLayout.setRefreshEnabled(false);
        mUPRefreshLayout.setLoadMoreEnabled(true);
        mUPRefreshLayout.setRefreshListener(this);

        mAdapter = new NewsHotFocusAdapter(getContext());
        mListView.setAdapter(mAdapter);
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The loading overlay stays until a news result or the cache fallback replaces it with the
        // list or the empty view.
        showLoadingView();
    }

    @Override
    public void onRefresh(UPRefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(UPRefreshLayout refreshLayout) {
        // The toast only warns; the request still goes out, and its failure is handled in
        // getBriefList.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastMaker.makeText(getContext(), StringRes.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
        }
        startRefreshData(4);
    }

    @Override
    public void onNetworkAvailable() {
        if (!isVisibleToUser()) {
            return;
        }
        // Reloads only after a failed result, resetting the overlay to loading and requesting the
        // first page as type 3.
        if (mRequestFailed) {
            showLoadingView();
            startRefreshData(3);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startRefreshData(0);
    }

    @Override
    public void startRefreshData(int refreshType) {
        // Types 1 (only while the list is empty), 2 and 3 request the first page from id "-1" with
        // direction 0. Type 4 requests the page after the adapter's last news id with direction 1.
        // Any other value, such as the 0 sent from onResume, requests nothing.
        if ((refreshType == 1 && mAdapter.getItemCount() == 0) ||
                refreshType == 2 ||
                refreshType == 3) {
            getBriefList("-1", 0, 20, refreshType);
        } else if (refreshType == 4) {
            mAdapter.getLastItemNewId();
            getBriefList(mAdapter.getLastItemNewId(), 1, 20, refreshType);
        }

    }


    @Override
    public void stopRefreshData() {
        super.stopRefreshData();
        // Null check covers a call that arrives before initView has created the client.
        if (mMonitor != null) {
            mMonitor.cancelAll(1);
        }
    }

    /**
     * Loads one page of column 2404 after lastNewId; direction 0 with "-1" means the first page
     * and 1 means the next page. num is the page size sent to the server, while the last-page test
     * in the callback uses a fixed 20. The token stays empty when no account is signed in.
     */
    private void getBriefList(String lastNewId, int direction, final int num, final int refreshType) {
        UserRights account = UserFacade.getAccount(getContext());
        String token = "";
        if (account != null) {
            token = account.getToken();
        }
        NewsApi.loadNews(getContext(), token, 2404, lastNewId, direction, num, "", new NewsListCallback() {
            @Override
            public void onResult(NewsListResult result) {
                // Results that arrive after the fragment is detached are dropped, since its views
                // and context can no longer be used.
                if (!isAdded()) {
                    return;
                }
                // oldSize becomes the old count plus the new items, so it is zero only when the
                // list was empty and nothing came back.
                int oldSize = mAdapter.getItemCount();
                mRequestFailed = !result.isSuccess();
                if (result.isSuccess()) {

                    List<NewsItem> itemList = result.getNews();
                    boolean isLastPage;
                    if (itemList != null && !itemList.isEmpty()) {
                        oldSize += itemList.size();
                        // A short page marks the end: 12 items gives isLastPage true, while
                        // exactly 20 leaves load-more on.
                        isLastPage = itemList.size() < 20;
                        mAdapter.setNewsListData(itemList, direction);

                        // Only first-page loads replace the cache, deleting and then saving, so it
                        // holds the latest first page and never appended pages.
                        if (refreshType == 1 || refreshType == 2 || refreshType == 3) {
                            NewsDatabase.getInstance(getContext()).deleteNews(2404);
                            NewsDatabase.getInstance(getContext()).saveNews(2404, itemList, false);
                        }

                        // Quotes are requested for the whole adapter list, not just the new page,
                        // so earlier items get fresh figures as well.
                        reqHqData(mAdapter.getNewsListData());
                        showRecyclerView();
                    } else {
                        isLastPage = true;
                    }

                    if(oldSize==0){
                        showEmptyView();
                    }

                    mAdapter.setIsLastPage(isLastPage);
                    mUPRefreshLayout.setLoadMoreEnabled(!isLastPage);
                }else if (direction == 0) {
                    // 首页请求失败时展示本地缓存的数据
                    NewsDatabase.getInstance(getContext()).loadNews(2404, new NewsDatabase.NewsQueryCallback() {
                        @Override
                        public void onResult(final NewsListResult queryResult) {
                            // The cache result is applied on the UI thread through the activity,
                            // and is skipped when the fragment has no activity.
                            if(getActivity()!=null){
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        List<NewsItem> itemList = queryResult.getNews();
                                        mAdapter.setNewsListData(itemList, direction);
                                        reqHqData(mAdapter.getNewsListData());
                                        showRecyclerView();
                                        // A cached list of exactly 20 marks the last page and
                                        // turns load-more off; a shorter cached list leaves both
                                        // as they were.
                                        if (mAdapter.getItemCount() == 20) {
                                            mAdapter.setIsLastPage(true);
                                            mUPRefreshLayout.setLoadMoreEnabled(false);
                                        }
                                    }
                                });
                            }

                        }
                    });
                }
                // Runs on success and on failure, ending the load-more animation; a failed
                // load-more changes nothing else.
                mUPRefreshLayout.stop();
            }
        });
    }

    /**
     * Gathers every linked stock across the items into one subscription, skipping items without a
     * stock list, and sends no request when none are found.
     */
    private void reqHqData(final List<NewsItem> newsItems) {
        final StockSubscription subscription = new StockSubscription();
        subscription.setTypeAFlag(true);
        for (NewsItem itemInfo : newsItems) {
            List<StockItem> stockInfoList = itemInfo.stockList;
            if (stockInfoList == null) {
                continue;
            }
            for (StockItem item : stockInfoList) {
                subscription.add(item.market, item.stockCode);
            }
        }
        if (subscription.getIdCount() == 0) {
            return;
        }
        if (mMonitor != null) {
            mMonitor.requestData(0, subscription, new DataCallback() {
                @Override
                public void onResult(ResponseBundle bundle) {
                    if (!isAdded()) {
                        return;
                    }
                    // Only a first response page with headers is used. Each quote is keyed by
                    // buildKey(mode, label), and that key must match the one built from a stock
                    // item's market and code, or the lookup below misses.
                    if (bundle.isFirstPage() && bundle.getHeaders() != null) {
                        final HashMap<String, QuoteBase> quoteMap = new HashMap<>(bundle.getHeaders().size());
                        for (MarketData header : bundle.getHeaders()) {
                            QuoteBase quoteBase = (QuoteBase) header;
                            quoteMap.put(StockDisplayUtils.buildKey(quoteBase.mode, quoteBase.label), quoteBase);
                        }

                        for (NewsItem itemInfo : newsItems) {
                            List<StockItem> stockInfoList = itemInfo.stockList;
                            if (stockInfoList == null) {
                                continue;
                            }
                            for (StockItem item : stockInfoList) {
                                QuoteBase quoteBase = quoteMap.get(StockDisplayUtils.buildKey(item.market, item.stockCode));
                                if (quoteBase != null) {
                                    // Stock items without a matching quote keep their earlier
                                    // values.
                                    item.changeRate = quoteBase.changeRatio;
                                    item.rawChangeRate = quoteBase.changeValue;
                                }
                            }
                        }
                        // The redraw is skipped while the list scrolls; the updated fields then
                        // show when rows are bound again.
                        if (mListView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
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

    /**
     * Hides both overlays so the list underneath shows; the list view itself is never hidden by
     * these helpers.
     */
    private void showRecyclerView() {
        mEmptyView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        mLoadingView.setVisibility(View.GONE);
        mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeData, getResources().getString(StringRes.up_news_no_data));
    }

    /**
     * Shows the network-error state only for an empty list. Tapping it goes through
     * onNetworkAvailable, which reloads only if the fragment is visible and the last request
     * failed.
     */
    private void showErrorView() {
        if (mAdapter.getItemCount() > 0) {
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
}
