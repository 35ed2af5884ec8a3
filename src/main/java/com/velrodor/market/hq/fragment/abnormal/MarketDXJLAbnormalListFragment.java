/*
 * Fetches a short list of alert records for one market and shows them in four fixed rows, newest
 * time first. Each row shows a time, a code, a type label and an extra figure. initView finds the
 * row views, builds the type-code map and creates the MarketClient, so it must run before
 * startRefreshData or stopRefreshData. startRefreshData sends the request; a first-page response
 * goes through setChangesData, and any other response goes to showErrorView. setChangesData
 * rebuilds mDataList in row order, and that list is what a row tap hands to MarketNavigator along
 * with the row's index.
 */
package com.velrodor.market.hq.fragment.abnormal;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketColorRes;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketDrawableRes;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.QuoteDetail;
import com.velrodor.sdk.marketui.util.ColorHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MarketDXJLAbnormalListFragment extends MarketBaseFragment implements View.OnClickListener {
    /**
     * mBusiness takes one of these values. SZ and SH each add one code to the subscription in
     * startRefreshData, while ALL adds none. The same value is passed to requestDxjl and to
     * cancelAll.
     */
    public static final int LIST_TYPE_SZ = 0;
    public static final int LIST_TYPE_SH = 1;
    public static final int LIST_TYPE_ALL = 2;

    /**
     * Set only through newInstance; a fragment built any other way keeps the default 0, which
     * equals LIST_TYPE_SZ.
     */
    private int mBusiness;
    /**
     * The row arrays are parallel: index i of each belongs to the row mItemViews[i].
     * setChangesData and showEmptyView walk all of them with mItemViews.length as the bound.
     */
    private View[] mItemViews;
    private TextView[] mOrderTimeViews;
    private TextView[] mNameViews;
    private TextView[] mOrderTypeViews;
    private TextView[] mExtDataViews;
    private UPEmptyView mErrorView;
    private View mLoadingView;
    private View mContentLayout;

    /**
     * One entry per visible row, in display order, so a row's tag index addresses its own entry;
     * cleared and refilled on each successful response.
     */
    private ArrayList<MarketData> mDataList;

    /**
     * Maps a type code to a string resource id. Codes that are not keys, such as 10 to 13 and 18
     * to 21, make get return null.
     */
    private Map<Integer, Integer> mTypeTextIdMap;

    /**
     * The digits are parsed as HHmmss and printed as HH:mm:ss; for example "093005" becomes
     * "09:30:05".
     */
    private SimpleDateFormat mString2DateFormat = new SimpleDateFormat("HHmmss", Locale.CHINA);
    private SimpleDateFormat mDate2DateStringFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);

    private MarketClient mMonitor;

    /**
     * The business value is stored straight into the field rather than in an arguments Bundle.
     */
    public static MarketDXJLAbnormalListFragment newInstance(int business) {
        MarketDXJLAbnormalListFragment fragment = new MarketDXJLAbnormalListFragment();
        fragment.mBusiness = business;
        return fragment;
    }

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_hs_abnormal_dxjl_list_fragment;
    }

    @Override
    public void initView(View view) {
        mMonitor = new MarketClient(getContext());
        initTypeTextIdMap();
        // Each row's tag is its position, so onClick can pass it as the index into mDataList.
        mItemViews = new View[]{view.findViewById(MarketViewIds.up_market_dxjl_layout_0), view.findViewById(MarketViewIds.up_market_dxjl_layout_1), view.findViewById(MarketViewIds.up_market_dxjl_layout_2),
                view.findViewById(MarketViewIds.up_market_dxjl_layout_3)};
        for (int i = 0; i < mItemViews.length; i++) {
            mItemViews[i].setTag(i);
            mItemViews[i].setOnClickListener(this);
        }
        view.findViewById(MarketViewIds.up_market_abnormal_stock_more).setOnClickListener(this);

        mOrderTimeViews = new TextView[]{(TextView) view.findViewById(MarketViewIds.up_market_order_time_0),
                (TextView) view.findViewById(MarketViewIds.up_market_order_time_1), (TextView) view.findViewById(MarketViewIds.up_market_order_time_2),
                (TextView) view.findViewById(MarketViewIds.up_market_order_time_3)};
        mNameViews = new TextView[]{(TextView) view.findViewById(MarketViewIds.up_market_name_0), (TextView) view.findViewById(MarketViewIds.up_market_name_1),
                (TextView) view.findViewById(MarketViewIds.up_market_name_2), (TextView) view.findViewById(MarketViewIds.up_market_name_3)};
        mOrderTypeViews = new TextView[]{(TextView) view.findViewById(MarketViewIds.up_market_now_price_0), (TextView) view.findViewById(
                MarketViewIds.up_market_now_price_1), (TextView) view.findViewById(MarketViewIds.up_market_now_price_2)};
        mOrderTypeViews = new TextView[]{(TextView) view.findViewById(MarketViewIds.up_market_order_type_0),
                (TextView) view.findViewById(MarketViewIds.up_market_order_type_1), (TextView) view.findViewById(MarketViewIds.up_market_order_type_2),
                (TextView) view.findViewById(MarketViewIds.up_market_order_type_3)};
        mExtDataViews = new TextView[]{(TextView) view.findViewById(MarketViewIds.up_market_tv_0), (TextView) view.findViewById(MarketViewIds.up_market_tv_1),
                (TextView) view.findViewById(MarketViewIds.up_market_tv_2), (TextView) view.findViewById(MarketViewIds.up_market_tv_3)};

        mContentLayout = view.findViewById(MarketViewIds.up_market_content_layout);
        // Hidden until the first successful response, and showErrorView only shows the error while
        // it stays hidden.
        mContentLayout.setVisibility(View.GONE);

        mErrorView = (UPEmptyView) view.findViewById(MarketViewIds.up_market_error_view);
        // Retry path: hides the error, shows the loading view and requests again. mLoadingView is
        // assigned a few lines below, which is fine because this listener only runs on a later
        // tap.
        mErrorView.setTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorView.setVisibility(View.GONE);
                mLoadingView.setVisibility(View.VISIBLE);
                startRefreshData(0);
            }
        });
        mLoadingView = view.findViewById(MarketViewIds.up_market_loading_view);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == MarketViewIds.up_market_abnormal_stock_more) {
        } else if (id == MarketViewIds.up_market_dxjl_layout_0 || id == MarketViewIds.up_market_dxjl_layout_1 || id == MarketViewIds.up_market_dxjl_layout_2
                || id == MarketViewIds.up_market_dxjl_layout_3) {
            // The tag matches the position in mDataList because setChangesData adds rows in order
            // and hides only the trailing ones.
            int index = (Integer) v.getTag();
            MarketNavigator.openStockList(getContext(), mDataList, index);
        }
    }


    /**
     * Sorts the list in place by time, newest first, then fills the rows from it. A null or empty
     * list leaves placeholders through showEmptyView. At most mItemViews.length records are shown.
     * With two records, rows 0 and 1 are filled, rows 2 and 3 turn INVISIBLE but keep their space,
     * and mDataList ends with two entries.
     */
    private void setChangesData(List<QuoteDetail> data) {
        sortData(data);
        if (data == null || data.isEmpty()) {
            showEmptyView();
            return;
        }
        if (mDataList == null) {
            mDataList = new ArrayList<>(data.size());
        } else {
            mDataList.clear();
        }
        for (int i = 0; i < mItemViews.length; i++) {
            // The first check always holds whenever the second does, since i stays below
            // mItemViews.length; in effect the rows past the data are hidden.
            if (data.size() < mItemViews.length && i >= data.size()) {
                mItemViews[i].setVisibility(View.INVISIBLE);
            } else {
                mItemViews[i].setVisibility(View.VISIBLE);
                QuoteDetail quoteDetail = data.get(i);

                // Copies rank, name and code into the navigation entry as mode, label and symbol.
                MarketData marketData = new MarketData();
                marketData.mode = quoteDetail.rank;
                marketData.label = quoteDetail.name;
                marketData.symbol = quoteDetail.code;
                mDataList.add(marketData);

                setOrderTimeData(mOrderTimeViews[i], quoteDetail.bidVolume);
                mNameViews[i].setText(quoteDetail.code.trim());
                // A trimmed code longer than five characters switches the row to the secondary
                // text-size dimension; shorter codes use the primary one.
                if (quoteDetail.code.trim().length() > 5) {
                    mNameViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(MarketDimens.up_market_base_secondary_text_size));
                } else {
                    mNameViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(MarketDimens.up_market_base_primary_text_size));
                }
                setOrderTypeData(mOrderTypeViews[i], quoteDetail.askVolume);
                setExtData(mExtDataViews[i], quoteDetail);
            }
        }
    }

    /**
     * bidVolume holds a time as plain digits. Leading zeros are restored before parsing, so 93005
     * becomes "093005" and is shown as "09:30:05". Any parse or format exception shows "--"
     * instead.
     */
    private void setOrderTimeData(TextView orderTimeView, int bidVolume) {
        String orderTimeText;
        try {
            // left-pad with zeros to the HHmmss form
            StringBuilder timeBuild = new StringBuilder(String.valueOf(bidVolume));
            int timeLenght = timeBuild.length();
            // The pad count is taken once before the loop, because each insert makes the builder
            // longer. Values with six or more digits get no padding.
            for (int j = 0; j < 6 - timeLenght; j++) {
                timeBuild.insert(0, "0");
            }

            orderTimeText = mDate2DateStringFormat.format(mString2DateFormat.parse(timeBuild.toString()));
        } catch (Exception e) {
            orderTimeText = "--";
            e.printStackTrace();
        }
        orderTimeView.setText(orderTimeText);
    }

    /**
     * An unmapped code makes the map return null, and unboxing that for getString throws the
     * NullPointerException caught here, so the label falls back to "--". The label then gets both
     * its text colour and its background from setViewColor.
     */
    private void setOrderTypeData(TextView orderTypeView, int askVolume) {
        String orderTypeText;
        try {
            orderTypeText = getString(mTypeTextIdMap.get(askVolume));
        } catch (NullPointerException e) {
            orderTypeText = "--";
            e.printStackTrace();
        }
        orderTypeView.setText(orderTypeText);
        setViewColor(orderTypeView, askVolume, true);
    }

    private void setExtData(TextView orderTypeView, QuoteDetail quoteDetail) {
        // The extra figure gets only the text colour; passing false skips the background.
        setViewColor(orderTypeView, quoteDetail.askVolume, false);
        orderTypeView.setText(getExtDataString(quoteDetail));
    }

    /**
     * Picks the extra figure by type code: hands from change, a percent from changeRatio, or a two-decimal
     * price from bid; unlisted codes give "--".
     */
    private String getExtDataString(QuoteDetail quoteDetail) {
        String result = "--";
        switch (quoteDetail.askVolume) {
            case 0:
            case 1:
            case 6:
            case 7:
            case 8:
            case 9:
            case 14:
            case 15:
            case 16:
            case 17:
            case 26:
            case 27:
                // Zero decimals for change. The "--" check keeps the dash placeholder from being
                // wrapped in the hands string.
                result = ColorHelper.formatOrDash(quoteDetail.change, 0);
                if (!"--".equals(result)) {
                    result = getString(MarketStringRes.up_market_dxjl_order_hands, result);
                }
                break;
            case 22:
            case 23:
            case 24:
            case 25:
                result = ChangePercentFormatter.format(quoteDetail.changeRatio, quoteDetail.changeRatio);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                result = ColorHelper.formatOrDash(quoteDetail.bid, 2);
                if (!"--".equals(result)) {
                    result = getString(MarketStringRes.up_market_dxjl_now_price, result);
                }
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Groups type codes into rise and fall. Any code in neither list, including unmapped ones,
     * keeps the equal colour and background. For example, 27 uses the rise colour and 26 the fall
     * colour. The background is set only when isFixedText is true.
     */
    private void setViewColor(TextView orderTypeView, int askVolune, boolean isFixedText) {
        int tColor = MarketColorRes.up_common_equal_color;
        int bgColor = MarketDrawableRes.up_market_dxjl_equal;
        switch (askVolune) {
            case 2:
            case 4:
            case 0:
            case 6:
            case 8:
            case 27:
            case 14:
            case 16:
            case 22:
            case 23:
                tColor = MarketColorRes.up_common_rise_color;
                bgColor = MarketDrawableRes.up_market_dxjl_rise;
                break;
            case 3:
            case 5:
            case 1:
            case 7:
            case 9:
            case 15:
            case 17:
            case 24:
            case 25:
            case 26:
                tColor = MarketColorRes.up_common_fall_color;
                bgColor = MarketDrawableRes.up_market_dxjl_fall;
                break;
            default:
                break;
        }
        orderTypeView.setTextColor(getResources().getColor(tColor));
        if (isFixedText) {
            orderTypeView.setBackgroundResource(bgColor);
        }
    }


    /**
     * Used when the response holds no records: every row is shown with "--" and neutral colours.
     * mDataList is left as it was.
     */
    private void showEmptyView() {
        mErrorView.setVisibility(View.GONE);
        for (int i = 0; i < mItemViews.length; i++) {
            mItemViews[i].setVisibility(View.VISIBLE);
            mOrderTimeViews[i].setText("--");
            mNameViews[i].setText("--");

            mOrderTypeViews[i].setText("--");
            mOrderTypeViews[i].setTextColor(getResources().getColor(MarketColorRes.up_common_equal_color));
            mOrderTypeViews[i].setBackgroundResource(MarketDrawableRes.up_market_dxjl_equal);

            mExtDataViews[i].setText("--");
            mExtDataViews[i].setTextColor(getResources().getColor(MarketColorRes.up_common_equal_color));
        }
    }

    /**
     * Twenty entries, matching the codes handled in getExtDataString and setViewColor.
     */
    private void initTypeTextIdMap() {
        mTypeTextIdMap = new HashMap<>(20);
        mTypeTextIdMap.put(0, MarketStringRes.up_market_dxjl_super_buy);
        mTypeTextIdMap.put(1, MarketStringRes.up_market_dxjl_super_sell);
        mTypeTextIdMap.put(2, MarketStringRes.up_market_dxjl_up_stop);
        mTypeTextIdMap.put(3, MarketStringRes.up_market_dxjl_down_stop);
        mTypeTextIdMap.put(4, MarketStringRes.up_market_dxjl_open_up_stop);
        mTypeTextIdMap.put(5, MarketStringRes.up_market_dxjl_open_down_stop);
        mTypeTextIdMap.put(6, MarketStringRes.up_market_dxjl_post_large_buy);
        mTypeTextIdMap.put(7, MarketStringRes.up_market_dxjl_post_large_sell);
        mTypeTextIdMap.put(8, MarketStringRes.up_market_dxjl_super_large_buy);
        mTypeTextIdMap.put(9, MarketStringRes.up_market_dxjl_super_large_sell);
        mTypeTextIdMap.put(14, MarketStringRes.up_market_dxjl_large_buy_in);
        mTypeTextIdMap.put(15, MarketStringRes.up_market_dxjl_lagrge_sell_out);
        mTypeTextIdMap.put(16, MarketStringRes.up_market_dxjl_buy_fen_dan);
        mTypeTextIdMap.put(17, MarketStringRes.up_market_dxjl_sell_fen_dan);
        mTypeTextIdMap.put(22, MarketStringRes.up_market_dxjl_rocket_rush);
        mTypeTextIdMap.put(23, MarketStringRes.up_market_dxjl_quick_buckup);
        mTypeTextIdMap.put(24, MarketStringRes.up_market_dxjl_high_diving);
        mTypeTextIdMap.put(25, MarketStringRes.up_market_dxjl_quick_down);
        mTypeTextIdMap.put(26, MarketStringRes.up_market_dxjl_cancel_buy);
        mTypeTextIdMap.put(27, MarketStringRes.up_market_dxjl_cancel_sell);
    }

    @Override
    public void startRefreshData(int state) {
        super.startRefreshData(state);
        // A fresh subscription is built on each refresh. The count of 4 matches the four display
        // rows.
        StockSubscription subscription = new StockSubscription();
        if (mBusiness == LIST_TYPE_SH) {
            subscription.add(1, "000001");
        } else if (mBusiness == LIST_TYPE_SZ){
            subscription.add(0, "399001");
        }
        subscription.setCount(4);
        mMonitor.requestDxjl(mBusiness, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle response) {
                // The response can arrive after the fragment is detached. getString and
                // getResources need an attached fragment, so the result is dropped in that case.
                if (!isAdded()) {
                    return;
                }
                mLoadingView.setVisibility(View.GONE);
                // A first-page response is treated as success, and its info list drives the rows.
                // Any other response goes to the error path.
                if (response.isFirstPage()) {
                    mErrorView.setVisibility(View.GONE);
                    mContentLayout.setVisibility(View.VISIBLE);
                    setChangesData(response.getInfoList());
                } else {
                    showErrorView();
                }
            }
        });
    }

    @Override
    public void stopRefreshData() {
        super.stopRefreshData();
        // Cancels the client's requests for this fragment's business value.
        mMonitor.cancelAll(mBusiness);
    }

    /**
     * Once content has been shown, a later failed refresh keeps the last rows on screen instead of
     * replacing them with the network error.
     */
    private void showErrorView() {
        if (mContentLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        mErrorView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeNetwork);
    }

    private void sortData(List<QuoteDetail> data) {
        if (data == null) {
            return;
        }
        // latest order time first
        Collections.sort(data, new Comparator<QuoteDetail>() {
            @Override
            public int compare(QuoteDetail o1, QuoteDetail o2) {
                return -NumberUtils.compare(o1.bidVolume, o2.bidVolume);
            }

        });
    }

}
