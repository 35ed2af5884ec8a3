/*
 * Shows a research news list with three tabs, list types 31, 32 and 33, and keeps each type's
 * items in mDataMap. The first time a type is shown, its stored copy is read from NewsDatabase and
 * handed to mHandler, which displays it and then starts a network refresh through getBriefList.
 * Network results are merged into the cached list, the first 20 are written back to the database
 * after flag-0 requests, and a floating text shows how many new items arrived for 1.5 seconds. The
 * static sForceShowType lets other code choose the tab before the fragment is created or when it
 * is resumed. The loading, list, empty and error views are switched by the show methods below.
 */
package com.velrodor.news.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.widget.UPDividerItemDecoration;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.ids2.DimenRes;
import com.velrodor.ids2.LayoutRes;
import com.velrodor.ids2.ResourceIds;
import com.velrodor.ids2.StringRes;
import com.velrodor.news.adapter.NewsCommonListAdapter;
import com.velrodor.news.api.NewsApi;
import com.velrodor.news.api.callback.NewsListCallback;
import com.velrodor.news.api.model.NewsItem;
import com.velrodor.news.api.model.NewsListResult;
import com.velrodor.news.api.storage.NewsDatabase;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.model.UserRights;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsResearchFragment extends NewsBaseFragment implements Handler.Callback, View.OnClickListener {
    /**
     * Message that hides the floating count text once its delay has passed.
     */
    private static final int MSG_HIDE_FLOAT_LAYOUT = 0;
    /**
     * Message that carries a database result back to the handler's thread, with the list type in
     * arg1.
     */
    private static final int MSG_QUERY_NEWS_DB = 1;

    private UPRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private TextView mFloatText;
    private View mLoadingView;
    private UPEmptyView mEmptyView;

    private NewsCommonListAdapter mAdapter;
    /**
     * Current tab type, 31 by default. It is replaced from saved state or a forced type in
     * onCreate, and by tab clicks.
     */
    private int mListType = 31;
    private Handler mHandler;
    private boolean mRequestFailed;
    /**
     * Taken from getMessage of each successful result that has data for the current tab, and sent
     * with refresh and load-more. Requests started from the database path or from a retry send
     * "-1" instead.
     */
    private String mBannerVersion = "";
    /**
     * Static, so it is shared by every instance; -1 means no tab is forced.
     */
    private static int sForceShowType = -1;

    /**
     * Accumulated items for each list type. Because it survives tab switches, returning to a
     * filled tab reuses it without touching the database.
     */
    private Map<Integer, List<NewsItem>> mDataMap = new HashMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over a forced type. A forced type is only read here;
        // forceShowTypeIfNecessary clears it in onResume.
        if (savedInstanceState != null) {
            mListType = savedInstanceState.getInt("news_type");
        } else {
            int showType = sForceShowType;
            if (showType >= 0) {
                mListType = showType;
            }
        }
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
    }

    @Override
    public int getFragmentLayoutId() {
        return LayoutRes.up_news_common_list_fragment;
    }

    @Override
    public void initView(View root) {
        mRefreshLayout = root.findViewById(ResourceIds.up_news_refresh_layout);
        mRecyclerView = root.findViewById(ResourceIds.up_news_recycler_view);
        mFloatText = root.findViewById(ResourceIds.up_news_float_text_tv);
        mLoadingView = root.findViewById(ResourceIds.up_news_progress_bar);
        mEmptyView = root.findViewById(ResourceIds.up_news_empty_view);

        mRefreshLayout.setRefreshListener(this);
        Context context = getContext();
        mAdapter = new NewsCommonListAdapter(context, mListType);
        mAdapter.setTabClickListener(this);
        mRefreshLayout.setLoadMoreEnabled(true);

        mRecyclerView.setBackgroundColor(Color.WHITE);
        UPDividerItemDecoration itemDecoration = new UPDividerItemDecoration(context,
                context.getResources().getDimensionPixelSize(DimenRes.up_common_item_padding_left));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(itemDecoration);
        // Must exist before loadDataByListType, because the database callback posts its result
        // through this handler.
        mHandler = new Handler(this);
        showLoadingView();
        loadDataByListType(mListType);
    }

    @Override
    public void onResume() {
        super.onResume();
        forceShowTypeIfNecessary();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("news_type", mListType);
    }

    /**
     * The source argument is ignored; the call only forwards start to the adapter.
     */
    @Override
    public void startRefreshData(int source) {
        if (mAdapter != null) {
            mAdapter.onStart();
        }
    }

    @Override
    public void stopRefreshData() {
        if (mAdapter != null) {
            mAdapter.onStop();
        }
    }

    /**
     * The tab views call back here through the adapter's tab click listener; each id maps to list
     * type 31, 32 or 33.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.up_news_tab_layout1) {
            changeTab(31);
        } else if (id == ResourceIds.up_news_tab_layout2) {
            changeTab(32);
        } else if (id == ResourceIds.up_news_tab_layout3) {
            changeTab(33);
        }
    }

    /**
     * Updates the fragment and adapter type together before loading, so the results that come back
     * are matched against the new tab.
     */
    private void changeTab(int type) {
        mListType = type;
        mAdapter.setListType(mListType);
        loadDataByListType(mListType);
    }

    private void loadDataByListType(int listType) {
        List<NewsItem> list = mDataMap.get(listType);
        // A missing or empty cache goes to the database, which then requests the network. A filled
        // cache is shown as it is, with no new request.
        if (list == null || list.isEmpty()) {
            getDataFromDB(listType);
        } else {
            mAdapter.setNewsListData(list);
        }
    }

    private void getDataFromDB(final int listType) {
        NewsDatabase.getInstance(getContext()).loadNews(listType, new NewsDatabase.NewsQueryCallback() {
            @Override
            public void onResult(NewsListResult newsListResult) {
                // listType travels in arg1 so dealQueryNewsDB fills the tab that was asked for,
                // even if the user has switched tabs since.
                mHandler.obtainMessage(MSG_QUERY_NEWS_DB, listType, 0, newsListResult).sendToTarget();
            }
        });
    }

    @Override
    public void onRefresh(UPRefreshLayout layout) {
        // A pull refresh always sends lastId "-1" with flag 0.
        getBriefList(mListType, "-1", 0, 20, mBannerVersion);
    }

    @Override
    public void onLoadMore(UPRefreshLayout layout) {
        String lastId = "-1";
        List<NewsItem> list = mAdapter.getNewsListData();
        if (list != null && !list.isEmpty()) {
            // Load-more continues after the id of the last item in the adapter's list, with flag
            // 1.
            lastId = list.get(list.size() - 1).newsId;
        }
        getBriefList(mListType, lastId, 1, 20, mBannerVersion);
    }

    private void getBriefList(final int listType, final String lastId, final int flag, int count, String bannerVersion) {
        // An account's token is sent as uid; without an account an empty string is sent.
        UserRights rights = UserFacade.getAccount(getContext());
        String uid = "";
        if (rights != null) {
            uid = rights.getToken();
        }
        NewsApi.loadNews(getContext(), uid, listType, lastId, flag, count, bannerVersion, new NewsListCallback() {
            @Override
            public void onResult(NewsListResult newsListResult) {
                if (!isAdded()) {
                    return;
                }
                int size = 0;
                if (newsListResult != null && newsListResult.isSuccess()) {
                    mRequestFailed = false;
                    // 请求成功
                    if (newsListResult.getNews() != null && !newsListResult.getNews().isEmpty() ||
                            newsListResult.getBanners() != null && !newsListResult.getBanners().isEmpty()) {
                        // 有数据
                        List<NewsItem> list = mDataMap.get(listType);
                        if (list == null) {
                            list = new ArrayList<>();
                            mDataMap.put(listType, list);
                        }

                        List<NewsItem> result = newsListResult.getNews();
                        // 返回的新闻数据
                        if (result != null && !result.isEmpty()) {
                            size = result.size();
                            // On a refresh, size counts the new items that come before the old
                            // first item. With old first id A and result X, Y, A, …, size is 2; if
                            // A is absent, size stays at the full result size. The cached list is
                            // then replaced by the result.
                            if (TextUtils.equals(lastId, "-1")) { // 下拉刷新
                                if (!list.isEmpty()) {
                                    String oldFirstId = list.get(0).newsId;
                                    for (int i = 0; i < result.size(); i++) {
                                        if (TextUtils.equals(result.get(i).newsId, oldFirstId)) {
                                            size = i;
                                            break;
                                        }
                                    }
                                }
                                list.clear();
                                list.addAll(result);
                            } else if (flag == 0) { // 向上刷新
                                list.addAll(0, result);
                            } else { // 加载更多
                                list.addAll(result);
                            }
                        }

                        // Only flag-0 requests save, and only the first 20 items. For example, a
                        // merged list of 35 items saves items 0 to 19.
                        if (flag == 0 && !list.isEmpty()) {
                            int saveCount = list.size() < 20 ? list.size() : 20;
                            List<NewsItem> newList = new ArrayList<>(saveCount);
                            for (int i = 0; i < saveCount; i++) {
                                newList.add(list.get(i));
                            }
                            NewsDatabase.getInstance(getContext()).saveNews(listType, newList, false);
                        }

                        // The cache above is updated for any tab, but the views change only if
                        // that tab is still selected.
                        if (mListType == listType) {
                            showRecyclerView();
                            mBannerVersion = newsListResult.getMessage();
                            if (newsListResult.getBanners() != null) {
                                mAdapter.setNewsBannerData(newsListResult.getBanners());
                                NewsDatabase.getInstance(getContext()).saveNews(listType, newsListResult.getBanners(), true);
                            }
                            mAdapter.setNewsListData(list);
                        }
                    } else {
                        // 无数据
                        if (mListType == listType) {
                            if (flag == 1) {
                                ToastMaker.makeText(getContext(), getString(StringRes.up_common_none_data_tip), Toast.LENGTH_SHORT).show();
                            }
                            // The empty view appears only when the list is already hidden, so an
                            // empty refresh leaves the items already shown in place.
                            if (mRefreshLayout.getVisibility() != View.VISIBLE) {
                                showEmptyView();
                            }
                        }
                    }
                    // Every successful flag-0 request shows the count; a count of 0 shows the
                    // no-new-items text.
                    if (flag == 0) {
                        showFloatLayout(size);
                    }
                } else {
                    // 请求失败
                    if (mListType == listType) {
                        // A failure marks mRequestFailed and shows the error view only for the
                        // current tab. mRequestFailed is cleared by a success for any tab.
                        mRequestFailed = true;
                        showErrorView();
                        if (getContext() != null) {
                            ToastMaker.makeText(getContext(), StringRes.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                mRefreshLayout.stop();
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_HIDE_FLOAT_LAYOUT:
                mFloatText.setVisibility(View.GONE);
                break;
            case MSG_QUERY_NEWS_DB:
                dealQueryNewsDB(msg.arg1, (NewsListResult) msg.obj);
                break;
            default:
                break;
        }
        // Returns true for every message, so the handler consumes all of them.
        return true;
    }

    /**
     * Appends stored news to the cache and shows it with the stored banners if the tab is still
     * current. It then always requests the network with banner version "-1", unless the fragment
     * is detached.
     */
    private void dealQueryNewsDB(final int listType, NewsListResult newsListResult) {
        if (!isAdded()) {
            return;
        }
        if (newsListResult != null && (newsListResult.getBanners() != null && !newsListResult.getBanners().isEmpty() || newsListResult.getNews() != null && !newsListResult.getNews().isEmpty())) {
            List<NewsItem> list = mDataMap.get(listType);
            if (list == null) {
                list = new ArrayList<>();
                mDataMap.put(listType, list);
            }

            if (newsListResult.getNews() != null && !newsListResult.getNews().isEmpty()) {
                list.addAll(newsListResult.getNews());
            }

            if (listType == mListType) {
                showRecyclerView();
                mAdapter.setNewsBannerData(newsListResult.getBanners());
                mAdapter.setNewsListData(list);
            }
        }

        // 数据库加载结束，开始加载网络数据
        getBriefList(listType, "-1", 0, 20, "-1");
    }

    private void showEmptyView() {
        mLoadingView.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.GONE);
        mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeData);
    }

    /**
     * Hides the list entirely; the retry click goes through onNetworkAvailable.
     */
    private void showErrorView() {
        mLoadingView.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.GONE);
        mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeNetwork, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNetworkAvailable();
            }
        });
    }

    private void showLoadingView() {
        mEmptyView.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
    }

    private void showRecyclerView() {
        mEmptyView.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkAvailable() {
        // The loading view replaces the error view only when that view is showing; the retry sends
        // banner version "-1".
        if (mRequestFailed && mEmptyView.getVisibility() == View.VISIBLE) {
            showLoadingView();
        }
        if (mRequestFailed) {
            getBriefList(mListType, "-1", 0, 20, "-1");
        }
    }

    private void showFloatLayout(int size) {
        if (!isAdded()) {
            return;
        }
        if (size > 0) {
            // The new-item count is formatted into the floating text.
            mFloatText.setText(getString(StringRes.up_news_float_text, size));
        } else {
            mFloatText.setText(getString(StringRes.up_news_float_text_none));
        }
        mFloatText.setVisibility(View.VISIBLE);
        // Each call schedules its own hide message 1500 ms later.
        mHandler.sendEmptyMessageDelayed(MSG_HIDE_FLOAT_LAYOUT, 1500);
    }

    /**
     * 需要强制显示的tab
     */
    public static void setResearchType(int forceShowType) {
        // Read by the next onCreate that has no saved state, and by the next onResume.
        sForceShowType = forceShowType;

    }

    private void forceShowTypeIfNecessary() {
        int type = sForceShowType;
        if (type >= 0) {
            changeTab(sForceShowType);
            // Reset after use, so later resumes keep whichever tab the user picked.
            sForceShowType = -1;
        }
    }
}
