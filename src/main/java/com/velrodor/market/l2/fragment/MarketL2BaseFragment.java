/*
 * Base for a market list screen built on a UPFixedColumnView, with a fixed name column on the left
 * and horizontally scrolling value columns. initView wires the list, builds one header view per
 * entry of getListTitles and registers a scroll listener. Subclasses supply titles, widths, cell
 * binding, sorting and fetching. Rows arrive through setDataList, which sorts them, builds a
 * parallel MarketData list for item-click navigation, and switches between the loading, empty,
 * error and list views. Sort state (column index plus type: 2 descending, 1 ascending) is shared
 * by header taps, header creation and refreshSort, and updates that arrive mid-scroll are held
 * until the list goes idle.
 */
package com.velrodor.market.l2.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.common.widget.UPFixedColumnAdapter;
import com.velrodor.common.widget.UPFixedColumnView;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.model.Candle;
import com.velrodor.market.model.QuoteBase;
import com.velrodor.market.model.TrendIndicator;
import com.velrodor.market.model.Workspace;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketDrawableRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.indicator.MarketNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * L2-基础Fragment
 *
 */
public abstract class MarketL2BaseFragment<T> extends MarketBaseFragment implements UPFixedColumnAdapter.AdapterCallback<T>, UPFixedColumnView.ItemClickListener<T> {

    /**
     * Current rows, held by reference; setDataList replaces the list and sortData reorders it in
     * place.
     */
    protected List<T> mDataList;
    /**
     * Rebuilt by sortMarketData in the same order as mDataList so onItemClick can pass a row
     * position straight through; reset to null on every first-page update, so it stays null for an
     * empty list.
     */
    protected ArrayList<MarketData> mMarketDataList;
    protected UPFixedColumnView<T> mListView;
    /**
     * 2 selects the descending icon, 1 the ascending icon, and any other value the neutral icon;
     * starts at 2.
     */
    protected int mSortType = 2;
    protected int mSortColumnIndex;
    protected String[] mListTitles;
    /**
     * Remembered so a call made before initView still takes effect once the list view exists.
     */
    private boolean mEnablePullToRefresh = true;

    /**
     * Header currently showing the sort arrow; its icon is reset to neutral when another column is
     * chosen.
     */
    private TextView mSortColumnView;
    private View[] mTitleViews;

    private ProgressBar mProgressBar;
    protected UPEmptyView mEmptyView;
    protected int mLargerTextSize;
    protected int mSmallerTextSize;
    protected int mMiddleTextSize;

    /**
     * Kept current by mScrollListener; any non-idle value makes a first-page setDataList defer its
     * layout.
     */
    protected int mScrollState = RecyclerView.SCROLL_STATE_IDLE;
    /**
     * Set when a first-page update was deferred during scrolling, so that onScrollStateChanged
     * replays it once the list is idle.
     */
    private boolean mShouldLayout;
    /**
     * Request-in-flight guard, set and cleared by subclasses around their fetch.
     */
    boolean mIsRequesting;
    /**
     * Records the state before delegating, so overrides of onScrollStateChanged already see the
     * new mScrollState.
     */
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
            mScrollState = newState;
            MarketL2BaseFragment.this.onScrollStateChanged(rv, newState);
        }
    };

    private View.OnClickListener mTitleOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tag is the Integer column index set in initColumnTitleView; only views given
            // this listener carry it.
            int columnIndex = (int) v.getTag();
            if (!enableSort(columnIndex)) {
                return;
            }
            TextView oldView = mSortColumnView;
            TextView newView = (TextView) v;
            int oldSortColumnIndex = mSortColumnIndex;
            // Example: re-tapping sorted column 2 while descending gives sortType(2, 2, 2) = 1
            // (ascending); tapping column 3 instead gives 2.
            mSortType = sortType(oldSortColumnIndex, columnIndex, mSortType);

            // The old arrow is cleared only when switching columns; a re-tap on the same view just
            // gets a new arrow below.
            if (oldSortColumnIndex != columnIndex && oldView != null) {
                oldView.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(0), null);
            }

            newView.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(mSortType), null);
            mSortColumnView = newView;
            mSortColumnIndex = columnIndex;

            // Either refetch so the data comes back already sorted, or re-run setDataList on the
            // current rows, which sorts locally and rebuilds mMarketDataList.
            if (sortDataByRefreshData()) {
                startRefreshData(0);
            } else {
                setDataList(mDataList);
                onSortDataChanged();
            }
        }
    };

    private Drawable getSortDrawable(int sortType) {
        Drawable drawable;
        if (sortType == 2) {
            drawable = ContextCompat.getDrawable(getContext(), MarketDrawableRes.up_common_icon_sort_descend);
        } else if (sortType == 1) {
            drawable = ContextCompat.getDrawable(getContext(), MarketDrawableRes.up_common_icon_sort_ascend);
        } else {
            drawable = ContextCompat.getDrawable(getContext(), MarketDrawableRes.up_common_icon_sort_none);
        }
        return drawable;
    }

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_l2_common_fragment;
    }

    @Override
    public void initView(View rootView) {
        // Must run before initColumnTitleView, because onCreateTitleView compares each position
        // with mSortColumnIndex to place the initial arrow.
        mSortColumnIndex = getDefaultSortColumnIndex();

        mProgressBar = rootView.findViewById(MarketViewIds.up_market_progress_bar);
        mEmptyView = rootView.findViewById(MarketViewIds.up_market_empty_view);
        mListView = rootView.findViewById(MarketViewIds.up_market_list_view);
        mListView.setMaskEnable(isMaskEnable());
        // 设置Adapter的数据适配器
        mListView.setListeners(this, this);
        mListView.getRefreshLayout().setRefreshListener(this);
        mListView.setData(mDataList);

        // 创建滚动头部文本
        mListTitles = getListTitles();
        initColumnTitleView();
        setEnablePullToRefresh(mEnablePullToRefresh);

        mLargerTextSize = getResources().getDimensionPixelSize(MarketDimens.up_common_fixed_column_larger_text_size);
        mSmallerTextSize = getResources().getDimensionPixelSize(MarketDimens.up_common_fixed_column_smaller_text_size);
        mMiddleTextSize = getResources().getDimensionPixelSize(MarketDimens.up_common_fixed_column_middle_text_size);
        // Removing first keeps the listener registered only once if initView runs again on the
        // same list.
        mListView.getListView().removeOnScrollListener(mScrollListener);
        mListView.getListView().addOnScrollListener(mScrollListener);
    }

    public int getSortColumnIndex() {
        return mSortColumnIndex;
    }

    public View getTitleViewAt(int position) {
        // Returns null before the headers are built or for an out-of-range position.
        if (mTitleViews == null || position < 0 || position >= mTitleViews.length) {
            return null;
        }
        return mTitleViews[position];
    }

    public int getDefaultSortColumnIndex() {
        return 2;
    }

    /**
     * 设置头部文本内容
     */
    private void initColumnTitleView() {
        // With no titles no headers are built, and mTitleViews stays null.
        if (mListTitles == null) {
            return;
        }
        ViewGroup.LayoutParams[] layoutParams = new ViewGroup.LayoutParams[mListTitles.length];
        mTitleViews = new View[mListTitles.length];
        for (int i = 0; i < mListTitles.length; i++) {
            View titleView = onCreateTitleView(i, mListTitles[i]);
            titleView.setTag(Integer.valueOf(i));
            // Column 0 is tappable only when titled with one of the two listed labels, and the two
            // other listed titles are never tappable at any index. Every other column gets the
            // sort listener.
            if ((i > 0 || "要约简称/代码".equals(mListTitles[i]) || "发行简称/代码".equals(mListTitles[i])) && !TextUtils.equals("到期时间", mListTitles[i]) && !TextUtils.equals("正股名称", mListTitles[i])) {
                titleView.setOnClickListener(mTitleOnClickListener);
            }
            layoutParams[i] = getTitleLayoutParams(i);
            mTitleViews[i] = titleView;
        }
        mListView.setTitleViews(mTitleViews, layoutParams, 1);
    }

    public abstract String[] getListTitles();

    /**
     * 获取每个滚动头部的LayoutParams
     *
     * @param position 右边固定数据列表每个属性的下标
     * @return 对应下标的滚动头部的LayoutParams
     */
    public abstract ViewGroup.LayoutParams getTitleLayoutParams(int position);

    /**
     * 创建右边固定数据列表每一列的滚动头部
     *
     * @param position 列表每个属性在列表中的下标
     * @param name     列表每个属性在标题栏的名称
     * @return 对应下标的头部文本
     */
    public View onCreateTitleView(int position, String name) {
        TextView titleView;
        // Column 0 is left-aligned with item padding, and its drawable is cleared unless it has
        // the one listed title. Then the current sort column gets the arrow and becomes
        // mSortColumnView, and any column with sorting disabled loses its drawable.
        titleView = (TextView) LayoutInflater.from(getContext()).inflate(MarketLayoutRes.up_market_l2_title_view, null);
        titleView.setText(name);
        if (position == 0) {
            int padding = getResources().getDimensionPixelSize(MarketDimens.up_market_base_item_padding);
            titleView.setPadding(padding, 0, 0, 0);
            titleView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            if (!"要约简称/代码".equals(name)) {
                titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
        if (position == mSortColumnIndex && enableSort(position)) {
            mSortColumnView = titleView;
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(mSortType), null);
        }
        if (!enableSort(position)) {
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        return titleView;
    }

    public boolean isMaskEnable() {
        return true;
    }

    protected List<T> getDataList() {
        return mDataList;
    }

    @Override
    public void stopRefreshData() {

    }

    @Override
    public boolean isExpandDataChanged(T t, T t1) {
        return false;
    }

    @Override
    public View onCreateExpandView(Context context, ViewGroup group) {
        return null;
    }

    @Override
    public boolean isNeedRiseFallFloatView() {
        return false;
    }

    @Override
    public void onBindRiseFallFloatView(View view, T t, int i) {

    }

    @Override
    public View onCreateFixedView(Context context, ViewGroup group) {
        View contentView = LayoutInflater.from(getContext()).inflate(MarketLayoutRes.up_market_l2_column_name_view, group, false);
        // Sized like header 0, so the fixed cells line up with the fixed header.
        contentView.setLayoutParams(getTitleLayoutParams(0));
        return contentView;
    }

    @Override
    public void onBindFixedView(View view, T itemData, int position) {
        if (itemData == null) {
            return;
        }

        TextView markerName = view.findViewById(MarketViewIds.up_market_name);
        TextView markerCode = view.findViewById(MarketViewIds.up_market_code);
        TextView stockTag = view.findViewById(MarketViewIds.up_market_tag);
        updateFixedView(markerName, markerCode, stockTag, itemData);
    }

    @Override
    public View onCreateOtherView(Context context) {
        // One child per title from index 1 on, each tagged with its title string; onBindOtherView
        // finds cells by that tag, so titles must be distinct for each column to get its own cell.
        LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.HORIZONTAL);
        contentView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        int titleCount = mListTitles.length;
        for (int i = 1; i < titleCount; i++) {
            View view = onCreateView(context, contentView, i);
            view.setTag(mListTitles[i]);
            contentView.addView(view, getTitleLayoutParams(i));
        }
        return contentView;
    }

    public View onCreateView(Context context, ViewGroup group, int position) {
        return LayoutInflater.from(context).inflate(MarketLayoutRes.up_market_l2_column_text_view, group, false);
    }

    @Override
    public void onBindOtherView(View view, T itemData, int position) {
        if (itemData == null) {
            return;
        }

        // Null rows are skipped, so their recycled cells keep their previous content.
        int titleCount = mListTitles.length;
        for (int i = 1; i < titleCount; i++) {
            View child = view.findViewWithTag(mListTitles[i]);
            updateView(child, i, itemData);
        }
    }

    public abstract void updateView(View view, int position, T itemData);

    /**
     * 更新固定view
     *
     * @param markerName 商品名称TextView
     * @param markerCode 商品代码TextView
     * @param tag        商品标签TextView
     */
    public abstract void updateFixedView(TextView markerName, TextView markerCode, TextView tag, T itemData);

    protected void updateStockTag(TextView tv, int[] tag) {
        // An empty tag text hides the view; otherwise text, color and background all come from the
        // same tag array.
        String text = com.velrodor.common.setting.ChangePercentFormatter.getStockTagText(getContext(), tag);
        if (TextUtils.isEmpty(text)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(text);
            tv.setTextColor(com.velrodor.common.setting.ChangePercentFormatter.getStockTagColor(getContext(), tag));
            tv.setBackgroundResource(com.velrodor.common.setting.ChangePercentFormatter.getStockTagBackground(tag));
        }
    }

    /**
     * 根据文本长度更新字体大小
     *
     * @param v fixedView
     */
    protected void updateTextSize(TextView v) {
        // Uses the current text length: 10 or more characters get the small size, 8–9 the middle
        // size, and 7 or fewer the large size.
        if (v.length() > 9) {
            v.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSmallerTextSize);
        } else if (v.length() > 7) {
            v.setTextSize(TypedValue.COMPLEX_UNIT_PX, mMiddleTextSize);
        } else {
            v.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLargerTextSize);
        }
    }

    @Override
    public void onItemClick(List<T> list, int position) {
        // Navigates with mMarketDataList rather than the list argument, relying on both lists
        // having the same order.
        MarketNavigator.openStockList(getContext(), mMarketDataList, position);
    }

    @Override
    public void onItemLongClick(View originAnchor, List<T> list, int position) {

    }

    /**
     * 列表状态变化回调
     *
     * @param rv       列表
     * @param newState 列表状态
     */
    public void onScrollStateChanged(RecyclerView rv, int newState) {
        // Replays the deferred first-page update with the rows stored while scrolling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && mShouldLayout) {
            setDataList(mDataList);
        }
    }

    /**
     * 设置排序类型
     *
     * @param sortType 排序类型
     */
    public void setSortType(int sortType) {
        mSortType = sortType;
    }

    /**
     * 设置刷新排序
     */
    protected void refreshSort() {
        // A no-op until a sortable header exists. Unlike a header tap, it always sorts locally,
        // even when sortDataByRefreshData is true.
        if (mSortColumnView == null) {
            return;
        }
        mSortColumnView.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(mSortType), null);
        sortData(mDataList, mSortColumnIndex, mSortType);
        sortMarketData(mDataList);
        mListView.setData(mDataList);
        onSortDataChanged();
    }

    public void setEnablePullToRefresh(boolean enable) {
        mEnablePullToRefresh = enable;
        if (mListView != null) {
            // Before initView, only the flag is stored; initView applies it.
            mListView.getRefreshLayout().setRefreshEnabled(enable);
        }
    }

    protected void setListViewVisibility(int visibility) {
        mListView.setVisibility(visibility);
    }

    /**
     * 获得下一次的排序
     *
     * @param oldColumnIndex 当前排序的头部下标
     * @param columnIndex    头部下标
     * @param sortType       当前排序状态
     * @return 排序状态
     */
    protected int sortType(int oldColumnIndex, int columnIndex, int sortType) {
        // Tapping the same column toggles between 2 and 1 (any other current value becomes 2);
        // tapping a new column always starts at 2 (descending).
        return oldColumnIndex == columnIndex ? sortType == 2 ? 1 : 2 : 2;
    }

    /**
     * 是否启用列排序
     *
     * @param sortColumnIndex 列下标
     * @return 是否启用
     */
    public boolean enableSort(int sortColumnIndex) {
        return true;
    }

    public abstract void sortData(List<T> dataList, int sortColumnIndex, int sortType);

    public void onSortDataChanged() {

    }

    /**
     * When true, header taps call startRefreshData(0) and setDataList skips the local sortData
     * call.
     */
    public boolean sortDataByRefreshData() {
        return false;
    }

    protected void showLoadingView() {
        // The isAdded checks keep callbacks that arrive after detach from touching the views.
        if (!isAdded()) {
            return;
        }
        mEmptyView.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    protected void showErrorView() {
        if (!isAdded()) {
            return;
        }
        mEmptyView.setVisibility(View.VISIBLE);
        // The retry action switches to the loading view and refetches with type 0.
        mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeNetwork, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                startRefreshData(0);
            }
        });
        // The list stays visible under the network error overlay.
        mListView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    protected void showEmptyView(String msg) {
        if (!isAdded()) {
            return;
        }
        mListView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeData, msg);
        mProgressBar.setVisibility(View.GONE);
    }

    protected void showEmptyView() {
        showEmptyView(null);
    }

    protected void showRecycleView() {
        if (!isAdded()) {
            return;
        }
        mEmptyView.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    public void setDataList(List<T> dataList) {
        setDataList(dataList, true);
    }

    /**
     * A first-page update stores the rows and, unless the list is scrolling, sorts, rebuilds
     * navigation data and rebinds. A later-page update never stores its rows and only shows the
     * error view when nothing has been loaded yet.
     */
    public void setDataList(List<T> dataList, boolean isFirstPage) {
        if (!isAdded()) {
            return;
        }
        if (isFirstPage) {
            mDataList = dataList;
            if (mScrollState != RecyclerView.SCROLL_STATE_IDLE) {
                mShouldLayout = true;
                // Returns before stopping the refresh indicator; the replay from
                // onScrollStateChanged stops it instead.
                return;
            }

            mShouldLayout = false;
            mMarketDataList = null;
            if (mDataList == null || mDataList.isEmpty()) {
                showEmptyView();
            } else {
                if (!sortDataByRefreshData()) {
                    sortData(mDataList, mSortColumnIndex, mSortType);
                }
                sortMarketData(mDataList);
                showRecycleView();
            }
            mListView.setData(mDataList);
        } else {
            if (mDataList == null || mDataList.size() == 0) {
                showErrorView();
            }
        }

        // Stops the pull-to-refresh animation after both first-page and later-page updates.
        mListView.getRefreshLayout().stop();
    }

    protected void sortMarketData(List<T> dataList) {
        // Null or empty input leaves mMarketDataList unchanged; setDataList has already set it to
        // null in that case.
        if (dataList != null && !dataList.isEmpty()) {
            mMarketDataList = new ArrayList<>(dataList.size());
            for (T item : dataList) {
                MarketData data;
                // Rows that already are MarketData are reused as they are; any other row is copied
                // into a new MarketData by updateMarketData.
                if (item instanceof MarketData) {
                    data = (MarketData) item;
                } else {
                    data = new MarketData();
                    updateMarketData(item, data);
                }
                mMarketDataList.add(data);
            }
        }
    }

    public void updateMarketData(T item, MarketData data) {
        // Copies the market id and symbol from the three known row types; a row of any other type
        // leaves the new MarketData with its default field values.
        if (item instanceof Candle) {
            QuoteBase kline = (Candle) item;
            data.marketId = kline.mode;
            data.symbol2 = kline.label;
        } else if (item instanceof TrendIndicator) {
            QuoteBase quote = (TrendIndicator) item;
            data.marketId = quote.mode;
            data.symbol2 = quote.label;
        } else if (item instanceof Workspace) {
            Workspace quoteCommon = (Workspace) item;
            data.marketId = quoteCommon.columns;
            data.symbol2 = quoteCommon.title;
        }
    }
}
