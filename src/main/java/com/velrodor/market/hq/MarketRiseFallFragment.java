/*
 * Shows a ranking list of quotes whose titles, column widths, server sort field and cell
 * formatting are all chosen by one business code fixed in newInstance. Each request builds a
 * StockSubscription from that code, the server field mapped from the selected column, the sort
 * type and a page offset. It hands the subscription to a MarketClient that is created once and
 * reused, and the client's callback pushes rows into the base list through setDataList. Three
 * if-chains over the business code, all in the same order, pick the title array (getListTitles),
 * the sort field (getSortColumn) and the renderer (updateView). Rows are not reordered locally;
 * their order comes from each subscription.
 */
package com.velrodor.market.hq;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrodor.app.info.ScreenUtils;
import com.velrodor.common.setting.DensityHelper;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.indicator.IndicatorIds;
import com.velrodor.market.list.ListCellTextBinder;
import com.velrodor.market.list.MarketListBaseFragment;

import java.util.List;

/**
 * Rows are MarketData items; the fixed name, code and tag cells and every scrolling cell are
 * filled by the update methods below.
 */
public class MarketRiseFallFragment extends MarketListBaseFragment<MarketData> {
    /**
     * Every title, width, sort and rendering decision branches on this code. At 0 it reaches the
     * last fallback branches unless an IndicatorIds check accepts 0.
     */
    private int mBusiness = 0;
    /**
     * Rows asked for in each request; when paging is off it also caps the total shown.
     */
    private int mRequestNumber;
    /**
     * When false, the monitor is cancelled after the first delivered result, so the list shows one
     * snapshot instead of refreshing.
     */
    private boolean mAutoRefresh;

    /**
     * Created lazily by the first requestScrollData and reused afterwards; every request and
     * cancel here uses its channel 0.
     */
    private MarketClient mMonitor;

    /**
     * Convenience factory: 30 rows per request, page loading on, auto refresh on.
     */
    static MarketRiseFallFragment newInstance(int business) {
        return newInstance(business, 30, true, true);
    }

    /**
     * Values are written straight into fields on the new instance; nothing is put into the
     * fragment's arguments.
     */
    public static MarketRiseFallFragment newInstance(int business, int requestNumber, boolean loadByPage, boolean autoRefresh) {
        MarketRiseFallFragment fragment = new MarketRiseFallFragment();
        fragment.mBusiness = business;
        fragment.mLoadByPage = loadByPage;
        fragment.mRequestNumber = requestNumber;
        fragment.mAutoRefresh = autoRefresh;
        return fragment;
    }

    /**
     * Business types that enable the mask also get narrower title columns, because
     * getTitleLayoutParams divides each width by 1.18 whenever this returns true.
     */
    @Override
    public boolean isMaskEnable() {
        return IndicatorIds.isVolume(mBusiness) || IndicatorIds.isFlow(mBusiness) || IndicatorIds.isRank(mBusiness)
                || IndicatorIds.isKlineMain(mBusiness) || IndicatorIds.isVice(mBusiness)
                || IndicatorIds.isLineMain(mBusiness);
    }

    /**
     * For Boll-main codes only sort indices 1 through 5 are allowed, so index 0 or 6 is refused;
     * every other code accepts any index.
     */
    @Override
    public boolean enableSort(int sort) {
        if (IndicatorIds.isKlineMainBoll(mBusiness)) {
            return sort == 1 || sort == 2 || sort == 3 || sort == 4 || sort == 5;
        } else if (!IndicatorIds.isKlineMain(mBusiness) && 82 == mBusiness) {
        }
        return true;
    }

    /**
     * Checks run in a fixed order and the first match wins. A flow code that is also Boll-main
     * gets the bond transferable titles, while a flow code that is not gets the fund titles. Codes
     * 103 and 82 are compared literally only after every IndicatorIds test has failed.
     */
    @Override
    public String[] getListTitles() {
        if (IndicatorIds.isVolume(mBusiness)) {
            return getResources().getStringArray(MarketResourceIds.up_market_rise_fall_list_fund_titles);
        } else if (IndicatorIds.isFlow(mBusiness)) {
            if (IndicatorIds.isKlineMainBoll(mBusiness)) {
                return getResources().getStringArray(MarketResourceIds.up_market_rise_fall_list_bond_transable_titles);
            } else {
                return getResources().getStringArray(MarketResourceIds.up_market_rise_fall_list_fund_titles);
            }
        } else if (IndicatorIds.isRank(mBusiness)) {
            return getResources().getStringArray(MarketResourceIds.up_market_rise_fall_list_hk_titles);
        } else if (IndicatorIds.isKlineMain(mBusiness)) {
            if (IndicatorIds.isKlineMultiMode(mBusiness))
                return getResources().getStringArray(MarketResourceIds.up_market_rise_fall_list_hs_index_titles);
            else
                return getResources().getStringArray(MarketResourceIds.up_market_rise_fall_list_hs_titles);
        } else if (IndicatorIds.isVice(mBusiness)) {
            if (IndicatorIds.isKlineViceMacd(mBusiness))
                return getResources().getStringArray(MarketResourceIds.up_market_rise_fall_list_hs_index_titles);
            else
                return getResources().getStringArray(MarketResourceIds.up_market_list_gz_titles);
        } else if (IndicatorIds.isLineMain(mBusiness)) {
            return getResources().getStringArray(MarketResourceIds.up_market_list_gz_titles);
        } else if (103 == mBusiness) {
            return getResources().getStringArray(MarketResourceIds.up_market_rise_new_stocks_titles);
        } else if (82 == mBusiness) {
            return getResources().getStringArray(MarketResourceIds.up_market_rise_fall_list_cdr_titles);
        }
        return getResources().getStringArray(MarketResourceIds.up_market_rise_fall_list_titles);
    }

    /**
     * Widths are fractions of the screen width. Column 0 and every column from 2 up take 0.364,
     * and column 1 takes 0.280, or 0.364 in multi mode. With the mask on, each fraction is divided
     * by 1.18. On a 1080 px screen, column 1 is 0.280 × 1080 ≈ 302 px without the mask, and 0.280
     * / 1.18 ≈ 0.237 × 1080 ≈ 256 px with it.
     */
    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int column) {
        float percent = 0.364f;
        if (column == 0) {
            percent = 0.364f;
        } else if (column == 1) {
            percent = IndicatorIds.isKlineMultiMode(mBusiness) ? 0.364f : 0.280f;
        }
        if (isMaskEnable()) {
            percent = percent / 1.18f;
        }
        // Height matches the parent, and the int cast drops the fractional pixel.
        return new ViewGroup.LayoutParams((int) (percent * ScreenUtils.getScreenWidth(getContext())), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean sortDataByRefreshData() {
        return true;
    }

    /**
     * No local reordering takes place; row order comes from the sort field and sort type sent with
     * each subscription in requestScrollData.
     */
    @Override
    public void sortData(List<MarketData> datas, int sortColumn, int sortType) {

    }

    /**
     * Uses the shared mapping in ListCellTextBinder instead of a local table.
     */
    private int getHSSortColumn(int column) {
        return ListCellTextBinder.mapHSSortColumn(column);
    }


    /**
     * Each sort map turns a list column index into the field id sent as the subscription mode. Any
     * column without a case, including 0, falls back to field 1. Here column 2 sends 45.
     */
    private int getHSSubNewSortColumn(int column) {
        switch (column) {
            case 1:
                return 6;
            case 2:
                return 45;
            default:
                return 1;
        }
    }


    /**
     * Column 2 has no case, so selecting it sends field 1, the same as the fallback. Columns 7 and
     * 8 send 35 and 36.
     */
    private int getHSIndexSortColumn(int column) {
        switch (column) {

            case 1:
                return 6;

            case 3:
                return 10;
            case 4:
                return 33;
            case 5:
                return 11;
            case 6:
                return 5;
            case 7:
                return 35;
            case 8:
                return 36;
            default:
                return 1;
        }
    }


    /**
     * Like the index map, but it reaches column 10: column 7 sends 34, 8 sends 35, 9 sends 36 and
     * 10 sends 4, while column 2 still falls back to 1.
     */
    private int getFundSortColumn(int column) {
        switch (column) {
            case 1:
                return 6;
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
            default:
                return 1;
        }
    }


    /**
     * Widest map, covering columns 1 through 11. Column 11 sends 13, and column 2 sends 1
     * explicitly, which is the same as the fallback.
     */
    private int getXSBSortColumn(int column) {
        switch (column) {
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

    /**
     * Holds exactly the same entries as getHSIndexSortColumn, so both maps send identical fields
     * for every column.
     */
    private int getGGTSortColumn(int column) {
        switch (column) {
            case 1:
                return 6;
            case 3:
                return 10;
            case 4:
                return 33;
            case 5:
                return 11;
            case 6:
                return 5;
            case 7:
                return 35;
            case 8:
                return 36;
            default:
                return 1;
        }
    }


    /**
     * Columns 6 and 7 both send field 4, so selecting either one asks for the same server order.
     */
    private int getBondTransableSortColumn(int column) {
        switch (column) {
            case 1:
                return 6;
            case 3:
                return 7;
            case 4:
                return 11;
            case 5:
                return 44;
            case 6:
            case 7:
                return 4;
            default:
                return 1;
        }
    }

    /**
     * Only column 1 (field 6) and column 3 (field 10) send their own field; every other column
     * sends 1.
     */
    private int getDefaultSortColumn(int column) {
        switch (column) {
            case 1:
                return 6;
            case 3:
                return 10;
            default:
                return 1;
        }
    }


    // Maps the selected column index to the sort field requested from the server.
    private int getSortColumn(){
        // Reads mSortColumnIndex from the base list and tests the business code in the same order
        // as getListTitles. For example, a vice MACD code with column 3 selected goes to
        // getHSIndexSortColumn and sends 10.
        if (IndicatorIds.isVolume(mBusiness)) {
            return getFundSortColumn(mSortColumnIndex);
        } else if (IndicatorIds.isFlow(mBusiness)) {
            if (IndicatorIds.isKlineMainBoll(mBusiness)) {
                return getBondTransableSortColumn(mSortColumnIndex);
            } else {
                return getFundSortColumn(mSortColumnIndex);
            }
        } else if (IndicatorIds.isRank(mBusiness)) {
            return getGGTSortColumn(mSortColumnIndex);
        } else if(IndicatorIds.isKlineMain(mBusiness)){
            if(IndicatorIds.isKlineMultiMode(mBusiness))
                return getHSIndexSortColumn(mSortColumnIndex);
            else
                return getHSSortColumn(mSortColumnIndex);
        }else if(IndicatorIds.isVice(mBusiness)){
            if(IndicatorIds.isKlineViceMacd(mBusiness))
                return getHSIndexSortColumn(mSortColumnIndex);
            else
                return getXSBSortColumn(mSortColumnIndex);
        }
        else if(IndicatorIds.isLineMain(mBusiness)){
            return getXSBSortColumn(mSortColumnIndex);
        }
        else if(103 == mBusiness){
            return getHSSubNewSortColumn(mSortColumnIndex);
        }
        else if(116 == mBusiness){
            return getXSBSortColumn(mSortColumnIndex);
        }
        else {
            return getDefaultSortColumn(mSortColumnIndex);
        }

    }

    /**
     * With paging on, the server's total is used unchanged. Without paging, at most one request's
     * worth is shown: a total of 250 with mRequestNumber 30 gives 30.
     */
    private int getTotalNum(int total) {
        return mLoadByPage ? total : Math.min(total, mRequestNumber);
    }

    @Override
    public void requestScrollData(int fromPosition) {
        super.requestScrollData(fromPosition);

        // The refresh setting is multiplied by 1000 before it reaches MarketClient. Only the value
        // read at the first request counts, because the client is built once and reused.
        int timeInterval = DensityHelper.getRefreshInterval(getContext()) * 1000;
        if (mMonitor == null) {
            mMonitor = new MarketClient(getContext(), timeInterval);
        }
        // A new subscription is built on every call: the business code, the mapped sort field as
        // mode, mSortType as limit and a row count. Without paging every request starts again at
        // offset 0.
        StockSubscription subscription = new StockSubscription();
        subscription.setSingleCode(mBusiness);
        subscription.setMode(getSortColumn());
        subscription.setLimit(mSortType);
        subscription.setOffset(mLoadByPage ? fromPosition : 0);
        subscription.setCount(mRequestNumber);
        // Channel 0 is the same channel that stopRefreshData cancels.
        mMonitor.startMonitorRank(0, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle result) {
                // A result that arrives while the fragment is inactive is dropped and the monitor
                // is cancelled, so an inactive page stops requesting data.
                if (!mIsActiveState) {
                    stopRefreshData();
                    return;
                }
                // A result that arrives after the fragment has been detached is ignored, but
                // unlike the inactive case the monitor is left running.
                if (!isAdded()) {
                    return;
                }
                // fromPosition is captured when the subscription starts, so every refresh of that
                // subscription writes its rows back at the same position.
                setDataList(result.getHeaders(), fromPosition, getTotalNum(result.getResultCount()), result.isFirstPage());
                // One-shot mode cancels the monitor after the first delivered result has been
                // applied.
                if (!mAutoRefresh) {
                    stopRefreshData();
                }
            }
        });
    }

    @Override
    public void startRefreshData(int sortMode) {
        // sortMode is not used; requestScrollData reads the current sort column and sort type
        // fields and restarts at the stored mFromPosition.
        requestScrollData(mFromPosition);
    }

    @Override
    public void stopRefreshData() {
        if (mMonitor != null) {
            mMonitor.cancelAll(0);
        }
    }

    @Override
    public void updateFixedView(TextView name, TextView code, TextView tag, MarketData data) {
        // A null row shows "--" placeholders and hides the tag.
        if (data == null) {
            name.setText("--");
            code.setText("--");
            tag.setVisibility(View.GONE);
        } else {
            // The display name is trimmed and then has every space removed, so " Ab Cd " becomes
            // "AbCd".
            name.setText(StockDisplayUtils.getStockDisplayName(data).trim().replace(" ", ""));
            code.setText(data.symbol2);
            updateStockTag(tag, data.stockTag);
        }
    }


    /**
     * Each renderer switches on the same column index that the sort maps receive; a column without
     * a case leaves the view unchanged. Columns 7 through 9 pass preClosePrice as the last
     * argument, so the previous close is compared with itself.
     */
    private void updateFundView(Context context, TextView view, int column, MarketData data) {
        switch (column) {
            case 1:
                ListCellTextBinder.setPriceCell(context, view, data.nowPrice, data.precise, data.changeValue);
                break;
            case 2: {
                // changeValue is passed twice, filling both reference arguments for the ratio
                // text.
                final double refValue = data.changeValue;
                ListCellTextBinder.setRangeText(context, view, data.changeRatio, refValue, refValue);
            }
            break;
            case 3: {
                double change = data.changeValue;
                ListCellTextBinder.setFlagColorText(
                        context, view, change, data.precise, true, change);
            }
            break;
            case 4:
                ListCellTextBinder.setDecimalText(view, data.openPrice, data.precise);
                break;
            case 5:
                // Volume is cast to long, which drops any fraction before it is formatted.
                ListCellTextBinder.setLongText(view, (long) data.volume);
                break;
            case 6:
                ListCellTextBinder.setPlainText(view, data.turnover);
                break;
            case 7:
                ListCellTextBinder.applyNumberText(context, view, data.highPrice, data.precise, data.preClosePrice);
                break;
            case 8:
                ListCellTextBinder.setNumberColor(context, view, data.lowPrice, data.precise, data.preClosePrice);
                break;
            case 9:
                ListCellTextBinder.setNumberColor(context, view, data.preClosePrice, data.precise, data.preClosePrice);
                break;
            case 10:
                ListCellTextBinder.setTurnoverText(view, data.changeRate);
                break;
            default:
                break;
        }
    }


    /**
     * Same as updateFundView through column 6. After that, column 7 is the low price and column 8
     * the previous close; there is no high price or turnover rate column.
     */
    private void updateGGTView(Context context, TextView view, int column, MarketData data) {
        switch (column) {
            case 1:
                ListCellTextBinder.setPriceCell(context, view, data.nowPrice, data.precise, data.changeValue);
                break;
            case 2: {
                final double baseNum = data.changeValue;
                ListCellTextBinder.setRangeText(context, view, data.changeRatio, baseNum, baseNum);
            }
            break;
            case 3: {
                double change = data.changeValue;
                ListCellTextBinder.setFlagColorText(context, view, change, data.precise, true, change);
            }
            break;
            case 4:
                ListCellTextBinder.setDecimalText(view, data.openPrice, data.precise);
                break;
            case 5:
                ListCellTextBinder.setLongText(view, (long) data.volume);
                break;
            case 6:
                ListCellTextBinder.setPlainText(view, data.turnover);
                break;
            case 7:
                ListCellTextBinder.setNumberColor(context, view, data.lowPrice, data.precise, data.preClosePrice);
                break;
            case 8:
                ListCellTextBinder.setNumberColor(context, view, data.preClosePrice, data.precise, data.preClosePrice);
                break;
            default:
                break;
        }
    }


    private void updateBondTransableView(Context context, TextView view, int column, MarketData data) {
        switch (column) {
            case 1:
                ListCellTextBinder.setPriceCell(context, view, data.nowPrice, data.precise, data.changeValue);
                break;
            case 2: {
                double change = data.changeValue;
                ListCellTextBinder.setRangeText(context, view, data.changeRatio, change, change);
            }
            break;
            case 3: {
                // Missing depth info is shown as 0, not as a placeholder.
                double spread = (data.depthInfo != null) ? data.depthInfo.diff : 0D;
                ListCellTextBinder.setSignedText(view, spread, false);
            }
            break;
            case 4:
                ListCellTextBinder.setLongText(view, (long) data.volume);
                break;
            case 5: {
                double rate = (data.depthInfo != null) ? data.depthInfo.rate : 0D;
                ListCellTextBinder.setScaledTextAlt(view, rate, data.precise);
            }
            break;
            case 6: {
                String transText = "--";
                // Uses the first point's hint; a null or empty list, or a null first entry, keeps
                // "--".
                if (data.points != null && !data.points.isEmpty() && data.points.get(0) != null) {
                    transText = data.points.get(0).hint;
                }

                view.setText(transText);
            }
            break;
            case 7: {
                // The timestamp is read as a digit string and split after 4 and 6 characters, so
                // 12345678 becomes "1234-56-78". A zero timestamp leaves the view unchanged, and a
                // value with fewer than six digits makes substring throw
                // StringIndexOutOfBoundsException.
                if (data.timestamp != 0) {
                    String timeString = String.valueOf(data.timestamp);
                    timeString = timeString.substring(0, 4) + "-" + timeString.substring(4, 6) + "-" + timeString.substring(6);
                    view.setText(timeString);
                    // The size is applied in raw pixels from a dimension resource, and only when a
                    // date has been written.
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(MarketDimens.up_common_fixed_column_middle_text_size));
                }
            }
            break;
            default:
                break;
        }
    }


    /**
     * Same as updateGGTView, except that column 8 goes through applyNumberColor instead of
     * setNumberColor.
     */
    private void updateHSIndexView(Context context, TextView view, int column, MarketData data) {
        switch (column) {
            case 1:
                ListCellTextBinder.setPriceCell(context, view, data.nowPrice, data.precise, data.changeValue);
                break;
            case 2: {
                final double baseValue = data.changeValue;
                ListCellTextBinder.setRangeText(context, view, data.changeRatio, baseValue, baseValue);
            }
            break;
            case 3: {
                double change = data.changeValue;
                ListCellTextBinder.setFlagColorText(context, view, change, data.precise, true, change);
            }
            break;
            case 4:
                ListCellTextBinder.setDecimalText(view, data.openPrice, data.precise);
                break;
            case 5:
                ListCellTextBinder.setLongText(view, (long) data.volume);
                break;
            case 6:
                ListCellTextBinder.setPlainText(view, data.turnover);
                break;
            case 7:
                ListCellTextBinder.setNumberColor(context, view, data.lowPrice, data.precise, data.preClosePrice);
                break;
            case 8:
                ListCellTextBinder.applyNumberColor(context, view, data.preClosePrice, data.precise, data.preClosePrice);
                break;
            default:
                break;
        }
    }


    /**
     * Only columns 1 and 2 are drawn. Column 2 passes changeRatio for all three values, whereas
     * the other renderers use changeValue as the reference.
     */
    private void updatNewStockView(Context context, TextView textView, int columnIndex, MarketData dataItem) {
        switch (columnIndex) {
            case 1:
                ListCellTextBinder.setPriceCell(context, textView, dataItem.nowPrice, dataItem.precise, dataItem.changeValue);
                break;
            case 2: {
                double ratioValue = dataItem.changeRatio;
                ListCellTextBinder.setRangeText(context, textView, ratioValue, ratioValue, ratioValue);
            }
            break;
        }
    }


    /**
     * Like updateHSView, this delegates to bindYieldCell, so both kinds of list render each column
     * the same way.
     */
    private void updateCdrView(Context context, TextView textView, int columnIndex, MarketData dataItem) {
        ListCellTextBinder.bindYieldCell(textView, context, columnIndex, dataItem);
    }


    private void updateHSView(Context context, TextView textView, int columnIndex, MarketData dataItem) {
        ListCellTextBinder.bindYieldCell(textView, context, columnIndex, dataItem);
    }

    /**
     * Reaches column 11, which shows peRatio through setMarketText. There is no default case, so
     * any other column is left unchanged.
     */
    private void updateXSBView(Context context, TextView textView, int columnIndex, MarketData dataItem) {
        switch (columnIndex) {
            case 1:
                ListCellTextBinder.setPriceCell(context, textView, dataItem.nowPrice, dataItem.precise, dataItem.changeValue);
                break;
            case 2: {
                double refPrice = dataItem.changeValue;
                ListCellTextBinder.setRangeText(context, textView, dataItem.changeRatio, refPrice, refPrice);
            }
            break;
            case 3: {
                double change = dataItem.changeValue;
                ListCellTextBinder.setFlagColorText(context, textView, change, dataItem.precise, true, change);
            }
            break;
            case 4:
                ListCellTextBinder.setDecimalText(textView, dataItem.openPrice, dataItem.precise);
                break;
            case 5:
                ListCellTextBinder.setLongText(textView, (long) dataItem.volume);
                break;
            case 6:
                ListCellTextBinder.setPlainText(textView, dataItem.turnover);
                break;
            case 7:
                ListCellTextBinder.applyNumberText(context, textView, dataItem.highPrice, dataItem.precise, dataItem.preClosePrice);
                break;
            case 8:
                ListCellTextBinder.setNumberColor(context, textView, dataItem.lowPrice, dataItem.precise, dataItem.preClosePrice);
                break;
            case 9:
                ListCellTextBinder.applyNumberColor(context, textView, dataItem.preClosePrice, dataItem.precise, dataItem.preClosePrice);
                break;
            case 10:
                ListCellTextBinder.setTurnoverText(textView, dataItem.changeRate);
                break;
            case 11:
                ListCellTextBinder.setMarketText(context, textView, dataItem.peRatio);
                break;
        }
    }

    /**
     * Fallback renderer that fills only columns 1 to 3 and leaves every other cell unchanged.
     */
    private void updateDefaultView(Context context, TextView textView, int columnIndex, MarketData dataItem) {
        switch (columnIndex) {
            case 1:
                ListCellTextBinder.setPriceCell(context, textView, dataItem.nowPrice, dataItem.precise, dataItem.changeValue);
                break;
            case 2: {
                double base = dataItem.changeValue;
                ListCellTextBinder.setRangeText(context, textView, dataItem.changeRatio, base, base);
            }
            break;
            case 3: {
                double change = dataItem.changeValue;
                ListCellTextBinder.setFlagColorText(context, textView, change, dataItem.precise, true, change);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Dispatch follows getListTitles branch for branch, so each business code's renderer pairs
     * with its title array. Every cell view is cast to TextView, so any other view type throws
     * ClassCastException.
     */
    @Override
    public void updateView(View view, int column, MarketData data) {

        if (IndicatorIds.isVolume(mBusiness)) {
            updateFundView(getContext(), (TextView) view, column, data);
        } else if (IndicatorIds.isFlow(mBusiness)) {
            if (IndicatorIds.isKlineMainBoll(mBusiness)) {
                updateBondTransableView(getContext(), (TextView) view, column, data);
            } else {
                updateFundView(getContext(), (TextView) view, column, data);
            }
        } else if (IndicatorIds.isRank(mBusiness)) {
            updateGGTView(getContext(), (TextView) view, column, data);
        } else if (IndicatorIds.isKlineMain(mBusiness)) {

            if(IndicatorIds.isKlineMultiMode(mBusiness))
                updateHSIndexView(getContext(), (TextView) view, column, data);
            else
                updateHSView(getContext(), (TextView) view, column, data);

        }else if(IndicatorIds.isVice(mBusiness)){
            if(IndicatorIds.isKlineViceMacd(mBusiness))
                updateHSIndexView(getContext(), (TextView) view, column, data);
            else
                updateXSBView(getContext(), (TextView) view, column, data);
        }
        else if(IndicatorIds.isLineMain(mBusiness)) {
            updateXSBView(getContext(), (TextView) view, column, data);
        }
        else if(103 == mBusiness) {
            updatNewStockView(getContext(), (TextView) view, column, data);
        }
        else if(82 == mBusiness) {
            updateCdrView(getContext(), (TextView) view, column, data);
        }else {
            updateDefaultView(getContext(), (TextView) view, column, data);
        }
    }

}
