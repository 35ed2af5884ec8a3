/*
 * Shows the detail screen for one stock, in a portrait or a landscape layout that is fixed when
 * the fragment is created. The screen is a header with name, code, price, change and tags, plus
 * several child parts: a handicap fragment, a trend panel, a factor tab controller, an optional
 * bottom trade fragment, a related-stock view and rise/fall counts. initView wires the views
 * first, and initWithData then builds the children. Later quotes come from startRefreshData
 * through a MarketClient request into setData, which passes each quote to every child and
 * refreshes the header. Local broadcasts and the trend panel's cross-line callbacks rebuild or
 * retune these children while the screen is shown.
 */
package com.velrodor.market.stock;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.velrodor.app.info.ScreenUtils;
import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.base2.ui.widget.MessageDialog;
import com.velrodor.base2.ui.widget.UPStickyScrollView;
import com.velrodor.common.market.indexView.UPHSStatisticsView;
import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.common.setting.StockTypeCodes;
import com.velrodor.market.HqSettings;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketColorRes;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketCodeChecks;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.QuoteBase;
import com.velrodor.market.model.QuoteInfo;
import com.velrodor.market.indicator.BitmapUtils;
import com.velrodor.market.indicator.MarketDataUtils;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.indicator.StockTags;
import com.velrodor.market.indicator.StockTypeChecker;
import com.velrodor.market.stock.fragment.MarketStockHandicapFragment;
import com.velrodor.market.stock.fragment.MarketStockKLineFragment;
import com.velrodor.market.stock.fragment.MarketStockMinuteFragment;
import com.velrodor.market.stock.fragment.UPMarketSDIBtmTradeFragment;
import com.velrodor.market.stock.fragment.UPMarketSDIRelatedStockView;
import com.velrodor.market.stock.panel.StockTabController;
import com.velrodor.market.stock.panel.TrendPanel;
import com.velrodor.market.view.UPMarketStockHisMinuteView;
import com.velrodor.sdk.marketui.chart.BaseChart;
import com.velrodor.sdk.marketui.util.ChartUtils;
import com.velrodor.sdk.marketui.util.ColorHelper;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class MarketStockFragment extends MarketStockBaseFragment implements View.OnClickListener, TrendPanel.TrendListener, UPMarketStockHisMinuteView.HisMinuteCallback {
    /**
     * Set once in onCreate from the hosting context. It picks the layout in getFragmentLayoutId
     * and decides which views are wired and updated, so it has to be settled before the view is
     * inflated.
     */
    private boolean mIsLandscape;

    /**
     * Last state passed to setDisplayArguments. It is kept so that a trend panel built later by
     * initTrendHost can restore it, and it stays null until it is set.
     */
    private Bundle mDisplayArguments;

    /**
     * Created in initView. It carries the main quote request and the related-stock requests, and
     * stopRefreshData cancels them all through it.
     */
    private MarketClient mMonitor;
    private MarketStockHandicapFragment mHandicapFragment;
    private UPMarketSDIBtmTradeFragment mBtmTradeFragment;

    private View mSdiMainContainer;
    private TextView mTopAppName;

    private LinearLayout mTitleLayout;
    private TextView mNameView;
    private TextView mCodeView;

    private View mTitleBottomView1;
    private TextView mStockTsFlag;
    private TextView mStockTagView;
    private TextView mStockTypeView;
    private TextView mStockTypeView2;
    private TextView mStockStatusView;
    private TextView mStockTimeView;

    private View mTitleBottomView2;
    private TextView mNowPriceView;
    private TextView mChangeValueView;
    private TextView mChangeRatioView;

    private ViewGroup mLandHeaderLayout;

    private UPStickyScrollView mScrollView;
    /**
     * Scroll offset in pixels at which the portrait title switches from the tag row to the price
     * row.
     */
    private int mHandicapHeight;

    private TrendPanel mTrendHost;
    private ViewGroup mRiseFallStatContainer;
    private UPHSStatisticsView mRiseFallStatView;
    private TextView mRiseCountView;
    private TextView mEqualCountView;
    private TextView mFallCountView;
    private StockTabController mFactorHost;

    private TextView mBuyView;
    private TextView mSellView;
    private TextView mRevertView;
    private TextView mBottomParticipateView;
    private TextView mBottomZQHGCancelView;

    private UPMarketSDIRelatedStockView mRelatedStockView;

    /**
     * Cached from the first quote seen by updateStockRelateView. While this or mUnderlyingCode is
     * set, the related-stock requests are not sent again. stopRefreshData resets both to null, so
     * the next refresh cycle subscribes again.
     */
    private List<QuoteBase.Record> mRelationStockList;
    private String mUnderlyingCode;

    /**
     * Built on the first tag click and reused after that, so its highlighted tags reflect mData as
     * it was at that first click.
     */
    private MessageDialog mTagsDialog;

    /**
     * Cross-line mode reported by the trend panel. isShowCross treats 1 as no cross shown. Mode 4
     * is the only mode that shows the history minute view and allows day stepping.
     */
    private int mCrossMode = 1;
    /**
     * Date of the item under the cross line; it is reset to 0 whenever the cross mode changes.
     * setData compares an incoming tradeDate with it to decide whether the handicap may take live
     * data while a cross is shown.
     */
    private int mSelectedDate;
    /**
     * Makes sure the detail copy in initWithData happens only once per fragment instance.
     */
    private boolean mLoadedFromCodeDB;
    /**
     * Position setting read from HqSettings. setupTradeFragment attaches the bottom trade fragment
     * only when this value is 1, and removes it for any other value.
     */
    private int mTradeFragmentPosition = 0;

    @Override
    public int getFragmentLayoutId() {
        return mIsLandscape ? MarketLayoutRes.up_market_stock_fragment_land : MarketLayoutRes.up_market_stock_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the arguments, so the stock last shown survives recreation.
        // onSaveInstanceState writes the same "data" key.
        if (savedInstanceState != null) {
            mData = savedInstanceState.getParcelable("data");
        } else if (getArguments() != null) {
            mData = getArguments().getParcelable("data");
        }
        mIsLandscape = StockTags.isStockLandActivity(getContext());
        // Cached here so that onLocalReceive can notice a later change of the setting and rebuild
        // the trade fragment.
        mTradeFragmentPosition = HqSettings.getFbPosition(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registerLocalReceiver in initView, so broadcasts stop reaching a fragment
        // whose views are gone.
        unregisterLocalReceiver(getContext());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("data", mData);
    }

    @Override
    public void onLocalReceive(Context context, Intent intent) {
        // When the setting changes, the trend panel's visibility is refreshed. The trade fragment
        // is rebuilt only if the position value really changed; for example, going from 0 to 1
        // attaches it.
        if ("ACTION_INDEX_SETTING_CHANGED".equals(intent.getAction())) {
            if (mTrendHost != null) {
                mTrendHost.setVisibleState(mIsActiveState);
            }
            if (mTradeFragmentPosition != HqSettings.getFbPosition(getContext())) {
                mTradeFragmentPosition = HqSettings.getFbPosition(getContext());
                setupTradeFragment(mData);
            }
        } else if ("ACTION_USER_RIGHT_CHANGED".equals(intent.getAction()) || "ACTION_L2_KICK_OFF".equals(intent.getAction())) {
            initTrendHost(mRootView, mData, true);
            initFactorHost(mRootView, mData, true);
        }
    }

    @Override
    public void onRefresh(UPRefreshLayout layout) {
        super.onRefresh(layout);
        // Refresh callbacks can arrive after the fragment is detached, and the trend panel must
        // not be touched then.
        if (!isAdded()) {
            return;
        }
        if (mTrendHost != null) {
            mTrendHost.refreshData(2);
        }
    }

    @Override
    public void initView(View root) {
        mMonitor = new MarketClient(getContext());
        mHandicapHeight = getResources().getDimensionPixelSize(MarketDimens.up_market_stock_handicap_height);
        mSdiMainContainer = root.findViewById(MarketViewIds.up_market_sdi_stock_main_container);
        mTopAppName = (TextView) root.findViewById(MarketViewIds.up_market_stock_top_app_name);
        // The top strip exists only in some layouts. Its height is set to the status bar height,
        // and getStockSnapshot fills its text only for the length of a capture.
        if (mTopAppName != null) {
            ViewGroup.LayoutParams lp = mTopAppName.getLayoutParams();
            lp.height = ScreenUtils.getStatusBarHeight(getContext());
            mTopAppName.setLayoutParams(lp);
        }
        mTitleLayout = (LinearLayout) root.findViewById(MarketViewIds.up_market_stock_title_layout);
        mNameView = (TextView) root.findViewById(MarketViewIds.up_market_stock_name);
        mCodeView = (TextView) root.findViewById(MarketViewIds.up_market_stock_code);

        mTitleBottomView1 = root.findViewById(MarketViewIds.up_market_title_bottom_1);

        mStockTsFlag = (TextView) root.findViewById(MarketViewIds.up_market_stock_ts_flag);
        mStockTagView = (TextView) root.findViewById(MarketViewIds.up_market_stock_tag);
        mStockTypeView = (TextView) root.findViewById(MarketViewIds.up_market_stock_type);
        mStockTypeView2 = (TextView) root.findViewById(MarketViewIds.up_market_stock_type_2);
        // In portrait, tapping any of the four tag views opens the tag dialog. Landscape leaves
        // them without click handling.
        if (!mIsLandscape) {
            mStockTsFlag.setOnClickListener(this);
            mStockTagView.setOnClickListener(this);
            mStockTypeView.setOnClickListener(this);
            mStockTypeView2.setOnClickListener(this);
        }
        mStockStatusView = (TextView) root.findViewById(MarketViewIds.up_market_stock_status);
        mStockTimeView = (TextView) root.findViewById(MarketViewIds.up_market_stock_time);

        mTitleBottomView2 = root.findViewById(MarketViewIds.up_market_title_bottom_2);
        mNowPriceView = (TextView) root.findViewById(MarketViewIds.up_market_stock_now_price);
        mChangeValueView = (TextView) root.findViewById(MarketViewIds.up_market_stock_change_value);
        mChangeRatioView = (TextView) root.findViewById(MarketViewIds.up_market_stock_change_ratio);

        mRefreshLayout = (UPRefreshLayout) root.findViewById(MarketViewIds.up_market_refresh_layout);

        mLandHeaderLayout = (ViewGroup) root.findViewById(MarketViewIds.up_market_stock_handicap_parent);

        mRiseFallStatContainer = root.findViewById(MarketViewIds.up_market_stock_rise_fall_statistics_layout);
        mRiseFallStatView = (UPHSStatisticsView) root.findViewById(MarketViewIds.up_market_stock_rise_fall_statistics_view);
        mRiseCountView = (TextView) root.findViewById(MarketViewIds.up_market_stock_rise_count);
        mEqualCountView = (TextView) root.findViewById(MarketViewIds.up_market_stock_equal_count);
        mFallCountView = (TextView) root.findViewById(MarketViewIds.up_market_stock_fall_count);

        mScrollView = (UPStickyScrollView) root.findViewById(MarketViewIds.up_market_sticky_scroll_view);
        if (mScrollView != null) {
            mScrollView.setOnScrollChangeListener(new UPStickyScrollView.ScrollChangeListener() {
                @Override
                public void onScrollChange(UPStickyScrollView scrollView, int x, int y, int oldx, int oldy) {
                    // The title rows follow scrolling only while the fragment is active. onActive
                    // syncs them again with the current scroll position.
                    if (mIsActiveState) {
                        setTitleBottomViewVisibility(y);
                    }
                }
            });
        }
        mRelatedStockView = (UPMarketSDIRelatedStockView) root.findViewById(MarketViewIds.up_market_stock_related_stock);
        // These landscape controls are used without null checks, so the landscape layout must
        // contain all of them.
        if (mIsLandscape) {
            root.findViewById(MarketViewIds.up_market_close_btn).setOnClickListener(this);
            root.findViewById(MarketViewIds.up_market_left_btn).setOnClickListener(this);
            root.findViewById(MarketViewIds.up_market_right_btn).setOnClickListener(this);

            mBuyView = (TextView) root.findViewById(MarketViewIds.up_market_stock_land_trade_buy);
            mBuyView.setOnClickListener(this);
            mSellView = (TextView) root.findViewById(MarketViewIds.up_market_stock_land_trade_sell);
            mSellView.setOnClickListener(this);
            mRevertView = (TextView) root.findViewById(MarketViewIds.up_market_stock_land_trade_cancel);
            mRevertView.setOnClickListener(this);

            mBottomParticipateView = (TextView) root.findViewById(MarketViewIds.up_market_stock_bottom_participate);
            mBottomParticipateView.setOnClickListener(this);

            mBottomZQHGCancelView = (TextView) root.findViewById(MarketViewIds.up_market_stock_bottom_gznhg_cancel);
            mBottomZQHGCancelView.setOnClickListener(this);

            // Pull-to-refresh is turned off in landscape, but the refresh listener is still
            // registered below.
            mRefreshLayout.setRefreshEnabled(false);
        }
        setRefreshLayoutListener(mRefreshLayout);
        // These three actions are exactly the ones handled in onLocalReceive.
        registerLocalReceiver(getContext(), "ACTION_INDEX_SETTING_CHANGED", "ACTION_USER_RIGHT_CHANGED", "ACTION_L2_KICK_OFF");
    }

    @Override
    public void initWithData(View root, @NonNull MarketData data) {
        // On the first call, the data is replaced with a copy filled with details by
        // MarketDataUtils, and that copy is pushed to the callback. The handicap fragment is
        // created before updateHeaderView, because the header color step also colors the handicap.
        if (!mLoadedFromCodeDB) {
            data = MarketDataUtils.copyWithDetails(getContext(), data);
            mLoadedFromCodeDB = true;
            if (mCallback != null) {
                mCallback.updateCurrentData(data);
            }
        }
        setNameCodeText(data);
        initHandicapFragment(data);
        initTrendHost(root, data, false);
        initFactorHost(root, data, false);
        updateStockTypeView(data);
        updateHeaderView(data);
        hideBuySellRevertBtn(data);
        setupTradeFragment(data);
        setZQNHGBottomBtnVisibility(data);
    }

    private void initFactorHost(View root, MarketData stockData, boolean reInit) {
        // Portrait only. With reInit, the old controller is refreshed and dropped so that a new
        // one binds to root with the given data. Without reInit, an existing controller is kept
        // unchanged. A new controller starts with the current active state.
        if (!mIsLandscape) {
            if (reInit) {
                if (mFactorHost != null) {
                    mFactorHost.refresh();
                    mFactorHost = null;
                }
            }
            if (mFactorHost == null) {
                mFactorHost = new StockTabController(MarketStockFragment.this);
                mFactorHost.bindView(root, stockData);
                mFactorHost.setActive(mIsActiveState);
            }
        }
    }

    private void initHandicapFragment(MarketData data) {
        // Created only once. Data and active state are set directly on the instance. The commit
        // allows state loss, so it still goes through after the state has been saved.
        if (mHandicapFragment == null) {
            mHandicapFragment = new MarketStockHandicapFragment();
            mHandicapFragment.setData(data);
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.replace(MarketViewIds.up_market_stock_handicap, mHandicapFragment);
            ft.commitAllowingStateLoss();
            mHandicapFragment.setActiveState(mIsActiveState);
        }
    }

    private void initTrendHost(View root, MarketData data, boolean reInit) {
        if (reInit) {
            // drop the old panel so that a new one is built below
            if (mTrendHost != null) {
                mTrendHost.refreshTabs();
                mTrendHost = null;
            }
        }
        // On reInit, the old bottom trade fragment is removed. setupTradeFragment then decides
        // again, from the current position setting and data, whether a fresh one is added.
        if (reInit && mBtmTradeFragment != null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.remove(mBtmTradeFragment);
            ft.commitAllowingStateLoss();
            mBtmTradeFragment = null;
            setupTradeFragment(data);
        }
        // A newly built panel takes the current active state and restores mDisplayArguments, so a
        // rebuild after a rights change keeps the display state given earlier.
        if (mTrendHost == null) {
            mTrendHost = new TrendPanel(this, this);
            mTrendHost.initView(root, data);
            mTrendHost.setActiveState(mIsActiveState);
            mTrendHost.restoreState(mDisplayArguments);
        }
    }

    @Override
    public void setData(MarketData data) {
        // Category and tag are read before super.setData replaces mData, so a switch to another
        // kind of stock can be detected. With no earlier data, 0 and "" are used.
        int oldCategory = mData != null ? mData.category : 0;
        String oldTag = mData != null ? mData.tag : "";
        super.setData(data);
        // Runs only after the fragment has started, and relies on initWithData having already
        // built the trend host and the handicap fragment.
        if (data != null && mIsStarted) {
            // A change of category or tag rebuilds the factor host and re-evaluates the trade
            // fragment, since both depend on the kind of stock.
            if (data.category != oldCategory || !TextUtils.equals(oldTag, data.tag)) {
                initFactorHost(mRootView, data, true);
                setupTradeFragment(data);
                loadRefreshHoldInfo();
            }
            setNameCodeText(data);
            // The handicap takes the live quote when no cross is shown, when the minute tab is
            // selected, or when the live trade date equals the date under the cross. Otherwise it
            // keeps the values of the crossed day.
            if (!isShowCross() || mTrendHost.isMinuteSelected() || data.tradeDate == mSelectedDate) {
                mHandicapFragment.setData(data);
            }
            if (mBtmTradeFragment != null) {
                mBtmTradeFragment.setData(data);
            }
            mTrendHost.setStockData(data);
            if (mFactorHost != null) {
                mFactorHost.setData(data);
            }

            if (mCallback != null) {
                mCallback.updateCurrentData(data);
            }
            updateStockTypeView(data);
            updateHeaderView(data);
            hideBuySellRevertBtn(data);
            updateStockRelateView(data);
            updateRiseFallView(data);
        }
    }

    /**
     * Writes the bare code. In portrait, updateHeaderView later rewrites it inside parentheses.
     */
    private void setNameCodeText(MarketData data) {
        if (mNameView != null) {
            mNameView.setText(StockDisplayUtils.getStockDisplayName(data));
            mCodeView.setText(data.symbol2);
        }
    }

    @Override
    public void setActiveState(boolean active) {
        // Passes the state on to each child that exists now. Children created later read
        // mIsActiveState when they are built.
        super.setActiveState(active);
        if (mTrendHost != null) {
            mTrendHost.setActiveState(active);
        }
        if (mFactorHost != null) {
            mFactorHost.setActive(active);
        }
        if (mHandicapFragment != null) {
            mHandicapFragment.setActiveState(active);
        }
        if (mBtmTradeFragment != null) {
            mBtmTradeFragment.setActiveState(active);
        }
    }

    @Override
    public void onActive() {
        // Scroll changes were ignored while inactive, so the title rows are synced first; then
        // each child refreshes its own content.
        if (mScrollView != null) {
            setTitleBottomViewVisibility(mScrollView.getScrollY());
        }
        if (mTrendHost != null) {
            mTrendHost.refreshCurrentTab();
        }
        if (mFactorHost != null) {
            mFactorHost.restoreSelectedTab();
        }
        if (mHandicapFragment != null) {
            mHandicapFragment.onActive();
        }
        if (mBtmTradeFragment != null) {
            mBtmTradeFragment.onActive();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MarketViewIds.up_market_close_btn) {
            // Resets the minute fragment's static content index before asking the host to switch
            // orientation.
            MarketStockMinuteFragment.showContentIndex = 0;
            if (mCallback != null) {
                mCallback.onSwitchLandPort();
            }
        } else if (v.getId() == MarketViewIds.up_market_left_btn) {
            if (mCallback != null) {
                mCallback.goPrePage();
            }
        } else if (v.getId() == MarketViewIds.up_market_right_btn) {
            if (mCallback != null) {
                mCallback.goNextPage();
            }
        } else if (v.getId() == MarketViewIds.up_market_stock_land_trade_buy) {
            // Categories accepted by isCode20To22 go to a web trade page with index 0; sell uses
            // index 1 and cancel uses index 2. Other stocks use the native buy route with market
            // id and code. Every route goes through LoginHelper, which handles login before the
            // trade page opens.
            if (MarketCodeChecks.isCode20To22(mData.category)) {
                String url = "/ggt/mmcc?index=0&code=" + mData.symbol2 + "&market=" + StockTypeCodes.getTypeCode(mData);
                Uri uri = Uri.parse("velrodor://trade/web").buildUpon()
                        .appendQueryParameter("url", url)
                        .build();
                LoginHelper.openTradeAfterLogin(getContext(), "normal", uri.toString());
            } else {
                Uri uri = Uri.parse("velrodor://trade/buy").buildUpon()
                        .appendQueryParameter("setcode", String.valueOf(mData.marketId))
                        .appendQueryParameter("code", mData.symbol2)
                        .appendQueryParameter("type", "normal")
                        .build();
                LoginHelper.openTradeAfterLogin(getContext(), "normal", uri.toString());
            }
        } else if (v.getId() == MarketViewIds.up_market_stock_land_trade_sell) {
            if (MarketCodeChecks.isCode20To22(mData.category)) {
                String url = "/ggt/mmcc?index=1&code=" + mData.symbol2 + "&market=" + StockTypeCodes.getTypeCode(mData);
                Uri uri = Uri.parse("velrodor://trade/web").buildUpon()
                        .appendQueryParameter("url", url)
                        .build();
                LoginHelper.openTradeAfterLogin(getContext(), "normal", uri.toString());
            } else {
                Uri uri = Uri.parse("velrodor://trade/sell").buildUpon()
                        .appendQueryParameter("setcode", String.valueOf(mData.marketId))
                        .appendQueryParameter("code", mData.symbol2)
                        .appendQueryParameter("type", "normal")
                        .build();
                LoginHelper.openTradeAfterLogin(getContext(), "normal", uri.toString());
            }
        } else if (v.getId() == MarketViewIds.up_market_stock_land_trade_cancel) {
            if (MarketCodeChecks.isCode20To22(mData.category)) {
                String url = "/ggt/mmcc?index=2";
                Uri urlWebUri = Uri.parse("velrodor://trade/web").buildUpon()
                        .appendQueryParameter("url", url)
                        .build();
                LoginHelper.openTradeAfterLogin(getContext(), "normal", urlWebUri.toString());
            } else {
                Uri uri = Uri.parse("velrodor://trade/cancel").buildUpon()
                        .appendQueryParameter("type", "normal")
                        .build();
                LoginHelper.openTradeAfterLogin(getContext(), "normal", uri.toString());
            }
        } else if (v.getId() == MarketViewIds.up_market_stock_ts_flag || v.getId() == MarketViewIds.up_market_stock_tag
                || v.getId() == MarketViewIds.up_market_stock_type || v.getId() == MarketViewIds.up_market_stock_type_2) {
            // All four tag views open the same dialog.
            showStockTagWindow();
        } else if (v.getId() == MarketViewIds.up_market_stock_bottom_participate) {
            MarketNavigator.openTradeWeb(getContext(), mData);
        } else if (v.getId() == MarketViewIds.up_market_stock_bottom_gznhg_cancel) {
            Uri uri = Uri.parse("velrodor://trade/cancel").buildUpon()
                    .appendQueryParameter("type", "normal")
                    .build();
            LoginHelper.openTradeAfterLogin(getContext(), "normal", uri.toString());
        }
    }

    /**
     * Portrait only. A scroll past mHandicapHeight shows the price row (view 2); otherwise the tag
     * row is shown. With a height of 300px, scrollY 301 shows prices and 300 shows tags. The
     * visibility checks skip toggling when nothing changes, which happens on most scroll events.
     */
    private void setTitleBottomViewVisibility(int scrollY) {
        if (mIsLandscape) {
            return;
        }
        if (scrollY > mHandicapHeight) {
            if (mTitleBottomView2.getVisibility() != View.VISIBLE) {
                mTitleBottomView2.setVisibility(View.VISIBLE);
                mTitleBottomView1.setVisibility(View.GONE);
            }
        } else {
            if (mTitleBottomView1.getVisibility() != View.VISIBLE) {
                mTitleBottomView1.setVisibility(View.VISIBLE);
                mTitleBottomView2.setVisibility(View.GONE);
            }
        }
    }

    private boolean isShowCross() {
        return mCrossMode != 1;
    }

    @Override
    public void onExit() {
        // When leaving in cross mode 4 while a K-line fragment is current, that fragment's cross
        // state is set back to 1.
        MarketBaseFragment baseFragment = mTrendHost.getCurrentFragment();
        if (baseFragment instanceof MarketStockKLineFragment && mCrossMode == 4) {
            ((MarketStockKLineFragment) baseFragment).setCrossState(1);
        }
    }

    @Override
    public void stopRefreshData() {
        // Clearing the related-stock cache lets updateStockRelateView subscribe again when the
        // next quote arrives.
        mMonitor.cancelRequests();
        mRelationStockList = null;
        mUnderlyingCode = null;
    }

    private void loadRefreshHoldInfo() {
    }

    @Override
    public void startRefreshData(int type) {
        // Requests the quote for mData's market id and code. Only the first-page header is passed
        // to setData, which updates the whole screen. The refresh indicator is stopped on every
        // result, and results that arrive after detaching are dropped.
        if (mMonitor != null && mData != null) {
            mMonitor.request(0, new StockSubscription(mData.marketId, mData.symbol2
            ), new DataCallback() {
                @Override
                public void onResult(ResponseBundle bundle) {
                    if (!isAdded()) {
                        return;
                    }
                    if (bundle.isFirstPage()) {
                        setData(bundle.getFirstHeader());
                    }
                    stopRefreshLayout();
                }
            });
            loadRefreshHoldInfo();
        }
    }

    private void updateStockTypeView(MarketData data) {
        if (mIsLandscape) {
            return;
        }
        // The tag array is expected to have at least two entries. The first is shown when it is
        // not empty; the second is also hidden when it is "--".
        String[] tagStrings = StockTags.getTagNames(getContext(), data);
        String textOne = tagStrings[0];
        String textTwo = tagStrings[1];

        if (TextUtils.isEmpty(textOne)) {
            mStockTypeView.setVisibility(View.GONE);
        } else {
            mStockTypeView.setVisibility(View.VISIBLE);
            mStockTypeView.setText(textOne);
        }
        if (TextUtils.isEmpty(textTwo) || "--".equals(textTwo)) {
            mStockTypeView2.setVisibility(View.GONE);
        } else {
            mStockTypeView2.setVisibility(View.VISIBLE);
            mStockTypeView2.setText(textTwo);
        }
    }

    private void updateHeaderView(MarketData data) {
        updateHeaderBGColor(data);
        String name = StockDisplayUtils.getStockDisplayName(data);
        // An empty display name is shown as "--".
        mNameView.setText(TextUtils.isEmpty(name) ? "--" : name);
        if (!mIsLandscape) {
            mCodeView.setText("(" + data.symbol2 + ")");
            // Portrait: both texts shrink to the mid title size when their combined length passes
            // 22. For example, an 18-character name plus "(600000)", which is 8 characters, gives
            // 26.
            if (mNameView.length() + mCodeView.length() > 22) {
                mNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(MarketDimens.up_market_stock_handicap_portrait_mid_title_size));
                mCodeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(MarketDimens.up_market_stock_handicap_portrait_mid_title_size));
            }
        } else {
            // Landscape: names longer than 8 characters use the small size, 6 to 8 characters the
            // mid size, and 5 or fewer the primary size.
            if (mNameView.length() > 8) {
                mNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(MarketDimens.up_market_stock_handicap_small_title_size));
            } else if (mNameView.length() > 5) {
                mNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(MarketDimens.up_market_stock_handicap_mid_title_size));
            } else {
                mNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(MarketDimens.up_market_base_primary_text_size));
            }
            mCodeView.setText(data.symbol2);
        }
        // Price, change, tags, status and time exist only in the portrait header.
        if (mIsLandscape) {
            return;
        }
        mNowPriceView.setText(ColorHelper.formatOrDash(data.nowPrice, data.precise));
        mChangeValueView.setText(ChangePercentFormatter.formatChangeValue(data.changeValue, data.precise, data.nowPrice));
        mChangeRatioView.setText(ChangePercentFormatter.formatRate(data.changeRatio, data.changeValue, data.nowPrice));


        mStockTsFlag.setVisibility(data.hasTsFlag ? View.VISIBLE : View.GONE);

        String mStockTagStr = ChangePercentFormatter.getTagLabel(getContext(), data.tagCode);
        if (TextUtils.isEmpty(mStockTagStr)) {
            mStockTagView.setVisibility(View.GONE);
        } else {
            mStockTagView.setVisibility(View.VISIBLE);
            mStockTagView.setText(mStockTagStr);
        }
        String mStockStatusStr = ChangePercentFormatter.getTagLabel(getContext(), data.statusCode);
        if (TextUtils.isEmpty(mStockStatusStr)) {
            mStockStatusView.setVisibility(View.GONE);
        } else {
            mStockStatusView.setVisibility(View.VISIBLE);
            mStockStatusView.setText(mStockStatusStr);
        }
        // Joins the month-day of tradeDate and the clock of tradeTime with one space.
        mStockTimeView.setText(ChartUtils.formatMonthDay(data.tradeDate).concat(" ").concat(ChartUtils.formatClock(data.tradeTime)));
    }

    private void updateHeaderBGColor(MarketData data) {
        // The title and refresh backgrounds take the color for the change ratio from ColorHelper.
        // The landscape header always uses the plain content background, and the handicap fragment
        // colors its own header from the data.
        int color = ColorHelper.getColorByValue(getContext(), data.changeRatio);
        if (mTitleLayout != null) {
            mTitleLayout.setBackgroundColor(color);
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(color);
        }
        if (mLandHeaderLayout != null) {
            mLandHeaderLayout.setBackgroundColor(getContext().getResources().getColor(MarketColorRes.up_common_content_bg_color));
        }
        if (mHandicapFragment != null) {
            mHandicapFragment.updateHeaderColor(data);
        }
    }

    private void setStockHoldCost(double hcb) {
        mTrendHost.setHoldCost2(hcb);
    }

    private void hideBuySellRevertBtn(MarketData data) {
        if (mIsLandscape) {
            // In landscape, the buy, sell and cancel buttons are hidden for any stock that
            // isSpecialTradeStock rejects.
            if (!StockTags.isSpecialTradeStock(data)) {
                mBuyView.setVisibility(View.GONE);
                mSellView.setVisibility(View.GONE);
                mRevertView.setVisibility(View.GONE);
            }
        }
    }

    private void showStockTagWindow() {
        if (mTagsDialog == null) {
            mTagsDialog = new MessageDialog(getContext());
            // Cancel has no text or listener. The confirm button gets a label and no listener.
            mTagsDialog.setCancelButton(null, null);
            mTagsDialog.setTitle(getString(MarketStringRes.up_market_sdi_stock_tag_title));
            mTagsDialog.setConfirmButton(getString(MarketStringRes.up_market_sdi_stock_tag_known), null);
            View msgView = View.inflate(getContext(), MarketLayoutRes.up_market_sdi_stock_tag_view, null);
            initTagsView((LinearLayout) msgView.findViewById(MarketViewIds.up_market_sdi_stock_tag_content));
            mTagsDialog.setCustomView(msgView);
        }
        // The check stops repeated taps from showing the dialog a second time.
        if (!mTagsDialog.isShowing()) {
            mTagsDialog.show();
        }
    }

    private void initTagsView(ViewGroup tagContainer) {
        // Builds one row for each id in StockTags.tagIds, except two ids that are skipped when
        // shouldHideXsbTags is true. Rows whose tag matches mData are selected and drawn in the
        // brand color.
        tagContainer.removeAllViews();
        boolean hideXsb = MarketApi.shouldHideXsbTags(getContext());
        for (int id : StockTags.tagIds) {
            if (hideXsb && (id == MarketViewIds.up_market_stock_tag_xsb_jx || id == MarketViewIds.up_market_stock_tag_xsb_lxjj)) {
                continue;
            }
            View tagItemView = View.inflate(getContext(), MarketLayoutRes.up_market_sdi_stock_tag, null);
            TextView tagView = (TextView) tagItemView.findViewById(MarketViewIds.up_market_sdi_stock_tag);
            TextView tagDesView = (TextView) tagItemView.findViewById(MarketViewIds.up_market_sdi_stock_tag_des);
            tagView.setText(StockTags.tagNameResIds.get(id));
            tagDesView.setText(StockTags.tagDescResIds.get(id));
            if (StockTags.matchesTag(id, mData)) {
                tagView.setSelected(true);
                tagView.setTextColor(getResources().getColor(MarketColorRes.up_common_brand_color));
                tagDesView.setTextColor(getResources().getColor(MarketColorRes.up_common_brand_color));
            }
            tagContainer.addView(tagItemView);
        }
    }

    private void updateStockRelateView(@NonNull MarketData quoteData) {
        // Works only while both caches are empty. A null list with an empty underlying name leaves
        // them empty, so a later quote tries again. A non-null empty list with no name returns
        // after caching, so no retry follows.
        if (mMonitor != null && mRelationStockList == null && TextUtils.isEmpty(mUnderlyingCode)) {
            mRelationStockList = quoteData.points;
            QuoteInfo info = quoteData.timeShare;
            mUnderlyingCode = info == null ? "" : info.fullName;
            if (mRelationStockList == null || mRelationStockList.isEmpty()) {
                if (TextUtils.isEmpty(mUnderlyingCode)) {
                    return;
                }
            }
            StockSubscription rfSubscription = new StockSubscription();
            StockSubscription relationSubscription = new StockSubscription();
            StockSubscription underlyingSubscription = new StockSubscription();
            QuoteBase relationStock = new MarketData();
            if (mRelationStockList != null && !mRelationStockList.isEmpty()) {
                // Records of size 4 fill relationStock fields. Each record of size 3 adds its text
                // as a code under the quote's market id to rfSubscription.
                for (QuoteBase.Record text : mRelationStockList) {
                    if (text.size == 4) {
                        relationSubscription.add(quoteData.marketId, quoteData.symbol2);
                        relationStock.marketId = text.version;
                        relationStock.symbol2 = text.text;
                        relationStock.hint = text.hint;
                    } else if (text.size == 3) {
                        rfSubscription.add(quoteData.marketId, text.text);
                    }
                }
            }
            if (!TextUtils.isEmpty(mUnderlyingCode)) {
                // The underlying subscription takes timeShare.lotSize as the market id and
                // timeShare.fullName as the code.
                underlyingSubscription.add(quoteData.timeShare.lotSize, quoteData.timeShare.fullName);
            }
            // Request 2 is locked before sending. Its first-page headers go to the related view
            // with 2 and to the handicap with 3, and views are touched only while the fragment is
            // still added.
            if (rfSubscription.getIdCount() > 0) {
                rfSubscription.setLocked(true);
                mMonitor.request(2, rfSubscription, new DataCallback() {
                    @Override
                    public void onResult(ResponseBundle bundle) {
                        if (bundle.isFirstPage() && bundle.getHeaders() != null && bundle.getHeaders().size() > 0) {
                            if (!isAdded()) {
                                return;
                            }
                            if (mRelatedStockView != null) {
                                mRelatedStockView.setRelatedStocks(2, bundle.getHeaders());
                            }
                            if (mHandicapFragment != null) {
                                mHandicapFragment.setRelatedStockData(3, bundle.getHeaders());
                            }
                        }
                    }
                });
            }
            // Request 4 fills the related view with 3 from the underlying's first-page headers.
            if (underlyingSubscription.getIdCount() > 0) {
                mMonitor.request(4, underlyingSubscription, new DataCallback() {
                    @Override
                    public void onResult(ResponseBundle bundle) {
                        if (bundle.isFirstPage() && bundle.getHeaders() != null && bundle.getHeaders().size() > 0) {
                            if (!isAdded()) {
                                return;
                            }
                            if (mRelatedStockView != null) {
                                mRelatedStockView.setRelatedStocks(3, bundle.getHeaders());
                            }
                        }
                    }
                });
            }
        }
    }


    private void setupTradeFragment(MarketData data) {
        // Does nothing in landscape or for data that isTradableStock rejects. Position 1 attaches
        // the fragment once, and any other position removes an existing one. The transaction is
        // committed only on a branch that changes something.
        if (mIsLandscape || !StockTypeChecker.isTradableStock(data)) {
            return;
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (mTradeFragmentPosition != 1) {
            if (mBtmTradeFragment != null) {
                ft.remove(mBtmTradeFragment);
                ft.commitAllowingStateLoss();
                mBtmTradeFragment = null;
            }
        } else if (mBtmTradeFragment == null) {
            mBtmTradeFragment = new UPMarketSDIBtmTradeFragment();
            mBtmTradeFragment.setData(data);
            ft.replace(MarketViewIds.up_market_stock_bottom_trade_info_container, mBtmTradeFragment);
            ft.commitAllowingStateLoss();
            mBtmTradeFragment.setActiveState(mIsActiveState);
        }
    }

    /**
     * Puts the share app name into the top strip only during capture, then clears it. Title and
     * main container are captured and merged into one PNG; the quality value 100 has no effect on
     * PNG output. The PNG bytes are returned, or null when a capture or the merge fails, and every
     * bitmap is recycled on both paths.
     */
    public byte[] getStockSnapshot() {
        if (mTopAppName != null) {
            mTopAppName.setText(getString(MarketStringRes.up_market_sdi_share_app_name));
        }
        Bitmap bitmapTop = BitmapUtils.captureView(mTitleLayout);
        Bitmap bitmapContent = BitmapUtils.captureView(mSdiMainContainer);
        if (mTopAppName != null) {
            mTopAppName.setText("");
        }
        if (bitmapTop != null && bitmapContent != null) {
            Bitmap bitmap = BitmapUtils.mergeBitmaps(bitmapTop, bitmapContent);
            if (bitmap != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                bitmap.recycle();
                bitmapTop.recycle();
                bitmapContent.recycle();
                return baos.toByteArray();
            }
        }

        if (bitmapContent != null) {
            bitmapContent.recycle();
        }
        if (bitmapTop != null) {
            bitmapTop.recycle();
        }
        return null;
    }

    @Override
    public void onCrossStateChanged(int crossMode) {
        this.mCrossMode = crossMode;
        this.mSelectedDate = 0;
        // The handicap learns the new cross state unless the minute tab is selected with the cross
        // still on; in the minute tab only switching back to 1 reaches it. Mode 4 shows the
        // history minute view and scrolls to the trend tab top; mode 1 hides it; other modes leave
        // it as it is.
        if (mHandicapFragment != null && (!mTrendHost.isMinuteSelected() || crossMode == 1)) {
            mHandicapFragment.setCrossState(isShowCross(), mData);
        }
        if (mCrossMode == 4) {
            mCallback.showHisMinute(true);
            mScrollView.scrollTo(0, mTrendHost.getTabTop());
        } else if (mCrossMode == 1) {
            mCallback.showHisMinute(false);
        }
    }

    @Override
    public void onTrendLongClickDataChanged(BaseChart.DataItem item, boolean fromTabListener) {
        // Only an item with index 1 records its date. The handicap follows long-click data only
        // outside the minute tab, while the current trend fragment always gets it. In mode 4 the
        // history minute view is updated too.
        if (item != null && item.index == 1) {
            mSelectedDate = item.date;
        }
        if (!mTrendHost.isMinuteSelected() && mHandicapFragment != null) {
            mHandicapFragment.setTrendLongClickData(item);
        }
        mTrendHost.getCurrentFragment().setTrendLongClickData(item);
        if (mCrossMode == 4) {
            mCallback.updateHisMinuteData(item, fromTabListener);
        }
    }

    @Override
    public void goNextDay() {
        // In mode 4 with a K-line fragment current, the cross line moves one step forward;
        // goPreDay moves it one step back.
        MarketBaseFragment baseFragment = mTrendHost.getCurrentFragment();
        if (baseFragment instanceof MarketStockKLineFragment && mCrossMode == 4) {
            ((MarketStockKLineFragment) baseFragment).moveCrossLine(1);
        }
    }

    @Override
    public Bundle getDisplayArguments() {
        // Returns null when no trend panel exists yet.
        return mTrendHost != null ? mTrendHost.saveState() : null;
    }

    @Override
    public void setDisplayArguments(Bundle args) {
        // Stored even without a panel, so that initTrendHost can apply it later.
        this.mDisplayArguments = args;
        if (mTrendHost != null) {
            mTrendHost.restoreState(args);
        }
    }

    @Override
    public void goPreDay() {
        MarketBaseFragment baseFragment = mTrendHost.getCurrentFragment();
        if (baseFragment instanceof MarketStockKLineFragment && mCrossMode == 4) {
            ((MarketStockKLineFragment) baseFragment).moveCrossLine(-1);
        }
    }

    private void setZQNHGBottomBtnVisibility(MarketData data) {
        // In landscape, the participate and cancel buttons are hidden when the subCategory passes
        // isCode28Or29.
        if (mIsLandscape) {
            if (MarketCodeChecks.isCode28Or29(data.subCategory)) {
                mBottomParticipateView.setVisibility(View.GONE);
                mBottomZQHGCancelView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSwitchLandPort() {
        if (mCallback != null) {
            mCallback.onSwitchLandPort();
        }
    }

    private void updateRiseFallView(MarketData quoteData) {
        // For market and category codes that pass either check, the counts are shown as text and
        // passed to the statistics view in rise, equal, fall order; for example 1200, 150 and
        // 2300.
        if (MarketCodeChecks.isStatusWithCode5(quoteData.marketId, quoteData.category) || MarketCodeChecks.isCode6To8(quoteData.category)) {
            if (mRiseFallStatContainer != null) {
                mRiseFallStatContainer.setVisibility(View.VISIBLE);
                mRiseCountView.setText(String.valueOf(quoteData.upCount));
                mEqualCountView.setText(String.valueOf(quoteData.equalCount));
                mFallCountView.setText(String.valueOf(quoteData.downCount));
                mRiseFallStatView.setCounts(quoteData.upCount, quoteData.equalCount, quoteData.downCount);
            }
        }
    }
}
