/*
 * Binds subject-change rows from StockInfo2 items into a RecyclerView: each row shows a time, the
 * subject name with its ratio, a change type and up to two leading stocks. setDataList either
 * replaces or appends depending on offset, then rebinds everything. The StockInfo2 fields carry
 * this screen's values: type holds the HHMMSS time, code the subject name, price the subject
 * ratio, status the change type, and entries the leading stocks, with remark as the name and
 * weight as the ratio. The two static helpers are public so other views can format a time and a
 * change type the same way.
 */
package com.velrodor.market.subject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.R;
import com.velrodor.market.model.StockInfo2;
import com.velrodor.sdk.marketui.util.ColorHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 题材异动列表: 时间、题材及涨幅、异动类型和两只领涨股.
 */
public class MarketSubjectChangeAdapter extends RecyclerView.Adapter<MarketSubjectChangeAdapter.ChangeHolder> {
    /**
     * Used both to inflate rows and to look up rise and fall colors.
     */
    private final Context mContext;
    private final List<StockInfo2> mDataList = new ArrayList<>();

    public MarketSubjectChangeAdapter(Context context) {
        mContext = context;
    }

    /** offset 0 replaces the rows, a later page is appended. */
    public void setDataList(List<StockInfo2> list, int offset) {
        // Any nonzero offset appends, and duplicates are not filtered, so callers must pass pages
        // in order.
        if (offset == 0) {
            mDataList.clear();
        }
        // A null list with offset 0 simply empties the rows.
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @NonNull
    @Override
    public ChangeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChangeHolder(LayoutInflater.from(mContext).inflate(R.layout.up_market_subject_change_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChangeHolder holder, int position) {
        StockInfo2 item = mDataList.get(position);
        // The tag holds the bound item, so code that has only the row view can get the item back.
        holder.itemView.setTag(item);
        setChangeTime(holder.timeView, item.type);
        holder.nameView.setText(item.code);
        holder.ratioView.setText(TextFormatUtils.formatPercent(item.price, true));
        holder.ratioView.setTextColor(ColorHelper.getColorByValue(mContext, item.price));
        setChangeType(mContext, holder.typeView, item.status);
        bindStock(holder.stock1NameView, holder.stock1RatioView, item, 0);
        bindStock(holder.stock2NameView, holder.stock2RatioView, item, 1);
    }

    private void bindStock(TextView nameView, TextView ratioView, StockInfo2 item, int index) {
        // index is 0 or 1; a null or shorter entries array shows "--" for both the name and the
        // ratio.
        if (item.entries != null && item.entries.length > index) {
            nameView.setText(item.entries[index].remark);
            ratioView.setText(TextFormatUtils.formatPercent(item.entries[index].weight, true));
            ratioView.setTextColor(ColorHelper.getColorByValue(mContext, item.entries[index].weight));
        } else {
            nameView.setText("--");
            ratioView.setText("--");
        }
    }

    /** time is HHMMSS, e.g. 93015 shows "09:30". */
    public static void setChangeTime(TextView view, int time) {
        // Integer division splits the value: 143500 / 10000 = 14 and 143500 / 100 % 100 = 35,
        // which gives "14:35"; seconds are dropped, and Locale.US keeps ASCII digits.
        view.setText(String.format(Locale.US, "%02d:%02d", time / 10000, time / 100 % 100));
    }

    /** 1 拉升, 2 打压, any other type 反弹. */
    public static void setChangeType(Context context, TextView view, int type) {
        if (type == 1) {
            view.setText(R.string.up_market_subject_change_type_rapidly_up);
            view.setTextColor(ColorHelper.getRiseColor(context));
        } else if (type == 2) {
            view.setText(R.string.up_market_subject_change_type_quickly_down);
            view.setTextColor(ColorHelper.getFallColor(context));
        } else {
            // The rebound case shares the rise color with the pull-up case.
            view.setText(R.string.up_market_subject_change_type_quickly_backup);
            view.setTextColor(ColorHelper.getRiseColor(context));
        }
    }

    /**
     * Caches the row's eight text views, looked up once when a row is inflated.
     */
    static class ChangeHolder extends RecyclerView.ViewHolder {
        final TextView timeView;
        final TextView nameView;
        final TextView ratioView;
        final TextView typeView;
        final TextView stock1NameView;
        final TextView stock1RatioView;
        final TextView stock2NameView;
        final TextView stock2RatioView;

        ChangeHolder(View view) {
            super(view);
            timeView = view.findViewById(R.id.up_news_subject_change_time);
            nameView = view.findViewById(R.id.up_news_change_item_subject_name);
            ratioView = view.findViewById(R.id.up_news_change_item_subject_ratio);
            typeView = view.findViewById(R.id.up_news_subject_change_type);
            stock1NameView = view.findViewById(R.id.up_news_change_item_stock_1_name);
            stock1RatioView = view.findViewById(R.id.up_news_change_item_stock_1_ratio);
            stock2NameView = view.findViewById(R.id.up_news_change_item_stock_2_name);
            stock2RatioView = view.findViewById(R.id.up_news_change_item_stock_2_ratio);
        }
    }
}
