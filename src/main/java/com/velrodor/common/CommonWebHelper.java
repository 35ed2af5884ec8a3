/*
 * Routes a link string to a screen. openUrl checks the link with isValidUrl and turns it into an
 * ACTION_VIEW Intent; for a velrodor link it looks up the target Activity class in the static
 * PAGES table, which is built once when the class loads. Flags are added for the main screen and
 * for non-Activity contexts, an optional PendingIntent rides along as an extra, and the Intent is
 * started only after the package manager resolves it. The other open methods all funnel into the
 * same openUrl, so they share its rules and its false-on-failure result.
 */
package com.velrodor.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens app links and web links. A "velrodor://host/page?..." link starts the Activity that shows
 * that page, with the link as its data; an http(s) link goes to a browser. Every open returns
 * false when nothing in the installed app can show the link.
 */
public final class CommonWebHelper {
    /**
     * Extra that carries the PendingIntent a page fires once its job is done (e.g. after login).
     */
    public static final String EXTRA_ROUTER_PENDING_INTENT = "EXTRA_ROUTER_PENDING_INTENT";

    /**
     * Activity class name shared by the tab hosts and by market/list; openUrl compares the
     * resolved target against it to decide whether to add the clear-top flags.
     */
    private static final String MAIN_ACTIVITY = "com.velrodor.MainActivity";
    /**
     * "host/page" of a velrodor:// link -> the Activity that reads it from getIntent().getData().
     */
    private static final Map<String, String> PAGES = new HashMap<>();

    static {
        // MainActivity picks its tab from the host
        for (String host : new String[]{"home", "market", "optional", "trade", "news", "user"}) {
            PAGES.put(host + "/main", MAIN_ACTIVITY);
        }
        // the home page's 沪深指数 link opens the market tab
        PAGES.put("market/list", MAIN_ACTIVITY);
        PAGES.put("market/stock", "com.velrodor.market.stock.MarketStockActivity");
        PAGES.put("market/fundflow", "com.velrodor.market.hq.MarketTopActivity");
        PAGES.put("market/setting", "com.velrodor.market.setting.MarketIndexListActivity");
        PAGES.put("trade/web", "com.velrodor.trade.webview.TradeWebActivity");
        for (String page : new String[]{"login", "buy", "sell", "position", "cancel"}) {
            PAGES.put("trade/" + page, "com.velrodor.trade.TradeActivity");
        }
        PAGES.put("pdf/main", "com.velrodor.common.pdf.UPPDFViewerActivity");
        PAGES.put("search/main", "com.velrodor.search.SearchMainActivity");
        PAGES.put("settings/main", "com.velrodor.settings.SettingsActivity");
        PAGES.put("user/login", "com.velrodor.user.activity.UserInfoActivity");
        PAGES.put("user/footprint", "com.velrodor.user.activity.UserInfoActivity");
        PAGES.put("alarm/setting", "com.velrodor.alarm.MarketAlarmSettingActivity");
        PAGES.put("alarm/history", "com.velrodor.alarm.MarketAlarmHistoryActivity");
        PAGES.put("message/main", "com.velrodor.message.MessageMainActivity");
    }

    /**
     * A velrodor:// link with a host, or an http(s) link with a host.
     */
    public static boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        boolean known = "velrodor".equals(scheme) || "http".equals(scheme) || "https".equals(scheme);
        return known && !TextUtils.isEmpty(uri.getHost());
    }

    public static boolean openUrl(Context context, String url) {
        return openUrl(context, url, null);
    }

    public static boolean openUrl(Context context, String url, PendingIntent pendingIntent) {
        if (context == null || !isValidUrl(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if ("velrodor".equals(uri.getScheme())) {
            String path = uri.getPath();
            String target = PAGES.get(uri.getHost() + (TextUtils.isEmpty(path) || "/".equals(path) ? "/main" : path));
            // An unknown page returns false without starting anything, even though the link passed
            // isValidUrl.
            if (target == null) {
                return false;
            }
            // setClassName with the caller's context targets a class inside this app's package, so
            // only pages of the installed app can be opened this way.
            intent.setClassName(context, target);
            // CLEAR_TOP with SINGLE_TOP drops the screens above an existing main screen and
            // delivers the link to the running instance instead of creating a new one.
            if (MAIN_ACTIVITY.equals(target)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }
        }
        // The extra is attached for both velrodor and http(s) links.
        if (pendingIntent != null) {
            intent.putExtra(EXTRA_ROUTER_PENDING_INTENT, pendingIntent);
        }
        // Starting an Activity from an Application or Service context requires NEW_TASK; an
        // Activity context keeps the new screen in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Resolving first turns an unhandled link into a false result instead of an
        // ActivityNotFoundException, for example an http URL with no browser installed or a class
        // name that is not in the install.
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            return false;
        }
        // startActivity can still throw, for example with a security exception; every such failure
        // is reported as false.
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean openUri(Context context, Uri uri) {
        // A null Uri returns false; otherwise the Uri's string form goes through the same
        // validation and routing as a text link, without a PendingIntent.
        return uri != null && openUrl(context, uri.toString());
    }

    /**
     * navigate, openWeb and openWebPage are plain aliases of the two-argument openUrl and add no
     * behaviour, so an http link passed to openWeb is routed like any other link.
     */
    public static boolean navigate(Context context, String url) {
        return openUrl(context, url);
    }

    public static boolean openWeb(Context context, String url) {
        return openUrl(context, url);
    }

    public static boolean openWebPage(Context context, String url) {
        return openUrl(context, url);
    }
}
