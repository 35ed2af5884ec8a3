/*
 * Binds a flat list of rows to a RecyclerView, each showing a name and a code with an optional
 * detail button and divider. Callers fill the rows with setData and use setShowView to decide
 * whether the optional views may appear at all. Taps arrive through the listener, which receives
 * the row object itself, so every field of the row, extra included, reaches the caller.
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
 * 新股新债中签列表：两个分组合成一个列表，分组首行可带查看详情按钮与分隔线
 */
public class TradesNewStockZqtxListAdapter extends RecyclerView.Adapter<TradesNewStockZqtxListAdapter.ViewHolder> {

    /**
     * A row's showDetailButton and showDivider flags only take effect while the adapter's showView
     * is true.
     */
    public static class NewStockZqtxItem {
        public String code;
        public String name;
        public boolean showDetailButton;
        public boolean showDivider;
        // 点击时的分组：1 新股，2 新债，0 无
        public int extra;
    }

    public interface NewStockZqtxClickListener {
        void onItemClick(NewStockZqtxItem item);
    }

    private final Context context;
    private final List<NewStockZqtxItem> items = new ArrayList<>();
    // 为false时不显示分组的按钮与分隔线
    private boolean showView;
    /**
     * Read when a row is tapped rather than when it is bound, so a listener set later still
     * reaches rows already on screen.
     */
    private NewStockZqtxClickListener listener;

    public TradesNewStockZqtxListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only affects rows bound after the call, so set it before setData or trigger a full refresh.
     */
    public void setShowView(boolean showView) {
        this.showView = showView;
    }

    public void setOnItemClickListener(NewStockZqtxClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the entries into the adapter's own list, so later edits to the caller's list stay
     * hidden until setData runs again. Null clears the list, and every row is rebound afterwards.
     */
    public void setData(List<NewStockZqtxItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.up_trade_new_stock_zqtx_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final NewStockZqtxItem item = items.get(position);
        holder.name.setText(item.name);
        holder.code.setText(item.code);
        // The button and the divider show only when both the adapter switch and the row flag are
        // set. For example, with showView false a row with both flags true still hides both.
        holder.detail.setVisibility(showView && item.showDetailButton ? View.VISIBLE : View.GONE);
        holder.divider.setVisibility(showView && item.showDivider ? View.VISIBLE : View.GONE);
        // A new click listener is attached on every bind, so a recycled view always reports the
        // row it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView code;
        final View detail;
        final View divider;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.up_trade_stock_win_name);
            code = itemView.findViewById(R.id.up_trade_stock_win_code);
            detail = itemView.findViewById(R.id.up_trade_ckxq_confirm_btn);
            divider = itemView.findViewById(R.id.up_trade_zqtx_item_divider);
        }
    }
}
