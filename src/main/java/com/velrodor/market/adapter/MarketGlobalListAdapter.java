/*
 * Shows a fixed, pre-ordered list of global market rows, each with an icon, name, price and change
 * percentage. The constructor fixes the row order and the icon for each row. setData then lays
 * fresh quotes over that order by matching symbol2, through a cache that keeps every quote
 * received so far. Binding reads the merged list by position, so icons and rows stay aligned.
 * Nothing is shown until setData or showOrderedData first fills the visible list.
 */
package com.velrodor.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.api.MarketData;
import com.velrodor.sdk.marketui.util.ColorHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 全球市场列表适配器
 */
public class MarketGlobalListAdapter extends MarketBaseRecyclerAdapter {
    private final Context mContext;

    /**
     * Indexed by adapter position, so entry i is the icon for the i-th item of the ordered list;
     * it is held as given.
     */
    private final int[] mOrderedIconArray;
    /**
     * Copied in the constructor; it sets the row count and row order for every rebuild.
     */
    private final ArrayList<MarketData> mOrderedDataList;
    private final ArrayList<MarketData> mDataList = new ArrayList<>();
    /**
     * Latest quote per symbol2. It is not cleared here, so a symbol missing from a later update
     * keeps its last received quote.
     */
    private final HashMap<String, MarketData> mDataCache = new HashMap<>();

    /**
     * 构造方法
     *
     * @param context        上下文
     * @param iconArray      图标数组
     * @param orderedDataSet 之前排好序的数据
     */
    public MarketGlobalListAdapter(Context context, int[] iconArray, List<MarketData> orderedDataSet) {
        mContext = context;
        mOrderedIconArray = iconArray;
        mOrderedDataList = new ArrayList<>(orderedDataSet);
    }

    /**
     * 获取子项数据
     *
     * @param position 位置
     * @return 子项数据，位置有效，否则请求会抛出异常
     */
    @Override
    public MarketData getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public ArrayList<MarketData> getItemList() {
        // Returns the live backing list, which setData and showOrderedData clear and refill in
        // place.
        return mDataList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder itemHolder = (MyViewHolder) holder;

        final MarketData data = getItem(position);
        if (data == null) {
            return;
        }

        // Lines up because mDataList always follows the order of mOrderedDataList, so each
        // position matches the icon order.
        itemHolder.icon.setBackgroundResource(mOrderedIconArray[position]);
        itemHolder.name.setText(data.name);
        itemHolder.price.setText(ColorHelper.formatOrDash(data.nowPrice, data.precise));
        itemHolder.ratio.setText(ChangePercentFormatter.formatChangePercent(data.changeRatio, data.changeValue, data.nowPrice));

        // One color, chosen by ColorHelper from changeValue, is shared by the price and the ratio.
        final int textColor = ColorHelper.getColorByValue(mContext, data.changeValue);
        itemHolder.price.setTextColor(textColor);
        itemHolder.ratio.setTextColor(textColor);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(mContext).inflate(MarketLayoutRes.up_market_global_list_item, parent, false);
        final MyViewHolder holder = new MyViewHolder(itemView);
        itemView.setOnClickListener(holder);
        return holder;
    }

    /**
     * 设置数据
     *
     * @param dataList 数据
     */
    public void setData(List<MarketData> dataList) {
        // A null update leaves the list as it is and skips the notify. An empty list still
        // rebuilds the rows from the cache.
        if (dataList == null) {
            return;
        }

        // If the update holds two entries with the same symbol2, the later one wins because put
        // replaces the earlier one.
        Iterator<MarketData> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            MarketData data = iterator.next();
            mDataCache.put(data.symbol2, data);
        }

        // Rebuilds in the fixed order. With ordered [A, B, C], update [B'] gives [A, B', C], and a
        // later update [C'] gives [A, B', C'] because B' is still cached. Symbols that appear only
        // in the update are cached but not shown.
        mDataList.clear();

        iterator = mOrderedDataList.iterator();
        while (iterator.hasNext()) {
            MarketData data = iterator.next();
            MarketData quoteData = mDataCache.get(data.symbol2);
            if (quoteData != null) {
                mDataList.add(quoteData);
            } else {
                mDataList.add(data);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 显示排序后的数据
     */
    public void showOrderedData() {
        // Restores the rows from the constructor. The cache is kept, so the next setData brings
        // the cached quotes back.
        mDataList.clear();
        mDataList.addAll(mOrderedDataList);
        notifyDataSetChanged();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final View icon;
        final TextView name;
        final TextView price;
        final TextView ratio;

        MyViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(MarketViewIds.up_market_icon);
            name = itemView.findViewById(MarketViewIds.up_market_name);
            price = itemView.findViewById(MarketViewIds.up_market_price);
            ratio = itemView.findViewById(MarketViewIds.up_market_ratio);
        }

        @Override
        public void onClick(View v) {
            // This can be RecyclerView.NO_POSITION while a layout is pending. It is passed on
            // unchanged, together with the live list, to the inherited listener when one is set.
            final int currentPosition = getAdapterPosition();
            if (mListener != null) {
                mListener.onItemClick(getItemList(), currentPosition);
            }
        }
    }
}
