/*
 * Shows market blocks in a list with one row per MarketData. Each row holds the block name and its
 * change, a lead name and its change, and a bar built from rise, equal and fall counts. setData
 * replaces the backing list and rebinds everything. Each bind reads the item at its position,
 * fills the four texts and the rate view, picks the name's font size from its length, and colours
 * both change texts from their change values through ColorHelper. A tap on a row goes through its
 * holder to the base listener, with the full list and the row's position.
 */
package com.velrodor.market.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.view.MarketRiseFallRateView;
import com.velrodor.sdk.marketui.util.ColorHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情列表适配器。
 *
 */
public class MarketBlockListAdapter extends MarketBaseRecyclerAdapter {

    private final Context mContext;
    /**
     * Created once and never reassigned; setData only refills it, so getItemList hands out this
     * live list, not a copy.
     */
    private final ArrayList<MarketData> mDataList;



    public MarketBlockListAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }

    @Override
    public MarketData getItem(int position) {
        return mDataList.get(position);
    }
    @Override
    public int getItemCount() {
        return mDataList.size();
    }
    @Override
    public ArrayList<MarketData> getItemList(){return mDataList;}
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // ArrayList.get throws for a position outside the list, so the null check below only
        // catches null entries that setData copied in.
        final MarketData data = getItem(position);
        if(data == null) {
            return;
        }

        viewHolder.tv1.setText(ColorHelper.valueOrDash(data.name));
        viewHolder.tv2.setText(ChangePercentFormatter.formatChangePercent(data.changeRatio, data.changeValue, data.nowPrice));
        viewHolder.tv3.setText(ColorHelper.valueOrDash(data.headName));
        viewHolder.tv4.setText(ChangePercentFormatter.formatChangePercent(data.headChangeRatio, data.headChange, data.headNow));
        viewHolder.rateView.setCounts(data.upCount, data.equalCount, data.downCount);
        // Measured after setText, so a dash substitute counts too: a 6-character name gets 15sp
        // and a 5-character one 17sp. Both branches set a size because recycled holders would
        // otherwise keep the previous row's size.
        if(viewHolder.tv1.getText().length() > 5) {
            viewHolder.tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
        } else {
            viewHolder.tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
        }
        // 设置显示颜色
        viewHolder.tv2.setTextColor(ColorHelper.getColorByValue(mContext, data.changeValue));
        viewHolder.tv4.setTextColor(ColorHelper.getColorByValue(mContext, data.headChange));
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView attaches the row itself; the new holder
        // is also the row's click listener.
        View view = LayoutInflater.from(mContext).inflate(MarketLayoutRes.up_market_block_list_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        view.setOnClickListener(holder);
        return holder;
    }
    public void setData(List<MarketData> dataList) {
        // Clearing first means a null argument empties the list rather than keeping stale rows.
        mDataList.clear();
        if(dataList != null) {
            mDataList.addAll(dataList);
        }
        // Full rebind, because no difference between the old and new lists is computed.
        notifyDataSetChanged();
    }

    /**
     * Non-static, so its click handler can reach the adapter's listener and backing list.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView tv1;
        final TextView tv2;
        final TextView tv3;
        final TextView tv4;
        final MarketRiseFallRateView rateView;

        MyViewHolder(View itemView) {
            super(itemView);
            tv1 = (TextView) itemView.findViewById(MarketViewIds.up_market_tv1);
            tv2 = (TextView) itemView.findViewById(MarketViewIds.up_market_tv2);
            tv3 = (TextView) itemView.findViewById(MarketViewIds.up_market_tv3);
            tv4 = (TextView) itemView.findViewById(MarketViewIds.up_market_tv4);
            rateView = (MarketRiseFallRateView) itemView.findViewById(MarketViewIds.up_market_rate_view);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time; while the adapter is updating it can be
            // RecyclerView.NO_POSITION, and it is passed on as is.
            int index = getAdapterPosition();
            if(mListener != null) {
                mListener.onItemClick(getItemList(), index);
            }
        }

    }

}
