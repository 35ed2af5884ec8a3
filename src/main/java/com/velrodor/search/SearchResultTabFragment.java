/*
 * Base fragment for a search-result tab: it sends search requests through the activity's
 * SearchManager and shows the replies in a RecyclerView. Requests start from text changes, from
 * refresh or retry calls, or from load-more, and every reply comes back through onSearchComplete,
 * which passes it on to the subclass's setResponse. mLastQuery records the query whose results are
 * complete, and that record suppresses repeat searches and decides whether load-more is allowed.
 * The inner adapter keeps the row list and switches between the loading, empty and result views.
 */
package com.velrodor.search;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.common.widget.UPDividerItemDecoration;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.search.manager.SearchResult;
import com.velrodor.search.manager.UPSearchRequest;
import com.velrodor.search.view.SearchBaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class SearchResultTabFragment<T> extends SearchBaseFragment {

    protected int mType;
    protected String mWhere;
    private UPEmptyView mEmptyView;
    protected View mLoadingView;
    protected SearchResultAdapter mAdapter;

    /**
     * Always creates a SearchResultStockFragment whatever the type; the type only picks the
     * request kind and the refresh and divider setup.
     */
    public static SearchResultTabFragment instance(int type, SearchCallback callback) {
        SearchResultTabFragment fragment = new SearchResultStockFragment();
        fragment.mType = type;
        fragment.mCallback = callback;
        return fragment;
    }

    @Override
    public int getFragmentLayoutId() {
        return SearchLayoutRes.up_search_result_sub_fragment;
    }

    @Override
    public void initView(View view) {

        UPRefreshLayout refreshLayout = view.findViewById(ResourceIds.up_search_result_refresh_layout);
        RecyclerView recyclerView = view.findViewById(ResourceIds.up_search_result_recycler_view);

        int itemSpace = getContext().getResources().getDimensionPixelOffset(SearchDimenRes.up_search_item_left_and_right_space);

        setRefreshLayoutListener(refreshLayout);

        UPDividerItemDecoration itemDecoration = new UPDividerItemDecoration(getContext(),
                1,
                itemSpace,
                itemSpace,
                new UPDividerItemDecoration.ItemDecorationFilter() {
                    @Override
                    public boolean shouldDecorate(int i) {
                        // Every row gets a divider.
                        return true;
                    }
                });

        // Type 1 (stock requests) turns off both refresh and load-more; other types allow
        // load-more and set a divider color and height.
        if (mType == 1) {
            refreshLayout.setRefreshEnabled(false);
            refreshLayout.setLoadMoreEnabled(false);
        } else {
            refreshLayout.setRefreshEnabled(false);
            refreshLayout.setLoadMoreEnabled(true);
            itemDecoration.setDividerColor(getResources().getColor(SearchColorRes.up_common_divider_color));
            itemDecoration.setDividerHeight(getResources().getDimensionPixelSize(SearchDimenRes.up_search_divider_height));
        }
        mAdapter = new SearchResultAdapter();

        mEmptyView = view.findViewById(ResourceIds.up_search_result_empty_view);

        mLoadingView = view.findViewById(ResourceIds.up_search_result_loading_view);

        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onSearchComplete(UPSearchRequest request, SearchResult result) {
        // A reply is used only if its query still matches the field and the fragment is attached,
        // so a late reply for "ab" is dropped once the input is "abc"; the refresh layout is
        // stopped in either case.
        if (request.query.equals(getCurrentInput()) && isAdded()) {
            // Any reply with startNum above 0 is appended; one with 0 replaces the list.
            boolean isPullMore = request.startNum > 0;
            // A complete reply records its query, enabling load-more and blocking a repeat search;
            // an incomplete first page clears the record so that a refresh or retry searches
            // again.
            if (result.complete) {
                //允许loadmore
                mLastQuery = request.query;
            } else if (!isPullMore) {
                //禁止loadmore
                mLastQuery = null;
            }
            setResponse(result, isPullMore, result.complete);
        }
        hideRefreshLayout();
    }

    @Override
    public void onNetworkAvailable() {
        // Only non-stock tabs re-search when the network returns.
        if (mType != 1) {
            startRefreshData(3);
        }
    }

    abstract public void setResponse(SearchResult result, boolean isPullMore, boolean isComplete);

    @Override
    public void stopRefreshData() {

    }

    @Override
    public void startRefreshData(int triggerFrom) {
        String query = getCurrentInput();
        // Example: with "abc" recorded as complete and the field still "abc", nothing is sent;
        // after an incomplete first page the record is null, so the search runs.
        if (!TextUtils.equals(mLastQuery, query)) {
            showLoadingView();
            startSearch(query, 0);
        }

    }

    @Override
    public void onLoadMore(UPRefreshLayout refreshLayout) {
        // Load-more continues only from the query recorded as complete and still typed; otherwise
        // the spinner is stopped.
        if (!TextUtils.equals(mLastQuery, getCurrentInput())) {
            refreshLayout.stop();
            return;
        }
        startSearch(mLastQuery, getStartNum());
    }

    private void startSearch(String keyword, int startIndex) {
        UPSearchRequest request = new UPSearchRequest();
        request.startNum = startIndex;
        request.query = keyword;
        // Type 1 sends stock requests and every other type sends news requests; mWhere goes out as
        // the data types.
        request.reqType = mType == 1 ? UPSearchRequest.ReqType.STOCK : UPSearchRequest.ReqType.NEWS;
        request.dataTypes = mWhere;
        getManager().search(request, this);
    }

    /**
     * Returns 0 here, so a load-more request carries startNum 0 and its reply replaces the list
     * rather than appending, unless a subclass overrides this.
     */
    public int getStartNum() {
        return 0;
    }

    @Override
    public void onTextChanged(String text) {
        if (isVisibleToUser()) {
            if (!TextUtils.equals(text, mLastQuery)) {
                startSearch(text, 0);
            }
        }
    }

    private void showLoadingView() {
        mLoadingView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
    }

    protected void showEmptyView(boolean isAllEmpty) {
        if (isAllEmpty) {
            mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeData, getString(SearchStringRes.up_search_empty_view_text));
        } else {
            // An empty list that was not complete shows the network view, whose retry calls
            // startRefreshData(0); that searches again because the record was cleared.
            mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeNetwork, null, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startRefreshData(0);
                }
            });
        }
        mLoadingView.setVisibility(View.GONE);
    }

    protected void showResultView() {
        mLoadingView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
    }

    abstract public SearchBaseViewHolder<T> createViewHolder(@NonNull ViewGroup viewGroup, int i);

    /**
     * One view type for all rows unless a subclass overrides it.
     */
    public int getItemViewType(int pos) {
        return 0;
    }

    class SearchResultAdapter extends RecyclerView.Adapter<SearchBaseViewHolder<T>> {
        List<T> dataList = new ArrayList<>();

        T getItem(int pos) {
            return dataList.get(pos);
        }


        @Override
        public int getItemCount() {
            return dataList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return SearchResultTabFragment.this.getItemViewType(position);
        }

        /**
         * Example: a first page of 0 items that is complete clears the list, leaves it empty and
         * shows the no-data text; an appended page of 5 items adds to the rows and shows the list.
         */
        void setDataList(List<T> list, boolean isAppend, boolean isComplete) {
            if (!isAppend) {
                dataList.clear();
            }

            if (list != null) {
                dataList.addAll(list);
            }

            if (dataList.isEmpty()) {
                showEmptyView(isComplete);
            } else {
                showResultView();
            }
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull SearchBaseViewHolder<T> viewHolder, int i) {
            viewHolder.bindView(dataList.get(i));
        }

        @NonNull
        @Override
        public SearchBaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return SearchResultTabFragment.this.createViewHolder(viewGroup, i);
        }

    }


}
