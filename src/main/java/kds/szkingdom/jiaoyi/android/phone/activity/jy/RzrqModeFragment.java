/*
 * Hosts a margin-trading web page in an embedded WebView and links it to native navigation and
 * server settings. onViewCreated installs a page-finished hook and a JavaScript bridge, loads the
 * page URL, and registers a connectivity receiver that onDestroy unregisters. The page calls
 * switchWebView on the bridge to reset the home page by broadcast, close, reload, or push a new
 * instance of this fragment onto the stack. On resume, when JYStatusUtil.isChangeRZRQUrl is set,
 * setTradeUrl builds a JSON list of HTTPS addresses from the ServerInfoMgr entries of type 201 and
 * passes it to the page's setApiUrl function.
 */
package kds.szkingdom.jiaoyi.android.phone.activity.jy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import common.mobile.base.log.LogUtil;
import common.mobile.base.util.StringUtil;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.timer.RZRQ_JYTimer;
import com.fennovik.android.phone.utils.JYStatusUtil;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.modejy.android.phone.R;

import java.util.ArrayList;
import java.util.List;

import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.commons.android.webkit.JavascriptInterface;
import kds.szkingdom.commons.android.webkit.KdsWebViewClient;
import kds.szkingdom.commons.android.webkit.WebkitSherlockFragment;

/**
 * @功能: 融资融券模块fragment类，以内嵌webview的形式加载
 */
public class RzrqModeFragment extends WebkitSherlockFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        /** 设置webviewClient */
        getKdsWebView().setWebViewClient(new KdsWebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                // The page gets a jumpToView call after loading only when the launching intent
                // carries InputContentKey equal, ignoring case, to KDS_SM_RZRQ; that key's value
                // is passed as the first argument.
                if (getIntent() != null && getIntent().getExtras() != null) {
                    if ("KDS_SM_RZRQ".equalsIgnoreCase(getIntent().getExtras().getString("InputContentKey", ""))) {
                        String inputContent = getIntent().getExtras().getString("InputContentKey", "");
                        // The call is skipped while getToJavascriptEnable returns false.
                        if (getToJavascriptEnable() && inputContent != null) {
                            view.loadUrl("javascript:jumpToView('" + inputContent + "','')");
                        }
                    }
                }
                // 向H5传递昵称信息
                SysConfigs.setNickedInfo2H5(getKdsWebView());
            }
        });

        // The bridge is added before the first load, because a WebView exposes a newly added
        // interface only to pages loaded after the add.
        addJavascriptInterface(new RzrqNextJavascriptInterface(this));
        resetLoadUrl(getUrl());

        // 注册网络状态监听广播
        IntentFilter connectivityFilter = new IntentFilter();
        connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is registered on the host activity, not the fragment, and onDestroy
        // unregisters it from that same activity.
        mActivity.registerReceiver(mReceiver, connectivityFilter);
    }

    @Override
    public void onResumeInit() {
        super.onResumeInit();

        if (mActionBar != null) {
            mActionBar.setBackgroundColor(SkinManager.getColor("skinActionbarRedColor"));
            mActionBar.setActionBarParentBackground(SkinManager.getColor("skinActionbarRedColor"));
        }
        // Stores this instance in a static field of RZRQ_JYTimer on every resume, so the field
        // holds the most recently resumed fragment.
        RZRQ_JYTimer.currentRzrqFragment = this;
        // The static flag is cleared right after the server list is pushed, so the list reaches
        // only the first fragment that resumes after the flag is set.
        if (JYStatusUtil.isChangeRZRQUrl) {
            setTradeUrl();
            JYStatusUtil.isChangeRZRQUrl = false;
        }
    }

    /** 网络连接波动监听广播 */
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {

                // The kds_trade_is_connectChage_logout boolean resource gates the reaction; when
                // it is false the broadcast is ignored.
                if (Res.getBoolean(R.bool.kds_trade_is_connectChage_logout)) {
                    ConnectivityManager manager = (ConnectivityManager) context
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                    // This runs only when a network is connected and the page URL lacks
                    // rzrq_login.html. TimeoutHandler('rzrq') is then called in the page, which
                    // the log message describes as showing the trading lock screen.
                    if (networkInfo != null && networkInfo.isConnected()) {
                        if ((!getUrl().contains("rzrq_login.html"))) {
                            LogUtil.debug("RzrqModeFragment", "网络状态发生变化，弹出交易锁屏框");
                            getKdsWebView().loadUrl("javascript:TimeoutHandler('rzrq')");
                        }
                    }
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        mActivity.unregisterReceiver(mReceiver);// 注销网络波动广播
    }

    @Override
    public void backHomeCallBack() {
        // Closes only this WebView fragment; switchWebView routes direction -1 here as well.
        finishWebView();
    }

    public class RzrqNextJavascriptInterface extends JavascriptInterface {
        /**
         * mBaseFragment is the fragment passed to the constructor, which is this same fragment
         * when onViewCreated creates the bridge; newFragment keeps the last fragment pushed by
         * direction 1.
         */
        public WebkitSherlockFragment mBaseFragment;
        public RzrqModeFragment newFragment;
        public RzrqNextJavascriptInterface(WebkitSherlockFragment basefragment) {
            super(basefragment);
            mBaseFragment = basefragment;
        }

        /**
         * @function H5切换webview
         * @param url 地址，多个以逗号分隔
         * @param hasRefresh 是否刷新
         * @param direction 加载方向（-100 重置首页并关闭当前页，-1 关闭当前webviewfragment，0 加载当前页，1 进入下一级fragment，2 加载当前页并刷新首页）
         */
        @Override
        @android.webkit.JavascriptInterface
        public void switchWebView(String url, int hasRefresh, int direction)
        {
            LogUtil.info("RzrqNextJavascriptInterface", "switchWebView url = " + url + ",hasRefresh=" + hasRefresh
                    + ",direction=" + direction);
            // Each comma-separated segment becomes an absolute URL under /kds519/view/. For
            // example, "a.html,b.html" yields two results, but only results[0] is used below. A
            // url made only of commas, such as ",", splits to zero entries and goes to the else
            // branch.
            String[] strurls = url.split(",");
            if (strurls != null && strurls.length > 0) {
                String[] results = new String[strurls.length];
                for (int i = 0; i < results.length; i++) {
                    results[i] = Configs.getJiaoYiUrl(mBaseFragment.mActivity, "/kds519/view/".concat(strurls[i]));
                }
                // The keyboard is hidden before every navigation. A direction not listed below
                // does nothing else.
                mBaseFragment.hideKdsKeyboard();
                // Direction -100 asks the home page, through the
                // action.<package>.rzrq.homepage.resetLoadUrl broadcast, to load results[0] and
                // then closes this page.
                if (direction == -100) {
                    final String resultUrl = results[0];
                    Intent intent = mBaseFragment.getIntent();
                    if (intent != null && intent.getExtras() != null) {
                        String groupFunKey = intent.getExtras().getString("InputContentKey", "");
                        // 如果是从KDS_SM_RZRQ进入，则将首页功能号切换为KDS_RZRQ_HOME
                        if (groupFunKey.equals("KDS_SM_RZRQ")) {
                            Intent intent1 = new Intent("action.fragment.switch");
                            intent1.putExtra("FUN_KRY", "KDS_Trade");
                            intent1.putExtra("groupFunKey", "KDS_RZRQ_HOME");
                            mBaseFragment.mActivity.sendBroadcast(intent1);
                            RzrqModeFragment.this.getKdsWebView().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent("action." + RzrqModeFragment.this.mActivity.getPackageName()
                                            + ".rzrq.homepage.resetLoadUrl");
                                    intent.putExtra("resultUrl", resultUrl);
                                    intent.putExtra("resetLoadFlag", true);
                                    mBaseFragment.mActivity.sendBroadcast(intent);
                                }
                            }, 300);
                            RzrqModeFragment.this.getKdsWebView().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mBaseFragment.finishWebView();
                                }
                            }, 300);
                        } else {
                            // Otherwise the reset broadcast goes out at once, and only the close
                            // waits 500 ms.
                            Intent homepageIntent = new Intent("action." + RzrqModeFragment.this.mActivity.getPackageName()
                                    + ".rzrq.homepage.resetLoadUrl");
                            homepageIntent.putExtra("resultUrl", resultUrl);
                            homepageIntent.putExtra("resetLoadFlag", true);
                            mBaseFragment.mActivity.sendBroadcast(homepageIntent);
                            RzrqModeFragment.this.getKdsWebView().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mBaseFragment.finishWebView();
                                }
                            }, 500);
                        }
                    } else {
                        // With no intent or extras, the whole activity is finished after 500 ms
                        // instead of only the web view.
                        Intent homepageIntent = new Intent("action." + RzrqModeFragment.this.mActivity.getPackageName()
                                + ".rzrq.homepage.resetLoadUrl");
                        homepageIntent.putExtra("resultUrl", resultUrl);
                        homepageIntent.putExtra("resetLoadFlag", true);
                        mBaseFragment.mActivity.sendBroadcast(homepageIntent);
                        RzrqModeFragment.this.getKdsWebView().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mBaseFragment.finishActivity();
                            }
                        }, 500);
                    }
                } else if (direction == -1) {
                    RzrqModeFragment.this.backHomeCallBack();
                } else if (direction == 0) {
                    // Directions 0 and 2 reload this same fragment with results[0] and pass true
                    // to resetLoadUrl.
                    mBaseFragment.setUrl(results[0]);
                    mBaseFragment.resetLoadUrl(mBaseFragment.getUrl(), true);
                } else if (direction == 1) {
                    // Direction 1 pushes a new instance that is tagged with its own URL. When
                    // h5_handlePageRefresh is false, the new instance gets setIsResumeLoad(false).
                    newFragment = new RzrqModeFragment();
                    newFragment.setUrl(results[0]);
                    newFragment.setHasRefresh(hasRefresh);
                    newFragment.setKdsTag(results[0]);// 给fragment设置tag
                    if (!Res.getBoolean(R.bool.h5_handlePageRefresh)) {
                        newFragment.setIsResumeLoad(false);
                    }
                    mBaseFragment.switchWebViewForStack(newFragment);
                } else if (direction == 2) {
                    mBaseFragment.setUrl(results[0]);
                    mBaseFragment.resetLoadUrl(mBaseFragment.getUrl(), true);

                    // Direction 2 also resets the home page to the fixed rzrq_index.html address.
                    Intent intent = new Intent("action." + RzrqModeFragment.this.mActivity.getPackageName()
                            + ".rzrq.homepage.resetLoadUrl");
                    intent.putExtra("resultUrl", Configs.getJiaoYiUrl(mBaseFragment.mActivity, "/kds519/view/rzrq/home/rzrq_index.html"));
                    intent.putExtra("resetLoadFlag", true);
                    mBaseFragment.mActivity.sendBroadcast(intent);
                }
            } else {
                // This branch runs only when url holds nothing but commas, and the toast appears
                // only when debug logging is on.
                if (LogUtil.isDebugEnabled()) {
                    Toast.makeText(RzrqModeFragment.this.mActivity, "【交易bug】交易页面跳转没有可用的url", Toast.LENGTH_LONG).show();
                }
            }
        }

        @android.webkit.JavascriptInterface
        public void ShowRegisterView() {
            LogUtil.debug("NextJavascriptInterface", "ShowRegisterView ShowRegisterView");
            Bundle bundle = new Bundle();
            bundle.putString("from", "jymode_rzrq");
            // Opens the login activity by class name with from=jymode_rzrq. The host activity is
            // cast to ISubTabView, so a host that does not implement it throws ClassCastException.
            KActivityMgr.switchWindow((ISubTabView) mBaseFragment.getActivity(), "kds.szkingdom.modeinit.android.activity.login.UserLoginFragmentActivity", bundle, true);
        }

        @android.webkit.JavascriptInterface
        public void setTradeUrl(String url) {
            LogUtil.debug("RzrqModeFragment", "setTradeUrl = " + url);
            // A url is accepted only when isTradeSite returns true; otherwise the default server
            // stays as it is.
            if (!isTradeSite(url)) { // 只换成交给网页的交易站点
                return;
            }
            // The url serves as flag, name and address of a new type-201 entry, and the HTTPS port
            // is copied from the current default entry. The new entry then replaces that default.
            ServerInfo info = new ServerInfo(url, 201, url, url, false, ServerInfoMgr.getInstance().getDefaultServerInfo(201).getHttpsPort());
            ServerInfoMgr.getInstance().setDefaultServerInfo(info);
        }
    }

    /**
     * 设置两融的接口地址
     */
    private void setTradeUrl() {
        List<ServerInfo> urllist = new ArrayList<ServerInfo>();
        // The empty ArrayList is replaced at once by the manager's list.
        urllist = ServerInfoMgr.getInstance().getServerInfos(201);
        ServerInfo chooseInfo = ServerInfoMgr.getInstance().getDefaultServerInfo(201);

        String urls = "";
        int index = 0;
        // index ends at the position of the entry whose URL equals the default's. It stays 0 when
        // no entry matches, and the last one wins when several match.
        for (int i = 0; i < urllist.size(); i++) {
            if (urllist.get(i).getUrl().equals(chooseInfo.getUrl()))
                index = i;

            ServerInfo zoomInfo = changeUrl(urllist.get(i));
            urls += "\"" + zoomInfo.getUrl() + "\",";
        }
        String realUrls = urls.substring(0, urls.length() - 1);
        String testUrl = Configs.getTradeTestUrl();
        // A non-empty test URL gets /api/trade/ appended unless it already contains that path.
        if (!StringUtil.isEmpty(testUrl)) {
            if (!testUrl.contains("/api/trade/"))
                testUrl += "/api/trade/";
        }
        String urlJson = "{\"index\":\"" + index + "\",\"urllist\":[" + realUrls + "],\"testurl\":\"" + testUrl + "\"}";
        LogUtil.info("JiaoYiSherlockFragment", "[初始化交易模块]设置交易服务器地址:[" + urlJson + "]");
        getKdsWebView().loadUrl("javascript:setApiUrl('" + urlJson + "')");
    }

    /**
     * 将地址转换为交易模块使用的https地址
     */
    private ServerInfo changeUrl(ServerInfo baseserverinfo) {
        if (baseserverinfo == null)
            return null;
        // Works on a new type-201 copy with the boolean flag set to true, so the manager's entry
        // is not changed.
        ServerInfo serverInfo = new ServerInfo(baseserverinfo.getServerFlag(), 201, baseserverinfo.getServerName(), baseserverinfo.getUrl(), true, baseserverinfo.getHttpsPort());
        String newUrl = serverInfo.getUrl();
        if (!newUrl.contains("https")) {
            newUrl = newUrl.replace("http", "https");
            int index = newUrl.lastIndexOf(":");
            if (index > 5) {
                newUrl = newUrl.substring(0, index) + ":" + baseserverinfo.getHttpsPort();
            }
            serverInfo.setUrl(newUrl);
        }
        // Every returned entry gets /api/trade/ as its sub-function path, but setTradeUrl reads
        // only getUrl.
        serverInfo.setSubFunUrl("/api/trade/");
        return serverInfo;
    }
}
