/*
 * Shows an options ranking that is built in two requests and then sorted again on the device.
 * requestScrollData asks MarketApi.requestRankList for a ranking, using the server sort mode from
 * getSortColumn and the current sort type. It then starts a MarketClient quote monitor under key 0
 * for the ranked set codes and codes. Each quote result replaces the matching ranking entries with
 * full quotes, re-sorts them with sortData and passes them to setDataList. stopRefreshData stops
 * key 0 on the shared mMonitor, and the business value from the factory decides which sets are
 * queried.
 */
package com.velrodor.market.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.common.setting.DensityHelper;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MarketOptionsListFragment extends MarketListBaseFragment<MarketData> {

    /**
     * Created on the first request and reused afterwards; stopRefreshData checks it for null.
     */
    private MarketClient mMonitor;

    /**
     * Refresh interval in milliseconds; it is recomputed on every request but passed to
     * MarketClient only when the monitor is first created.
     */
    private int mRefreshTime;

    /**
     * Business code from the factory; it picks the sets requested in requestScrollData.
     */
    private int mBusiness = 0;
    private int mRequestNumber;
    private boolean mAutoRefresh;

    /**
     * Defaults to 30 rows, with paging and auto-refresh on.
     */
    public static MarketOptionsListFragment newInstance(int business) {
        return newInstance(business, 30, true, true);
    }

    public static MarketOptionsListFragment newInstance(int business, int stockRequestNumber, boolean loadByPage, boolean autoRefresh) {
        MarketOptionsListFragment fragment = new MarketOptionsListFragment();
        fragment.mBusiness = business;
        fragment.mLoadByPage = loadByPage;
        fragment.mRequestNumber = stockRequestNumber;
        fragment.mAutoRefresh = autoRefresh;
        return fragment;
    }

    @Override
    public String[] getListTitles() {
        return getResources().getStringArray(MarketResourceIds.up_market_rise_fall_list_options_titles);
    }

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int position) {
        // Positions 1 and 3 take 0.272 of the screen width and all others take 0.364; with the
        // mask enabled each share is divided by 1.18, e.g. on a 1080-pixel screen position 0
        // shrinks from 393 to 333 pixels.
        float ratio = 0.364f;
        switch (position) {
            case 1:
            case 3:
                ratio = 0.272f;
                break;
            default:
                break;
        }
        if (isMaskEnable()) {
            ratio = ratio / 1.18f;
        }
        return new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * ratio), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onItemClick(List<MarketData> displayList, int position) {
        // Once the position lies inside mMarketDataList, the clicked row from displayList opens on
        // a rise-fall page with business 3002 and the options list title.
        if (mMarketDataList != null && position >= 0 && position < mMarketDataList.size()) {
            MarketNavigator.openRiseFallWithData(getContext(), 3002, getString(MarketStringRes.up_market_options_stock_list), displayList.get(position));
        }
    }

    @Override
    public void requestScrollData(int position) {
        // The interval setting is in seconds, e.g. 5 becomes 5000 ms.
        mRefreshTime = DensityHelper.getRefreshInterval(getContext()) * 1000;
        if (mMonitor == null) {
            mMonitor = new MarketClient(getContext(), mRefreshTime);
        }
        int set;
        // Business 3001 queries set 1, and any other value queries set 0.
        if (mBusiness == 3001) {
            set = 1;
        } else {
            set = 0;
        }
        StockSubscription subscription = new StockSubscription(set, null);
        // Business 2999 also adds subscription entries for sets 0 and 1, each with no code.
        if (mBusiness == 2999) {
            subscription.add(0, null);
            subscription.add(1, null);
        }
        // The displayed column is mapped to the server sort mode, and the sort type becomes the
        // subscription limit.
        subscription.setMode(getSortColumn(mSortColumnIndex));
        subscription.setLimit(mSortType);
        // fetch the ranking first, then request full quotes for the ranked stocks
        MarketApi.requestRankList(getContext(), subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle bundle) {
                // A detached fragment ignores the result.
                if (!isAdded()) {
                    return;
                }
                if (bundle.isSuccessful()) {
                    final List<MarketData> rankList = bundle.getHeaders();
                    // An empty ranking counts as a success with no rows, while a failed ranking
                    // passes null with the failure flag.
                    if (rankList == null || rankList.isEmpty()) {
                        setDataList(null, true);
                        return;
                    }
                    List<Integer> setList = new ArrayList<>();
                    List<String> codeList = new ArrayList<>();
                    // Set codes and codes go into two parallel lists in ranking order, so index i
                    // of each list describes the same stock.
                    for (MarketData item : rankList) {
                        setList.add(item.setCode);
                        codeList.add(item.code);
                    }
                    StockSubscription subscription = new StockSubscription();
                    subscription.addAll(setList, codeList);
                    mMonitor.startQuoteMonitor(0, subscription, new DataCallback() {
                        @Override
                        public void onResult(ResponseBundle bundle) {
                            if (!isAdded()) {
                                return;
                            }
                            if (bundle.isSuccessful()) {
                                List<MarketData> keyList = bundle.getHeaders();
                                // Each ranking entry is swapped for the quote of the same stock
                                // after scanning every quote. If several quotes match, the last
                                // one wins, and entries without a quote keep their ranking data.
                                // rankList itself is changed, so any later call of this callback
                                // works on the merged list.
                                for (int i = 0; i < rankList.size(); i++) {
                                    MarketData key = rankList.get(i);
                                    for (MarketData d : keyList) {
                                        if (StockDisplayUtils.isSameStock(key, d)) {
                                            rankList.set(i, d);
                                        }
                                    }
                                }

                                // The merged quotes are sorted locally by the same column and sort
                                // type that went into the ranking request.
                                sortData(rankList, mSortColumnIndex, mSortType);
                                setDataList(rankList, true);
                            } else {
                                // A failed quote request clears the list with the failure flag.
                                setDataList(null, false);
                            }
                        }
                    });
                } else {
                    setDataList(null, false);
                }
            }
        });
    }

    @Override
    public void sortData(List<MarketData> displayList, final int col, final int sort) {
        if (displayList == null) {
            return;
        }
        Collections.sort(displayList, new Comparator<MarketData>() {
            @Override
            public int compare(MarketData arg1, MarketData arg2) {
                int value = 0;
                switch (col) {
                    case 1:
                        value = NumberUtils.compare(arg1.nowPrice, arg2.nowPrice);
                        break;
                    case 2:
                        value = NumberUtils.compare(arg1.changeRatio, arg2.changeRatio);
                        break;
                    case 3:
                        value = NumberUtils.compare(arg1.changeValue, arg2.changeValue);
                        break;
                    case 4:
                        value = NumberUtils.compare(arg1.preClosePrice, arg2.preClosePrice);
                        break;
                    case 5:
                        value = NumberUtils.compare(arg1.volume, arg2.volume);
                        break;
                    case 6:
                        value = NumberUtils.compare(arg1.openInterest, arg2.openInterest);
                        break;
                    case 7:
                        value = NumberUtils.compare(arg1.openPrice, arg2.openPrice);
                        break;
                    case 8:
                        value = NumberUtils.compare(arg1.highPrice, arg2.highPrice);
                        break;
                    case 9:
                        value = NumberUtils.compare(arg1.lowPrice, arg2.lowPrice);
                        break;
                    case 10:
                        value = NumberUtils.compare(arg1.turnover, arg2.turnover);
                        break;
                }
                return (sort == 1 ? value : -value);
            }
        });
    }

    @Override
    public boolean sortDataByRefreshData() {
        return true;
    }

    @Override
    public void startRefreshData(int fromPosition) {
        // Ignores its argument and restarts from mFromPosition.
        requestScrollData(mFromPosition);
    }

    @Override
    public void stopRefreshData() {
        if (mMonitor != null) {
            mMonitor.stop(0);
        }
    }

    @Override
    public void updateFixedView(TextView nameView, TextView codeView, TextView tagView, MarketData d) {
        if (d == null) {
            nameView.setText("--");
            codeView.setText("--");
            tagView.setVisibility(View.GONE);
        } else {
            // The shown name comes from StockDisplayUtils rather than the raw name field, and the
            // stock tag is refreshed for every non-null row.
            nameView.setText(StockDisplayUtils.getStockDisplayName(d));
            codeView.setText(d.code);
            updateStockTag(tagView, d.stockTag);
        }
    }

    @Override
    public void updateView(View view, int col, MarketData d) {
        // Column i shows the same field that sortData compares for i, e.g. column 6 shows open
        // interest. Price-style cells also take the precision and a reference value: the change
        // value for columns 1 to 3 and the previous close for columns 7 to 9.
        TextView tv = (TextView) view;
        Context context = getContext();
        switch (col) {
            case 1:
                ListCellTextBinder.setPriceCell(context, tv, d.nowPrice, d.precise, d.changeValue);
                break;
            case 2:
                ListCellTextBinder.setRangeText(context, tv, d.changeRatio, d.changeValue, d.changeValue);
                break;
            case 3:
                ListCellTextBinder.setFlagColorText(context, tv, d.changeValue, d.precise, true, d.changeValue);
                break;
            case 4:
                ListCellTextBinder.setDecimalText(tv, d.preClosePrice, d.precise);
                break;
            case 5:
                ListCellTextBinder.setLongText(tv, (long) d.volume);
                break;
            case 6:
                ListCellTextBinder.setPlainText(tv, d.openInterest);
                break;
            case 7:
                ListCellTextBinder.applyNumberText(context, tv, d.openPrice, d.precise, d.preClosePrice);
                break;
            case 8:
                ListCellTextBinder.setNumberColor(context, tv, d.highPrice, d.precise, d.preClosePrice);
                break;
            case 9:
                ListCellTextBinder.applyNumberColor(context, tv, d.lowPrice, d.precise, d.preClosePrice);
                break;
            case 10:
                ListCellTextBinder.setTurnoverText(tv, d.turnover);
                break;
        }
    }

    /**
     * Maps each displayed column to the server sort mode sent as the subscription mode, e.g.
     * column 3 becomes 10; unknown columns, including 0, fall back to 1, the same mode as column
     * 2.
     */
    private int getSortColumn(int col) {
        int sortColumn;
        switch (col) {
            case 1:
                sortColumn = 6;
                break;
            case 2:
                sortColumn = 1;
                break;
            case 3:
                sortColumn = 10;
                break;
            case 4:
                sortColumn = 33;
                break;
            case 5:
                sortColumn = 11;
                break;
            case 6:
                sortColumn = 5;
                break;
            case 7:
                sortColumn = 34;
                break;
            case 8:
                sortColumn = 35;
                break;
            case 9:
                sortColumn = 36;
                break;
            case 10:
                sortColumn = 4;
                break;
            default:
                sortColumn = 1;
                break;
        }
        return sortColumn;
    }
}
