/*
 * Shows a list of individual trades for the stock in mData: each row has a time or a repeat
 * counter, a price, a volume split by a per-unit count, and a marker for large trades. initView
 * builds the MarketClient, the list and the state views, and hands the current snapshot to the
 * adapter. startRefreshData then requests up to 200 trades, and updateView swaps in each returned
 * list. The adapter turns each QuoteBar into a TradeItem when a list arrives, so binding only
 * formats stored fields. Its snapshot, set through the one-argument setData, also supplies the
 * unit count used to split volumes.
 */
package com.velrodor.sdk.marketui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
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
import com.velrodor.market.model.QuoteBar;
import com.velrodor.sdk.marketui.MarketUiResourceDimens;
import com.velrodor.sdk.marketui.MarketUiResourceDrawables;
import com.velrodor.sdk.marketui.MarketUiResourceIds;
import com.velrodor.sdk.marketui.MarketUiResourceLayouts;
import com.velrodor.sdk.marketui.util.ChartUtils;
import com.velrodor.sdk.marketui.util.ColorHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 分笔数据Fragment
 */
@SuppressLint("ClickableViewAccessibility")
public class UPMarketUITransFragment extends UPMarketUIBaseFragment implements View.OnClickListener {

    /**
     * The list and three state views toggled by response handling; showErrorView reads the list
     * and empty view's visibility.
     */
    private RecyclerView mListView;
    private View mEmptyView;
    private View mErrorView;
    private View mLoadingView;

    /**
     * Created in initView; requests and cancellation through it use id 0.
     */
    private MarketClient mMonitor;

    private MyAdapter mAdapter;

    public static UPMarketUITransFragment newInstance() {
        return new UPMarketUITransFragment();
    }

    @Override
    public int getFragmentLayoutId() {
        return MarketUiResourceLayouts.up_marketui_sdk_trans_fragment;
    }

    @Override
    public void initView(View view) {
        mMonitor = new MarketClient(getContext());

        mListView = (RecyclerView) view.findViewById(MarketUiResourceIds.up_marketui_sdk_trans_list);
        mEmptyView = view.findViewById(MarketUiResourceIds.up_marketui_sdk_empty_view);
        mErrorView = view.findViewById(MarketUiResourceIds.up_marketui_sdk_error_view);
        mLoadingView = view.findViewById(MarketUiResourceIds.up_marketui_sdk_loading_view);

        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mErrorView.setOnClickListener(this);

        mAdapter = new MyAdapter(getContext());
        mListView.setAdapter(mAdapter);
        // Hands over whatever snapshot mData holds at this point, which also sets the adapter's
        // unit count; the adapter ignores a null snapshot.
        mAdapter.setData(mData);
        mListView.setNestedScrollingEnabled(false);
        // Returning false keeps the list's own scrolling; the handler only asks the parent not to
        // intercept the gesture.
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
        // Only the error view uses this listener; it shows loading before retrying.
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
        // Unlike the tick list, validity here depends on preClosePrice alone.
        if (mAdapter != null && !mAdapter.isDataValid()) {
            mAdapter.setData(data);
        }
    }

    @Override
    public void startRefreshData() {
        // Does nothing without a client and snapshot; requests at most 200 trades for the
        // snapshot's mode and label.
        if (mMonitor != null && mData != null) {
            StockSubscription subscription = new StockSubscription(mData.mode, mData.label);
            subscription.setCount(200);
            mMonitor.requestTrades(0, subscription, new DataCallback() {
                @Override
                public void onResult(ResponseBundle response) {
                    // The loading view is hidden for every response, successful or not.
                    mLoadingView.setVisibility(View.GONE);
                    if (response.isFirstPage()) {
                        mErrorView.setVisibility(View.GONE);
                        LinearLayoutManager layoutManager = ((LinearLayoutManager) mListView.getLayoutManager());
                        // Read before the update. Example: 200 rows with row 199 visible gives
                        // isBottom, and the list then follows the new last row if its index
                        // changed; an empty list gives pos -1, which also counts as bottom.
                        int pos = layoutManager.findLastVisibleItemPosition();
                        boolean isBottom = pos >= mAdapter.getItemCount() - 1;
                        updateView(response.getTradeList());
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
        // Same id 0 as requestTrades in startRefreshData.
        mMonitor.cancelAll(0);
    }

    private void showErrorView() {
        // Keeps existing rows or the empty layout visible after a failure; the error view appears
        // only when neither is shown.
        if (mListView.getVisibility() != View.VISIBLE && mEmptyView.getVisibility() != View.VISIBLE) {
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    private void updateView(List<QuoteBar> datas) {
        if (datas == null || datas.isEmpty()) {
            // 显示空布局
            mListView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mListView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            // Taken before setData, so only the first non-empty fill scrolls to the last row.
            boolean isEmpty = mAdapter.isEmpty();
            mAdapter.setData(mData, datas);
            if (isEmpty) {
                LinearLayoutManager layoutManager = ((LinearLayoutManager) mListView.getLayoutManager());
                layoutManager.scrollToPosition(mAdapter.getItemCount() - 1);
            }
        }
    }

    /**
     * Holds preconverted TradeItem rows plus its own snapshot, which gives price precision, the
     * reference price and the unit count.
     */
    public class MyAdapter extends RecyclerView.Adapter<ViewHolder> {

        final Context mContext;
        final ArrayList<TradeItem> mDataList;

        final int mTvSize;
        final int mTvSmallSize;

        private MarketData mData;

        /**
         * Divisor splitting each volume into whole units and a remainder. It starts at 100 and is
         * replaced only by the one-argument setData, which falls back to 100 when tickCount is not
         * positive, so it never becomes zero.
         */
        private int mEveryHand = 100;

        MyAdapter(Context context) {
            mContext = context;
            mDataList = new ArrayList<>();
            Resources resources = mContext.getResources();
            mTvSize = resources.getDimensionPixelSize(MarketUiResourceDimens.up_marketui_sdk_trans_text_size);
            mTvSmallSize = resources.getDimensionPixelSize(MarketUiResourceDimens.up_marketui_sdk_trans_small_text_size);
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }

        public boolean isDataValid() {
            return mData != null && !NumberUtils.isAllZero(mData.preClosePrice);
        }

        public boolean isEmpty() {
            return mDataList.isEmpty();
        }

        /**
         * A null snapshot leaves everything unchanged; a null list clears the rows. This overload
         * does not change mEveryHand.
         */
        public void setData(MarketData data, List<QuoteBar> datas) {
            if (data == null) {
                return;
            }
            mDataList.clear();
            if (datas != null) {
                // time holds the previous entry's seq and count holds how many neighbors in a row
                // share it.
                int time = 0;
                int count = 0;
                for (int i = 0; i < datas.size(); i++) {
                    QuoteBar priceTime = datas.get(i);
                    TradeItem item = new TradeItem();
                    item.price = priceTime.value;
                    item.volume = priceTime.time;
                    item.side = priceTime.kind;
                    // Example: price 10.0 × volume 20000 = 200000, which reaches the threshold and
                    // marks the row large.
                    item.large = (item.price * item.volume >= 200000);
                    int currentTime = priceTime.seq;
                    // Example: seqs 930, 930, 930, 931 produce formatClock(930), "2", "3",
                    // formatClock(931); the counter resets only when seq changes between
                    // neighbors.
                    if (time == currentTime) {
                        count++;
                        item.time = String.valueOf(count);
                    } else {
                        item.time = ChartUtils.formatClock(currentTime);
                        time = priceTime.seq;
                        count = 1;
                    }
                    mDataList.add(item);
                }
            }

            mData = data;
            notifyDataSetChanged();
        }

        public void setData(MarketData data) {
            if (data == null) {
                return;
            }

            mData = data;
            // A non-positive tickCount keeps the default 100 so the divisions in onBindViewHolder
            // stay valid.
            mEveryHand = mData.tickCount > 0 ? mData.tickCount : 100;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(MarketUiResourceLayouts.up_marketui_sdk_trans_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            TradeItem item = mDataList.get(position);
            if (mData == null || item == null) {
                return;
            }
            holder.time.setText(item.time);
            holder.price.setText(TextFormatUtils.formatNumber(item.price, mData.precise));
            // Example with mEveryHand 100: volume 1205 gives hand 12 and oddVol 5, shown as "12"
            // followed by an underlined "05"; 1234 shows "12" with an underlined "34"; 1200 shows
            // the formatted 12.
            long oddVol = item.volume % mEveryHand;
            long hand = item.volume / mEveryHand;
            if (oddVol != 0 && hand < 10000) {                      //过万到另一单位
                if (oddVol < 10) {
                    holder.vol.setText(Html.fromHtml(hand + "<u>0" + oddVol + "</u>"));
                } else {
                    holder.vol.setText(Html.fromHtml(hand + "<u>" + oddVol + "</u>"));
                }
            } else {//取整数
                holder.vol.setText(TextFormatUtils.formatUnitAmountTwoDecimals(hand));
                holder.vol.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvSize);
            }
            // Applied after either branch: more than 99 whole units uses the small size, e.g. hand
            // 150; hand 99 keeps the normal size.
            holder.vol.setTextSize(TypedValue.COMPLEX_UNIT_PX, hand > 99 ? mTvSmallSize : mTvSize);
            // Large trades show the marker with the sell shape for side 1 and the buy shape for
            // any other side; other rows remove it from layout.
            if (item.large) {
                holder.flag.setVisibility(View.VISIBLE);
                holder.flag.setBackgroundResource(item.side == 1 ?
                        MarketUiResourceDrawables.up_marketui_sdk_trans_big_sell_shape : MarketUiResourceDrawables.up_marketui_sdk_trans_big_buy_shape);
            } else {
                holder.flag.setVisibility(View.GONE);
            }
            // Price is colored against the previous close; volume is colored by side, with 1 taking
            // the fall color and everything else the rise color.
            holder.price.setTextColor(ColorHelper.getColorForChange(mContext, item.price, mData.preClosePrice));
            if (item.side == 1) {
                holder.vol.setTextColor(ColorHelper.getFallColor(mContext));
            } else {
                holder.vol.setTextColor(ColorHelper.getRiseColor(mContext));
            }
        }
    }

    /**
     * Row model built once per response; time already holds the display text, either a clock
     * string or a repeat counter.
     */
    private class TradeItem {
        double price;
        String time;
        long volume;
        boolean large;
        byte side;
    }

    /**
     * Caches one trade row's views; flag is a plain View styled only through its background.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        final View rootView;
        final TextView time;
        final TextView price;
        final TextView vol;
        final View flag;

        ViewHolder(View itemView) {
            super(itemView);

            rootView = itemView;

            time = itemView.findViewById(MarketUiResourceIds.up_marketui_sdk_trans_time);
            price = itemView.findViewById(MarketUiResourceIds.up_marketui_sdk_trans_price);
            vol = itemView.findViewById(MarketUiResourceIds.up_marketui_sdk_trans_vol);
            flag = itemView.findViewById(MarketUiResourceIds.up_marketui_sdk_trans_flag);
        }
    }
}
