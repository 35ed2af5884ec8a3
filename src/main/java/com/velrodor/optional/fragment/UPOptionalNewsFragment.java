/*
 * Shows a paged news list for the signed-in user, gated first on an account and then on a
 * non-empty list from OptionalFacade; otherwise it shows a login or a "no optional" prompt. For
 * types 20 and 21 it first builds a tag bar of NewsFilter chips, then asks for a column of news
 * ids, then fetches the news items for those ids in pages of at most 20. The selected tag
 * (mColumn), a per-tag cache of id columns (mCache) and the mIsRequesting flag are shared by every
 * step and decide which page is loaded next. Network results that arrive while the fragment is
 * hidden are dropped, and login or list changes made while hidden are deferred through
 * mDataChanged until the next startRefreshData(1).
 */
package com.velrodor.optional.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.news.api.NewsApi;
import com.velrodor.news.api.callback.ColumnCallback;
import com.velrodor.news.api.callback.NewsListCallback;
import com.velrodor.news.api.model.NewsColumn;
import com.velrodor.news.api.model.NewsFilter;
import com.velrodor.news.api.model.NewsItem;
import com.velrodor.news.api.model.NewsListResult;
import com.velrodor.user.api.OptionalFacade;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.model.GroupSummary;
import com.velrodor.user.model.UserRights;
import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.widget.UPDividerItemDecoration;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.optional.OptionalDimens;
import com.velrodor.optional.OptionalLayoutRes;
import com.velrodor.optional.OptionalResourceIds;
import com.velrodor.optional.OptionalStringRes;
import com.velrodor.optional.adapter.UPOptionalNewsAdapter;

import java.util.List;

public class UPOptionalNewsFragment extends UPOptionalBaseFragment implements View.OnClickListener, UPRefreshLayout.RefreshListener {

    /**
     * Despite its name, receiving this message hides the float banner; showFloatLayout posts it
     * 1500 ms after showing the banner.
     */
    private static final int MSG_SHOW_FLOAT_LAYOUT = 0;

    /**
     * Set only through instance(); passed to the adapter and to every NewsApi call. 20 and 21 load
     * a tag bar first (column types 2 and 1), and any other value requests ids directly.
     */
    private int mType;
    private ViewGroup mTagLayout;
    private LinearLayout mTagContainer;
    private UPRefreshLayout mRefreshLayout;
    private RecyclerView mListView;
    private View mFloatLayout;
    private TextView mFloatText;
    private View mLoadingView;
    private UPEmptyView mLoginView;
    private UPEmptyView mNoOptionalView;
    private UPEmptyView mEmptyView;

    private UPOptionalNewsAdapter mAdapter;
    /**
     * Currently selected tag; null means no tag, which getColumnInt maps to the key -1 used by the
     * cache and the adapter.
     */
    private NewsFilter mColumn = null;
    /**
     * Set when the id-list request fails, so onNetworkAvailable retries only after such a failure.
     */
    private boolean mRequestFailed = false;
    /**
     * True while an id or news request is in flight; tag taps are ignored meanwhile, so mColumn
     * cannot change under a pending callback.
     */
    private boolean mIsRequesting = false;
    /**
     * Records a login or data change that happened while hidden; startRefreshData(1) consumes and
     * resets it.
     */
    private boolean mDataChanged = false;

    /**
     * Id columns keyed by tag type, stored only after their first page loads successfully;
     * onLoadMore pages from here, and refreshData clears it.
     */
    private SparseArray<NewsColumn> mCache = new SparseArray<>();

    /**
     * Hides the float banner when the delayed message arrives; no other message is handled.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_SHOW_FLOAT_LAYOUT) {
                mFloatLayout.setVisibility(View.GONE);
            }
            return true;
        }
    });

    /**
     * The type is written straight to the field before the view exists, so initView can hand it to
     * the adapter.
     */
    public static UPOptionalNewsFragment instance(int type) {
        UPOptionalNewsFragment fragment = new UPOptionalNewsFragment();
        fragment.mType = type;
        return fragment;
    }

    @Override
    public int getFragmentLayoutId() {
        return OptionalLayoutRes.up_optional_news_fragment;
    }

    /**
     * Looks up every state view and wires the list; the login and no-optional prompts both route
     * their buttons to onClick.
     */
    @Override
    public void initView(View rootView) {
        mTagLayout = rootView.findViewById(OptionalResourceIds.up_market_news_tag_layout);
        mTagContainer = rootView.findViewById(OptionalResourceIds.up_market_news_tag_container);
        mRefreshLayout = rootView.findViewById(OptionalResourceIds.up_market_refresh_layout);
        mListView = rootView.findViewById(OptionalResourceIds.up_market_news_list_view);
        mFloatLayout = rootView.findViewById(OptionalResourceIds.up_market_news_float_layout);
        mFloatText = rootView.findViewById(OptionalResourceIds.up_market_news_float_text_tv);
        mLoadingView = rootView.findViewById(OptionalResourceIds.up_market_news_progress_bar);
        mLoginView = rootView.findViewById(OptionalResourceIds.up_market_news_login_layout);
        mNoOptionalView = rootView.findViewById(OptionalResourceIds.up_market_news_no_optional_layout);
        mEmptyView = rootView.findViewById(OptionalResourceIds.up_market_news_no_data);

        final Context context = getContext();
        Resources res = getResources();

        mLoginView.setButtonClickListener(this);
        mNoOptionalView.setButtonClickListener(this);

        // Load-more is always on; onLoadMore decides whether there is anything to fetch.
        mRefreshLayout.setLoadMoreEnabled(true);
        setRefreshLayoutListener(mRefreshLayout);
        // Any exception thrown while laying out children is caught and dropped, so it does not
        // propagate out of the layout pass.
        mListView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                }
            }
        });
        mListView.addItemDecoration(new UPDividerItemDecoration(context, res.getDimensionPixelSize(OptionalDimens.up_common_item_padding_left)));

        // The adapter asks this callback whether the fragment is visible to the user.
        mAdapter = new UPOptionalNewsAdapter(context, mType, new UPOptionalNewsAdapter.ActiveCallback() {
            @Override
            public boolean isActive() {
                return isVisibleToUser();
            }
        });
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        Context context = getContext();
        if (v == mLoginView) {
            LoginHelper.startLogin(context);
        } else if (v == mNoOptionalView) {
            LoginHelper.openSearch(context);
        }
    }

    @Override
    public void onRefresh(UPRefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
    }

    /**
     * Pages only when the current tag's column is cached, which means its first page has loaded;
     * otherwise it just stops the load-more spinner. Mode 1 tells getNewsList to fetch the next
     * page.
     */
    @Override
    public void onLoadMore(UPRefreshLayout refreshLayout) {
        NewsColumn column = mCache.get(getColumnInt(mColumn));
        if (column != null) {
            getNewsList(column, 1);
        } else {
            refreshLayout.stop();
        }
    }

    /**
     * Also serves as the retry action of the error view. It reloads only when visible and only
     * after a failed id-list request.
     */
    @Override
    public void onNetworkAvailable() {
        if (!isVisibleToUser()) {
            return;
        }
        if (mRequestFailed) {
            refreshData();
        }
    }

    /**
     * Refreshes at once when visible; otherwise it flags the change so the next
     * startRefreshData(1) reloads.
     */
    public void onLoginStateChange() {
        if (isVisibleToUser()) {
            refreshData();
        } else {
            mDataChanged = true;
        }

    }

    public void onOptionalDataChange() {
        if (isVisibleToUser()) {
            refreshData();
        } else {
            mDataChanged = true;
        }
    }

    /**
     * Reason 1 reloads only if a change was deferred or the list is still empty. Reason 2
     * re-checks the account and the list, then asks for ids while passing the cached column's
     * title, or "-1" when nothing is cached; getNewsIdList compares the returned title with it to
     * tell whether anything changed.
     */
    @Override
    public void startRefreshData(int reason) {
        if (reason == 1) {
            if (mDataChanged) {
                refreshData();
                mDataChanged = false;
            } else {
                if (mAdapter.getItemCount() == 0) {
                    refreshData();
                }
            }
        } else if (reason == 2) {
            Context context = getContext();
            UserRights rights = UserFacade.getAccount(context);
            // No account: the spinner is stopped before the login prompt replaces the list.
            if (rights == null) {
                mRefreshLayout.stop();
                showLoginView();
                return;
            }
            List<GroupSummary> optionalList = OptionalFacade.getOptionals(context);
            if (optionalList == null || optionalList.isEmpty()) {
                mRefreshLayout.stop();
                showNoOptionalView();
                return;
            }
            mAdapter.updateHqData(20);
            NewsColumn column = mCache.get(getColumnInt(mColumn));
            String title = column != null ? column.getTitle() : "-1";
            getNewsIdList(context, rights.token, 0, title);
        }
    }

    @Override
    public void stopRefreshData() {

    }

    /**
     * Ignores taps while any request, refresh or load is running, and taps on the tag already
     * selected. Otherwise it clears the selection on every chip, selects the tapped one, switches
     * the adapter to the new tag's type and starts the refresh layout's refresh.
     */
    private View.OnClickListener mTagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mIsRequesting || mRefreshLayout.isRefreshing() || mRefreshLayout.isLoading()) {
                return;
            }
            NewsFilter tag = (NewsFilter) v.getTag();
            if ((tag == null) || (tag == mColumn)) {
                return;
            }
            mColumn = tag;
            int count = mTagContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                mTagContainer.getChildAt(i).setSelected(false);
            }
            v.setSelected(true);
            mAdapter.setColumnType(getColumnInt(mColumn));
            mRefreshLayout.startRefreshing();
        }
    };

    /**
     * Maps the selected tag to its type, or to -1 when no tag is selected.
     */
    private int getColumnInt(NewsFilter column) {
        return column == null ? -1 : column.type;
    }

    /**
     * Fetches the tag list for the given column type, rebuilds the chip bar and selects the first
     * chip, then requests ids with title "-1" so the comparison in getNewsIdList cannot report
     * "unchanged". A result that arrives while hidden is dropped.
     */
    private void getTagList(final String token, final int columnType) {
        final Context context = getContext();
        NewsApi.loadCachedNews(context, columnType, new NewsListCallback() {
            @Override
            public void onResult(NewsListResult result) {
                if (!isVisibleToUser()) {
                    return;
                }
                if (result.isSuccess()) {
                    // Chips are removed only on success, so a failed load keeps the previous bar.
                    mTagContainer.removeAllViews();
                    final List<NewsFilter> filters = result.getTags();
                    if (filters != null && !filters.isEmpty()) {
                        for (int i = 0; i < filters.size(); i++) {
                            TextView tv = (TextView) LayoutInflater.from(context).inflate(OptionalLayoutRes.up_optional_news_tag_view, mTagContainer, false);
                            NewsFilter filter = filters.get(i);
                            // The first tag becomes the selection and the adapter's column type
                            // before any ids are requested.
                            if (i == 0) {
                                mColumn = filter;
                                tv.setSelected(true);
                                mAdapter.setColumnType(getColumnInt(mColumn));
                            }
                            tv.setText(filter.keyword);
                            tv.setTag(filter);
                            tv.setOnClickListener(mTagClickListener);
                            mTagContainer.addView(tv);
                        }
                    }
                }

                // The bar's visibility follows whether any chips exist, whether they are new or
                // left over from an earlier load.
                if (mTagContainer.getChildCount() > 0) {
                    mTagLayout.setVisibility(View.VISIBLE);
                } else {
                    mTagLayout.setVisibility(View.GONE);
                }
                getNewsIdList(context, token, 0, "-1");
            }
        });
    }

    /**
     * Counts the new items that come before the previous first item, matching by newsId. Example:
     * old list starting with "c", new ids a, b, c, d gives 2. With no old list, or if the old
     * first id is absent, it returns the whole new size.
     */
    private int getNewSize(List<NewsItem> newList , List<NewsItem> oldList){
        int newSize = newList.size();
        if (oldList == null || oldList.isEmpty()) return newSize;
        String oldId = oldList.get(0).newsId;
        for(int i = 0 ;i < newSize ; i ++){
            String newId = newList.get(i).newsId;
            if (TextUtils.equals(newId,oldId))return i;
        }
        return newSize;
    }

    /**
     * 获取新闻id列表。
     */
    private void getNewsIdList(final Context context, String token, final int type, final String title) {
        // The flag is raised before the call and is cleared in the callback, either here or in
        // getNewsList's callback when a page fetch follows.
        mIsRequesting = true;
        NewsApi.loadNewsWithFilter(context, token, mType, "", type, 500, mColumn, title, new ColumnCallback() {
            @Override
            public void onResult(NewsColumn column) {
                // Hidden: the result is discarded, but the spinner and the request flag are still
                // reset so later taps and refreshes are not blocked.
                if (!isVisibleToUser()) {
                    mRefreshLayout.stop();
                    mIsRequesting = false;
                    return;
                }
                boolean isStop = true;
                if (column == null || !column.isValid()) {
                    mRequestFailed = true;
                    showErrorView();
                    ToastMaker.makeTextRes(context, OptionalStringRes.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
                } else {
                    mRequestFailed = false;
                    // A returned title equal to the one sent means the column is unchanged, so
                    // only a "no new items" banner is shown and the list is kept.
                    if (TextUtils.equals(column.getTitle(), title)) {
                        showFloatLayout(0);
                    } else {
                        List<String> ids = column.getIds();
                        int key = getColumnInt(mColumn);
                        // An empty column clears this tag's adapter data, and the empty view is
                        // shown.
                        if (ids == null || ids.isEmpty()) {
                            mAdapter.setNewsListData(null, key);
                            showEmptyView();
                        } else {
                            // The first page is requested, and isStop stays false because
                            // getNewsList's callback is then responsible for stopping the spinner
                            // and clearing the flag.
                            getNewsList(column, 0);
                            mAdapter.setStockList(key, column.getStocks());
                            isStop = false;
                        }
                    }
                }
                if (isStop) {
                    mRefreshLayout.stop();
                    mIsRequesting = false;
                }
            }
        });
    }

    /**
     * Mode 0 takes the first 20 ids or fewer; mode 1 takes the next 20 or fewer after the items
     * already held for the current tag. Example: with 45 ids and 40 loaded, mode 1 requests ids 40
     * to 44. If no ids remain, it shows a toast and ends the request without a network call.
     */
    private void getNewsList(final NewsColumn column, final int mode) {
        final Context context = getContext();
        List<String> ids = column.getIds();
        int count;
        String[] idArr = new String[0];
        if (mode == 0) {
            if (ids != null && !ids.isEmpty()) {
                count = Math.min(ids.size(), 20);
                idArr = new String[count];
                for (int i = 0; i < count; i++) {
                    idArr[i] = ids.get(i);
                }
            }
        } else {
            int size1 = ids == null ? 0 : ids.size();
            List<NewsItem> data = mAdapter.getNewsListData(getColumnInt(mColumn));
            int size2 = data == null ? 0 : data.size();
            if (size2 < size1) {
                count = Math.min(size1 - size2, 20);
                idArr = new String[count];
                for (int i = size2; i < size2 + count; i++) {
                    idArr[i - size2] = ids.get(i);
                }
            }
        }
        if (idArr.length == 0) {
            ToastMaker.makeText(context, getString(OptionalStringRes.up_optional_news_none_data_tip), Toast.LENGTH_SHORT).show();
            mIsRequesting = false;
            mRefreshLayout.stop();
            return;
        }
        UserRights rights = UserFacade.getAccount(context);
        // Without an account the request is still made, with an empty token.
        String token = rights != null? rights.getToken(): "";
        
        mIsRequesting = true;
        NewsApi.loadNewsByIds(context, token, mType, idArr, "", new NewsListCallback() {
            @Override
            public void onResult(NewsListResult result) {
                if (!isVisibleToUser()) {
                    mRefreshLayout.stop();
                    mIsRequesting = false;
                    return;
                }
                if (result == null || !result.isSuccess()) {
                    showErrorView();
                } else {
                    // mColumn is read at callback time; it still matches the requested tag because
                    // tag taps are blocked while mIsRequesting is true.
                    int type = getColumnInt(mColumn);
                    if (mode == 0) {
                        // Only a first page caches the column, so load-more works only after a
                        // successful first load.
                        mCache.put(type, column);
                    }
                    if (result.getNews() == null) {
                        if (mode == 1) {
                            ToastMaker.makeText(context, getString(OptionalStringRes.up_optional_news_none_data_tip), Toast.LENGTH_SHORT).show();
                        }
                        showEmptyView();
                    } else {
                        showRecyclerView();
                        List<NewsItem> items = result.getNews();
                        if (mode == 0) {
                            // The old list is captured before it is replaced so getNewSize can
                            // count the items that precede it.
                            List<NewsItem> oldList = mAdapter.getNewsListData(type);
                            mAdapter.setNewsListData(items, type);
                            showFloatLayout(getNewSize(items,oldList));
                        } else {
                            // Later pages are appended to the current tag's data.
                            mAdapter.addNewsListData(items, mode, type);
                        }
                    }
                }
                mRefreshLayout.stop();
                mIsRequesting = false;
            }
        });
    }

    /**
     * Cache and adapter are cleared first, so the empty and error views, which do nothing while
     * the adapter holds items, can appear if this load fails.
     */
    private void refreshData() {
        final Context context = getContext();
        mCache.clear();
        mAdapter.clear();
        UserRights rights = UserFacade.getAccount(context);
        if (rights == null) {
            showLoginView();
            return;
        }
        List<GroupSummary> optionalList = OptionalFacade.getOptionals(context);
        if (optionalList == null || optionalList.isEmpty()) {
            showNoOptionalView();
            return;
        }
        showLoadingView();

        // Type 20 loads tags of column type 2, type 21 loads column type 1, and any other type
        // requests ids with no tag.
        if (mType == 20) {
            getTagList(rights.token, 2);
        } else if (mType == 21) {
            getTagList(rights.token, 1);
        } else {
            getNewsIdList(context, rights.token, 0, "-1");
        }
    }

    /**
     * Does nothing while the list has items, so an empty result after a refresh keeps the old
     * list. The list stays visible under the empty view.
     */
    private void showEmptyView() {
        if (mAdapter.getItemCount() > 0) {
            return;
        }
        mListView.setVisibility(View.VISIBLE);
        mFloatLayout.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeData);
        mLoginView.setVisibility(View.GONE);
        mNoOptionalView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * Shares the same guard as showEmptyView. Retry goes through onNetworkAvailable, so it reloads
     * only when mRequestFailed is set.
     */
    private void showErrorView() {
        if (mAdapter.getItemCount() > 0) {
            return;
        }
        mListView.setVisibility(View.VISIBLE);
        mFloatLayout.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeNetwork, null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNetworkAvailable();
            }
        });
        mLoginView.setVisibility(View.GONE);
        mNoOptionalView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * A positive count shows the number of new items; zero shows the "none" text. The banner then
     * hides itself after 1500 ms through mHandler.
     */
    private void showFloatLayout(int count) {
        if (count > 0) {
            mFloatText.setText(getString(OptionalStringRes.up_optional_news_float_text, count));
        } else {
            mFloatText.setText(getString(OptionalStringRes.up_optional_news_float_text_none));
        }
        mFloatLayout.setVisibility(View.VISIBLE);
        mHandler.sendEmptyMessageDelayed(MSG_SHOW_FLOAT_LAYOUT, 1500);

    }

    /**
     * The float banner is left alone so that a banner shown right after a load stays up.
     */
    private void showRecyclerView() {
        mListView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        mLoginView.setVisibility(View.GONE);
        mNoOptionalView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * The login prompt replaces every other state view, including the list.
     */
    private void showLoginView() {
        mListView.setVisibility(View.GONE);
        mFloatLayout.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        mLoginView.setVisibility(View.VISIBLE);
        mNoOptionalView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * Same layout as the login state, but with the prompt that opens search.
     */
    private void showNoOptionalView() {
        mListView.setVisibility(View.GONE);
        mFloatLayout.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        mLoginView.setVisibility(View.GONE);
        mNoOptionalView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * Only the progress view remains visible while the first request runs.
     */
    private void showLoadingView() {
        mListView.setVisibility(View.GONE);
        mFloatLayout.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        mLoginView.setVisibility(View.GONE);
        mNoOptionalView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
    }
}
