/*
 * Shows per-stock information tabs: a fund-flow web page, three news lists, and an F10 page that
 * opens in a separate activity. Tab changes arrive from KdsItemSwitchWidget in onClickSwitchStock,
 * which swaps either the WebView or the news container into uicenter and starts the matching load,
 * while oldIndex remembers which tab is already loaded. Once the fund-flow page finishes loading,
 * it is given the stock and a server address through a JavaScript call to setServiceInfo. News
 * comes from NewsListProtocol, and NewsListListener fills NewsAdapter and moves uicenter between
 * loading, empty, error and content states. mStockInfo must be set before any tab loads, since
 * every load reads its fields.
 */
package com.fennovik.hq.geguzixun2_0;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import androidx.annotation.Keep;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import common.mobile.base.log.LogUtil;
import app.modules.news.adapter.NewsAdapter;
import app.common.news.protocol.NewsListProtocol;

import com.garraren.card.CardManager;
import com.garraren.common.ApiManager;
import com.garraren.common.ApiProvider;
import com.garraren.common.CommonEvent;
import com.garraren.utils.gson.GsonHelper;
import com.garraren.widget.UICenterProgressLayout;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.service.YTNetReceiveListener;
import com.fennovik.framework.view.IndicatorView;
import com.fennovik.stocknews.protocol.info.Item_newsListItemData;

import custom.szkingdom2014.android.phone.R;

import java.util.ArrayList;

import kds.szkingdom.android.phone.widget.KdsItemSwitchWidget;
import kds.szkingdom.commons.android.theme.SkinManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KdsGeGuNewsF10LayoutNew extends FrameLayout implements KdsItemSwitchWidget.OnSwitchStockListener {

    public LayoutInflater inflator;

    public WebView webView;
    public IndicatorView indicatorView;
    public UICenterProgressLayout uicenter;
    public LinearLayout ll_zixun;

    public NewsAdapter newsXWGGYBAdapter;

    public Context mContext;
    /**
     * Last tab the user selected, including F10, which never becomes oldIndex; refreshNewsRead
     * tests it.
     */
    public int currentIndex;
    /**
     * These positions are shared with funNames, hasCacheNetLoad and the switch widget: 0 is the
     * web page, 1 to 3 are news lists, 4 launches F10.
     */
    public String[] funTypes = {"ZJ", "S1", "S2", "S3", "F10"};
    /**
     * Each news tab enables the cached load only on its first request; loadNews clears the flag
     * right after reading it, and nothing sets it back, even for a new stock.
     */
    public boolean[] hasCacheNetLoad = {true, true, true, true, true};
    public String[] funNames = {"资金", "新闻", "公告", "研报", "F10"};
    /**
     * Tab whose content is currently loaded, or -1 for none; onClickSwitchStock skips reloading
     * when it matches, and item clicks and retry read it.
     */
    public int oldIndex = -1;
    public StockCacheInfo mStockInfo;
    public NewsListProtocol mNewsListProtocol;
    public KdsItemSwitchWidget mKdsItemSwitchWidget;

    /**
     * The selection goes through the widget, which reports tab switches back to this view as its
     * OnSwitchStockListener.
     */
    public void setCurrIndex(int index) {
        mKdsItemSwitchWidget.setItemSelected(index);
    }

    public void setStockInfo(StockCacheInfo info) {
        if (info != mStockInfo) {
            // A new stock makes the shown tab stale, so the selection below loads it again.
            oldIndex = -1;
        }
        this.mStockInfo = info;
        // Every stock change goes back to the first tab, the fund-flow page.
        setCurrIndex(0);
    }

    public KdsGeGuNewsF10LayoutNew(Context context) {
        this(context, null);
    }

    @SuppressLint("InlinedApi")
    public KdsGeGuNewsF10LayoutNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        inflator = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflator.inflate(
                R.layout.kds_hq_gegu_newsf10_2_0_layout, this, true);

        uicenter = (UICenterProgressLayout) findViewById(R.id.uicenter);
        indicatorView = (IndicatorView) findViewById(R.id.kds_hq_center_title_indicator_view);
        // One indicator cursor per tab, five in all.
        indicatorView.setCursorCount(funNames.length);
        indicatorView.setTabColor(SkinManager.getColor("topTabIndicatorColor"));

        indicatorView.setSpace(1);

        ll_zixun = (LinearLayout) findViewById(R.id.ll_zixun);
        ll_zixun.setBackgroundColor(SkinManager.getColor("contentBackgroundColor", Color.BLACK));

        // The WebView comes from the card manager instead of the inflated layout; background 0 is
        // fully transparent ARGB, so the skin colour behind shows.
        webView = (WebView) new CardManager("NewsCardProvider")
                .card(500).inView(null);
        webView.setBackgroundColor(0);
        setupWebView(webView);
        // The adapter draws its rows into ll_zixun, the container swapped in for news tabs.
        newsXWGGYBAdapter = new NewsAdapter(mContext, ll_zixun);

        newsXWGGYBAdapter.setOnItemClickListener(new NewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                // Type 1 opens the list activity for the shown tab, type 0 opens one article's
                // details, and any other type does nothing.
                int type = getNewsAdapter(KdsGeGuNewsF10LayoutNew.this).getItemType(position);
                switch (type) {
                    case 1:
                        Intent intent = new Intent();
                        ComponentName mComp = new ComponentName(contextOf(KdsGeGuNewsF10LayoutNew.this).getPackageName(), "com.fennovik.stocknews.activity.YT_NewsCommonActivity");
                        intent.putExtra("activityType", 2);
                        // Title and funType use the adapter's current index, which the listener
                        // sets when data arrives, so they match the list on screen.
                        intent.putExtra("title", funNamesOf(KdsGeGuNewsF10LayoutNew.this)[getNewsAdapter(KdsGeGuNewsF10LayoutNew.this).getCurrentIndex()]);
                        intent.putExtra("funType", funTypesOf(KdsGeGuNewsF10LayoutNew.this)[getNewsAdapter(KdsGeGuNewsF10LayoutNew.this).getCurrentIndex()]);
                        // The code is joined with the integer market id, e.g. code "600000" and
                        // market 1 give "6000001", the same key loadNews sends.
                        intent.putExtra("stockCodeMarket", stockInfoOf(KdsGeGuNewsF10LayoutNew.this).stockCode + (int) stockInfoOf(KdsGeGuNewsF10LayoutNew.this).marketId);
                        intent.putExtra("isVisibility", false);
                        intent.setComponent(mComp);
                        contextOf(KdsGeGuNewsF10LayoutNew.this).startActivity(intent);
                        break;
                    case 0:
                        // Registering before opening details lets the sticky read-flag
                        // subscription mark this item read when the event is posted.
                        if (!EventBus.getDefault().isRegistered(KdsGeGuNewsF10LayoutNew.this)) {
                            EventBus.getDefault().register(KdsGeGuNewsF10LayoutNew.this);
                        }
                        try {
                            ComponentName component = new ComponentName(contextOf(KdsGeGuNewsF10LayoutNew.this).getPackageName(), "com.fennovik.stocknews.activity.KDS_NewsDetailsActivity");
                            Intent i = new Intent();
                            i.setComponent(component);
                            Item_newsListItemData data = (Item_newsListItemData) getNewsAdapter(KdsGeGuNewsF10LayoutNew.this).getItem(position);
                            // Unlike the type-1 branch, the funType here comes from oldIndex, the
                            // tab that is loaded.
                            i.putExtra("funType", funTypesOf(KdsGeGuNewsF10LayoutNew.this)[oldIndexOf(KdsGeGuNewsF10LayoutNew.this)]);
                            i.putExtra("newsId", data.newsId);
                            i.putExtra("readFlag", data.readFlag);
                            contextOf(KdsGeGuNewsF10LayoutNew.this).startActivity(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });

        mKdsItemSwitchWidget = (KdsItemSwitchWidget) findViewById(R.id.kksl_switch_zixun_title);

        mKdsItemSwitchWidget.setColors(
                SkinManager.getColor("SelectedLandTextColor"),
                SkinManager.getColor("UnSelectedLandTextColor"),
                SkinManager.getColor("SelectedLandBgColor"),
                SkinManager.getColor("UnSelectedLandBgColor")
        );

        mKdsItemSwitchWidget.setOnSwitchStockListener(this);
        // Passes the F10 position, last in funTypes, to the widget; that tab launches an activity
        // rather than showing content here.
        mKdsItemSwitchWidget.setSelectedDisableIndex(new int[]{funTypes.length - 1});
    }

    public void refreshNewsRead() {
        if (!EventBus.getDefault().isRegistered(KdsGeGuNewsF10LayoutNew.this)) {
            EventBus.getDefault().register(KdsGeGuNewsF10LayoutNew.this);
        }
        // && binds tighter than ||, so this reloads when both views exist and tab 0 is current, or
        // when F10 was chosen over a loaded fund-flow tab.
        if (webView != null && uicenter != null && currentIndex == 0 || currentIndex == 4 && oldIndex == 0) {
            // Removing before adding avoids adding a view that already has a parent, and leaves
            // the WebView as uicenter's last child.
            uicenter.removeView(webView);
            uicenter.addView(webView);
            webView.loadUrl("file:///android_asset/QuanShang/zixun2_0/f10/views/f10/zjlx/zjlx.html");
        }
    }

    /**
     * Builds GeguInfo from the quote server address and the stock, turns it into JSON, and passes
     * it to the page's setServiceInfo inside single quotes; onPageFinished and onRefresh call
     * this.
     */
    public final void loadServiceInfo() {
        String serviceUrl = getHangQingService();
        GeguInfo info = new GeguInfo();
        info.url = serviceUrl;
        info.code = mStockInfo.stockCode;
        info.name = mStockInfo.stockName;
        // The cast and concatenation give the market id as decimal text, e.g. 1 becomes "1".
        info.market = (int) mStockInfo.marketId + "";

        String initData = GsonHelper.objectToJson(info);
        if (!TextUtils.isEmpty(initData)) {
            webView.loadUrl("javascript:setServiceInfo('" + initData + "')");
        }
    }

    @Keep
    @SuppressLint("UseSparseArrays")
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onNewsReadFlagEventMainThread(CommonEvent.NewsReadFlagEvent e) {
        newsXWGGYBAdapter.markRead(e.newsId);
        newsXWGGYBAdapter.notifyDataChanged();
    }

    /**
     * The protocol is created once and reused; each load resets it and empties the list before the
     * new request, so an old tab's rows never remain under the spinner.
     */
    public final void loadNews(int index) {
        if (mNewsListProtocol == null) {
            mNewsListProtocol = new NewsListProtocol("zixun2_0_S");
        }
        uicenter.showLoading();
        mNewsListProtocol.reset();
        newsXWGGYBAdapter.setData(null);
        newsXWGGYBAdapter.notifyDataChanged();
        mNewsListProtocol.isHasCacheNetLoadEnable = hasCacheNetLoad[index];
        hasCacheNetLoad[index] = false;

        // The listener carries the tab index, so the response records which tab it belongs to.
        mNewsListProtocol.request(funTypes[index], "", "", mStockInfo.stockCode + (int) mStockInfo.marketId
                , 10, 0, true, new NewsListListener(index));

    }

    @Override
    public void onClickSwitchStock(int index, View preView, View curView, boolean needFocus, boolean needLoadData) {
        currentIndex = index;

        if (indicatorView.getVisibility() == VISIBLE) {
            indicatorView.setTagCursorIndex(index);
        }

        // F10 opens F10WebActivity with the home page and JSON built from the other server
        // address, and returns before touching oldIndex, so the loaded tab stays as it was.
        if (funTypes[index].equals("F10")) {
            String serviceUrl = getZiXunService();
            GeguInfo info = new GeguInfo();
            info.url = serviceUrl;
            info.code = mStockInfo.stockCode;
            info.name = mStockInfo.stockName;
            info.market = (int) mStockInfo.marketId + "";

            String initData = GsonHelper.objectToJson(info);
            Intent intent = new Intent();
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.putExtra("key_h5url", "file:///android_asset/QuanShang/zixun2_0/f10/views/f10/home/home.html");
            intent.putExtra("key_titleVisibility", View.VISIBLE);
            intent.putExtra("webViewBackgroundColor", 0xFF000000);
            intent.putExtra("initDatas", initData);
            intent.setClass(mContext, F10WebActivity.class);
            mContext.startActivity(intent);
            return;
        }

        // Reselecting the loaded tab keeps its content without a new request.
        if (oldIndex == index) {
            return;
        }
        oldIndex = index;

        // The fund-flow tab shows loading and swaps the WebView in; onPageFinished then sends the
        // service info and shows the content.
        if (funTypes[index].equals("ZJ")) {
            uicenter.showLoading();
            webView.loadUrl("file:///android_asset/QuanShang/zixun2_0/f10/views/f10/zjlx/zjlx.html");
            switchView(ll_zixun, webView);
        } else {
            switchView(webView, ll_zixun);
            loadNews(index);
        }
    }

    /**
     * A failed addView, for example when add is already a child of uicenter, is swallowed, so
     * repeated calls with the same add do not throw.
     */
    @SuppressLint({"NewApi", "InlinedApi"})
    public final void switchView(View remove, View add) {
        if (remove != null)
            uicenter.removeView(remove);
        try {
            uicenter.addView(add);
        } catch (Exception e) {
        }
    }

    @SuppressLint("NewApi")
    public void setupWebView(WebView webView) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps every link inside the page from navigating this WebView.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Posting defers the injection and the content switch to a later turn of this
                // thread's message loop.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        refreshServiceInfo(KdsGeGuNewsF10LayoutNew.this);
                        uicenterOf(KdsGeGuNewsF10LayoutNew.this).showContent();
                    }
                });
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.e("", "--------------------newProgress" + newProgress);

            }
        });
        // The provider is exposed to page scripts as KDS_Native; below API 17 the three built-in
        // interface names are also removed from the WebView.
        ApiProvider apiProvider = new ApiManager("CommonApiProvider").getApiProvider();
        apiProvider.getSettings().setEnableWebView(webView);
        String alias = "KDS_Native";
        if (apiProvider != null) {
            webView.addJavascriptInterface(apiProvider, alias);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                webView.removeJavascriptInterface("accessibility");
                webView.removeJavascriptInterface("accessibilityTraversal");
                webView.removeJavascriptInterface("searchBoxJavaBridge_");

            }
        }

    }

    /**
     * One listener per request, holding the tab index it was made for.
     */
    public class NewsListListener extends YTNetReceiveListener {

        public int index;

        public NewsListListener(int index) {
            this.index = index;
        }

        @Override
        public void onNetAndDataStatus(int netStatus,
                                       int retCode, NetMsg netMsg, AProtocol protocol) {
            super.onNetAndDataStatus(netStatus, retCode, netMsg, protocol);
            // Status 0 with retCode 0 shows the empty message, status 1 with retCode 0 shows an
            // error that retries on tap, and any other pair leaves uicenter as it is.
            switch (netStatus) {
                case 0:
                    if (retCode == 0) {
                        uicenterOf(KdsGeGuNewsF10LayoutNew.this).showEmpty("暂无数据", "");
                    }
                    break;
                case 1:
                    if (retCode == 0) {
                        uicenterOf(KdsGeGuNewsF10LayoutNew.this).showError("网络不给力",
                                "点击屏幕重新加载",
                                "",
                                new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        uicenterOf(KdsGeGuNewsF10LayoutNew.this).showContent();
                                        // Retry reloads oldIndex, the tab now loaded, which may
                                        // differ from this listener's index.
                                        loadNewsAt(KdsGeGuNewsF10LayoutNew.this, oldIndexOf(KdsGeGuNewsF10LayoutNew.this));
                                    }
                                });
                    }
                    break;
            }

        }

        @Override
        public synchronized void onSuccess2(int protocolID,
                                            NetMsg netMsg, AProtocol protocol) {
            super.onSuccess2(protocolID, netMsg, protocol);

            // The protocol handed to the callback becomes the current one, which the next loadNews
            // resets and reuses.
            setNewsListProtocol(KdsGeGuNewsF10LayoutNew.this, (NewsListProtocol) protocol);
            if (protocolID == 1) {
                getNewsAdapter(KdsGeGuNewsF10LayoutNew.this).setCurrentIndex(index);
                // Only protocolID 1 fills the list; the response list is cloned as a shallow copy,
                // so the adapter keeps its rows when the protocol is reset.
                getNewsAdapter(KdsGeGuNewsF10LayoutNew.this).setData((ArrayList<Item_newsListItemData>) newsListProtocolOf(KdsGeGuNewsF10LayoutNew.this).resp_newsDataList.clone());
                getNewsAdapter(KdsGeGuNewsF10LayoutNew.this).notifyDataChanged();
                uicenterOf(KdsGeGuNewsF10LayoutNew.this).showContent();
            }
        }
    }

    /**
     * A refresh only resends the service info to the page; news lists are not requested again.
     */
    public void onRefresh() {
        LogUtil.log("TAG", "-----------clickOrPullRefresh");
        loadServiceInfo();
    }

    public void onTabShown() {
    }

    public void onTabHidden() {

    }

    /**
     * Matches the lazy registration in item clicks and refreshNewsRead, so the bus drops this view
     * once it leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(KdsGeGuNewsF10LayoutNew.this)) {
            EventBus.getDefault().unregister(KdsGeGuNewsF10LayoutNew.this);
        }
    }

    @Keep
    public class GeguInfo {
        public String code;
        public String market;
        public String name;
        public String url;
    }

    /**
     * Address of the default server for id 202, logged and then given to the fund-flow page.
     */
    private String getHangQingService() {
        ServerInfoMgr serverInfoMgr = ServerInfoMgr.getInstance();
        ServerInfo info = serverInfoMgr
                .getDefaultServerInfo(202);
        LogUtil.log("行情资金服务器地址", "IP:" + info.getAddress());
        return info.getAddress();
    }

    /**
     * Address of the default server for id 205, used only for the F10 screen's initial data.
     */
    private String getZiXunService() {
        ServerInfoMgr serverInfoMgr = ServerInfoMgr.getInstance();
        ServerInfo info = serverInfoMgr
                .getDefaultServerInfo(205);
        return info.getAddress();
    }

    /**
     * These static helpers only read or write this view's fields or call its methods; the
     * anonymous classes and the listener use them.
     */
    public static NewsAdapter getNewsAdapter(KdsGeGuNewsF10LayoutNew e) {
        return e.newsXWGGYBAdapter;
    }

    public static Context contextOf(KdsGeGuNewsF10LayoutNew e) {
        return e.mContext;
    }

    public static String[] funTypesOf(KdsGeGuNewsF10LayoutNew e) {
        return e.funTypes;
    }

    public static int oldIndexOf(KdsGeGuNewsF10LayoutNew e) {
        return e.oldIndex;
    }

    public static String[] funNamesOf(KdsGeGuNewsF10LayoutNew e) {
        return e.funNames;
    }

    public static StockCacheInfo stockInfoOf(KdsGeGuNewsF10LayoutNew e) {
        return e.mStockInfo;
    }

    public static void refreshServiceInfo(KdsGeGuNewsF10LayoutNew e) {
        e.loadServiceInfo();
    }

    public static UICenterProgressLayout uicenterOf(KdsGeGuNewsF10LayoutNew e) {
        return e.uicenter;
    }

    public static NewsListProtocol newsListProtocolOf(KdsGeGuNewsF10LayoutNew e) {
        return e.mNewsListProtocol;
    }

    /**
     * Returns the value just assigned, so a caller can store and use it in one step.
     */
    public static NewsListProtocol setNewsListProtocol(KdsGeGuNewsF10LayoutNew e, NewsListProtocol newsListProtocol) {
        return e.mNewsListProtocol = newsListProtocol;
    }

    public static void loadNewsAt(KdsGeGuNewsF10LayoutNew e, int index) {
        e.loadNews(index);
    }
}
