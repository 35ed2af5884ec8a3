/*
 * Lists stock search results and colors the matched part of each row's text. setItems replaces the
 * list and redraws it. Each bind formats the row from the item's symbol2 and name and, when
 * statusInfo is present, adds a foreground span whose offsets depend on statusInfo.type. Every
 * bound row stores its MarketData as the view tag, and the adapter is the single click listener
 * that reads that tag back and passes it to SearchResultListener.
 */
package com.velrodor.trade.detail.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.market.api.MarketData;
import com.velrodor.trade.TradeColorRes;
import com.velrodor.trade.ViewIds;
import com.velrodor.trade.TradeLayoutRes;
import com.velrodor.trade.TradeStringRes;
import com.velrodor.trade.TradeState;

import java.util.List;

/**
 * 交易详情-股票搜索列表
 *
 */
public class TradeDetailSearchListAdapter extends RecyclerView.Adapter<TradeDetailSearchListAdapter.ViewHolder>
    implements View.OnClickListener {

    private Context mContext;
    private SearchResultListener mCallback;
    private List<MarketData> mItems;
    /**
     * Match highlight color, chosen once: a mode of TradeState.sCount gives the buy color,
     * anything else gives the sell color.
     */
    private int mForegroundColor;

    public TradeDetailSearchListAdapter(Context context, int mode, SearchResultListener callback) {
        mContext = context;
        mCallback = callback;
        mForegroundColor = ContextCompat.getColor(context, mode == TradeState.sCount
            ? TradeColorRes.up_trade_buy_normal_color : TradeColorRes.up_trade_sell_normal_color);
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.size() : 0;
    }

    /**
     * Returns the list that setItems stored, not a copy, so changes made through it are not
     * announced to the RecyclerView.
     */
    public List<MarketData> getItems() {
        return mItems;
    }

    @Override
    public void onClick(View v) {
        // A tap is ignored when the row has no MarketData tag or no callback was supplied.
        if (v.getTag() instanceof MarketData && mCallback != null) {
            MarketData data = (MarketData) v.getTag();
            mCallback.onSearchResult(data);
        }
    }

    public void setItems(List<MarketData> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MarketData data = mItems.get(position);
        String text = mContext.getString(TradeStringRes.up_trade_search_item_text, data.symbol2, data.name);
        if (data.statusInfo != null) {
            // Type 0: start and end are inclusive offsets into the whole formatted text, and end +
            // 1 turns end into the exclusive span end. For example, start 0 and end 2 color the
            // first three characters.
            if (data.statusInfo.type == 0) {
                Spannable spannable = new SpannableString(text);
                spannable.setSpan(new ForegroundColorSpan(mForegroundColor), data.statusInfo.start, data.statusInfo.end + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                holder.textView.setText(spannable);
            } else {
                Spannable spannable = new SpannableString(text);
                // Other types measure offsets after symbol2, shifted by 3 plus its length. With
                // symbol2 "600519" (6 chars), start 0 and end 1, the span runs from 9 to 11. When
                // symbol2 is empty both ends are 3, so the span is empty.
                spannable.setSpan(new ForegroundColorSpan(mForegroundColor), TextUtils.isEmpty(data.symbol2) ? 3 : 3 + data.symbol2.length() + data.statusInfo.start,
                    TextUtils.isEmpty(data.symbol2) ? 3 : 3 + data.symbol2.length() + data.statusInfo.end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.textView.setText(spannable);
            }
        } else {
            holder.textView.setText(text);
        }
        // The tag is reset on every bind so that a recycled row reports the item it currently
        // shows.
        holder.itemView.setTag(data);
        holder.itemView.setOnClickListener(this);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(TradeLayoutRes.up_trade_detail_search_item_view, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(ViewIds.up_trade_stock_pick_result_item_text);
        }
    }

    public interface SearchResultListener {
        void onSearchResult(MarketData data);
    }
}
