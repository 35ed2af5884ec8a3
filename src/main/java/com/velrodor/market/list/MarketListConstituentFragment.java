/*
 * Shows the constituent stocks of one code (mCode within market mSetCode) as a sortable, scrolling
 * list whose columns depend on the list type. The static instance factory sets the fields. The
 * base list then calls back into the title, width, sort-enable and cell methods to draw each
 * column. requestScrollData builds a StockSubscription from the current sort column, sort type,
 * start row and page size, and asks a lazily created MarketClient for the list; each response goes
 * to setDataList, and with auto refresh off the request is stopped after its first response.
 * Sort-column choice branches on mSetCode, while cell binding branches on each row's marketId.
 */
package com.velrodor.market.list;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.velrodor.app.info.NetworkUtils;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;

import java.util.List;

/**
 * 指定代码的成分股列表Fragment
 */
public class MarketListConstituentFragment extends MarketListBaseFragment<MarketData> {
    /**
     * Maps list type to the string-array resource holding its column titles; filled once in the
     * constructor, and for market 47 only list types 0, 21 and 3 get entries.
     */
    private final SparseIntArray mListTitlesIdMap = new SparseIntArray(7);
    private String mCode;
    /**
     * Rows asked for per request; without paging it also caps the total reported to the base list.
     */
    private int mRequestNumber = 30;
    private boolean mAutoRefresh;
    /**
     * Set once a network-error toast has shown, so repeated failing responses to one request show
     * it only once; reset at the start of each requestScrollData.
     */
    private boolean sIsToastNetError;

    /**
     * Created by the first request and reused afterwards; stopRefreshData does nothing while it is
     * still null.
     */
    private MarketClient mMonitor;

    private int mSetCode;
    private int mListType;

    private MarketListConstituentFragment(int srcType) {
        // The factory passes setCode here, so a market id of 47 picks the turnover-aware title
        // sets and anything else picks the rise titles and the other lists' own titles.
        if (srcType == 47) {
            mListTitlesIdMap.put(0, MarketResourceIds.up_market_list_gz_titles);
            mListTitlesIdMap.put(21, MarketResourceIds.up_market_list_gz_titles);
            mListTitlesIdMap.put(3, MarketResourceIds.up_market_list_gz_turnover_titles);
        } else {
            mListTitlesIdMap.put(0, MarketResourceIds.up_market_list_rise_titles);
            mListTitlesIdMap.put(21, MarketResourceIds.up_market_list_rise_titles);
            mListTitlesIdMap.put(3, MarketResourceIds.up_market_list_turnover_titles);
            mListTitlesIdMap.put(22, MarketResourceIds.up_market_list_swing_ratio_titles);
            mListTitlesIdMap.put(2, MarketResourceIds.up_market_list_upspeed_titles);
            mListTitlesIdMap.put(4, MarketResourceIds.up_market_list_vol_ratio_titles);
            mListTitlesIdMap.put(5, MarketResourceIds.up_market_list_deal_titles);
            mListTitlesIdMap.put(6, MarketResourceIds.up_market_list_horse_titles);
            mListTitlesIdMap.put(7, MarketResourceIds.up_market_list_national_titles);
            mListTitlesIdMap.put(8, MarketResourceIds.up_market_list_weight_titles);
            mListTitlesIdMap.put(9, MarketResourceIds.up_market_list_gdr_titles);
            mListTitlesIdMap.put(102, MarketResourceIds.up_market_list_hs_sub_new_titles);
            mListTitlesIdMap.put(26, MarketResourceIds.up_market_list_nczj_titles);
        }
    }

    /**
     * Defaults to 30 rows per request, paging on and auto refresh on.
     */
    public static MarketListConstituentFragment instance(int setCode, String code, int listType) {
        return instance(setCode, code, listType, 30, true, true);
    }

    /**
     * The constructor fills the title map from setCode before the fields are assigned, so setCode
     * decides the titles as well as the later sort-column mapping.
     */
    public static MarketListConstituentFragment instance(int setCode, String code, int listType, int requestNumber, boolean loadByPage, boolean autoRefresh) {
        MarketListConstituentFragment fragment = new MarketListConstituentFragment(setCode);
        fragment.mSetCode = setCode;
        fragment.mCode = code;
        fragment.mRequestNumber = requestNumber;
        fragment.mLoadByPage = loadByPage;
        fragment.mAutoRefresh = autoRefresh;

        fragment.mListType = listType;
        fragment.mSortType = 2;
        //列表类型21默认升序
        if (listType == 21) {
            fragment.mSortType = 1;
        }
        return fragment;
    }

    /**
     * With paging the server total is used as is; otherwise it is clamped to one page, e.g. a
     * total of 500 with mRequestNumber 30 gives 30, while a total of 12 stays 12.
     */
    private int getTotalNum(int num) {
        return mLoadByPage ? num : Math.min(num, mRequestNumber);
    }

    /**
     * A list type without an entry takes the titles of list type 0, whose cells and sort columns
     * it shares.
     */
    @Override
    public String[] getListTitles() {
        return getResources().getStringArray(mListTitlesIdMap.get(mListType, mListTitlesIdMap.get(0)));
    }

    public int getListType() {
        return mListType;
    }

    /**
     * Each column's width is its ratio over 14.5 of the screen width, e.g. on a 1080 px screen
     * column 0 (ratio 4.0) is (int)(1080 × 4.0 / 14.5) = 297 px and column 1 (ratio 3.3) is 245
     * px; columns past 3 are wider for list type 6.
     */
    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int position) {
        float ratio;
        switch (position) {
            case 0:
            case 2:
            case 3:
                ratio = 4.0f;
                break;
            case 1:
                ratio = 3.3f;
                break;
            default:
                if(mListType==6){
                    ratio = 5.4f;
                }else {
                    ratio = 4.5f;
                }
                break;
        }
        return new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * (ratio / 14.5f)), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Market 47 allows sorting on every column; list types 2, 4, 5, 22 and 26 disable column 4,
     * list type 102 disables column 3, and all other list types allow every column.
     */
    @Override
    public boolean enableSort(int columnIndex){
        if (mSetCode == 47) {
            return true;
        }
        if(mListType == 2 || mListType == 4
                || mListType == 5 || mListType == 22
                || mListType == 26
        ){
            return columnIndex != 4;
        }else if (mListType == 102){
            return columnIndex != 3;
        }
        return true;
    }

    /**
     * Leaves the list in the order received; ordering comes from the sort column and sort type
     * sent with each request.
     */
    @Override
    public void sortData(List<MarketData> list, int sortColumn, int sortType) {
    }

    /**
     * A null row shows placeholder dashes and hides the tag view.
     */
    @Override
    public void updateFixedView(TextView nameView, TextView codeView, TextView tagView, MarketData data) {
        if (data == null) {
            nameView.setText("--");
            codeView.setText("--");
            tagView.setVisibility(View.GONE);
        } else {
            nameView.setText(data.name);
            codeView.setText(data.symbol2);
            updateStockTag(tagView, data.stockTag);
        }
    }

    /**
     * Chooses the binder by the row's own marketId, so a row from market 47 gets the updateGZView
     * cells whatever mSetCode is.
     */
    @Override
    public void updateView(View listView, int position, MarketData data) {
        if (data.marketId == 47) {
            updateGZView(listView, position, data);
        } else {
            updateHSView(listView, position, data);
        }
    }

    @Override
    public void onItemLongClick(View view, List<MarketData> list, int position){

    }

    /**
     * Only list type 3 gets amount cells here; every other list type shows change cells.
     */
    private void updateGZView(View listView, int position, MarketData data) {
        if(mListType==3){
            ListCellTextBinder.bindAmountCell((TextView) listView, getContext(), position, data);
        }else {
            ListCellTextBinder.bindChangeCell((TextView) listView, getContext(), position, data);
        }
    }

    /**
     * Each listed type has its own binder; list types without a branch, such as 0 and 21, fall
     * back to rise cells, matching the rise mapping in getHSSortColumn.
     */
    private void updateHSView(View listView, int position, MarketData data) {
        TextView textView = (TextView) listView;
        Context context = getContext();
        if(mListType==2){
            ListCellTextBinder.bindUpSpeedCell(textView, context, position, data);
        }else if(mListType==3){
            ListCellTextBinder.bindTurnoverCell(textView, context, position, data);
        }else if(mListType==4){
            ListCellTextBinder.bindVolRatioCell(textView, context, position, data);
        }  else if(mListType==5){
            ListCellTextBinder.bindDealCell(textView, context, position, data);
        }else if(mListType==6){
            ListCellTextBinder.bindHorseCell(textView, context, position, data);
        }else if(mListType == 7){
            ListCellTextBinder.bindNationalCell(textView, context, position, data);
        }else if(mListType == 8){
            ListCellTextBinder.bindWeightCell(textView, context, position, data);
        }else if(mListType == 9){
            ListCellTextBinder.bindGdrCell(textView, context, position, data);
        }else if(mListType == 22){
            ListCellTextBinder.bindSwingRatioCell(textView, context, position, data);
        }else if(mListType == 102){
            ListCellTextBinder.bindSubNewCell(textView, context, position, data);
        }else if(mListType == 26){
            ListCellTextBinder.bindNczjCell(textView, context, position, data);
        }else {
            ListCellTextBinder.bindRiseCell(textView, context, position, data);
        }
    }

    /**
     * Without paging every request starts at row 0 and reloads the first page; with paging it
     * starts at the given position.
     */
    @Override
    public void requestScrollData(int position) {
        super.requestScrollData(position);
        if (mMonitor == null) {
            mMonitor = new MarketClient(getContext());
        }
        StockSubscription sub = new StockSubscription(mSetCode, mCode);
        sub.setSortColumn(getSortColumn());
        sub.setSortType(mSortType);
        sub.setStartPosition(mLoadByPage ? position : 0);
        sub.setRequestCount(mRequestNumber);

        // Allows one network-error toast for the responses to this request.
        sIsToastNetError = false;
        mMonitor.requestConstituentList(mListType, sub, new DataCallback() {
            @Override
            public void onResult(ResponseBundle response) {
                // A response that arrives after the fragment has gone inactive stops the request
                // and is dropped; one that arrives while the fragment is detached is dropped
                // without stopping.
                if (!mIsActiveState) {
                    stopRefreshData();
                    return;
                }
                if (!isAdded()) {
                    return;
                }
                // The toast shows only when the response failed and the device has no network; a
                // failure while the network is up updates the list without a toast.
                if (!sIsToastNetError && !response.isSuccessful()) {
                    if (!NetworkUtils.isNetworkAvailable(getContext())) {
                        ToastMaker.makeText(getContext(), MarketStringRes.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
                        sIsToastNetError = true;
                    }
                }
                // Data is passed on for failed responses too, together with the success flag.
                setDataList(response.getDataList(), mFromPosition, getTotalNum(response.getTotalNum()), response.isSuccessful());

                // With auto refresh off the list loads once, and the request is stopped after its
                // first response.
                if (!mAutoRefresh) {
                    stopRefreshData();
                }
            }
        });
    }

    /**
     * Branches on the fragment's market id, unlike updateView, which branches on each row's
     * marketId.
     */
    private int getSortColumn() {
        if (mSetCode == 47) {
            return getGZSortColumn();
        } else {
            return getHSSortColumn();
        }
    }

    /**
     * Restarts from mFromPosition and ignores the position argument.
     */
    @Override
    public void startRefreshData(int position) {
        requestScrollData(mFromPosition);
    }

    /**
     * Stops the client request registered under mListType.
     */
    @Override
    public void stopRefreshData() {
        if (mMonitor != null) {
            mMonitor.stopRequest(mListType);
        }
    }

    /**
     * Translates the tapped column index into the server's sort column through the mapping for
     * this list type; list types without a branch use the rise mapping.
     */
    private int getHSSortColumn() {
        return mListType == 2 ? ListCellTextBinder.mapUpSpeedColumn(mSortColumnIndex)
                : mListType == 3 ? ListCellTextBinder.mapTurnoverColumn(mSortColumnIndex)
                : mListType == 4 ? ListCellTextBinder.mapVolRatioColumn(mSortColumnIndex)
                : mListType == 5 ? ListCellTextBinder.mapDealColumn(mSortColumnIndex)
                : mListType == 6 ? ListCellTextBinder.mapHorseColumn(mSortColumnIndex)
                : mListType == 7 ? ListCellTextBinder.mapNationalColumn(mSortColumnIndex)
                : mListType == 8 ? ListCellTextBinder.mapWeightColumn(mSortColumnIndex)
                : mListType == 9 ? ListCellTextBinder.mapGdrColumn(mSortColumnIndex)
                : mListType == 22 ? ListCellTextBinder.mapSwingRatioColumn(mSortColumnIndex)
                : mListType == 102 ? ListCellTextBinder.mapSubNewColumn(mSortColumnIndex)
                : mListType == 26 ? ListCellTextBinder.mapNczjColumn(mSortColumnIndex)
                : ListCellTextBinder.mapRiseColumn(mSortColumnIndex);
    }

    /**
     * For market 47 only list type 3 gets its own mapping; every other list type shares
     * mapGZColumn.
     */
    private int getGZSortColumn() {
        return mListType == 3 ? ListCellTextBinder.mapGZTurnoverColumn(mSortColumnIndex)
                : ListCellTextBinder.mapGZColumn(mSortColumnIndex);
    }
}
