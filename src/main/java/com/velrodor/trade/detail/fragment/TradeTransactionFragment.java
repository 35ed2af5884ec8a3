/*
 * Hosts a trading screen that keeps one current MarketData (mRequestMarketData) and pushes it to a
 * header with price, change and change ratio, and to child fragments for the trend chart, the
 * price list, the order detail and the position list. A stock is chosen from position clicks or
 * from a search overlay. In that overlay, typed text is debounced through mHandler, searched with
 * StockSorter off the UI path, and handed back as a SearchResult message that fills the adapter
 * and may auto-select a stock. Choosing a stock goes through setRequestMarketData, which updates
 * all views and then starts or stops a single quote request made through MarketClient; each
 * response is fed back through updateMarketData. onCreate must run before initView, because the
 * text watcher posts to the handler created there; setters called before the children exist only
 * store fields, which the init methods copy later.
 */
package com.velrodor.trade.detail.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.app.info.NetworkUtils;
import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.base2.ui.widget.UPStickyScrollView;
import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.setting.StockSorter;
import com.velrodor.common.setting.StockTypeCodes;
import com.velrodor.common.widget.UPDividerItemDecoration;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.sdk.marketui.util.ColorHelper;
import com.velrodor.sdk.trade.data.UPTradeCccxRsp;
import com.velrodor.sdk.trade.data.UPTradeRqbdzqcxRsp;
import com.velrodor.sdk.trade.data.UPTradeZqjyxxcxRsp;
import com.velrodor.trade.ViewIds;
import com.velrodor.trade.TradeColorRes;
import com.velrodor.trade.TradeDrawableRes;
import com.velrodor.trade.TradeLayoutRes;
import com.velrodor.trade.TradeState;
import com.velrodor.trade.TradeStringRes;
import com.velrodor.trade.amount.AmountKeyboardHelper;
import com.velrodor.trade.detail.TradeDetailUtils;
import com.velrodor.trade.detail.adapter.TradeDetailSearchListAdapter;
import com.velrodor.trade.detail.view.TradeDrawerLayout;
import com.velrodor.trade.market.TradeMarketFiveFragment;
import com.velrodor.trade.util.TradeFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 交易Fragment
 */
public class TradeTransactionFragment extends TradeBaseFragment implements TradeMarketFiveFragment.FiveItemListener, TradeDetailFragment.TradeDetailFragmentCallback,
        TradePositionListFragment.PositionCallback, UPStickyScrollView.ScrollChangeListener, View.OnClickListener, View.OnTouchListener,
        TradeDetailSearchListAdapter.SearchResultListener, TextWatcher, Handler.Callback, AmountKeyboardHelper.AmountListener, TradeDrawerLayout.ScrollChangeListener, TradeMarginSecuritiesFragment.PositionItemClickCallback {

    /**
     * Handler message codes: the first carries the keyword to search once the debounce delay ends,
     * the second carries a SearchResult back for display.
     */
    private static final int MSG_START_SEARCH = 1;
    private static final int MSG_SEARCH_RESULT = 2;

    /**
     * Compared with TradeState.sCount to choose the title, the search field background and the
     * index parameter of the navigation URL; the search adapter and child fragments copy it when
     * they are created in initView.
     */
    private int mTradeType;
    private boolean mIsCollateral;
    private double mWantPrice;
    private boolean mIsExpend;
    /**
     * Set while the search overlay is open; search results only make the list visible while this
     * is true.
     */
    private boolean mIsSearchShowing = false;
    /**
     * Text seen by the previous afterTextChanged call, used to spot input that grew past the
     * length cap.
     */
    private String mLastInputText;
    /**
     * Preset search text; input equal to it does not clear the current stock and is not
     * auto-selected after a six-digit search.
     */
    private String mInitSearchText;

    /**
     * Stock shown by the header and children; null means no stock is selected, and stockType -1
     * marks a code typed by hand that has not been resolved.
     */
    private MarketData mRequestMarketData;

    private TradeStockTrendFragment mTrendFragment;
    private TradeMarketFiveFragment mMarketFiveFragment;
    private TradeDetailFragment mDetailFragment;
    private TradePositionListFragment mPositionListFragment;
    private TradeMarginSecuritiesFragment mMarginSecuritiesFragment;

    private TextView mNowPriceView;
    private TextView mChangeValue;
    private TextView mChangeRatio;
    private ImageView mExpendBtn;
    private TradeDrawerLayout mTradeDrawerLayout;

    private ProgressBar mProgressBar;
    private UPStickyScrollView mScrollView;

    private AmountKeyboardHelper mKeyboardHelper;
    private View mBackToStockKeyboard;

    /**
     * Created lazily by the first quote request; stopRefreshData cancels its outstanding requests.
     */
    private MarketClient mMarketAgent;

    private BroadcastReceiver mReceiver;
    private Handler mHandler;

    private View mSearchBgView;
    private EditText mSearchEditView;
    private RecyclerView mSearchRecyclerView;
    private TradeDetailSearchListAdapter mSearchAdapter;

    @Override
    public int getFragmentLayoutId() {
        return TradeLayoutRes.up_trade_transaction_fragment;
    }

    @Override
    public void initView(View root) {
        // Needs the activity window for the custom keyboard, so the fragment must be attached when
        // initView runs.
        mKeyboardHelper = new AmountKeyboardHelper(getContext(), getActivity().getWindow());
        mKeyboardHelper.setListener(this);
        root.findViewById(ViewIds.up_trade_stock_info_layout).setOnClickListener(this);
        mNowPriceView = root.findViewById(ViewIds.up_trade_stock_now_price);
        mChangeValue = root.findViewById(ViewIds.up_trade_stock_change_value);
        mChangeRatio = root.findViewById(ViewIds.up_trade_stock_change_ratio);

        mExpendBtn = root.findViewById(ViewIds.up_trade_stock_expend_btn);
        mTradeDrawerLayout = root.findViewById(ViewIds.up_trade_drawer_layout);
        mTradeDrawerLayout.setOnScrollChangeListener(this);
        mTradeDrawerLayout.setOnClickListener(this);
        mProgressBar = root.findViewById(ViewIds.up_trade_progress_bar);
        mScrollView = root.findViewById(ViewIds.up_trade_scrollview);
        mScrollView.setOnScrollChangeListener(this);

        mBackToStockKeyboard = root.findViewById(ViewIds.up_trade_back_to_stock_keyboard);

        mSearchBgView = root.findViewById(ViewIds.up_trade_search_bg_view);
        mSearchBgView.setOnTouchListener(this);
        mSearchEditView = root.findViewById(ViewIds.up_trade_search_edit);
        mSearchRecyclerView = root.findViewById(ViewIds.up_trade_search_recycler_view);
        UPDividerItemDecoration divider = new UPDividerItemDecoration(getContext());
        divider.setDividerColor(getResources().getColor(TradeColorRes.up_common_divider_color));
        mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSearchRecyclerView.addItemDecoration(divider);
        // The adapter gets mTradeType now; later setTradeType calls reach only the detail child,
        // not this adapter.
        mSearchAdapter = new TradeDetailSearchListAdapter(getContext(), mTradeType, this);
        mSearchRecyclerView.setAdapter(mSearchAdapter);
        mSearchEditView.addTextChangedListener(this);
        mSearchEditView.setOnTouchListener(this);
        mSearchEditView.setBackgroundResource(mTradeType == TradeState.sCount ? TradeDrawableRes.up_trade_buy_add_and_sub_view_bg : TradeDrawableRes.up_trade_sell_add_and_sub_view_bg);

        // Each init method checks its field for null first, so repeated calls do not add the same
        // child twice.
        initTrendFragment();
        initMarketFiveFragment();
        initDetailFragment();
        initPositionListFragment();
    }

    @Override
    public void setActiveState(boolean visible) {
        // Forwards visibility to every child that exists, so hidden children can pause their own
        // refreshing.
        super.setActiveState(visible);
        if (mTrendFragment != null) {
            mTrendFragment.setActiveState(visible);
        }
        if (mMarketFiveFragment != null) {
            mMarketFiveFragment.setActiveState(visible);
        }
        if (mDetailFragment != null) {
            mDetailFragment.setActiveState(visible);
        }
        if (mPositionListFragment != null) {
            mPositionListFragment.setActiveState(visible);
        }
        if (mMarginSecuritiesFragment != null) {
            mMarginSecuritiesFragment.setActiveState(visible);
        }
        if (!visible) {
            // Hiding with true still checks the typed text, so leaving the screen can select the
            // stock whose code was typed.
            hideSearchPopupWindow(true);
        }
    }

    @Override
    public void startRefreshData(int flag) {
        // The toast only informs the user; the refresh is still attempted without a network.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastMaker.makeText(getContext(), TradeStringRes.up_trade_request_network_error, 0).show();
        }
        // Cancelling first drops the previous quote request and also every pending handler
        // message, including a debounced search.
        stopRefreshData();
        // 刷新行头、五档和明细
        startRefreshStockHq();
        // 刷新买入或卖出列表
        if (flag == 2) {
            if (mPositionListFragment != null) {
                mPositionListFragment.startRefreshData(flag);
            }
        }
    }

    @Override
    public void stopRefreshData() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mMarketAgent != null) {
            mMarketAgent.cancelRequests();
        }
    }

    @Override
    public String getFragmentTitle(Context context) {
        return mTradeType == TradeState.sCount ? context.getString(TradeStringRes.up_trade_detail_title_buy) : context.getString(TradeStringRes.up_trade_detail_title_sell);
    }

    @Override
    public void setMarketData(MarketData data) {
        setRequestMarketData(data);
    }

    public void setTradeType(int tradeType) {
        mTradeType = tradeType;
        if (mDetailFragment != null) {
            mDetailFragment.setTradeType(tradeType);
        }
    }

    /**
     * 是否是信用
     *
     * @param isCredit true 信用, false 现货
     */
    @Override
    public void setIsCredit(boolean isCredit) {
        super.setIsCredit(isCredit);
        if (mDetailFragment != null) {
            mDetailFragment.setIsCredit(isCredit);
        }
        if (mPositionListFragment != null) {
            mPositionListFragment.setIsCredit(isCredit);
        }
        if (mMarginSecuritiesFragment != null) {
            mMarginSecuritiesFragment.setIsCredit(isCredit);
        }
    }

    public void setIsCollateral(boolean isCollateral) {
        mIsCollateral = isCollateral;
        if (mDetailFragment != null) {
            mDetailFragment.setIsCollateral(mIsCollateral);
        }
        if (mPositionListFragment != null) {
            mPositionListFragment.setIsCollateral(mIsCollateral);
        }
    }

    public void setWantPrice(double price) {
        mWantPrice = price;
        if (mDetailFragment != null) {
            mDetailFragment.setWantPrice(price);
        }
    }

    public void setRequestMarketData(MarketData marketData) {
        // When the stock type is known, the locally stored MarketData for the same type and code
        // replaces the passed object; typed entries with stockType -1 are kept as they are.
        if (getContext() != null && marketData != null && marketData.stockType != -1) {
            MarketData md = MarketApi.findMarketData(getContext(), marketData.stockType, marketData.code);
            if (md != null) {
                marketData = md;
            }
        }
        // True only when both the old and new data exist and share code and stock type. For
        // example, moving from code 600000 to 000001 gives false, and refreshing stops in the else
        // branch.
        boolean isCodeChange = (mRequestMarketData != null && marketData != null && TextUtils.equals(mRequestMarketData.code, marketData.code) && mRequestMarketData.stockType == marketData.stockType);
        mRequestMarketData = marketData;
        // Views are updated before deciding whether to refresh, so the header shows the new stock
        // at once, or dashes when the data is null.
        updateMarketData(mRequestMarketData);
        if (isVisibleToUser() && mRequestMarketData != null && isCodeChange) {
            startRefreshData(0);
        } else {
            stopRefreshData();
        }
    }

    @Override
    public void onTransactionFinished() {
        // A finished transaction reloads the position list, with flag 0 passed straight to that
        // child.
        if (mPositionListFragment != null) {
            mPositionListFragment.startRefreshData(0);
        }
    }

    @Override
    public void stockConfirmationCompleted(UPTradeZqjyxxcxRsp.CxlbBean stockInfo) {
        // startRefreshStockHq returns early while the detail child has no CxlbBean, so quotes only
        // start once this callback restarts the refresh.
        if (isVisibleToUser() && mRequestMarketData != null) {
            startRefreshData(0);
        } else {
            stopRefreshData();
        }
    }

    @Override
    public void onScrollChange(UPStickyScrollView scrollView, int l, int t, int oldL, int oldT) {
        // Any scroll of the outer view dismisses the detail child's keyboard.
        if (mDetailFragment != null) {
            mDetailFragment.hideKeyboard();
        }
    }

    @Override
    public void onFiveItemClicked(Context ctx, double price) {
        // Price list clicks fill the detail child's price field.
        if (mDetailFragment != null) {
            mDetailFragment.setFivePrice(price);
        }
    }

    @Override
    public void onPositionExpandViewClick(int position, String name, String stockCode, boolean isBqtr, boolean isBqtc, boolean isOperator, String orderCode) {
    }

    @Override
    public void onPositionItemClick(UPTradeCccxRsp.CclbBean bean) {
        // Both the security code and the exchange code are required, because the exchange code
        // decides both the stock type and the routing.
        if (bean == null || TextUtils.isEmpty(bean.zqdm) || TextUtils.isEmpty(bean.jysdm)) {
            return;
        }
        MarketData marketData = new MarketData();
        marketData.code = bean.zqdm;
        marketData.name = bean.zqmc;
        // Text that cannot be parsed becomes -1 here, so later branches see -1 rather than an
        // exception.
        int market = TradeFormat.toIntOrMinusOne(bean.jysdm);
        // A NumberFormatException leaves stockType and exchangeCode at their defaults, and the
        // method carries on.
        try {
            marketData.stockType = StockTypeCodes.toStockType(market, bean.ggsxkzc);
            int exchangeCode = StockTypeCodes.toExchangeCode(market);
            // A non-positive exchange code is treated as unknown and is not stored.
            if (exchangeCode > 0) {
                marketData.exchangeCode = exchangeCode;
            }
        } catch (NumberFormatException ignored) {

        }
        // Market values 6 and 9 leave this screen through LoginHelper.navigate, with index 0 when
        // mTradeType equals TradeState.sCount and 1 otherwise.
        if (market == 6 || market == 9) {
            // 港股标的去交易的话跳转港股
            if (mTradeType == TradeState.sCount) {
                String url = "/ggt/mmcc?index=0&code=" + marketData.code + "&market=" + market;
                LoginHelper.navigate(getContext(), url);
            } else {
                String url = "/ggt/mmcc?index=1&code=" + marketData.code + "&market=" + market;
                LoginHelper.navigate(getContext(), url);
            }
        } else {
            // Other markets become the current stock; the view scrolls to the top and the drawer
            // collapses with animation.
            setRequestMarketData(marketData);
            mScrollView.scrollTo(0, 0);
            mTradeDrawerLayout.collapse(true);
        }
    }

    @Override
    public void isShowTipView(boolean isShow) {
    }

    @Override
    public void onFunctionKeyClick(int state) {

    }

    @Override
    public void onValueKeyClick(String value) {
    }

    @Override
    public void onAmountInputChange(long value) {
    }

    @Override
    public void onClick(View v) {
        // Tapping the stock header toggles the trend area, with animation.
        if (v.getId() == ViewIds.up_trade_stock_info_layout) {
            expendTrendView(!mIsExpend, true);
        } else if (v.getId() == ViewIds.up_trade_drawer_layout) {
            // Tapping the drawer closes both the custom keyboard and the detail child's keyboard.
            mKeyboardHelper.dismissKeyboard();
            if (mDetailFragment != null) {
                mDetailFragment.hideKeyboard();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is created on the main thread before initView, so the text watcher always
        // has a target to post to.
        mHandler = new Handler(this);
        // Registered with the context available in onCreate and unregistered in onDestroy, so the
        // two calls pair up.
        registerReceiver(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterReceiver(getContext());
    }

    private void initTrendFragment() {
        // Creates the trend child with the current stock and places it in its container;
        // commitAllowingStateLoss avoids an exception if state was already saved. The active state
        // is set right after commit, before the transaction has run.
        if (mTrendFragment == null) {
            mTrendFragment = new TradeStockTrendFragment();
            mTrendFragment.setMarketData(mRequestMarketData);
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(ViewIds.up_trade_transaction_stock_trend_container, mTrendFragment);
            transaction.commitAllowingStateLoss();
            mTrendFragment.setActiveState(mIsActiveState);
        }
    }

    private void initMarketFiveFragment() {
        if (mMarketFiveFragment == null) {
            mMarketFiveFragment = TradeMarketFiveFragment.newInstance(this);
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(ViewIds.up_trade_transaction_five_container, mMarketFiveFragment);
            transaction.commitAllowingStateLoss();
            mMarketFiveFragment.setActiveState(mIsActiveState);
        }
    }

    /**
     * The detail child receives every stored setting here, because earlier setter calls only saved
     * them in fields while it was null.
     */
    private void initDetailFragment() {
        if (mDetailFragment == null) {
            mDetailFragment = new TradeDetailFragment();
            mDetailFragment.setTradeType(mTradeType);
            mDetailFragment.setMarketData(mRequestMarketData);
            mDetailFragment.setIsCredit(mIsCredit);
            mDetailFragment.setIsCollateral(mIsCollateral);
            mDetailFragment.setWantPrice(mWantPrice);
            mDetailFragment.setCallback(this);
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(ViewIds.up_trade_transaction_detail_container, mDetailFragment);
            transaction.commitAllowingStateLoss();
            mDetailFragment.setActiveState(mIsActiveState);
        }
    }

    /**
     * The position list is built with expansion off and buy/sell mode on, plus the current credit,
     * trade-type and collateral settings.
     */
    private void initPositionListFragment() {
        if (mPositionListFragment == null) {
            mPositionListFragment = new TradePositionListFragment();
            mPositionListFragment.setIsCredit(mIsCredit);
            mPositionListFragment.setCallback(this);
            mPositionListFragment.setSupportExpand(false);
            mPositionListFragment.setIsBuyOrSell(true);
            mPositionListFragment.setTradeType(mTradeType);
            mPositionListFragment.setIsCollateral(mIsCollateral);
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(ViewIds.up_trade_transaction_position_container, mPositionListFragment);
            transaction.commitAllowingStateLoss();
            mPositionListFragment.setActiveState(mIsActiveState);
        }
    }

    /**
     * Uses the same container as the position list, so committing it replaces whatever child is in
     * that container.
     */
    private void initMarginSecuritiesFragment() {
        if (mMarginSecuritiesFragment == null) {
            mMarginSecuritiesFragment = new TradeMarginSecuritiesFragment();
            mMarginSecuritiesFragment.setIsCredit(mIsCredit);
            mMarginSecuritiesFragment.setCallback(this);
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(ViewIds.up_trade_transaction_position_container, mMarginSecuritiesFragment);
            transaction.commitAllowingStateLoss();
            mMarginSecuritiesFragment.setActiveState(mIsActiveState);
        }
    }

    private void registerReceiver(Context context) {
        // The null check prevents registering twice; unRegisterReceiver resets the field so a
        // later register can run again.
        if (mReceiver == null) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Only connectivity broadcasts that report an available network reach the
                    // detail and position children; losing the network does nothing here.
                    if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                        if (NetworkUtils.isNetworkAvailable(context)) {
                            if (mDetailFragment != null) {
                                mDetailFragment.onNetworkAvailable();
                            }
                            if (mPositionListFragment != null) {
                                mPositionListFragment.onNetworkAvailable();
                            }
                        }
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(mReceiver, intentFilter);
        }
    }

    private void unRegisterReceiver(Context context) {
        if (mReceiver != null) {
            context.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    /**
     * 展开走势视图
     *
     * @param needExpend      是否展开
     * @param needAnimateDraw 是否需要拖尾动画
     */
    private void expendTrendView(boolean needExpend, boolean needAnimateDraw) {
        // Both branches scroll to the top. Expanding also triggers one trend refresh, and
        // collapsing stops the trend child's refresh.
        mIsExpend = needExpend;
        if (mIsExpend) {
            mExpendBtn.setImageResource(TradeDrawableRes.up_trade_stock_collapse_icon);//收起图标
            if (mTrendFragment != null) {
                mTrendFragment.startRefreshData(0);// 展开走势，主动刷新一次分时数据
            }
            mScrollView.scrollTo(0, 0);
            mTradeDrawerLayout.expand(needAnimateDraw);
        } else {
            mExpendBtn.setImageResource(TradeDrawableRes.up_trade_stock_expend_icon);//展开图标
            if (mTrendFragment != null) {
                mTrendFragment.stopRefreshData();
            }
            mScrollView.scrollTo(0, 0);
            mTradeDrawerLayout.collapse(needAnimateDraw);
        }
    }

    /**
     * 显示数据
     *
     * @param marketData 快照数据
     */
    private void updateMarketData(MarketData marketData) {
        // Quote responses may carry no name, so the name of the current stock is copied into the
        // incoming object, which is changed in place.
        if (marketData != null && TextUtils.isEmpty(marketData.name) && mRequestMarketData != null) {
            marketData.name = mRequestMarketData.name;
        }
        // The header update skips itself when there is no view or context, but the children below
        // are still updated.
        updateTopUIWithMarketData(marketData);
        if (mTrendFragment != null) {
            mTrendFragment.setMarketData(marketData);
        }
        if (mMarketFiveFragment != null) {
            mMarketFiveFragment.setData(marketData);
        }
        if (mDetailFragment != null) {
            mDetailFragment.setMarketData(marketData);
        }
    }

    /**
     * 更新交易头部视图
     *
     * @param marketData 快照数据
     */
    private void updateTopUIWithMarketData(final MarketData marketData) {
        // Returns before any view is touched when called before initView or after detach; the
        // detail child's price update is skipped too.
        if (mRootView == null || getContext() == null) {
            return;
        }
        // With no data or no price, the change fields and the expand button are hidden, and the
        // trend area is forced closed without animation.
        if (marketData == null || NumberUtils.hasNoValue(marketData.nowPrice)) {
            //无数据状态
            mNowPriceView.setText("--");//最新价
            mNowPriceView.setTextColor(ContextCompat.getColor(getContext(), TradeColorRes.up_common_text_secondary_1_color));
            mChangeValue.setText("--");// 涨跌额
            mChangeValue.setTextColor(ContextCompat.getColor(getContext(), TradeColorRes.up_common_equal_color));
            mChangeRatio.setText("--");//涨跌幅
            mChangeRatio.setTextColor(ContextCompat.getColor(getContext(), TradeColorRes.up_common_equal_color));
            mChangeValue.setVisibility(View.GONE);
            mChangeRatio.setVisibility(View.GONE);
            mExpendBtn.setVisibility(View.GONE);
            mTradeDrawerLayout.setEnableExpand(false);
            expendTrendView(false, false);
        } else {
            // Prices use the stock's precision, and both change fields are colored by the sign of
            // changeValue.
            mNowPriceView.setText(TextFormatUtils.formatNumber(marketData.nowPrice, marketData.precise));//最新价
            mNowPriceView.setTextColor(ContextCompat.getColor(getContext(), TradeColorRes.up_common_text_primary_color));
            mChangeValue.setText(TextFormatUtils.formatNumber(marketData.changeValue, marketData.precise, true));// 涨跌额
            mChangeValue.setTextColor(ColorHelper.getColorByValue(getContext(), marketData.changeValue));
            mChangeRatio.setText(ChangePercentFormatter.formatChangePercent(marketData.changeRatio, marketData.changeValue));//涨跌幅
            mChangeRatio.setTextColor(ColorHelper.getColorByValue(getContext(), marketData.changeValue));
            mChangeValue.setVisibility(View.VISIBLE);
            mChangeRatio.setVisibility(View.VISIBLE);
            mExpendBtn.setVisibility(View.VISIBLE);
            mTradeDrawerLayout.setEnableExpand(false);
        }
        if (mDetailFragment != null) {
            // Called in both branches, so the detail child also receives a null snapshot.
            mDetailFragment.updataNowPrice(marketData);
        }
    }

    /**
     * 显示搜索
     *
     * @param searchText 默认搜索词
     */
    @Override
    public void showSearch(String searchText) {
        // Stored before the text is set, so afterTextChanged treats this preset text as no edit by
        // the user.
        mInitSearchText = searchText;
        showSearchPopupWindow(searchText);
    }

    /**
     * 显示搜索界面
     */
    private void showSearchPopupWindow(String searchText) {
        // Set before the text is filled in, so results for the preset text can make the list
        // visible.
        mIsSearchShowing = true;
        if (mDetailFragment != null) {
            mDetailFragment.hideKeyboard();
        }
        expendTrendView(false, false);
        mScrollView.scrollTo(0, 0);
        mSearchBgView.setVisibility(View.VISIBLE);
        mSearchEditView.setVisibility(View.VISIBLE);
        mSearchEditView.requestFocus();
        // setText fires afterTextChanged while the field is visible. Because the text equals
        // mInitSearchText, the current stock is kept and only a debounced search is queued.
        mSearchEditView.setText(searchText);
        mSearchEditView.setSelection(mSearchEditView.getText().length());
        // Mode, keyboard view and field binding are applied in this order; the list stays hidden
        // until results arrive.
        mKeyboardHelper.setMode(9, 0, "", true);
        mKeyboardHelper.attachKeyboardView(mBackToStockKeyboard);
        mKeyboardHelper.bindEditText(mSearchEditView);
        mSearchRecyclerView.setVisibility(View.GONE);
    }

    /**
     * 搜索隐藏, 以及搜索键盘隐藏
     */
    private void hideSearchPopupWindow(boolean isHide) {
        // Returns when the fragment is detached, because setActiveState can call this before the
        // views exist or after they are gone.
        if (!isAdded()) {
            return;
        }
        // Cleared first, so a search result that arrives late keeps the list hidden.
        mIsSearchShowing = false;
        mSearchBgView.setVisibility(View.GONE);
        mSearchEditView.setVisibility(View.GONE);
        mSearchRecyclerView.setVisibility(View.GONE);
        mKeyboardHelper.dismissKeyboard();

        // With isHide true, the typed text can select a stock. A single adapter item whose code
        // equals the text wins; otherwise a numeric text of at least 4 digits, such as 600000,
        // becomes new data with stockType -1 and code 600000.
        if (isHide) {
            String searchContent = mSearchEditView.getText().toString();
            // 完整输入正确的证券代码后跳转
            MarketData sstdRsp = null;
            if (mSearchAdapter.getItems() != null && mSearchAdapter.getItems().size() == 1) {
                sstdRsp = mSearchAdapter.getItems().get(0);
            }
            if (sstdRsp != null && TextUtils.equals(sstdRsp.code, searchContent)) {
                onSearchResult(sstdRsp);
            } else if (!TextUtils.isEmpty(searchContent) && searchContent.length() >= 4 && isNumeric(searchContent)) {
                MarketData md = new MarketData();
                md.stockType = -1;
                md.code = searchContent;
                onSearchResult(md);
            }
        }
        // Clearing fires afterTextChanged, which only records an empty mLastInputText, because the
        // field is already hidden.
        mSearchEditView.setText("");
    }

    /**
     * 搜索回调
     *
     * @param data 快照数据
     */
    @Override
    public void onSearchResult(MarketData data) {
        // Passes false so the typed text is not checked again, since that check itself calls
        // onSearchResult.
        hideSearchPopupWindow(false);
        mKeyboardHelper.dismissKeyboard();
        setRequestMarketData(data);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Always returning true means these views never run their own touch handling, so the
        // search field does not open the system keyboard by itself; the custom keyboard is bound
        // again instead.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (view.getId() == ViewIds.up_trade_search_bg_view) {
                hideSearchPopupWindow(true);
            } else if (view.getId() == ViewIds.up_trade_search_edit) {
                if (!mKeyboardHelper.isKeyboardShowing()) {
                    mKeyboardHelper.bindEditText(mSearchEditView);
                    mKeyboardHelper.setMode(9, 0, "", true);
                }
            }
        }
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Caps growth past 6 characters by cutting off the newly added part. For example, last
        // text 60000 plus pasted 12 gives 6000012, which is cut back to 60000. The delete call
        // runs this method again inside itself, where no further cut happens.
        if (mLastInputText != null && mLastInputText.length() < s.length() && s.length() > 6 && !TextUtils.equals(s, mInitSearchText)) {
            s.delete(mLastInputText.length(), s.length());
        }
        mLastInputText = s.toString();
        // Text changes made while the overlay is hidden, such as the clear on close, only update
        // mLastInputText.
        if (mSearchEditView.getVisibility() != View.VISIBLE) {
            return;
        }
        // Any edit away from the preset text clears the current stock, which blanks the header and
        // children and stops refreshing; clearing mInitSearchText ensures this happens only once
        // per preset.
        if (!TextUtils.equals(s, mInitSearchText)) {
            mInitSearchText = "";
            setRequestMarketData(null);
        }
        // 延迟搜索请求
        mHandler.removeMessages(MSG_START_SEARCH);
        // Empty input, or digits shorter than 4, clears the list without searching; input with
        // letters is searched from the first character.
        if (TextUtils.isEmpty(s) || (isNumeric(s.toString()) && s.length() < 4)) {
            mSearchAdapter.setItems(null);
            mSearchRecyclerView.setVisibility(View.GONE);
        } else {
            // Each keystroke removes the previous pending search, so only text left unchanged for
            // 300 ms is searched.
            Message msg = mHandler.obtainMessage(MSG_START_SEARCH, s.toString());
            mHandler.sendMessageDelayed(msg, 300);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Messages that arrive after detach are ignored, because the adapter and views may be
        // gone.
        if (!isAdded() || msg == null) {
            return false;
        }
        switch (msg.what) {
            case MSG_START_SEARCH: {
                final String keyword = (String) msg.obj;
                // The SQL filter excludes a fixed list of categories; the credit variant also
                // excludes category 16.
                String sqlScript = "category NOT IN (5,6,7,8,20,21,22,11,12,23)";
                if (mIsCredit) {
                    sqlScript = "category NOT IN (5,6,7,8,16,20,21,22,11,12,23)";
                }
                // Results are posted back through mHandler instead of being used in the callback,
                // so adapter and view changes run on the handler's looper.
                StockSorter.StockListCallback callback = new StockSorter.StockListCallback() {
                    @Override
                    public void onResult(List<MarketData> items) {
                        if (!isAdded()) {
                            return;
                        }
                        SearchResult searchResult = new SearchResult();
                        searchResult.keyword = keyword;
                        searchResult.results = items;
                        mHandler.obtainMessage(MSG_SEARCH_RESULT, searchResult).sendToTarget();
                    }
                };
                StockSorter.loadSortedAsync(getContext(), keyword, sqlScript, callback);
                return true;
            }
            case MSG_SEARCH_RESULT: {
                SearchResult searchResult = (SearchResult) msg.obj;
                // A result whose keyword no longer matches the field is dropped, so a slow answer
                // to older text never replaces newer results.
                if (!TextUtils.equals(searchResult.keyword, mSearchEditView.getText())) {
                    return true;
                }
                List<MarketData> results = searchResult.results;
                // At most the first 20 matches are shown.
                if (results != null && results.size() > 20) {
                    searchResult.results = results.subList(0, 20);
                }
                mSearchAdapter.setItems(searchResult.results);
                mSearchRecyclerView.setVisibility(mIsSearchShowing && searchResult.results != null && !searchResult.results.isEmpty() ? View.VISIBLE : View.GONE);
                // Auto-selection applies only to a six-digit numeric keyword that differs from the
                // preset. Exactly one match on code or name selects it; zero or several matches
                // among the results leave the list for the user; an empty or null result creates
                // data with stockType -1 for that code.
                if (!TextUtils.equals(mInitSearchText, searchResult.keyword)
                        && !TextUtils.isEmpty(searchResult.keyword)
                        && searchResult.keyword.length() == 6
                        && isNumeric(searchResult.keyword)) {
                    if (searchResult.results != null && searchResult.results.size() > 0) {
                        List<MarketData> ql = new ArrayList<>();
                        for (int i = 0; i < searchResult.results.size(); i++) {
                            final MarketData q = searchResult.results.get(i);
                            if (TextUtils.equals(q.code, searchResult.keyword) || TextUtils.equals(q.name, searchResult.keyword)) {
                                ql.add(q);
                            }
                        }

                        if (ql.size() == 1) {
                            onSearchResult(ql.get(0));
                        }
                    } else {
                        MarketData md = new MarketData();
                        md.stockType = -1;
                        md.code = searchResult.keyword;
                        onSearchResult(md);
                    }
                }
                return true;
            }
        }
        return true;
    }

    /**
     * Pairs a keyword with its results, so stale results can be spotted when they return.
     */
    static class SearchResult {
        String keyword;
        List<MarketData> results;
    }

    /**
     * 判断是否是数字
     */
    private boolean isNumeric(String str) {
        // The pattern also matches the empty string, so callers test for emptiness separately.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * 刷新行头、五档和明细
     */
    private void startRefreshStockHq() {
        // Needs a code, a known stock type and the detail child's CxlbBean; without them no quote
        // is requested.
        if (mRequestMarketData == null || TextUtils.isEmpty(mRequestMarketData.code) || mRequestMarketData.stockType == -1 || mDetailFragment.getCxlbBean() == null) {
            return;
        }
        if (mMarketAgent == null) {
            mMarketAgent = new MarketClient(getContext());
        }
        StockSubscription subscription = new StockSubscription();
        int stockType = mRequestMarketData.stockType;
        // When the bean has an exchange code, the stock type is recomputed from it and its ggsxkzc
        // value instead of using the stored type; exchange 4 with the flag checked by isGgsxFlag0
        // is mapped to type 7.
        if (mDetailFragment != null && mDetailFragment.getCxlbBean() != null && !TextUtils.isEmpty(mDetailFragment.getCxlbBean().jysdm)) {
            stockType = StockTypeCodes.toStockType(TradeFormat.toIntOrMinusOne(mDetailFragment.getCxlbBean().jysdm), mDetailFragment.getCxlbBean().ggsxkzc);
            if (TradeFormat.toIntOrMinusOne(mDetailFragment.getCxlbBean().jysdm) == 4 && TradeDetailUtils.isGgsxFlag0(mDetailFragment.getCxlbBean())) {
                stockType = 7;
            }
        }
        subscription.add(stockType, mRequestMarketData.code);
        // Only the first-page header of each response is used, and responses that arrive after
        // detach are ignored.
        mMarketAgent.request(0, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle bundle) {
                if (!isAdded()) {
                    return;
                }
                if (bundle.isFirstPage()) {
                    MarketData marketData = bundle.getFirstHeader();
                    if (marketData != null) {
                        updateMarketData(marketData);
                    }
                }
            }
        });
    }

    @Override
    public void onScrollChange(TradeDrawerLayout layout, int l, int t, int oldL, int oldT) {
        // Dragging the drawer closes the detail child's keyboard.
        if (mDetailFragment != null) {
            mDetailFragment.hideKeyboard();
        }

        // Only the two end positions change the expanded state, without animation because the
        // drawer has already moved; positions in between leave mIsExpend unchanged.
        if (t == layout.getTopHeight()) {
            expendTrendView(false, false);
        } else if (t == 0) {
            expendTrendView(true, false);
        }
    }

    @Override
    public void onPositionItemClick(UPTradeRqbdzqcxRsp.CxlbBean bean) {
        // Same routing as the other position click, except the stock type is built with an empty
        // second argument because this bean provides no ggsxkzc value.
        if (bean == null || TextUtils.isEmpty(bean.zqdm) || TextUtils.isEmpty(bean.jysdm)) {
            return;
        }
        MarketData marketData = new MarketData();
        marketData.code = bean.zqdm;
        marketData.name = bean.zqmc;
        int market = TradeFormat.toIntOrMinusOne(bean.jysdm);
        try {
            marketData.stockType = StockTypeCodes.toStockType(market, "");
            int exchangeCode = StockTypeCodes.toExchangeCode(market);
            if (exchangeCode > 0) {
                marketData.exchangeCode = exchangeCode;
            }
        } catch (NumberFormatException ignored) {

        }
        if (market == 6 || market == 9) {
            // 港股标的去交易的话跳转港股
            if (mTradeType == TradeState.sCount) {
                String url = "/ggt/mmcc?index=0&code=" + marketData.code + "&market=" + market;
                LoginHelper.navigate(getContext(), url);
            } else {
                String url = "/ggt/mmcc?index=1&code=" + marketData.code + "&market=" + market;
                LoginHelper.navigate(getContext(), url);
            }
        } else {
            setRequestMarketData(marketData);
            mScrollView.scrollTo(0, 0);
            mTradeDrawerLayout.collapse(true);
        }
    }
}
