/*
 * Shows a paged, locally sortable list of TradeOrder rows for one set code, refreshed on a timer.
 * The loop runs on a main-looper Handler: requestScrollData posts message 0, handleMessage calls
 * MarketApi.requestYYDetail, and the callback hands the rows to setDataList. While auto-refresh is
 * on and the fragment is active, the callback posts message 0 again after mRefreshTime, and
 * stopRefreshData breaks the loop by removing any pending message 0. mHandler is created in
 * initView, so initView must run before any request or stop call. Clicking a row opens a stock
 * list built from all shown rows.
 */
package com.velrodor.market.list;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrodor.app.info.NetworkUtils;
import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.setting.DensityHelper;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.QuoteBase;
import com.velrodor.market.model.TradeOrder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class MarketListYYDetailFragment extends MarketListBaseFragment<TradeOrder> implements View.OnClickListener, Handler.Callback {

    public static final int INTERVAL_REFRESH = 3 * 1000;

    /**
     * Drives the refresh loop through message 0; it is created in initView.
     */
    private Handler mHandler;

    private int mListType;
    private int mRequestNumber;

    /**
     * Set code sent with each subscription, as chosen by the factory.
     */
    private int setCode;
    /**
     * Delay between refreshes in milliseconds; it stays 0 until startRefreshData sets it, so a
     * request made before then reschedules with no delay.
     */
    private int mRefreshTime;
    private boolean mAutoRefresh;

    /**
     * Defaults to set code 47 and 30 rows, with paging and auto-refresh on.
     */
    public static MarketListYYDetailFragment instance(int listType) {
        return instance(listType, 47, 30, true, true);
    }

    public static MarketListYYDetailFragment instance(int listType, int setCode) {
        return instance(listType, setCode, 30, true, true);
    }

    public static MarketListYYDetailFragment instance(int listType, int setCode, int stockNum, boolean loadByPage, boolean autoRefresh) {
        MarketListYYDetailFragment fragment = new MarketListYYDetailFragment();
        fragment.mListType = listType;
        fragment.mRequestNumber = stockNum;
        fragment.mLoadByPage = loadByPage;
        // Sort type 2 makes the comparator negate its result, so with the default column 0 the
        // list starts in descending code order.
        fragment.mSortType = 2;
        fragment.mAutoRefresh = autoRefresh;
        fragment.setCode = setCode;
        return fragment;
    }

    @Override
    public boolean enableSort(int col) {
        switch (col) {
            case 0:
            case 2:
            case 3:
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onItemLongClick(View v, List<TradeOrder> displayList, int position) {

    }

    @Override
    public String[] getListTitles() {
        return getResources().getStringArray(MarketResourceIds.up_market_list_gz_yy_titles);
    }

    @Override
    public int getDefaultSortColumnIndex() {
        return 0;
    }

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int position) {
        // Every column takes a third of the screen width except position 5, which takes 7/12; on a
        // 1080-pixel screen that is 360 and 630 pixels.
        float ratio = position != 5 ? 4f / 12 : 7f / 12;
        return new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * ratio), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onItemClick(List<TradeOrder> displayList, int position) {
        // Every displayed row becomes a MarketData entry carrying only its set code and code, so
        // the opened page receives the whole list together with the clicked index.
        if (displayList != null && position < displayList.size()) {
            ArrayList stockList = new ArrayList<>();
            for (TradeOrder yyInfo : displayList) {
                QuoteBase simpleStock = new MarketData();
                simpleStock.setCode = yyInfo.setCode;
                simpleStock.code = yyInfo.code;
                stockList.add(simpleStock);
            }
            MarketNavigator.openStockList(getContext(), stockList, position);
        }
    }

    @Override
    public void requestScrollData(int position) {
        super.requestScrollData(position);
        // Posts message 0 so that the request itself runs in handleMessage on the main looper.
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public void sortData(List<TradeOrder> displayList, final int col, final int sort) {
        if (displayList == null) {
            return;
        }
        // Sorts in place; sort 1 keeps the comparison ascending and any other value reverses it.
        // Columns outside 0 to 3 compare equal, so the stable Collections.sort keeps their current
        // order.
        Collections.sort(displayList, new Comparator<TradeOrder>() {
            @Override
            public int compare(TradeOrder arg1, TradeOrder arg2) {
                int value = 0;
                if (col == 1) {
                    value = arg1.broker.compareTo(arg2.broker);
                } else if (col == 2) {
                    value = NumberUtils.compare(arg1.amount, arg2.amount);
                } else if (col == 3) {
                    value = NumberUtils.compare(arg1.channel, arg2.channel);
                } else if (col == 0) {
                    try {
                        // Codes compare as integers, so "600" sorts after "99", unlike a plain
                        // string comparison.
                        value = NumberUtils.compare(Integer.parseInt(arg1.code), Integer.parseInt(arg2.code));
                    } catch (Exception ignored) {
                        // non-numeric codes compare as equal
                    }
                }
                return (sort == 1 ? value : -value);
            }
        });
    }

    @Override
    public boolean sortDataByRefreshData() {
        return false;
    }

    @Override
    public void startRefreshData(int fromPosition) {
        // Cancels any pending message first so that only one refresh is scheduled; the interval
        // setting is in seconds, e.g. 5 becomes 5000 ms.
        stopRefreshData();
        mRefreshTime = DensityHelper.getRefreshInterval(getContext()) * 1000;
        requestScrollData(mFromPosition);
    }

    @Override
    public void stopRefreshData() {
        mHandler.removeMessages(0);
    }

    /**
     * Null gives 0; with paging the count is capped at mRequestNumber, e.g. 45 rows with a limit
     * of 30 show 30, and otherwise all rows count.
     */
    private int getShowCount(List<TradeOrder> stockList) {
        if (stockList != null) {
            return mLoadByPage ? Math.min(stockList.size(), mRequestNumber) : stockList.size();
        }
        return 0;
    }

    private boolean sIsToastNetError;

    @Override
    public boolean handleMessage(Message msg) {
        // Returns true for every message, marking it handled; only message 0 starts a request.
        if (msg.what == 0) {
            StockSubscription subscription = new StockSubscription(setCode, null);
            // The offset is mFromPosition when paging and 0 otherwise.
            subscription.setOffset(mLoadByPage ? mFromPosition : 0);
            subscription.setCount(mRequestNumber);
            sIsToastNetError = false;
            MarketApi.requestYYDetail(getContext(), subscription, new DataCallback() {
                @Override
                public void onResult(ResponseBundle bundle) {
                    // An inactive fragment clears pending refreshes but still falls through to the
                    // checks below.
                    if (!MarketListYYDetailFragment.this.mIsActiveState) {
                        MarketListYYDetailFragment.this.stopRefreshData();
                    }
                    // A detached fragment returns here, before getContext or setDataList is used.
                    if (!isAdded()) {
                        return;
                    }

                    if (!sIsToastNetError) {
                        if ((!bundle.isSuccessful()) && (!NetworkUtils.isNetworkAvailable(getContext()))) {
                            ToastMaker.makeText(getContext(), MarketStringRes.up_common_network_error_toast, 0).show();
                            sIsToastNetError = true;
                        }
                    }

                    setDataList(bundle.getYYDetailList(), mFromPosition, getShowCount(bundle.getYYDetailList()), bundle.isSuccessful());
                    // The next request is posted only from this callback, one mRefreshTime after
                    // the previous result arrives.
                    if (!mAutoRefresh || !MarketListYYDetailFragment.this.mIsActiveState) {
                        stopRefreshData();
                    } else {
                        mHandler.sendEmptyMessageDelayed(0, mRefreshTime);
                    }
                }
            });
        }
        return true;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mHandler = new Handler(Looper.getMainLooper(), this);
    }

    @Override
    public void onClick(View v) {
        // Only the help view reacts, and it shows a fixed toast text.
        if (v.getId() == MarketViewIds.up_market_list_detail_help) {
            ToastMaker.makeText(getContext(), "暂无地址", 0).show();
        }
    }

    @Override
    public void updateFixedView(TextView nameView, TextView codeView, TextView tagView, TradeOrder d) {
        // For a non-null row the tag view is left as it was; empty or null names show "--".
        if (d == null) {
            nameView.setText("--");
            codeView.setText("--");
            tagView.setVisibility(View.GONE);
        } else {
            nameView.setText(!TextUtils.isEmpty(d.name) ? d.name.trim().replace(" ", "") : "--");
            codeView.setText(d.code);
        }
    }

    @Override
    public void updateView(View view, int col, TradeOrder d) {
        TextView tv = (TextView) view;
        switch (col) {
            case 1:
                tv.setText(String.valueOf(d.broker));
                break;
            case 2:
                tv.setText(TextFormatUtils.formatNumber(d.amount, 3));
                break;
            case 3:
                tv.setText(TextFormatUtils.formatUnitAmountTwoDecimals(d.channel));
                break;
            case 4:
                String yysb = getString(MarketStringRes.up_market_stock_xsb_yy_status_yysb);
                // Status 2 shows one status string, and every other status shows the other.
                tv.setText(d.status == 2 ? getString(MarketStringRes.up_market_stock_xsb_yy_status_zzzx) : yysb);
                break;
            case 5:
                // Prints the range as start-end, e.g. 100 and 200 give "100-200".
                tv.setText(String.format(Locale.getDefault(), "%d-%d", d.rangeStart, d.rangeEnd));
                break;
        }
    }
}
