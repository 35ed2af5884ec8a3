/*
 * Shows one news list, chosen by mListType, with cached data first and then live data. initView
 * shows a loading view and asks NewsDatabase for the cached list; the result is posted through
 * mHandler to dealQueryNewsDB, which shows any cached items and then always requests the first 20
 * items from NewsApi. Pull to refresh and load more request 20 more items anchored on the first or
 * last item's id. A successful refresh-mode response stores up to 20 items back to the database
 * and briefly shows a count of new items. A failed response sets mRequestFailed, which
 * onNetworkAvailable and the error view's retry button use to request the list again.
 */
package com.velrodor.news.fragment;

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
import com.velrodor.ids2.ColorRes;
import com.velrodor.ids2.LayoutRes;
import com.velrodor.ids2.ResourceIds;
import com.velrodor.ids2.StringRes;
import com.velrodor.news.adapter.NewsNoticeAdapter;
import com.velrodor.news.api.NewsApi;
import com.velrodor.news.api.callback.NewsListCallback;
import com.velrodor.news.api.model.NewsItem;
import com.velrodor.news.api.model.NewsListResult;
import com.velrodor.news.api.storage.NewsDatabase;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.model.UserRights;

import java.util.ArrayList;
import java.util.List;

public class NewsNoticeFragment extends NewsBaseFragment implements Handler.Callback {

    /**
     * Handling MSG_SHOW_FLOAT_LAYOUT hides the float text; showFloatLayout sends it 1500 ms after
     * showing the text.
     */
    private static final int MSG_SHOW_FLOAT_LAYOUT = 0;
    private static final int MSG_QUERY_NEWS_DB = 1;

    private UPEmptyView mEmptyView;
    private View mLoadingView;

    private Handler mHandler;

    private UPRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private TextView mFloatText;
    private NewsNoticeAdapter mAdapter;

    /**
     * List type passed to the adapter, API and database; it comes from the "news_type" argument or
     * saved state and defaults to 0.
     */
    private int mListType = 0;

    /**
     * Set by a failed response and cleared by a successful one; onNetworkAvailable re-requests
     * only while it is set.
     */
    private boolean mRequestFailed;

    @Override
    public int getFragmentLayoutId() {
        return LayoutRes.up_news_common_list_fragment;
    }

    @Override
    public void initView(View v) {
        mRefreshLayout = (UPRefreshLayout) v.findViewById(ResourceIds.up_news_refresh_layout);
        mRecyclerView = (RecyclerView) v.findViewById(ResourceIds.up_news_recycler_view);
        mFloatText = (TextView) v.findViewById(ResourceIds.up_news_float_text_tv);
        mLoadingView = v.findViewById(ResourceIds.up_news_progress_bar);
        mEmptyView = (UPEmptyView) v.findViewById(ResourceIds.up_news_empty_view);

        mRefreshLayout.setRefreshListener(this);
        // The adapter takes mListType here, so setArguments must run before initView for the right
        // type to be used.
        mAdapter = new NewsNoticeAdapter(getContext(), mListType);
        mRefreshLayout.setLoadMoreEnabled(true);
        UPDividerItemDecoration divider = new UPDividerItemDecoration(getContext());
        divider.setDividerColor(getResources().getColor(ColorRes.up_common_divider_color));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(divider);
        // The Handler binds to the looper of the thread running initView; the database callback
        // posts its result here instead of touching views directly.
        mHandler = new Handler(this);
        // The loading view stays up until cached or live data arrives; the database load also
        // triggers the first network request.
        showLoadingView();
        getDataFromDB();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SHOW_FLOAT_LAYOUT:
                mFloatText.setVisibility(View.GONE);
                break;
            case MSG_QUERY_NEWS_DB:
                dealQueryNewsDB(msg);
                break;
        }
        // Returns true for every message, unknown codes included.
        return true;
    }

    @Override
    public void onRefresh(UPRefreshLayout refreshLayout) {
        NewsItem newsItem = null;
        boolean empty = true;
        List<NewsItem> newsList = mAdapter.getNewsListData();
        // The first item's id anchors the refresh; an empty list sends "-1", which makes onResult
        // replace the list.
        if (null != newsList && !newsList.isEmpty()) {
            int pos = 0;
            newsItem = newsList.get(pos);
            empty = false;
        }
        getBriefList(mListType, empty ? "-1" : newsItem.newsId, 0, 20, "-1");
    }


    @Override
    public void onLoadMore(UPRefreshLayout refreshLayout) {
        NewsItem newsItem = null;
        boolean empty = true;
        List<NewsItem> newsList = mAdapter.getNewsListData();
        if (null != newsList && !newsList.isEmpty()) {
            // The last item's id anchors paging, with mode 1.
            int pos = newsList.size() - 1;
            newsItem = newsList.get(pos);
            empty = false;
        }
        getBriefList(mListType, empty ? "-1" : newsItem.newsId, 1, 20, "-1");
    }

    @Override
    public void startRefreshData(int refreshType) {

    }

    @Override
    public void stopRefreshData() {

    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        if (bundle != null) {
            // getInt returns 0 when "news_type" is missing.
            mListType = bundle.getInt("news_type");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored type overrides the argument; onSaveInstanceState writes it under the same
        // key.
        if (savedInstanceState != null) {
            mListType = savedInstanceState.getInt("news_type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("news_type", mListType);
    }

    @Override
    public void onNetworkAvailable() {
        // The loading view replaces the empty or error view only while that view is showing; a
        // visible list is refreshed without it. The "-1" id makes the response replace the list.
        if (mRequestFailed && mEmptyView.getVisibility() == View.VISIBLE) {
            showLoadingView();
        }
        if (mRequestFailed) {
            getBriefList(mListType, "-1", 0, 20, "-1");
        }
    }

    private void dealQueryNewsDB(Message msg) {
        // With a null result or an empty cached list the loading view stays; the network request
        // below runs in every case.
        if (null != msg.obj) {
            NewsListResult result = (NewsListResult) msg.obj;
            List<NewsItem> list = result.getNews();
            if (list != null && !list.isEmpty()) {
                showRecyclerView();
                mAdapter.setNewsListData(result.getNews());
            }
        }
        getBriefList(mListType, "-1", 0, 20, "-1");
    }

    /**
     * 获取快讯列表
     */
    private void getBriefList(final int type, final String id, final int mode, int count, String asdate) {
        UserRights rights = UserFacade.getAccount(getContext());
        final String token = rights == null ? "" : rights.getToken();
        NewsApi.loadNews(getContext(), token, type, id, mode, count, asdate, new NewsListCallback() {
            @Override
            public void onResult(NewsListResult result) {
                // The callback can arrive after the fragment is detached; it then returns early
                // and touches no views, the refresh layout included.
                if (!isAdded()) {
                    return;
                }
                // Number of new items shown by showFloatLayout.
                int append = 0;
                if (null != result && result.isSuccess()) {
                    mRequestFailed = false;
                    List<NewsItem> newsList = result.getNews();
                    if (null != newsList && !newsList.isEmpty()) {
                        showRecyclerView();
                        // The "-1" id replaces the list. The count is the position of the old
                        // first item in the new list, e.g. old first "A" and new list [X, Y, A,
                        // ...] give 2; if "A" is not found, the count is 0.
                        if (TextUtils.equals(id, "-1")) {
                            //新数据中原列表首条所在的位置即为新增条数，找不到时记为0
                            List<NewsItem> l = mAdapter.getNewsListData();
                            if (null != l && !l.isEmpty()) {
                                String newsId = l.get(0).newsId;
                                if (null != newsList && !newsList.isEmpty()) {
                                    for (int i = 0; i < newsList.size(); i++) {
                                        if (TextUtils.equals(newsList.get(i).newsId, newsId)) {
                                            append = i;
                                            break;
                                        }
                                    }
                                }
                            }
                            mAdapter.setNewsListData(newsList);
                        } else {
                            // For an anchored request, the whole returned batch counts as new.
                            append = newsList == null ? 0 : newsList.size();
                            mAdapter.addNewsListData(newsList, mode);
                        }
                        if (mode == 0) { // 刷新数据库，刷新
                            List<NewsItem> refresh = mAdapter.getNewsListData();
                            if (null != refresh && !refresh.isEmpty()) {
                                // Stores at most the first 20 items of the adapter's list, e.g. 35
                                // items store 20 and 8 items store 8.
                                int needAddSize = refresh.size() < 20 ? refresh.size() : 20;
                                List<NewsItem> saved = new ArrayList<>(needAddSize);
                                for (int i = 0; i < needAddSize; i++) {
                                    saved.add(refresh.get(i));
                                }
                                NewsDatabase.getInstance(getContext()).saveNews(mListType, saved, false);
                            }
                        }
                    } else {
                        // An empty success gives a toast only on load more, and the empty view
                        // only when the list is not visible, so an existing list stays on screen.
                        if (mode == 1) {
                            ToastMaker.makeText(getContext(), getString(StringRes.up_common_none_data_tip), Toast.LENGTH_SHORT).show();
                        }
                        if (mRefreshLayout.getVisibility() != View.VISIBLE) {
                            showEmptyView();
                        }
                    }
                    // Every successful refresh-mode response shows the banner, an empty one
                    // included; a count of 0 selects the "none" text.
                    if (mode == 0) {
                        showFloatLayout(append);
                    }
                } else {
                    // A failure swaps in the error view even when the list already had data.
                    mRequestFailed = true;
                    showErrorView();
                }
                // Runs on both success and failure so the refresh or load-more spinner always
                // ends.
                mRefreshLayout.stop();
            }
        });
    }

    private void getDataFromDB() {
        NewsDatabase.getInstance(getContext()).loadNews(mListType, new NewsDatabase.NewsQueryCallback() {
            @Override
            public void onResult(NewsListResult result) {
                // A null result is forwarded too; dealQueryNewsDB handles it.
                mHandler.obtainMessage(MSG_QUERY_NEWS_DB, result).sendToTarget();
            }
        });
    }

    private void showEmptyView() {
        mLoadingView.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.GONE);
        mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeData);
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

    private void showErrorView(){
        mLoadingView.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.GONE);
        // Retry goes through onNetworkAvailable; mRequestFailed is set at this point, so it shows
        // loading and re-requests.
        mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeNetwork, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNetworkAvailable();
            }
        });
    }


    private void showFloatLayout(int number) {
        // getString needs an attached fragment, so a detached one skips the banner.
        if (!isAdded()) {
            return;
        }
        if (number > 0) {
            mFloatText.setText(getString(StringRes.up_news_float_text, number));
        } else {
            mFloatText.setText(getString(StringRes.up_news_float_text_none));
        }
        mFloatText.setVisibility(View.VISIBLE);
        // The delayed message hides the banner after 1.5 seconds through handleMessage.
        mHandler.sendEmptyMessageDelayed(MSG_SHOW_FLOAT_LAYOUT, 1500);
    }
}
