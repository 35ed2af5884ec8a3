/*
 * Lists stocks in rows of name, symbol, price and a fourth column that shows either the change
 * percentage or the turnover rate, chosen by the type given at construction. setData copies the
 * caller's list and rebinds every row. Binding sets each text, then picks a font size from its
 * length, so long names, prices and values shrink to fit. Three of the pixel sizes are read once
 * in the constructor. A row click goes to the base adapter's listener with the full list and the
 * clicked position.
 */
package com.velrodor.market.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.market.MarketColorRes;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.api.MarketData;
import com.velrodor.sdk.marketui.util.ColorHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 涨跌列表适配器
 */
public class MarketRiseFallListAdapter extends MarketBaseRecyclerAdapter {

    /**
     * Type codes. Any value other than TYPE_TURNOVER_RATE is handled as change-ratio mode.
     */
    private static final int TYPE_CHANGE_RATIO = 0;
    private static final int TYPE_TURNOVER_RATE = 1;
    private final Context mContext;
    private int mType;

    private int mLargerTextSize;
    private int mSmallerTextSize;
    private int mMiddleTextSize;

    private final ArrayList<MarketData> mDataList;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public MarketRiseFallListAdapter(Context context) {
        // Defaults to change-ratio mode.
        this(context, TYPE_CHANGE_RATIO);
    }

    public MarketRiseFallListAdapter(Context context, int type) {
        mContext = context;
        mDataList = new ArrayList<>();
        mType = type;

        // Read once here instead of on every bind; only the default name size is read again per
        // bind.
        mLargerTextSize = context.getResources().getDimensionPixelSize(MarketDimens.up_common_fixed_column_larger_text_size);
        mSmallerTextSize = context.getResources().getDimensionPixelSize(MarketDimens.up_common_fixed_column_smaller_text_size);
        mMiddleTextSize = context.getResources().getDimensionPixelSize(MarketDimens.up_common_fixed_column_middle_text_size);
    }

    /**
     * 更新TextView的文字大小
     *
     * @param textView TextView对象，需要更新
     */
    private void updateTextSize(TextView textView) {
        // length counts the text already set, so this must run after setText. More than 10 chars
        // gets the small size, 9 or 10 the middle size, and up to 8 the large size. For example,
        // "12,345.678" has 10 chars and gets the middle size.
        if (textView.length() > 10) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSmallerTextSize);
        } else if (textView.length() > 8) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mMiddleTextSize);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLargerTextSize);
        }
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
        return mDataList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder itemHolder = (MyViewHolder) holder;

        final MarketData data = getItem(position);
        if (data == null) {
            return;
        }

        // Trimmed before counting, so leading or trailing spaces do not push a name over the
        // limit.
        String displayName = StockDisplayUtils.getStockDisplayName(data).trim();
        // A name longer than 7 chars uses the small size; otherwise the default size is read from
        // resources on each bind.
        if(displayName.length() > 7) {
            itemHolder.tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSmallerTextSize);
        } else {
            itemHolder.tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(MarketDimens.up_common_fixed_column_defult_text_size));
        }
        itemHolder.tv1.setText(displayName);
        itemHolder.tv2.setText(data.symbol2);
        itemHolder.tv3.setText(ColorHelper.formatOrDash(data.nowPrice, data.precise));
        // Computed in both modes because the price always takes this color.
        final int textColor = ColorHelper.getColorByValue(mContext, data.changeValue);
        if (mType == TYPE_TURNOVER_RATE) {
            // Turnover mode shows the rate in the primary text color, whatever the direction of
            // change.
            itemHolder.tv4.setText(TextFormatUtils.formatPercent(data.turnoverRate));
            itemHolder.tv4.setTextColor(ContextCompat.getColor(mContext, MarketColorRes.up_common_text_primary_color));
        } else {
            // When tradeStatus equals 3, the text from formatFlag replaces the percentage; it is
            // still colored by changeValue.
            if (data.tradeStatus == 3) {
                itemHolder.tv4.setText(ChangePercentFormatter.formatFlag(mContext, data.tradeStatus));
            } else {
                itemHolder.tv4.setText(ChangePercentFormatter.formatChangePercent(data.changeRatio, data.changeValue, data.nowPrice));
            }
            itemHolder.tv4.setTextColor(textColor);
        }
        itemHolder.tv3.setTextColor(textColor);
        // Done after both texts are set, because the size depends on their final length.
        updateTextSize(itemHolder.tv3);
        updateTextSize(itemHolder.tv4);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(mContext).inflate(MarketLayoutRes.up_market_rise_fall_list_item, parent, false);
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
        // Clears first, so null leaves an empty list. Elements are copied, so later changes to the
        // caller's list do not show until the next setData.
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView tv1;
        final TextView tv2;
        final TextView tv3;
        final TextView tv4;

        MyViewHolder(View itemView) {
            super(itemView);
            tv1 = itemView.findViewById(MarketViewIds.up_market_tv1);
            tv2 = itemView.findViewById(MarketViewIds.up_market_tv2);
            tv3 = itemView.findViewById(MarketViewIds.up_market_tv3);
            tv4 = itemView.findViewById(MarketViewIds.up_market_tv4);
        }

        @Override
        public void onClick(View v) {
            // May be RecyclerView.NO_POSITION while a layout is pending. It is passed unchanged
            // with the live list to the inherited listener when one is set.
            final int currentPosition = getAdapterPosition();
            if (mListener != null) {
                mListener.onItemClick(getItemList(), currentPosition);
            }
        }
    }
}
