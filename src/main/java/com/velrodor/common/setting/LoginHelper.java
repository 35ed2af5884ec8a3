/*
 * Turns navigation requests into router URIs for the app's own scheme and hands them to
 * CommonWebHelper. Each open method only chooses a host, a page path and query parameters. Pages
 * that need a user login or an authorised trade account open directly when the check already
 * passes. Otherwise the login page opens with a one-shot PendingIntent, and its broadcast later
 * runs a RouterHandler that re-checks and then opens the target. Those handlers wait in a static
 * map keyed by request code, and a receiver registered lazily on the application context
 * dispatches them.
 */
package com.velrodor.common.setting;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.velrodor.market.api.MarketData;
import com.velrodor.trade.api.TradeApi;
import com.velrodor.user.api.UserFacade;
import com.velrodor.app.info.ActivityUtils;
import com.velrodor.common.CommonWebHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 页面跳转Helper类
 *
 */
public final class LoginHelper {

    /**
     * Deferred action, run once by the router receiver when its matching PendingIntent fires after
     * a login page.
     */
    public interface RouterHandler {
        void handle();
    }

    /**
     * 跳转到卖出页面
     *
     * @param context 上下文
     * @param setCode 股票的SetCode
     * @param code    股票的Code
     * @param price   股票的Price
     * @param fast    股票的Fast
     * @param type    交易类型，普通账号或融资融券
     */
    public static void sellStock(Context context, int setCode, String code, double price, boolean fast, String type) {
        // Each entry becomes a query field under host trade and path sell, with fast written as
        // "1" or "0". The query order follows HashMap iteration and is not fixed.
        HashMap<String, String> params = new HashMap<>();
        params.put("setcode", String.valueOf(setCode));
        params.put("code", code);
        params.put("price", String.valueOf(price));
        params.put("fast", fast ? "1" : "0");
        params.put("type", type);
        openRouterPage(context, "trade", "sell", params);
    }

    /**
     * 打开版块列表页面
     *
     * @param context 上下文
     * @param type    版块类型
     */
    public static void openBlockMarket(Context context, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        openRouterPage(context, "market", "block", params);
    }

    /**
     * 打开行情主页面
     *
     * @param context 上下文
     * @param type    类型
     */
    public static void openMainMarket(Context context, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        openRouterPage(context, "market", "main", params);
    }

    /**
     * 打开登录页面
     *
     * @param context 上下文
     */
    public static void openLogin(Context context) {
        // Null params yield a bare URI with host user and path login.
        openRouterPage(context, "user", "login", null);
    }

    /**
     * 打开资金流向页面
     *
     * @param context 上下文
     * @param type    资金流向类型
     */
    public static void openFundFlow(Context context, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        openRouterPage(context, "market", "fundflow", params);
    }

    /**
     * 打开新闻列表
     *
     * @param context 上下文
     * @param type    新闻类型
     */
    public static void openNews(Context context, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        openRouterPage(context, "news", "main", params);
    }

    /**
     * 打开PDF页面
     *
     * @param context 上下文
     * @param url     PDF的Url
     */
    public static void openPdf(Context context, String url) {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", url);
        openRouterPage(context, "pdf", "main", params);
    }

    /**
     * 打开题材页面
     *
     * @param context 上下文
     * @param type    题材类型
     */
    public static void openSubject(Context context, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        openRouterPage(context, "market", "subject", params);
    }

    /**
     * 打开交易登录页面
     *
     * @param context 上下文
     * @param type    登录类型
     */
    public static void openTradeLogin(Context context, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        openRouterPage(context, "trade", "login", params);
    }

    /**
     * 打开Trade相关的Web页面
     *
     * @param context 上下文
     * @param url     Web页面的Url
     */
    public static void openTradeWeb(Context context, String url) {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", url);
        openRouterPage(context, "trade", "web", params);
    }

    /**
     * 打开zjfy行情页面
     *
     * @param context 上下文
     * @param type    板块类型
     */
    public static void openZjfy(Context context, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        openRouterPage(context, "market", "zjfy", params);
    }

    /**
     * 打开money主页面
     *
     * @param context 上下文
     * @param type    类型
     */
    public static void openMoney(Context context, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        openRouterPage(context, "money", "main", params);
    }

    /**
     * 打开搜索页面
     *
     * @param context 上下文
     */
    public static void openSearch(Context context) {
        openRouterPage(context, "search", "main", null);
    }

    /**
     * 打开股票页面，定位到对应的tab
     *
     * @param context   上下文
     * @param setCode   股票的SetCode
     * @param stockCode 股票的StockCode
     * @param tab       股票对应的Tab
     */
    public static void openStockTab(Context context, int setCode, String stockCode, String tab) {
        // Built as a plain string rather than through Uri.Builder, so setcode, code and tab are
        // inserted exactly as given.
        CommonWebHelper.openUrl(context, "velrodor://market/stock?setcode=" + setCode + "&code=" + stockCode + "&tab=" + tab);
    }

    /**
     * 打开WAP页面
     *
     * @param context 上下文
     */
    public static void openWap(Context context) {
        CommonWebHelper.openUrl(context, "http://wap.broker.example/");
    }

    /**
     * 打开设置页面
     *
     * @param context 上下文
     */
    public static void openSettings(Context context) {
        openRouterPage(context, "settings", "main", null);
    }

    /**
     * 打开股票详情页面
     *
     * @param context   上下文
     * @param setCode   股票的SetCode
     * @param stockCode 股票的StockCode
     */
    public static void openStock(Context context, int setCode, String stockCode) {
        // An empty code opens nothing. Otherwise the stock becomes one-element lists, and 0 is
        // passed as the current value.
        if (TextUtils.isEmpty(stockCode)) {
            return;
        }
        List<Integer> setCodes = new ArrayList<>(1);
        setCodes.add(setCode);
        List<String> codes = new ArrayList<>(1);
        codes.add(stockCode);
        openStockCodes(context, setCodes, codes, 0);
    }

    /**
     * 打开消息页面
     *
     * @param context 上下文
     */
    public static void openMessage(Context context) {
        openRouterPage(context, "message", "main", null);
    }

    /**
     * 登录后打开交易页面
     *
     * @param context 上下文
     * @param type    交易类型，普通账号或融资融券
     * @param url     交易页面的url
     */
    public static void openTradeAfterLogin(Context context, final String type, final String url) {
        // Only the exact type "credit" selects the rzrq account; null or any other value falls
        // back to ptjy. The raw type is still what gets sent to the trade login page.
        boolean isCredit = TextUtils.equals(type, "credit");
        final String accountType = isCredit ? "rzrq" : "ptjy";

        // The application context is used because the deferred handlers may run after the calling
        // screen is gone.
        Context applicationContext = ActivityUtils.asApplication(context);
        if (UserFacade.isLoggedIn(applicationContext)) {
            // Logged in with a valid account, the URL opens at once. Logged in without one, the
            // user goes to trade login with a handler that re-checks the account before opening.
            if (TradeApi.checkAccount(applicationContext, accountType)) {
                CommonWebHelper.openUrl(applicationContext, url);
            } else {
                PendingIntent pi = createRouterPendingIntent(applicationContext, new RouterHandler() {
                    @Override
                    public void handle() {
                        // The account is checked again when the handler runs, so the URL opens
                        // only if trade login left a valid account.
                        if (TradeApi.checkAccount(applicationContext, accountType)) {
                            CommonWebHelper.openUrl(applicationContext, url);
                        }
                    }
                });
                CommonWebHelper.openUrl(applicationContext, "velrodor://trade/login?type=" + type, pi);
            }
        } else {
            // Not logged in at all: the handler waits for the user login first. LoginRouteHandler
            // may then chain a second PendingIntent for trade login.
            PendingIntent pi = createRouterPendingIntent(applicationContext, new LoginRouteHandler(applicationContext, accountType, url, type));
            CommonWebHelper.openUrl(applicationContext, "velrodor://user/login", pi);
        }
    }

    /**
     * 打开股票列表详情页面
     *
     * @param context   上下文
     * @param setCodes  setCode列表
     * @param codes     code列表
     * @param setCode   当前定位到的股票的setCode
     */
    public static void openStockCodes(Context context, List<Integer> setCodes, List<String> codes, int setCode) {
        // Null lists open nothing, but empty lists still open the page with empty setcode and code
        // values.
        if (setCodes == null || codes == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(setCode));
        // Each list is joined with underscores. For example, setCodes [1, 0] and codes ["600000",
        // "000001"] give setcode=1_0 and code=600000_000001.
        StringBuilder sbSetCode = new StringBuilder();
        for (Integer i : setCodes) {
            if (sbSetCode.length() > 0) {
                sbSetCode.append("_");
            }
            sbSetCode.append(i);
        }
        params.put("setcode", sbSetCode.toString());
        // The builder is reused, so it must be cleared here: its length decides whether a
        // separator is written before the next code.
        sbSetCode.setLength(0);
        for (String code : codes) {
            if (sbSetCode.length() > 0) {
                sbSetCode.append("_");
            }
            sbSetCode.append(code);
        }
        params.put("code", sbSetCode.toString());
        openRouterPage(context, "market", "stock", params);
    }

    /**
     * 打开业务中心
     *
     * @param context 上下文
     * @param url     中心页面的URL
     */
    public static void openBusinessCenter(Context context, String url) {
        // A null or empty URL opens nothing. The URL is added as an encoded query value, so its
        // own ? and & characters do not split the outer URI.
        if (!TextUtils.isEmpty(url)) {
            String urlStr = Uri.parse("velrodor://business_center/main").buildUpon()
                    .appendQueryParameter("url", url)
                    .toString();
            CommonWebHelper.openUrl(context, urlStr);
        }
    }

    /**
     * Volatile so that the unlocked first check in createRouterPendingIntent sees a registration
     * made by another thread.
     */
    private static volatile boolean receiverRegistered = false;
    /**
     * Starts at 1 and only increases. It feeds the request code, so two calls in the same
     * millisecond still differ.
     */
    private static final AtomicInteger requestCounter = new AtomicInteger(1);
    /**
     * Handlers waiting for their broadcast, keyed by request code. Every access locks this map,
     * and an entry is removed only when its broadcast is received.
     */
    private static SparseArray<RouterHandler> pendingHandlers = new SparseArray<>(1);
    /**
     * Looks up the handler by the request code carried in the extra and removes it so it runs only
     * once. It then calls the handler outside the lock, so the handler may create new
     * PendingIntents.
     */
    private static BroadcastReceiver routerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && TextUtils.equals(intent.getAction(), "com.velrodor.common.util.UPRouterUtil.ACTION_ROUTER_HANDLE")) {
                // A missing extra reads as 0, so an intent without it finds nothing unless a
                // handler was stored under 0.
                final int reqCode = intent.getIntExtra("EXTRA_ROUTER_HANDLE", 0);
                RouterHandler routerHandler;
                synchronized (pendingHandlers) {
                    routerHandler = pendingHandlers.get(reqCode);
                }
                if (routerHandler != null) {
                    synchronized (pendingHandlers) {
                        pendingHandlers.remove(reqCode);
                    }
                    routerHandler.handle();
                }
            }
        }
    };

    /**
     * Stores the handler, makes sure the receiver is registered, and returns a broadcast
     * PendingIntent aimed at this package that carries the request code. A null handler yields
     * null and stores nothing.
     */
    static PendingIntent createRouterPendingIntent(Context context, RouterHandler routerHandler) {
        if (routerHandler == null) {
            return null;
        }
        // receiver防止多次注册
        if (!receiverRegistered) {
            // Double-checked under the receiver's monitor, so concurrent first calls register only
            // once. If registration throws, the flag stays false and the next call tries again;
            // the PendingIntent is still returned either way.
            synchronized (routerReceiver) {
                if (!receiverRegistered) {
                    try {
                        Context applicationContext = ActivityUtils.asApplication(context);
                        IntentFilter intentFilter = new IntentFilter("com.velrodor.common.util.UPRouterUtil.ACTION_ROUTER_HANDLE");
                        ActivityUtils.registerNotExportedReceiver(applicationContext, routerReceiver, intentFilter);
                        receiverRegistered = true;
                    } catch (Exception ex) {
                    }
                }
            }
        }
        // Mixes the process id, the counter and the elapsed time. For pid 1000 and counter 1 the
        // first part is (31000 + 1) * 31 = 961031, and the truncated clock is added to that;
        // overflow simply wraps. The same number is both the map key and the PendingIntent request
        // code, so the system keeps pending intents for different handlers apart instead of
        // merging them.
        int reqCode = (Process.myPid() * 31 + requestCounter.getAndIncrement()) * 31 + (int) SystemClock.elapsedRealtime();
        synchronized (pendingHandlers) {
            pendingHandlers.put(reqCode, routerHandler);
        }
        Intent intent = new Intent("com.velrodor.common.util.UPRouterUtil.ACTION_ROUTER_HANDLE");
        intent.setPackage(context.getPackageName());
        intent.putExtra("EXTRA_ROUTER_HANDLE", reqCode);
        // FLAG_ONE_SHOT lets the intent fire only once, and FLAG_IMMUTABLE stops whoever sends it
        // from changing the extra.
        return PendingIntent.getBroadcast(context, reqCode, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * 打开股票详情页面
     *
     * @param context      上下文
     * @param stockDataArr 股票行情列表
     * @param setCode      当前股票的SetCode
     */
    public static void openQuoteList(Context context, List<MarketData> stockDataArr, int setCode) {
        // Null or empty input opens nothing, unlike openStockCodes, which still opens with empty
        // lists.
        if (stockDataArr == null || stockDataArr.isEmpty()) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(setCode));

        StringBuilder sbSetCode = new StringBuilder();
        StringBuilder sbStockCode = new StringBuilder();
        // Both strings are built in one pass, so each marketId and symbol2 stay at matching
        // positions.
        for (MarketData stockData : stockDataArr) {
            if (sbSetCode.length() > 0) {
                sbSetCode.append("_");
            }
            sbSetCode.append(stockData.marketId);
            if (sbStockCode.length() > 0) {
                sbStockCode.append("_");
            }
            sbStockCode.append(stockData.symbol2);
        }
        params.put("setcode", sbSetCode.toString());
        params.put("code", sbStockCode.toString());
        openRouterPage(context, "market", "stock", params);
    }

    /**
     * 打开买入页面
     *
     * @param context 上下文
     * @param setCode 个股的SetCode
     * @param code    个股的Code
     * @param price   买入价格
     * @param fast    是否快速交易
     * @param type    交易类型，普通账号或融资融券
     */
    public static void buyStock(Context context, int setCode, String code, double price, boolean fast, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("setcode", String.valueOf(setCode));
        params.put("code", code);
        params.put("price", String.valueOf(price));
        params.put("fast", fast ? "1" : "0");
        params.put("type", type);
        openRouterPage(context, "trade", "buy", params);
    }

    /**
     * 打开持仓页面
     *
     * @param context   上下文
     * @param isCredit  是否是融资融券账号
     */
    public static void openPosition(Context context, boolean isCredit) {
        HashMap<String, String> params = new HashMap<>();
        // Maps the flag to "credit" or "normal", the same type values that other methods here
        // compare against "credit".
        params.put("type", isCredit ? "credit" : "normal");
        openRouterPage(context, "trade", "position", params);
    }

    /**
     * 打开自选股页面，定位到对应的Tab
     *
     * @param context   上下文
     * @param tabIndex  Tab的下标
     */
    public static void openOptionalColumn(Context context, int tabIndex) {
        HashMap<String, String> params = new HashMap<>();
        params.put("index", String.valueOf(tabIndex));
        openRouterPage(context, "optional", "stocks_column", params);
    }

    /**
     * 登录后打开URL
     *
     * @param context   上下文
     * @param url       URL
     */
    public static void openUrlAfterLogin(Context context, final String url) {
        // Opens the URL at once when logged in. Otherwise it opens the user login page with a
        // handler that re-checks login, so the URL opens only if the user is logged in when the
        // broadcast arrives.
        Context applicationContext = ActivityUtils.asApplication(context);
        if (UserFacade.isLoggedIn(applicationContext)) {
            CommonWebHelper.openUrl(applicationContext, url);
        } else {
            PendingIntent pi = createRouterPendingIntent(applicationContext, new RouterHandler() {
                @Override
                public void handle() {
                    if (UserFacade.isLoggedIn(applicationContext)) {
                        CommonWebHelper.openUrl(applicationContext, url);
                    }
                }
            });
            CommonWebHelper.openUrl(applicationContext, "velrodor://user/login", pi);
        }
    }

    /**
     * 打开交易授权登录后的页面
     *
     * @param context   上下文
     * @param type      交易类型，普通账号或融资融券
     * @param url       交易页面的URL
     */
    public static void openTradeAuthorized(Context context, final String type, final String url) {
        // Same account mapping as openTradeAfterLogin, but only the trade account is checked, not
        // the user login.
        boolean isCredit = TextUtils.equals(type, "credit");
        final String accountType = isCredit ? "rzrq" : "ptjy";

        Context applicationContext = ActivityUtils.asApplication(context);
        if (TradeApi.checkAccount(applicationContext, accountType)) {
            CommonWebHelper.openUrl(applicationContext, url);
        } else {
            PendingIntent pi = createRouterPendingIntent(applicationContext, new RouterHandler() {
                @Override
                public void handle() {
                    if (TradeApi.checkAccount(applicationContext, accountType)) {
                        CommonWebHelper.openUrl(applicationContext, url);
                    }
                }
            });
            CommonWebHelper.openUrl(applicationContext, "velrodor://trade/login?type=" + type, pi);
        }
    }

    /**
     * 打开行情权限设置页面
     *
     * @param context 上下文
     * @param type    权限类型
     * @param island  island参数
     */
    public static void openMarketSetting(Context context, String type, boolean island) {
        // island is sent as "1" or "0", and Uri.Builder encodes both query values.
        String urlStr = Uri.parse("velrodor://market/setting").buildUpon()
                .appendQueryParameter("type", type)
                .appendQueryParameter("island", island ? "1" : "0")
                .toString();
        CommonWebHelper.openUrl(context, urlStr);
    }

    /**
     * 打开提醒设置页面
     *
     * @param context 上下文
     * @param code    提醒股票代码
     * @param setCode 提醒股票setcode
     * @param name    提醒股票名称
     */
    public static void openAlarmSetting(Context context, String code, int setCode, String name) {
        String urlStr = Uri.parse("velrodor://alarm/setting").buildUpon()
                .appendQueryParameter("code", code)
                .appendQueryParameter("setcode", String.valueOf(setCode))
                .appendQueryParameter("name", name)
                .toString();
        // Routing through openUrlAfterLogin makes the alarm page require a user login first.
        openUrlAfterLogin(context, urlStr);
    }

    public static void gotoLogin(Context context) {
        openLogin(context);
    }

    public static void startLogin(Context context) {
        openLogin(context);
    }

    /**
     * 打开交易登录页面，type为普通账号或融资融券
     */
    public static void startLogin(Context context, String type) {
        openTradeLogin(context, type);
    }

    /**
     * 打开交易H5页面，path为交易页面的路由，如"/ptjy/xgsg/cx"
     */
    public static void navigate(Context context, String path) {
        openTradeWeb(context, path);
    }

    /**
     * Same as openTradeAfterLogin, so it may first route through user login and then trade login.
     */
    public static void navigate(Context context, String type, String url) {
        openTradeAfterLogin(context, type, url);
    }

    /**
     * Unlike CommonWebHelper.openUrl, this requires a user login before the URL opens.
     */
    public static void openUrl(Context context, String url) {
        openUrlAfterLogin(context, url);
    }

    /**
     * Unlike the two-argument overload, this also requires an authorised trade account for the
     * given type.
     */
    public static void openUrl(Context context, String type, String url) {
        openTradeAfterLogin(context, type, url);
    }

    public static void navigateToStock(Context context, int setCode, String code) {
        openStock(context, setCode, code);
    }

    /**
     * A page starting with "/" is a trade H5 route; any other names a market page.
     */
    public static void openPage(Context context, String page) {
        // A null page takes the market branch, where openRouterPage turns the empty path into
        // main. For example, "/ptjy/xgsg/cx" goes to the trade web page and "block" to the market
        // block page.
        if (page != null && page.startsWith("/")) {
            openTradeWeb(context, page);
        } else {
            openRouterPage(context, "market", page, null);
        }
    }

    /**
     * Builds a URI with the app scheme, pathHost as the authority, pagePath as the path and each
     * entry as an encoded query parameter, then opens it. An empty host opens nothing, and an
     * empty path becomes main.
     */
    private static void openRouterPage(Context context, String pathHost, String pagePath, Map<String, String> params) {
        if (TextUtils.isEmpty(pathHost)) {
            return;
        }
        if (TextUtils.isEmpty(pagePath)) {
            pagePath = "main";
        }
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("velrodor").authority(pathHost).path(pagePath);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        CommonWebHelper.openUri(context, builder.build());
    }
}
