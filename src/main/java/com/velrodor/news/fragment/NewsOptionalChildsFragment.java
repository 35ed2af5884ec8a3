/*
 * Loads one tab of the followed-stocks news page into a RecyclerView and overlays live quotes on
 * the stocks each item mentions; mTabType picks whether the list comes from NewsApi (news, notice,
 * ask-dm) or GreatThingsApi (great-things). Pull-to-refresh, load-more, network recovery and
 * outside refresh calls all go through startRefreshData with a type code, which chooses first
 * page, next page or a quote-only refresh, and getData then dispatches by tab. Each list callback
 * fills the adapter, switches between loading, empty, error and list views, sets whether load-more
 * is allowed and stops the refresh layout. Quote pushes are written into the items' stock objects
 * and redrawn only while the list is idle.
 */
package com.velrodor.news.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrodor.app.info.NetworkUtils;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.common.widget.UPCommonFragment;
import com.velrodor.common.widget.UPDividerItemDecoration;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.ids2.ColorRes;
import com.velrodor.ids2.DimenRes;
import com.velrodor.ids2.LayoutRes;
import com.velrodor.ids2.ResourceIds;
import com.velrodor.ids2.StringRes;
import com.velrodor.news.adapter.NewsOptionalChildsAdapter;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.QuoteBase;
import com.velrodor.news.api.NewsApi;
import com.velrodor.news.api.callback.NewsListCallback;
import com.velrodor.sdk.news.greatthings.GreatThingsApi;
import com.velrodor.sdk.news.greatthings.GreatThingsItem;
import com.velrodor.sdk.news.greatthings.GreatThingsResult;
import com.velrodor.sdk.news.greatthings.StockInfo2;
import com.velrodor.news.api.model.NewsItem;
import com.velrodor.news.api.model.NewsListResult;
import com.velrodor.news.api.model.StockItem;
import com.velrodor.user.api.OptionalDataChangeListener;
import com.velrodor.user.api.OptionalFacade;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.model.GroupSummary;
import com.velrodor.user.model.UserRights;
import com.velrodor.taf.protocol.News.StockInfoLite;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的关注tab二级界面
 */
public class NewsOptionalChildsFragment extends UPCommonFragment implements UPRefreshLayout.RefreshListener, OptionalDataChangeListener {

    private static final String KEY_ENABLE_REFRESH = "enable_refresh";

    private RecyclerView mListView;
    private NewsOptionalChildsAdapter mAdapter;
    private View mFootView;
    private View mLoadingView;
    /**
     * Set by both list callbacks; onNetworkAvailable retries only while it is true.
     */
    private boolean mRequestFailed; // 请求是否失败
    /**
     * Quote client created in initView; every subscription here uses id 0, and cancelAll(0) in
     * reqHqData and stopRefreshData drops it.
     */
    private MarketClient mMonitor;
    private UPEmptyView mEmptyView;
    private Context mContext;
    /**
     * Holds only the last page returned by getBriefList, not the accumulated list;
     * startRefreshData checks it for null before a quote-only refresh, which reads the adapter's
     * full list instead.
     */
    private List<NewsItem> mNewsList;
    private UPRefreshLayout mRefreshLayout;
    /**
     * Set when the user's watchlist changes; makes the next type-1 refresh reload page one even
     * when items are shown, and blocks the quote-only branch until that reload starts.
     */
    private boolean mOptionalChanged = false;

    /**
     * One of the NewsOptionalFragment.TAB_TYPE_* codes, assigned only in newInstance; it picks the
     * request, the adapter layout, divider use and list margins.
     */
    private int mTabType;

    public static NewsOptionalChildsFragment newInstance(int type) {
        NewsOptionalChildsFragment f = new NewsOptionalChildsFragment();
        f.mTabType = type;
        return f;
    }

    @Override
    public int getFragmentLayoutId() {
        return LayoutRes.up_news_optional_news_fragment;
    }

    /**
     * Binds views, wires refresh listener and adapter, and leaves the page in the loading state;
     * the first request is issued by startRefreshData, not here.
     */
    @Override
    public void initView(View view) {
        mContext = getContext();
        mMonitor = new MarketClient(mContext);

        mListView = view.findViewById(ResourceIds.optional_news_list_view);
        mLoadingView = view.findViewById(ResourceIds.up_news_progress_bar);
        mEmptyView = view.findViewById(ResourceIds.up_news_empty_view);
        mRefreshLayout = view.findViewById(ResourceIds.up_news_refresh_layout);
        mRefreshLayout.setLoadMoreEnabled(true);//设置是否可以上拉加载
        mRefreshLayout.setRefreshListener(this);
        mListView.setLayoutManager(new LinearLayoutManager(mContext));
        // The filter ignores position, so dividers are all or nothing per tab: on for news and
        // notice, off for great-things and ask-dm.
        mListView.addItemDecoration(new UPDividerItemDecoration(mContext, new UPDividerItemDecoration.ItemDecorationFilter() {
            @Override
            public boolean shouldDecorate(int position) {
                return mTabType == NewsOptionalFragment.TAB_TYPE_NEWS || mTabType == NewsOptionalFragment.TAB_TYPE_NOTICE;
            }
        }));

        // The casts assume the list's layout params come from a SmartRefreshLayout parent;
        // great-things gets 15dp top margin, ask-dm 10dp plus a tinted parent background.
        if (mTabType == NewsOptionalFragment.TAB_TYPE_GREAT_THINGS) {
            SmartRefreshLayout.LayoutParams lp = (SmartRefreshLayout.LayoutParams) mListView.getLayoutParams();
            lp.topMargin = ScreenUtils.dpToPx(15.0F);
        } else if (mTabType == NewsOptionalFragment.TAB_TYPE_ASK_DM) {
            SmartRefreshLayout.LayoutParams lp = (SmartRefreshLayout.LayoutParams) mListView.getLayoutParams();
            lp.topMargin = ScreenUtils.dpToPx(10.0F);
            ViewParent parent = mListView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).setBackgroundColor(ContextCompat.getColor(mContext, ColorRes.up_news_wdm_bg_color));
            }
        }
        mAdapter = new NewsOptionalChildsAdapter(mContext, mTabType);
        mListView.setAdapter(mAdapter);
        initFootView();
        showLoadingView();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Watchlist observer lives from onCreate to onDestroy, matched by unregisterObserver
        // there.
        OptionalFacade.addObserver(getContext(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OptionalFacade.unregisterObserver(getContext(), this);
    }

    @Override
    public void onOptionalDataChange(List<GroupSummary> data) {
        // Only flags the change; the reload happens on the next startRefreshData(1).
        mOptionalChanged = true;
    }

    /**
     * 创建footView
     */
    private View initFootView() {
        // Inflated with a null parent, so the fixed foot height must be set through
        // RecyclerView.LayoutParams by hand.
        mFootView = getLayoutInflater().inflate(LayoutRes.up_news_foot_view, null);
        int height = getResources().getDimensionPixelOffset(DimenRes.up_news_foot_height);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        mFootView.setLayoutParams(params);
        return mFootView;
    }

    /**
     * Gathers every market and code from the given items' stock lists into one subscription,
     * replaces the previous id-0 subscription, and writes returned quotes into those StockItem
     * objects in place. Returns without subscribing when no item carries stocks.
     */
    private void reqHqData(final List<NewsItem> newsList) {
        StockSubscription subscription = new StockSubscription();
        subscription.setTypeAFlag(true);
        for (NewsItem item : newsList) {
            List<StockItem> list = item.stockList;
            if (list == null || list.isEmpty()) {
                continue;
            }
            for (StockItem stockInfo : list) {
                subscription.add(stockInfo.market, stockInfo.stockCode);
            }
        }
        // Also returns when called before initView has created the client.
        if (subscription.getIdCount() == 0 || mMonitor == null) {// 没股票数据，不需要处理
            return;
        }
        // Drops the earlier id-0 subscription so only stocks of the current list keep being
        // pushed.
        mMonitor.cancelAll(0);
        mMonitor.subscribe(0, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle bundle) {
                // Pushes arriving while the page is hidden are dropped, not stored.
                if (!isVisibleToUser()) {
                    return;
                }
                if (bundle.isFirstPage() && bundle.getHeaders() != null) {
                    // Quotes are keyed by buildKey(mode, label) so each StockItem can find its
                    // quote with buildKey(market, stockCode); a stock with no matching quote keeps
                    // its old values.
                    Map<String, QuoteBase> map = new HashMap<>(bundle.getHeaders().size());
                    for (MarketData item : bundle.getHeaders()) {
                        final QuoteBase quoteItem = item;
                        map.put(StockDisplayUtils.buildKey(quoteItem.mode, quoteItem.label), quoteItem);
                    }
                    for (NewsItem item : newsList) {
                        List<StockItem> stockItemList = item.stockList;
                        if (stockItemList == null || stockItemList.isEmpty()) {
                            continue;
                        }
                        for (StockItem stockInfo : stockItemList) {
                            final QuoteBase quoteItem = map.get(StockDisplayUtils.buildKey(stockInfo.market, stockInfo.stockCode));
                            if (quoteItem != null) {
                                // The quote's changeRatio, changeValue and nowPrice go into change
                                // rate, raw change rate and current price.
                                stockInfo.changeRate = quoteItem.changeRatio; //涨跌幅
                                stockInfo.rawChangeRate = quoteItem.changeValue;
                                stockInfo.curPrice = quoteItem.nowPrice;
                            }
                        }
                    }
                    // While the list scrolls the new values are stored but not redrawn; they show
                    // on the next bind or on a later push that lands when the list is idle.
                    if (mListView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                        mAdapter.setRefreshHq(true);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Types 2, 3 and 4 come from onRefresh, onNetworkAvailable and onLoadMore; other values come
     * from callers outside this class. For example, type 1 with 20 items shown and no watchlist
     * change only re-subscribes quotes, while the same call with an empty adapter loads page one.
     */
    @Override
    public void startRefreshData(int type) {
        if (!isVisibleToUser()) {
            return;
        }
        // The toast only warns; the request still goes out, and its failure path shows the error
        // view if nothing is listed.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {//网络不可用时提醒
            ToastMaker.make(getContext(), StringRes.up_common_network_error_toast, 0).show();
        }
        // && binds tighter than ||, so this reads (type 1 and (empty or watchlist changed)) or
        // type 2 or type 3.
        if (type == 1 && (mAdapter.getItemCount() == 0 || mOptionalChanged)
                || type == 2 || type == 3) {
            getData(0, type);//第一页请求
            // Cleared once the reload is issued so later type-1 calls fall back to quote-only
            // refreshes.
            mOptionalChanged = false;
        } else if (type == 4) {
            getData(1, type);//加载下一页
        } else if (mNewsList != null && !mOptionalChanged) {//重新请求行情
            reqHqData(mAdapter.getNewsListData());
        }
    }

    @Override
    public void stopRefreshData() {
        super.stopRefreshData();
        if (mMonitor != null) {
            mMonitor.cancelAll(0);
        }
    }

    /**
     * direction 0 asks for page one, 1 for the next page; an empty token is sent when no account
     * is found. The channel number passed for each tab goes straight to NewsApi.
     */
    private void getData(int direction, int type) {
        UserRights accountInfo = UserFacade.getAccount(mContext);
        String token = accountInfo != null ? accountInfo.getToken() : "";
        if (mTabType == NewsOptionalFragment.TAB_TYPE_NEWS) {
            getBriefList(2412, token, direction, type);
        } else if (mTabType == NewsOptionalFragment.TAB_TYPE_GREAT_THINGS) {
            getUserGroupMsgEx(token, direction);
        } else if (mTabType == NewsOptionalFragment.TAB_TYPE_NOTICE) {
            getBriefList(1314, token, direction, type);
        } else if (mTabType == NewsOptionalFragment.TAB_TYPE_ASK_DM) {
            getBriefList(1315, token, direction, type);
        }
    }

    /**
     * 获取资讯、公告、问董秘tab的列表数据
     */
    private void getBriefList(int channelNo, String token, final int box, final int action) {
        // "-1" requests page one; a next-page request uses the last shown item's news id as the
        // cursor.
        String preid = "-1";
        if (box == 1) {
            preid = mAdapter.getLastItemNewsId();
        }
        final int limit = 20;
        // The user's watchlist is sent as StockInfoLite entries; stocks stays null when the
        // watchlist is null or empty.
        final List<GroupSummary> optionals = OptionalFacade.loadOptionals(getContext());
        StockInfoLite[] stocks = null;
        if (optionals != null && !optionals.isEmpty()) {
            stocks = new StockInfoLite[optionals.size()];
            for (int i = 0; i < optionals.size(); i++) {
                stocks[i] = getStockInfoLiteFromOpt(optionals.get(i));
            }
        }
        NewsApi.loadNewsWithStocks(mContext, token, channelNo, preid, box, limit, "", true, stocks, new NewsListCallback() {
            @Override
            public void onResult(NewsListResult result) {
                // Results arriving after the fragment is detached are ignored.
                if (!isAdded()) {
                    return;
                }
                // On a next-page request count starts at the shown item count, so an empty next
                // page does not blank the list: 20 shown, 0 returned gives count 20, no empty
                // view, and load-more turned off.
                int count = 0;
                if (box == 1) {
                    count = mAdapter.getItemCount();
                }
                mRequestFailed = !result.isSuccess();
                if (result.isSuccess()) {
                    //点刷新时提醒刷新成功
                    if (box == 0 && action == 2) {
                        ToastMaker.make(getContext(), StringRes.up_news_toast_refresh_success, 0).show();
                    }
                    mNewsList = result.getNews();
                    boolean extend = false;
                    if (mNewsList != null && !mNewsList.isEmpty()) {
                        // A full page of 20 means more may exist; 12 returned gives extend false,
                        // the adapter marked as last page and load-more disabled.
                        extend = mNewsList.size() >= limit;
                        count += mNewsList.size();
                        mAdapter.setRefreshHq(false);
                        // box tells the adapter whether this page is page one or a following page.
                        mAdapter.setNewsListData(mNewsList, box);
                        // Quotes are requested for the adapter's full list so stocks on earlier
                        // pages stay subscribed after paging.
                        reqHqData(mAdapter.getNewsListData());
                        mAdapter.setIsLastPage(!extend);
                        showRecyclerView();
                    }
                    // Reached on page one with no items, or on a next page when the adapter was
                    // already empty.
                    if (count == 0) {
                        showEmptyView();
                        mAdapter.clearData();
                    }
                    mRefreshLayout.setLoadMoreEnabled(extend);//设置是否可以上拉加载
                } else {
                    // showErrorView itself returns when the adapter still holds items, so a failed
                    // refresh keeps the old list.
                    if (count == 0) {
                        showErrorView();
                    }
                }
                // Stops the refresh or load-more animation on success and failure alike.
                mRefreshLayout.stop();
            }
        });
    }

    /**
     * Same flow as getBriefList with a message-id cursor (-1 for page one), except count always
     * starts at the shown item count, so a first-page reload shows the empty view only if the
     * adapter was already empty.
     */
    private void getUserGroupMsgEx(String token, final int direction) {
        long msgId = -1;
        if (direction == 1) {
            msgId = mAdapter.getLastMsgId();
        }
        final int limit = 20;
        GreatThingsApi.loadGreatThings(mContext, token, limit, msgId, new GreatThingsApi.GreatThingsCallback() {
            @Override
            public void onResult(GreatThingsResult result) {
                if (!isAdded()) {
                    return;
                }
                int count = mAdapter.getItemCount();
                if ((result == null) || (result.code != 0)) {
                    mRequestFailed = true;
                    if (count == 0) {
                        showErrorView();
                    }
                } else {
                    mRequestFailed = false;
                    final List<GreatThingsItem> newsList = result.items;
                    boolean extend = false;
                    if (newsList != null && !newsList.isEmpty()) {
                        extend = newsList.size() >= limit;
                        count += newsList.size();
                        // Subscribes only the stocks of the page just received, at most one per
                        // item, under id 0.
                        StockSubscription subscription = new StockSubscription();
                        subscription.setTypeAFlag(true);
                        for (GreatThingsItem item : newsList) {
                            StockInfo2 stockInfoLite = item.stockInfo;
                            if (stockInfoLite == null) {
                                continue;
                            }
                            subscription.add(stockInfoLite.market, stockInfoLite.code);
                        }
                        if (subscription.getIdCount() != 0) {
                            mMonitor.subscribe(0, subscription, new DataCallback() {
                                @Override
                                public void onResult(ResponseBundle bundle) {
                                    // Checks attachment rather than visibility, so pushes are
                                    // stored even while the page is hidden.
                                    if (!isAdded()) {
                                        return;
                                    }
                                    if (bundle.isFirstPage() && bundle.getHeaders() != null) {
                                        Map<String, QuoteBase> map = new HashMap<>(bundle.getHeaders().size());
                                        for (MarketData item : bundle.getHeaders()) {
                                            final QuoteBase quoteItem = item;
                                            map.put(StockDisplayUtils.buildKey(quoteItem.mode, quoteItem.label), quoteItem);
                                        }
                                        for (GreatThingsItem item : newsList) {
                                            StockInfo2 stockInfoLite = item.stockInfo;
                                            if (stockInfoLite == null) {
                                                continue;
                                            }
                                            final QuoteBase quoteItem = map.get(StockDisplayUtils.buildKey(stockInfoLite.market, stockInfoLite.code));
                                            if (quoteItem != null) {
                                                stockInfoLite.nowPrice = quoteItem.nowPrice;
                                                stockInfoLite.change = quoteItem.changeValue;
                                                stockInfoLite.changeRatio = quoteItem.changeRatio;
                                            }
                                        }
                                        if (mListView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                                            mAdapter.setRefreshHq(true);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            });
                        }
                        // Quote-refresh mode is turned off before the new page is handed to the
                        // adapter, as getBriefList also does.
                        mAdapter.setRefreshHq(false);
                        mAdapter.setmGreatThingsList(newsList, direction);
                        showRecyclerView();
                    }
                    if (count == 0) {
                        showEmptyView();
                    }
                    mRefreshLayout.setLoadMoreEnabled(extend);//设置是否可以上拉加载
                }
                mRefreshLayout.stop();
            }
        });
    }

    /**
     * Copies only market id and code from the watchlist entry, which is all loadNewsWithStocks
     * receives per stock.
     */
    private StockInfoLite getStockInfoLiteFromOpt(GroupSummary mSummary) {
        StockInfoLite mStockInfoLite = new StockInfoLite();
        mStockInfoLite.hqMarket = mSummary.marketId;
        mStockInfoLite.secCode = mSummary.code;
        return mStockInfoLite;
    }

    private void showLoadingView() {
        mLoadingView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
    }

    /**
     * Clicking retry goes through onNetworkAvailable, which reloads page one only if the last
     * request failed.
     */
    private void showErrorView() {
        //有缓存数据的时候不提示
        if (mAdapter.getItemCount() > 0) {
            return;
        }
        mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeNetwork, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNetworkAvailable();
            }
        });
        mLoadingView.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        mLoadingView.setVisibility(View.GONE);
        mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeData, mContext.getResources().getString(StringRes.up_news_optional_nodata));
    }

    /**
     * 显示列表
     */
    private void showRecyclerView() {
        mEmptyView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * Retries only when visible and after a failed request, using type 3 so startRefreshData
     * always reloads page one.
     */
    @Override
    public void onNetworkAvailable() {
        if (!isVisibleToUser()) {
            return;
        }
        if (mRequestFailed) {
            showLoadingView();
            startRefreshData(3);
        }
    }

    @Override
    public void onRefresh(UPRefreshLayout refreshLayout) {
        startRefreshData(2);
    }

    @Override
    public void onLoadMore(UPRefreshLayout refreshLayout) {
        startRefreshData(4);
    }

    /**
     * Replaces the arguments with a bundle holding KEY_ENABLE_REFRESH true and returns this for
     * chaining; call it before the fragment is added, since arguments cannot be set once its state
     * is saved.
     */
    public NewsOptionalChildsFragment enableRefresh() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_ENABLE_REFRESH, true);
        setArguments(bundle);
        return this;
    }
}
