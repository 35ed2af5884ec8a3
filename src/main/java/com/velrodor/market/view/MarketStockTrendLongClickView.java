/*
 * Builds and fills a grid of label/value cells shown while a trend chart item is long-pressed.
 * setData compares item.hasData, item.index and item.flagged with the values cached from its last
 * rebuild. Only when one of them differs, or the grid is still empty, does it rebuild:
 * resolveItemIds picks an ordered id list and a column count, and buildItems inflates rows of
 * cells and tags each value TextView with its id. Every call then writes the time text and fills
 * each tagged cell from DataItem fields, or shows "--" in all of them. onFinishInflate must run
 * before setData, because it creates timeView and contentLayout.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.MarketColorRes;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.api.MarketCodeChecks;
import com.velrodor.market.indicator.StockTags;
import com.velrodor.sdk.marketui.chart.BaseChart.DataItem;
import com.velrodor.sdk.marketui.util.ChartUtils;
import com.velrodor.sdk.marketui.util.ColorHelper;

/**
 * 分时折线图长按后显示的信息
 */
public class MarketStockTrendLongClickView extends LinearLayout {

    /**
     * Maps each cell view id to the string resource used as its title. buildItems looks titles up
     * here, so any id placed in resolveItemIds' arrays needs an entry; otherwise
     * SparseIntArray.get returns 0, which is not a valid string resource id.
     */
    private static final SparseIntArray titleResIds = new SparseIntArray();

    static {
        titleResIds.put(MarketViewIds.up_market_trend_long_now_price, MarketStringRes.up_market_trend_long_now_price);
        titleResIds.put(MarketViewIds.up_market_trend_long_avg_price, MarketStringRes.up_market_trend_long_avg_price);
        titleResIds.put(MarketViewIds.up_market_trend_long_change_value, MarketStringRes.up_market_trend_long_change_value);
        titleResIds.put(MarketViewIds.up_market_trend_long_deal_vol, MarketStringRes.up_market_trend_long_deal_vol);
        titleResIds.put(MarketViewIds.up_market_trend_long_deal_amount, MarketStringRes.up_market_trend_long_deal_amount);
        titleResIds.put(MarketViewIds.up_market_trend_long_after_deal_vol, MarketStringRes.up_market_trend_long_after_deal_vol);
        titleResIds.put(MarketViewIds.up_market_trend_long_after_deal_amount, MarketStringRes.up_market_trend_long_after_deal_amount);
        titleResIds.put(MarketViewIds.up_market_trend_long_change_ratio, MarketStringRes.up_market_trend_long_change_ratio);
        titleResIds.put(MarketViewIds.up_market_trend_long_open_price, MarketStringRes.up_market_trend_long_open_price);
        titleResIds.put(MarketViewIds.up_market_trend_long_close_price, MarketStringRes.up_market_trend_long_close_price);
        titleResIds.put(MarketViewIds.up_market_trend_long_high_price, MarketStringRes.up_market_trend_long_high_price);
        titleResIds.put(MarketViewIds.up_market_trend_long_low_price, MarketStringRes.up_market_trend_long_low_price);
    }

    /**
     * Fixed at construction from the context; selects the landscape inflation layout and the wider
     * column counts in resolveItemIds.
     */
    private final boolean landscape;

    private ViewGroup contentLayout;
    private TextView timeView;

    /**
     * Holds one value TextView per cell, in the order of the id array, and is replaced on every
     * rebuild. It stays null until the first setData.
     */
    private TextView[] valueViews;

    /**
     * These three fields hold the key of the grid last built; setData rebuilds only when an
     * incoming item differs from them.
     */
    private boolean lastMinuteMode;
    private int lastFlag;
    private boolean lastAfterDeal;

    public MarketStockTrendLongClickView(Context context) {
        this(context, null);
    }

    public MarketStockTrendLongClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);

        // Set before inflation, because onFinishInflate reads it to choose the layout.
        landscape = StockTags.isStockLandActivity(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // attachToRoot is true, so the inflated children become children of this view and the
        // lookups below can find them.
        LayoutInflater.from(getContext()).inflate(landscape ? MarketLayoutRes.up_market_stock_trend_long_click_land_view : MarketLayoutRes.up_market_stock_trend_long_click_view, this, true);
        setBackgroundColor(ContextCompat.getColor(getContext(), MarketColorRes.up_market_stock_trend_long_click_bg));
        timeView = (TextView) findViewById(MarketViewIds.up_market_stock_trend_time);
        contentLayout = (ViewGroup) findViewById(MarketViewIds.up_market_stock_trend_content);
    }

    public void setData(DataItem item) {
        // index is part of the key because resolveItemIds passes it to ColorHelper.isSpecialType,
        // which changes the layout. flagged is part of it because it swaps the deal volume and
        // amount ids for their after-deal variants.
        if (contentLayout.getChildCount() == 0 || lastMinuteMode != item.hasData || lastFlag != item.index || lastAfterDeal != item.flagged) {
            lastMinuteMode = item.hasData;
            lastFlag = item.index;
            lastAfterDeal = item.flagged;
            resolveItemIds(item);
        }
        // Both item.ratio and item.range must count as invalid to reach the placeholder branch.
        // Colours are reset here because setContentValue sets colours per cell, and they would
        // otherwise keep the values from the previous item.
        if (NumberUtils.isAllInvalid(item.ratio, item.range)) {
            timeView.setText("--");
            for (TextView tv : valueViews) {
                tv.setText("--");
                tv.setTextColor(ContextCompat.getColor(getContext(), MarketColorRes.up_common_text_primary_color));
            }
        } else {
            setTimeText(item);
            setContentValue(item);
        }
    }

    /**
     * Picks one of six id orders. With hasData there are four: a 9-cell extended set when
     * isCode27(item.open) holds and the index is not special, or a 7-cell set otherwise, each in a
     * landscape and a portrait order. Without hasData there are two 6-cell orders. Example:
     * hasData, extended, landscape gives 9 ids in 5 columns, so a row of 5 and a row of 4; in
     * portrait the same 9 ids fill 3 rows of 3.
     */
    private void resolveItemIds(DataItem item) {
        int[] ids;
        // Every landscape branch and the no-data portrait branch set the count again; the two
        // portrait hasData branches keep this value of 3.
        int columnCount = landscape ? 4 : 3;
        if (item.hasData) {
            if (MarketCodeChecks.isCode27(item.open) && !ColorHelper.isSpecialType(item.index)) {
                if (landscape) {
                    columnCount = 5;
                    ids = new int[]{MarketViewIds.up_market_trend_long_open_price, MarketViewIds.up_market_trend_long_high_price, MarketViewIds.up_market_trend_long_deal_vol,
                            MarketViewIds.up_market_trend_long_after_deal_vol, MarketViewIds.up_market_trend_long_change_ratio, MarketViewIds.up_market_trend_long_close_price,
                            MarketViewIds.up_market_trend_long_low_price, MarketViewIds.up_market_trend_long_deal_amount, MarketViewIds.up_market_trend_long_after_deal_amount};
                } else {
                    ids = new int[]{MarketViewIds.up_market_trend_long_open_price, MarketViewIds.up_market_trend_long_close_price, MarketViewIds.up_market_trend_long_change_ratio,
                            MarketViewIds.up_market_trend_long_high_price, MarketViewIds.up_market_trend_long_deal_vol, MarketViewIds.up_market_trend_long_after_deal_vol,
                            MarketViewIds.up_market_trend_long_low_price, MarketViewIds.up_market_trend_long_deal_amount, MarketViewIds.up_market_trend_long_after_deal_amount};
                }
            } else {
                if (landscape) {
                    columnCount = 4;
                    ids = new int[]{MarketViewIds.up_market_trend_long_open_price, MarketViewIds.up_market_trend_long_high_price, MarketViewIds.up_market_trend_long_deal_vol,
                            MarketViewIds.up_market_trend_long_change_ratio, MarketViewIds.up_market_trend_long_close_price, MarketViewIds.up_market_trend_long_low_price, MarketViewIds.up_market_trend_long_deal_amount};
                } else {
                    ids = new int[]{MarketViewIds.up_market_trend_long_open_price, MarketViewIds.up_market_trend_long_high_price, MarketViewIds.up_market_trend_long_deal_vol,
                            MarketViewIds.up_market_trend_long_close_price, MarketViewIds.up_market_trend_long_low_price, MarketViewIds.up_market_trend_long_deal_amount, MarketViewIds.up_market_trend_long_change_ratio};
                }
            }
        } else {
            // Without hasData, item.flagged decides whether the volume and amount cells use the
            // after-deal ids. Landscape puts all 6 ids on one row of 6 columns; portrait splits
            // them into 2 rows of 3.
            if (landscape) {
                columnCount = 6;
                ids = new int[]{MarketViewIds.up_market_trend_long_now_price, MarketViewIds.up_market_trend_long_change_value, MarketViewIds.up_market_trend_long_change_ratio,
                        MarketViewIds.up_market_trend_long_avg_price, item.flagged ? MarketViewIds.up_market_trend_long_after_deal_vol : MarketViewIds.up_market_trend_long_deal_vol,
                        item.flagged ? MarketViewIds.up_market_trend_long_after_deal_amount : MarketViewIds.up_market_trend_long_deal_amount};
            } else {
                columnCount = 3;
                ids = new int[]{MarketViewIds.up_market_trend_long_now_price, MarketViewIds.up_market_trend_long_change_value, item.flagged ? MarketViewIds.up_market_trend_long_after_deal_vol : MarketViewIds.up_market_trend_long_deal_vol,
                        MarketViewIds.up_market_trend_long_avg_price, MarketViewIds.up_market_trend_long_change_ratio, item.flagged ? MarketViewIds.up_market_trend_long_after_deal_amount : MarketViewIds.up_market_trend_long_deal_amount};
            }
        }
        buildItems(ids, columnCount, landscape);
    }

    /**
     * Replaces all existing cells and recreates valueViews, so old TextView references must not be
     * kept elsewhere. Paddings are chosen afterwards from the resulting row count.
     */
    private void buildItems(int[] ids, int columnCount, boolean isLandFormat) {
        valueViews = new TextView[ids.length];
        contentLayout.removeAllViews();
        LinearLayout layout = null;
        for (int i = 0; i < ids.length; i++) {
            // A new horizontal row starts every columnCount cells, and its weight sum equals the
            // column count. Example: with 7 ids and 4 columns, rows start at i = 0 and i = 4.
            if (i % columnCount == 0) {
                layout = new LinearLayout(getContext());
                layout.setOrientation(HORIZONTAL);
                layout.setWeightSum(columnCount);
                LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, landscape ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT);
                // The top margin goes only between rows, never above the first one.
                if (i > 0) {
                    lp.topMargin = getResources().getDimensionPixelSize(MarketDimens.up_market_stock_trend_long_click_item_margin_top);
                }
                contentLayout.addView(layout, lp);
            }
            View itemView = LayoutInflater.from(getContext()).inflate(MarketLayoutRes.up_market_stock_trend_long_click_item, layout, false);
            layout.addView(itemView);
            TextView titleTV = itemView.findViewById(MarketViewIds.up_market_title);
            titleTV.setText(getContext().getString(titleResIds.get(ids[i])));
            valueViews[i] = itemView.findViewById(MarketViewIds.up_market_value);
            // The tag stores the cell's id, so setContentValue can pick the field to show without
            // depending on the cell's position.
            valueViews[i].setTag(ids[i]);
        }
        int paddingLeft = getResources().getDimensionPixelSize(MarketDimens.up_market_stock_trend_long_click_view_padding_left);
        int paddingTop;
        int paddingTime;
        // The spacing depends on the number of rows. More than 2 rows use the small top padding
        // and the small time bottom padding. Exactly 2 rows use the normal values. A single row
        // uses the normal top padding and no time bottom padding. Example: 9 ids in 3 columns make
        // 3 rows, so the small values apply; 6 ids in 6 columns make 1 row, so the time padding is
        // 0.
        if (contentLayout.getChildCount() > 2) {
            paddingTop = getResources().getDimensionPixelSize(MarketDimens.up_market_stock_trend_long_click_view_padding_top_small);
            paddingTime = getResources().getDimensionPixelSize(MarketDimens.up_market_stock_trend_long_click_view_time_padding_bottom_small);
        } else {
            paddingTop = getResources().getDimensionPixelSize(MarketDimens.up_market_stock_trend_long_click_view_padding_top);
            paddingTime = contentLayout.getChildCount() > 1 ? getResources().getDimensionPixelSize(MarketDimens.up_market_stock_trend_long_click_view_time_padding_bottom) : 0;
        }
        // The left padding is reused for the right, and the top padding for the bottom.
        setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
        timeView.setPadding(0, 0, 0, paddingTime);
    }

    /**
     * With hasData, a special index shows date plus time, formatted from item.date and
     * item.volume, and any other index shows only the date. Without hasData, the text is
     * month-day, a space, then the minute of day taken from item.volume.
     */
    private void setTimeText(DataItem item) {
        if (item.hasData) {
            if (ColorHelper.isSpecialType(item.index)) {
                timeView.setText(ChartUtils.formatDateTime(item.date, item.volume));
            } else {
                timeView.setText(ChartUtils.formatDate(item.date));
            }
        } else {
            timeView.setText(ChartUtils.formatMonthDay(item.date).concat(" ").concat(ChartUtils.formatMinuteOfDay(item.volume)));
        }
    }

    /**
     * Dispatches on each cell's tag. Prices are formatted with item.high as the second argument,
     * and most are coloured against item.close. The volume and amount cells set no colour, so they
     * keep whatever colour they last had. A tag that matches no branch leaves its cell unchanged.
     */
    private void setContentValue(DataItem item) {
        for (TextView tv : valueViews) {
            int id = (Integer) tv.getTag();
            if (id == MarketViewIds.up_market_trend_long_now_price) {
                tv.setText(TextFormatUtils.formatNumber(item.ratio, item.high));
                tv.setTextColor(ColorHelper.getColorForChange(getContext(), item.ratio, item.close));
            } else if (id == MarketViewIds.up_market_trend_long_avg_price) {
                // A zero item.changeRate shows "--" and leaves the text colour as it was.
                if (item.changeRate == 0) {
                    tv.setText("--");
                } else {
                    tv.setText(TextFormatUtils.formatNumber(item.changeRate, item.high));
                    tv.setTextColor(ColorHelper.getColorForChange(getContext(), item.changeRate, item.close));
                }
            } else if (id == MarketViewIds.up_market_trend_long_change_value) {
                tv.setText(TextFormatUtils.formatNumber(item.averagePrice, item.high));
                tv.setTextColor(ColorHelper.getColorByValue(getContext(), item.averagePrice));
            } else if (id == MarketViewIds.up_market_trend_long_change_ratio) {
                // This cell is coloured from item.averagePrice, the same value used for the
                // change-value cell, so the two always share a colour. Its size is adjusted after
                // setText, so the check sees the new text.
                tv.setText(TextFormatUtils.formatPercent(item.change, true));
                tv.setTextColor(ColorHelper.getColorByValue(getContext(), item.averagePrice));
                adjustTextSize(tv);
            } else if (id == MarketViewIds.up_market_trend_long_deal_amount) {
                tv.setText(TextFormatUtils.formatUnitAmountTwoDecimals(item.amount));
            } else if (id == MarketViewIds.up_market_trend_long_deal_vol) {
                tv.setText(TextFormatUtils.formatUnitAmountTwoDecimals(item.timestamp));
            } else if (id == MarketViewIds.up_market_trend_long_after_deal_amount) {
                tv.setText(TextFormatUtils.formatUnitAmountTwoDecimals(item.turnover));
            } else if (id == MarketViewIds.up_market_trend_long_after_deal_vol) {
                tv.setText(TextFormatUtils.formatUnitAmountTwoDecimals(item.time));
            } else if (id == MarketViewIds.up_market_trend_long_open_price) {
                tv.setText(TextFormatUtils.formatNumber(item.range, item.high));
                tv.setTextColor(ColorHelper.getColorForChange(getContext(), item.range, item.close));
            } else if (id == MarketViewIds.up_market_trend_long_close_price) {
                tv.setText(TextFormatUtils.formatNumber(item.bidPrice, item.high));
                tv.setTextColor(ColorHelper.getColorForChange(getContext(), item.bidPrice, item.close));
            } else if (id == MarketViewIds.up_market_trend_long_high_price) {
                tv.setText(TextFormatUtils.formatNumber(item.askPrice, item.high));
                tv.setTextColor(ColorHelper.getColorForChange(getContext(), item.askPrice, item.close));
            } else if (id == MarketViewIds.up_market_trend_long_low_price) {
                tv.setText(TextFormatUtils.formatNumber(item.askVolume, item.high));
                tv.setTextColor(ColorHelper.getColorForChange(getContext(), item.askVolume, item.close));
            }
        }
    }

    /**
     * Text longer than 8 characters uses the small size; anything else uses the default size. Both
     * are pixel dimensions, hence COMPLEX_UNIT_PX. Example: "+10.25%" has 7 characters and gets
     * the default size, while "+123.45%" has 8 characters and also gets the default size.
     */
    protected void adjustTextSize(TextView tv) {
        int defaultSize = getResources().getDimensionPixelSize(MarketDimens.up_market_stock_trend_long_click_view_default_tv_size);
        int smallSize = getResources().getDimensionPixelSize(MarketDimens.up_market_stock_trend_long_click_view_small_tv_size);
        if (tv.length() > 8) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallSize);
        } else {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultSize);
        }
    }
}
