/*
 * Hosts the trading web page in a WebView fragment and pushes configuration into it through
 * JavaScript calls. onViewCreated loads the home URL and installs a page client. When the header
 * page first finishes loading, that client sends server addresses, the phone number, branch info
 * and personal line settings; after any finished page it also sends a pending function jump.
 * onResume stores this fragment in static fields, and onResumeInit, which returns early unless
 * this is the activity's current fragment, sends the settings again and rebuilds the action bar.
 * The page calls back through JYHomeJavascriptInterface to switch windows, change the default
 * trade server, or reload a URL through a broadcast that this fragment's own receiver handles.
 */
package kds.szkingdom.jiaoyi.android.phone.activity.jy;

import a.b.h.a.StaticIntFields;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import common.mobile.base.log.LogUtil;
import common.mobile.base.util.StringUtil;

import com.actionbarsherlock.view.Menu;
import com.fennovik.android.phone.ActionBarEventMgr;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.KdsUserAccount;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.KdsSysConfig;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.timer.JYTimer;
import com.fennovik.android.phone.utils.HQRefreshtimeUtil;
import com.fennovik.android.phone.utils.JYStatusUtil;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.commons.db.PersistentCookieStore;
import com.fennovik.framework.app.KingDomFragmentActivity;
import com.fennovik.framework.view.KdsSwitchTowView;
import com.fennovik.modejy.android.phone.R;
import com.velrodor.app.info.ActivityUtils;

import java.util.List;

import kds.szkingdom.commons.android.FloatWindow.FloatWindowManager;
import kds.szkingdom.commons.android.FloatWindow.FloatWindowService;
import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.commons.android.webkit.JavascriptInterface;
import kds.szkingdom.commons.android.webkit.KdsWebViewClient;
import kds.szkingdom.commons.android.webkit.WebkitSherlockFragment;

import org.apache.http.cookie.Cookie;

/**
 * Builds on the shared WebView fragment, which provides mActivity, mActionBar, getKdsWebView,
 * getUrl and setUrl.
 */
public class JiaoYiSherlockFragment extends WebkitSherlockFragment {

    /**
     * Taken once from the application-context singleton when the fragment is constructed; onResume
     * and mRunnable share it.
     */
    public FloatWindowManager floatWindowManager = FloatWindowManager.getInstance(OriginalContext.getContext());

    /**
     * Handles the two reset-load actions and system connectivity changes; it is registered in
     * onViewCreated and unregistered in onDestroy.
     */
    public BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.d("", " ------------------我收到刚波JiaoYiSherlockFragment");
            // Accepts either the package-specific action or the shortcut action; the bridge's
            // switchWebView sends the package-specific one when direction is -100.
            if(intent.getAction().equals("action."+ mActivity.getPackageName()+".jiaoyi.homepage.resetLoadUrl")
                    || intent.getAction().equals("action.shortcutTo.jiaoyi.homepage.resetLoadUrl")) {
                String resultUrl = intent.getStringExtra("resultUrl");
                // Drops URLs that are null, contain "..", or do not start with the configured view
                // base, so only pages under that base get stored. A URL that switchWebView builds
                // from a bare page name starts with the base and passes; one carrying "../" is
                // rejected.
                if (resultUrl == null || resultUrl.contains("..")
                        || !resultUrl.startsWith(Configs.getJiaoYiUrl(mActivity, "/kds519/view/"))) {
                    return;
                }
                // resetLoadFlag defaults to false, so without it only the stored URL changes; the
                // page is reloaded with the new URL only when the flag is true.
                boolean resetLoadFlag = intent.getBooleanExtra("resetLoadFlag", false);
                setUrl(resultUrl);
                if(resetLoadFlag){
                    resetLoadUrl(getUrl());
                }
            }else if("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction()) && Res.getBoolean(R.bool.kds_trade_is_connectChage_logout)){
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                // getActiveNetworkInfo returns null when there is no active network, and then
                // nothing happens.
                if(activeNetInfo != null){//判断当前网络是否已经连接
                    // The page's TimeoutHandler is called only when a network is connected and the
                    // header page is not the current URL.
                    if(activeNetInfo.isConnected() && !getUrl().contains("ptjy_header.html")){
                        LogUtil.d("JiaoYiSherlockFragment", "网络状态发生变化，弹出交易锁屏框");
                        getKdsWebView().loadUrl("javascript:TimeoutHandler('ptjy')");
                    }
                }
            }
        }
    };

    /**
     * Receives the local "reset_lhxx_to_h5" broadcast and sends the nick info to the page again;
     * it is registered and unregistered through LocalBroadcastManager, not the activity.
     */
    public BroadcastReceiver mResetLhxxBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "reset_lhxx_to_h5".equals(intent.getAction())) {
                //设置h5中龙虎信息
                SysConfigs.setNickedInfo2H5(getKdsWebView());
            }
        }
    };
    /**
     * Stays null until the first page of this instance finishes; it is created there together with
     * a one-time clear of stored login info.
     */
    public JYStatusUtil mJYStatusUtil = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        ActionBarEventMgr.getInitialize().setOptionsMenu(getSherlockActivity(), Res.getInteger(R.integer.kds_common_right_action_bar));
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Sets the home URL before the base view is built, so the getUrl() load in onViewCreated
        // uses this value unless something replaces it in between.
        setUrl(Configs.getJiaoYiUrl(mActivity, "/kds519/view/" + Res.getString(R.string.mode_jy_homepage)));
        View view = super.onCreateView(inflater, container, bundle);

        return view;

    }

    public void onDestroy() {
        super.onDestroy();
        // 取消广播注册
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that was never
            // registered, for example when no view was created; the empty catch absorbs that.
            mActivity.unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e) {
        }
        // Unregistered through the same LocalBroadcastManager instance type that registered it in
        // onViewCreated.
        if (mResetLhxxBroadcastReceiver != null)
            LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mResetLhxxBroadcastReceiver);
    }

    public void onDetach() {
        super.onDetach();
    }

    public void onPause() {
        super.onPause();

        // Ends the analytics page that onResumeInit starts with onPageStart.
        KdsAgentMgr.onPageEnd("普通交易页面");
    }

    /**
     * Starts FloatWindowService with the small layout and root id when no float window is showing.
     * startService returns before the service runs, so the activity is attached to the manager on
     * a 600 ms delay instead of at once.
     */
    public Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            if (!floatWindowManager.isWindowShowing()) {
                Intent intentFW = new Intent();
                intentFW.setClass(mActivity, FloatWindowService.class);
                intentFW.putExtra("layoutResId", R.layout.kds_float_window_small);
                intentFW.putExtra("rootLayoutId", R.id.small_window_layout);
                // Uses the application context, so the start request does not depend on the
                // activity's context.
                OriginalContext.getContext().startService(intentFW);

                mActionBar.getActionBarView().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        floatWindowManager.setActivity(mActivity);
                    }
                }, 600);

            }

        }
    };

    public void onResume() {

        // Both static fields point at this fragment again on every resume, so other components
        // reach the most recently resumed trade fragment.
        JYStatusUtil.ptjyHomePageFragment = this;
        JYTimer.currentJyFragment = this;
        // Removing the pending runnable first keeps repeated resumes from queuing several window
        // starts. With the 500 ms post here and the 600 ms inner delay, the activity reaches the
        // manager about 1.1 s after resume.
        if (floatWindowManager != null && Res.getBoolean(R.bool.kconfigs_isShow_YouWen_Entry)) {
            mActionBar.getActionBarView().removeCallbacks(mRunnable);
            floatWindowManager.removeAll();
            mActionBar.getActionBarView().postDelayed(mRunnable, 500);
        }

        // When another fragment is current, resume loading is switched off before super.onResume.
        // Otherwise it is switched on and the trade-mode flag is set. Each path calls
        // super.onResume exactly once.
        if (!(((KingDomFragmentActivity) getSherlockActivity()).getCurrentFragmentClassName() instanceof JiaoYiSherlockFragment)) {
            setIsResumeLoad(false);
        } else {
            setIsResumeLoad(true);
            super.onResume();
            KActivityMgr.isActionJiaoYiMode = true;
            LogUtil.d("tag", "首页 onResume isActionJiaoYiMode = ?" +KActivityMgr.isActionJiaoYiMode);
            return;
        }
        super.onResume();
    }

    @SuppressLint("NewApi")
    public void onResumeInit() {
        super.onResumeInit();

        // Settings are sent to the page only when this fragment is the activity's current one.
        if (!(((KingDomFragmentActivity) getSherlockActivity()).getCurrentFragmentClassName() instanceof JiaoYiSherlockFragment)) {
            return;
        }
        KdsAgentMgr.onPageStart("普通交易页面");
        // isChangePTJYUrl is a static one-shot flag: the server list is sent again once, then the
        // flag is cleared.
        if (JYStatusUtil.isChangePTJYUrl) {
            setTradeUrl();
            JYStatusUtil.isChangePTJYUrl = false;
        }
        setZiXunUrl();
        //设置手机号更新为H5;
        LogUtil.i("JiaoYiSherlockFragment", "[初始化交易模块]设置手机号码:[" + KdsUserAccount.getUsername() + "]");
        // Sends the username to the page's setIsRegister; branch info follows, then the nick info
        // and the personal line addresses.
        String phoneNum = KdsUserAccount.getUsername();
        getKdsWebView().loadUrl("javascript:setIsRegister('" + phoneNum + "')");
        setSkin();

        //设置营业部信息
        getKdsWebView().loadUrl("javascript:initSaleInfo('" + KdsSysConfig.resp_deptinfos + "')");

        SysConfigs.setNickedInfo2H5(getKdsWebView());//设置h5中龙虎信息

        //设置个人线ip和port
        setDgPersonalIpAndPort();

        mActionBar.show();
        mActionBar.setLeftText(" ");
        mActionBar.hideIcon();

        // With the tab resource flag on, the title becomes a two-item switch. Position 0 switches
        // to the fragment named by jiaoYiModeFragment, and any other position to the one named by
        // rzrqModeFragment. Colors come from the current skin.
        if (Res.getBoolean(R.bool.has_KDS_JiaoYi_Tab)) {
            // 1、设置顶部的Tab导航
            mActionBar.resetTitle(R.layout.abs__title_switch_widget);
            // Looks the switch up in the activity after resetTitle has put the switch layout in
            // place; the id belongs to that layout.
            KdsSwitchTowView switchBtn = (KdsSwitchTowView) getActivity().findViewById(R.id.SwitchTowView);
            switchBtn.setup(new KdsSwitchTowView.TabSwitchListener() {

                @Override
                public void onClickItem(int position) {
                    String pckname = "";
                    if (position == 0) {
                        pckname = Res.getString(R.string.jiaoYiModeFragment);
                    } else {
                        pckname = Res.getString(R.string.rzrqModeFragment);
                    }
                    switchFragmentForStack(pckname);
                }
            }, Res.getStringArray(R.array.jiaoYi_Tab_Items), new int[]{SkinManager.getColor("skinJYActionbar_switchTab_selected_bgColor"), SkinManager.getColor("skinJYActionbar_switchTab_unselected_bgColor")}, new int[]{SkinManager.getColor("skinJYActionbar_switchTab_selected_fontColor"), SkinManager.getColor("skinJYActionbar_switchTab_unselected_fontColor")}, SkinManager.getColor("skinJYActionbar_switchTab_borderColor"));

            // Selects tab 0 and records index 0 as currentJYFragmentIndex on the class named by
            // the resource, so the stored index matches the tab shown.
            switchBtn.selectItem(0, false);
            StaticIntFields.setInt(Res.getString(R.string.Package_Class_UserMainActivity), "currentJYFragmentIndex", 0);
        } else {
            // 1、设置顶部的Tab导航
            mActionBar.show();
            mActionBar.resetTitleToDefault();
            mActionBar.setTitle("普通交易");
        }

        // 3、设定自定义actionbar背景颜色
        mActionBar.setBackgroundColor(SkinManager.getColor("skinActionbarRedColor"));
        // Gives the action bar and its parent the same skin color so they match.
        mActionBar.setActionBarParentBackground(SkinManager.getColor("skinActionbarRedColor"));

        // 2、在返回FragmentActivity数据

        if (this.getIntent() != null) {
            // A missing stockCode becomes "" because it is concatenated into jumpToView. A
            // non-empty InputContentKey is stored as funKey and consumed by the page client after
            // the reload below finishes.
            Bundle bundle = this.getIntent().getExtras();
            if (bundle != null) {
                String stockCode;
                if (bundle.getString("stockCode") == null) {
                    stockCode = "";
                } else {
                    stockCode = bundle.getString("stockCode");
                }
                String key = bundle.getString("InputContentKey");
                LogUtil.d("JiaoYiSherlockFragment", "onResumeInit InputContentKey:" + key + ",stockCode:" + stockCode);
                if (key != null && !key.equals("")) {
                    setInputContentKey(key, stockCode);
                }

                // When extras exist, a new bridge is added and the page reloads, which fires
                // onPageFinished and so delivers any pending jump.
                addJavascriptInterface(new JYHomeJavascriptInterface(this));
                getKdsWebView().loadUrl(getUrl());
            }
        }

        // When synchronized login is supported, the page is asked for its state and answers
        // through onCallbackLoginState.
        if (Res.getBoolean(R.bool.kconfigs_isSupportJiaoySyncLogin)) {
            LogUtil.d("普通交易-融资融券同时登录", "onCallbackLoginState 普通交易 javascript:getLoginState('ptjy') ");
            getKdsWebView().loadUrl("javascript:getLoginState('ptjy')");
        }
    }

    @Override
    public boolean onShowMode() {
        // Returns true unconditionally.
        return true;
    }

    @Override
    public void onSwitchWebView(String url, int hasRefresh) {
        super.onSwitchWebView(url, hasRefresh);
    }

    /**
     * null means no jump is pending. setInputContentKey sets it, and the page client clears it
     * after sending jumpToView.
     */
    public String funKey = null;
    public String stockCode = "";  //作为jumpToView()的参数拼接，默认值不能为null，否则会变成字符串"null"

    public String getInputContentKey() {
        return funKey;
    }

    public void setInputContentKey(String content, String stockCode) {
        funKey = content;
        this.stockCode = stockCode;
    }

    /**
     * Guards the header-page setup so it runs only once per fragment instance; the first header
     * finish clears it.
     */
    public boolean isSetOnFirst = true;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bridge is added before the first load so page scripts can call it from the start.
        addJavascriptInterface(new JYHomeJavascriptInterface(this));
        getKdsWebView().loadUrl(getUrl());
        // WebView loads asynchronously, so a client installed right after loadUrl still receives
        // that load's finish callback.
        getKdsWebView().setWebViewClient(new KdsWebViewClient() {

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.d("JiaoYiSherlockFragment", "switchWebView onPageFinished url:" + url);

                // Header setup runs in this order: trade list, news, system address, phone, branch
                // info, personal line, then refresh timeout. The timeout uses integer division, so
                // 5000 becomes 5 and 1500 becomes 1.
                if (url.contains("/ptjy_header.html") && isSetOnFirst) {
                    isSetOnFirst = false;
                    setTradeUrl();
                    setZiXunUrl();
                    setSystemIp();

                    //设置手机号更新为H5;
                    LogUtil.i("JiaoYiSherlockFragment", "[初始化交易模块]设置手机号码:[" + KdsUserAccount.getUsername() + "]");
                    String phoneNum = KdsUserAccount.getUsername();
                    getKdsWebView().loadUrl("javascript:setIsRegister('" + phoneNum + "')");

                    //设置营业部信息
                    getKdsWebView().loadUrl("javascript:initSaleInfo('" + KdsSysConfig.resp_deptinfos + "')");
                    //设置个人线ip和port
                    setDgPersonalIpAndPort();
                    new HQRefreshtimeUtil(mActivity).setHQRefreshOuttime(KdsSysConfig.hqRefreshTimes / 1000);
                }
                // A pending jump is sent only while JavaScript calls are enabled. If they are
                // disabled, funKey is kept for a later finished page; if sent, it is cleared so
                // the jump fires once.
                if (getToJavascriptEnable()) {
                    if (funKey != null) {
                        LogUtil.i("JiaoYiSherlockFragment", "[初始化交易模块]设置功能接口信息:[funkey:" + funKey + ",stockCode:" + stockCode + "]");
                        view.loadUrl("javascript:jumpToView('" + funKey + "','" + stockCode + "')");
                        funKey = null;
                    }
                }
                // The first finished page of this instance clears stored login info and sets
                // isClearLoginInfo. The app version and nick info calls below run on every
                // finished page.
                if (mJYStatusUtil == null) {
                    LogUtil.d("JavascriptInterface", "[交易状态]:清空操作");
                    mJYStatusUtil = new JYStatusUtil(mActivity, true);
                    JYStatusUtil.clearLoginInfo();
                    JYStatusUtil.isClearLoginInfo = true;
                }
                //设置APP版本号
                getKdsWebView().loadUrl("javascript:setAppVersion('" + Res.getString(R.string.kds_app_version) + "')");
                //设置h5中龙虎信息
                SysConfigs.setNickedInfo2H5(getKdsWebView());
            }
        });

        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("action."+ mActivity.getPackageName()+".jiaoyi.homepage.resetLoadUrl");
        iFilter.addAction("action.shortcutTo.jiaoyi.homepage.resetLoadUrl");
        iFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        LogUtil.d("JiaoYiSherlockFragment_", "注册广播");
        // Registers the receiver for the three actions; the lhxx receiver is registered separately
        // with the local broadcast manager.
        ActivityUtils.registerNotExportedReceiver(mActivity, mBroadcastReceiver, iFilter);

        // 注册广播
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mResetLhxxBroadcastReceiver, new IntentFilter("reset_lhxx_to_h5"));
    }

    public class JYHomeJavascriptInterface extends JavascriptInterface {
        public WebkitSherlockFragment baseFragment;

        public JYHomeJavascriptInterface(WebkitSherlockFragment fragment) {
            super(fragment);
            this.baseFragment = fragment;
        }

        @android.webkit.JavascriptInterface
        public void onCallbackLoginState(String status) {
            if (!Res.getBoolean(R.bool.kconfigs_isSupportJiaoySyncLogin)) {
                return;
            }
            LogUtil.d("普通交易-融资融券同时登录", "onCallbackLoginState 普通交易 flag = " + status);
            // Empty, "undefined" and "normal" are ignored. "login" opens the login URL in
            // JiaoYiModeActivity with hasRefresh 1. "exit" reloads the home page. Any other value
            // does nothing.
            if (StringUtil.isEmpty(status) || status.equals("undefined") || status.equals("normal")) {
                return;
            } else if (status.equals("login")) {
                Bundle bundle = new Bundle();
                bundle.putString("url", Res.getString(R.string.mode_jy_ptjy_login));
                bundle.putInt("hasRefresh", 1);
                // Resume loading is turned off before switching to the login window.
                JiaoYiSherlockFragment.this.setIsResumeLoad(false);

                KActivityMgr.switchWindow((ISubTabView) baseFragment.mActivity, JiaoYiModeActivity.class, bundle, 0, false);
            } else if (status.equals("exit")) {
                baseFragment.setUrl(Configs.getJiaoYiUrl(baseFragment.mActivity, "/kds519/view/" + Res.getString(R.string.mode_jy_homepage)));
                JiaoYiSherlockFragment.this.getKdsWebView().loadUrl(baseFragment.getUrl());
            }
        }

        @android.webkit.JavascriptInterface
        public void ShowRegisterView() {
            Bundle bundle = new Bundle();
            bundle.putString("from", "jy_home");
            KActivityMgr.switchWindow((ISubTabView) baseFragment
                    .getActivity(),
                    "kds.szkingdom.modeinit.android.activity.login.UserLoginFragmentActivity",
                    bundle, false);
            return;
        }

        @android.webkit.JavascriptInterface
        public void setTradeUrl(String urlStr) {
            LogUtil.d("JYHomeJavascriptInterface", "setTradeUrl = " + urlStr);
            if (!isTradeSite(urlStr)) { // 只换成交给网页的交易站点
                return;
            }
            ServerInfo serverInfo = new ServerInfo(urlStr, 201, urlStr, urlStr, false, ServerInfoMgr.getInstance().getDefaultServerInfo(201)
                    .getHttpsPort());
            ServerInfoMgr.getInstance().setDefaultServerInfo(serverInfo);
        }

        @Override
        @android.webkit.JavascriptInterface
        public void switchWebView(String url, int hasRefresh, int direction) {
            // switchUrl is used only for direction -100, which broadcasts it to this fragment's
            // receiver with resetLoadFlag true. Direction -1 only hides the keyboard. Any other
            // direction opens JiaoYiModeActivity with the raw url.
            String switchUrl = Configs.getJiaoYiUrl(
                    baseFragment.mActivity, "/kds519/view/" + url);
            LogUtil.i("JYHomeJavascriptInterface", "switchWebView url = " + url + ",hasRefresh=" + hasRefresh + ",direction=" + direction);
            baseFragment.hideKdsKeyboard();
            if (direction == -100) {
                Intent intent = new Intent();
                intent.setAction("action."+ JiaoYiSherlockFragment.this.mActivity.getPackageName()+".jiaoyi.homepage.resetLoadUrl");
                intent.putExtra("resultUrl", switchUrl);
                intent.putExtra("resetLoadFlag", true);
                baseFragment.mActivity.sendBroadcast(intent);
            } else if (direction == -1) {


            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putInt("hasRefresh", hasRefresh);
                KActivityMgr.switchWindow((ISubTabView) baseFragment.mActivity,
                        JiaoYiModeActivity.class, bundle, 0, false);
            }
        }
    }


    /**
     * Sends setApiUrl a JSON object of index, urllist and testurl. Each list entry comes from
     * changeUrl, and index is the last position whose URL equals the default's. Example: for two
     * servers where the second is the default, index is "1", as a quoted string. The trailing
     * comma is cut off by the substring.
     */
    private void setTradeUrl() {

        List<ServerInfo> sis = ServerInfoMgr.getInstance().getServerInfos(201);
        if (sis == null) {
            KdsToast.showMessage(mActivity, "[警告]：交易模块没有可用的服务器！");
            return;
        }

        ServerInfo jiaoYiSIs = ServerInfoMgr.getInstance().getDefaultServerInfo(201);
        int index = 0;
        String urlList = "";
        for (int i = 0; i < sis.size(); i++) {
            urlList += "\"" + changeUrl(sis.get(i)).getUrl() + "\",";
            if (sis.get(i).getUrl().equals(jiaoYiSIs.getUrl())) {
                index = i;
            }
        }
        urlList = urlList.substring(0, urlList.length() - 1);

        // A non-empty test URL gets "/api/trade/" appended unless it already contains it; an empty
        // one is inserted into the JSON unchanged.
        String testUrl = Configs.getTradeTestUrl();
        if (!StringUtil.isEmpty(testUrl)) {
            if (!testUrl.contains("/api/trade/")) {
                testUrl += "/api/trade/";
            }

        }

        // A non-empty test-service resource replaces the whole list with one entry and resets
        // index to 0; testurl is still included.
        String TEST_SERVICE = Res.getString(R.string.kds_test_serverurl_jiaoyi);
        if (!StringUtil.isEmpty(TEST_SERVICE)) {
            urlList = "\"" + TEST_SERVICE + "/api/trade/" + "\"";
            index = 0;
        }
        String url = "{\"index\":\"" + index + "\",\"urllist\":[" + urlList + "],\"testurl\":\"" + testUrl + "\"}";
        LogUtil.i("JiaoYiSherlockFragment", "[初始化交易模块]设置交易服务器地址:[" + url + "]");
        getKdsWebView().loadUrl("javascript:setApiUrl('" + url + "')");

    }

    /**
     * Converts only the default type-201 server, as changeUrl does but without syncing cookies,
     * and sends the bare URL string instead of JSON.
     */
    private void setTradeUrlOld() {
        ServerInfo jiaoYiSI = ServerInfoMgr.getInstance().getDefaultServerInfo(201);
        if (jiaoYiSI != null) {
            String url;
            ServerInfo serverInfo = new ServerInfo(jiaoYiSI.getServerFlag(), 201, jiaoYiSI.getServerName(), jiaoYiSI.getUrl(), true, jiaoYiSI.getHttpsPort());

            url = serverInfo.getUrl();
            if (!url.contains("https") && jiaoYiSI.getHttpsPort() > 0) { // port 0: the site has no https
                String httpsUrl = url.replace("http", "https");
                int index = httpsUrl.lastIndexOf(":");
                if (index > 5) {
                    httpsUrl = httpsUrl.substring(0, index);
                    httpsUrl += ":" + jiaoYiSI.getHttpsPort();
                }
                url = httpsUrl;
                serverInfo.setUrl(httpsUrl);
            }

            serverInfo.setSubFunUrl("/api/trade/");
            LogUtil.i("JiaoYiSherlockFragment", "[初始化交易模块]设置交易服务器地址:[" + serverInfo.getUrl() + "]");
            getKdsWebView().loadUrl("javascript:setApiUrl('" + serverInfo.getUrl() + "')");
        } else {
            LogUtil.i("JiaoYiSherlockFragment", "[初始化交易模块]设置交易服务器地址失败，下发的交易地址为空");
        }
    }

    /**
     * Copies the default type-203 server with subFunUrl "/api/news/" and sends it without any
     * https rewrite; when there is no default it only logs.
     */
    private void setZiXunUrl() {
        ServerInfo jiaoYiSIs = ServerInfoMgr.getInstance().getDefaultServerInfo(203);
        if (jiaoYiSIs != null) {
            ServerInfo serverinfo = new ServerInfo(jiaoYiSIs.getServerFlag(), 203, jiaoYiSIs.getServerName(), jiaoYiSIs.getUrl(), true, jiaoYiSIs.getHttpsPort());
            serverinfo.setSubFunUrl("/api/news/");
            LogUtil.i("JiaoYiSherlockFragment", "[初始化交易模块]设置资讯服务器地址:[" + serverinfo.getUrl() + "]");
            getKdsWebView().loadUrl("javascript:setApiUrlNews('" + serverinfo.getUrl() + "')");
        } else {
            LogUtil.i("JiaoYiSherlockFragment", "[初始化交易模块]设置资讯服务器地址失败，下发的资讯地址为空");
        }
    }

    /**
     * Returns the type-204 server list as quoted, comma-separated URLs and, as a side effect, sets
     * sysIndex. The scheme switch and port substitution both depend on the trade server's https
     * port.
     */
    private String getAuthUrl() {
        List<ServerInfo> sis = ServerInfoMgr.getInstance().getServerInfos(204);
        if (sis == null) {
            KdsToast.showMessage(mActivity, "[警告]：认证模块没有可用的服务器！");
            return null;
        }
        ServerInfo authIS = ServerInfoMgr.getInstance().getDefaultServerInfo(204);
        ServerInfo tradeIS = ServerInfoMgr.getInstance().getDefaultServerInfo(201);

        // Reset first, so sysIndex is 0 when no entry matches the default.
        sysIndex = 0;
        String urls = "";
        for (int i = 0; i < sis.size(); i++) {
            if (sis.get(i).getUrl().equals(authIS.getUrl())) {
                sysIndex = i;
            }
            ServerInfo si = sis.get(i);
            si.setSubFunUrl("/api/system/");
            String url;
            url = si.getUrl();
            if (!url.contains("https") && tradeIS.getHttpsPort() > 0) {
                url = url.replace("http", "https");
            }
            url = url.replace("21800", "" + tradeIS.getHttpsPort());
            urls += "\"" + url + "\",";
        }
        urls = urls.substring(0, urls.length() - 1);
        return urls;
    }

    /**
     * Sends the default type-204 URL unchanged; the list is only checked for null.
     */
    private void setSystemIp() {
        List<ServerInfo> sis = ServerInfoMgr.getInstance().getServerInfos(204);
        if (sis == null) {
            KdsToast.showMessage(mActivity, "[警告]：认证模块没有可用的服务器！");
            return;
        }
        ServerInfo authIS = ServerInfoMgr.getInstance().getDefaultServerInfo(204);

        String url;
        url = authIS.getUrl();

        getKdsWebView().loadUrl("javascript:setApiUrlSystem('" + url + "')");
    }

    private ServerInfo changeUrl(ServerInfo si) {
        if (si != null) {
            ServerInfo serverInfo = new ServerInfo(si.getServerFlag(), 201, si.getServerName(), si.getUrl(), true, si.getHttpsPort());
            String url = serverInfo.getUrl();
            if (!url.contains("https") && si.getHttpsPort() > 0) { // port 0: the site has no https
                String httpsUrl = url.replace("http", "https");
                int index = httpsUrl.lastIndexOf(":");
                if (index > 5) {
                    httpsUrl = httpsUrl.substring(0, index);
                    httpsUrl += ":" + si.getHttpsPort();
                }
                url = httpsUrl;
                serverInfo.setUrl(httpsUrl);
                // Cookies are copied only when the URL was rewritten to https.
                synCookies(mActivity, httpsUrl);
            }
            serverInfo.setSubFunUrl("/api/trade/");
            return serverInfo;
        }
        return null;
    }

    /**
     * Copies every cookie from the persistent store into WebView's CookieManager as name=value for
     * the URL, then syncs. CookieSyncManager.createInstance must come before getInstance, which
     * throws otherwise.
     */
    private void synCookies(Context context, String url) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        List<Cookie> cookies = new PersistentCookieStore(context).getCookies();
        if (cookies != null && cookies.size() > 0) {
            for (Cookie cookie : cookies) {
                String cookieValue = cookie.getName() + "=" + cookie.getValue();
                LogUtil.i("JiaoYiSherlockFragment", "[初始化交易模块]设置交易站点cookie, url:[" + url + "][cookie:" + cookie.getName() + "]");
                cookieManager.setCookie(url, cookieValue);
            }
        }
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Missing values become empty strings, so with both empty the page receives
     * {"dgWxdl":"","dgScdl":""}.
     */
    private void setDgPersonalIpAndPort() {
        String dgPersonalWxdlIpAndPort = KdsSysConfig.getParamsValue("dgPersonalWxdlIpAndPort");
        String dgPersonalScdlIpAndPort = KdsSysConfig.getParamsValue("dgPersonalScdlIpAndPort");

        StringBuilder dgPersonalInfos = new StringBuilder();
        dgPersonalInfos.append("{\"dgWxdl\":\"");
        if (!StringUtil.isEmpty(dgPersonalWxdlIpAndPort)) {
            dgPersonalInfos.append(dgPersonalWxdlIpAndPort);
        }
        dgPersonalInfos.append("\",\"dgScdl\":\"");
        if (!StringUtil.isEmpty(dgPersonalScdlIpAndPort)) {
            dgPersonalInfos.append(dgPersonalScdlIpAndPort);
        }
        dgPersonalInfos.append("\"}");
        LogUtil.d("tag", "setDgPersonalIpAndPort: " + dgPersonalInfos.toString());
        getKdsWebView().loadUrl("javascript:setDgPersonalIpAndPort('" + dgPersonalInfos.toString() + "')");
    }

    /**
     * Logs the skin type but sends the trade-specific skin from getJiaoYiSkin.
     */
    private void setSkin() {
        LogUtil.i("JiaoYiSherlockFragment", "[初始化交易模块]设置皮肤:[" + SkinManager.getCurSkinType() + "]");
        getKdsWebView().loadUrl("javascript:setSkin('" + SkinManager.getJiaoYiSkin(mActivity) + "')");
    }

    // 认证服务器列表中默认服务器的下标
    public int sysIndex = 0;


}
