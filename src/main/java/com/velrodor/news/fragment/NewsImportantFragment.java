/*
 * Shows the important-news list for column 2343, with an advert banner as the list header and a
 * footer once the last page is reached. initView inflates the header and footer, wires up the list
 * and starts the banner load, and the banner callback adds or removes the header depending on
 * whether any banners came back. News pages go through requestNewsList, which mIsRequesting limits
 * to one request at a time. refreshAdapterData applies each result, switching between list, empty
 * and error views and toggling load-more and the footer. After a failed result, onNetworkAvailable
 * reloads the first page.
 */
package com.velrodor.news.fragment;

import android.content.Context;
import android.os.Bundle;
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
import com.velrodor.common.widget.UPDividerItemDecoration;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.news.api.NewsApi;
import com.velrodor.news.api.callback.NewsListCallback;
import com.velrodor.news.api.model.NewsItem;
import com.velrodor.news.api.model.NewsListResult;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.model.GroupSummary;
import com.velrodor.user.model.UserRights;
import com.velrodor.ids2.DimenRes;
import com.velrodor.ids2.LayoutRes;
import com.velrodor.ids2.ResourceIds;
import com.velrodor.ids2.StringRes;
import com.velrodor.news.adapter.NewsAdvertPagerAdapter;
import com.velrodor.news.adapter.NewsImportantAdapter;
import com.velrodor.sdk.service.ad.AdListener;
import com.velrodor.sdk.service.ad.AdLoader;
import com.velrodor.sdk.service.ad.UPADInfo;
import com.velrodor.sdk.service.ad.UPADMaterialInfo;
import com.velrodor.taf.protocol.News.StockInfoLite;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 要闻列表界面
 */
public class NewsImportantFragment extends NewsBaseFragment {
    private static final String KEY_ENABLE_REFRESH = "enable_refresh";

    private UPRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private NewsImportantAdapter mAdapter;
    private View mFootView;
    private View mHeaderView;

    private View mLoadingView;
    private UPEmptyView mEmptyView;

    private Context mContext;
    /**
     * Set from the account token in initView; stays empty when no account is signed in.
     */
    private String mUid = "";
    private UPCirclePageIndicator mIndexIndicator;
    private UPAutoScrollViewPager advertScrollViewPager;
    private NewsAdvertPagerAdapter advertPagerAdapter;
    private int mReqSeqId;
    private boolean mRequestFailed;
    /**
     * True while a news request is in flight; startRefreshData and requestNewsList return early
     * while it is set.
     */
    private boolean mIsRequesting;
    /**
     * Same guard for the banner request, checked and set in getAdvertBannerInfo.
     */
    private boolean mAdIsRequesting;


    public static NewsImportantFragment newInstance() {
        return new NewsImportantFragment();
    }
    private int mType;

    /**
     * Replaces the fragment's arguments with a new bundle holding true under KEY_ENABLE_REFRESH,
     * and returns this so it can be chained after newInstance.
     */
    public NewsImportantFragment enableRefresh() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_ENABLE_REFRESH, true);
        setArguments(bundle);
        return this;
    }

    @Override
    public int getFragmentLayoutId() {
        return LayoutRes.up_news_important_fragment;
    }

    @Override
    public void initView(View view) {
        mContext = getContext();
        UserRights account = UserFacade.getAccount(getContext());
        if (account != null) {
            mUid = account.getToken();
        }
        mRefreshLayout = (UPRefreshLayout) view.findViewById(ResourceIds.up_news_refresh_layout);
        mRefreshLayout.setLoadMoreEnabled(true);
        mRefreshLayout.setRefreshListener(this);

        mAdapter = new NewsImportantAdapter(mContext);
        // Header and footer are built before the banner load because its callback uses
        // advertPagerAdapter, mIndexIndicator and mHeaderView.
        initHeaderView();
        initFootView();

        mRecyclerView = (RecyclerView) view.findViewById(ResourceIds.up_news_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new UPDividerItemDecoration(mContext,
                ScreenUtils.dpToPx(8.0F), ScreenUtils.dpToPx(8.0F)));
        mRecyclerView.setAdapter(mAdapter);
        mLoadingView = view.findViewById(ResourceIds.up_news_progress_bar);
        mEmptyView = view.findViewById(ResourceIds.up_news_empty_view);
        showLoadingView();
        // The banner is loaded here once per view creation; news refreshes do not reload it.
        getAdvertBannerInfo("888");
    }

    @Override
    public void startRefreshData(int refreshType) {
        // && binds tighter than ||, so the data-count check applies only to type 1, while an
        // in-flight request blocks every type.
        if (mIsRequesting || refreshType == 1 && mAdapter.getDataCount() > 0) {
            return;
        }

        // The toast only warns; the first-page request still goes out, and its failure drives the
        // error view or the toast in refreshAdapterData.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastMaker.makeText(getContext(), StringRes.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
        }
        requestNewsList(true, refreshType);
    }

    @Override
    public void stopRefreshData() {

    }

    @Override
    public void onLoadMore(UPRefreshLayout refreshLayout) {
        // Loads the page after the last shown item as refresh type 4.
        requestNewsList(false, 4);
    }

    @Override
    public void onNetworkAvailable() {
        // There is no visibility check here; requestNewsList drops the call when the fragment is
        // not visible to the user.
        if (mRequestFailed) {
            showLoadingView();
            startRefreshData(3);
        }
    }

    private void getAdvertBannerInfo(String versionID) {
        // Returns when the fragment is detached or a banner request is already pending.
        if (!isAdded()) {
            return;
        }
        if (mAdIsRequesting) {
            return;
        }
        mAdIsRequesting = true;
        UserRights account = UserFacade.getAccount(mContext);
        String token = "";
        if (account != null) {
            token = account.getToken();
        }
        AdLoader.load(getContext(), versionID, token, new AdListener() {
            @Override
            public void onResult(int resultCode, UPADInfo UPADInfo) {
                if (!isAdded()) {
                    return;
                }
                mAdIsRequesting = false;
                // Copies each material's name, imageUrl and url into new objects. On failure the
                // pager keeps its earlier data, and the header logic below still runs on it.
                if (resultCode == 0 && UPADInfo != null && UPADInfo.materials != null) {
                    List<UPADMaterialInfo> materialInfos = new ArrayList<>();
                    for (int i = 0; i < UPADInfo.materials.size(); i++) {
                        UPADMaterialInfo materialInfo = new UPADMaterialInfo();
                        materialInfo.name = UPADInfo.materials.get(i).name;
                        materialInfo.imageUrl = UPADInfo.materials.get(i).imageUrl;
                        materialInfo.url = UPADInfo.materials.get(i).url;
                        materialInfos.add(materialInfo);
                    }
                    advertPagerAdapter.setData(materialInfos);
                }
                // With zero or one banner there is nothing to page through, so the indicator is
                // hidden.
                mIndexIndicator.setVisibility((advertPagerAdapter.getCount() <= 1)
                        ? View.GONE : View.VISIBLE);
                // The header-count checks keep at most one header: it is removed when no banner
                // exists and added once when banners appear.
                if (advertPagerAdapter.getCount() == 0
                        && mAdapter.getHeaderCount() > 0) {
                    mAdapter.clearHeaderView();
                }
                if (advertPagerAdapter.getCount() > 0
                        && mAdapter.getHeaderCount() == 0) {
                    mAdapter.addHeaderView(mHeaderView);
                }
                mAdapter.notifyDataSetChanged();


            }
        });
    }

    private void requestNewsList(boolean isUpRefresh, final int refreshType) {

        // Returns without a request when hidden or busy; the flag is set before the async call, so
        // a second trigger in between is dropped.
        if (!isVisibleToUser() || mIsRequesting) {
            return;
        }
        mIsRequesting = true;
        UserRights account = UserFacade.getAccount(mContext);
        String token = "";
        if (account != null) {
            token = account.getToken();
        }
        // Up-refresh always starts from "-1"; load-more continues from the last item's newsId and
        // falls back to "-1" when there is no last item.
        String lastNewsId = "-1";
        NewsItem lastNewsItem = mAdapter.getItem(mAdapter.getDataCount() - 1);
        if (!isUpRefresh && lastNewsItem != null) {
            lastNewsId = lastNewsItem.newsId;
        }
        int direction = 0;
        if (isUpRefresh) {
            direction = 0;
        } else {
            direction = 1;
        }

        // Sends page size 20 and the current item count along with the last id and the direction.
        NewsApi.loadNewsWithType(mContext, token, 2343, lastNewsId, direction, 20, mAdapter.getDataCount(), "", new NewsListCallback() {
            @Override
            public void onResult(NewsListResult result) {
                // Cleared before the isAdded check, so a result that arrives after detachment does
                // not leave later requests blocked.
                mIsRequesting = false;
                if (!isAdded()) {
                    return;
                }
                refreshAdapterData(result, isUpRefresh, refreshType);

            }
        });
    }


    /**
     * Applies a news result and sets mRequestFailed for the retry path. On success it decides the
     * last page, the empty view, load-more and the footer. On failure it shows the error view only
     * for an empty list.
     */
    private void refreshAdapterData(NewsListResult result, boolean isUpRefresh, int refreshType) {
        mIsRequesting = false;
        mRequestFailed = !result.isSuccess();
        boolean isLastPage = false;
        int oldSize = mAdapter.getDataCount();
        if (result.isSuccess()) {
            // The success toast appears only for a manual refresh of type 2.
            if (isUpRefresh && refreshType == 2) {
                ToastMaker.makeText(getContext(), StringRes.up_news_toast_refresh_success, Toast.LENGTH_SHORT).show();
            }
            List<NewsItem> itemList = result.getNews();
            if (itemList != null) {
                // Example: with 20 shown, a load-more that returns 7 makes isLastPage true and
                // oldSize 27, so load-more turns off and the footer is added.
                isLastPage = itemList.size() < 20;
                oldSize += itemList.size();
                showRecyclerView();
                // The second argument is true for load-more and false for a first-page load.
                mAdapter.setDataList(itemList, !isUpRefresh);
            } else {
                isLastPage = true;
            }
            // Zero means the list was empty and nothing came back.
            if (oldSize == 0) {
                mAdapter.clearFootView();
                showEmptyView();
            }
            mRefreshLayout.setLoadMoreEnabled(!isLastPage);
            if (isLastPage) {
                mAdapter.addFootView(mFootView);
            } else {
                mAdapter.clearFootView();
            }
        } else {
            // A failed refresh keeps any items already shown; only an empty list gets the error
            // view, and only a failed load-more shows the toast.
            if (oldSize == 0) {
                mAdapter.clearFootView();
                showErrorView();
            }
            if (!isUpRefresh) {
                ToastMaker.makeText(mContext, StringRes.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
            }
        }
        // Ends the refresh or load-more animation for success and failure alike.
        mRefreshLayout.stop();
    }


    private void showLoadingView() {
        mLoadingView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
    }

    private void showRecyclerView() {
        mEmptyView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        mLoadingView.setVisibility(View.GONE);
        mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeData, getResources().getString(StringRes.up_news_no_data));
    }

    /**
     * Shows the network-error state only for an empty list; tapping it calls onNetworkAvailable,
     * which reloads only after a failed result.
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
     * Sizes the header to full width and the banner-height dimension, and gives the pager adapter
     * the same height; the indicator is bound to the pager so its dots follow the pages.
     */
    private View initHeaderView() {
        mHeaderView = getLayoutInflater().inflate(LayoutRes.up_news_important_header_view, null);
        advertScrollViewPager = (UPAutoScrollViewPager) mHeaderView.findViewById(ResourceIds.up_news_advert_viewpager);
        mIndexIndicator = (UPCirclePageIndicator) mHeaderView.findViewById(ResourceIds.up_news_index_indicator);
        int roundImageHeight = getResources().getDimensionPixelOffset(DimenRes.up_news_banner_height);
        advertPagerAdapter = new NewsAdvertPagerAdapter(getContext(), roundImageHeight);
        advertScrollViewPager.setAdapter(advertPagerAdapter);
        mIndexIndicator.setViewPager(advertScrollViewPager);

        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, roundImageHeight);
        mHeaderView.setLayoutParams(params);
        return mHeaderView;
    }

    /**
     * Sizes the footer to full width and the foot-height dimension; refreshAdapterData adds it on
     * the last page and removes it otherwise.
     */
    private View initFootView() {
        mFootView = getLayoutInflater().inflate(LayoutRes.up_news_foot_view, null);
        int footHeight = getResources().getDimensionPixelOffset(DimenRes.up_news_foot_height);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, footHeight);
        mFootView.setLayoutParams(params);
        return mFootView;
    }


    /**
     * Copies the GroupSummary's marketId and code into a new StockInfoLite as hqMarket and
     * secCode.
     */
    private StockInfoLite getStockInfoLiteFromOpt(GroupSummary stockOption) {
        StockInfoLite info = new StockInfoLite();
        info.hqMarket = stockOption.marketId;
        info.secCode = stockOption.code;
        return info;
    }
}
