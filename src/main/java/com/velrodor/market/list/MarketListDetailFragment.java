/*
 * Shows a ranked market list for one list type within a source market (mSrcType) and keeps it
 * refreshed from a MarketClient. The private constructor fills two maps from srcType: one from
 * list type to title resource, and one from list type to the business type sent with each request.
 * The instance factory also stores its arguments in a Bundle, and onCreate rebuilds the maps and
 * fields from that Bundle when the fragment was made through the public constructor.
 * requestScrollData combines sort column, sort type, start row, page size and business type into a
 * StockSubscription and passes each response to setDataList. Titles, widths, sort columns and cell
 * binders are picked by mSrcType and mListType.
 */
package com.velrodor.market.list;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.velrodor.app.info.NetworkUtils;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.setting.DensityHelper;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.hq.MarketHqMainFragment;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;

import java.util.List;

public class MarketListDetailFragment extends MarketListBaseFragment<MarketData> {
    /**
     * Maps list type to the string-array resource of column titles; a missing key reads as 0,
     * which getListTitles treats as no entry.
     */
    private final SparseIntArray mListTitlesIdMap = new SparseIntArray(7);
    /**
     * Maps list type to the business type returned by getBusinessType; a missing key reads as 0.
     */
    private final SparseIntArray mBusinessMap = new SparseIntArray(4);
    private int mSrcType;
    private int mListType;
    private int mRequestNumber = 30;
    private boolean mAutoRefresh;
    /**
     * Limits network-error toasts to one for the responses to each requestScrollData call.
     */
    private boolean sIsToastNetError;

    /**
     * Created by the first request with the refresh-based timeout, and reused after that.
     */
    private MarketClient mMonitor;

    /**
     * Bundle keys under which instance() saves its arguments so that onCreate can rebuild the
     * fragment.
     */
    private static final String ARG_LIST_TYPE = "list_type";
    private static final String ARG_SRC_TYPE = "src_type";
    private static final String ARG_REQUEST_NUMBER = "request_number";
    private static final String ARG_LOAD_BY_PAGE = "load_by_page";
    private static final String ARG_AUTO_REFRESH = "auto_refresh";

    /**
     * Used when the fragment is recreated; its maps start empty and are filled in onCreate from
     * the saved arguments.
     */
    public MarketListDetailFragment() {
    }

    /**
     * Every branch puts at least one entry into each map; onCreate relies on this to tell a
     * factory-built fragment from a recreated one.
     */
    private MarketListDetailFragment(int srcType) {
        if (srcType == 2) {
            if(!MarketHqMainFragment.isBJSOpen) {
                mListTitlesIdMap.put(93, MarketResourceIds.up_market_list_gz_titles);
            }
            mListTitlesIdMap.put(93,MarketResourceIds.up_market_list_gz_titles);
            mListTitlesIdMap.put(71,MarketResourceIds.up_market_list_gz_titles);
            mListTitlesIdMap.put(72,MarketResourceIds.up_market_list_gz_titles);
            mListTitlesIdMap.put(68,MarketResourceIds.up_market_list_gz_titles);
            mListTitlesIdMap.put(69,MarketResourceIds.up_market_list_gz_titles);
            mListTitlesIdMap.put(70,MarketResourceIds.up_market_list_gz_titles);
            mListTitlesIdMap.put(94,MarketResourceIds.up_market_list_gz_titles);
            mListTitlesIdMap.put(100,MarketResourceIds.up_market_list_gz_titles);
            mListTitlesIdMap.put(101,MarketResourceIds.up_market_list_gz_titles);
            mListTitlesIdMap.put(73,MarketResourceIds.up_market_list_gz_titles);
            mListTitlesIdMap.put(74,MarketResourceIds.up_market_list_gz_titles);
            if(!MarketHqMainFragment.isBJSOpen){
                mBusinessMap.put(93, 93);
            }
            mBusinessMap.put(93, 93);
            mBusinessMap.put(71, 71);
            mBusinessMap.put(72, 72);
            mBusinessMap.put(68, 68);
            mBusinessMap.put(69, 69);
            mBusinessMap.put(70, 70);
            mBusinessMap.put(94, 94);
            mBusinessMap.put(100, 100);
            mBusinessMap.put(101, 101);
            mBusinessMap.put(73, 73);
            mBusinessMap.put(74, 74);
        } else if (srcType == 4) {
            mListTitlesIdMap.put(32, MarketResourceIds.up_market_list_hk_titles);
            mListTitlesIdMap.put(33, MarketResourceIds.up_market_list_hk_titles);
            mListTitlesIdMap.put(34, MarketResourceIds.up_market_list_hk_titles);
            mListTitlesIdMap.put(35, MarketResourceIds.up_market_list_hk_titles);
            mListTitlesIdMap.put(36, MarketResourceIds.up_market_list_hk_titles);
            mListTitlesIdMap.put(37, MarketResourceIds.up_market_list_hk_titles);
            mListTitlesIdMap.put(38, MarketResourceIds.up_market_list_hk_titles);
            mListTitlesIdMap.put(39, MarketResourceIds.up_market_list_hk_titles);

            // List types 32 to 39 map to distinct business types, e.g. list type 35 sends 28.
            mBusinessMap.put(32, 0);
            mBusinessMap.put(33, 5);
            mBusinessMap.put(34, 6);
            mBusinessMap.put(35, 28);
            mBusinessMap.put(36, 26);
            mBusinessMap.put(37, 27);
            mBusinessMap.put(38, 83);
            mBusinessMap.put(39, 84);
        } else if (srcType == 6) {
            mListTitlesIdMap.put(7, MarketResourceIds.up_market_list_us_titles);
            mListTitlesIdMap.put(113, MarketResourceIds.up_market_list_us_titles);
            mListTitlesIdMap.put(8, MarketResourceIds.up_market_list_us_titles);
            mListTitlesIdMap.put(34, MarketResourceIds.up_market_list_us_titles);

            // For this source the business type equals the list type for each of its four list
            // types.
            mBusinessMap.put(7, 7);
            mBusinessMap.put(113, 113);
            mBusinessMap.put(8, 8);
            mBusinessMap.put(34, 34);
        } else if (srcType == 7) {
            mListTitlesIdMap.put(93, MarketResourceIds.up_market_list_gz_titles);

            mBusinessMap.put(93, 93);
        } else {
            // List types missing from this title map fall back to rise titles in getListTitles.
            mListTitlesIdMap.put(0, MarketResourceIds.up_market_list_rise_titles);
            mListTitlesIdMap.put(21, MarketResourceIds.up_market_list_rise_titles);
            mListTitlesIdMap.put(22, MarketResourceIds.up_market_list_swing_ratio_titles);
            mListTitlesIdMap.put(2, MarketResourceIds.up_market_list_upspeed_titles);
            mListTitlesIdMap.put(3, MarketResourceIds.up_market_list_turnover_titles);
            mListTitlesIdMap.put(4, MarketResourceIds.up_market_list_vol_ratio_titles);
            mListTitlesIdMap.put(5, MarketResourceIds.up_market_list_deal_titles);
            mListTitlesIdMap.put(6, MarketResourceIds.up_market_list_horse_titles);
            mListTitlesIdMap.put(7, MarketResourceIds.up_market_list_national_titles);
            mListTitlesIdMap.put(8, MarketResourceIds.up_market_list_weight_titles);
            mListTitlesIdMap.put(9, MarketResourceIds.up_market_list_gdr_titles);
            mListTitlesIdMap.put(102, MarketResourceIds.up_market_list_hs_sub_new_titles);
            mListTitlesIdMap.put(26, MarketResourceIds.up_market_list_nczj_titles);
            mListTitlesIdMap.put(103, MarketResourceIds.up_market_list__hs_new_stocks_titles);

            // Only these six list types get a business type; for any other list type
            // getBusinessType reads 0, unless srcType is 3, 8 or 9.
            mBusinessMap.put(6, 41);
            mBusinessMap.put(7, 42);
            mBusinessMap.put(8, 43);
            mBusinessMap.put(9, 81);
            mBusinessMap.put(103, 103);
            mBusinessMap.put(102, 102);
        }
    }

    /**
     * Defaults to 30 rows per request, paging on and auto refresh on.
     */
    public static MarketListDetailFragment instance(int listType, int srcType) {
        return instance(listType, srcType, 30, true, true);
    }

    /**
     * Sets the fields directly and also saves the same values in the arguments Bundle, so a
     * recreated fragment can rebuild identical state in onCreate.
     */
    public static MarketListDetailFragment instance(int listType, int srcType, int requestNumber, boolean loadByPage, boolean autoRefresh) {
        MarketListDetailFragment fragment = new MarketListDetailFragment(srcType);
        fragment.mListType = listType;
        fragment.mSrcType = srcType;
        fragment.mRequestNumber = requestNumber;
        fragment.mLoadByPage = loadByPage;
        fragment.mAutoRefresh = autoRefresh;

        // Sort type starts at 2 for every list type except 21.
        fragment.mSortType = 2;
        //列表类型21默认升序
        if (listType == 21) {
            fragment.mSortType = 1;
        }
        Bundle args = new Bundle();
        args.putInt(ARG_LIST_TYPE, listType);
        args.putInt(ARG_SRC_TYPE, srcType);
        args.putInt(ARG_REQUEST_NUMBER, requestNumber);
        args.putBoolean(ARG_LOAD_BY_PAGE, loadByPage);
        args.putBoolean(ARG_AUTO_REFRESH, autoRefresh);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // An empty title map means the public constructor was used. Building a throwaway instance
        // from the saved arguments reruns the constructor's map filling and the factory's
        // sort-type rule, and its maps and fields are copied in before the base onCreate runs.
        // Missing arguments default to 30 rows, paging and auto refresh.
        if (args != null && mListTitlesIdMap.size() == 0) {
            MarketListDetailFragment source = instance(args.getInt(ARG_LIST_TYPE), args.getInt(ARG_SRC_TYPE),
                    args.getInt(ARG_REQUEST_NUMBER, 30), args.getBoolean(ARG_LOAD_BY_PAGE, true),
                    args.getBoolean(ARG_AUTO_REFRESH, true));
            copyEntries(source.mListTitlesIdMap, mListTitlesIdMap);
            copyEntries(source.mBusinessMap, mBusinessMap);
            mListType = source.mListType;
            mSrcType = source.mSrcType;
            mRequestNumber = source.mRequestNumber;
            mLoadByPage = source.mLoadByPage;
            mAutoRefresh = source.mAutoRefresh;
            mSortType = source.mSortType;
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Adds every key and value of from into to, overwriting any key already present.
     */
    private static void copyEntries(SparseIntArray from, SparseIntArray to) {
        for (int i = 0; i < from.size(); i++) {
            to.put(from.keyAt(i), from.valueAt(i));
        }
    }

    /**
     * With paging the server total is used as is; otherwise a total of 500 with 30 rows per
     * request reports 30.
     */
    private int getTotalNum(int num) {
        return mLoadByPage ? num : Math.min(num, mRequestNumber);
    }

    @Override
    public String[] getListTitles() {
        // SparseIntArray.get returns 0 for a missing key; that 0 is taken as no entry and replaced
        // by the rise titles.
        int id = mListTitlesIdMap.get(mListType);
        if (id == 0) {
            id = MarketResourceIds.up_market_list_rise_titles;
        }
        return getResources().getStringArray(id);
    }

    public int getListType() {
        return mListType;
    }

    /**
     * Width is ratio/14.5 of the screen width: on a 1080 px screen column 0 (4.5) is 335 px, and
     * column 1 is 372 px for srcType 6 (5.0) and 230 px otherwise (3.1).
     */
    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int position) {
        float ratio;
        switch (position) {
            case 0:
                ratio = 4.5f;
                break;
            case 1:
                if (mSrcType == 6) {
                    ratio = 5.0f;
                } else {
                    ratio = 3.1f;
                }
                break;
            case 2:
                if (mListType == 26) {
                    ratio = 3.7f;
                } else if (mSrcType == 6) {
                    ratio = 5.0f;
                } else {
                    ratio = 3.5f;
                }
                break;
            case 3:
                if (mListType == 26) {
                    ratio = 3.6f;
                } else {
                    ratio = 3.8f;
                }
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
     * Returns false only when the list type is 7, 8, 34 or 113 and the column index is 0; every
     * other combination allows sorting.
     */
    @Override
    public boolean enableSort(int columnIndex){
        return mListType == 2 || mListType == 3
                || mListType == 4 || mListType == 5
                || mListType == 22 || mListType == 26
                || mListType == 102 || mListType == 0
                || mListType == 21
                ||(mListType != 8 && mListType != 34 &&
                    mListType != 113 && mListType != 7)
                || columnIndex != 0
                ;
    }
    /**
     * Leaves the list in the order received; ordering comes from the sort column and sort type
     * sent with each request.
     */
    @Override
    public void sortData(List<MarketData> list, int sortColumn, int sortType) {
    }

    @Override
    public void updateFixedView(TextView nameView, TextView codeView, TextView tagView, MarketData data) {
        if (data == null) {
            nameView.setText("--");
            codeView.setText("--");
            tagView.setVisibility(View.GONE);
        } else {
            // The display name is trimmed and then stripped of every space, e.g. " A B " becomes
            // "AB"; the code view's text size is set in pixels from the normal name-size dimension
            // on each bind.
            String displayName =StockDisplayUtils.getStockDisplayName(data);
            displayName=displayName.trim();
            displayName=displayName.replace(" ","");
            nameView.setText(displayName);
            codeView.setText(data.symbol2);
            codeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(MarketDimens.up_market_name_text_size_normal));
            updateStockTag(tagView, data.stockTag);
        }
    }

    /**
     * Cell binders are chosen by source: srcType 2 and 7 both use change cells, 4 uses ratio
     * cells, 6 uses US cells, and any other source uses the per-list-type binders in updateHSView.
     */
    @Override
    public void updateView(View listView, int position, MarketData data) {
        if (mSrcType == 2) {
            updateGZView(listView, position, data);
        } else if (mSrcType == 4) {
            updateHKView(listView, position, data);
        } else if (mSrcType == 6) {
            updateUSView(listView, position, data);
        } else if (mSrcType == 7) {
            updateBJView(listView, position, data);
        } else {
            updateHSView(listView, position, data);
        }
    }

    @Override
    public void onItemLongClick(View view, List<MarketData> list, int position){

    }

    private void updateGZView(View listView, int position, MarketData data) {
        ListCellTextBinder.bindChangeCell((TextView) listView, getContext(), position, data);
    }

    private void updateHKView(View listView, int position, MarketData data) {
        ListCellTextBinder.bindRatioCell((TextView) listView, getContext(), position, data);
    }

    private void updateUSView(View listView, int position, MarketData data) {
        ListCellTextBinder.bindUSCell((TextView) listView, getContext(), position, data);
    }

    private void updateBJView(View listView, int position, MarketData data) {
        ListCellTextBinder.bindChangeCell((TextView) listView, getContext(), position, data);
    }

    /**
     * List types 102 and 103 share the sub-new binder, as they share the sub-new sort mapping;
     * list types without a branch use rise cells.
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
        }else if(mListType == 103){
            ListCellTextBinder.bindSubNewCell(textView, context, position, data);
        }else {
            ListCellTextBinder.bindRiseCell(textView, context, position, data);
        }
    }

    @Override
    public void requestScrollData(int position) {
        super.requestScrollData(position);

        // The refresh interval times 1000 is passed as the client's timeout only when the client
        // is first built; an existing client keeps its first value.
        int timeout = DensityHelper.getRefreshInterval(getContext()) * 1000;
        if (mMonitor == null) {
            mMonitor = new MarketClient(getContext(), timeout);
        }
        StockSubscription sub;
        // List type 32 uses a subscription built with 2 and an empty code; every other list type
        // uses the no-argument constructor.
        if(mListType==32){
            sub = new StockSubscription(2,"");
        }else {
            sub = new StockSubscription();
        }
        // The subscription takes its sort column from getSortColumn and its business type from
        // getBusinessType; the start row is 0 unless paging is on.
        sub.setSortColumn(getSortColumn());
        sub.setSortType(mSortType);
        sub.setStartPosition(mLoadByPage ? position : 0);
        sub.setRequestCount(mRequestNumber);
        sub.setFullData(false);
        sub.setBusinessType(getBusinessType());

        sIsToastNetError = false;
        // A response is dropped, and the request stopped, if the fragment is inactive, and dropped
        // if the fragment is detached. Otherwise a network-error toast shows at most once when the
        // response failed with no network, and the data goes to setDataList with its success flag.
        // Without auto refresh the request stops after the first response.
        mMonitor.startMonitorRanking(mListType, sub, new DataCallback() {
            @Override
            public void onResult(ResponseBundle response) {
                if (!mIsActiveState) {
                    stopRefreshData();
                    return;
                }
                if (!isAdded()) {
                    return;
                }
                if (!sIsToastNetError && !response.isSuccessful()) {
                    if (!NetworkUtils.isNetworkAvailable(getContext())) {
                        ToastMaker.makeText(getContext(), MarketStringRes.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
                        sIsToastNetError = true;
                    }
                }
                setDataList(response.getDataList(), mFromPosition, getTotalNum(response.getTotalNum()), response.isSuccessful());

                if (!mAutoRefresh) {
                    stopRefreshData();
                }
            }
        });
    }

    /**
     * srcType 3 sends 52, 8 sends 118, and 7 and 9 send 116; any other source looks up
     * mBusinessMap by list type, e.g. srcType 4 with list type 35 sends 28, and an unmapped list
     * type sends 0.
     */
    private int getBusinessType() {
        int businessType = 116;
        if (mSrcType == 3) {
            businessType = 52;
        } else if (mSrcType == 8) {
            businessType = 118;
        } else if (mSrcType != 7 && mSrcType != 9) {
            businessType = mBusinessMap.get(mListType);
        }

        return businessType;
    }
    /**
     * srcType 2 uses its own fixed index table, 7 the mapGZColumn mapping, 4 mapHKColumn, 6
     * mapUSColumn, and every other source the per-list-type mapping.
     */
    private int getSortColumn() {
        if (mSrcType == 2) {
            return getXSBSortColumn(mSortColumnIndex);
        } else if (mSrcType == 7) {
            return getGZSortColumn();
        } else if (mSrcType == 4) {
            return getHKSortColumn();
        } else if (mSrcType == 6) {
            return getUSSortColumn();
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
     * Stops the client request registered under mListType; does nothing before the first request
     * has created the client.
     */
    @Override
    public void stopRefreshData() {
        if (mMonitor != null) {
            mMonitor.stopRequest(mListType);
        }
    }

    /**
     * List types 102 and 103 share the sub-new mapping; list types without a branch use the rise
     * mapping.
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
                : mListType == 103 ? ListCellTextBinder.mapSubNewColumn(mSortColumnIndex)
                : ListCellTextBinder.mapRiseColumn(mSortColumnIndex);
    }

    private int getGZSortColumn() {
        return ListCellTextBinder.mapGZColumn(mSortColumnIndex);
    }

    private int getHKSortColumn() {
        return ListCellTextBinder.mapHKColumn(mSortColumnIndex);
    }

    private int getUSSortColumn() {
        return ListCellTextBinder.mapUSColumn(mSortColumnIndex);
    }

    /**
     * Maps the column index to a fixed server sort column, e.g. index 4 gives 33; index 0 and any
     * index outside 1 to 11 give 1, the same as index 2.
     */
    private int getXSBSortColumn(int index) {
        switch (index) {
            case 1:
                return 6;
            case 2:
                return 1;
            case 3:
                return 10;
            case 4:
                return 33;
            case 5:
                return 11;
            case 6:
                return 5;
            case 7:
                return 34;
            case 8:
                return 35;
            case 9:
                return 36;
            case 10:
                return 4;
            case 11:
                return 13;
            default:
                return 1;
        }
    }
}
