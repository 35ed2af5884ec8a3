/*
 * Shows a swipeable pager of stock detail pages for a list of stocks passed in by the launch
 * intent, either as a URI with underscore-joined setcode and code lists or as a parcelable list.
 * Each page selection runs updateCurrentData(int), which sets mCurrentData and from it rebuilds
 * the bottom toolbar's visible buttons, shows one-time disclaimers, points the index button at the
 * stock's market and saves a footprint record. The trade buttons and the tools dialog turn
 * mCurrentData into trade deep links or web paths opened through LoginHelper after login.
 * Landscape mode is a separate activity started for a result with the list, the page index and the
 * page's display arguments. Sharing takes a snapshot of the current page on the main thread and
 * posts the bytes to a private worker thread.
 */
package com.velrodor.market.stock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.velrodor.app.info.NetworkUtils;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.base2.ui.widget.HistoryPopupWindow;
import com.velrodor.base2.ui.widget.MessageDialog;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.CommonWebHelper;
import com.velrodor.common.UPBaseActivity;
import com.velrodor.common.footprint.FootprintApi;
import com.velrodor.common.footprint.model.FootprintItem;
import com.velrodor.common.market.indexView.BaseIndexView;
import com.velrodor.common.market.indexView.UPMarketIndexExpandView;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.common.setting.StockTypeCodes;
import com.velrodor.common.setting.TimeFormatter;
import com.velrodor.common.share.SharePopupWindow;
import com.velrodor.market.api.MarketCodeChecks;
import com.velrodor.market.api.MarketData;
import com.velrodor.module.share.ShareHelper;
import com.velrodor.module.share.model.ShareContent;
import com.velrodor.user.api.UserFacade;
import com.velrodor.market.HqSettings;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.StyleRes;
import com.velrodor.market.adapter.MarketStockPagerAdapter;
import com.velrodor.market.indicator.MarketDataUtils;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.indicator.StockTags;
import com.velrodor.market.stock.panel.StockTabController;
import com.velrodor.market.stock.panel.TrendPanel;
import com.velrodor.market.view.MarketStockIndexButtonView;
import com.velrodor.market.view.MarketStockIndexExpandView;
import com.velrodor.market.view.UPMarketEditOptGroupDialog;
import com.velrodor.market.view.UPMarketStockBottomToolsDialog;
import com.velrodor.market.view.UPMarketStockHisMinuteView;
import com.velrodor.sdk.marketui.chart.BaseChart;

import java.util.ArrayList;
import java.util.List;

/**
 * 个股行情页面
 */
public class MarketStockActivity extends UPBaseActivity implements View.OnClickListener, MarketStockBaseFragment.StockCallback, BaseIndexView.IndexCallback, SharePopupWindow.ShareItemListener, ViewPager.OnPageChangeListener {

    /** 买入按钮 */
    public static final int TRADE_TYPE_BUY = 1;
    /** 卖出按钮 */
    public static final int TRADE_TYPE_SELL = 2;
    /** 撤单按钮 */
    public static final int TRADE_TYPE_CANCEL = 3;

    /**
     * Request code for the landscape activity; onActivityResult acts only on results that carry
     * it.
     */
    private static final int REQUEST_LAND = 1;
    private ViewPager mViewPager;
    private MarketStockPagerAdapter mAdapter;
    private MarketStockIndexButtonView mBottomIndexView;
    /**
     * Non-null only while the index popup is open. showBottomIndexPopWindow creates it and
     * dismissBottomIndexPopWindow clears it, and onIndexUpdate checks it before forwarding quotes.
     */
    private MarketStockIndexExpandView mBottomIndexExpandView;
    private View mBottomMoreView;
    /**
     * Built afresh on each open and set to null on dismiss, so a null value means the popup is
     * closed.
     */
    private HistoryPopupWindow mBottomIndexPopupWindow;
    private BroadcastReceiver mReceiver;

    /**
     * Pager contents; index i is page i. updateCurrentData(MarketData) replaces entries in place,
     * so the landscape handoff and saved state carry the latest record for each stock.
     */
    private ArrayList<MarketData> mDataList;
    /**
     * Stock on the page that is shown now. Every toolbar action reads it, and only
     * updateCurrentData(int) and updateCurrentData(MarketData) replace it.
     */
    private MarketData mCurrentData;
    private View mStockSlideGuideView;
    /**
     * Page to select first. checkAndInit keeps it inside mDataList, and onActivityResult reuses it
     * for the page index the landscape screen returns.
     */
    private int mDefaultItem;

    private SharePopupWindow mShareDialog;
    /**
     * Last value read from HqSettings.isShowFastTrade; the receiver compares it with the current
     * setting so the buttons are relabelled only when the setting actually changes.
     */
    private boolean mIsFastTradeEnable;

    private TextView mBottomBuyView;
    private TextView mBottomSellView;
    private TextView mBottomCancelView;

    private TextView mBottomBuyIndexView;

    private TextView mBottomParticipateView;
    private View mBottomParticipateLine;
    private TextView mBottomZQHGCancelView;
    private TextView mBottomAlarmView;
    private TextView mBottomEditOptGroupView;
    private TextView mBottomMarketSettingView;
    private UPMarketStockHisMinuteView mHisMinuteView;

    /**
     * Created on first use and reused for every dialog type; showBottomDialog refills it each
     * time.
     */
    private UPMarketStockBottomToolsDialog mMoreDialog;
    /**
     * Posts share jobs to the worker thread started in initView. It stays null when onCreate
     * finishes early, which is why onDestroy checks it.
     */
    private Handler mWorkHandler;
    Handler mMainHandler;
    private MessageDialog mAlertDialog;

    /**
     * Reads the stock list and start page from the launch intent. Returns false when the list is
     * null or empty or the start index is negative or past the end of the list; the caller then
     * finishes the activity.
     */
    private boolean checkAndInit(Intent intent) {
        if (intent == null) {
            return false;
        }

        // A data URI comes from a deep link; without one, the parcelable list and index come from
        // intent extras.
        Uri data = intent.getData();
        if (data != null) {
            try {
                // setcode and code are parallel lists joined by underscores, so "1_0" with
                // "600000_000001" gives two stocks. A missing parameter throws
                // NullPointerException on split, which the catch below turns into a null list.
                mDataList = MarketDataUtils.buildStocksFromCodes(data.getQueryParameter("setcode").split("_"), data.getQueryParameter("code").split("_"));
                String current = data.getQueryParameter("current");
                // A non-numeric "current" throws NumberFormatException, which also ends in a null
                // list and a finished activity.
                mDefaultItem = current != null ? Integer.parseInt(current) : 0;
                // The trend and tab choices are stored through static setters before any fragment
                // exists; the pager built later in initView creates the fragments that can read
                // them.
                TrendPanel.setPendingTab(data.getQueryParameter("trend"));
                StockTabController.setPendingTabType(data.getQueryParameter("tab"));
            } catch (Exception e) {
                mDataList = null;
            }
        } else {
            mDataList = intent.getParcelableArrayListExtra("data");
            mDefaultItem = intent.getIntExtra("default", 0);
        }
        // Example: three stocks with current=3 fails the upper bound and returns false.
        return mDataList != null && mDataList.size() > 0 && mDefaultItem >= 0 && mDefaultItem < mDataList.size();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() returns before setContentView, so initView never runs on a bad list. Android
        // then calls onDestroy without onStart, so no view field is touched.
        if (!checkAndInit(getIntent())) {
            finish();
            return;
        }

        setContentView(MarketLayoutRes.up_market_stock_activity);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver and the worker handler are only created in initView, so both calls check
        // for null first.
        unRegisterReceiver();
        if (mWorkHandler != null) {
            // quitSafely lets messages that are already due run before the looper stops, so a
            // queued share job can finish.
            mWorkHandler.getLooper().quitSafely();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with pause in onStop, so the bottom index button only updates while the activity
        // is visible.
        mBottomIndexView.resume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mBottomIndexView.pause();
    }

    @Override
    public boolean enableImmerseBar() {
        return true;
    }

    @Override
    public void showHisMinute(boolean show) {
        // The isShown checks keep a repeated show or hide request from restarting the view.
        if (show) {
            if (!mHisMinuteView.isShown()) {
                mHisMinuteView.show(mCurrentData);
            }
        } else if (mHisMinuteView.isShown()) {
            mHisMinuteView.hide();
        }
    }

    /**
     * Callback from a page fragment with fresher data. Data for any stock other than the shown one
     * is ignored, so a neighbouring page cannot take over the toolbar.
     */
    @Override
    public void updateCurrentData(MarketData data) {
        if (!StockDisplayUtils.isSameStock(mCurrentData, data)) {
            return;
        }

        // Button visibility depends only on category and subCategory, so it is recomputed only
        // when one of them changes. It must run before mCurrentData is replaced.
        if (mCurrentData.category != data.category || mCurrentData.subCategory != data.subCategory) {
            setIndexViewVisibility(data);
            setBuySellViewVisibility(data);
        }
        mCurrentData = data;
        // Written back at the pager's current index, the same page that mCurrentData describes.
        mDataList.set(mViewPager.getCurrentItem(), data);
    }

    @Override
    public void onSwitchLandPort() {
        enterLandMode();
    }

    @Override
    public void goPrePage() {
    }

    @Override
    public void goNextPage() {
    }

    @Override
    public void updateHisMinuteData(BaseChart.DataItem item, boolean isHist) {
        mHisMinuteView.setLongClickKlineData(item, isHist);
    }

    /**
     * 进入横屏页面
     */
    public void enterLandMode() {
        // The landscape screen receives the whole list and the current index, so it can page
        // through the same stocks.
        int index = mViewPager.getCurrentItem();
        Intent intent = new Intent(this, MarketStockLandActivity.class);
        intent.putParcelableArrayListExtra("data", mDataList);
        intent.putExtra("default", index);

        // The current fragment's display arguments travel as a Bundle under "display_index", so
        // the landscape chart can open in the same display state.
        Bundle bundle = mAdapter.getItem(index).getDisplayArguments();
        if (bundle != null) {
            intent.putExtra("display_index", bundle);
        }

        startActivityForResult(intent, REQUEST_LAND);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_LAND) {
            mDefaultItem = data.getIntExtra("default", 0);
            // If the landscape screen ends on the page already shown, setCurrentItem would not
            // fire onPageSelected, so the page refresh and the fragment's onActive are called
            // directly. A different index goes through setCurrentItem, whose onPageSelected runs
            // updateCurrentData(int).
            if (mDefaultItem == mViewPager.getCurrentItem()) {
                updateCurrentData(mDefaultItem);
                mAdapter.getItem(mDefaultItem).onActive();
            } else {
                mViewPager.setCurrentItem(mDefaultItem, false);
            }

            // The returned display state is applied to the fragment at the returned index,
            // whichever branch above ran.
            Bundle bundle = data.getBundleExtra("display_index");
            mAdapter.getItem(mDefaultItem).setDisplayArguments(bundle);
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. Every button is registered with this listener in initView, and
        // the shader and transparent views in showBottomIndexPopWindow.
        if (view.getId() == MarketViewIds.up_market_back_btn) {
            finish();
        } else if (view.getId() == MarketViewIds.up_market_search_btn) {
            LoginHelper.openSearch(this);
        } else if (view.getId() == MarketViewIds.up_market_stock_slide_guide_view) {
            mStockSlideGuideView.setVisibility(View.GONE);
            // The flag is stored, so initView never shows the slide guide again.
            HqSettings.setStockSlideGuided(this, true);
        } else if (view.getId() == MarketViewIds.up_market_stock_bottom_buy) {
            onTradeBtnClick(TRADE_TYPE_BUY);
        } else if (view.getId() == MarketViewIds.up_market_stock_bottom_sell) {
            onTradeBtnClick(TRADE_TYPE_SELL);
        } else if (view.getId() == MarketViewIds.up_market_stock_bottom_cancel) {
            onTradeBtnClick(TRADE_TYPE_CANCEL);
        } else if (view.getId() == MarketViewIds.up_market_stock_bottom_more) {
            // Type 0 opens the tools dialog in its general "more" form; the trade paths use types
            // 1 to 4.
            showBottomDialog(0);
        } else if (view.getId() == MarketViewIds.up_market_shader_view
                || view.getId() == MarketViewIds.up_market_transparent_view) {
            // The shader and transparent views fill the popup around the index list, so tapping
            // outside the list closes it.
            dismissBottomIndexPopWindow();
        } else if (view.getId() == MarketViewIds.up_market_stock_bottom_buy_index) {
            MarketNavigator.showNoLinkToast(this, mCurrentData);
        } else if (view.getId() == MarketViewIds.up_market_stock_bottom_share) {
            getShareDialog().show(this, this);
        } else if (view.getId() == MarketViewIds.up_market_stock_bottom_participate) {
            MarketNavigator.openTradeWeb(this, mCurrentData);
        } else if (view.getId() == MarketViewIds.up_market_stock_bottom_gznhg_cancel) {
            LoginHelper.openTradeAfterLogin(MarketStockActivity.this, "normal",
                    Uri.parse("velrodor://trade/cancel").buildUpon().appendQueryParameter("type", "normal").toString());
        } else if (view.getId() == MarketViewIds.up_market_stock_bottom_alarm) {
            LoginHelper.openAlarmSetting(MarketStockActivity.this, mCurrentData.code, mCurrentData.setCode, mCurrentData.name);
        } else if (view.getId() == MarketViewIds.up_market_stock_bottom_edit_opt) {
            UPMarketEditOptGroupDialog dialog = new UPMarketEditOptGroupDialog(this, mCurrentData);
            dialog.show();
        } else if (view.getId() == MarketViewIds.up_market_stock_bottom_market_setting) {
            LoginHelper.openMarketSetting(MarketStockActivity.this, "minute", false);
        }
    }

    /**
     * Called by the bottom index button when it is toggled; the popup lifecycle is kept in the two
     * helpers below.
     */
    @Override
    public void onIndexExpand(boolean expand) {
        if (expand) {
            showBottomIndexPopWindow();
        } else {
            dismissBottomIndexPopWindow();
        }
    }

    @Override
    public void onIndexUpdate(MarketData data) {
        // Quotes arrive whether or not the popup is open; they are forwarded only while the expand
        // view exists.
        if (mBottomIndexExpandView != null) {
            mBottomIndexExpandView.setHqData(data);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Fires for user swipes and for setCurrentItem calls made after initViewPager registers
        // the listener.
        updateCurrentData(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onItemClick(SharePopupWindow dialog, int shareTo) {
        mShareDialog.dismiss();

        // The snapshot is read from the current fragment on the main thread; only the finished
        // bytes go to the worker thread, inside a ShareImageWriter with the chosen target.
        byte[] stockSnapImage = getStockSnapImage();
        mWorkHandler.post(new ShareImageWriter(this, stockSnapImage, shareTo));
    }

    /**
     * The single place that switches the activity to another stock: toolbar buttons, one-time
     * disclaimers, index button market, history-minute view binding and footprint all follow
     * mDataList.get(index).
     */
    private void updateCurrentData(int index) {
        mCurrentData = mDataList.get(index);
        setIndexViewVisibility(mCurrentData);
        setBuySellViewVisibility(mCurrentData);

        showDialogIfNecessary(mCurrentData);

        // The index button shows the index chosen by UPMarketIndexExpandView.getIndexForSetCode
        // for the new stock's setCode.
        mBottomIndexView.setIndexData(UPMarketIndexExpandView.getIndexForSetCode(mCurrentData.setCode));

        // A history-minute overlay belongs to the previous page's chart, so it is closed when the
        // page changes.
        if (mHisMinuteView.isShown()) {
            mHisMinuteView.hide();
        }

        MarketStockBaseFragment fragment = mAdapter.getItem(index);
        if (fragment instanceof MarketStockFragment) {
            // The view's callback is moved to the new page; pages that are not a
            // MarketStockFragment leave the previous binding in place.
            mHisMinuteView.setCallback((MarketStockFragment) fragment);
        }

        // Runs on every page selection, so each visit, including swiping back to a page already
        // seen, saves one more record.
        addFootprintData();
    }

    private void addFootprintData() {
        // FootprintApi.save takes a list, so a single-item list is built for the current stock.
        List<FootprintItem> items = new ArrayList<>(1);
        FootprintItem item = new FootprintItem();
        item.remark = mCurrentData.name;
        item.setCode = mCurrentData.setCode;
        item.code = mCurrentData.code;
        // uid is an empty string when UserFacade has no account.
        item.uid = UserFacade.getAccount(this) == null ? "" : UserFacade.getAccount(this).uid;
        item.createTime = TimeFormatter.getCurrentTimestamp();
        item.columnDelete = false;
        item.syncFailure = true;
        items.add(item);
        FootprintApi.save(this, items);
    }

    /**
     * Order matters: the views must be bound and initViewPager must set mAdapter before
     * updateCurrentData uses them.
     */
    private void initView() {
        mViewPager = (ViewPager) findViewById(MarketViewIds.up_market_view_pager);
        mStockSlideGuideView = findViewById(MarketViewIds.up_market_stock_slide_guide_view);
        // The swipe hint only makes sense with more than one page, and it is shown until the user
        // taps it once.
        if (mDataList.size() > 1 && !HqSettings.isStockSlideGuided(this)) {
            mStockSlideGuideView.setVisibility(View.VISIBLE);
            mStockSlideGuideView.setOnClickListener(this);
        }

        findViewById(MarketViewIds.up_market_back_btn).setOnClickListener(this);
        findViewById(MarketViewIds.up_market_search_btn).setOnClickListener(this);

        mBottomIndexView = (MarketStockIndexButtonView) findViewById(MarketViewIds.up_market_stock_bottom_index);
        mBottomIndexView.setCallback(this);

        mBottomBuyView = (TextView) findViewById(MarketViewIds.up_market_stock_bottom_buy);
        mBottomBuyView.setOnClickListener(this);
        mBottomSellView = (TextView) findViewById(MarketViewIds.up_market_stock_bottom_sell);
        mBottomSellView.setOnClickListener(this);
        mBottomCancelView = (TextView) findViewById(MarketViewIds.up_market_stock_bottom_cancel);
        mBottomCancelView.setOnClickListener(this);
        mBottomMoreView = findViewById(MarketViewIds.up_market_stock_bottom_more);
        mBottomMoreView.setOnClickListener(this);

        mBottomBuyIndexView = (TextView) findViewById(MarketViewIds.up_market_stock_bottom_buy_index);
        mBottomBuyIndexView.setOnClickListener(this);

        mBottomParticipateView = (TextView) findViewById(MarketViewIds.up_market_stock_bottom_participate);
        mBottomParticipateView.setOnClickListener(this);
        mBottomParticipateLine = findViewById(MarketViewIds.up_market_stock_bottom_participate_line);
        mBottomZQHGCancelView = (TextView) findViewById(MarketViewIds.up_market_stock_bottom_gznhg_cancel);
        mBottomZQHGCancelView.setOnClickListener(this);
        mBottomEditOptGroupView = (TextView) findViewById(MarketViewIds.up_market_stock_bottom_edit_opt);
        mBottomEditOptGroupView.setOnClickListener(this);
        mBottomMarketSettingView = (TextView) findViewById(MarketViewIds.up_market_stock_bottom_market_setting);
        mBottomMarketSettingView.setOnClickListener(this);
        mBottomAlarmView = (TextView) findViewById(MarketViewIds.up_market_stock_bottom_alarm);
        mBottomAlarmView.setOnClickListener(this);

        mHisMinuteView = (UPMarketStockHisMinuteView) findViewById(MarketViewIds.up_market_stock_his_minute);

        initViewPager();

        // Seeds the cached fast-trade flag that the broadcast receiver later compares against.
        mIsFastTradeEnable = HqSettings.isShowFastTrade(this);

        // This worker thread runs share-image jobs. It is started here and is quit in onDestroy.
        HandlerThread thread = new HandlerThread("MarketStockActivity_work");
        thread.start();
        mWorkHandler = new Handler(thread.getLooper());
        mMainHandler = new Handler(Looper.getMainLooper());

        // initViewPager selects mDefaultItem before it adds the page listener, so onPageSelected
        // never fires for the first page; this call does that first refresh.
        updateCurrentData(mDefaultItem);

        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastMaker.makeText(this, MarketStringRes.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
        }

        // The title bar's top margin is set to the status bar height, so the title bar sits below
        // the status bar area.
        RelativeLayout titleView = (RelativeLayout) findViewById(MarketViewIds.up_market_title_bar);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        params.setMargins(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
        titleView.setLayoutParams(params);

        registerReceiver();
    }

    private void initViewPager() {
        mAdapter = new MarketStockPagerAdapter(getSupportFragmentManager(), mDataList, this);
        mViewPager.setAdapter(mAdapter);
        // Keeps one page on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCurrentItem(mDefaultItem);
        // Removing before adding keeps the activity registered once, even if this method runs
        // again.
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * Shows the bottom index button for any stock that matches one of the listed market or
     * category tests. The later subCategory check wins over all of them: setCode 2 with
     * subCategory 3006 passes the first test and is still hidden.
     */
    private void setIndexViewVisibility(MarketData data) {
        boolean needShowButton = (MarketCodeChecks.isCode0Or1(data.setCode) && !MarketCodeChecks.isStatusWithCode5(data.setCode, data.category) && !MarketCodeChecks.isCode6To8(data.category))
                || data.setCode == 2
                || data.category == 9
                || data.category == 17
                || data.category == 23
                || data.category == 16
                || MarketCodeChecks.isCode7(data.setCode);
        if (needShowButton) {
            mBottomIndexView.setVisibility(View.VISIBLE);
            mBottomIndexView.setActiveState(true);
        } else {
            mBottomIndexView.setVisibility(View.GONE);
            mBottomIndexView.setActiveState(false);
        }

        // This override runs last, so nothing above can bring the button back for subCategory
        // 3006.
        if (data.subCategory == 3006) {
            mBottomIndexView.setVisibility(View.GONE);
            mBottomIndexView.setActiveState(false);
        }
    }

    /**
     * The blocks run in order and later ones override earlier ones. Example: a stock that passes
     * isSpecialTradeStock and isCode6To8 first gets the more button shown, then the last block
     * hides it and shows edit-group and market-setting instead.
     */
    private void setBuySellViewVisibility(MarketData data) {
        if (StockTags.isSpecialTradeStock(data)) {
            mBottomBuyView.setVisibility(View.VISIBLE);
            mBottomSellView.setVisibility(View.VISIBLE);
            mBottomCancelView.setVisibility(View.VISIBLE);
            mBottomMoreView.setVisibility(View.VISIBLE);

            // Only fund or bond stocks pick up the stored credit-trade preference for their
            // labels; every other stock gets the normal labels.
            if (StockTags.isFundOrBondCategory(data.setCode, data.category, mCurrentData.origCategory)) {
                boolean isCreditTrade = HqSettings.isCreditTrade(this);
                switchBuySellView(isCreditTrade, data);
            } else {
                switchBuySellView(false, data);
            }
        } else {
            mBottomBuyView.setVisibility(View.GONE);
            mBottomSellView.setVisibility(View.GONE);
            mBottomCancelView.setVisibility(View.GONE);
        }

        if (MarketCodeChecks.isStatusWithCode5(data.setCode, data.category)) {
            mBottomAlarmView.setVisibility(View.VISIBLE);
            mBottomBuyIndexView.setVisibility(View.GONE);
            mBottomMoreView.setVisibility(View.VISIBLE);
        } else {
            mBottomAlarmView.setVisibility(View.GONE);
            mBottomBuyIndexView.setVisibility(View.GONE);
        }

        // When isCode28Or29 holds for origCategory, buy, sell and cancel are forced visible and
        // alarm hidden, whatever isSpecialTradeStock returned.
        if (MarketCodeChecks.isCode28Or29(data.origCategory)) {
            mBottomBuyView.setVisibility(View.VISIBLE);
            mBottomSellView.setVisibility(View.VISIBLE);
            mBottomCancelView.setVisibility(View.VISIBLE);
            mBottomAlarmView.setVisibility(View.GONE);
        } else {
            mBottomParticipateView.setVisibility(View.GONE);
            mBottomParticipateLine.setVisibility(View.GONE);
            mBottomZQHGCancelView.setVisibility(View.GONE);
        }

        // The last block decides edit-group, market-setting, more and alarm for isCode6To8
        // categories and subCategory 3006, overriding the blocks above.
        if (MarketCodeChecks.isCode6To8(data.category) || data.subCategory == 3006) {
            mBottomEditOptGroupView.setVisibility(View.VISIBLE);
            mBottomMarketSettingView.setVisibility(View.VISIBLE);
            mBottomMoreView.setVisibility(View.GONE);
            mBottomAlarmView.setVisibility(View.GONE);
        } else {
            mBottomEditOptGroupView.setVisibility(View.GONE);
            mBottomMarketSettingView.setVisibility(View.GONE);
        }
    }

    /**
     * The Boolean tag on each trade button records the credit flag used when the labels were set.
     */
    private void switchBuySellView(boolean isCreditTrade, MarketData data) {
        mBottomBuyView.setTag(isCreditTrade);
        mBottomSellView.setTag(isCreditTrade);
        mBottomCancelView.setTag(isCreditTrade);
        // Finance-style labels apply only when category is not 16 and isCode28Or29 fails for
        // origCategory; otherwise the normal labels stay even with credit trading on.
        if (data.category != 16 && !MarketCodeChecks.isCode28Or29(data.origCategory)) {
            mBottomBuyView.setText(isCreditTrade ? MarketStringRes.up_market_stock_bottom_buy_finance : MarketStringRes.up_market_stock_bottom_buy);
            mBottomSellView.setText(isCreditTrade ? MarketStringRes.up_market_stock_bottom_sell_finance : MarketStringRes.up_market_stock_bottom_sell);
            mBottomCancelView.setText(isCreditTrade ? MarketStringRes.up_market_stock_bottom_cancel_finance : MarketStringRes.up_market_stock_bottom_cancel);
        } else {
            mBottomBuyView.setText(MarketStringRes.up_market_stock_bottom_buy);
            mBottomSellView.setText(MarketStringRes.up_market_stock_bottom_sell);
            mBottomCancelView.setText(MarketStringRes.up_market_stock_bottom_cancel);
        }
    }

    private void onTradeBtnClick(int tradeType) {
        // A trade tap is ignored until a page has been selected.
        if (mCurrentData == null) {
            return;
        }

        // Buy and sell share one pattern: setCode 47 or an isCode7 setCode opens the tools dialog,
        // isCode20To22 categories open a web trade page, and everything else gets a deep link.
        // Credit trading with a fund or bond stock goes to the credit tools dialog instead.
        if (tradeType == TRADE_TYPE_BUY) {
            if (mCurrentData.setCode == 47
                    || MarketCodeChecks.isCode7(mCurrentData.setCode)) {
                showBottomDialog(3);
            } else if (MarketCodeChecks.isCode20To22(mCurrentData.category)) {
                // index selects the tab on the web page: 0 for buy, 1 for sell and 2 for cancel.
                // For example, code "00700" gives "/ggt/mmcc?index=0&code=00700&market=" followed
                // by StockTypeCodes.getTypeCode.
                String url = "/ggt/mmcc?index=" + 0 + "&code=" + this.mCurrentData.code + "&market=" + StockTypeCodes.getTypeCode(this.mCurrentData);
                LoginHelper.openTradeAfterLogin(MarketStockActivity.this, "normal",
                        Uri.parse("velrodor://trade/web").buildUpon().appendQueryParameter("url", url).toString());
            } else {
                boolean isCreditTrade = HqSettings.isCreditTrade(this);
                if (!isCreditTrade || !StockTags.isFundOrBondCategory(mCurrentData.setCode, mCurrentData.category, mCurrentData.origCategory)) {
                    LoginHelper.openTradeAfterLogin(MarketStockActivity.this, "normal",
                            Uri.parse("velrodor://trade/buy").buildUpon()
                                    .appendQueryParameter("setcode", String.valueOf(mCurrentData.setCode))
                                    .appendQueryParameter("code", mCurrentData.code)
                                    .appendQueryParameter("type", "normal")
                                    .toString());
                } else {
                    // Dialog type 1 lists the credit buy entries and type 2 the credit sell
                    // entries; jumpByTitleId handles the entry that is tapped.
                    showBottomDialog(1);
                }
            }
        } else if (tradeType == TRADE_TYPE_SELL) {
            if (mCurrentData.setCode == 47
                    || MarketCodeChecks.isCode7(mCurrentData.setCode)) {
                showBottomDialog(4);
            } else if (MarketCodeChecks.isCode20To22(mCurrentData.category)) {
                String url = "/ggt/mmcc?index=" + 1 + "&code=" + this.mCurrentData.code + "&market=" + StockTypeCodes.getTypeCode(this.mCurrentData);
                LoginHelper.openTradeAfterLogin(MarketStockActivity.this, "normal",
                        Uri.parse("velrodor://trade/web").buildUpon().appendQueryParameter("url", url).toString());
            } else {
                boolean isCreditTrade = HqSettings.isCreditTrade(this);
                if (!isCreditTrade || !StockTags.isFundOrBondCategory(mCurrentData.setCode, mCurrentData.category, mCurrentData.origCategory)) {
                    LoginHelper.openTradeAfterLogin(MarketStockActivity.this, "normal",
                            Uri.parse("velrodor://trade/sell").buildUpon()
                                    .appendQueryParameter("setcode", String.valueOf(mCurrentData.setCode))
                                    .appendQueryParameter("code", mCurrentData.code)
                                    .appendQueryParameter("type", "normal")
                                    .toString());
                } else {
                    showBottomDialog(2);
                }
            }
        } else if (tradeType == TRADE_TYPE_CANCEL) {
            // Cancel needs no stock code. It opens the general cancel page, and the account type
            // follows the same credit and fund-or-bond test as buy and sell.
            if (MarketCodeChecks.isCode20To22(mCurrentData.category)) {
                String url = "/ggt/mmcc?index=" + 2;
                LoginHelper.openTradeAfterLogin(MarketStockActivity.this, "normal",
                        Uri.parse("velrodor://trade/web").buildUpon().appendQueryParameter("url", url).toString());
            } else {
                boolean isCreditTrade = HqSettings.isCreditTrade(this);
                if (!isCreditTrade || !StockTags.isFundOrBondCategory(mCurrentData.setCode, mCurrentData.category, mCurrentData.origCategory)) {
                    LoginHelper.openTradeAfterLogin(MarketStockActivity.this, "normal",
                            Uri.parse("velrodor://trade/cancel").buildUpon().appendQueryParameter("type", "normal").toString());
                } else {
                    LoginHelper.openTradeAfterLogin(MarketStockActivity.this, "credit",
                            Uri.parse("velrodor://trade/cancel").buildUpon().appendQueryParameter("type", "credit").toString());
                }
            }
        }
    }

    /**
     * Registers once, because mReceiver is checked first, on the local broadcast manager, so only
     * broadcasts from this process arrive.
     */
    private void registerReceiver() {
        if (mReceiver == null) {
            IntentFilter filter = new IntentFilter("ACTION_INDEX_SETTING_CHANGED");
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Settings broadcasts that leave the fast-trade flag unchanged do nothing; a
                    // change updates the cache and relabels the trade buttons from the current
                    // credit setting.
                    if (mIsFastTradeEnable != HqSettings.isShowFastTrade(context)) {
                        mIsFastTradeEnable = HqSettings.isShowFastTrade(context);
                        switchBuySellView(HqSettings.isCreditTrade(context), mCurrentData);
                    }
                }
            };
            LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);
        }
    }

    private void unRegisterReceiver() {
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        }
    }

    /**
     * Stops the expand view's updates and removes its callback before the references are cleared,
     * so a closed popup cannot keep changing the bottom index button. A second call does nothing.
     */
    private void dismissBottomIndexPopWindow() {
        if (mBottomIndexPopupWindow != null) {
            mBottomIndexExpandView.stop();
            mBottomIndexExpandView.setCallback(null);
            mBottomIndexExpandView = null;
            mBottomIndexView.setExpandStatus(false);
            mBottomIndexPopupWindow.dismiss();
            mBottomIndexPopupWindow = null;
        }
    }

    private void showBottomIndexPopWindow() {
        if (mBottomIndexPopupWindow == null) {
            View popupView = LayoutInflater.from(this).inflate(MarketLayoutRes.up_market_stock_bottom_index_popup_view, null);
            popupView.findViewById(MarketViewIds.up_market_shader_view).setOnClickListener(this);
            popupView.findViewById(MarketViewIds.up_market_transparent_view).setOnClickListener(this);
            mBottomIndexExpandView = (MarketStockIndexExpandView) popupView.findViewById(MarketViewIds.up_market_bottom_index_expand_view);
            // Each new popup starts on the shown stock's market and begins updating at once;
            // dismissBottomIndexPopWindow stops it again.
            mBottomIndexExpandView.setIndexSetCode(mCurrentData.setCode);
            mBottomIndexExpandView.start();
            mBottomIndexExpandView.setCallback(new UPMarketIndexExpandView.IndexChangeCallback() {
                @Override
                public void onIndexChanged(MarketData marketData) {
                    // Choosing another index in the expanded list updates the collapsed button at
                    // once.
                    mBottomIndexView.setIndexData(marketData);
                }
            });

            mBottomIndexPopupWindow = new HistoryPopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            mBottomIndexPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mBottomIndexPopupWindow.setOutsideTouchable(true);
            mBottomIndexPopupWindow.setAnimationStyle(StyleRes.UPCommonPopupWindowFadeAnimStyle);
        }
        mBottomIndexPopupWindow.show(this);
    }

    /**
     * The single dialog is refilled with the current stock and type before each show, so it always
     * reflects the page on screen.
     */
    private void showBottomDialog(int dialogType) {
        if (mMoreDialog == null) {
            mMoreDialog = new UPMarketStockBottomToolsDialog(this, new UPMarketStockBottomToolsDialog.OnToolClickListener() {
                @Override
                public void onToolClick(int title) {
                    // The tool entry's title string resource id is the key that jumpByTitleId
                    // dispatches on.
                    jumpByTitleId(title);
                }
            });
        }
        mMoreDialog.setData(mCurrentData, dialogType, false);
        mMoreDialog.show();
    }

    /**
     * Maps each tools-dialog entry, identified by its title string resource id, to its action; an
     * unknown id does nothing.
     */
    private void jumpByTitleId(int titleId) {
        if (mCurrentData == null) return;
        if (titleId == MarketStringRes.up_market_entry_zndp) {
            LoginHelper.openAlarmSetting(MarketStockActivity.this, mCurrentData.code, mCurrentData.setCode, mCurrentData.name);
        } else if (titleId == MarketStringRes.up_market_entry_rzzj) {
            Uri rzrqWebUri = Uri.parse("https://broker.example/rzrq");
            // The market parameter comes from getRZRQMarketId, so setCode 1 sends "2" and any
            // other setCode sends "1".
            String url = rzrqWebUri.buildUpon().appendPath("stockDetail")
                    .appendQueryParameter("code", mCurrentData.code)
                    .appendQueryParameter("name", mCurrentData.name)
                    .appendQueryParameter("market", getRZRQMarketId(mCurrentData.setCode))
                    .toString();
            CommonWebHelper.openWeb(this, url);
        } else if (titleId == MarketStringRes.up_market_entry_bjfz) {
            UPMarketEditOptGroupDialog dialog = new UPMarketEditOptGroupDialog(this, mCurrentData);
            dialog.show();
        } else if (titleId == MarketStringRes.up_market_entry_qhlr
                || titleId == MarketStringRes.up_market_entry_qhpt) {
            // Toggles the stored credit-trade flag. The labels are refreshed only for isCode1Or3
            // categories and categories 9 and 17 whose origCategory fails isCode28Or29, the same
            // cases where switchBuySellView would show finance labels.
            HqSettings.setCreditTrade(this,!HqSettings.isCreditTrade(this));
            if(MarketCodeChecks.isCode1Or3(mCurrentData.category) || mCurrentData.category ==9 || mCurrentData.category ==17){
                if (!MarketCodeChecks.isCode28Or29(mCurrentData.origCategory)) {
                    boolean isCreditTrade = HqSettings.isCreditTrade(this);
                    switchBuySellView(isCreditTrade, mCurrentData);
                }
            }
        } else if (titleId == MarketStringRes.up_market_entry_hqsz) {
            LoginHelper.openMarketSetting(MarketStockActivity.this, "minute", false);
        } else if (titleId == MarketStringRes.up_market_entry_fxhq) {
            getShareDialog().show(MarketStockActivity.this, MarketStockActivity.this);
        } else if (titleId == MarketStringRes.up_market_entry_credit_buy_dbmr) {
            // The credit entries differ only in the path and in type: "collateral" or "credit",
            // always on the credit account.
            LoginHelper.openTradeAfterLogin(MarketStockActivity.this, "credit",
                    Uri.parse("velrodor://trade/buy").buildUpon()
                            .appendQueryParameter("setcode", String.valueOf(mCurrentData.setCode))
                            .appendQueryParameter("code", mCurrentData.code)
                            .appendQueryParameter("type", "collateral")
                            .toString());
        } else if (titleId == MarketStringRes.up_market_entry_credit_buy_rzmr) {
            LoginHelper.openTradeAfterLogin(MarketStockActivity.this, "credit",
                    Uri.parse("velrodor://trade/buy").buildUpon()
                            .appendQueryParameter("setcode", String.valueOf(mCurrentData.setCode))
                            .appendQueryParameter("code", mCurrentData.code)
                            .appendQueryParameter("type", "credit")
                            .toString());
        } else if (titleId == MarketStringRes.up_market_entry_credit_buy_mqhq) {

            // Built by concatenation, so values reach the web path exactly as stored, before the
            // whole path is encoded as the url parameter.
            String uri = "/rzrq/hq?code=" + mCurrentData.code + "&setCode=" + mCurrentData.setCode + "&name=" + mCurrentData.name + "&origCategory=" + mCurrentData.origCategory;
            LoginHelper.openTradeAfterLogin(MarketStockActivity.this, "credit",
                    Uri.parse("velrodor://trade/web").buildUpon().appendQueryParameter("url", uri).toString());
        } else if (titleId == MarketStringRes.up_market_entry_credit_sell_dbmc) {
            LoginHelper.openTradeAfterLogin(MarketStockActivity.this, "credit",
                    Uri.parse("velrodor://trade/sell").buildUpon()
                            .appendQueryParameter("setcode", String.valueOf(mCurrentData.setCode))
                            .appendQueryParameter("code", mCurrentData.code)
                            .appendQueryParameter("type", "collateral")
                            .toString());
        } else if (titleId == MarketStringRes.up_market_entry_credit_sell_rqmc) {
            LoginHelper.openTradeAfterLogin(MarketStockActivity.this, "credit",
                    Uri.parse("velrodor://trade/sell").buildUpon()
                            .appendQueryParameter("setcode", String.valueOf(mCurrentData.setCode))
                            .appendQueryParameter("code", mCurrentData.code)
                            .appendQueryParameter("type", "credit")
                            .toString());
        } else if (titleId == MarketStringRes.up_market_entry_credit_sell_mqhk) {
            String uri = "/rzrq/hk?code=" + mCurrentData.code + "&setCode=" + mCurrentData.setCode + "&name=" + mCurrentData.name + "&origCategory=" + mCurrentData.origCategory + "&referrer=native";
            LoginHelper.openTradeAfterLogin(MarketStockActivity.this, "credit",
                    Uri.parse("velrodor://trade/web").buildUpon().appendQueryParameter("url", uri).toString());
        } else if (titleId == MarketStringRes.up_market_entry_xsb_buy_ptmr) {
            LoginHelper.openTradeAfterLogin(MarketStockActivity.this, "normal",
                    Uri.parse("velrodor://trade/buy").buildUpon()
                            .appendQueryParameter("setcode", String.valueOf(mCurrentData.setCode))
                            .appendQueryParameter("code", mCurrentData.code)
                            .appendQueryParameter("type", "normal")
                            .toString());
        } else if (titleId == MarketStringRes.up_market_entry_xsb_buy_xymr) {
            // For an isCode7 setCode the path prefix changes from /gfzr to /bjs; the code and
            // market parameters stay the same.
            String url = "/gfzr/dzmr?code=" + this.mCurrentData.code + "&market=" + StockTypeCodes.getTypeCode(this.mCurrentData);
            if (MarketCodeChecks.isCode7(mCurrentData.setCode)) {
                url = "/bjs/dzmr?code=" + this.mCurrentData.code + "&market=" + StockTypeCodes.getTypeCode(this.mCurrentData);
            }
            LoginHelper.openTradeAfterLogin(MarketStockActivity.this, "normal",
                    Uri.parse("velrodor://trade/web").buildUpon().appendQueryParameter("url", url).toString());
        } else if (titleId == MarketStringRes.up_market_entry_xsb_sell_ptmc) {
            LoginHelper.openTradeAfterLogin(MarketStockActivity.this, "normal",
                    Uri.parse("velrodor://trade/sell").buildUpon()
                            .appendQueryParameter("setcode", String.valueOf(mCurrentData.setCode))
                            .appendQueryParameter("code", mCurrentData.code)
                            .appendQueryParameter("type", "normal")
                            .toString());
        } else if (titleId == MarketStringRes.up_market_entry_xsb_sell_xymc) {
            String url = "/gfzr/dzmc?code=" + this.mCurrentData.code + "&market=" + StockTypeCodes.getTypeCode(this.mCurrentData);
            if (MarketCodeChecks.isCode7(mCurrentData.setCode)) {
                url = "/bjs/dzmc?code=" + this.mCurrentData.code + "&market=" + StockTypeCodes.getTypeCode(this.mCurrentData);
            }
            LoginHelper.openTradeAfterLogin(MarketStockActivity.this, "normal",
                    Uri.parse("velrodor://trade/web").buildUpon().appendQueryParameter("url", url).toString());
        }
    }

    /**
     * Shares plain text as a type-2 ShareContent. On failure, a toast appears only when the target
     * app is not installed: platforms 1 and 2 check for WeChat, and platform 0 checks for QQ.
     */
    final void doShare(final int shareTo, String text) {
        ShareContent content = new ShareContent(2);
        content.message = text;
        ShareHelper.share(this, shareTo, content, new ShareHelper.ShareCallback() {
            @Override
            public void onFail(int platform) {
                if (platform == 1 || platform == 2) {
                    if (!ShareHelper.isWechatInstalled(MarketStockActivity.this)) {
                        ToastMaker.makeText(MarketStockActivity.this, MarketStringRes.up_common_webview_toast_wx_uninstall, Toast.LENGTH_SHORT).show();
                    }
                } else if (platform == 0) {
                    if (!ShareHelper.isQqInstalled(MarketStockActivity.this)) {
                        ToastMaker.makeText(MarketStockActivity.this, MarketStringRes.up_common_webview_toast_qq_uninstall, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onCancel(int platform) {

            }

            @Override
            public void onSuccess(int platform) {

            }
        });
    }

    /**
     * One share popup is created on first use and kept for the life of the activity; onItemClick
     * dismisses this same instance.
     */
    private SharePopupWindow getShareDialog() {
        if (mShareDialog == null) {
            mShareDialog = new SharePopupWindow(this);
        }
        return mShareDialog;
    }

    private byte[] getStockSnapImage() {
        // Returns null when there is no adapter or when the current page is not a
        // MarketStockFragment, the only page type that can take a snapshot.
        if (mAdapter == null || !(mAdapter.getItem(mViewPager.getCurrentItem()) instanceof MarketStockFragment))
            return null;
        MarketStockFragment fragment = (MarketStockFragment) mAdapter.getItem(mViewPager.getCurrentItem());
        return fragment.getStockSnapshot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same "data" and "default" keys as the launch intent extras, with the
        // page that is shown now as the index.
        outState.putParcelableArrayList("data", mDataList);
        outState.putInt("default", mViewPager.getCurrentItem());
    }

    private void showDialogIfNecessary(MarketData data) {
        // Each notice appears at most once per install, because its flag is stored as soon as the
        // dialog is shown. The if-else also shows at most one notice per page change: setCode 16
        // or 2 gets the notice tied to the isHkStockHqDisclaimed setting, and isCode13To15
        // setCodes get the one tied to isUsStockHqExplained.
        if ((data.setCode == 16 || data.setCode == 2) && !HqSettings.isHkStockHqDisclaimed(this)) {
            MessageDialog dialog = new MessageDialog(this);
            dialog.setTitle(getString(MarketStringRes.up_market_disclaimer));
            dialog.setMessage(getString(MarketStringRes.up_market_hk_hq_explain_message));
            dialog.setConfirmButton(getString(MarketStringRes.up_market_i_got_it), null);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            HqSettings.setHkStockHqDisclaimed(this, true);
        } else if (MarketCodeChecks.isCode13To15(data.setCode) && !HqSettings.isUsStockHqExplained(this)) {
            MessageDialog dialog = new MessageDialog(this);
            dialog.setTitle(getString(MarketStringRes.up_market_disclaimer));
            dialog.setMessage(getString(MarketStringRes.up_market_us_hq_explain_message));
            dialog.setConfirmButton(getString(MarketStringRes.up_market_i_got_it), null);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            HqSettings.setUsStockHqExplained(this, true);
        }
    }

    /**
     * Example: sc 1 returns "2", while 0 or any other value returns "1".
     */
    private String getRZRQMarketId(int sc) {
        if (sc == 1) {
            return "2";
        }
        return "1";
    }

    /**
     * Reuses one dialog. A dialog that is showing is dismissed before it is refilled, and an empty
     * button text clears that button's text and listener.
     */
    private void showAlert(String title, String content, String okText, String cancelText, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        if (mAlertDialog == null) {
            mAlertDialog = new MessageDialog(this);
            mAlertDialog.setCanceledOnTouchOutside(false);
        }
        if (mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        mAlertDialog.setTitle(title);
        mAlertDialog.setMessage(content);
        if (!TextUtils.isEmpty(okText)) {
            mAlertDialog.setConfirmButton(okText, okListener);
        } else {
            mAlertDialog.setConfirmButton("", null);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            mAlertDialog.setCancelButton(cancelText, cancelListener);
        } else {
            mAlertDialog.setCancelButton("", null);
        }

        mAlertDialog.show();
    }
}
