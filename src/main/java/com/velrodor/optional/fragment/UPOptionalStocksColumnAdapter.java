/*
 * Adapts a list of MarketData quotes into cards, each with a name, price, change ratio, a header
 * coloured by the change, and a minute trend chart. setDataList copies the given entries into the
 * adapter's own list, and binding stores each card's position as its view tag. Tapping a card
 * reads that tag back and opens the quote list at that position over the whole data set.
 */
package com.velrodor.optional.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.market.api.MarketCodeChecks;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.model.SampleSet;
import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.common.setting.TypefaceUtil;
import com.velrodor.optional.OptionalLayoutRes;
import com.velrodor.optional.OptionalResourceIds;
import com.velrodor.optional.OptionalDimens;
import com.velrodor.sdk.marketui.UPMarketUIStockTrendView;
import com.velrodor.sdk.marketui.indicator2.MinuteChart;
import com.velrodor.sdk.marketui.util.ColorHelper;

import java.util.ArrayList;
import java.util.List;

class UPOptionalStocksColumnAdapter extends RecyclerView.Adapter<UPOptionalStocksColumnAdapter.StocksColumnHolder> implements View.OnClickListener {

    /**
     * Owned by the adapter; setDataList clears it and refills it from the caller's list.
     */
    private List<MarketData> mDataList = new ArrayList<>();

    private Context mContext;

    public UPOptionalStocksColumnAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * The tag is the position stored by onBindViewHolder; the bounds check ignores a tag that is
     * out of range for the current list.
     */
    @Override
    public void onClick(View v) {
        if (v.getTag() != null) {
            int position = (int) v.getTag();
            if (position < mDataList.size()) {
                LoginHelper.openQuoteList(mContext, mDataList, position);
            }
        }
    }

    /**
     * Null clears the list; either way every item is redrawn.
     */
    public void setDataList(List<MarketData> data) {
        mDataList.clear();
        if (data != null) {
            mDataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Skips out-of-range positions and null entries, so a reused holder keeps its previous content
     * in those cases.
     */
    @Override
    public void onBindViewHolder(@NonNull StocksColumnHolder holder, int position) {
        if (getItemCount() <= position) {
            return;
        }
        MarketData r = mDataList.get(position);
        if (r == null) {
            return;
        }

        String name = StockDisplayUtils.getStockDisplayName(r).trim();
        if (!TextUtils.isEmpty(name)) {
            // setTextSize unit 0 is pixels. The size steps down as the trimmed name grows: more
            // than 9 characters uses min, 8 or 9 normal, 5 to 7 max, and 4 or fewer default. For
            // example, an 8-character name gets the normal size.
            if (name.length() > 9) {
                holder.nameView.setTextSize(0, mContext.getResources().getDimensionPixelSize(OptionalDimens.up_optional_opt_dgtl_size_min));
            }
            else if (name.length() > 7) {
                holder.nameView.setTextSize(0, mContext.getResources().getDimensionPixelSize(OptionalDimens.up_optional_opt_dgtl_size_normal));
            }
            else if (name.length() > 4) {
                holder.nameView.setTextSize(0, mContext.getResources().getDimensionPixelSize(OptionalDimens.up_optional_opt_dgtl_size_max));
            } else {
                holder.nameView.setTextSize(0, mContext.getResources().getDimensionPixelSize(OptionalDimens.up_optional_opt_dgtl_size_default));
            }
            holder.nameView.setText(name);
        } else {
            holder.nameView.setText("--");
        }
        holder.priceView.setText(ColorHelper.formatOrDash(r.nowPrice, r.precise));
        // A zero price shows "--" for the change instead of formatting a ratio.
        if (r.nowPrice == 0) {
            holder.changeRatioView.setText("--");
        } else {
            holder.changeRatioView.setText(ChangePercentFormatter.format(r.changeRatio, r.changeValue));
        }

        holder.headerView.setBackgroundColor(StockDisplayUtils.getChangeColorForValue(mContext, r.changeValue));

        MinuteChart chart = (MinuteChart) holder.trendView.getMainRender();
        // Binding only toggles chart state 2, depending on the quote's set code and category; the
        // other states are fixed when the holder is created.
        if (MarketCodeChecks.isCode6To8(r.setCode) || MarketCodeChecks.isCode28Or29(r.category)) {
            chart.removeState(2);
        } else {
            chart.addState(2);
        }
        holder.trendView.setData(r);

        List<SampleSet> dataList = new ArrayList<>();
        // The previous close is copied into the quote's own minute data before it is handed to the
        // chart. With no minute data, an empty list is passed.
        if (r.minuteData != null) {
            r.minuteData.preClosePrice = r.preClosePrice;
            dataList.add(r.minuteData);
        }
        holder.trendView.setMinuteDataAt(1, dataList);

        // Positions are tagged on both the card and the chart; onClick reads the card's tag.
        holder.itemView.setTag(position);
        holder.trendView.setTag(position);
    }

    @Override
    @NonNull
    public StocksColumnHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(OptionalLayoutRes.up_optional_stocks_column_item, viewGroup, false);
        StocksColumnHolder holder = new StocksColumnHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    /**
     * Each holder builds its own MinuteChart once, with long-click disabled and the shared
     * typeface set, so binding only swaps data and state 2.
     */
    class StocksColumnHolder extends RecyclerView.ViewHolder {

        ViewGroup headerView;
        TextView nameView;
        TextView priceView;
        TextView changeRatioView;
        UPMarketUIStockTrendView trendView;

        StocksColumnHolder(@NonNull View itemView) {
            super(itemView);

            headerView = itemView.findViewById(OptionalResourceIds.up_optional_stocks_column_item_header);
            nameView = itemView.findViewById(OptionalResourceIds.up_optional_stock_name);
            priceView = itemView.findViewById(OptionalResourceIds.up_optional_stock_price);
            changeRatioView = itemView.findViewById(OptionalResourceIds.up_optional_stock_change_ratio);
            trendView = itemView.findViewById(OptionalResourceIds.up_optional_stock_trend_view);

            trendView.setLongClickEnabled(false);
            trendView.setPaintFont(TypefaceUtil.getTypeface(mContext));
            MinuteChart chart = new MinuteChart(mContext, trendView, 3);
            chart.addState(128);
            chart.addState(512);
            chart.addState(256);
            trendView.setRenders(chart);
        }
    }
}
