/*
 * Shows a scrolling list of ticks, each row with a time, price, volume and B/S flag, for the stock
 * described by the MarketData snapshot in mData, and fetches them through a MarketClient. initView
 * must run first because it creates the client, the list and its adapter, and the empty, error and
 * loading views. startRefreshData requests up to 100 ticks, and each response does one of two
 * things: if its isFirstPage is true, updateView replaces the adapter's rows; otherwise the error
 * view may be shown, and clicking it retries. The adapter keeps its own snapshot for precision and
 * reference prices; it comes from setData while invalid and from every refreshed tick list.
 */
package com.velrodor.sdk.marketui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.PackedQuote;
import com.velrodor.sdk.marketui.MarketUiResourceDimens;
import com.velrodor.sdk.marketui.MarketUiResourceIds;
import com.velrodor.sdk.marketui.MarketUiResourceLayouts;
import com.velrodor.sdk.marketui.util.ChartUtils;
import com.velrodor.sdk.marketui.util.ColorHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 分时明细Fragment
 */
@SuppressLint("ClickableViewAccessibility")
public class UPMarketUITickFragment extends UPMarketUIBaseFragment implements View.OnClickListener {
    /**
     * The list and three state views that the response handling toggles; showErrorView reads the
     * list and empty view's visibility to decide whether an error may appear.
     */
    private RecyclerView mListView;
    private View mEmptyView;
    private View mErrorView;
    private View mLoadingView;

    /**
     * Created in initView, so startRefreshData and stopRefreshData depend on initView having run
     * first; requests through it use id 0.
     */
    private MarketClient mMonitor;

    private MyAdapter mAdapter;
    /**
     * Pixel sizes read from dimension resources and applied with COMPLEX_UNIT_PX while binding
     * rows; the small size is used when price and volume text together exceed 10 characters.
     */
    private int mTvSmallSize;
    private int mTvSize;

    @Override
    public int getFragmentLayoutId() {
        return MarketUiResourceLayouts.up_marketui_sdk_tick_fragment;
    }

    @Override
    public void initView(View view) {
        mMonitor = new MarketClient(getContext());

        mListView = (RecyclerView) view.findViewById(MarketUiResourceIds.up_marketui_sdk_tick_list);
        mEmptyView = view.findViewById(MarketUiResourceIds.up_marketui_sdk_empty_view);
        mErrorView = view.findViewById(MarketUiResourceIds.up_marketui_sdk_error_view);
        mLoadingView = view.findViewById(MarketUiResourceIds.up_marketui_sdk_loading_view);

        mTvSmallSize = getResources().getDimensionPixelSize(MarketUiResourceDimens.up_marketui_sdk_tick_small_text_size);
        mTvSize = getResources().getDimensionPixelSize(MarketUiResourceDimens.up_marketui_sdk_tick_text_size);

        mListView.setLayoutManager(new LinearLayoutManager(getContext()));

        mErrorView.setOnClickListener(this);
        mAdapter = new MyAdapter(getContext());
        mListView.setAdapter(mAdapter);
        mListView.setNestedScrollingEnabled(false);
        // Returning false leaves the gesture to the list's own scrolling; the handler only asks
        // the parent not to intercept it.
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // 防止scrollview也拦截down事件而不能滚动list
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the error view is registered with this listener; it swaps to the loading view
        // before retrying.
        if (v.getId() == MarketUiResourceIds.up_marketui_sdk_error_view) {
            mErrorView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            // error view 的点击刷新事件
            startRefreshData();
        }
    }

    @Override
    public void setData(MarketData data) {
        super.setData(data);
        // The adapter only takes a new snapshot while its own is invalid, i.e. null or with both
        // preClosePrice and averagePrice all zero. After that, snapshots reach the adapter only
        // through the next tick response, which passes mData along.
        if (mAdapter != null && !mAdapter.isDataValid()) {
            mAdapter.setData(data);
        }
    }

    @Override
    public void startRefreshData() {
        // Does nothing until both the client and a snapshot exist; the snapshot's mode and label
        // select the stock, and at most 100 ticks are requested.
        if (mMonitor != null && mData != null) {
            StockSubscription subscription = new StockSubscription(mData.mode, mData.label);
            subscription.setCount(100);
            mMonitor.requestTicks(0, subscription, new DataCallback() {
                @Override
                public void onResult(ResponseBundle response) {
                    // The callback can arrive after the fragment is detached; returning early
                    // keeps it from touching views in that state.
                    if (!isAdded()) {
                        return;
                    }
                    mLoadingView.setVisibility(View.GONE);
                    if (response.isFirstPage()) {
                        mErrorView.setVisibility(View.GONE);
                        LinearLayoutManager layoutManager = ((LinearLayoutManager) mListView.getLayoutManager());
                        // Read before updateView changes the rows. Example: with 100 rows and the
                        // last one visible, pos 99 ≥ 99, so isBottom is true; an empty list gives
                        // pos -1 ≥ -1, which is also true.
                        int pos = layoutManager.findLastVisibleItemPosition();
                        boolean isBottom = pos >= mAdapter.getItemCount() - 1;
                        updateView(response.getDayList());
                        // Scrolls to the new last row only if the user was at the bottom and that
                        // index moved; e.g. rows grow from 100 to 105 with pos 99, so the list
                        // scrolls to 104.
                        if (isBottom && pos != mAdapter.getItemCount() - 1) {
                            layoutManager.scrollToPosition(mAdapter.getItemCount() - 1);
                        }
                    } else {
                        showErrorView();
                    }
                }
            });
        }
    }

    @Override
    public void stopRefreshData() {
        // Uses the same id 0 that startRefreshData passes to requestTicks.
        mMonitor.cancelAll(0);
    }

    private void showErrorView() {
        // Rows or an empty layout already on screen stay in place after a failed refresh; the
        // error view appears only when neither is visible.
        if (mListView.getVisibility() != View.VISIBLE && mEmptyView.getVisibility() != View.VISIBLE) {
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    private void updateView(List<PackedQuote> datas) {
        // A null or empty response hides the list instead of clearing the adapter, so the old rows
        // remain in it.
        if (datas == null || datas.isEmpty()) {
            // 显示空布局
            mListView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);

        } else {
            mListView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            // Checked before setData replaces the rows, so only the first non-empty fill jumps to
            // the last row.
            boolean isEmpty = mAdapter.isEmpty();
            mAdapter.setData(mData, datas);
            if (isEmpty) {
                LinearLayoutManager layoutManager = ((LinearLayoutManager) mListView.getLayoutManager());
                layoutManager.scrollToPosition(mAdapter.getItemCount() - 1);
            }
        }
    }

    /**
     * Holds a copy of the latest tick list plus its own MarketData snapshot; every setData rebinds
     * all rows through notifyDataSetChanged.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyHolder> {

        final Context mContext;
        final List<PackedQuote> mTickDataList;
        private MarketData mData;
        /**
         * Left padding for the price and right padding for the volume, in pixels; both are removed
         * for long prices.
         */
        final int mPricePadding;
        final int mVolPadding;

        MyAdapter(Context context) {
            mContext = context;
            mTickDataList = new ArrayList<>();
            mPricePadding = context.getResources().getDimensionPixelSize(MarketUiResourceDimens.up_marketui_sdk_tick_price_padding);
            mVolPadding = context.getResources().getDimensionPixelSize(MarketUiResourceDimens.up_marketui_sdk_tick_vol_padding);
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(MarketUiResourceLayouts.up_marketui_sdk_tick_item, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {

            PackedQuote data = mTickDataList.get(position);
            // Without a snapshot there is no precision or reference price, so the row is not
            // bound.
            if (mData == null || data == null) {
                return;
            }

            holder.time.setText(ChartUtils.formatDate(data.grade));
            // mData.precise gives the number of decimal places.
            String price = TextFormatUtils.formatNumber(data.price, mData.precise);
            holder.price.setText(price);
            holder.vol.setText(TextFormatUtils.formatUnitAmountTwoDecimals(data.volume));
            // For these mode/category values the price is colored against averagePrice; all others
            // use the previous close.
            if (mData.mode == 8
                    || mData.category == 13
                    || mData.category == 23) {
                holder.price.setTextColor(ColorHelper.getColorForChange(mContext, data.price, mData.averagePrice));
            } else {
                holder.price.setTextColor(ColorHelper.getColorForChange(mContext, data.price, mData.preClosePrice));
            }

            // For category 14 the flag is hidden but keeps its space; otherwise rank 0 is a buy
            // ("B", rise color) and every other rank a sell ("S", fall color).
            if (mData.category == 14) {
                holder.flag.setVisibility(View.INVISIBLE);
            } else {
                if (data.rank == 0) {
                    holder.flag.setText("B");
                    holder.flag.setTextColor(ColorHelper.getRiseColor(mContext));
                } else {
                    holder.flag.setText("S");
                    holder.flag.setTextColor(ColorHelper.getFallColor(mContext));
                }
            }

            // 价格位数较多时去掉内边距
            if (holder.price.getText().length() >= 6) {
                // Example: a price formatted as "12.345" has 6 characters, so both paddings go to
                // 0, while "9.87" keeps them; both branches set padding because holders are
                // reused.
                holder.price.setPadding(0, 0, 0, 0);
                holder.vol.setPadding(0, 0, 0, 0);
            } else {
                holder.price.setPadding(mPricePadding, 0, 0, 0);
                holder.vol.setPadding(0, 0, mVolPadding, 0);
            }

            // 价格与量的总长度超过10时使用小号字体
            if (holder.price.getText().length() + holder.vol.getText().length() > 10) {
                // Example: a 6-character price plus a 5-character volume totals 11 > 10, giving
                // the small size; both branches set a size because recycled holders keep the last
                // one.
                holder.price.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvSmallSize);
                holder.vol.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvSmallSize);
            } else {
                holder.price.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvSize);
                holder.vol.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvSize);
            }
        }

        @Override
        public int getItemCount() {
            return mTickDataList.size();
        }

        /**
         * Valid once a snapshot exists and either preClosePrice or averagePrice is non-zero.
         */
        public boolean isDataValid() {
            return mData != null && (!NumberUtils.isAllZero(mData.preClosePrice) || !NumberUtils.isAllZero(mData.averagePrice));
        }

        public boolean isEmpty() {
            return mTickDataList.isEmpty();
        }

        /**
         * A null snapshot leaves rows and snapshot unchanged; a null list clears the rows but
         * still stores the snapshot. Rows are replaced as a whole, never appended.
         */
        public void setData(MarketData data, List<PackedQuote> datas) {
            if (data == null) {
                return;
            }

            mTickDataList.clear();
            if (datas != null) {
                mTickDataList.addAll(datas);
            }

            mData = data;
            notifyDataSetChanged();
        }

        /**
         * Stores only the snapshot and keeps the current rows, rebinding them so precision and
         * colors follow it.
         */
        public void setData(MarketData data) {
            if (data == null) {
                return;
            }

            mData = data;
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the four text views of one tick row, looked up by id in the tick item layout.
     */
    private class MyHolder extends RecyclerView.ViewHolder {

        final View rootView;
        final TextView time;
        final TextView price;
        final TextView vol;
        final TextView flag;

        MyHolder(View itemView) {
            super(itemView);
            rootView = itemView;

            time = itemView.findViewById(MarketUiResourceIds.up_marketui_sdk_tick_time);
            price = itemView.findViewById(MarketUiResourceIds.up_marketui_sdk_tick_price);
            vol = itemView.findViewById(MarketUiResourceIds.up_marketui_sdk_tick_vol);
            flag = itemView.findViewById(MarketUiResourceIds.up_marketui_sdk_tick_flag);
        }
    }
}
