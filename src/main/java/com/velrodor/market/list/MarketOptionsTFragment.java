/*
 * Shows a T-style options quote for the item passed through newInstance: a header with its price
 * and change, and a mirror column view whose rows pair each entry's from item on the left with its
 * to item on the right around a center value. initView must run first, since startRefreshData uses
 * the client, subscription, dialog and views it creates. startRefreshData sends two requests under
 * separate tags: the mirror request fills mDataList with groups, one shown at a time by
 * mSelectedRange and switchable through TimeBoxDialog, and the info request fills the header.
 * siftLeftOrRightDataList keeps parallel left and right item lists for row taps, and
 * stopRefreshData cancels both tags.
 */
package com.velrodor.market.list;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.common.setting.DensityHelper;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.adapter.MarketMirrorAdapter;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.Ranking;
import com.velrodor.market.dialog.TimeBoxDialog;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.indicator.StockTags;
import com.velrodor.market.view.MarketMirrorColumnView;
import com.velrodor.sdk.marketui.util.ColorHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 期权（T型报价）
 */
public class MarketOptionsTFragment extends MarketBaseFragment implements MarketMirrorAdapter.MirrorCallback<Ranking.RankEntry>, View.OnClickListener, MarketMirrorAdapter.MirrorClickListener<Ranking.RankEntry>, TimeBoxDialog.OnSelectedListener {

    /**
     * Request tags for the mirror list and the header info; stopRefreshData passes these same
     * values to cancelAll.
     */
    private static final int TAG_FLOW_OPTIONS = 2828;
    private static final int TAG_FLOW_OPTIONS_STOCK = 2823;

    /**
     * Built in initView from the passed item's marketId and symbol2, and sent with both requests.
     */
    private StockSubscription mMarketParam;

    /**
     * Refresh interval in milliseconds, handed to MarketClient when it is created in initView.
     */
    private int mRefreshTime;
    private MarketClient mMarketMonitor;

    private View mContentView;
    private ProgressBar mProgressBar;
    protected UPEmptyView mEmptyView;
    private MarketMirrorColumnView<Ranking.RankEntry> mMarketMirrorColumnView;

    private TextView mZdfTextView, mZdTextView, mNameTextView, mCodeTextView, mPriceTextView;

    /**
     * Latest header item from the info request; it stays null until a non-null header arrives, and
     * until then a tap on the header does nothing.
     */
    private MarketData mOptionsData;
    /**
     * Index into mDataList of the option group on screen; it carries over refreshes unless a
     * shorter new list leaves it out of range, when it goes back to the first group.
     */
    private int mSelectedRange = 0;
    private View[] mTimeBoxes;
    /**
     * Groups from the last non-empty first-page mirror result; null until then, which is why the
     * info callback checks it before rebinding rows.
     */
    private List<Ranking> mDataList;
    private TextView mChoseTimeTextView;

    private TimeBoxDialog mMarketOptionsStockChoseDialog;
    /**
     * Number of left column titles; onBindLeftView uses it to reverse left positions so both sides
     * can share bindTargetData.
     */
    private int mRowLength;
    /**
     * Parallel to the shown group's entries: position i holds entry i's from item here and its to
     * item in mRightMarketData, rebuilt by siftLeftOrRightDataList each time rows are set.
     */
    private ArrayList<MarketData> mLeftMarketData = new ArrayList<>();
    private ArrayList<MarketData> mRightMarketData = new ArrayList<>();

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_options_offer;
    }

    @Override
    public void initView(View contentView) {
        // Arguments come from newInstance under the key "data"; without them there is no item to
        // subscribe to, so the host activity is finished instead.
        Bundle bundle = getArguments();
        if (bundle != null) {
            MarketData data = bundle.getParcelable("data");
            mMarketParam = new StockSubscription(data.marketId, data.symbol2);

            mContentView = contentView.findViewById(MarketViewIds.up_market_content_view);
            mProgressBar = contentView.findViewById(MarketViewIds.up_market_progress_bar);
            mEmptyView = contentView.findViewById(MarketViewIds.up_market_empty_view);

            mMarketMirrorColumnView = contentView.findViewById(MarketViewIds.up_market_mirror_layout);
            mMarketMirrorColumnView.setCenterTitle(getString(MarketStringRes.up_market_mirror_center_title));
            // Read from the same title resource given to setLeftColumns, so the reversal in
            // onBindLeftView spans exactly the left columns.
            mRowLength = getResources().getStringArray(MarketResourceIds.up_market_mirror_left_titles).length;
            //第二个参数是各个column的宽度比例，和第一个参数数组长度一致
            //第三个参数是列头的对齐方式，左，右或居中，和第一个参数数组长度一致
            //第四个参数是各个column的标记，和第一个参数数组长度一致
            mMarketMirrorColumnView.setLeftColumns(getResources().getStringArray(MarketResourceIds.up_market_mirror_left_titles), new float[]{0.18f, 0.18f, 0.18f, 0.18f, 0.25f, 0.18f, 0.18f, 0.2f, 0.2f, 0.18f, 0.18f, 0.18f}, new int[]{Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, Gravity.LEFT | Gravity.CENTER_VERTICAL, Gravity.LEFT | Gravity.CENTER_VERTICAL}, new boolean[]{false, false, false, false, false, false, false, false, false, false, true, true});
            // The right side keeps the natural column order while the left is read through
            // mRowLength - 1 - index. With twelve titles, the true flags on the left (positions 10
            // and 11) and on the right (positions 0 and 1) both land on bindTargetData indices 1
            // and 0, the two-line cells with price over volume.
            mMarketMirrorColumnView.setRightColumns(getResources().getStringArray(MarketResourceIds.up_market_mirror_right_titles), new float[]{0.18f, 0.18f, 0.18f, 0.2f, 0.2f, 0.18f, 0.18f, 0.25f, 0.18f, 0.18f, 0.18f, 0.18f}, new int[]{Gravity.RIGHT | Gravity.CENTER_VERTICAL, Gravity.RIGHT | Gravity.CENTER_VERTICAL, Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL}, new boolean[]{true, true, false, false, false, false, false, false, false, false, false, false});
            mNameTextView = contentView.findViewById(MarketViewIds.up_market_options_top_title_name);
            mCodeTextView = contentView.findViewById(MarketViewIds.up_market_options_top_title_code);
            mPriceTextView = contentView.findViewById(MarketViewIds.up_market_options_top_title_price);
            mZdTextView = contentView.findViewById(MarketViewIds.up_market_options_top_title_zd);
            mZdfTextView = contentView.findViewById(MarketViewIds.up_market_options_top_title_zdf);
            // Name and code come from the passed item at once; the info request later overwrites
            // the name and fills price and change.
            mNameTextView.setText(StockDisplayUtils.getStockDisplayName(data));
            mCodeTextView.setText(data.symbol2);
            contentView.findViewById(MarketViewIds.up_market_options_top_title_root).setOnClickListener(this);

            // The group label stays invisible until setChoseTimeText has a group to show.
            mChoseTimeTextView = contentView.findViewById(MarketViewIds.up_market_options_chose_time_bt);
            mChoseTimeTextView.setOnClickListener(this);
            mChoseTimeTextView.setVisibility(View.INVISIBLE);

            // DensityHelper gives seconds; e.g. 5 becomes 5000 ms for the client.
            mRefreshTime = DensityHelper.getRefreshSeconds(getContext()) * 1000;
            mMarketMonitor = new MarketClient(getContext(), mRefreshTime);
            mMarketMirrorColumnView.setOnMirrorClickListener(this);
            mMarketMirrorColumnView.setCallback(this);
            mMarketOptionsStockChoseDialog = new TimeBoxDialog(getContext());
            mMarketOptionsStockChoseDialog.setOnSelectedListener(this);

            // Pull-to-refresh is turned off; reloading goes through startRefreshData.
            mMarketMirrorColumnView.getRefreshLayout().setRefreshEnabled(false);
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onClick(View v) {
        // The group button opens the dialog, whose choice comes back through onSelected; a tap on
        // the header opens the underlying item's page only once mOptionsData has been received.
        if (v.getId() == MarketViewIds.up_market_options_chose_time_bt) {
            mMarketOptionsStockChoseDialog.show();
        } else if (v.getId() == MarketViewIds.up_market_options_top_title_root){
            if (mOptionsData != null) {
                MarketNavigator.openSingleStock(getContext(), mOptionsData);
            }
        }
    }

    @Override
    public void onSelected(int index) {
        // Called by TimeBoxDialog with the chosen group index; rows, click lists and label are
        // switched together so taps and the label match the shown group.
        mSelectedRange = index;
        mMarketMirrorColumnView.setDatas(mDataList.get(mSelectedRange).entries);
        siftLeftOrRightDataList(mDataList.get(mSelectedRange).entries);
        setChoseTimeText();
    }

    private void setChoseTimeText() {
        // Label is the first six digits of the group's sort value with a dot after the fourth:
        // e.g. sort 123456789 gives "123456" and then "1234.56".
        String sortString = String.valueOf(mDataList.get(mSelectedRange).sort).substring(0, 6);
        StringBuffer stringBuffer = new StringBuffer(sortString);
        stringBuffer.insert(4, ".");
        mChoseTimeTextView.setText(stringBuffer);
        mChoseTimeTextView.setVisibility(View.VISIBLE);
    }

    /**
     * These show methods switch among content, empty or error, and loading; each one that touches
     * the views returns early when the fragment is not added, because request callbacks can arrive
     * after it is detached.
     */
    protected void showEmptyView() {
        showEmptyView(null);
    }

    protected void showErrorView() {
        if (!isAdded()) {
            return;
        }
        mEmptyView.setVisibility(View.VISIBLE);
        // The retry action on the network-error view shows the spinner and restarts both requests.
        mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeNetwork, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                startRefreshData(0);
            }
        });
        mContentView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
    }

    protected void showEmptyView(String hintText) {
        if (!isAdded()) {
            return;
        }
        mContentView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeData, hintText);
        mProgressBar.setVisibility(View.GONE);
    }

    private void showContentView() {
        if (!isAdded()) {
            return;
        }
        mEmptyView.setVisibility(View.GONE);
        mContentView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    protected void showLoadingView() {
        if (!isAdded()) {
            return;
        }
        mEmptyView.setVisibility(View.GONE);
        mContentView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void startRefreshData(int where) {
        mMarketMonitor.requestMirror(TAG_FLOW_OPTIONS, mMarketParam, new DataCallback() {
            @Override
            public void onResult(ResponseBundle bundle) {
                if (!isAdded()) {
                    return;
                }
                // A result that is not a first page is shown as the network error view, and a null
                // or empty group list as the empty view.
                if (bundle.isFirstPage()) {
                    List<Ranking> rank = bundle.getBlockList();
                    if (rank == null || rank.isEmpty()) {
                        showEmptyView();
                    } else {
                        showContentView();
                        mDataList = rank;
                        // A new list may be shorter than the last, so the kept index falls back to
                        // 0 when out of range: e.g. index 3 with a new two-group list becomes 0.
                        // The dialog then gets list and index so its selection matches the screen.
                        if (mSelectedRange >= mDataList.size()) {
                            mSelectedRange = 0;
                        }
                        mMarketOptionsStockChoseDialog.setOptions(mSelectedRange, mDataList);
                        mMarketMirrorColumnView.setDatas(mDataList.get(mSelectedRange).entries);
                        siftLeftOrRightDataList(mDataList.get(mSelectedRange).entries);
                        setChoseTimeText();
                    }
                } else {
                    showErrorView();
                }
            }
        });
        mMarketMonitor.requestOptionsInfo(TAG_FLOW_OPTIONS_STOCK, mMarketParam, new DataCallback() {
            @Override
            public void onResult(ResponseBundle bundle) {
                if (!isAdded()) {
                    return;
                }

                // A null header leaves the previous header values on screen.
                MarketData data = bundle.getFirstHeader();
                if (data == null) {
                    return;
                }
                mOptionsData = data;
                // One color derived from changeValue is applied to the price, change and change
                // ratio texts.
                int bgColor = ColorHelper.getColorByValue(getContext(), data.changeValue);

                mPriceTextView.setText(TextFormatUtils.formatNumber(data.nowPrice, data.precise));
                mPriceTextView.setTextColor(bgColor);
                mNameTextView.setText(StockDisplayUtils.getStockDisplayName(data));
                mZdfTextView.setText(TextFormatUtils.formatPercent(data.changeRatio, true));
                mZdfTextView.setTextColor(bgColor);
                mZdTextView.setText(TextFormatUtils.formatNumber(data.changeValue, data.precise, true));
                mZdTextView.setTextColor(bgColor);

                // Re-applies the shown group's rows after each header update; skipped until the
                // mirror request has delivered a list.
                if (mDataList != null) {
                    mMarketMirrorColumnView.setDatas(mDataList.get(mSelectedRange).entries);
                    siftLeftOrRightDataList(mDataList.get(mSelectedRange).entries);
                }
            }
        });
    }

    @Override
    public void stopRefreshData() {
        mMarketMonitor.cancelAll(TAG_FLOW_OPTIONS);
        mMarketMonitor.cancelAll(TAG_FLOW_OPTIONS_STOCK);
    }

    @Override
    public void onBindCenterView(View view, Ranking.RankEntry entity) {
        TextView textView = (TextView) view;
        String content = TextFormatUtils.formatNumber(entity.weight , entity.from.type);
        textView.setText(content);
    }

    @Override
    public void onBindLeftView(View view, int index, String innerTitle, Ranking.RankEntry entity) {
        // With 12 titles, left column 0 binds index 11 (average price) and left column 11 binds
        // index 0 (first buy slot), so the left side mirrors the right.
        MarketData data = entity.from;
        bindTargetData(view, mRowLength - 1 - index, data);
    }

    /**
     * Fills one cell of a side by index: 0 and 1 are LinearLayouts with price over volume from the
     * first buy and sell slots of the snapshot; 2 to 11 are single TextViews for now price, change
     * ratio, change, open interest, volume, turnover, high, low, close and average price. Price
     * texts are colored against averagePrice and change texts by their own value; any other index
     * leaves the cell unchanged.
     */
    private void bindTargetData(View view, int index, MarketData data) {
        if (index == 0) {
            LinearLayout layout = (LinearLayout) view;
            TextView zjView = (TextView) layout.getChildAt(0);
            TextView sdView = (TextView) layout.getChildAt(1);
            zjView.setTextColor(ColorHelper.getColorForValue(getContext(), data.snapshot.buyPrices[0], data.averagePrice));
            zjView.setText(ColorHelper.formatOrDash(data.snapshot.buyPrices[0], data.precise));
            sdView.setText(TextFormatUtils.formatUnitAmountTwoDecimals(data.snapshot.buyVolumes[0]));
        } else if (index == 1) {
            LinearLayout layout = (LinearLayout) view;
            TextView zjView = (TextView) layout.getChildAt(0);
            TextView sdView = (TextView) layout.getChildAt(1);
            zjView.setTextColor(ColorHelper.getColorForValue(getContext(), data.snapshot.sellPrices[0], data.averagePrice));
            zjView.setText(ColorHelper.formatOrDash(data.snapshot.sellPrices[0], data.precise));
            sdView.setText(TextFormatUtils.formatUnitAmountTwoDecimals(data.snapshot.sellVolumes[0]));
        } else {
            TextView textView = (TextView) view;
            if (index == 2) {
                textView.setText(TextFormatUtils.formatNumber(data.nowPrice, data.precise));
                textView.setTextColor(ColorHelper.getColorForValue(getContext(), data.nowPrice, data.averagePrice));
            } else if (index == 3) {
                textView.setText(StockTags.getChangeText(data.changeRatio, data.changeValue, data.nowPrice));
                textView.setTextColor(ColorHelper.getColorByValue(getContext(), data.changeRatio));
            } else if (index == 4) {
                textView.setText(TextFormatUtils.formatNumber(data.changeValue, data.precise, true));
                textView.setTextColor(ColorHelper.getColorByValue(getContext(), data.changeValue));
            } else if (index == 5) {
                textView.setText(TextFormatUtils.formatUnitAmountTwoDecimals(data.openInterest));
            } else if (index == 6) {
                textView.setText(TextFormatUtils.formatUnitAmountTwoDecimals(data.volume));
            } else if (index == 7) {
                textView.setText(TextFormatUtils.formatUnitAmountTwoDecimals(data.turnover));
            } else if (index == 8) {
                textView.setText(TextFormatUtils.formatNumber(data.highPrice, data.precise));
                textView.setTextColor(ColorHelper.getColorForValue(getContext(), data.highPrice, data.averagePrice));
            } else if (index == 9) {
                textView.setText(TextFormatUtils.formatNumber(data.lowPrice, data.precise));
                textView.setTextColor(ColorHelper.getColorForValue(getContext(), data.lowPrice, data.averagePrice));
            } else if (index == 10) {
                textView.setText(TextFormatUtils.formatNumber(data.closePrice, data.precise));
                textView.setTextColor(ColorHelper.getColorForValue(getContext(), data.closePrice, data.averagePrice));
            } else if (index == 11) {
                textView.setText(ColorHelper.formatOrDash(data.averagePrice, data.precise));
            }
        }
    }

    @Override
    public void onBindRightsView(View view, int index, String innerTitle, Ranking.RankEntry entity) {
        // The right side passes the index straight through, so its column order is
        // bindTargetData's own.
        MarketData data = entity.to;
        bindTargetData(view, index, data);
    }

    private void siftLeftOrRightDataList(List<Ranking.RankEntry> mDatas) {
        // Both lists are cleared first, so a null or empty group leaves them empty and row taps
        // then do nothing.
        mLeftMarketData.clear();
        mRightMarketData.clear();
        boolean hasData = (mDatas != null);
        if (hasData && !mDatas.isEmpty()) {
            for (Ranking.RankEntry entity : mDatas) {
                mLeftMarketData.add(entity.from);
                mRightMarketData.add(entity.to);
            }
        }
    }

    @Override
    public void onClickLeft(Ranking.RankEntry entity, int index) {
        // The bounds check keeps a tap from reading past the list; the whole left list is handed
        // to the stock list screen with the tapped position.
        if (index < mLeftMarketData.size()) {
            MarketNavigator.openStockList(getContext(), mLeftMarketData, index);
        }
    }

    @Override
    public void onClickRight(Ranking.RankEntry entity, int index) {
        if (index < mRightMarketData.size()) {
            MarketNavigator.openStockList(getContext(), mRightMarketData, index);
        }
    }

    public static MarketOptionsTFragment newInstance(MarketData data) {
        MarketOptionsTFragment fragment = new MarketOptionsTFragment();
        Bundle bundle = new Bundle();
        // The item travels as a Parcelable argument under "data", the key initView reads.
        bundle.putParcelable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }
}
