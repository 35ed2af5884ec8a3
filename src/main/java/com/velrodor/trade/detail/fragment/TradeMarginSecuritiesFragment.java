/*
 * Shows the margin-securities list in a fixed-column table and polls it every five seconds while
 * the fragment stays added and active. initView wires up the table, the titles and the scroll
 * listener. startRefreshData queries TradeApi; its callback hands the rows to setDataList and
 * posts message 0, so handleMessage starts the next query 5000 ms later. setDataList keeps a copy
 * in mDataList, holds back redraws while the list is scrolling, and sorts the rows by
 * mSortColumnIndex and mSortType before giving them to the table. The adapter callbacks draw each
 * row: name and code in the fixed column, the values of columns 1 and 2 in tagged cells; row taps
 * go to PositionItemClickCallback.
 */
package com.velrodor.trade.detail.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.common.widget.UPFixedColumnAdapter;
import com.velrodor.common.widget.UPFixedColumnView;
import com.velrodor.sdk.trade.data.UPTradeRqbdzqcxRsp;
import com.velrodor.trade.TradeArrayIds;
import com.velrodor.trade.TradeColorRes;
import com.velrodor.trade.TradeDimenRes;
import com.velrodor.trade.TradeDrawableRes;
import com.velrodor.trade.TradeLayoutRes;
import com.velrodor.trade.TradeStringRes;
import com.velrodor.trade.ViewIds;
import com.velrodor.trade.api.TradeApi;
import com.velrodor.trade.api.TradeCallback;
import com.velrodor.trade.api.TradeResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 两融标的证券
 */
public class TradeMarginSecuritiesFragment extends TradeBaseFragment implements UPFixedColumnAdapter.AdapterCallback<UPTradeRqbdzqcxRsp.CxlbBean>, UPFixedColumnView.ItemClickListener<UPTradeRqbdzqcxRsp.CxlbBean>, Handler.Callback {

    /**
     * Uses this fragment as its callback; message 0 is the only message posted, and it drives the
     * five-second polling loop.
     */
    private Handler mHandler; // 定时获取数据使用的Handler
    private UPFixedColumnView<UPTradeRqbdzqcxRsp.CxlbBean> mFixedColumnView;
    private String[] mListTitles;
    private ProgressBar mProgressBar;
    private PositionItemClickCallback mCallback;
    private UPEmptyView mEmptyView;
    /**
     * Title of the column that shows the active arrow; it is reset to the no-sort icon when
     * another sortable column is chosen.
     */
    private TextView mSortColumnView; // 当前选中排序的TextView
    /**
     * 2 means descending, 1 ascending and 0 none, matching getSortDrawable and sortData.
     */
    private int mSortType = 2; // 排序方式
    /**
     * Starts on column 2, the only column enableSort accepts, so the first load is already sorted
     * descending by krsl.
     */
    private int mSortColumnIndex = 2; // 排序的列
    /**
     * Last rows received from a successful query, reused when a title tap or the end of a scroll
     * redraws the table; a failed query leaves it unchanged.
     */
    private List<UPTradeRqbdzqcxRsp.CxlbBean> mDataList; // 数据
    private int mScrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE; // 列表滚动状态
    /**
     * Set when data arrived during a scroll, so the scroll listener redraws once the list goes
     * idle.
     */
    private boolean mShouldLayout; // 是否重新布局

    @Override
    public int getFragmentLayoutId() {
        return TradeLayoutRes.up_trade_position_list_fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The message content is ignored; any message just triggers the next query, which then
        // reschedules itself.
        startRefreshData(0);
        return true;
    }

    @Override
    public void initView(View contentView) {
        // startRefreshData and stopRefreshData use this handler without a null check, so they rely
        // on initView having run first.
        mHandler = new Handler(this);
        mFixedColumnView = contentView.findViewById(ViewIds.up_trade_position_list_view);
        mProgressBar = contentView.findViewById(ViewIds.up_trade_progress_bar);
        mEmptyView = contentView.findViewById(ViewIds.up_trade_empty_view);
        mEmptyView.setTitle(TradeStringRes.up_trade_no_margin_securities_data);

        mFixedColumnView.setListeners(this, this); // 列表视图创建与item点击监听
        // Index 0 is the fixed name/code column; indices from 1 up become the scrolling value
        // columns.
        mListTitles = getResources().getStringArray(TradeArrayIds.up_trade_margin_securities_list_titles); // 列表title

        initColumnTitleView(); // 初始化列表头部title
        // Pull-to-refresh is off, so updates come only from the timed polling.
        mFixedColumnView.getRefreshLayout().setRefreshEnabled(false);

        // Removing before adding keeps a single listener registered if initView runs again on the
        // same table.
        mFixedColumnView.getListView().removeOnScrollListener(mScrollListener);
        mFixedColumnView.getListView().addOnScrollListener(mScrollListener);
    }

    @Override
    public void startRefreshData(int refreshState) {
        if (!isAdded()) {
            return;
        }
        // Cancels a pending tick so that a direct call does not leave a second timer running
        // alongside this query.
        mHandler.removeMessages(0);
        TradeApi.queryMarginTargetStocks(getContext(), "rzrq", "1", 1000, "", new TradeCallback<UPTradeRqbdzqcxRsp>() {
            @Override
            public void onResult(TradeResult<UPTradeRqbdzqcxRsp> result) {
                // A result that arrives for a detached or inactive fragment is dropped without
                // rescheduling, so polling stops until startRefreshData is called again.
                if (!isAdded() || !mIsActiveState) {
                    return;
                }
                UPTradeRqbdzqcxRsp rsp = result.getData();
                if (result.isSuccess() && rsp != null && rsp.isSuccess()) {
                    setDataList(rsp.cxlb, true);
                } else {
                    // A failure keeps the previous rows on screen; setDataList shows the empty
                    // view only when nothing was loaded before.
                    setDataList(null, false);
                }
                // Clearing first leaves at most one pending tick even if several queries finish
                // close together; the next query runs 5000 ms after this result.
                mHandler.removeMessages(0);
                mHandler.sendEmptyMessageDelayed(0, 5000);
            }
        });
    }

    @Override
    public void stopRefreshData() {
        mHandler.removeMessages(0);
    }

    @Override
    public View onCreateFixedView(Context context, ViewGroup parent) {
        // Cell for the fixed first column, sized to 30% of the screen width like its title.
        View fixedView = LayoutInflater.from(getContext()).inflate(TradeLayoutRes.up_trade_position_column_name_view, parent, false);
        fixedView.setLayoutParams(getTitleLayoutParams(0));
        return fixedView;
    }

    @Override
    public void onBindFixedView(View fixedView, UPTradeRqbdzqcxRsp.CxlbBean item, int position) {
        Context context = getContext();
        if (item == null || context == null) {
            return;
        }
        TextView stockName = fixedView.findViewById(ViewIds.up_trade_stock_name);
        TextView stockCode = fixedView.findViewById(ViewIds.up_trade_stock_code);
        // A missing or empty name or code shows as "--".
        stockName.setText(TextUtils.isEmpty(item.zqmc) ? "--" : item.zqmc);
        stockCode.setText(!TextUtils.isEmpty(item.zqdm) ? item.zqdm : "--");
        stockName.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_common_text_primary_color));
        stockCode.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_common_text_primary_color));
    }

    @Override
    public View onCreateOtherView(Context context) {
        LinearLayout otherView = new LinearLayout(context);
        otherView.setOrientation(LinearLayout.HORIZONTAL);
        otherView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

        // Builds one cell per title after the first, each tagged with its title string;
        // onBindOtherView finds the cells by that tag, so the titles must be distinct.
        final int count = mListTitles.length;
        for (int index = 1; index < count; index++) {
            View view = LayoutInflater.from(context).inflate(TradeLayoutRes.up_trade_position_column_other_view, otherView, false);
            view.setTag(mListTitles[index]);
            otherView.addView(view, getTitleLayoutParams(index));
        }
        return otherView;
    }

    @Override
    public void onBindOtherView(View otherView, UPTradeRqbdzqcxRsp.CxlbBean item, int position) {
        if (item == null) {
            return;
        }
        final int count = mListTitles.length;
        for (int index = 1; index < count; index++) {
            View view = otherView.findViewWithTag(mListTitles[index]);
            updateView(view, index, item);
        }
    }

    /**
     * Fills one value cell: column 1 shows rqbzjbl and column 2 shows krsl, both as plain strings,
     * and the secondary text line is hidden; any other index only gets its text colors set.
     */
    private void updateView(View view, int index, UPTradeRqbdzqcxRsp.CxlbBean item) {
        Context context = getContext();
        if (context == null || item == null) {
            return;
        }
        TextView valueText = view.findViewById(ViewIds.up_trade_stock_primary_text);
        TextView nameText = view.findViewById(ViewIds.up_trade_stock_secondary_text);
        valueText.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_common_text_primary_color));
        nameText.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_common_text_primary_color));
        switch (index) {
            case 1:
                valueText.setText(String.valueOf(item.rqbzjbl)); // 融券保证金比例
                nameText.setVisibility(View.GONE);
                break;
            case 2:
                valueText.setText(String.valueOf(item.krsl)); // 可融数量
                nameText.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public boolean isExpandDataChanged(UPTradeRqbdzqcxRsp.CxlbBean oldItem, UPTradeRqbdzqcxRsp.CxlbBean newItem) {
        // No expand view is used, so expanded content never needs rebinding.
        return false;
    }

    @Override
    public View onCreateExpandView(Context context, ViewGroup parent) {
        return null;
    }

    @Override
    public boolean isNeedRiseFallFloatView() {
        return false;
    }

    @Override
    public void onBindRiseFallFloatView(View view, UPTradeRqbdzqcxRsp.CxlbBean item, int position) {
    }

    @Override
    public void onItemClick(List<UPTradeRqbdzqcxRsp.CxlbBean> list, int position) {
        // Empty lists and out-of-range positions are ignored instead of throwing.
        if (list == null || list.isEmpty() || list.size() <= position || position < 0) {
            return;
        }
        UPTradeRqbdzqcxRsp.CxlbBean stockInfo = list.get(position);
        if (mCallback != null) {
            mCallback.onPositionItemClick(stockInfo);
        }
    }

    public void setCallback(PositionItemClickCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onItemLongClick(View convertView, List<UPTradeRqbdzqcxRsp.CxlbBean> list, int position) {
    }

    private final View.OnClickListener mTitleOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the Integer column index set in initColumnTitleView; only columns above 0
            // have this listener, and enableSort narrows the action to column 2.
            int index = (int) v.getTag();
            if (!enableSort(index)) {
                return;
            }
            TextView textView = (TextView) v;
            int oldIndex = mSortColumnIndex;
            // The next type is computed from the previous column, so a repeat tap on the same
            // column toggles the direction.
            mSortType = sortType(oldIndex, index, mSortType);
            // The old header loses its arrow only when the column changes; on a repeat tap the
            // same view is redrawn just below with the new arrow.
            if (oldIndex != index && mSortColumnView != null) {
                mSortColumnView.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(0), null);
            }
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(mSortType), null);
            mSortColumnView = textView;
            mSortColumnIndex = index;
            // Re-sorts and redraws the stored rows without a new query.
            setDataList(mDataList, true);
        }
    };

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // AbsListView's idle constant is 0, the same value RecyclerView reports for idle, so
            // the comparisons with newState line up.
            mScrollState = newState;
            // Draws data that setDataList held back while the list was moving.
            if (newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && mShouldLayout) {
                setDataList(mDataList, true);
            }
        }
    };

    private boolean enableSort(int index) {
        // Only column 2 (krsl) can be sorted; the comparator in sortData likewise handles only
        // that column.
        return index == 2;
    }

    private ViewGroup.LayoutParams getTitleLayoutParams(int index) {
        // Column 0 gets 30% of the screen width and every other column 35%; on a 1080 px screen
        // that is 324 px and 378 px.
        float widthPercentage = index == 0 ? 0.3f : 0.35f;
        return new ViewGroup.LayoutParams((int)(ScreenUtils.getScreenWidth(getContext()) * widthPercentage), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Picks the next sort type. A different column always starts at 2 (descending); on the same
     * column 2 flips to 1 and 1 flips back to 2, while any other value such as 0 is kept. Example:
     * tapping column 2 while it is descending gives 1, and tapping again gives 2.
     */
    private int sortType(int oldIndex, int index, int sortType) {
        int newSortType = 2;
        if (oldIndex == index) {
            if (sortType == 2) {
                newSortType = 1;
            } else if (sortType != 1){
                newSortType = sortType;
            }
        }
        return newSortType;
    }

    private Drawable getSortDrawable(int sortType) {
        if (getContext() == null) {
            return null;
        }
        if (sortType == 2) {
            return ContextCompat.getDrawable(getContext(), TradeDrawableRes.up_common_icon_sort_descend);
        } else if (sortType == 1) {
            return ContextCompat.getDrawable(getContext(), TradeDrawableRes.up_common_icon_sort_ascend);
        }
        // Any type other than 1 or 2, including 0, shows the neutral icon.
        return ContextCompat.getDrawable(getContext(), TradeDrawableRes.up_common_icon_sort_none);
    }

    private void initColumnTitleView() {
        View[] titleView = new View[mListTitles.length];
        ViewGroup.LayoutParams[] titleViewLayoutParams = new ViewGroup.LayoutParams[mListTitles.length];
        for (int index = 0; index < mListTitles.length; index++) {
            View view = onCreateTitleView(index, mListTitles[index]);
            view.setTag(index);
            if (index > 0) {
                view.setOnClickListener(mTitleOnClickListener);
            }
            titleViewLayoutParams[index] = getTitleLayoutParams(index);
            titleView[index] = view;
        }
        mFixedColumnView.setTitleViews(titleView, titleViewLayoutParams, 1);
    }

    private View onCreateTitleView(int index, String title) {
        // Inflated without a parent because setTitleViews receives the views together with their
        // own layout params.
        TextView titleView = (TextView) LayoutInflater.from(getContext()).inflate(TradeLayoutRes.up_trade_position_title_view, null);
        titleView.setText(title);
        if (index == 0) {
            // 第一列设置paddingLeft
            titleView.setPadding(getResources().getDimensionPixelSize(TradeDimenRes.up_common_item_padding_left), 0, 0, 0);
            titleView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // Records the initial sort header so that later taps can update or reset its arrow.
        if (index == mSortColumnIndex && enableSort(index)) {
            mSortColumnView = titleView;
            mSortColumnView.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(mSortType), null);
        }
        // Columns that cannot sort have any compound drawable cleared.
        if (!enableSort(index)) {  // 无箭头
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        return titleView;
    }

    private void showRecycleView() {
        if (!isAdded()) {
            return;
        }
        mEmptyView.setVisibility(View.GONE);
        mFixedColumnView.setVisibility(View.VISIBLE);
        mFixedColumnView.setTitleViewVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);

    }

    /**
     * Unlike showRecycleView, this keeps the table and titles visible and lays the empty view over
     * them.
     */
    private void showEmptyView() {
        if (!isAdded()) {
            return;
        }
        mFixedColumnView.setVisibility(View.VISIBLE);
        mFixedColumnView.setTitleViewVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }


    private void setDataList(List<UPTradeRqbdzqcxRsp.CxlbBean> list, boolean isSuccess) {
        if (!isAdded()) {
            return;
        }
        // On failure the earlier rows stay, and the empty view appears only when no rows were ever
        // loaded.
        if (!isSuccess) {
            if (mDataList == null || mDataList.size() == 0) {
                showEmptyView();
            }
            return;
        }
        // The copy is taken before sorting, so mDataList keeps the order it was passed in, while
        // the sort and the table work on list itself.
        mDataList = list == null ? null : new ArrayList<>(list);
        // While the list is scrolling, the new rows are stored but not drawn, and mShouldLayout
        // asks the scroll listener to draw them once the list goes idle.
        if (mScrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) { //正在滚动不刷新
            mShouldLayout = true;
            return;
        } else {
            mShouldLayout = false;
        }
        if (list == null || list.isEmpty()) {
            showEmptyView();
        } else {
            sortData(list, mSortColumnIndex, mSortType);
            showRecycleView();
        }
        // Also reached with null or empty input, which clears the table behind the empty view.
        mFixedColumnView.setData(list);
    }

    private void sortData(final List<UPTradeRqbdzqcxRsp.CxlbBean> list, final int sortColumn, final int sortType) {
        // Sort type 0 or the fixed column 0 leaves the rows in the order the server sent them.
        if (list == null || list.isEmpty() || sortType == 0 || sortColumn == 0) {
            return;
        }
        Collections.sort(list, new Comparator<UPTradeRqbdzqcxRsp.CxlbBean>() {
            @Override
            public int compare(UPTradeRqbdzqcxRsp.CxlbBean newData, UPTradeRqbdzqcxRsp.CxlbBean oldData) {
                int result = 0;
                switch (sortColumn) {
                    case 2:
                        result = NumberUtils.compare(newData.krsl, oldData.krsl);
                        break;
                }
                // Type 1 keeps NumberUtils.compare's order and any other type reverses it; for
                // columns other than 2 every pair compares equal, so Collections.sort leaves the
                // order unchanged.
                return sortType == 1 ? result : -result;
            }
        });
    }

    /**
     * Implemented by the host to receive the row that was tapped.
     */
    public interface PositionItemClickCallback {
        void onPositionItemClick(UPTradeRqbdzqcxRsp.CxlbBean info);
    }
}
