/*
 * Shows a ranked fund-flow stock list. The list type passed to the factory decides its titles,
 * sortable columns, server sort mode and cell binding, and only 23 and 24 are handled.
 * requestScrollData builds a StockSubscription from the current sort column, sort type, offset and
 * count. It then starts a MarketClient fund-flow monitor under key 0, whose callback pushes the
 * rank items into the base list through setDataList. stopRefreshData stops that same key, and
 * because the subscription carries the sort, sortData reorders nothing locally.
 */
package com.velrodor.market.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrodor.app.info.NetworkUtils;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.TrendIndicator;

import java.util.List;

public class MarketListFundFlowFragment extends MarketListBaseFragment<TrendIndicator> {

    /**
     * Selects the titles, the unsortable column, the sort mapping and the cell binder; a value
     * other than 23 or 24 gets null titles, sort column 0 and untouched cells.
     */
    private int mListType;
    private boolean mAutoRefresh;
    /**
     * Rows asked for in each request; without paging it also caps the total reported to the list.
     */
    private int mRequestNumber;

    /**
     * Created on the first requestScrollData and reused afterwards; it stays null until then,
     * which is why stopRefreshData checks it.
     */
    private MarketClient mMonitor;
    /**
     * Limits the network-error toast to once per request; it is reset as each new request starts.
     */
    private boolean sIsToastNetError;

    /**
     * With paging the server total passes through unchanged; otherwise it is capped, e.g. a total
     * of 500 with mRequestNumber 30 gives 30.
     */
    private int getTotalNum(int totalNum) {
        return mLoadByPage ? totalNum : Math.min(totalNum, mRequestNumber);
    }

    /**
     * Defaults to 30 rows per request, with paging and auto-refresh on.
     */
    public static MarketListFundFlowFragment instance(int listType) {
        return instance(listType, 30, true, true);
    }

    @Override
    public boolean enableSort(int col) {
        if (mListType == 23 && col == 4) {
            return false;
        }
        if (mListType == 24 && col == 4) {
            return false;
        }
        return true;
    }

    @Override
    public void onItemLongClick(View v, List<TrendIndicator> displayList, int position) {

    }

    @Override
    public String[] getListTitles() {
        switch (mListType) {
            case 23:
                return getResources().getStringArray(MarketResourceIds.up_market_list_inflow_titles);
            case 24:
                return getResources().getStringArray(MarketResourceIds.up_market_list_main_net_ratio);
            default:
                return null;
        }
    }

    public int getListType() {
        return mListType;
    }

    @Override
    public int getDefaultSortColumnIndex() {
        return 2;
    }

    /**
     * Converts the displayed sort column index into the server sort mode for the current list
     * type; any other list type yields 0.
     */
    public int getSortColumn() {
        switch (mListType) {
            case 23:
                return ListCellTextBinder.getInflowSortColumn(mSortColumnIndex);
            case 24:
                return ListCellTextBinder.getNetRatioSortColumn(mSortColumnIndex);
            default:
                return 0;
        }
    }

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int position) {
        // Each title column gets a fixed share of screen width, e.g. on a 1080-pixel screen
        // position 0 gets (int)(1080 × 0.28) = 302 pixels; positions 4 to 10 share 0.32 and
        // anything beyond that gets 0.3.
        float ratio;
        switch (position) {
            case 0:
                ratio = 0.28f;
                break;
            case 1:
                ratio = 0.22f;
                break;
            case 2:
                ratio = 0.27f;
                break;
            case 3:
                ratio = 0.24f;
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                ratio = 0.32f;
                break;
            default:
                ratio = 0.3f;
                break;
        }
        return new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * ratio), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void requestScrollData(int position) {
        super.requestScrollData(position);
        if (mMonitor == null) {
            mMonitor = new MarketClient(getContext());
        }
        // The offset follows the scroll position only when paging; otherwise every request starts
        // at 0 and asks for mRequestNumber rows.
        StockSubscription subscription = new StockSubscription(0, null);
        subscription.setMode(getSortColumn());
        subscription.setLimit(mSortType);
        subscription.setOffset(mLoadByPage ? position : 0);
        subscription.setCount(mRequestNumber);
        subscription.setTypeAFlag(true);
        sIsToastNetError = false;
        mMonitor.startFundFlowMonitor(0, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle bundle) {
                // An inactive fragment drops the result and stops the monitor instead.
                if (mIsActiveState) {
                    if (!sIsToastNetError) {
                        // The toast appears only when the request failed and the device has no
                        // network; other failures still reach setDataList with the failure flag.
                        if ((!bundle.isSuccessful()) && (!NetworkUtils.isNetworkAvailable(getContext()))) {
                            ToastMaker.makeText(getContext(), MarketStringRes.up_common_network_error_toast, 0).show();
                            sIsToastNetError = true;
                        }
                    }
                    setDataList(bundle.getRankItems(), mFromPosition, getTotalNum(bundle.getTotalCount()), bundle.isSuccessful());
                    // Without auto-refresh the monitor under key 0 is stopped after the first
                    // result it delivers.
                    if (!mAutoRefresh) {
                        stopRefreshData();
                    }
                } else {
                    stopRefreshData();
                }
            }
        });
    }

    @Override
    public void sortData(List<TrendIndicator> displayList, int col, int sort) {

    }

    @Override
    public void startRefreshData(int fromPosition) {
        // Ignores its argument and restarts from the base class's mFromPosition.
        requestScrollData(mFromPosition);
    }

    @Override
    public void stopRefreshData() {
        if (mMonitor != null) {
            mMonitor.stop(0);
        }
    }

    public static MarketListFundFlowFragment instance(int listType, int stockNum, boolean loadByPage, boolean autoRefresh) {
        MarketListFundFlowFragment fragment = new MarketListFundFlowFragment();
        fragment.mListType = listType;
        fragment.mRequestNumber = stockNum;
        fragment.mLoadByPage = loadByPage;
        fragment.mAutoRefresh = autoRefresh;
        return fragment;
    }

    @Override
    public void updateFixedView(TextView nameView, TextView codeView, TextView tagView, TrendIndicator d) {
        // Empty or null names show "--"; otherwise the name is trimmed and inner spaces are
        // removed too, e.g. " Ab C " becomes "AbC".
        if (d == null) {
            nameView.setText("--");
            codeView.setText("--");
            tagView.setVisibility(View.GONE);
        } else {
            nameView.setText(!TextUtils.isEmpty(d.name) ? d.name.trim().replace(" ", "") : "--");
            codeView.setText(d.code);
            updateStockTag(tagView, d.stockTag);
        }
    }

    @Override
    public void updateView(View view, int position, TrendIndicator d) {
        TextView tv = (TextView) view;
        Context context = getContext();
        // List type 23 uses the alternate binder and 24 the standard one; other types leave the
        // cell text as it was.
        if (23 == mListType) {
            ListCellTextBinder.bindStockCellAlt(tv, context, position, d);
        } else if (24 == mListType) {
            ListCellTextBinder.bindStockCell(tv, context, position, d);
        }
    }
}
