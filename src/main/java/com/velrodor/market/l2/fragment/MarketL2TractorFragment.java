/*
 * Shows a horizontally scrolling list of Candle rows for a level-2 quote screen, giving price,
 * change ratio, and buy and sell counts, volumes and totals. startRefreshData makes one request
 * through MarketApi and hands the returned index list to setDataList. The base class then draws
 * each row: updateFixedView fills the name and code cells, and updateView fills each data column.
 * Buy columns get the rise colour and sell columns the fall colour once, when their cells are
 * created. sortData reorders the same list using the column numbering that updateView uses.
 */
package com.velrodor.market.l2.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.Candle;
import com.velrodor.sdk.marketui.util.ColorHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 拖拉机的界面
 */
public class MarketL2TractorFragment extends MarketL2BaseFragment<Candle> {

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(MarketStringRes.up_market_l2_tractor_title);
    }

    @Override
    public String[] getListTitles() {
        return getResources().getStringArray(MarketResourceIds.up_market_l2_tractor_list_titles);
    }

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int position) {
        // Each column gets a weight, and the weight is divided by 14.5 to give a share of the
        // screen width. The first four columns (4 + 3 + 4 + 3.5) add up to exactly 14.5, so
        // together they fill one screen and any later columns are reached by scrolling. For
        // example, on a 1080 px screen, position 1 gets 3 / 14.5 × 1080 ≈ 223 px.
        float columnScale;
        switch (position) {
            case 1:
                columnScale = 3;
                break;
            case 0:
            case 2:
                columnScale = 4;
                break;
            case 3:
                columnScale = 3.5f;
                break;
            default:
                columnScale = 4.5f;
                break;
        }
        columnScale /= 14.5f;
        return new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * columnScale), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public View onCreateView(Context context, ViewGroup group, int column) {
        TextView textView = (TextView) super.onCreateView(context, group, column);
        // Colour is set here, once per cell, because updateView only changes colour for columns 1
        // and 2. Columns 3–5 (buy stats) keep the rise colour and columns 6–8 (sell stats) keep
        // the fall colour.
        switch (column) {
            case 3:
            case 4:
            case 5:
                textView.setTextColor(ColorHelper.getRiseColor(context));
                break;
            case 6:
            case 7:
            case 8:
                textView.setTextColor(ColorHelper.getFallColor(context));
                break;
        }
        return textView;
    }

    @Override
    public void sortData(List<Candle> dataList, final int sortColumn, final int sortType) {
        // The list is sorted in place, so the caller's list is reordered.
        if (dataList == null) {
            return;
        }
        Collections.sort(dataList, new Comparator<Candle>() {
            @Override
            public int compare(Candle o1, Candle o2) {
                // For any column not listed below, result stays 0, and the stable Collections.sort
                // leaves those rows in their current order.
                int result = 0;
                if (sortColumn == 1) {
                    result = NumberUtils.compare(o1.nowPrice, o2.nowPrice);
                } else if (sortColumn == 2) {
                    result = NumberUtils.compare(o1.changeRatio, o2.changeRatio);
                } else if (sortColumn == 3) {
                    // The trade counts are ints and are compared by their difference; the other
                    // fields go through NumberUtils.compare.
                    result = o1.buyStats.times - o2.buyStats.times;
                } else if (sortColumn == 4) {
                    result = NumberUtils.compare(o1.buyStats.volume, o2.buyStats.volume);
                } else if (sortColumn == 5) {
                    result = NumberUtils.compare(o1.buyStats.total, o2.buyStats.total);
                } else if (sortColumn == 6) {
                    result = o1.sellStats.times - o2.sellStats.times;
                } else if (sortColumn == 7) {
                    result = NumberUtils.compare(o1.sellStats.volume, o2.sellStats.volume);
                } else if (sortColumn == 8) {
                    result = NumberUtils.compare(o1.sellStats.total, o2.sellStats.total);
                }
                // A sortType of 1 keeps the ascending result. Any other value reverses the sign
                // and gives descending order.
                return sortType == 1 ? result : -result;
            }
        });
    }

    @Override
    public void startRefreshData(int infoType) {
        // infoType is not used; each call sends the same single-code subscription.
        StockSubscription subscription = new StockSubscription();
        subscription.setSingleCode(1);
        MarketApi.request(getContext(), subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle response) {
                // The first-page flag is passed on with the list so that setDataList can tell a
                // fresh first page apart from a later one.
                setDataList(response.getIndexList(), response.isFirstPage());
            }
        });
    }

    @Override
    public void updateFixedView(TextView tvStockName, TextView tvStockCode, TextView tvStockTag, Candle data) {
        // The tag view is left as the base class set it.
        tvStockName.setText(data.name);
        tvStockCode.setText(data.code);
    }

    @Override
    public void updateView(View view, int column, Candle data) {
        TextView textView = (TextView) view;
        Context context = getContext();
        // Column 0 is not handled here because it is the fixed name/code cell filled by
        // updateFixedView.
        if (column == 1) {
            // The price is shown with 2 decimals, and its colour follows the sign of changeRatio,
            // so price and change share one colour.
            textView.setText(TextFormatUtils.formatNumber(data.nowPrice, 2));
            textView.setTextColor(ColorHelper.getColorByValue(context, data.changeRatio));
        } else if (column == 2) {
            textView.setText(TextFormatUtils.formatPercent(data.changeRatio, true));
            textView.setTextColor(ColorHelper.getColorByValue(context, data.changeRatio));
        } else if (column == 3) {
            textView.setText(String.valueOf(data.buyStats.times));
        } else if (column == 4) {
            textView.setText(String.valueOf(data.buyStats.volume));
        } else if (column == 5) {
            // Totals go through formatUnitAmount with 1 decimal, while trade counts and volumes
            // are printed raw.
            textView.setText(TextFormatUtils.formatUnitAmount(data.buyStats.total, 1));
        } else if (column == 6) {
            textView.setText(String.valueOf(data.sellStats.times));
        } else if (column == 7) {
            textView.setText(String.valueOf(data.sellStats.volume));
        } else if (column == 8) {
            textView.setText(TextFormatUtils.formatUnitAmount(data.sellStats.total, 1));
        }
    }
}
