/*
 * Renders the quote header for one security: name, code, price, change, a grid of labelled base
 * values, an industry-block or rise/fall-limit line, watchlist add/remove buttons and an alarm
 * shortcut. setData is the main entry point. When the category changes, it picks a label set
 * through initBaseTitles, which tags each value view with a row id, and it requests industry block
 * data; updateBaseValues then fills each value view according to its tag. While the chart
 * crosshair is on, setTrendLongClickData writes chart-item values into the same views and
 * updateBlockView stays quiet; setCrossState(false) restores the live data it is given. Block
 * quotes arrive through the MarketClient in mMonitor, which stopRefreshData cancels and
 * startRefreshData resubscribes.
 */
package com.velrodor.market.stock.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.base2.ui.widget.UPStateTextView;
import com.velrodor.common.CommonWebHelper;
import com.velrodor.common.dataCenter.entity.UPSubjectBlockInfo;
import com.velrodor.common.dataCenter.entity.UPSubjectStockInfo;
import com.velrodor.common.datacenter.DataResult;
import com.velrodor.common.datacenter.RequestHelper;
import com.velrodor.common.datacenter.ResultCallback;
import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.widget.UPMarqueeView;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.R;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.indicator.StockTags;
import com.velrodor.market.indicator.StockTypeChecker;
import com.velrodor.market.view.UPMarketEditOptGroupDialog;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketCodeChecks;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.QuoteBase;
import com.velrodor.user.api.IntCallback;
import com.velrodor.user.api.OptionalDataChangeListener;
import com.velrodor.user.api.OptionalFacade;
import com.velrodor.user.model.GroupSummary;
import com.velrodor.sdk.marketui.chart.BaseChart;
import com.velrodor.sdk.marketui.util.ColorHelper;
import com.velrodor.sdk.service.ad.UPADMaterialInfo;

import java.util.List;

/**
 * 个股信息条组件
 */
public class MarketStockHandicapFragment extends MarketBaseFragment implements View.OnClickListener, OptionalDataChangeListener {
    /**
     * Maps each row view id that is used as a value-view tag to its label string resource.
     * initBaseTitles looks labels up here, so any id placed in a titleIds array needs an entry; a
     * missing one makes SparseIntArray.get return 0, and getString(0) throws
     * Resources.NotFoundException.
     */
    private static final SparseIntArray sTitleMap = new SparseIntArray();

    /**
     * Set once in onCreate from the hosting activity. It picks the layout, the slot count (eight
     * or six), whether price colours and size fitting apply, and whether the watchlist observer is
     * registered.
     */
    private boolean mIsLandscape;

    private TextView mNameView;
    private TextView mCodeView;
    private TextView mNowPriceView;
    private TextView mChangeValueView;
    private TextView mChangeRatioView;
    private TextView mBlockNameView;
    private TextView mBlockChangeRatioView;
    private TextView mRiseDownLimitView;
    private TextView mDelayView;
    /**
     * Parallel with mBaseValueViews: slot i's title labels slot i's value. Both arrays are built
     * in initView with the same length.
     */
    private TextView[] mBaseTitleViews;
    private TextView[] mBaseValueViews;
    private View mBGColorView;
    private View mAddOptionView;
    private View mRemoveOptionView;
    private View mMoreIconView;
    private UPMarqueeView mMarqueeView;
    private View mAdView;
    private UPStateTextView mAIAlarmView;
    private View mGGTJumpHKView;
    private TextView mAfterTradeView;
    private RelativeLayout mAfterTradeLayout;

    /**
     * While true, updateBlockView returns without drawing and, in landscape, updateBaseValues
     * sizes amount and volume text to fit.
     */
    private boolean mCrossState = false;

    /**
     * Created in onCreate; startRefreshBlockHq subscribes through it and stopRefreshData cancels
     * its requests.
     */
    private MarketClient mMonitor;

    /**
     * Industry block of the current security. Once it is non-null, requestBlockList stops
     * reloading it and only resubscribes. Its changeRatio and changeValue are overwritten in place
     * by block quote callbacks.
     */
    private UPSubjectBlockInfo mBlockData;
    /**
     * First item of a type-3 related list, kept only when the current category is 17, and handed
     * to the more window.
     */
    private MarketData mRelatedMainStockData;

    /**
     * Created lazily on the first tap and reused afterwards, so later data pushes reach the same
     * instance.
     */
    private MarketStockHandicapMoreFragment mMoreWindow;

    /**
     * Pixel sizes read in initView. Value text switches among normal, small and min according to
     * its character count.
     */
    private float mTextSmallSize;
    private float mTextNormalSize;
    private float mTextMinSize;

    /**
     * kLineType of the most recent crosshair item; setCrossState(true) tests this stored value,
     * not the incoming data.
     */
    private int mKLineType;

    static {
        sTitleMap.put(R.id.up_market_handicap_open_price, R.string.up_market_handicap_open_price);
        sTitleMap.put(R.id.up_market_handicap_yclose_price, R.string.up_market_handicap_yclose_price);
        sTitleMap.put(R.id.up_market_handicap_ysettlement_price, R.string.up_market_handicap_ysettlement_price);
        sTitleMap.put(R.id.up_market_handicap_high_price, R.string.up_market_handicap_high_price);
        sTitleMap.put(R.id.up_market_handicap_low_price, R.string.up_market_handicap_low_price);
        sTitleMap.put(R.id.up_market_handicap_deal_amount, R.string.up_market_handicap_deal_amount);
        sTitleMap.put(R.id.up_market_handicap_deal_vol, R.string.up_market_handicap_deal_vol);
        sTitleMap.put(R.id.up_market_handicap_hold_vol, R.string.up_market_handicap_hold_vol);
        sTitleMap.put(R.id.up_market_handicap_after_amount, R.string.up_market_handicap_after_amount);
        sTitleMap.put(R.id.up_market_handicap_after_vol, R.string.up_market_handicap_after_vol);
        sTitleMap.put(R.id.up_market_handicap_deal_vol_shj, R.string.up_market_handicap_deal_vol_shj);
        sTitleMap.put(R.id.up_market_handicap_turnover_rate, R.string.up_market_handicap_turnover_rate);
        sTitleMap.put(R.id.up_market_handicap_rise_count, R.string.up_market_handicap_rise_count);
        sTitleMap.put(R.id.up_market_handicap_equal_count, R.string.up_market_handicap_equal_count);
        sTitleMap.put(R.id.up_market_handicap_fall_count, R.string.up_market_handicap_fall_count);
        sTitleMap.put(R.id.up_market_handicap_buy_price, R.string.up_market_handicap_buy_price);
        sTitleMap.put(R.id.up_market_handicap_sell_price, R.string.up_market_handicap_sell_price);
        sTitleMap.put(R.id.up_market_handicap_buy_1_price, R.string.up_market_handicap_buy_1_price);
        sTitleMap.put(R.id.up_market_handicap_sell_1_price, R.string.up_market_handicap_sell_1_price);
        sTitleMap.put(R.id.up_market_handicap_wei_bi, R.string.up_market_handicap_wei_bi);
        sTitleMap.put(R.id.up_market_handicap_wei_cha, R.string.up_market_handicap_wei_cha);
        sTitleMap.put(R.id.up_market_handicap_swing_ratio, R.string.up_market_handicap_swing_ratio);
    }

    /**
     * Chooses the label set by checking the branches in order: category 23 first, then the
     * eight-id landscape set for subCategories accepted by isCode27 or isCode80, then category 15,
     * then marketId 16 with category 5, and otherwise the default six. For example, category 23
     * gives high, low, open, previous settlement, volume and open interest. Slots beyond the
     * chosen array length keep whatever label and tag they had before.
     */
    private void initBaseTitles(View rootView, @NonNull MarketData data) {
        // Any nonzero category makes the grid tappable and shows the more icon. Category 0, and
        // marketId 16 with category 5, leave it inert.
        boolean isMoreState = data.category != 0;
        int[] titleIds;
        if (data.category == 23) {
            titleIds = new int[]{R.id.up_market_handicap_high_price, R.id.up_market_handicap_low_price, R.id.up_market_handicap_open_price,
                    R.id.up_market_handicap_ysettlement_price, R.id.up_market_handicap_deal_vol, R.id.up_market_handicap_hold_vol};
        } else if ((MarketCodeChecks.isCode27(data.subCategory) || MarketCodeChecks.isCode80(data.subCategory)) && mIsLandscape) {
            titleIds = new int[]{R.id.up_market_handicap_high_price, R.id.up_market_handicap_low_price, R.id.up_market_handicap_open_price,
                    R.id.up_market_handicap_yclose_price, R.id.up_market_handicap_deal_vol, R.id.up_market_handicap_deal_amount, R.id.up_market_handicap_after_vol,
                    R.id.up_market_handicap_after_amount};
        } else if (data.category == 15) {
            titleIds = new int[]{R.id.up_market_handicap_high_price, R.id.up_market_handicap_low_price, R.id.up_market_handicap_open_price, R.id.up_market_handicap_yclose_price,
                    R.id.up_market_handicap_buy_price, R.id.up_market_handicap_sell_price};
        } else if (data.marketId == 16 && data.category == 5) {
            isMoreState = false;
            titleIds = new int[]{R.id.up_market_handicap_high_price, R.id.up_market_handicap_low_price, R.id.up_market_handicap_open_price, R.id.up_market_handicap_yclose_price,
                    R.id.up_market_handicap_deal_amount, R.id.up_market_handicap_swing_ratio};
        } else {
            titleIds = new int[]{R.id.up_market_handicap_high_price, R.id.up_market_handicap_low_price, R.id.up_market_handicap_open_price, R.id.up_market_handicap_yclose_price,
                    R.id.up_market_handicap_deal_vol, R.id.up_market_handicap_deal_amount};
        }
        // When the layout has no more icon, the content click listener is left as it was.
        if (mMoreIconView != null) {
            if (isMoreState) {
                mMoreIconView.setVisibility(View.VISIBLE);
                // The tap reaches onClick, which opens the more window with mData.
                rootView.findViewById(R.id.up_market_handicap_content).setOnClickListener(this);
            } else {
                mMoreIconView.setVisibility(View.GONE);
                rootView.findViewById(R.id.up_market_handicap_content).setOnClickListener(null);
            }
        }
        // marketId 2 and markets accepted by isCode13To15 each get their own delay notice string;
        // every other market hides the notice.
        if (mDelayView != null) {
            if (data.marketId == 2) {
                mDelayView.setText(getString(R.string.up_market_stock_hk_delay_notice));
                mDelayView.setVisibility(View.VISIBLE);
            } else if (MarketCodeChecks.isCode13To15(data.marketId)) {
                mDelayView.setText(getString(R.string.up_market_stock_us_delay_notice));
                mDelayView.setVisibility(View.VISIBLE);
            } else {
                mDelayView.setVisibility(View.GONE);
            }
        }
        // The tag written here is the only link between a slot and its data field: both
        // value-filling methods branch on it. The null check covers the title view only.
        for (int i = 0; i < mBaseTitleViews.length; i++) {
            if (i < titleIds.length && mBaseTitleViews[i] != null) {
                mBaseTitleViews[i].setText(getString(sTitleMap.get(titleIds[i])));
                mBaseValueViews[i].setTag(titleIds[i]);
            }
        }
    }

    /*
     * 加载行业数据信息，只有竖屏需要处理。
     */
    private void requestBlockList() {
        // Loads block info only in portrait, only for categories accepted by isCode1Or3, only when
        // none is held yet, and never for limit candidates, whose limit line takes the same spot.
        if (!mIsLandscape && mData != null && MarketCodeChecks.isCode1Or3(mData.category) && mBlockData == null
                && !StockTypeChecker.isLimitUpCandidate(mData)) {
            RequestHelper.loadByKey(getContext(), mData.marketId, mData.symbol2, new ResultCallback() {
                @Override
                public void onResult(DataResult result) {
                    // The result can arrive after the fragment is detached; getString and view
                    // updates need an attached fragment.
                    if (!isAdded()) {
                        return;
                    }
                    // On failure mBlockData stays null, so the next requestBlockList call tries
                    // the load again.
                    if (result.isSuccess()) {
                        mBlockData = result.getSubjectBlockInfo();
                        updateBlockView();
                        startRefreshBlockHq();
                    }
                }
            });
        }
        // Resubscribes to an already known block, for example after stopRefreshData cancelled the
        // quote. On a first load mBlockData is still null here, and the callback subscribes
        // instead.
        if (mBlockData != null) {
            startRefreshBlockHq();
        }
    }

    /*
     * 设置自选状态view的显示状态
     */
    private void setOptionalViewVisibility(@NonNull MarketData data) {
        // Layouts without the watchlist buttons skip this. Otherwise exactly one of add or remove
        // is visible: add when the security is not yet in the watchlist.
        if (mAddOptionView == null) {
            return;
        }
        boolean addOption = !OptionalFacade.containsOptionalIn(getContext(), data.marketId, data.symbol2, 0);
        if (!addOption) {
            mAddOptionView.setVisibility(View.GONE);
            mRemoveOptionView.setVisibility(View.VISIBLE);
        } else {
            mAddOptionView.setVisibility(View.VISIBLE);
            mRemoveOptionView.setVisibility(View.GONE);
        }
    }

    /**
     * Formats with two decimals, then in landscape shrinks the text by its character count: more
     * than 8 characters uses min, 6 to 8 uses small, and fewer uses normal. For example,
     * "12345.67" has 8 characters and gets small, while "123456.78" has 9 and gets min. Portrait
     * always uses normal.
     */
    private void setTextWithFitSize(TextView view, double value) {
        view.setText(TextFormatUtils.formatUnitAmountTwoDecimals(value));
        if (view.length() > 8 && mIsLandscape) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextMinSize);
        } else if (view.length() > 5 && mIsLandscape) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSmallSize);
        } else {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextNormalSize);
        }
    }

    /**
     * Pushes the latest data and the related main stock data before showing. show is skipped while
     * the window is already showing, so the same dialog fragment is not added twice.
     */
    private void showMoreWindow(MarketData marketData) {
        if (marketData == null) {
            return;
        }
        if (mMoreWindow == null) {
            mMoreWindow = new MarketStockHandicapMoreFragment();
        }
        mMoreWindow.setData(marketData);
        //单独设置
        mMoreWindow.setMainStockData(mRelatedMainStockData);
        if (!mMoreWindow.isShowing()) {
            mMoreWindow.show(getChildFragmentManager(), "");
        }
    }

    /**
     * Swaps the block line for the limit line, formatted as a percentage with zero decimals. Only
     * the limit view is null-checked; the block views are used directly.
     */
    private void showRiseDownLimit(MarketData data) {
        if (mRiseDownLimitView != null) {
            mRiseDownLimitView.setVisibility(View.VISIBLE);
            mBlockNameView.setVisibility(View.GONE);
            mBlockChangeRatioView.setVisibility(View.GONE);
            mRiseDownLimitView.setText(getString(R.string.up_market_stock_rise_down_limit, TextFormatUtils.formatPercentWithDigits(data.upDownLimit, 0, false)));
        }
    }

    /**
     * Subscribes to the block's quote by setCode and code. Only first-page responses are used, and
     * their header changeRatio and changeValue are copied into mBlockData before redrawing.
     */
    private void startRefreshBlockHq() {
        if (mBlockData != null && mBlockData.industryInfo != null) {
            StockSubscription ss = new StockSubscription(mBlockData.industryInfo.setCode, mBlockData.industryInfo.code);
            ss.setTypeAFlag(true);
            mMonitor.startMonitor(0, ss, new DataCallback() {
                @Override
                public void onResult(ResponseBundle response) {
                    if (isAdded() && response.isFirstPage()) {
                        QuoteBase data = response.getFirstHeader();
                        if (data != null) {
                            // Writing into the shared mBlockData lets later calls to
                            // updateBlockView or switchBlockViewStatus show the latest block
                            // change without another request.
                            mBlockData.industryInfo.changeRatio = data.changeRatio;
                            mBlockData.industryInfo.changeValue = data.changeValue;
                            updateBlockView();
                        }
                    }
                }
            });
        }
    }

    /*
     * 分时图长按之后，判断底部推荐，行业信息是否有关联数据如有则显示否则隐藏
     */
    private void switchBlockViewStatus(BaseChart.DataItem trendCrossTrace) {
        // Three outcomes. If the after-trade view exists, the subCategory is supported and
        // kLineType is not special, the after-trade volume and amount line replaces the block and
        // limit lines. Otherwise landscape shows the after-trade layout. Otherwise both
        // after-trade views are hidden and the limit line or block line returns.
        if (mAfterTradeView != null && StockTypeChecker.isSupportedCode(trendCrossTrace.subCategory) && !ColorHelper.isSpecialType(trendCrossTrace.kLineType)) {
            mBlockNameView.setVisibility(View.GONE);
            mBlockChangeRatioView.setVisibility(View.GONE);
            mRiseDownLimitView.setVisibility(View.GONE);
            mAfterTradeView.setVisibility(View.VISIBLE);
            mAfterTradeView.setText(getString(R.string.up_market_stock_af_vol_amount, TextFormatUtils.formatUnitAmountTwoDecimals(trendCrossTrace.afterVolume),
                    TextFormatUtils.formatUnitAmountTwoDecimals(trendCrossTrace.afterAmount)));//盘后数据显示
        } else if (mIsLandscape && mAfterTradeLayout != null && !ColorHelper.isSpecialType(trendCrossTrace.kLineType)) {//科创板
            mAfterTradeLayout.setVisibility(View.VISIBLE);//科创板对应布局
        } else {
            if (mAfterTradeView != null) {
                mAfterTradeView.setVisibility(View.GONE);//盘后数据显示
            }
            if (mAfterTradeLayout != null) {
                mAfterTradeLayout.setVisibility(View.GONE);
            }
            // Limit candidates show the limit line and never the block line.
            if (StockTypeChecker.isLimitUpCandidate(mData)) {
                showRiseDownLimit(mData);
                return;
            }
            // With no block or an empty block name, the block line keeps its current visibility
            // and text.
            if (mBlockData == null || mBlockData.industryInfo == null || TextUtils.isEmpty(mBlockData.industryInfo.name)
                    || mBlockChangeRatioView == null || mBlockNameView == null) {
                return;
            }
            mBlockNameView.setVisibility(View.VISIBLE);
            mBlockChangeRatioView.setVisibility(View.VISIBLE);
            mBlockNameView.setText(getString(R.string.up_market_stock_industry_name, mBlockData.industryInfo.name));
            // A NaN ratio, for example before the first block quote arrives, is shown as "--".
            boolean hasBlockChangeRatio = !Double.isNaN(mBlockData.industryInfo.changeRatio);
            mBlockChangeRatioView.setText(getString(R.string.up_market_stock_industry_change_ratio, hasBlockChangeRatio ? TextFormatUtils
                    .formatPercent(mBlockData.industryInfo.changeRatio, true) : "--"));
        }
    }

    /**
     * Fills the header and every tagged slot from live data. When the trade status is special, the
     * change value shows the status text, the ratio is hidden, and deal amount and turnover rate
     * show "--".
     */
    private void updateBaseValues(@NonNull MarketData data) {
        boolean isExponentCode = ChangePercentFormatter.isSpecialStatus(data.tradeStatus);
        // Only the name view is checked; the code view is assumed to be present whenever the name
        // view is.
        if (mNameView != null) {
            mNameView.setText(data.name);
            mCodeView.setText(data.symbol2);
        }
        mNowPriceView.setText(ColorHelper.formatOrDash(data.nowPrice, data.precise));
        int changeValueColor = ColorHelper.getColorByValue(getContext(), data.changeRatio);
        // Only landscape colours the price texts here; portrait colours the background in
        // updateHeaderColor.
        if (mIsLandscape) {
            mNowPriceView.setTextColor(changeValueColor);
            mChangeValueView.setTextColor(changeValueColor);
            mChangeRatioView.setTextColor(changeValueColor);
        }
        if (isExponentCode) {
            mChangeValueView.setText(ChangePercentFormatter.getStatusText(getContext(), data.tradeStatus));
            mChangeRatioView.setVisibility(View.GONE);
        } else {
            mChangeValueView.setText(ChangePercentFormatter.formatChangeValue(data.changeValue, data.precise, data.nowPrice));
            mChangeRatioView.setText(ChangePercentFormatter.formatChangeRatio(data.changeRatio, data.changeValue, data.nowPrice));
            mChangeRatioView.setVisibility(View.VISIBLE);
        }

        // Open, high and low are coloured by comparing each against this reference price. For
        // example, with a reference of 10.00, a high of 10.50 gets the colour getColorForValue
        // returns for a value above the reference.
        double averagePrice = data.price;

        // 这些类型以昨结算价作为涨跌颜色的参考价
        if (data.marketId == 8 || data.category == 13 || mData.category == 23) {
            averagePrice = data.averagePrice;
        }

        // Tags are set from slot 0 upward, so the first untagged slot ends the pass. Because this
        // is a return, it also ends the method, so nothing added after the loop would run in that
        // case.
        for (TextView valueView : mBaseValueViews) {
            Object value = valueView.getTag();
            if (value == null) {
                return;
            }
            int valueId = (Integer) value;
            if (valueId == R.id.up_market_handicap_open_price) {
                valueView.setText(ColorHelper.formatOrDash(data.openPrice, data.precise));
                valueView.setTextColor(ColorHelper.getColorForValue(getContext(), data.openPrice, averagePrice));
            } else if (valueId == R.id.up_market_handicap_yclose_price) {
                valueView.setText(ColorHelper.formatOrDash(data.preClosePrice, data.precise));
            } else if (valueId == R.id.up_market_handicap_ysettlement_price) {
                valueView.setText(ColorHelper.formatOrDash(data.preSettlementPrice, data.precise));
            } else if (valueId == R.id.up_market_handicap_high_price) {
                valueView.setText(ColorHelper.formatOrDash(data.highPrice, data.precise));
                valueView.setTextColor(ColorHelper.getColorForValue(getContext(), data.highPrice, averagePrice));
            } else if (valueId == R.id.up_market_handicap_low_price) {
                valueView.setText(ColorHelper.formatOrDash(data.lowPrice, data.precise));
                valueView.setTextColor(ColorHelper.getColorForValue(getContext(), data.lowPrice, averagePrice));
            } else if (valueId == R.id.up_market_handicap_deal_amount) {
                // Outside crosshair mode, the normal size resets any shrink applied while the
                // crosshair was on.
                if (mCrossState && mIsLandscape) {
                    setTextWithFitSize(valueView, data.turnover);
                } else {
                    valueView.setText(isExponentCode ? "--" : TextFormatUtils.formatUnitAmountTwoDecimals(data.turnover));
                    valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextNormalSize);
                }
            } else if (valueId == R.id.up_market_handicap_deal_vol || valueId == R.id.up_market_handicap_deal_vol_shj) {
                if (mCrossState && mIsLandscape) {
                    setTextWithFitSize(valueView, data.volume);
                } else {
                    valueView.setText(TextFormatUtils.formatUnitAmountTwoDecimals(data.volume));
                    valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextNormalSize);
                }
            } else if (valueId == R.id.up_market_handicap_turnover_rate) {
                valueView.setText(isExponentCode ? "--" : TextFormatUtils.formatPercent(data.turnoverRate));
            } else if (valueId == R.id.up_market_handicap_swing_ratio) {
                valueView.setText(TextFormatUtils.formatPercent(data.amplitude));
            } else if (valueId == R.id.up_market_handicap_hold_vol) {
                valueView.setText(TextFormatUtils.formatUnitAmountTwoDecimals(data.openInterest));
            }
        }
    }

    /**
     * Stays quiet while the crosshair is on so the after-trade line is not overwritten. It only
     * shows the block line and never hides it or the limit line.
     */
    private void updateBlockView() {
        if (mCrossState) {
            return;
        }
        if (mBlockData != null && mBlockData.industryInfo != null && !TextUtils.isEmpty(mBlockData.industryInfo.name)) {
            mBlockNameView.setVisibility(View.VISIBLE);
            mBlockChangeRatioView.setVisibility(View.VISIBLE);
            mBlockNameView.setText(getString(R.string.up_market_stock_industry_name, mBlockData.industryInfo.name));
            boolean hasBlockChangeRatio = !Double.isNaN(mBlockData.industryInfo.changeRatio);
            mBlockChangeRatioView.setText(getString(R.string.up_market_stock_industry_change_ratio, hasBlockChangeRatio ? TextFormatUtils
                    .formatPercent(mBlockData.industryInfo.changeRatio, true) : "--"));
        }
    }

    /**
     * Skips the update while the more window is hidden; showMoreWindow passes the stored main
     * stock data when the window opens.
     */
    private void updatePopupMainStockValues(MarketData data) {
        if (mMoreWindow != null && mMoreWindow.isVisible()) {
            mMoreWindow.setMainStockData(data);
        }
    }

    /**
     * Same rule as for the main stock: a hidden window gets fresh data from showMoreWindow when it
     * opens.
     */
    private void updatePopupValues(MarketData data) {
        if (mMoreWindow != null && mMoreWindow.isVisible()) {
            mMoreWindow.setData(data);
        }
    }

    /*
     * 更新是否涨跌停股view的内容
     */
    private void updateRiseDownLimitView(MarketData data) {
        if (StockTypeChecker.isLimitUpCandidate(data)) {
            showRiseDownLimit(data);
        }
    }

    /*
     * 个股信息条长按分时图时，同步更新十字线信息
     */
    private void updateTrendCrossTraceValues(BaseChart.DataItem trendCrossTrace) {
        if (trendCrossTrace == null) {
            return;
        }
        mKLineType = trendCrossTrace.kLineType;
        mNowPriceView.setText(ColorHelper.formatOrDash(trendCrossTrace.nowPrice, trendCrossTrace.precision));
        mChangeValueView.setText(ChangePercentFormatter.formatChangeValue(trendCrossTrace.changeValue, trendCrossTrace.precision, trendCrossTrace.nowPrice));
        mChangeRatioView.setText(ChangePercentFormatter.formatChangeRatio(trendCrossTrace.changeRatio, trendCrossTrace.changeValue, trendCrossTrace.nowPrice));
        // Made visible again in case a special trade status hid it in updateBaseValues.
        mChangeRatioView.setVisibility(View.VISIBLE);

        int changeValueColor = ColorHelper.getColorByValue(getContext(), trendCrossTrace.changeRatio);
        if (mIsLandscape) {
            mNowPriceView.setTextColor(changeValueColor);
            mChangeValueView.setTextColor(changeValueColor);
            mChangeRatioView.setTextColor(changeValueColor);
        }

        // As in updateBaseValues, the first untagged slot returns from the whole method, which
        // also skips the switchBlockViewStatus call below.
        for (TextView valueView : mBaseValueViews) {
            Object value = valueView.getTag();
            if (value == null) {
                return;
            }
            int valueId = (Integer) value;
            if (valueId == R.id.up_market_handicap_open_price) {
                valueView.setText(ColorHelper.formatOrDash(trendCrossTrace.openPrice, trendCrossTrace.precision));
                valueView.setTextColor(ColorHelper.getColorForValue(getContext(), trendCrossTrace.openPrice, trendCrossTrace.yClosePrice));
            } else if (valueId == R.id.up_market_handicap_yclose_price) {
                valueView.setText(ColorHelper.formatOrDash(trendCrossTrace.yClosePrice, trendCrossTrace.precision));
            } else if (valueId == R.id.up_market_handicap_ysettlement_price) {
                valueView.setText(ColorHelper.formatOrDash(trendCrossTrace.ySettlementPrice, trendCrossTrace.precision));
            } else if (valueId == R.id.up_market_handicap_high_price) {
                valueView.setText(ColorHelper.formatOrDash(trendCrossTrace.highPrice, trendCrossTrace.precision));
                valueView.setTextColor(ColorHelper.getColorForValue(getContext(), trendCrossTrace.highPrice, trendCrossTrace.yClosePrice));
            } else if (valueId == R.id.up_market_handicap_low_price) {
                valueView.setText(ColorHelper.formatOrDash(trendCrossTrace.lowPrice, trendCrossTrace.precision));
                valueView.setTextColor(ColorHelper.getColorForValue(getContext(), trendCrossTrace.lowPrice, trendCrossTrace.yClosePrice));
            } else if (valueId == R.id.up_market_handicap_deal_amount) {
                setTextWithFitSize(valueView, trendCrossTrace.dealAmount);
            } else if (valueId == R.id.up_market_handicap_deal_vol || valueId == R.id.up_market_handicap_deal_vol_shj) {
                setTextWithFitSize(valueView, trendCrossTrace.dealVolume);
            } else if (valueId == R.id.up_market_handicap_turnover_rate) {
                valueView.setText("--");
            } else if (valueId == R.id.up_market_handicap_swing_ratio) {
                valueView.setText("--");
            } else if (valueId == R.id.up_market_handicap_after_vol) { //盘后数据
                valueView.setText(TextFormatUtils.formatUnitAmountTwoDecimals(trendCrossTrace.afterVolume));

                // Same thresholds as setTextWithFitSize: more than 8 characters uses min, 6 to 8
                // uses small, and anything else uses normal.
                if (valueView.length() > 8 && mIsLandscape) {
                    valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextMinSize);
                } else if (valueView.length() > 5 && mIsLandscape) {
                    valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSmallSize);
                } else {
                    valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextNormalSize);
                }
            } else if (valueId == R.id.up_market_handicap_after_amount) {
                valueView.setText(TextFormatUtils.formatUnitAmountTwoDecimals(trendCrossTrace.afterAmount));

                if (valueView.length() > 8 && mIsLandscape) {
                    valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextMinSize);
                } else if (valueView.length() > 5 && mIsLandscape) {
                    valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSmallSize);
                } else {
                    valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextNormalSize);
                }

            }

        }
        // Runs only when every slot carries a tag; it then chooses between the after-trade line
        // and the block or limit line for this item.
        switchBlockViewStatus(trendCrossTrace);
    }

    @Override
    public int getFragmentLayoutId() {
        // Depends on mIsLandscape, which is set in onCreate.
        return mIsLandscape ? R.layout.up_market_stock_handicap_fragment_land : R.layout.up_market_stock_handicap_fragment;
    }

    /**
     * Binds views and reads the three text sizes. Landscape gets eight grid slots and portrait
     * six. Block views are clickable, and the ad and marquee views are bound, only in portrait.
     * The background starts in the equal colour until updateHeaderColor runs.
     */
    @Override
    public void initView(View rootView) {
        mTextSmallSize = getResources().getDimensionPixelSize(R.dimen.up_market_stock_handicap_land_small_value_size);
        mTextNormalSize = getResources().getDimensionPixelSize(R.dimen.up_market_stock_handicap_land_normal_value_size);
        mTextMinSize = getResources().getDimensionPixelSize(R.dimen.up_market_stock_handicap_land_min_value_size);

        mBGColorView = rootView.findViewById(R.id.up_market_handicap_bg_color_layout);
        mBGColorView.setBackgroundColor(getResources().getColor(R.color.up_common_equal_color));
        mNameView = rootView.findViewById(R.id.up_market_stock_name);
        mCodeView = rootView.findViewById(R.id.up_market_stock_code);
        mNowPriceView = rootView.findViewById(R.id.up_market_now_price);
        mChangeValueView = rootView.findViewById(R.id.up_market_change_value);
        mChangeRatioView = rootView.findViewById(R.id.up_market_change_ratio);
        mBlockNameView = rootView.findViewById(R.id.up_market_industry_block_name);
        mBlockChangeRatioView = rootView.findViewById(R.id.up_market_industry_block_change_ratio);
        if (!mIsLandscape) {
            mBlockChangeRatioView.setOnClickListener(this);
            mBlockNameView.setOnClickListener(this);
        }
        mRiseDownLimitView = rootView.findViewById(R.id.up_market_up_down_limit_title);

        mAddOptionView = rootView.findViewById(R.id.up_market_add_optional);
        mRemoveOptionView = rootView.findViewById(R.id.up_market_remove_optional);
        mMoreIconView = rootView.findViewById(R.id.up_market_show_more);
        mAIAlarmView = rootView.findViewById(R.id.up_market_stock_top_ai_alarm);
        if (mAIAlarmView != null) {
            mAIAlarmView.setOnClickListener(this);
        }
        mDelayView = rootView.findViewById(R.id.up_market_hq_delay_notice);
        mGGTJumpHKView = rootView.findViewById(R.id.up_market_ggt_show_hk);
        if (mGGTJumpHKView != null) {
            mGGTJumpHKView.setOnClickListener(this);
        }
        mAfterTradeView = rootView.findViewById(R.id.up_market_stock_fcb_at_info);//分时图长按显示盘后交易数据
        mAfterTradeLayout = rootView.findViewById(R.id.up_market_kcb_long_press_view);//科创板长按对应的布局。

        if (mIsLandscape) {
            mBaseTitleViews = new TextView[]{rootView.findViewById(R.id.up_market_title_1),
                    rootView.findViewById(R.id.up_market_title_2),
                    rootView.findViewById(R.id.up_market_title_3),
                    rootView.findViewById(R.id.up_market_title_4),
                    rootView.findViewById(R.id.up_market_title_5),
                    rootView.findViewById(R.id.up_market_title_6),
                    rootView.findViewById(R.id.up_market_title_7),
                    rootView.findViewById(R.id.up_market_title_8)};
            mBaseValueViews = new TextView[]{rootView.findViewById(R.id.up_market_value_1),
                    rootView.findViewById(R.id.up_market_value_2),
                    rootView.findViewById(R.id.up_market_value_3),
                    rootView.findViewById(R.id.up_market_value_4),
                    rootView.findViewById(R.id.up_market_value_5),
                    rootView.findViewById(R.id.up_market_value_6),
                    rootView.findViewById(R.id.up_market_value_7),
                    rootView.findViewById(R.id.up_market_value_8)};
        } else {
            mBaseTitleViews = new TextView[]{rootView.findViewById(R.id.up_market_title_1),
                    rootView.findViewById(R.id.up_market_title_2),
                    rootView.findViewById(R.id.up_market_title_3),
                    rootView.findViewById(R.id.up_market_title_4),
                    rootView.findViewById(R.id.up_market_title_5),
                    rootView.findViewById(R.id.up_market_title_6)};
            mBaseValueViews = new TextView[]{rootView.findViewById(R.id.up_market_value_1),
                    rootView.findViewById(R.id.up_market_value_2),
                    rootView.findViewById(R.id.up_market_value_3),
                    rootView.findViewById(R.id.up_market_value_4),
                    rootView.findViewById(R.id.up_market_value_5),
                    rootView.findViewById(R.id.up_market_value_6)};
        }
        // The add and remove buttons come as a pair: only the add view is checked before both get
        // listeners.
        if (mAddOptionView != null) {
            mAddOptionView.setOnClickListener(this);
            mRemoveOptionView.setOnClickListener(this);
        }
        if (!mIsLandscape) {
            mAdView = rootView.findViewById(R.id.up_market_text_ad_view);
            mMarqueeView = rootView.findViewById(R.id.up_market_marquee_view);
        }
    }

    /**
     * Titles must come first because they set the tags the value-filling calls read. After that
     * the popup, the watchlist buttons, the header colour and the limit line are refreshed.
     */
    @Override
    public void initWithData(View rootView, @NonNull MarketData data) {
        initBaseTitles(rootView, data);
        updateBaseValues(data);
        updatePopupValues(data); // 更新弹出框内的数据
        setOptionalViewVisibility(data); // 设置自选状态
        updateHeaderColor(data);
        updateRiseDownLimitView(data);
    }

    /**
     * Dispatches by view id. Each branch reads mData, so data must already be set before these
     * views are tapped.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_market_handicap_content) { // 弹出框事件
            showMoreWindow(mData);
        } else if (v.getId() == R.id.up_market_add_optional) { // 加入自选事件
            OptionalFacade.addGroup(getContext(), mData.marketId, mData.symbol2, mData.name, new IntCallback() {
                @Override
                public void onCode(int code) {
                    if (!isAdded()) {
                        return;
                    }
                    int resStrId = R.string.up_market_sdi_add_opt_success;
                    // A code of -1 means the add failed and -2 means the limit was reached; any
                    // other code keeps the success text.
                    if (code == -1) {
                        resStrId = R.string.up_market_optional_add_failed;
                    } else if (code == -2) {
                        resStrId = R.string.up_market_optional_add_more_than_limit;
                    }
                    View toastView = View.inflate(getContext(), R.layout.up_market_stock_add_opt_toast_layout, null);
                    TextView toastText = toastView.findViewById(R.id.up_market_sdi_add_opt_result);
                    toastText.setText(resStrId);

                    ToastMaker toask = ToastMaker.makeText(getContext(), getString(resStrId), Toast.LENGTH_SHORT);
                    // Only code 0 shows the edit link, which opens the group dialog for the
                    // current security.
                    if (code == 0) {
                        toastView.findViewById(R.id.up_market_sdi_add_opt_edit).setVisibility(View.VISIBLE);
                        toastView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The toast can outlive the fragment, so a missing context ends
                                // the tap quietly.
                                if (getContext() == null) {
                                    return;
                                }
                                new UPMarketEditOptGroupDialog(getContext(), mData).show();
                            }
                        });
                    }
                    toask.show(toastView, true, true);
                }
            });
        } else if (v.getId() == R.id.up_market_remove_optional) { // 删除自选事件
            OptionalFacade.deleteGroup(getContext(), mData.marketId, mData.symbol2, new IntCallback() {
                @Override
                public void onCode(int code) {
                    if (!isAdded()) {
                        return;
                    }
                    View toastView = View.inflate(getContext(), R.layout.up_market_stock_add_opt_toast_layout, null);
                    TextView checkView = toastView.findViewById(R.id.up_market_sdi_add_opt_result);

                    int resId = R.string.up_market_optional_remove_success;
                    // A code of -1 means the removal failed; any other code shows the success
                    // text.
                    if (code == -1) {
                        resId = R.string.up_market_optional_remove_failed;
                    }
                    checkView.setText(resId);
                    ToastMaker.makeTextRes(getContext(), resId, Toast.LENGTH_SHORT).show(toastView, false, true);
                }
            });
        } else if (v.getId() == R.id.up_market_stock_top_ai_alarm) {
            LoginHelper.openAlarmSetting(getContext(), mData.symbol2, mData.marketId, mData.name);
        } else if (v.getId() == R.id.up_market_ggt_show_hk) {
            // Only marketId 64 jumps. It opens a new MarketData with marketId 2 and the same
            // symbol2.
            if (mData.marketId == 64) {
                MarketData hkData = new MarketData();
                hkData.marketId = 2;
                hkData.symbol2 = mData.symbol2;
                MarketNavigator.openSingleStock(getContext(), hkData);
            }
        } else if (v.getId() == R.id.up_market_industry_block_change_ratio || v.getId() == R.id.up_market_industry_block_name) {
            if (mBlockData != null && mBlockData.industryInfo != null) {
                LoginHelper.openStock(getContext(), mBlockData.industryInfo.setCode, mBlockData.industryInfo.code);
            }
        } else if (v.getId() == R.id.up_market_text_ad_view && v.getTag() instanceof List) {
            List<UPADMaterialInfo> advertList = (List<UPADMaterialInfo>) v.getTag();
            int index = mMarqueeView.getDisplayedChild();
            if (advertList.size() > index && advertList.get(index) instanceof UPADMaterialInfo) {
                UPADMaterialInfo info = advertList.get(index);
                CommonWebHelper.openUrl(getContext(), info.url);
            }
        }
    }

    /**
     * Orientation is fixed here before any layout work. Only portrait observes watchlist changes,
     * and onDestroy unregisters under the same condition.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsLandscape = StockTags.isStockLandActivity(getContext());
        if (!mIsLandscape) {// 竖屏
            OptionalFacade.addObserver(getContext(), this);
        }
        mMonitor = new MarketClient(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!mIsLandscape) {// 竖屏
            OptionalFacade.unregisterObserver(getContext(), this);
        }
    }

    /**
     * Refreshes the add and remove buttons when the watchlist changes; calls made before any data
     * is set are ignored.
     */
    @Override
    public void onOptionalDataChange(List<GroupSummary> groups) {
        if (mData != null) {
            setOptionalViewVisibility(mData);
        }
    }

    /*
     * 是否是十字光线状态
     */
    public void setCrossState(boolean crossState, MarketData crossStateData) {
        mCrossState = crossState;
        if (!crossState) {//关闭十字光线时用传入的数据刷新
            setData(crossStateData);
            if (StockTypeChecker.isLimitUpCandidate(crossStateData)) {
                showRiseDownLimit(crossStateData);
            } else {
                updateBlockView();
            }
            if (mAfterTradeView != null && mAfterTradeView.getVisibility() == View.VISIBLE) {//恢复盘后数据的显示状态
                mAfterTradeView.setVisibility(View.GONE);
            }
            if (mAfterTradeLayout != null) {
                mAfterTradeLayout.setVisibility(View.GONE);
            }
        } else if (StockTypeChecker.isSupportedCode(crossStateData.subCategory) && !ColorHelper.isSpecialType(mKLineType)) {//长按分时图时显示盘后数据
            if (mAfterTradeView != null) {
                if (mAfterTradeView.getVisibility() != View.VISIBLE) {
                    mAfterTradeView.setVisibility(View.VISIBLE);
                }
                mBlockNameView.setVisibility(View.GONE);
                mBlockChangeRatioView.setVisibility(View.GONE);
                mRiseDownLimitView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setData(MarketData data) {
        // Old values are captured before super.setData replaces mData. Defaulting to 0 means that
        // first data with category 0 does not trigger initBaseTitles.
        int oldMarketType = this.mData != null ? mData.category : 0;
        double oldUpDownLimit = this.mData != null ? mData.upDownLimit : 0;

        super.setData(data);
        // Before the fragment is started, the data is stored but no view is touched.
        if (data == null || mIsStarted == false) {
            return;
        }
        // The label set and the block request change only when the category changes. A new
        // upDownLimit alone refreshes only the limit line.
        if (data.category != oldMarketType) {
            initBaseTitles(mRootView, data);
            requestBlockList();
        }
        if (data.category != oldMarketType || oldUpDownLimit != data.upDownLimit) {
            updateRiseDownLimitView(data);
        }
        updateBaseValues(data);
        updatePopupValues(data); // 更新弹出框内的数据
    }

    /*
     * 这个方法必须放到setData后面。
     */
    public void setRelatedStockData(int arrayType, List<MarketData> arrayData) {
        switch (arrayType) {
            case 3: {
                if (mData != null && mData.category == 17 && arrayData != null && !arrayData.isEmpty()) {
                    mRelatedMainStockData = arrayData.get(0);
                    updatePopupMainStockValues(mRelatedMainStockData);
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void setTrendLongClickData(BaseChart.DataItem trendCrossTrace) {
        updateTrendCrossTraceValues(trendCrossTrace);
    }

    /**
     * The rate is not used. Restarting reloads or resubscribes the industry block quote.
     */
    @Override
    public void startRefreshData(int rate) {
        requestBlockList();
    }

    /**
     * Cancels every MarketClient request, including the block quote, and stops the ad marquee in
     * portrait.
     */
    @Override
    public void stopRefreshData() {
        mMonitor.cancelRequests();
        if (mMarqueeView != null) {
            mMarqueeView.stopFlipping();
        }
    }

    /**
     * Landscape uses a fixed content background, while portrait tints the background by the sign
     * of changeRatio. The alarm entry is hidden for the listed categories and markets.
     */
    public void updateHeaderColor(MarketData data) {
        int changeValueColor = ColorHelper.getColorByValue(getContext(), data.changeRatio);
        if (mBGColorView != null) {
            if (mIsLandscape) {
                mBGColorView.setBackgroundColor(getContext().getResources().getColor(R.color.up_common_content_bg_color));
            } else {
                mBGColorView.setBackgroundColor(changeValueColor);
            }
        }
        if (mAIAlarmView != null) {
            if(MarketCodeChecks.isCode6To8(data.category) || (data.category == 23) || MarketCodeChecks.isCode20To22(data.category)
                    || (data.marketId == 2) || (data.marketId == 16 && data.category == 5)
                    || MarketCodeChecks.isCode13To15(data.marketId) || (data.category == 9) || (data.category == 17) || data.category == 16 || MarketCodeChecks.isCode7(data.marketId) ){
                mAIAlarmView.setVisibility(View.GONE);
            }else {
                mAIAlarmView.setVisibility(View.VISIBLE);
            }
            mAIAlarmView.setTextColor(changeValueColor);
            // The icon follows the sign of changeRatio: for example, 0.012 compares greater than 0
            // and gets the red drawable, a negative ratio gets the green one, and 0 gets the gray
            // one.
            int ret = NumberUtils.compare(data.changeRatio, 0.0);
            if (ret > 0) {
                mAIAlarmView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.up_market_stock_alarm_red_ic), null, null, null);
            } else if (ret < 0) {
                mAIAlarmView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.up_market_stock_alarm_green_ic), null, null, null);
            } else {
                mAIAlarmView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.up_market_stock_alarm_gray_ic), null, null, null);
            }
        }
    }
}
