/*
 * Base for market list adapters that keeps one item-click listener, which subclass view holders
 * call with the whole backing list and the tapped position, and requires subclasses to expose
 * items by position and their backing list.
 */
package com.velrodor.market.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.market.api.MarketData;

import java.util.ArrayList;

/**
 * 行情适配器基类。
 */
public abstract class MarketBaseRecyclerAdapter extends RecyclerView.Adapter {
    public OnItemClickListener mListener;
    public interface OnItemClickListener {
        void onItemClick(ArrayList<MarketData> dataList, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    abstract MarketData getItem(int position);
    public abstract ArrayList<MarketData> getItemList();


}
