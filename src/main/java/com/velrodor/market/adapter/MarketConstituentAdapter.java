/*
 * Shows the constituent stocks of a market item between two fixed extra rows: an empty-state row
 * at position 0 and a "more" footer as the last row. ConstituentDataDelegate owns the wrapped
 * stock items and the two marker items, so the row count is the stock count plus two and positions
 * 1 to n map to stocks. setData rebuilds the wrapped items and sets which marker is visible. Each
 * view type has its own holder, and a hidden marker is collapsed to a 1-pixel GONE row instead of
 * being removed. Taps on stock rows report a fresh stock list and the stock's index to
 * OnConstituentClickListener, and a tap on the footer calls onMoreItemClick. setIndexChange
 * switches column four between change and turnover and rebinds everything.
 */
package com.velrodor.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketColorRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.api.MarketData;
import com.velrodor.sdk.marketui.util.ColorHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情成分股适配器。
 *
 */
public class MarketConstituentAdapter extends RecyclerView.Adapter<MarketConstituentAdapter.MarketConstituentBaseHolder> {
    private Context mContext;
    /**
     * Sole owner of the row model; every count, position lookup and stock list goes through it.
     */
    private ConstituentDataDelegate mDataDelegate;
    private OnConstituentClickListener mListener;
    /**
     * A value of 2 switches column four from change to the turnover rate in normal rows; other
     * values show change.
     */
    int mListType = 0;
    /**
     * The listener is shared by the stock-row holders and the footer holder through their adapter
     * reference.
     */
    public MarketConstituentAdapter(Context context, OnConstituentClickListener listener) {
        mContext = context;
        mListener = listener;
        mDataDelegate = new ConstituentDataDelegate();
    }

    /**
     * Builds a new list on each call, in row order, so a stock's index here equals its row
     * position minus one.
     */
    private ArrayList<MarketData> getStockList() {
        return mDataDelegate.getStocks();
    }

    /**
     * Counts stocks only, without the two marker rows: for example, 5 stocks give 5 here and 7
     * from getItemCount.
     */
    public int getDataCount() {
        return mDataDelegate.getStockCount();
    }

    MarketConstituentItem getItem(int position) {
        return mDataDelegate.getItemAt(position);
    }

    @Override
    public int getItemCount() {
        return mDataDelegate.getTotalCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the empty marker and the last position the footer. With no stocks
        // the count is 2, so position 0 is the empty row and position 1 the footer.
        if (position == 0) {
            return MarketConstituentBaseHolder.TYPE_EMPTY;
        } else if (position == getItemCount() - 1) {
            return MarketConstituentBaseHolder.TYPE_FOOTER;
        }
        return MarketConstituentBaseHolder.TYPE_NORMAL;
    }

    public void setData(List<MarketData> dataList) {
        mDataDelegate.setStocks(dataList);
        notifyDataSetChanged();
    }

    public void setIndexChange(int type) {
        // Any int is accepted but only 2 changes how stock rows draw; the full rebind is needed
        // because bindData reads this value on each bind.
        mListType = type;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MarketConstituentBaseHolder holder, int position) {
        // Null only for a position outside the delegate's range, and such a row keeps whatever it
        // last showed.
        final MarketConstituentItem item = getItem(position);
        if (item == null) {
            return;
        }

        holder.bindData(item);
    }

    @Override
    public MarketConstituentBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types come from getItemViewType, so each marker type gets its own layout and every
        // other type gets a stock row.
        if (viewType == MarketConstituentBaseHolder.TYPE_EMPTY) {
            return MarketConstituentEmptyHolder.newInstance(LayoutInflater.from(mContext), parent, this);
        } else if (viewType == MarketConstituentBaseHolder.TYPE_FOOTER) {
            return MarketConstituentFooterHolder.newInstance(LayoutInflater.from(mContext), parent, this);
        }
        return MarketConstituentNormalHolder.newInstance(LayoutInflater.from(mContext), parent, this);
    }

    /**
     * Holds the adapter so the static holders can reach its listener, list type and items, and
     * gives the marker holders a shared collapse or expand helper.
     */
    abstract static class MarketConstituentBaseHolder extends RecyclerView.ViewHolder {
        static final int TYPE_EMPTY = 1;
        static final int TYPE_NORMAL = 2;
        static final int TYPE_FOOTER = 3;
        protected Context context;
        protected MarketConstituentAdapter adapter;

        MarketConstituentBaseHolder(View itemView, MarketConstituentAdapter adapter) {
            super(itemView);

            context = itemView.getContext();
            this.adapter = adapter;
        }

        abstract void bindData(MarketConstituentItem item);

        protected void setVisible(boolean visible) {
            // Returns early when the row is already in the wanted state, which avoids setting
            // layout params again.
            final boolean isVisible = itemView.getVisibility() == View.VISIBLE;
            if (visible == isVisible) {
                return;
            }

            // The cast relies on RecyclerView giving its children RecyclerView.LayoutParams.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // Showing restores a wrap-content height and full width; hiding sets GONE and shrinks
            // the params to 1x1 pixels, so the row takes no visible space.
            if (visible) {
                lp.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                lp.width = RecyclerView.LayoutParams.MATCH_PARENT;

                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                lp.height = 1;
                lp.width = 1;
            }
            // Setting the params again makes the row lay out with its new size.
            itemView.setLayoutParams(lp);
        }
    }

    public static class MarketConstituentFooterHolder extends MarketConstituentBaseHolder implements View.OnClickListener {
        private View mFooterView;

        private MarketConstituentFooterHolder(View itemView, MarketConstituentAdapter adapter) {
            super(itemView, adapter);
            mFooterView = itemView;
            // The whole footer row is the click target.
            mFooterView.setOnClickListener(this);
        }

        static MarketConstituentFooterHolder newInstance(LayoutInflater inflater, ViewGroup parent, MarketConstituentAdapter adapter) {
            return new MarketConstituentFooterHolder(inflater.inflate(MarketLayoutRes.up_market_constituent_footer_view, parent, false), adapter);
        }

        @Override
        void bindData(MarketConstituentItem item) {
            if (item == null) {
                return;
            }
            // showFooter is true only when there is at least one stock, so the "more" row is
            // collapsed for an empty list.
            setVisible(item.showFooter);
            mFooterView.setVisibility(item.showFooter ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View v) {
            // Reports the tap with no position, since the footer stands for the whole list.
            adapter.mListener.onMoreItemClick();
        }
    }

    static class MarketConstituentEmptyHolder extends MarketConstituentBaseHolder {
        private UPEmptyView mEmptyView;

        private MarketConstituentEmptyHolder(View itemView, MarketConstituentAdapter adapter) {
            super(itemView, adapter);
            mEmptyView = (UPEmptyView) itemView.findViewById(MarketViewIds.up_market_empty_view);
        }

        static MarketConstituentEmptyHolder newInstance(LayoutInflater inflater, ViewGroup parent, MarketConstituentAdapter adapter) {
            return new MarketConstituentEmptyHolder(inflater.inflate(MarketLayoutRes.up_market_constituent_empty_view, parent, false), adapter);
        }

        @Override
        void bindData(MarketConstituentItem item) {
            if (item == null) {
                return;
            }
            // showEmpty is true only when setData got a null or empty list.
            setVisible(item.showEmpty);
            mEmptyView.setVisibility(item.showEmpty ? View.VISIBLE : View.GONE);
        }
    }

    public static class MarketConstituentNormalHolder extends MarketConstituentBaseHolder implements View.OnClickListener {

        private TextView mTv1, mTv2, mTv3, mTv4;

        private MarketConstituentNormalHolder(View itemView, MarketConstituentAdapter adapter) {
            super(itemView, adapter);
            mTv1 = (TextView) itemView.findViewById(MarketViewIds.up_market_tv1);
            mTv2 = (TextView) itemView.findViewById(MarketViewIds.up_market_tv2);
            mTv3 = (TextView) itemView.findViewById(MarketViewIds.up_market_tv3);
            mTv4 = (TextView) itemView.findViewById(MarketViewIds.up_market_tv4);
            itemView.setOnClickListener(this);
        }

        static MarketConstituentNormalHolder newInstance(LayoutInflater inflater, ViewGroup parent, MarketConstituentAdapter adapter) {
            return new MarketConstituentNormalHolder(inflater.inflate(MarketLayoutRes.up_market_constituent_item_view, parent, false), adapter);
        }

        /**
         * Maps a row position back to the stock's index in a fresh stock list. indexOf matches by
         * equals on the same references the items hold, so a stock listed twice resolves to its
         * first index. For example, row 3 holds the third stock, found at index 2. A stock that is
         * not found gives -1 and nothing is reported.
         */
        private void gotoStockActivity(int position) {
            final MarketConstituentItem item = adapter.getItem(position);
            if (item == null) {
                return;
            }
            final ArrayList<MarketData> stocks = adapter.getStockList();
            int index = -1;
            if (!stocks.isEmpty()) {
                index = stocks.indexOf(item.stock);
            }
            if (index != -1) {
                adapter.mListener.onItemClick(stocks, index);
            }
        }

        @Override
        void bindData(MarketConstituentItem item) {
            // Marker items carry a null stock, so they never fill the stock columns.
            if (item == null || item.stock == null) {
                return;
            }

            MarketData stockData = item.stock;
            mTv1.setText(stockData.name);
            mTv2.setText(stockData.code);

            // One colour from the change value is used for the price and for the change, so the
            // two agree.
            final int color = ColorHelper.getColorByValue(context, stockData.changeValue);
            mTv3.setText(ColorHelper.formatOrDash(stockData.nowPrice, stockData.precise));
            // Type 2 shows the turnover rate in the primary text color. Otherwise status 3 shows a
            // status label instead of the change figures.
            if(adapter.mListType == 2)
            {
                mTv4.setText(TextFormatUtils.formatPercent(stockData.turnoverRate));
                mTv4.setTextColor(context.getResources().getColor(MarketColorRes.up_common_text_primary_color));
                mTv3.setTextColor(color);
            }
            else {
                if (stockData.tradeStatus == 3) {
                    mTv4.setText(ChangePercentFormatter.getStatusText(context, stockData.tradeStatus));
                } else {
                    mTv4.setText(ChangePercentFormatter.formatChange(stockData.changeRatio, stockData.changeValue));
                }
                mTv4.setTextColor(color);
                mTv3.setTextColor(color);
            }
        }

        @Override
        public void onClick(View v) {
            // Position at click time, so it stays correct after rows are inserted above since the
            // last bind.
            int index = getAdapterPosition();
            if (adapter != null && adapter.mListener != null) {
                gotoStockActivity(index);
            }
        }

    }

    /**
     * Inner class of the adapter. Its two marker items are created once and kept across setStocks
     * calls, so only their flags change.
     */
    public class ConstituentDataDelegate {
        private MarketConstituentItem emptyItem = new MarketConstituentItem(null);
        private MarketConstituentItem footerItem = new MarketConstituentItem(null);
        private ArrayList<MarketConstituentItem> items = new ArrayList<>();

        ConstituentDataDelegate() {
        }

        /**
         * Null and empty lists are handled the same way: no stock items, empty marker shown,
         * footer hidden. With 3 stocks, items holds 3, showEmpty is false and showFooter is true.
         */
        void setStocks(List<MarketData> stocks) {
            items.clear();
            if (stocks != null && !stocks.isEmpty()) {
                items.addAll(toItems(stocks));
            }
            emptyItem.showEmpty = items.isEmpty();
            footerItem.showFooter = !items.isEmpty();
        }

        private List<MarketConstituentItem> toItems(List<MarketData> stocks) {
            List<MarketConstituentItem> items = new ArrayList<>();
            for (MarketData stock : stocks) {
                items.add(new MarketConstituentItem(stock));
            }
            return items;
        }

        /**
         * New list on each call, so callers may change it without changing the delegate's items.
         */
        ArrayList<MarketData> getStocks() {
            final ArrayList<MarketData> items = new ArrayList<>();
            for (MarketConstituentItem item : this.items) {
                items.add(item.stock);
            }
            return items;
        }

        // 数据项数量加上空视图和底部视图
        public int getTotalCount() {
            return items.size() + 2;
        }

        public MarketConstituentItem getItemAt(int position) {
            // The footer is checked first, so with no stocks position 1 is the footer. With 3
            // stocks, position 0 is the empty row, positions 1 to 3 map to items 0 to 2, position
            // 4 is the footer, and any other position returns null.
            if (position == items.size() + 1) {
                return footerItem;
            } else if (position == 0) {
                return emptyItem;
            } else {
                final int index = position - 1;
                if (index >= 0 && index < items.size()) {
                    return items.get(index);
                }
                return null;
            }
        }

        int getStockCount() {
            return items.size();
        }
    }

    /**
     * Shared wrapper for stock rows and marker rows; the flags are read only on the two marker
     * items, and stock items keep their defaults.
     */
    static class MarketConstituentItem {
        boolean showEmpty = false;
        boolean showFooter = true;
        MarketData stock;

        MarketConstituentItem(MarketData stock) {
            this.stock = stock;
        }
    }

    /**
     * onItemClick receives the stock list and the stock's index in it; onMoreItemClick comes from
     * the footer.
     */
    public interface OnConstituentClickListener {
        void onItemClick(ArrayList<MarketData> dataList, int position);
        void onMoreItemClick();
    }

}
