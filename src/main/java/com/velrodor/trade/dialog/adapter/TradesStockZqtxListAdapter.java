/*
 * Binds names and codes to a RecyclerView and can draw a divider between rows. setData replaces
 * the whole list and rebinds every row, which keeps the last-row check in onBindViewHolder
 * correct.
 */
package com.velrodor.trade.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import datong.fennovik.android.phone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 中签提醒列表：证券名称与代码
 */
public class TradesStockZqtxListAdapter extends RecyclerView.Adapter<TradesStockZqtxListAdapter.ViewHolder> {

    public static class StockZqtxItem {
        public String code;
        public String name;
    }

    private final Context context;
    private final List<StockZqtxItem> items = new ArrayList<>();
    // 两个分组同时显示时，行之间显示分隔线
    private boolean showView;

    public TradesStockZqtxListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Off by default, so no divider appears unless this is called with true.
     */
    public void setShowView(boolean showView) {
        this.showView = showView;
    }

    /**
     * Copies the entries into the adapter's own list; null leaves it empty.
     */
    public void setData(List<StockZqtxItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.up_trade_stock_zqtx_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StockZqtxItem item = items.get(position);
        holder.name.setText(item.name);
        holder.code.setText(item.code);
        // The divider sits under every row except the last. With three rows, positions 0 and 1
        // show it and position 2 hides it. Because the check depends on the list size, adding rows
        // without a full rebind would leave the old last row without a divider.
        holder.divider.setVisibility(showView && position < items.size() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView code;
        final View divider;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.up_trade_stock_win_name);
            code = itemView.findViewById(R.id.up_trade_stock_win_code);
            divider = itemView.findViewById(R.id.up_trade_zqtx_item_divider);
        }
    }
}
