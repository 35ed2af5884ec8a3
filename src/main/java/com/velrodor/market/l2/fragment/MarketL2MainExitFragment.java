/*
 * Shows one fixed list of Candle items, fetched as a snapshot with code 3 and handed to the base
 * fragment's setDataList. Each row pairs price and percent change with two count-and-amount pairs,
 * one from openBar and one from closeBar. The column callbacks here size, build, fill and sort
 * those cells. startRefreshData sets no in-flight flag, so each call sends a new request.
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

public class MarketL2MainExitFragment extends MarketL2BaseFragment<Candle> {

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(MarketStringRes.up_market_l2_main_force_title);
    }

    @Override
    public String[] getListTitles() {
        return getResources().getStringArray(MarketResourceIds.up_market_l2_main_force_list_titles);
    }

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int index) {
        float weight;
        switch (index) {
            case 0:
                weight = 4;
                break;
            case 1:
                weight = 3;
                break;
            case 2:
                weight = 4;
                break;
            case 3:
                weight = 3.5f;
                break;
            default:
                weight = 4.5f;
                break;
        }
        // Widths are weight/14.5 of the screen width, truncated. Index 4 and above take 4.5, so on
        // a 1080-pixel screen they get 1080 × 4.5 / 14.5 ≈ 335.2, which is 335 pixels; the seven
        // weights add up to 28.
        return new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * (weight / 14.5f)), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public View onCreateView(Context context, ViewGroup parent, int index) {
        TextView textView = (TextView) super.onCreateView(context, parent, index);
        // When the cells are built, open-side columns 3 and 4 are fixed to the rise colour and
        // close-side columns 5 and 6 to the fall colour; updateView only sets their text.
        switch (index) {
            case 3:
            case 4:
                textView.setTextColor(ColorHelper.getRiseColor(context));
                break;
            case 5:
            case 6:
                textView.setTextColor(ColorHelper.getFallColor(context));
                break;
        }
        return textView;
    }

    @Override
    public void sortData(List<Candle> dataList, final int index, final int sortType) {
        if (dataList == null) {
            return;
        }

        // This is a stable sort, so index 0 keeps the input order. Counts are compared by int
        // subtraction, where only the sign matters, and amounts go through NumberUtils.compare.
        // sortType 1 sorts ascending and any other value sorts descending.
        Collections.sort(dataList, new Comparator<Candle>() {
            @Override
            public int compare(Candle o1, Candle o2) {
                int result = 0;

                if (index == 1) {
                    result = NumberUtils.compare(o1.price, o2.price);
                } else if (index == 2) {
                    result = NumberUtils.compare(o1.changePercent, o2.changePercent);
                } else if (index == 3) {
                    result = o1.openBar.count - o2.openBar.count;
                } else if (index == 4) {
                    result = NumberUtils.compare(o1.openBar.amount, o2.openBar.amount);
                } else if (index == 5) {
                    result = o1.closeBar.count - o2.closeBar.count;
                } else if (index == 6) {
                    result = NumberUtils.compare(o1.closeBar.amount, o2.closeBar.amount);
                }

                return sortType == 1 ? result : -result;
            }
        });
    }

    @Override
    public void startRefreshData(int sortType) {
        StockSubscription subscription = new StockSubscription();
        subscription.setSingleCode(3);
        MarketApi.requestSnapshot(getContext(), subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle data) {
                setDataList(data.getIndexList(), data.isFirstPage());
            }
        });
    }

    @Override
    public void updateFixedView(TextView tvLeftFixed, TextView tvRightFixed, TextView tvDate, Candle itemData) {
        // Title on the left, name on the right; the date cell is not used.
        tvLeftFixed.setText(itemData.title);
        tvRightFixed.setText(itemData.name);
    }

    @Override
    public void updateView(View itemView, int index, Candle itemData) {
        TextView textView = (TextView) itemView;
        Context context = getContext();
        if (index == 1) {
            textView.setText(TextFormatUtils.formatNumber(itemData.price, 2));
            // Price is coloured by the change percent, so it matches the colour of column 2.
            textView.setTextColor(ColorHelper.getColorByValue(context, itemData.changePercent));
        } else if (index == 2) {
            textView.setText(TextFormatUtils.formatPercent(itemData.changePercent, true));
            textView.setTextColor(ColorHelper.getColorByValue(context, itemData.changePercent));
        } else if (index == 3) {
            textView.setText(String.valueOf(itemData.openBar.count));
        } else if (index == 4) {
            // Counts and amounts are printed raw with String.valueOf, with no grouping or
            // rounding.
            textView.setText(String.valueOf(itemData.openBar.amount));
        } else if (index == 5) {
            textView.setText(String.valueOf(itemData.closeBar.count));
        } else if (index == 6) {
            textView.setText(String.valueOf(itemData.closeBar.amount));
        }
    }
}
