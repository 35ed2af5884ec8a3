/*
 * Shows a paged news list in a pull-to-refresh RecyclerView and fills in live quote figures for
 * the stocks each news item mentions. startRefreshData picks the request from a type code and
 * calls getBriefList, whose callback appends or replaces adapter data, switches the loading, empty
 * and error views, and turns load-more off once a short page arrives. Each successful page is also
 * passed to reqHqData, which asks MarketClient for quotes and writes them into the items' stock
 * entries. The mRequestFailed flag links a failed load to the retry done in onNetworkAvailable.
 */
package com.velrodor.news.fragment;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.common.widget.UPDividerItemDecoration;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.app.info.NetworkUtils;
import com.velrodor.ids2.LayoutRes;
import com.velrodor.ids2.ResourceIds;
import com.velrodor.ids2.StringRes;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.QuoteBase;
import com.velrodor.news.api.NewsApi;
import com.velrodor.news.api.callback.NewsListCallback;
import com.velrodor.news.api.model.NewsItem;
import com.velrodor.news.api.model.NewsListResult;
import com.velrodor.news.api.model.StockItem;
import com.velrodor.news.adapter.NewsSubjectAdapter;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.model.UserRights;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsSubjectFragment extends NewsBaseFragment {
    private UPRefreshLayout mUPRefreshLayout;
    private UPEmptyView mEmptyView;
    private View mLoadingView;
    private RecyclerView mListView;

    private  NewsSubjectAdapter mAdapter;
    /**
     * Set from the last list response; true means the last request did not succeed.
     * onNetworkAvailable only refetches while it is true.
     */
    private boolean mRequestFailed;

    /**
     * Quote client made in initView; quote requests use request id 0, the same id that
     * stopRefreshData cancels.
     */
    private MarketClient mMonitor;


    @Override
    public int getFragmentLayoutId() {
        return LayoutRes.up_news_subject_fragment;
    }

    @Override
    public void initView(View view) {
        // Created before the views so that reqHqData and stopRefreshData find a client as soon as
        // data can arrive.
        mMonitor = new MarketClient(getContext());

        mListView = view.findViewById(ResourceIds.up_news_subject_list_view);
        mLoadingView = view.findViewById(ResourceIds.up_news_progress_bar);
        mEmptyView = view.findViewById(ResourceIds.up_news_empty_view);

        mUPRefreshLayout = view.findViewById(ResourceIds.up_news_refresh_layout);
        mUPRefreshLayout.setLoadMoreEnabled(true);
        mUPRefreshLayout.setRefreshListener(this);

        mAdapter = new NewsSubjectAdapter(getContext());
        mListView.setAdapter(mAdapter);
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mListView.addItemDecoration(new UPDividerItemDecoration(getContext()));
        // The progress view stays up until the first list response calls showRecyclerView,
        // showEmptyView or showErrorView.
        showLoadingView();
    }

    @Override
    public void onLoadMore(UPRefreshLayout refreshLayout) {
        if(!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastMaker.makeText(getContext(), StringRes.up_common_network_error_toast,
                    Toast.LENGTH_SHORT).show();
            refreshLayout.stop();
        }
        // Type 4 makes startRefreshData request the page after the adapter's last item.
        startRefreshData(4);
    }

    @Override
    public void onNetworkAvailable() {
        // A hidden fragment ignores the event, so a network change alone does not load data that
        // is off screen.
        if (!isVisibleToUser()) {
            return;
        }
        if(mRequestFailed) {
            showLoadingView();
            startRefreshData(3);
        }
    }

    @Override
    public void startRefreshData(int type) {
        // Without a network no request is sent; the toast appears and showErrorView swaps in the
        // error view only when the list is empty.
        if(!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastMaker.makeText(getContext(), StringRes.up_common_network_error_toast,
                    Toast.LENGTH_SHORT).show();
            showErrorView();
            return;
        }

        // Because && binds tighter than ||, type 1 reloads only when the adapter is empty, while
        // types 2 and 3 always reload. Those reloads use id "-1" and page 0.
        if(type == 1 && mAdapter.getItemCount() == 0 ||
                type == 2 || type == 3) {
            getBriefList("-1", 0, 20, type);
        } else if(type == 4) {
            mAdapter.getLastItemNewId();
            // Load-more sends the last item's id as the anchor with page 1, and the callback's
            // page == 1 makes setNewsListData treat the result as an extra page.
            getBriefList(mAdapter.getLastItemNewId(), 1, 20, type);
        }
    }

    @Override
    public void stopRefreshData() {
        // Cancels only the quote requests under id 0. A list request already sent still reaches
        // its callback, which the isAdded check guards.
        if(mMonitor != null) {
            mMonitor.cancelAll(0);
        }
    }

    /**
     * page and refreshType are final so that the callback can read them. It uses page to choose
     * between replacing and appending, and refreshType to decide on the success toast.
     */
    private void getBriefList(String newsid, final int page, int size, final int refreshType) {
        UserRights rights = UserFacade.getAccount(getContext());
        // A missing account sends an empty token instead of failing.
        String usid = rights != null ? rights.getToken() : "";

        NewsApi.loadNews(getContext(), usid, 2402, newsid, page, size, "", new NewsListCallback() {
            @Override
            public void onResult(NewsListResult result) {
                // The response can come after the fragment has been detached, and then getContext
                // and getResources must not be used.
                if(!isAdded()) {
                    return;
                }
                // Read before new data is added, so it is the count of items already on screen.
                // Zero here means an error or empty result should replace the list area.
                int newsCount = mAdapter.getItemCount();
                // Recorded before the branches so that the error path and the success path both
                // update the retry flag.
                mRequestFailed = !result.isSuccess();
                if(result.isSuccess()) {
                    // The success toast appears only for a first-page reload with type 2. Retries
                    // (type 3) and load-more (type 4) stay silent.
                    if (page == 0 && refreshType == 2) {
                        ToastMaker.makeText(getContext(), StringRes.up_news_toast_refresh_success,
                                Toast.LENGTH_SHORT).show();
                    }
                    List<NewsItem> list = result.getNews();
                    final boolean isLastPage;
                    final boolean isEmpty = list == null || list.isEmpty();
                    // A page with fewer than 20 items counts as the last one. For example, 13
                    // items give isLastPage true and load-more is turned off, while exactly 20
                    // items leave it on.
                    isLastPage = isEmpty || list.size() < 20;
                    if(!isEmpty) {
                        // Quotes are requested before the list goes into the adapter. The quote
                        // callback changes these same NewsItem objects later and then refreshes
                        // the adapter.
                        reqHqData(list);
                        newsCount += list.size();
                        mAdapter.setNewsListData(list, page);
                        showRecyclerView();
                    }
                    // Covers a first page that comes back empty while nothing is on screen. If
                    // items already exist, an empty page only ends paging.
                    if(newsCount == 0) {
                        showEmptyView();
                    }
                    mAdapter.setIsLastPage(isLastPage);
                    // Load-more is turned on again when a later full page arrives, for example
                    // after a reload.
                    mUPRefreshLayout.setLoadMoreEnabled(!isLastPage);

                } else  if(newsCount == 0){
                    showErrorView();
                }

                // 停止刷新
                mUPRefreshLayout.stop();
            }
        });
    }
    /**
     * Collects every market and stock code in the given items into one subscription. Items with no
     * stock list are skipped, and if none has stocks no request is sent.
     */
    private void reqHqData(final List<NewsItem> newsItems) {
        StockSubscription sub = new StockSubscription();
        sub.setTypeAFlag(true);
        for (NewsItem item : newsItems) {
            List<StockItem> list = item.stockList;
            if(list == null) {
                continue;
            }
            for (StockItem stockItem : list) {
                sub.add(stockItem.market, stockItem.stockCode);
            }
        }
        // With no ids to request, or no client yet, no network call is made.
        if(sub.getIdCount() != 0 && mMonitor != null) {
            mMonitor.requestQuotes(0, sub, new DataCallback() {
                @Override
                public void onResult(ResponseBundle response) {
                    if (!isAdded()) {
                        return;
                    }
                    // Only the first page of the quote response is used. The map is keyed with
                    // StockDisplayUtils.buildKey so quotes (mode, label) and stock items (market,
                    // stockCode) match through the same key format.
                    if(response.isFirstPage() && response.getHeaders() != null) {
                        Map<String, QuoteBase> map = new HashMap<>(response.getHeaders().size());
                        for (QuoteBase info : response.getHeaders()) {
                            map.put(StockDisplayUtils.buildKey(info.mode, info.label), info);
                        }
                        for (NewsItem item : newsItems) {
                            List<StockItem> list = item.stockList;
                            if(list == null) {
                                continue;
                            }
                            for (StockItem stockItem : list) {
                                // A stock with no matching quote keeps its current changeRate and
                                // rawChangeRate values.
                                QuoteBase info = map.get(StockDisplayUtils.buildKey(stockItem.market, stockItem.stockCode));
                                if(info != null) {
                                    stockItem.changeRate = info.changeRatio;
                                    stockItem.rawChangeRate = info.changeValue;
                                }
                            }
                        }
                        // The adapter is refreshed only while the list is idle; a response that
                        // arrives mid-scroll updates the items without rebinding the rows.
                        if (mListView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }
    /**
     * Unlike showErrorView, this runs without checking the item count; the caller already checked
     * that it is zero.
     */
    private void showEmptyView() {
        mLoadingView.setVisibility(View.GONE);
        mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeData, getResources().getString(StringRes.up_news_no_data));
    }
    private void showErrorView() {
        // When the list already has items they stay visible, and neither the error view nor the
        // loading view is changed.
        if(mAdapter.getItemCount() > 0) {
            return;
        }
        // The retry button goes through onNetworkAvailable, so it refetches only when the fragment
        // is visible and mRequestFailed is true.
        mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeNetwork, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNetworkAvailable();
            }
        });
        mLoadingView.setVisibility(View.GONE);
    }
    private void showLoadingView() {
        mLoadingView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
    }
    /**
     * The RecyclerView's own visibility is never changed. Hiding the overlay views is enough to
     * show the list.
     */
    private void showRecyclerView() {
        mEmptyView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
    }
}
