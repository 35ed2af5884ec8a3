/*
 * Main tabbed screen. onCreate picks the starting tab, builds five tab fragments in a MainTabHost
 * and may switch to a tab named by a deep link. It also starts several one-off startup checks,
 * each finishing asynchronously through a callback: an app upgrade check, a daily notice popup, a
 * daily new-share subscription reminder and a receiver that shows share-allotment results when a
 * trade account's state changes. Static fields keep the launched state, the pending URLs and the
 * upgrade-popup flag for the whole process. Instance flags stop callbacks from acting once the
 * activity is finishing or destroyed.
 */
package com.velrodor;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.app.info.NetworkUtils;
import com.velrodor.app.info.TimeUtils;
import com.velrodor.common.AppSettings;
import com.velrodor.common.CommonWebHelper;
import com.velrodor.common.UPBaseActivity;
import com.velrodor.common.ad.AdLoader;
import com.velrodor.common.ad.AdPositionStore;
import com.velrodor.fragment.HomeFragment;
import com.velrodor.fragment.MarketMainFragment;
import com.velrodor.home.cache.HomeDbManager;
import com.velrodor.market.HqSettings;
import com.velrodor.market.MarketUserSession;
import com.velrodor.market.indicator.SharedPrefsHelper;
import com.velrodor.news.api.NewsApi;
import com.velrodor.news.api.callback.NewsListCallback;
import com.velrodor.news.api.model.NewsItem;
import com.velrodor.news.api.model.NewsListResult;
import com.velrodor.news.api.storage.NewsDatabase;
import com.velrodor.news.fragment.NewsMainFragment;
import com.velrodor.notification.PopupMessageManager;
import com.velrodor.popup.NoticePopupFragment;
import com.velrodor.popup.TradeNewStockZqDialog;
import com.velrodor.popup.TradeStockZqDialog;
import com.velrodor.sdk.trade.data.UPTradeAccountInfo;
import com.velrodor.sdk.trade.data.UPTradeHistoryAccountInfo;
import com.velrodor.sdk.trade.data.UPTradeSystemRsp;
import com.velrodor.sdk.trade.data.UPTradeXgsgDrxglbcxRsp;
import com.velrodor.sdk.trade.data.UPTradeXgsgZqcxRsp;
import com.velrodor.sdk.trade.data.UPTradeZghsDrkzzlbcxRsp;
import com.velrodor.sdk.trade.data.UPTradeZghsZqcxRsp;
import com.velrodor.taf.push.message.PushMessage;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.k.config.upgrade.UpgradeApi;
import com.velrodor.k.config.upgrade.UpgradeCallback;
import com.velrodor.k.config.upgrade.UpgradeInfo;
import com.velrodor.trade.TradeH5Manager;
import com.velrodor.trade.TradeMainFragment;
import com.velrodor.trade.api.TradeApi;
import com.velrodor.trade.api.TradeCallback;
import com.velrodor.trade.api.TradeResult;
import com.velrodor.trade.stockreminder.StockPurchaseReminderDialog;
import com.velrodor.trade.util.CollectionUtils;
import com.velrodor.trade.util.TradeFormat;
import com.velrodor.trade.util.TradePreferences;
import com.velrodor.upgrade.AppUpgradeActivity;
import com.velrodor.upgrade.UpgradeHelper;
import com.velrodor.user.MineMainFragment;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.model.UserRights;

import datong.fennovik.android.phone.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Stack;

public class MainActivity extends UPBaseActivity implements MainTabHost.OnTabChangeListener {
    /** 首页的位置 */
    private static final int TAB_INDEX_HOME = 0;
    /** 行情的位置 */
    private static final int TAB_INDEX_MARKET = 1;
    /** 交易的位置 */
    private static final int TAB_INDEX_TRADE = 2;
    /** 资讯的位置 */
    private static final int TAB_INDEX_NEWS = 3;
    /** 个人中心的位置 */
    private static final int TAB_INDEX_MINE = 4;

    /** 标记已经显示过更新的提示，仅在App启动生命周期内有效 */
    private static boolean mUpgradePopupShowed = false;

    /**
     * True from onCreate until the activity is paused or destroyed while finishing;
     * openUrlAfterMainLaunched reads it to decide whether to open a URL now or queue it.
     */
    private static boolean sLaunched = false;

    /**
     * URLs that arrived before this activity was created. goURLIfNecessary pops at most one per
     * onResume, so the most recently queued URL opens first and the others wait for later resumes.
     */
    private static final Stack<String> sPendingUrl = new Stack<>();

    /**
     * Built in initTabHost; goTabIfNecessary can run before that on some paths, so it checks for
     * null.
     */
    private MainTabHost mTabHost;
    // 当前显示的tab位置
    private int mDefaultTab = TAB_INDEX_HOME;
    /**
     * Created in registerReceiver and cleared in unregisterReceiver, so a second unregister does
     * nothing.
     */
    private BroadcastReceiver mReceiver;
    /**
     * Read in onCreate before initTabHost, because getHomeFragment passes it to the home fragment
     * as an argument.
     */
    private boolean mIsFirstInstall;

    // 退出程序时记录上次点击返回键的时间
    private long mLastBackTime = 0L;
    // 页面是否销毁
    private boolean mIsDestroy = false;
    // 是否正在请求中签数据
    private boolean mIsNewStockWinRequesting = false;
    // 是否显示过系统通知弹窗，在本次启动APP中，资讯通知弹窗只弹一次
    private boolean mNoticePopupShowed = false;


    /**
     * Returns true when the URL was opened at once. Returns false when it was queued, or dropped
     * because it was empty, while the main screen is not running. A queued URL opens on a later
     * onResume.
     */
    public static boolean openUrlAfterMainLaunched(Context context, String url) {
        if (sLaunched) {
            CommonWebHelper.navigate(context, url);
            return true;
        } else {
            if (!TextUtils.isEmpty(url)) {
                sPendingUrl.push(url);
            }
            return false;
        }
    }

    @Override
    public int statusBarColorWhenCreate() {
        return 0;
    }

    @Override
    public boolean enableImmerseBar() {
        return true;
    }

    /**
     * Order matters: mDefaultTab must be settled before initTabHost selects it, and initTabHost
     * must run before goTabIfNecessary so a deep link can switch the already built tab host.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDefaultTab = getDefaultTab();
        // After a recreation, the saved tab and the popup flag replace the preference-based
        // default. This keeps the same tab and stops the notice popup from showing again.
        if (savedInstanceState != null) {
            mDefaultTab = savedInstanceState.getInt("cur_tab_index");
            mNoticePopupShowed = savedInstanceState.getBoolean("notice_popup_showed", false);
        }
        sLaunched = true;
        mIsFirstInstall = AppSettings.isFirstInstall(this);
        if (mIsFirstInstall) {
            AppSettings.setFirstInstallTime(this, System.currentTimeMillis());
        }
        UserFacade.logout(this);
        MarketUserSession.init(this);
        AppSettings.setLastVersion(this, ActivityUtils.getVersionName(this));

        new AdLoader(this).fetchAd(AdPositionStore.positionId, null);

        setContentView(R.layout.main);
        initTabHost();

        // The flag is static, so it survives activity recreation; the upgrade check runs again
        // only until an upgrade screen has been launched once in this process.
        if (!mUpgradePopupShowed) {
            checkUpgrade();
        }
        TradeH5Manager.getInstance(this).checkUpgrade();

        AppSettings.markLaunched(this);
        goTabIfNecessary(getIntent());

        if (!mNoticePopupShowed) {
            getNoticeMessage();
        }

        getNewStockPurchase();
        registerReceiver(this);

        UPThemeManager.dispatchThemeMode(this, AppSettings.getThemeMode(this));

        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastMaker.makeText(this, R.string.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * mIsDestroy is what the delayed upgrade callbacks check before touching this activity.
     * sLaunched is cleared only when finishing, so a configuration-change destroy keeps URLs
     * opening directly.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsDestroy = true;
        unregisterReceiver(this);
        if (isFinishing()) {
            sLaunched = false;
        }
    }

    /**
     * Back is handled here without calling super, so the default back handling never finishes the
     * activity. A second press within 3000 ms logs out of trading and finishes. Example: presses
     * at 0 ms and 2500 ms exit; presses at 0 ms and 3500 ms just show the toast twice.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long curTime = System.currentTimeMillis();
            if (curTime - mLastBackTime >= 3000) {
                ToastMaker.makeText(this, getResources().getString(R.string.back_again_exit), Toast.LENGTH_SHORT).show();
                mLastBackTime = curTime;
            } else {
                TradeApi.logout(this);
                finish();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    @Override
    public void onTabClicked(int tab) {

    }

    /**
     * Only the view at tabIndex is marked selected, so the selector drawables show exactly one
     * active tab.
     */
    @Override
    public void onTabChanged(int tabIndex) {
        for (int i = 0; i < mTabHost.getTabCount(); i++) {
            mTabHost.getTab(i).setSelected(i == tabIndex);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        goTabIfNecessary(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
            sLaunched = false;
        }
    }

    /**
     * Runs on every resume, not only the first, so URLs queued while another screen was in front
     * and stored alert messages are shown when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        goURLIfNecessary();
        showAlertMessageIfNecessary();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys written here must match the ones read in onCreate.
        if (outState != null) {
            outState.putInt("cur_tab_index", mTabHost.getCurrentTab());
            outState.putBoolean("notice_popup_showed", mNoticePopupShowed);
        }
    }

    /**
     * A missing account or empty token sends an empty token to the upgrade check.
     */
    private void checkUpgrade() {
        UserRights account = UserFacade.getAccount(this);
        String token = "";
        if (account != null && !TextUtils.isEmpty(account.token)) {
            token = account.token;
        }

        UpgradeApi.checkUpgrade(this, token, new UpgradeCallback() {
            @Override
            public void onUpgrade(final UpgradeInfo upgradeInfo) {
                if (mIsDestroy) {
                    return;
                }
                // For a non-forced upgrade, tryInstall gets a chance to use something already
                // present for this md5; if it returns true, no upgrade screen is shown. A forced
                // upgrade always goes to the upgrade screen.
                if (!upgradeInfo.forced && UpgradeHelper.tryInstall(MainActivity.this, upgradeInfo.md5)) {
                    return;
                }

                final Intent intent = new Intent(MainActivity.this, AppUpgradeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", upgradeInfo.url);
                intent.putExtra("title", upgradeInfo.title);
                intent.putExtra("desc", upgradeInfo.desc);
                intent.putExtra("verName", upgradeInfo.verName);
                intent.putExtra("isForced", upgradeInfo.forced);

                // The launch is posted 200 ms later, so mIsDestroy is checked again inside the
                // runnable.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mIsDestroy) {
                            return;
                        }
                        try {
                            // The flag is set before startActivity, so even a launch that throws
                            // counts as shown; the exception is dropped and the check is not
                            // repeated in this process.
                            mUpgradePopupShowed = true;
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                }, 200);
            }

            @Override
            public void onUpToDate() {
                Log.d("MainActivity", "checkUpgrade - onUpgradeNoVersion");
            }

            @Override
            public void onFailed(int code) {
                Log.d("MainActivity", "checkUpgrade - onUpgradeFailed:" + code);
            }

        });
    }

    /**
     * The three lists are filled in the same order, and that position is the tab index. It must
     * stay in step with the TAB_INDEX_* constants, which goTabIfNecessary and getDefaultTab
     * return.
     */
    @SuppressLint("InflateParams")
    private void initTabHost() {
        List<Fragment> fragments = new ArrayList<>(5);
        List<Integer> iconResIds = new ArrayList<>(5);
        List<Integer> titleResIds = new ArrayList<>(5);
        fragments.add(getHomeFragment());
        iconResIds.add(R.drawable.main_tab_home_selector);
        titleResIds.add(R.string.main_tab_home_text);
        fragments.add(new MarketMainFragment());
        iconResIds.add(R.drawable.main_tab_hq_selector);
        titleResIds.add(R.string.main_tab_hq_text);
        fragments.add(new TradeMainFragment());
        iconResIds.add(R.drawable.main_tab_trade_selector);
        titleResIds.add(R.string.main_tab_trade_text);
        fragments.add(new NewsMainFragment());
        iconResIds.add(R.drawable.main_tab_news_selector);
        titleResIds.add(R.string.main_tab_news_text);
        fragments.add(new MineMainFragment());
        iconResIds.add(R.drawable.main_tab_mine_selector);
        titleResIds.add(R.string.main_tab_mine_text);

        View[] tabItems = new View[titleResIds.size()];
        for (int i = 0; i < tabItems.length; i++) {
            // Inflated with no parent; MainTabHost.setTabs is given the finished views.
            tabItems[i] = getLayoutInflater().inflate(R.layout.main_tab_item, null);
            ((ImageView) tabItems[i].findViewById(R.id.main_tab_icon)).setBackgroundResource(iconResIds.get(i));
            ((TextView) tabItems[i].findViewById(R.id.main_tab_text)).setText(titleResIds.get(i));
        }

        mTabHost = (MainTabHost) findViewById(R.id.main_tab);
        mTabHost.setup(getSupportFragmentManager(), R.id.main_fragment, fragments.toArray(new Fragment[0]));
        // 加Tab
        mTabHost.setTabs(tabItems);
        mTabHost.setOnTabChangedListener(this);
        mTabHost.setCurrentTab(mDefaultTab);
    }

    /**
     * Only intents with a data URI change the tab; any such URI first resets to home, so an
     * unknown host lands on home. Example: a URI whose host is "optional", with query parameters
     * type and tab, selects the market tab and passes host, type and tab on to
     * MarketMainFragment.goMarket.
     */
    private void goTabIfNecessary(Intent intent) {
        if (intent == null || intent.getData() == null) {
            return;
        }
        String host = intent.getData().getHost();
        List<String> paths = intent.getData().getPathSegments();
        String type = intent.getData().getQueryParameter("type");
        String page = intent.getData().getQueryParameter("tab");
        String tabType = null;
        if (paths != null && !paths.isEmpty()) {
            tabType = paths.get(0);
        }
        mDefaultTab = TAB_INDEX_HOME;
        if ("market".equals(host) || "optional".equals(host)) {
            mDefaultTab = TAB_INDEX_MARKET;
        } else if ("trade".equals(host)) {
            mDefaultTab = TAB_INDEX_TRADE;
        } else if ("news".equals(host)) {
            mDefaultTab = TAB_INDEX_NEWS;
        } else if ("user".equals(host)) {
            mDefaultTab = TAB_INDEX_MINE;
        } else if ("home".equals(host)) {
            mDefaultTab = TAB_INDEX_HOME;
        }
        // These static calls pass the URI details on to the target fragment before the tab switch
        // below.
        if (mDefaultTab == TAB_INDEX_MARKET) {
            MarketMainFragment.goMarket(host, type, page);
        }
        if (mDefaultTab == TAB_INDEX_TRADE) {
            TradeMainFragment.goTrade(type);
        }
        if (mDefaultTab == TAB_INDEX_NEWS) {
            NewsMainFragment.goNews(type);
        }
        if (mTabHost != null) {
            mTabHost.setCurrentTab(mDefaultTab);
        }
    }

    /**
     * Maps the saved home preference to a tab index: settings 1 to 5 give tabs 0 to 4, and any
     * unknown value gives home. Setting 0 picks by hour of day: 9, 10, 11, 13, 14 and 15 give
     * market (1); 12, hours before 9 and hours from 16 on give home (0).
     */
    private int getDefaultTab() {
        int def = HqSettings.getDefaultHome(this);
        switch (def) {
            case 0: {
                Calendar c = Calendar.getInstance();
                int hour = c.get(Calendar.HOUR_OF_DAY);
                return hour >= 9 && hour != 12 && hour < 16 ? 1 : 0;
            }
            case 1: {
                return 0;
            }
            case 2: {
                return 1;
            }
            case 3: {
                return 2;
            }
            case 4: {
                return 3;
            }
            case 5: {
                return 4;
            }
            default: {
                return 0;
            }
        }
    }

    /**
     * Pops one URL per call, which is why a burst of queued URLs opens one resume at a time.
     */
    private void goURLIfNecessary() {
        if (!sPendingUrl.empty()) {
            CommonWebHelper.navigate(this, sPendingUrl.pop());
        }
    }

    private HomeFragment getHomeFragment() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFirstInstall", mIsFirstInstall);
        HomeFragment fragment = HomeFragment.newInstance();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The receiver reacts only to the account state change action, and is registered through
     * ActivityUtils.registerNotExportedReceiver.
     */
    private void registerReceiver(Context context) {
        if (context == null) {
            return;
        }
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, Intent intent) {
                String action = intent.getAction();
                if ("TRADE_ACCOUNT_STATE_CHANGE_ACTION".equals(action)) {
                    final String type = intent.getStringExtra("account_type");
                    UPTradeAccountInfo accountInfo = TradeApi.getAccount(context, type);
                    if (accountInfo != null && accountInfo.head != null) {
                        String khdm = accountInfo.head.khdm;
                        // Without a customer code there is nothing to key the daily result check
                        // on, so the broadcast is ignored.
                        if (TextUtils.isEmpty(khdm)) {
                         return;
                        }
                        boolean checkPassWord = TradeApi.checkPassword(MainActivity.this, type, accountInfo.head.khbzlx, accountInfo.head.khbz);
                        // If checkPassword returns true for this account, no result query starts.
                        if (checkPassWord) {
                            return;
                        }
                        long lastStockWinTimeStamp = HomeDbManager.getInstance(MainActivity.this).getStockWinTime(khdm);
                        // At most one result query per customer code per day, based on the time
                        // stored in HomeDbManager. mIsNewStockWinRequesting also stops a second
                        // broadcast from starting a query while one is still running.
                        if (!TimeUtils.isToday(lastStockWinTimeStamp, System.currentTimeMillis()) && !mIsNewStockWinRequesting) {
                            getNewStockWinLots(khdm, type);
                        }
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("TRADE_ACCOUNT_STATE_CHANGE_ACTION");
        ActivityUtils.registerNotExportedReceiver(context, mReceiver, intentFilter);
    }

    private void unregisterReceiver(Context context) {
        if (context == null) {
            return;
        }
        // The null check and the reset make repeat calls harmless.
        if (mReceiver != null) {
            context.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    /**
     * 获取最近的登录类型
     * @return 登录类型
     */
    public String getLastLoginType() {
        // Falls back to "ptjy" only when there is no history account; otherwise the history
        // account's type is used as stored.
        UPTradeHistoryAccountInfo tradeHistoryAccountInfo = TradeApi.getHistoryAccount(MainActivity.this);
        String type = "ptjy";
        if (tradeHistoryAccountInfo != null) {
            type = tradeHistoryAccountInfo.type;
        }
        return type;
    }

    /**
     * 获取是否提示参与新股申购
     * 本地控制，当天已经提示过，则不触发查询接口。
     */
    private void getNewStockPurchase() {
        // A stored value that fails to parse leaves 0 here and the exception is only printed; the
        // daily check below then decides from that 0.
        long lastShowSubscribeTime = 0;
        try {
            lastShowSubscribeTime = Long.parseLong(TradePreferences.getPreference(MainActivity.this, "DATA_TRADE", "SHOW_NEWSTOCK_TIME_STAMP", "0"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean isToday = TimeUtils.isToday(lastShowSubscribeTime, System.currentTimeMillis());
        // 判断是否是新的一天，如果是新的一天才调用接口
        if (!isToday) {
            // Starts a chain of calls: system status, then getXgsgData, then getXzsgData. The
            // reminder dialog appears only at the end, and only if something is listed.
            requestSystemReq();
        }
    }

    /** 获取通知信息列表：打开APP弹出最新的几条资讯通知（目前最多弹5条） */
    private void getNoticeMessage() {
        // 检查当天是否显示过
        long lastShowNoticeTime = 0;
        // Same pattern as getNewStockPurchase but with a market preference key; a parse failure
        // leaves 0.
        try {
            lastShowNoticeTime = Long.parseLong(SharedPrefsHelper.get(this, "DATA_MARKET", "SHOW_NOTICE_TIME_STAMP", "0"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean isToday = TimeUtils.isToday(lastShowNoticeTime, System.currentTimeMillis());
        // 判断是否是新的一天，如果是新的一天才调用接口
        if (isToday) {
            return;
        }

        UserRights account = UserFacade.getAccount(this);
        final String noticeTicketType = "2403";
        // 默认加载20条
        NewsApi.loadNews(this, account != null ? account.getToken() : "", Integer.parseInt(noticeTicketType),
                "-1", 0, 20, "-1", new NewsListCallback() {
                    @Override
                    public void onResult(NewsListResult result) {
                        // The result comes back asynchronously, so it is dropped if the activity
                        // is finishing.
                        if (isFinishing()) {
                            return;
                        }
                        if (result.isSuccess()) {
                            // 加载成功，显示获取到的通知，并保存到数据库
                            List<NewsItem> newsItemList = result.getNews();
                            showNoticePopupView(newsItemList);
                            // A successful list is both shown and written to the database, so a
                            // later failed request can fall back to it below.
                            NewsDatabase.getInstance(MainActivity.this).saveNews(Integer.parseInt(noticeTicketType), newsItemList, false);
                        } else {
                            // 加载网络数据失败，显示本地数据库缓存的通知
                            NewsDatabase.getInstance(MainActivity.this).loadNews(Integer.parseInt(noticeTicketType), new NewsDatabase.NewsQueryCallback() {
                                @Override
                                public void onResult(NewsListResult result) {
                                    List<NewsItem> newsItemList = result.getNews();
                                    showNoticePopupView(newsItemList);
                                }
                            });
                        }
                    }
                });
    }

    /** 显示通知弹窗，目前只能显示5条 */
    private void showNoticePopupView(List<NewsItem> newsItemList) {
        // An empty or null list shows nothing and leaves mNoticePopupShowed false, so a recreated
        // activity may try again.
        if (newsItemList == null || newsItemList.isEmpty()) {
            return;
        }
        ArrayList<NewsItem> tempList = new ArrayList<>();
        int size = newsItemList.size();
        // Copies at most 5 items. Example: 20 loaded items give a popup with items 0 to 4; 3
        // loaded items give all 3.
        for (int i = 0; i < Math.min(size, 5); i++) {
            tempList.add(newsItemList.get(i));
        }

        NoticePopupFragment noticePopupFragment = new NoticePopupFragment();
        noticePopupFragment.setNoticeData(tempList);
        noticePopupFragment.safeShow(getSupportFragmentManager(), "NoticePopupFragment");
        // 标记已经显示过通知弹窗
        mNoticePopupShowed = true;
    }

    /**
     * Asks the trade system whether it is in session for the last login type. The allotment list
     * is queried only when the first returned entry has both trade_day and trade_time equal to
     * "1"; missing fields count as empty and block it.
     */
    private void requestSystemReq() {
        String type = getLastLoginType();
        // 查询交易系统状态
        TradeApi.querySystemStatus(this, type, new TradeCallback<UPTradeSystemRsp>() {
            @Override
            public void onResult(TradeResult<UPTradeSystemRsp> result) {
                if (isFinishing()) {
                    return;
                }
                UPTradeSystemRsp data = result.getData();
                if (result.isSuccess() && data != null && data.isSuccess()) {
                    if (!CollectionUtils.isEmpty(data.fhxx)) {
                        final UPTradeSystemRsp.FhxxBean fhxxBean = data.fhxx.get(0);
                        if (fhxxBean == null) {
                            return;
                        }
                        String tradeTime = !TextUtils.isEmpty(fhxxBean.trade_time) ? fhxxBean.trade_time : "";
                        String tradeDay = !TextUtils.isEmpty(fhxxBean.trade_day) ? fhxxBean.trade_day : "";
                        boolean isSales = TextUtils.equals(tradeDay, "1") && TextUtils.equals(tradeTime, "1");
                        if (isSales) {
                            getXgsgData();
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取查询新股新债申购是否提醒
     */
    private void getXgsgData() {
        // loginType is captured once so the later convertible query and the dialog use the same
        // account type.
        final String loginType = getLastLoginType();
        TradeApi.queryNewShareAllocation(this, loginType, "", "", "", 100, "", new TradeCallback<UPTradeXgsgDrxglbcxRsp>() {
            @Override
            public void onResult(TradeResult<UPTradeXgsgDrxglbcxRsp> result) {
                if (isFinishing()) {
                    return;
                }
                UPTradeXgsgDrxglbcxRsp data = result.getData();
                ArrayList<UPTradeXgsgDrxglbcxRsp.CxlbBean> cxlb = null;
                if (result.isSuccess() && data != null && data.isSuccess()) {
                    cxlb = data.cxlb;
                }
                // Called even when the new-share query failed; a null list is passed on, and
                // getXzsgData decides whether anything is worth showing.
                getXzsgData(cxlb, loginType);
            }
        });
    }

    /**
     * Takes the new-share list from getXgsgData. For the "rzrq" login type, only that list is
     * shown and no convertible query is made; for other types, the dialog shows when either list
     * has entries.
     */
    private void getXzsgData(final ArrayList<UPTradeXgsgDrxglbcxRsp.CxlbBean> xgCxlb, final String loginType) {
        // 融资融券不展示可转股申购数据
        if (loginType.equals("rzrq")) {
            if (xgCxlb == null || xgCxlb.isEmpty()) {
                return;
            }
            StockPurchaseReminderDialog dlg = new StockPurchaseReminderDialog(this, loginType);
            dlg.setReminderItems(xgCxlb, null);
            dlg.show();
            return;
        }
        TradeApi.queryConvertibleList(this, loginType, "", "", "", 100, "", new TradeCallback<UPTradeZghsDrkzzlbcxRsp>() {

            @Override
            public void onResult(TradeResult<UPTradeZghsDrkzzlbcxRsp> result) {
                if (isFinishing()) {
                    return;
                }
                UPTradeZghsDrkzzlbcxRsp data = result.getData();
                ArrayList<UPTradeZghsDrkzzlbcxRsp.CxlbBean> zghsCxlb = null;
                if (result.isSuccess() && data != null && data.isSuccess()) {
                    zghsCxlb = data.cxlb;
                }
                // Both lists empty or missing means no dialog; one non-empty list is enough.
                if ((xgCxlb == null || xgCxlb.isEmpty()) && (zghsCxlb == null || zghsCxlb.isEmpty())) {
                    return;
                }
                StockPurchaseReminderDialog dlg = new StockPurchaseReminderDialog(MainActivity.this, loginType);
                dlg.setReminderItems(xgCxlb, zghsCxlb);
                dlg.show();
            }
        });
    }

    /**
     *
     * @param khdm 客户代码
     * @param type 账户类型
     */
    private void getNewStockWinLots(final String khdm, final String type) {
        // Set here and cleared in requestCxzqkzzData, so the receiver's guard covers the whole
        // two-step query.
        mIsNewStockWinRequesting = true;
        requestXgsgZqcxData(this, type, khdm);
    }

    /**
     * 请求查询可转债中签数据，并显示中签弹窗
     */
    private void requestCxzqkzzData(final Context context, final String type, final ArrayList<UPTradeXgsgZqcxRsp.CxlbBean> xgZqList, final String khdm, final String reminderKey) {
        // Both result queries cover the window from 7 days ago up to today.
        String startDate = String.valueOf(TradeFormat.getDateAfterDays(-7));
        String endDate = String.valueOf(TimeUtils.getToday());
        // For "rzrq", only new-share results are shown and no convertible results are requested.
        // The dialog appears only if the account's current customer code still matches the one
        // captured when the chain started.
        if (type.equals("rzrq")) {
            UPTradeAccountInfo accountInfo = TradeApi.getAccount(context, type);
            String accountKhdm = "";
            if (accountInfo != null && accountInfo.body != null && !CollectionUtils.isEmpty(accountInfo.body.dlxx)
                    && !TextUtils.isEmpty(accountInfo.body.dlxx.get(0).khdm)) {
                accountKhdm = accountInfo.body.dlxx.get(0).khdm;
            }
            if (!accountKhdm.equals(khdm)) {
                return;
            }
            if (xgZqList != null && !xgZqList.isEmpty()) {
                TradeStockZqDialog tradeStockZqDialog = new TradeStockZqDialog(context, type);
                tradeStockZqDialog.setData(xgZqList, null);
                tradeStockZqDialog.setReminderKey(reminderKey);
                tradeStockZqDialog.show();
            }
            mIsNewStockWinRequesting = false;
        } else {
            TradeApi.queryConvertibleResult(context, type, "", "", "", "", "", 1000, "", startDate, endDate, new TradeCallback<UPTradeZghsZqcxRsp>() {
                @Override
                public void onResult(TradeResult<UPTradeZghsZqcxRsp> result) {
                    // The in-progress flag is cleared as soon as the second query answers, before
                    // the checks below can return early.
                    mIsNewStockWinRequesting = false;
                    UPTradeZghsZqcxRsp data = result.getData();
                    ArrayList<UPTradeZghsZqcxRsp.CxlbBean> zghsZqList = null;
                    if (result.isSuccess() && data != null && data.isSuccess()
                            && !CollectionUtils.isEmpty(data.cxlb)) {
                        zghsZqList = data.cxlb;
                    }
                    if (CollectionUtils.isEmpty(xgZqList) && CollectionUtils.isEmpty(zghsZqList)) {
                        return;
                    }
                    UPTradeAccountInfo accountInfo = TradeApi.getAccount(context, type);
                    String accountKhdm = "";
                    if (accountInfo != null && accountInfo.body != null && !CollectionUtils.isEmpty(accountInfo.body.dlxx)
                            && !TextUtils.isEmpty(accountInfo.body.dlxx.get(0).khdm)) {
                        accountKhdm = accountInfo.body.dlxx.get(0).khdm;
                    }
                    // The account is read again after both network calls; if the logged-in
                    // customer code changed meanwhile, the results belong to a different account
                    // and are not shown.
                    if (!accountKhdm.equals(khdm)) {
                        return;
                    }
                    TradeNewStockZqDialog tradeNewStockZqDialog = new TradeNewStockZqDialog(context, type);
                    tradeNewStockZqDialog.setData(xgZqList, zghsZqList);
                    tradeNewStockZqDialog.setReminderKey(reminderKey);
                    tradeNewStockZqDialog.show();
                }
            });
        }
    }

    /**
     * The reminderKey received here is the customer code from the broadcast, and it ends up set on
     * the dialog. The customer code read below from the current account is what requestCxzqkzzData
     * later compares against.
     */
    private void requestXgsgZqcxData(final Context context, final String type, final String reminderKey) {
        String startDate = String.valueOf(TradeFormat.getDateAfterDays(-7));
        String endDate = String.valueOf(TimeUtils.getToday());
        UPTradeAccountInfo accountInfo = TradeApi.getAccount(context, type);
        String khdm = "";
        if (accountInfo != null && accountInfo.body != null && !CollectionUtils.isEmpty(accountInfo.body.dlxx)
                && !TextUtils.isEmpty(accountInfo.body.dlxx.get(0).khdm)) {
            khdm = accountInfo.body.dlxx.get(0).khdm;
        }
        final String accountKhdm = khdm;
        TradeApi.queryNewShareResult(context, type, "", "", "", "", "", 1000, "", startDate, endDate, new TradeCallback<UPTradeXgsgZqcxRsp>() {
            @Override
            public void onResult(TradeResult<UPTradeXgsgZqcxRsp> result) {
                UPTradeXgsgZqcxRsp data = result.getData();
                ArrayList<UPTradeXgsgZqcxRsp.CxlbBean> xgsgZqcxList = null;
                if (result.isSuccess() && data != null && data.isSuccess()
                        && !CollectionUtils.isEmpty(data.cxlb)) {
                    xgsgZqcxList = data.cxlb;
                }
                // Runs even when this query failed, passing null, so the convertible query and the
                // in-progress flag reset still happen.
                requestCxzqkzzData(context, type, xgsgZqcxList, accountKhdm, reminderKey);
            }
        });
    }

    /**
     * The stored alert is cleared after it is shown, so each stored message pops up on one resume
     * only.
     */
    private void showAlertMessageIfNecessary() {
        PushMessage message = PopupMessageManager.loadOnlyAlert(this);
        if (message != null) {
            PopupMessageManager.showDialog(this, message);
            PopupMessageManager.clearOnlyAlert(this);
        }
    }
}
