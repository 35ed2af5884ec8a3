/*
 * Base for a table screen of market rows, with a fixed first column (name, code, tag) and further
 * columns built from the titles that subclasses supply. initView must run before data arrives,
 * because it binds the list view, builds the title row and registers the scroll listener.
 * setDataList is the entry point for new data: it stores the list, delays view changes while the
 * list scrolls, sorts rows, rebuilds the parallel MarketData list used by row clicks, and switches
 * between the empty, error and list views. Tapping a title updates the shared sort column and sort
 * type, then either requests a refresh or re-runs setDataList on the held list.
 */
package com.velrodor.optional.fragment;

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
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.model.Candle;
import com.velrodor.market.model.QuoteBase;
import com.velrodor.market.model.TrendIndicator;
import com.velrodor.market.model.Workspace;
import com.velrodor.optional.OptionalDimens;
import com.velrodor.optional.OptionalDrawables;
import com.velrodor.optional.OptionalLayoutRes;
import com.velrodor.optional.OptionalResourceIds;
import com.velrodor.optional.view.UPFixedColumnOptAdapter;
import com.velrodor.optional.view.UPFixedColumnOptView;

import java.util.ArrayList;
import java.util.List;

abstract public class UPOptionalListFragment<T> extends UPOptionalBaseFragment implements
        UPFixedColumnOptAdapter.ItemCallback<T>, UPFixedColumnOptView.ItemClickListener<T> {

    /**
     * Column titles: index 0 is the fixed column and the array length sets the column count; cells
     * in the other columns are found by a tag equal to their title.
     */
    protected String[] mListTitles;
    /**
     * Starts from getDefaultSortColumnIndex in initView and changes only when a sortable title is
     * tapped.
     */
    protected int mSortColumnIndex;
    // 2 = descending, 1 = ascending, 0 = unsorted
    protected int mSortType = 2;
    /**
     * Last list accepted by setDataList; it is kept even while scrolling, so it can be laid out
     * once scrolling stops.
     */
    protected List<T> mDataList;
    protected UPEmptyView mEmptyView;
    protected UPFixedColumnOptView<T> mListView;
    /**
     * Pixel sizes read in initView and chosen by updateTextSize from the text length.
     */
    protected int mMiddleTextSize;
    protected int mLargerTextSize;
    protected int mSmallerTextSize;
    /**
     * Kept so a call to setEnablePullToRefresh made before initView still takes effect when the
     * view is built.
     */
    private boolean mEnablePullToRefresh = true;
    /**
     * One MarketData per row, in the same order as the sorted mDataList, so a click position
     * indexes both lists; null after an empty list.
     */
    protected ArrayList<MarketData> mMarketDataList;
    private ProgressBar mProgressBar;
    private View[] mTitleViews;
    private TextView mSortColumnView;

    /**
     * Last state reported by the scroll listener; setDataList checks it before touching views.
     */
    protected int mScrollState = RecyclerView.SCROLL_STATE_IDLE;
    /**
     * Set when data arrived during a scroll, so that the next idle state re-applies mDataList.
     */
    private boolean mShouldLayout;
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // The state is stored before the callback, so the setDataList it may call already sees
            // the idle state.
            mScrollState = newState;
            UPOptionalListFragment.this.onScrollStateChanged(recyclerView, newState);
        }
    };

    @Override
    public int getFragmentLayoutId() {
        return OptionalLayoutRes.up_optional_common_fragment;
    }

    @Override
    public void initView(@NonNull View view) {
        // Must be set before initColumnTitleView so the sort icon is placed on the right title.
        mSortColumnIndex = getDefaultSortColumnIndex();
        mProgressBar = view.findViewById(OptionalResourceIds.up_market_progress_bar);
        mEmptyView = view.findViewById(OptionalResourceIds.up_market_empty_view);
        mListView = view.findViewById(OptionalResourceIds.up_market_list_view);
        mListView.setMaskEnable(isMaskEnable());
        mListView.bindListeners(this, this);
        mListView.getRefreshLayout().setRefreshListener(this);
        mListView.setData(mDataList);

        // Titles must be loaded before the title row is built and before any row creates its
        // column cells.
        mListTitles = getListTitles();
        initColumnTitleView();
        setEnablePullToRefresh(mEnablePullToRefresh);
        mLargerTextSize = getResources().getDimensionPixelSize(OptionalDimens.up_common_fixed_column_defult_text_size);
        mSmallerTextSize = getResources().getDimensionPixelSize(OptionalDimens.up_common_fixed_column_smaller_text_size);
        mMiddleTextSize = getResources().getDimensionPixelSize(OptionalDimens.up_common_fixed_column_middle_text_size);
        // Removing first keeps at most one registration of the listener on this list if initView
        // runs again.
        mListView.getListView().removeOnScrollListener(mScrollListener);
        mListView.getListView().addOnScrollListener(mScrollListener);
    }

    protected void setListViewVisibility(int visibility) {
        mListView.setVisibility(visibility);
    }

    @Override
    public View onCreateFixedView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(OptionalLayoutRes.up_optional_column_name_view, parent, false);
        // The fixed cell uses the column 0 title params so rows line up with the header.
        view.setLayoutParams(getTitleLayoutParams(0));
        return view;
    }

    @Override
    public void onBindFixedView(View convertView, T data, int position) {
        if (data == null) {
            return;
        }
        updateFixedView((TextView) convertView.findViewById(OptionalResourceIds.up_market_name), (TextView) convertView.findViewById(OptionalResourceIds.up_market_code), (TextView) convertView.findViewById(OptionalResourceIds.up_market_tag), data);
    }

    @Override
    public boolean isExpandDataChanged(T oldData, T newData) {
        return false;
    }

    @Override
    public View onCreateExpandView(Context context, ViewGroup parent) {
        return null;
    }

    @Override
    public View onCreateOtherView(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        // Builds a cell for each column from 1 to length-1, tagged with its title so
        // onBindOtherView can find it again.
        int length = mListTitles.length;
        for (int j = 1; j < length; j++) {
            View view = onCreateView(context, linearLayout, j);
            view.setTag(mListTitles[j]);
            linearLayout.addView(view, getTitleLayoutParams(j));
        }
        return linearLayout;
    }

    /**
     * The default inflates the same text cell for every column and ignores attachPoint; subclasses
     * may vary it by column index.
     */
    public View onCreateView(Context context, ViewGroup parent, int attachPoint) {
        return LayoutInflater.from(context).inflate(OptionalLayoutRes.up_optional_column_text_view, parent, false);
    }

    /**
     * Hook run after a title tap re-sorts the local list; not run when sorting goes through a
     * refresh.
     */
    public void onSortDataChanged() {

    }

    /**
     * Returning false for a column removes its sort icon and makes taps on its title do nothing.
     */
    public boolean enableSort(int columnIndex) {
        return true;
    }

    @Override
    public void onBindOtherView(View contentView, T data, int position) {
        if (data == null) {
            return;
        }
        int length = mListTitles.length;
        for (int i = 1; i < length; i++) {
            // The column index i is passed as position, not the row position.
            updateView(contentView.findViewWithTag(mListTitles[i]), i, data);
        }
    }

    @Override
    public void onItemClick(List<T> itemBean, int position) {
        // The row position indexes mMarketDataList, which setDataList built in the same order as
        // the sorted rows.
        startStockActivity(mMarketDataList, position);
    }

    @Override
    public void onItemLongClick(View view, List<T> itemBean, int position) {

    }

    /**
     * If data came during a fling (mShouldLayout true), the idle state here re-runs setDataList on
     * the held list.
     */
    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE && mShouldLayout) {
            // 没有滚动时，之前的数据刷新需要重新赋值视图
            setDataList(mDataList);
        }
    }

    public void setDataList(List<T> mDatas) {
        setDataList(mDatas, true);
    }

    public void setDataList(List<T> dataList, boolean success) {
        // When the fragment is detached nothing changes, and the refresh indicator is not stopped
        // either.
        if (!isAdded()) {
            return;
        }
        if (success) {
            mDataList = dataList;
            // During a scroll the data is only stored; this return also leaves the refresh
            // indicator running until the deferred layout.
            if (mScrollState != RecyclerView.SCROLL_STATE_IDLE) {
                // 列表滚动时，不修改视图
                mShouldLayout = true;
                return;
            }

            mShouldLayout = false;
            // Cleared first so an empty result leaves no stale click targets.
            mMarketDataList = null;
            if (dataList == null || dataList.isEmpty()) {
                showEmptyView();
            } else {
                // A subclass that sorts on the server returns true here, and the list is kept in
                // its received order.
                if (!sortDataByRefreshData()) {
                    sortData(dataList, mSortColumnIndex, mSortType);
                }
                sortMarketData(dataList);
                showRecycleView();
            }
            // Also called for empty lists, so old rows are removed.
            mListView.setData(dataList);
        } else {
            // A failed load keeps rows already shown and shows the network error only when there
            // is nothing to show.
            if (mDataList == null || mDataList.size() == 0) {
                showErrorView();
            }
        }
        mListView.getRefreshLayout().stop();
    }

    public boolean sortDataByRefreshData() {
        return false;
    }

    /**
     * Candle and TrendIndicator are both read as QuoteBase; for Workspace, columns and title fill
     * marketId and symbol2; any other type leaves marketData unchanged.
     */
    public void updateMarketData(T object, MarketData marketData) {
        if (object instanceof Candle) {
            QuoteBase quote = (Candle) object;
            marketData.marketId = quote.marketId;
            marketData.symbol2 = quote.symbol2;
        } else if (object instanceof TrendIndicator) {
            QuoteBase quote = (TrendIndicator) object;
            marketData.marketId = quote.marketId;
            marketData.symbol2 = quote.symbol2;
        } else if (object instanceof Workspace) {
            Workspace workspace = (Workspace) object;
            marketData.marketId = workspace.columns;
            marketData.symbol2 = workspace.title;
        }
    }

    protected void updateStockTag(TextView textView, int[] tags) {
        // An empty label hides the tag view; otherwise text, color and background all come from
        // the same tag array.
        String label = ChangePercentFormatter.getLabel(getContext(), tags);
        if (TextUtils.isEmpty(label)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(label);
            textView.setTextColor(ChangePercentFormatter.getColor(getContext(), tags));
            textView.setBackgroundResource(ChangePercentFormatter.getBackgroundRes(tags));
        }
    }

    protected void updateTextSize(TextView textView) {
        // Reads the current text length, so call it after setText: 10 characters give the smaller
        // size, 8 or 9 the middle size, and 7 or fewer the larger size.
        if (textView.length() > 9) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSmallerTextSize);
        } else if (textView.length() > 7) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mMiddleTextSize);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLargerTextSize);
        }
    }

    @Override
    public void stopRefreshData() {

    }

    /**
     * Safe to call before initView; the flag is applied to the refresh layout once mListView
     * exists.
     */
    public void setEnablePullToRefresh(boolean enable) {
        mEnablePullToRefresh = enable;
        if (mListView != null) {
            mListView.getRefreshLayout().setRefreshEnabled(enable);
        }
    }

    abstract public String[] getListTitles();

    abstract public void sortData(List<T> dataList, int sortFieldIndex, int sortType);

    abstract public void updateFixedView(TextView title, TextView subtitle, TextView tag, T data);

    abstract public void updateView(View view, int position, T data);

    abstract public ViewGroup.LayoutParams getTitleLayoutParams(int position);

    /**
     * Default sort column is index 2, the third title.
     */
    public int getDefaultSortColumnIndex() {
        return 2;
    }

    public boolean isMaskEnable() {
        return true;
    }

    public void startStockActivity(ArrayList<MarketData> marketDataList, int selectPosition) {
        if (marketDataList == null || marketDataList.isEmpty()) {
            return;
        }
        // Lists over 200 items are cut to a window around the selection: with 500 items and
        // position 350, items 250 to 449 are passed and the position becomes 100; with position
        // 30, items 0 to 129 are passed and the position stays 30.
        if (marketDataList.size() > 200) {
            List<MarketData> subList = marketDataList.subList(Math.max(0, selectPosition - 100), Math.min(selectPosition + 100, marketDataList.size()));
            marketDataList = new ArrayList<>(subList);
            selectPosition = Math.min(100, selectPosition);
        }

        // The two lists are filled in step, so each market id matches the code at the same index.
        List<Integer> marketList = new ArrayList<>(3);
        List<String> codeList = new ArrayList<>(3);
        for (MarketData marketData : marketDataList) {
            marketList.add(marketData.marketId);
            codeList.add(marketData.symbol2);
        }
        LoginHelper.openStockCodes(getContext(), marketList, codeList, selectPosition);
    }

    protected void showLoadingView() {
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
        // Retry shows the progress bar and requests a refresh with argument 0.
        mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeNetwork, null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingView();
                startRefreshData(0);
            }
        });
        // The list stays visible but its title row is hidden while the error view shows.
        mListView.setVisibility(View.VISIBLE);
        mListView.setTitleViewVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
    }

    protected void showEmptyView(String tip) {
        if (!isAdded()) {
            return;
        }
        mListView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeData, tip);
        mListView.setTitleViewVisibility(View.GONE);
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
        mListView.setTitleViewVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    protected void sortMarketData(List<T> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        // Rebuilt on each call from the given rows, in the same order.
        mMarketDataList = new ArrayList<>(datas.size());
        for (T data : datas) {
            MarketData marketData;
            if (data instanceof MarketData) {
                // Rows that already are MarketData are reused as they are; other rows are
                // converted through updateMarketData.
                marketData = (MarketData) data;
            } else {
                marketData = new MarketData();
                updateMarketData(data, marketData);
            }
            mMarketDataList.add(marketData);
        }
    }

    protected List<T> getDataList() {
        return mDataList;
    }

    /**
     * Tapping a new column always starts descending (2); tapping the same column flips 2 to 1, and
     * 1 (or 0) to 2.
     */
    protected int sortType(int preColumnIndex, int currentColumnIndex, int preSortType) {
        if (preColumnIndex != currentColumnIndex) {
            return 2;
        }
        if (preSortType == 2) { // 前一序号降序 转变成 升序
            return 1;
        }
        return 2;
    }

    /**
     * Any value other than 1 or 2, such as the 0 used for a deselected column, gets the unsorted
     * icon.
     */
    private Drawable getSortDrawable(int sortType) {
        if (sortType == 2) {
            return ContextCompat.getDrawable(getContext(), OptionalDrawables.up_common_icon_sort_descend);
        } else if (sortType == 1) {
            return ContextCompat.getDrawable(getContext(), OptionalDrawables.up_common_icon_sort_ascend);
        } else {
            return ContextCompat.getDrawable(getContext(), OptionalDrawables.up_common_icon_sort_none);
        }
    }

    private void initColumnTitleView() {
        // Views and params are built as parallel arrays, one slot per title.
        View[] titleViews = new View[mListTitles.length];
        ViewGroup.LayoutParams[] params = new ViewGroup.LayoutParams[mListTitles.length];
        for (int i = 0; i < mListTitles.length; i++) {
            View titleView = onCreateTitleView(i, mListTitles[i]);
            // The integer tag is the column index read back by mTitleOnClickListener.
            titleView.setTag(i);
            // Column 0 never gets the click listener, so it can't be chosen as a sort column by
            // tapping.
            if (i > 0) {
                titleView.setOnClickListener(mTitleOnClickListener);
            }
            ViewGroup.LayoutParams param = getTitleLayoutParams(i);
            params[i] = param;
            titleViews[i] = titleView;
        }
        mTitleViews = titleViews;
        mListView.addColumns(titleViews, params, 1);
    }

    public View onCreateTitleView(int position, String title) {
        // Column 0 is left-aligned and shows the current sort icon; the icon is removed below when
        // enableSort(0) is false.
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(OptionalLayoutRes.up_optional_title_view, null);
        textView.setText(title);
        if (position == 0) {
            int leftPadding = getResources()
                    .getDimensionPixelSize(OptionalDimens.up_optional_base_item_padding);
            textView.setPadding(leftPadding, 0, 2000, 0);
            textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
            layoutParams.rightMargin = 200;
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(mSortType), null);
            textView.setLayoutParams(layoutParams);
        }
        if (position == 1) {
            textView.setPadding(0, 0, getResources()
                    .getDimensionPixelSize(OptionalDimens.up_optional_fs_title_margin), 0);
        }
        // With the default index 2, only the third title gets the current sort icon and becomes
        // mSortColumnView, provided enableSort(2) holds.
        if (position == mSortColumnIndex && enableSort(position)) {
            mSortColumnView = textView;
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(mSortType), null);
        }
        if (!enableSort(position)) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        return textView;
    }

    public View.OnClickListener mTitleOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag is the Integer column index set in initColumnTitleView.
            int position = (int) view.getTag();
            if (!enableSort(position)) {
                return;
            }
            TextView oldView = mSortColumnView;
            TextView newView = (TextView) view;
            int oldSortColumnIndex = mSortColumnIndex;
            int oldSortType = mSortType;

            // Old column and type are saved first because sortType needs both to pick the new
            // type.
            mSortType = sortType(oldSortColumnIndex, position, oldSortType);
            // When the column changes, the previous title's icon is reset to unsorted.
            if (oldSortColumnIndex != position && oldView != null) {
                oldView.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(0), null);
            }
            newView.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(mSortType), null);
            mSortColumnView = newView;
            mSortColumnIndex = position;
            // With server-side sorting a refresh is started; otherwise the held list is re-sorted
            // locally through setDataList.
            if (sortDataByRefreshData()) {
                startRefreshData(0);
            } else {
                setDataList(mDataList);
                onSortDataChanged();
            }
        }
    };
}
