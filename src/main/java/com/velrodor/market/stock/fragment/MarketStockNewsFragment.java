/*
 * Lists news, notices, research or information items for one stock in a pull-to-refresh list. The
 * kind is fixed by the type passed to newInstance and kept across recreation through the saved
 * state. startRefreshData either asks for a page directly or, for notices, goes through
 * refreshColumnData, which may first load tag columns and then request the list for the selected
 * tab. Every list response ends in onResponse, which replaces the kept list on refresh or appends
 * to it on load more (load type 4), and then switches between the list, the loading view and the
 * empty view. getRequestType turns the stock's market id and category into the numeric request
 * type that the news calls use.
 */
package com.velrodor.market.stock.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.common.widget.UPDividerItemDecoration;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.market.api.MarketCodeChecks;
import com.velrodor.market.api.MarketData;
import com.velrodor.news.api.NewsApi;
import com.velrodor.news.api.callback.NewsListCallback;
import com.velrodor.news.api.model.NewsFilter;
import com.velrodor.news.api.model.NewsItem;
import com.velrodor.news.api.model.NewsListResult;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.model.UserRights;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.adapter.MarketStockNewsAdapter;
import com.velrodor.market.view.MarketStockNoticeHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个股新闻/公告/研报/信息
 */
public class MarketStockNewsFragment extends MarketBaseFragment implements MarketStockNoticeHeaderView.OnTabSelectedListener {
    /**
     * Values of mNewsType; getFragmentTitle gives the news title to 1 and to any unknown value.
     */
    public static final int NEWS_TYPE_NEWS = 1;
    public static final int NEWS_TYPE_NOTICE = 2;
    public static final int NEWS_TYPE_RESEARCH = 3;
    public static final int NEWS_TYPE_INFORMATION = 4;

    /**
     * onResponse also treats a page shorter than this as the last one and turns load more off.
     */
    public static final int PAGE_NUM = 20;  // 请求数据个数

    private int mNewsType;             // 新闻，公告，研报，信息类型
    private MarketStockNewsAdapter mAdapter;

    private RecyclerView mRecyclerView;
    private UPEmptyView mEmptyView; // 空布局
    private View mLoadingView;         // 加载布局

    /**
     * 存放当前新闻/公告/研报/信息数据的List集合
     */
    private List<NewsItem> mNewsList = new ArrayList<>();

    /**
     * @param type NEWS_TYPE_NEWS, NEWS_TYPE_NOTICE, NEWS_TYPE_RESEARCH 或 NEWS_TYPE_INFORMATION
     */
    public static MarketStockNewsFragment newInstance(int type, MarketData mdData) {
        // Type and data go straight into fields; only the type is saved and restored through the
        // instance state.
        MarketStockNewsFragment newFragment = new MarketStockNewsFragment();
        newFragment.mNewsType = type;   // 新闻，公告，研报或信息类型
        newFragment.mData = mdData;
        return newFragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        String title = context.getString(MarketStringRes.up_market_stock_factor_tab_news);
        // 2 is NEWS_TYPE_NOTICE.
        if (mNewsType == 2) {
            title = context.getString(MarketStringRes.up_market_stock_factor_tab_notice);
        } else if (mNewsType == NEWS_TYPE_RESEARCH) {
            title = context.getString(MarketStringRes.up_market_stock_factor_tab_research);
        } else if (mNewsType == NEWS_TYPE_INFORMATION) {
            title = context.getString(MarketStringRes.up_market_stock_factor_tab_zx);
        }
        return title;
    }

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_stock_news_fragment;
    }

    @Override
    public void initView(View view) {
        mRefreshLayout = view.findViewById(MarketViewIds.up_market_refresh_layout);
        mRecyclerView = view.findViewById(MarketViewIds.up_market_list_view);
        mEmptyView = view.findViewById(MarketViewIds.up_market_empty_view);
        mLoadingView = view.findViewById(MarketViewIds.up_market_loading_view);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With no item animator, replacing the list redraws it without change animations.
        mRecyclerView.setItemAnimator(null);
        int leftPadding = getResources().getDimensionPixelSize(MarketDimens.up_common_item_padding_left);
        UPDividerItemDecoration dividerItemDecoration = new UPDividerItemDecoration(getContext(), leftPadding, leftPadding);
        dividerItemDecoration.setEnableFooterDivider(true);
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        mAdapter = new MarketStockNewsAdapter(getContext(), mNewsType);
        // The adapter reports tab clicks back through onTabSelected.
        mAdapter.setOnTabSelectedListener(this);
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setLoadMoreEnabled(true);
        setRefreshLayoutListener(mRefreshLayout);
    }

    @Override
    public void initWithData(View view, @NonNull MarketData mdData) {
        // Hands the stock's market id to the adapter.
        mAdapter.setSetCode(mdData.marketId);
    }

    @Override
    public void onLoadMore(UPRefreshLayout refreshLayout) {
        // 4 is the load-more type that the other methods check for.
        startRefreshData(4);
    }

    @Override
    public void startRefreshData(int refreshType) {
        if (mData == null) {
            return;
        }

        final int loadType = refreshType;
        UserRights ur = UserFacade.getAccount(getContext());
        String token = (ur != null ? ur.getToken() : "");
        String newsId = "";
        int pullUp = 0;
        int size = PAGE_NUM;
        // Load more on an empty list falls through with no id, pullUp 0 and size 20, the same as a
        // first page.
        if (loadType == 4 && mNewsList.size() > 0) {
            // 加载更多，获取当前新闻/公告/研报/信息列表最后一条数据的 id
            newsId = mNewsList.get(mNewsList.size() - 1).newsId;
            pullUp = 1;
        }
        // A refresh asks for at least as many items as are already shown, so 45 loaded items give
        // a size of 45 and the list does not shrink back to 20.
        if (loadType != 4) {
            // 刷新
            size = Math.max(PAGE_NUM, mNewsList.size());
        }
        // The notice path ignores the token, id and size worked out above, because
        // refreshNoticeData computes its own.
        if (mNewsType == NEWS_TYPE_NOTICE) {
            // 公告（先请求公告标签数据，再请求 tab 下的数据）
            refreshColumnData(mData, loadType);
        } else {
            loadDefaultData(loadType, token, newsId, pullUp, size);
        }
    }

    /**
     * Empty: requests already sent are left to finish.
     */
    @Override
    public void stopRefreshData() {
    }

    /**
     * 请求列表数据
     */
    private void loadDefaultData(final int loadType, String token, String newsId, int pullUp, int size) {
        // Reads mData directly and relies on the null check in startRefreshData.
        NewsApi.loadNewsRange(getContext(), token, getRequestType(mData.marketId, mData.category), mData.symbol2, newsId, pullUp, size, new NewsListCallback() {
            @Override
            public void onResult(NewsListResult result) {
                if (!isAdded()) {
                    return;
                }
                // The refresh indicator and the loading view stop whatever the result; onResponse
                // then chooses between the list and the empty view.
                stopRefreshLayout();
                mLoadingView.setVisibility(View.GONE);
                onResponse(result, loadType);
            }
        });
    }

    /**
     * 获取请求新闻/公告/研报/信息列表的类型
     */
    private int getRequestType(int code, int flagM) {
        // For notices, category 9 is checked before the market id. Market 2 with category 9
        // therefore gives 2408 here but 2405 for news, where the market id is checked first.
        if (mNewsType == NEWS_TYPE_NOTICE) {
            if (flagM == 9) {
                return 2408;
            } else {
                // The remaining notice order is market 2 or 64, then category 17, then category 16
                // or isCode7. The default is 2342, which refreshColumnData treats as needing tag
                // columns.
                return code == 2 || code == 64 ? 2406 :
                        (flagM == 17 ? 2409 :
                                ((flagM == 16 || MarketCodeChecks.isCode7(code) ? 2410 : 2342)));
            }
        } else if (mNewsType == NEWS_TYPE_RESEARCH) {
            // Research uses one code for every market.
            return 2365;
        } else {
            // News and information share this chain; for example, a market for which isCode13To15
            // holds gets 1325 whatever its category.
            if (code == 2 || code == 64) {
                return 2405;
            } else if (MarketCodeChecks.isCode13To15(code)) {
                return 1325;
            } else if (flagM == 9) {
                return 2408;
            } else if (flagM == 17) {
                return 2409;
            } else {
                return (flagM == 16 || MarketCodeChecks.isCode7(code) ? 2411 : 2341);
            }
        }
    }

    /**
     * 请求并更新头部标签数据
     */
    private void refreshColumnData(@NonNull final MarketData mdData, final int loadType) {
        // Only the default notice code 2342 loads tag columns; every other notice request goes
        // straight to the list with no filter.
        if (getRequestType(mdData.marketId, mdData.category) != 2342) {
            refreshNoticeData(null, mdData, loadType);
            return;
        }
        // This callback checks isAdded before touching the views.
        NewsApi.loadCachedNews(getContext(), 0, new NewsListCallback() {
            @Override
            public void onResult(NewsListResult result) {
                if (!isAdded()) {
                    return;
                }
                // The columns are set first so getSelectedColumn has a tag to filter by.
                if (result.isSuccess()) {
                    mAdapter.setColumnData(result.getTags());
                    refreshNoticeData(mAdapter.getSelectedColumn(), mdData, loadType);
                } else if (mAdapter.getColumnCount() > 0) {
                    mRefreshLayout.stop();
                    if (mAdapter.getDataCount() == 0) {
                        mLoadingView.setVisibility(View.GONE);
                        mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeData);
                    }
                } else {
                    mRefreshLayout.stop();
                    mLoadingView.setVisibility(View.GONE);
                    mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeNetwork, null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadingView.setVisibility(View.VISIBLE);
                            v.setVisibility(View.GONE);
                            startRefreshData(0);
                        }
                    });
                }
            }
        });
    }

    /**
     * tab选中事件
     *
     * @param tabIndex tab 位置索引
     * @param item     当前 tab 数据
     */
    @Override
    public void onTabSelected(int tabIndex, NewsFilter item) {
        // Clears the old tab's items and footer and re-enables load more, which the previous tab
        // may have turned off after a short page. It then loads the new tab as a refresh.
        mAdapter.clearFootView();
        mAdapter.setNewsListData(null);
        mEmptyView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
        mRefreshLayout.setLoadMoreEnabled(true);
        refreshNoticeData(item, mData, 0);
    }

    /**
     * 刷新公告数据
     */
    private void refreshNoticeData(NewsFilter filter, @NonNull MarketData mdData, final int loadType) {
        UserRights ur = UserFacade.getAccount(getContext());
        String token = (ur != null ? ur.getToken() : "");
        // A null filter array means no tag filter.
        NewsFilter[] filters = (filter != null ? new NewsFilter[]{filter} : null);
        // With no items this asks for index -1, and lastItem is handled as null below.
        NewsItem lastItem = mAdapter.getItem(mAdapter.getDataCount() - 1);
        // 刷新类型为 0、1、2 以外时从列表最后一条开始请求，否则 id 传 "-1"
        boolean fromLastItem = loadType != 2 && loadType != 0 && loadType != 1;
        // Load more with no last item still sends "-1", but with pullUp 1.
        String newsId = fromLastItem && lastItem != null ? lastItem.newsId : "-1";
        int pullUp = fromLastItem ? 1 : 0;
        NewsApi.loadNewsWithOptions(getContext(), token, getRequestType(mdData.marketId, mdData.category), mdData.symbol2, newsId,
                PAGE_NUM, pullUp, filters, new NewsListCallback() {
                    @Override
                    public void onResult(NewsListResult result) {
                        // The refresh stops before onResponse, which also hides the loading view.
                        mRefreshLayout.stop();
                        onResponse(result, loadType);
                    }
                });
    }

    /**
     * Single end point for list results from both request paths.
     */
    private void onResponse(NewsListResult result, int loadType) {
        mLoadingView.setVisibility(View.GONE);
        // On a failure with items already shown, those items stay and no empty view appears; only
        // an empty list gets the retry view.
        if (result == null || !result.isSuccess()) {
            if (mAdapter.getDataCount() == 0) {
                mAdapter.clearFootView();
                mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeNetwork, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 网络重新加载
                        v.setVisibility(View.GONE);
                        mLoadingView.setVisibility(View.VISIBLE);
                        startRefreshData(0);
                    }
                });
            }
            return;
        }
        mEmptyView.setVisibility(View.GONE);
        // 页面新闻列表数据
        boolean hasValidData = false;
        if (result.getNews() != null) {
            List<NewsItem> list = result.getNews();
            int size = list.size();
            if (size > 0) {
                hasValidData = true;
                // A refresh replaces the list with the returned one, so 20 new items after 45
                // shown leave 20; load more appends instead.
                if (loadType != 4) {
                    mNewsList = result.getNews();
                } else {
                    mNewsList.addAll(result.getNews());
                }
                // A short page, for example 12 items, turns load more off. This method never turns
                // it back on; only initView and onTabSelected do.
                if (size < PAGE_NUM) {
                    mRefreshLayout.setLoadMoreEnabled(false);
                }
                mAdapter.setNewsListData(mNewsList);
            }
        }
        // An empty result on load more while items are shown changes nothing and leaves load more
        // on.
        if (!hasValidData && mAdapter.getDataCount() == 0) {
            // 无数据
            mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeData);
            mAdapter.clearFootView();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the type is restored; the mData set by newInstance is not kept in the bundle.
        if (savedInstanceState != null) {
            mNewsType = savedInstanceState.getInt("news_type");
        }
    }

    public int getNewsType() {
        return mNewsType;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Same key that onCreate reads.
        outState.putInt("news_type", mNewsType);
    }
}
