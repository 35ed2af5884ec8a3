/*
 * Shows market rows (display name, code, price, and either change or a percent value) where the
 * first row also carries a header with two sortable column titles. Tapping a title computes the
 * next sort state from the previous column and type, updates the two sort icons, and reports the
 * column, the sort type and the current adapter tag to OnFundDataListener. The adapter never
 * reorders its data itself; setData or setDataRefresh replaces the list and rebinds.
 * setDataRefresh records the tag that later sort reports carry. A tap on a row goes to the base
 * listener with the full list and the row's position.
 */
package com.velrodor.market.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketColorRes;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketDrawableRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.api.MarketData;
import com.velrodor.sdk.marketui.util.ColorHelper;

import java.util.ArrayList;
import java.util.List;

public class MarketFundFallListAdapter extends MarketBaseRecyclerAdapter {

    private final Context mContext;
    private final ArrayList<MarketData> mDataList;
    /**
     * With TYPE_TURNOVER_RATE, column four shows formatPercent of changeRate in the primary text
     * colour; any other value shows the trade status label or the change.
     */
    private int mType;
    /**
     * Pixel sizes read once in the constructor and reused on every bind.
     */
    private int mLargerTextSize;
    private int mSmallerTextSize;
    private int mMiddleTextSize;
    private UPRefreshLayout mRefreshLayout;
    /**
     * Set once the header has been set up at position 0; the header is wired on every bind of
     * position 0 regardless of this flag.
     */
    private int ITEM_VIEW_INDEX = 0;
    private int[] mReqType = {14, 15, 16, 17, 18, 19, 20, 21};

    /**
     * Passed back with every onSortChanged call; only setDataRefresh sets it, and it is 0 until
     * then.
     */
    private int mAdapterTag = 0;
    private static final int TYPE_CHANGE_RATIO = 0;
    private static final int TYPE_TURNOVER_RATE = 1;
    /**
     * Defaults to the change column mode.
     */
    public MarketFundFallListAdapter(Context context) {
        this(context, TYPE_CHANGE_RATIO);
    }


    public MarketFundFallListAdapter(Context context, int type) {
        mContext = context;
        mDataList = new ArrayList<>();
        mType = type;

        mLargerTextSize = context.getResources().getDimensionPixelSize(MarketDimens.up_common_fixed_column_larger_text_size);
        mSmallerTextSize = context.getResources().getDimensionPixelSize(MarketDimens.up_common_fixed_column_smaller_text_size);
        mMiddleTextSize = context.getResources().getDimensionPixelSize(MarketDimens.up_common_fixed_column_middle_text_size);
    }
    // 排序类型：2 降序，1 升序，其他为不排序
    private Drawable getSortDrawable(int type) {
        if (type == 2) {
            return ContextCompat.getDrawable(mContext, MarketDrawableRes.up_common_icon_sort_descend);
        } else if (type == 1) {
            return ContextCompat.getDrawable(mContext, MarketDrawableRes.up_common_icon_sort_ascend);
        } else {
            return ContextCompat.getDrawable(mContext, MarketDrawableRes.up_common_icon_sort_none);
        }
    }
    /**
     * Chooses a font from the current text length: more than 10 characters gets the smaller size,
     * 9 or 10 the middle size, and 8 or fewer the larger size.
     */
    private void updateTextSize(TextView textView) {
        if(textView.length() > 10) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSmallerTextSize);
        } else if(textView.length() > 8) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mMiddleTextSize);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLargerTextSize);
        }

    }
    @Override
    public MarketData getItem(int position) {
        // Throws for a position outside the list rather than returning null.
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
    public interface OnFundDataListener {
        void onSortChanged(int columnIndex, int sortType,int adapterTag);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MarketData data = getItem(position);
        if(data == null) {
            return;
        }

        // Every row is created as the same holder type, so the cast always holds.
        MyViewHolderExpan viewHolder = (MyViewHolderExpan) holder;
        // 设置排序
        if(position == 0){
            viewHolder.fundTitle.setVisibility(View.VISIBLE);
            viewHolder.nowprice.setOnClickListener(mTitleOnClickListener);
            // Tags 1 and 2 are the column indexes that the title click listener reads back and
            // reports.
            viewHolder.nowprice.setTag(1);
            viewHolder.changeRatio.setOnClickListener(mTitleOnClickListener);
            viewHolder.changeRatio.setTag(2);
            // The sorted column shows the current sort icon and the other the unsorted one; by
            // default mSortColumnIndex is 2 and mSortType is 2 (descending).
            final boolean priceSorted = mSortColumnIndex == 1;
            viewHolder.nowprice.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(priceSorted ? mSortType : 0), null);
            viewHolder.changeRatio.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(priceSorted ? 0 : mSortType), null);
            // Pointing mSortColumnView at the holder now showing the header lets a later column
            // switch clear the icon on the visible title, not on a recycled one.
            mSortColumnView = priceSorted ? viewHolder.nowprice : viewHolder.changeRatio;
            ITEM_VIEW_INDEX = 1;
        } else {
            // Recycled holders that once showed the header are rebound lower down, so the header
            // must be hidden here explicitly.
            viewHolder.fundTitle.setVisibility(View.GONE);
        }
        // 设置显示的文本内容

        final String displayName = StockDisplayUtils.getStockDisplayName(data).trim();
        // A trimmed display name longer than 7 characters uses the smaller size; otherwise the
        // default dimension, read on each bind.
        if(displayName.length() > 7) {
            viewHolder.tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSmallerTextSize);
        } else {
            viewHolder.tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(MarketDimens.up_common_fixed_column_defult_text_size));
        }
        viewHolder.tv1.setText(displayName);
        viewHolder.tv2.setText(data.code);
        viewHolder.tv3.setText(ColorHelper.formatOrDash(data.nowPrice, data.precise));
         // 设置显示颜色
        final int color = ColorHelper.getColorByValue(mContext, data.changeValue);
        if(mType == TYPE_TURNOVER_RATE)
        {
            viewHolder.tv4.setText(TextFormatUtils.formatPercent(data.changeRate));
            viewHolder.tv4.setTextColor(ContextCompat.getColor(mContext, MarketColorRes.up_common_text_primary_color));
        }
        else {
            if (data.tradeStatus == 3) {
                viewHolder.tv4.setText(ChangePercentFormatter.getStatusText(mContext, data.tradeStatus));
            } else {
                viewHolder.tv4.setText(ChangePercentFormatter.formatChangePercent(data.changeRatio, data.changeValue, data.nowPrice));
            }
            viewHolder.tv4.setTextColor(color);
        }
        // The price is coloured by the change value in both modes.
        viewHolder.tv3.setTextColor(color);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(MarketLayoutRes.up_market_rise_fall_list_item_expan, parent, false);
        MyViewHolderExpan holder = new MyViewHolderExpan(view);
        view.setOnClickListener(holder);
        return holder;
    }

    public void setData(List<MarketData> dataList) {
        // A null list empties the adapter instead of keeping old rows.
        mDataList.clear();
        if(dataList != null) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public void setDataRefresh(int adapterTag, List<MarketData> dataList) {

        // The tag is stored before the rebind, so any sort tap after this reports the new tag.
        mAdapterTag = adapterTag;
        setData(dataList);
    }
    public void setOnFundDataListener(OnFundDataListener listener){
        this.mFundDataListener = listener;
    }
    protected int mSortType = 2;
    protected int mSortColumnIndex = 2;
    /**
     * Toggle rule: tapping the same column while it is descending (2) gives ascending (1); a new
     * column, or the same column while ascending, gives descending. For example, column 2
     * descending, tap 2 gives 1, tap 2 again gives 2, then tap 1 gives 2.
     */
    protected int sortType(int lastSortColumnIndex, int currentSortColumnIndex, int lastSortType) {
        if (lastSortColumnIndex == currentSortColumnIndex && lastSortType == 2) {
            return 1;
        } else {
            return 2;
        }
    }
    /**
     * Title view that currently shows the active sort icon; null until the header row is first
     * bound.
     */
    private TextView mSortColumnView;

    public MarketFundFallListAdapter.OnFundDataListener mFundDataListener;
    public View.OnClickListener mTitleOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // This listener is attached only to the two title views, each given an Integer tag at
            // bind time, so the value read is 1 or 2.
            final int sortColumnIndex = (int) view.getTag();

            final TextView lastSortColumnView = mSortColumnView;
            final TextView currentSortColumnView = (TextView) view;
            int lastSortColumnIndex = mSortColumnIndex;
            // The new type is computed from the previous column and type before both are
            // overwritten below.
            mSortType = sortType(mSortColumnIndex, sortColumnIndex, mSortType);

            // Switching columns resets the old title to the unsorted icon; tapping the same column
            // only replaces its icon.
            if(lastSortColumnIndex != sortColumnIndex) {
                if (lastSortColumnView != null) {
                    lastSortColumnView.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(0), null);
                }
            }
            // 布局上显示排序的图标
            currentSortColumnView.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(mSortType), null);
            mSortColumnView = currentSortColumnView;
            mSortColumnIndex = sortColumnIndex;
            // Only reports the new state; row order changes only when new data is passed to the
            // adapter.
            mFundDataListener.onSortChanged(mSortColumnIndex, mSortType,mAdapterTag);
        }
    };


    private class MyViewHolderExpan extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView tv1;
        final TextView tv2;
        final TextView tv3;
        final TextView tv4;
        final TextView name;
        final TextView nowprice;
        final TextView changeRatio;
        final LinearLayout fundTitle;

        MyViewHolderExpan(View itemView) {
            super(itemView);
            tv1 = (TextView) itemView.findViewById(MarketViewIds.up_market_tv1);
            tv2 = (TextView) itemView.findViewById(MarketViewIds.up_market_tv2);
            tv3 = (TextView) itemView.findViewById(MarketViewIds.up_market_tv3);
            tv4 = (TextView) itemView.findViewById(MarketViewIds.up_market_tv4);
            name = (TextView) itemView.findViewById(MarketViewIds.up_market_name);
            nowprice = (TextView) itemView.findViewById(MarketViewIds.up_market_now_price);
            changeRatio = (TextView) itemView.findViewById(MarketViewIds.up_market_change_ratio);
            fundTitle = (LinearLayout) itemView.findViewById(MarketViewIds.up_market_fund_title);
        }

        @Override
        public void onClick(View v) {
            // Position at click time; while the adapter is updating it can be
            // RecyclerView.NO_POSITION, and it is passed on as is.
            int index = getAdapterPosition();
            if(mListener != null) {
                mListener.onItemClick(getItemList(), index);
            }
        }

    }
}
