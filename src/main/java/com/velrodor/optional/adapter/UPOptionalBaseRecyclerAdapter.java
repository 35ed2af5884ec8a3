/*
 * Abstract RecyclerView adapter base that holds a public click listener and requires subclasses to
 * expose their MarketData list and to look up an item by position.
 */
package com.velrodor.optional.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.market.api.MarketData;

import java.util.ArrayList;

public abstract class UPOptionalBaseRecyclerAdapter extends RecyclerView.Adapter{
    public OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }


    public abstract ArrayList<MarketData> getItemList();

    abstract MarketData getItem(int position);



    public interface OnItemClickListener {

    }
}
