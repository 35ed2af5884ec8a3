/*
 * Base class for ranking lists built on UPFixedColumnView. Subclasses supply column titles, layout
 * params, per-cell binding and local sorting, and this class handles the header views, the sort
 * state, the loading, empty and error views, and click navigation. Data arrives through one of the
 * setDataList overloads, which store the rows, build mMarketDataList for navigation, pick the
 * visible state and stop the refresh spinner. A sort either re-requests page one from the server
 * or re-sorts the rows locally, as sortDataByRefreshData decides. When paging, a scroll that comes
 * to rest reports the first visible row through requestScrollData. setDataList ignores all data
 * until initView has run.
 */
package com.velrodor.market.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.common.widget.UPFixedColumnAdapter;
import com.velrodor.common.widget.UPFixedColumnView;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketDrawableRes;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.model.QuoteBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情排行列表的基类：左侧固定名称列，右侧可横向滑动的数据列，点击列头排序，可分页加载
 */
public abstract class MarketListBaseFragment<T> extends MarketBaseFragment implements UPFixedColumnAdapter.AdapterCallback<T>, UPFixedColumnView.ItemClickListener<T> {

    protected UPFixedColumnView<T> mListView;
    protected UPEmptyView mEmptyView;
    /**
     * Rows of the latest successful reply; when paging, this holds only the current page, not the
     * whole list.
     */
    protected List<T> mDataList;
    /**
     * One MarketData per row of mDataList, in the same order, so a click position maps to the
     * stock that gets opened.
     */
    protected ArrayList<MarketData> mMarketDataList;
    protected String[] mListTitles;
    /** 排序类型：2 降序，1 升序，0 不排序 */
    protected int mSortType = 2;
    /**
     * Index into mListTitles of the sorted column; initView sets it from
     * getDefaultSortColumnIndex.
     */
    protected int mSortColumnIndex;
    /** 是否分页加载 */
    protected boolean mLoadByPage = true;
    /** 当前请求的起始位置 */
    protected int mFromPosition;

    private ProgressBar mProgressBar;
    /**
     * Header of the sorted column, kept so its arrow can be reset when another column is chosen.
     */
    private TextView mSortColumnView;
    /**
     * Kept so a value set before initView is applied once the refresh layout exists.
     */
    private boolean mEnablePullToRefresh = true;

    private final View.OnClickListener mTitleOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the Integer column index set in initColumnTitleView.
            int columnIndex = (int) v.getTag();
            if (!enableSort(columnIndex)) {
                return;
            }
            onSortColumnClick(columnIndex);
            // Resets the previous column's arrow to the neutral icon; this is skipped when the
            // same column is clicked again, because only its direction changes.
            if (mSortColumnView != null && mSortColumnView != v) {
                mSortColumnView.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(0), null);
            }
            mSortColumnView = (TextView) v;
            mSortColumnView.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(mSortType), null);
            // 服务端排序时重新请求第一页，否则本地重排
            if (sortDataByRefreshData()) {
                // Goes back to page one, because the server's new order changes which rows come
                // first.
                mFromPosition = 0;
                startRefreshData(0);
            } else if (mDataList != null) {
                sortData(mDataList, mSortColumnIndex, mSortType);
                // Rebuilt after the sort, so click positions still match the reordered rows.
                sortMarketData(mDataList);
                mListView.refresh();
            }
        }
    };

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
            // 分页时停止滑动后从第一个可见位置请求
            if (newState == RecyclerView.SCROLL_STATE_IDLE && mLoadByPage && rv.getLayoutManager() instanceof LinearLayoutManager) {
                int first = ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();
                // Skips the request when the window has not moved; coming to rest at row 40 after
                // a page that started at 20 requests from 40.
                if (first >= 0 && first != mFromPosition) {
                    requestScrollData(first);
                }
            }
        }
    };

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_l2_common_fragment;
    }

    @Override
    public void initView(View rootView) {
        // Read here so a subclass override is in place before the headers are drawn.
        mSortColumnIndex = getDefaultSortColumnIndex();
        mProgressBar = rootView.findViewById(MarketViewIds.up_market_progress_bar);
        mEmptyView = rootView.findViewById(MarketViewIds.up_market_empty_view);
        mListView = rootView.findViewById(MarketViewIds.up_market_list_view);
        mListView.setMaskEnable(isMaskEnable());
        mListView.setListeners(this, this);
        mListView.getRefreshLayout().setRefreshListener(this);
        mListView.getRefreshLayout().setRefreshEnabled(mEnablePullToRefresh);
        mListView.setData(mDataList);
        mListTitles = getListTitles();
        initColumnTitleView();
        // Removing the listener first stops a repeated initView from attaching it twice.
        mListView.getListView().removeOnScrollListener(mScrollListener);
        mListView.getListView().addOnScrollListener(mScrollListener);
    }

    /**
     * 点击列头：同一列在降序与升序间切换，换列从降序开始
     */
    protected void onSortColumnClick(int columnIndex) {
        // Clicking column 3 while it sorts descending makes it ascending, and clicking column 4
        // next starts that column descending; a same-column click from state 0 gives 1.
        mSortType = mSortColumnIndex == columnIndex ? (mSortType == 2 ? 1 : 2) : 2;
        mSortColumnIndex = columnIndex;
    }

    private void initColumnTitleView() {
        if (mListTitles == null) {
            return;
        }
        View[] views = new View[mListTitles.length];
        ViewGroup.LayoutParams[] params = new ViewGroup.LayoutParams[mListTitles.length];
        for (int i = 0; i < mListTitles.length; i++) {
            TextView titleView = (TextView) LayoutInflater.from(getContext()).inflate(MarketLayoutRes.up_market_l2_title_view, null);
            titleView.setText(mListTitles[i]);
            titleView.setTag(Integer.valueOf(i));
            // The fixed name column is left-aligned with start padding; the other columns keep the
            // alignment of the inflated layout.
            if (i == 0) {
                int padding = getResources().getDimensionPixelSize(MarketDimens.up_market_base_item_padding);
                titleView.setPadding(padding, 0, 0, 0);
                titleView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
            if (enableSort(i)) {
                titleView.setOnClickListener(mTitleOnClickListener);
                // Only the starting sort column gets an arrow; other sortable columns show no icon
                // until they are clicked.
                if (i == mSortColumnIndex) {
                    mSortColumnView = titleView;
                    titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(mSortType), null);
                }
            }
            views[i] = titleView;
            params[i] = getTitleLayoutParams(i);
        }
        mListView.setTitleViews(views, params, 1);
    }

    private Drawable getSortDrawable(int sortType) {
        // Any other value, including 0, gives the neutral icon.
        int id = sortType == 2 ? MarketDrawableRes.up_common_icon_sort_descend
                : sortType == 1 ? MarketDrawableRes.up_common_icon_sort_ascend : MarketDrawableRes.up_common_icon_sort_none;
        return ContextCompat.getDrawable(getContext(), id);
    }

    public abstract String[] getListTitles();

    public abstract ViewGroup.LayoutParams getTitleLayoutParams(int position);

    public abstract void updateFixedView(TextView nameView, TextView codeView, TextView tagView, T data);

    public abstract void updateView(View view, int position, T data);

    public abstract void sortData(List<T> list, int sortColumn, int sortType);

    public int getDefaultSortColumnIndex() {
        return 2;
    }

    public boolean enableSort(int columnIndex) {
        return true;
    }

    public boolean isMaskEnable() {
        return true;
    }

    public boolean sortDataByRefreshData() {
        return true;
    }

    /**
     * 子类在发请求前调用，记录请求的起始位置
     */
    public void requestScrollData(int position) {
        // The scroll listener compares against this value, so an override that skips this call
        // leaves mFromPosition unchanged and requests the same window on every stop.
        mFromPosition = position;
    }

    public void setSortType(int sortType) {
        mSortType = sortType;
    }

    public void setEnablePullToRefresh(boolean enable) {
        mEnablePullToRefresh = enable;
        if (mListView != null) {
            mListView.getRefreshLayout().setRefreshEnabled(enable);
        }
    }

    public void setDataList(List<T> list, boolean success) {
        // Replies that arrive after the fragment is detached, or before initView, are dropped
        // along with their data.
        if (!isAdded() || mListView == null) {
            return;
        }
        if (success) {
            mDataList = list;
            // An empty success shows the empty view but still passes the list on, which clears the
            // old rows.
            if (list == null || list.isEmpty()) {
                showEmptyView(null);
            } else {
                // With server-side sorting the reply is already in order, so only local mode sorts
                // here.
                if (!sortDataByRefreshData()) {
                    sortData(list, mSortColumnIndex, mSortType);
                }
                sortMarketData(list);
                showListView();
            }
            mListView.setData(list);
        } else if (mDataList == null || mDataList.isEmpty()) {
            showErrorView();
        }
        // Stops the pull-to-refresh spinner on every path that gets this far.
        mListView.getRefreshLayout().stop();
    }

    /**
     * 分页数据：list为从fromPosition开始的一页，total为列表总数
     */
    public void setDataList(List<T> list, int fromPosition, int total, boolean success) {
        // Without paging, fromPosition and total are ignored and the other overload handles the
        // list.
        if (!mLoadByPage) {
            setDataList(list, success);
            return;
        }
        if (!isAdded() || mListView == null) {
            return;
        }
        if (success) {
            mDataList = list;
            // Emptiness is judged by total, not by the page, so an empty page inside a non-empty
            // list still shows the list.
            if (total <= 0) {
                showEmptyView(null);
            } else {
                // Paged rows are not sorted locally; their order comes from the server.
                sortMarketData(list);
                showListView();
            }
            mListView.setPageData(list, fromPosition, total);
        } else if (mDataList == null || mDataList.isEmpty()) {
            showErrorView();
        }
        mListView.getRefreshLayout().stop();
    }

    protected void sortMarketData(List<T> list) {
        // Rebuilt from scratch each time; a null or empty input leaves it null.
        mMarketDataList = null;
        if (list != null && !list.isEmpty()) {
            mMarketDataList = new ArrayList<>(list.size());
            for (T item : list) {
                // A row that is neither MarketData nor QuoteBase gets an empty MarketData, which
                // keeps the positions aligned with the rows.
                MarketData data = item instanceof MarketData ? (MarketData) item : new MarketData();
                if (!(item instanceof MarketData) && item instanceof QuoteBase) {
                    // a row of another quote type (资金流向's TrendIndicator) opens its own stock
                    QuoteBase quote = (QuoteBase) item;
                    data.setIdentity(quote.setCode, quote.code);
                    data.name = quote.name;
                    data.nowPrice = quote.nowPrice;
                }
                mMarketDataList.add(data);
            }
        }
    }

    protected void updateStockTag(TextView tv, int[] tag) {
        String text = ChangePercentFormatter.getStockTagText(getContext(), tag);
        // Without tag text the view is hidden, so a reused row does not keep another stock's tag.
        if (TextUtils.isEmpty(text)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(text);
            tv.setTextColor(ChangePercentFormatter.getStockTagColor(getContext(), tag));
            tv.setBackgroundResource(ChangePercentFormatter.getStockTagBackground(tag));
        }
    }

    protected void showLoadingView() {
        mEmptyView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    protected void showListView() {
        mEmptyView.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    protected void showEmptyView(String msg) {
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeData, msg);
        mProgressBar.setVisibility(View.GONE);
    }

    protected void showErrorView() {
        mEmptyView.setVisibility(View.VISIBLE);
        // Retry shows the spinner and reloads from scratch with mode 0.
        mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeNetwork, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                startRefreshData(0);
            }
        });
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public View onCreateFixedView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(MarketLayoutRes.up_market_l2_column_name_view, parent, false);
        // Uses column 0's params, so the fixed cell lines up with its header.
        view.setLayoutParams(getTitleLayoutParams(0));
        return view;
    }

    @Override
    public void onBindFixedView(View fixedView, T data, int position) {
        updateFixedView((TextView) fixedView.findViewById(MarketViewIds.up_market_name),
                (TextView) fixedView.findViewById(MarketViewIds.up_market_code),
                (TextView) fixedView.findViewById(MarketViewIds.up_market_tag), data);
    }

    @Override
    public View onCreateOtherView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        // Starts at 1 because column 0 is the fixed view; each cell is tagged with its column
        // title so that binding can find it again.
        for (int i = 1; i < mListTitles.length; i++) {
            View view = LayoutInflater.from(context).inflate(MarketLayoutRes.up_market_l2_column_text_view, layout, false);
            view.setTag(mListTitles[i]);
            layout.addView(view, getTitleLayoutParams(i));
        }
        return layout;
    }

    @Override
    public void onBindOtherView(View otherView, T data, int position) {
        if (data == null) {
            return;
        }
        for (int i = 1; i < mListTitles.length; i++) {
            // findViewWithTag compares tags with equals, so each cell is found by its title text.
            updateView(otherView.findViewWithTag(mListTitles[i]), i, data);
        }
    }

    @Override
    public View onCreateExpandView(Context context, ViewGroup parent) {
        return null;
    }

    @Override
    public boolean isExpandDataChanged(T expandData, T newData) {
        return false;
    }

    @Override
    public boolean isNeedRiseFallFloatView() {
        return false;
    }

    @Override
    public void onBindRiseFallFloatView(View layout, T data, int position) {
    }

    @Override
    public void onItemClick(List<T> data, int position) {
        // Passes mMarketDataList rather than the clicked list, so the navigator gets MarketData
        // for every row type.
        MarketNavigator.openStockList(getContext(), mMarketDataList, position);
    }

    @Override
    public void onItemLongClick(View view, List<T> data, int position) {
    }
}
