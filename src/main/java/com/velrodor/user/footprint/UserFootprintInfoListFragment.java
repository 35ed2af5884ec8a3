/*
 * Shows a list of items of type T as a table with a fixed first column and further scrollable
 * columns, leaving the titles, layout params and cell text to subclasses through getListTitles,
 * getTitleLayoutParams, updateFixedView and updateView. Data enters through setDataList. It stores
 * the list and builds a parallel list of MarketData used for stock navigation. It then switches
 * between the list, empty, error and loading views and hands the list to the table view. A scroll
 * listener records the RecyclerView state, so data that arrives during a scroll is held and
 * applied once scrolling goes idle. Tapping a row opens the stock screen for that row and a window
 * of its neighbours.
 */
package com.velrodor.user.footprint;

import android.content.Context;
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
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.model.Candle;
import com.velrodor.market.model.TrendIndicator;
import com.velrodor.market.model.Workspace;
import com.velrodor.user.ResourceIds;
import com.velrodor.user.UserDimenRes;
import com.velrodor.user.UserLayoutRes;
import com.velrodor.user.footprint.view.UPFixedColumnUserAdapter;
import com.velrodor.user.footprint.view.UPFixedColumnUserView;
import com.velrodor.user.fragment.UserBaseFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class UserFootprintInfoListFragment<T> extends UserBaseFragment implements UPFixedColumnUserAdapter.Callback<T>, UPFixedColumnUserView.ItemClickListener<T> {

    /**
     * Holds one MarketData per entry of mDataList in the same order, so a row position indexes
     * both lists; it is reset to null on each refreshed setDataList and stays null when the data
     * is empty.
     */
    protected ArrayList<MarketData> mMarketDataList;

    // 标题集合
    protected String[] mListTitles;
    protected List<T> mDataList;

    private TextView mSortColumnView;

    private ProgressBar mProgressBar;
    protected UPEmptyView mEmptyView;
    protected UPFixedColumnUserView<T> mListView;

    protected int mSortColumnIndex;
    protected int mSortType = 2;

    protected int mMiddleTextSize;
    protected int mSmallerTextSize;
    protected int mLargerTextSize;

    /**
     * Kept so that a call to setEnablePullToRefresh made before initView is applied when initView
     * runs.
     */
    private boolean mEnablePullToRefresh = true;

    private View[] mTitleViews;

    /**
     * Updated by mScrollListener; any value other than SCROLL_STATE_IDLE makes setDataList hold
     * new data instead of showing it.
     */
    protected int mScrollState = RecyclerView.SCROLL_STATE_IDLE;
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            mScrollState = newState;
            UserFootprintInfoListFragment.this.onScrollStateChanged(recyclerView, newState);
        }
    };

    /**
     * Set when setDataList stored data during a scroll without showing it; the next idle scroll
     * state replays setDataList with the stored list.
     */
    private boolean mShouldLayout;

    public abstract String[] getListTitles();

    public abstract ViewGroup.LayoutParams getTitleLayoutParams(int index);

    public abstract void updateFixedView(TextView nameView, TextView codeView, TextView tagView, T info);

    public abstract void updateView(View itemView, int column, T info);


    protected List<T> getDataList() {
        return mDataList;
    }

    @Override
    public int getFragmentLayoutId() {
        return UserLayoutRes.up_user_common_fragment;
    }

    @Override
    public void initView(View root) {
        mSortColumnIndex = getDefaultSortColumnIndex();
        mProgressBar = root.findViewById(ResourceIds.up_user_progress_bar);
        mEmptyView = root.findViewById(ResourceIds.up_user_common_empty_view);
        mListView = root.findViewById(ResourceIds.up_user_list_view);
        mListView.setMaskEnable(isMaskEnable());
        mListView.setListeners(this, this);
        mListView.getRefreshLayout().setRefreshListener(this);
        mListView.setData(mDataList);
        // mListTitles must be set before initColumnTitleView, which creates one header view per
        // title.
        mListTitles = getListTitles();
        initColumnTitleView();
        setEnablePullToRefresh(mEnablePullToRefresh);
        mLargerTextSize = getResources().getDimensionPixelSize(UserDimenRes.up_common_fixed_column_defult_text_size);
        mSmallerTextSize = getResources().getDimensionPixelSize(UserDimenRes.up_common_fixed_column_smaller_text_size);
        mMiddleTextSize = getResources().getDimensionPixelSize(UserDimenRes.up_common_fixed_column_middle_text_size);
        // Removing first keeps a single registration of the same listener if initView runs again
        // on this list view.
        mListView.getListView().removeOnScrollListener(mScrollListener);
        mListView.getListView().addOnScrollListener(mScrollListener);
    }

    @Override
    public boolean isExpandDataChanged(T old, T data) {
        return false;
    }

    @Override
    public View onCreateExpandView(Context context, ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindFixedView(View itemView, T info, int position) {
        if (info == null) {
            return;
        }
        updateFixedView(itemView.findViewById(ResourceIds.up_market_name), itemView.findViewById(ResourceIds.up_market_code),
                itemView.findViewById(ResourceIds.up_market_tag), info);
    }

    @Override
    public void onBindOtherView(View itemView, T info, int position) {
        if (info == null) {
            return;
        }
        // Column 0 is drawn by the fixed view, so only columns 1 onward are bound. Each cell is
        // found by the title tag set in onCreateOtherView, so titles need to be distinct or
        // findViewWithTag returns the same first cell for both columns.
        int column = mListTitles.length;
        for (int col = 1; col < column; col++) {
            updateView(itemView.findViewWithTag(mListTitles[col]), col, info);
        }
    }

    @Override
    public void onItemClick(List<T> list, int position) {
        // position indexes mMarketDataList, which follows the order of the adapter's list; when
        // that list is null or empty startStockActivity does nothing.
        startStockActivity(mMarketDataList, position);
    }

    @Override
    public void onItemLongClick(View view, List<T> list, int position) {

    }

    /**
     * Fills only marketId and symbol2 from the three handled model types, with a Workspace
     * supplying its columns and title; for any other type data keeps its defaults.
     */
    public void updateMarketData(T info, MarketData data) {
        if (info instanceof Candle) {
            Candle candle = (Candle) info;
            data.marketId = candle.marketId;
            data.symbol2 = candle.symbol2;
        } else if (info instanceof TrendIndicator) {
            TrendIndicator indicator = (TrendIndicator) info;
            data.marketId = indicator.marketId;
            data.symbol2 = indicator.symbol2;
        } else if (info instanceof Workspace) {
            Workspace indicator = (Workspace) info;
            data.marketId = indicator.columns;
            data.symbol2 = indicator.title;
        }
    }

    @Override
    public View onCreateFixedView(Context context, ViewGroup parent) {
        View fixedView = LayoutInflater.from(getContext()).inflate(UserLayoutRes.up_user_column_name_view, parent, false);
        // Uses the params of column 0 so the fixed cell lines up with the first header.
        fixedView.setLayoutParams(getTitleLayoutParams(0));
        return fixedView;
    }

    @Override
    public View onCreateOtherView(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        // Builds one cell per title after the first, in title order, each tagged with its title
        // string so onBindOtherView can find it, and laid out with that column's header params.
        int column = mListTitles.length;
        for (int col = 1; col < column; col++) {
            View itemView = onCreateView(context, root, col);
            itemView.setTag(mListTitles[col]);
            root.addView(itemView, getTitleLayoutParams(col));
        }
        return root;
    }

    /**
     * Picks a size by character count: more than 9 characters gets the smaller size, 8 or 9 the
     * middle size, 7 or fewer the larger size; for example "-12.345678" has 10 characters and gets
     * the smaller size.
     */
    protected void updateTextSize(TextView textView) {
        if (textView.length() > 9) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSmallerTextSize);
        } else if (textView.length() > 7) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mMiddleTextSize);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLargerTextSize);
        }
    }

    public void startStockActivity(ArrayList<MarketData> dataList, int position) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }

        // Large lists are cut to a window of 100 items around the clicked position
        ArrayList<MarketData> currentList;
        int currentPos;
        // With 500 items and position 350, the copy spans indexes 250 to 449 and currentPos is
        // 100, which is item 350. At position 30 it spans 0 to 129 and currentPos stays 30. Lists
        // of 200 or fewer are passed whole.
        if (dataList.size() > 200) {
            int startPos = Math.max(0, position - 100);
            int endPos = Math.min(position + 100, dataList.size());
            List<MarketData> subList = dataList.subList(startPos, endPos);
            currentList = new ArrayList<>(subList);
            currentPos = Math.min(100, position);
        } else {
            currentList = dataList;
            currentPos = position;
        }
        // Splits the data into two parallel lists, one id and one symbol per entry, in list order
        // so currentPos still points at the tapped stock.
        List<Integer> marketIdList = new ArrayList<>(3);
        List<String> symbolList = new ArrayList<>(3);
        for (MarketData data : currentList) {
            marketIdList.add(data.marketId);
            symbolList.add(data.symbol2);
        }
        LoginHelper.openStockCodes(getContext(), marketIdList, symbolList, currentPos);
    }

    public View onCreateView(Context context, ViewGroup parent, int column) {
        return LayoutInflater.from(context).inflate(UserLayoutRes.up_user_column_text_view, parent, false);
    }

    protected void updateStockTag(TextView tagView, int[] typeArray) {
        String tag = ChangePercentFormatter.getStockTagText(getContext(), typeArray);
        // An empty tag text hides the view; otherwise text, color and background all come from the
        // same typeArray.
        if (TextUtils.isEmpty(tag)) {
            tagView.setVisibility(View.GONE);
        } else {
            tagView.setVisibility(View.VISIBLE);
            tagView.setText(tag);
            tagView.setTextColor(ChangePercentFormatter.getStockTagColor(getContext(), typeArray));
            tagView.setBackgroundResource(ChangePercentFormatter.getStockTagBackground(typeArray));
        }
    }

    public void setDataList(List<T> dataList) {
        // Treats the call as a refresh, so the given list replaces the current one.
        setDataList(dataList, true);
    }

    private void initColumnTitleView() {
        // Header views are tagged with their column index as an Integer, unlike row cells, which
        // carry their title strings.
        ViewGroup.LayoutParams[] params = new ViewGroup.LayoutParams[mListTitles.length];
        mTitleViews = new View[mListTitles.length];
        for (int col = 0; col < mListTitles.length; col++) {
            View titleView = onCreateTitleView(col, mListTitles[col]);
            titleView.setTag(col);
            params[col] = getTitleLayoutParams(col);
            mTitleViews[col] = titleView;
        }
        mListView.addTitleViews(mTitleViews, params, 1);
    }

    public void setEnablePullToRefresh(boolean enable) {
        mEnablePullToRefresh = enable;
        // Before initView the list view is null, so only the flag is stored.
        if (mListView != null) {
            mListView.getRefreshLayout().setRefreshEnabled(enable);
        }
    }

    public View onCreateTitleView(int column, String title) {
        TextView titleView = (TextView) LayoutInflater.from(getContext()).inflate(UserLayoutRes.up_user_title_view, null);
        titleView.setText(title);
        // The first header gets left padding and left gravity to sit over the fixed name column;
        // other headers keep the layout's defaults.
        if (column == 0) {
            titleView.setPadding(getResources().getDimensionPixelSize(UserDimenRes.up_user_base_item_padding), 0, 0, 0);
            titleView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        }
        return titleView;
    }

    public int getDefaultSortColumnIndex() {
        return 2;
    }

    protected void setListViewVisibility(int visibility) {
        mListView.setVisibility(visibility);
    }

    public void setDataList(List<T> dataList, boolean refreshData) {
        // Returns without touching any view when the fragment is not attached.
        if (!isAdded()) {
            return;
        }
        if (refreshData) {
            mDataList = dataList;
            // Defer the layout until scrolling has stopped
            if (mScrollState != RecyclerView.SCROLL_STATE_IDLE) {
                mShouldLayout = true;
                return;
            }
            // Past this point the data is applied now, so any pending deferred layout is cleared
            // and the old MarketData list is dropped before being rebuilt.
            mShouldLayout = false;
            mMarketDataList = null;
            // Null or empty data shows the empty view, but the list view still receives it, so old
            // rows are cleared.
            if (dataList == null || dataList.isEmpty()) {
                showEmptyView();
            } else {
                sortMarketData(dataList);
                showRecycleView();
            }
            mListView.setData(mDataList);
        } else {
            // Without a refresh, the error view appears only if nothing was loaded before; rows
            // already shown stay as they are.
            if (mDataList == null || mDataList.size() == 0) {
                showErrorView();
            }
        }
        // The deferred branch returns before this line, so the refresh indicator keeps running
        // until the replayed call reaches it.
        mListView.getRefreshLayout().stop();
    }

    /**
     * Builds mMarketDataList in the same order as dataList, reusing items that already are
     * MarketData and filling a new MarketData through updateMarketData for the rest.
     */
    protected void sortMarketData(List<T> dataList) {
        if (dataList != null && !dataList.isEmpty()) {
            mMarketDataList = new ArrayList<>(dataList.size());
            for (T t : dataList) {
                MarketData marketData;
                if (t instanceof MarketData) {
                    marketData = (MarketData) t;
                } else {
                    marketData = new MarketData();
                    updateMarketData(t, marketData);
                }
                mMarketDataList.add(marketData);
            }
        }
    }

    public boolean sortDataByRefreshData() {
        return false;
    }

    @Override
    public boolean isNeedRiseFallFloatView() {
        return false;
    }

    @Override
    public void stopRefreshData() {

    }

    public boolean isMaskEnable() {
        return true;
    }

    /**
     * Called by mScrollListener after mScrollState is updated, so the replayed setDataList sees
     * the idle state and applies the stored mDataList.
     */
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && mShouldLayout) {
            setDataList(mDataList);
        }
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

    protected void showErrorView() {
        if (!isAdded()) {
            return;
        }
        mEmptyView.setVisibility(View.VISIBLE);
        // The retry action shows the progress bar and then calls startRefreshData(0).
        mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeNetwork, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                startRefreshData(0);
            }
        });
        // The list view stays visible but its header is hidden while the error shows.
        mListView.setVisibility(View.VISIBLE);
        mListView.setTitleViewVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
    }

    protected void showLoadingView() {
        if (!isAdded()) {
            return;
        }
        mEmptyView.setVisibility(View.GONE);
        // Loading hides both the list and the empty view, leaving only the progress bar.
        mListView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    protected void showEmptyView(String tip) {
        if (!isAdded()) {
            return;
        }
        mListView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.VISIBLE);
        // tip may be null, which is what showEmptyView() passes.
        mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeData, tip);
        mListView.setTitleViewVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
    }

    protected void showEmptyView() {
        showEmptyView(null);
    }
}
