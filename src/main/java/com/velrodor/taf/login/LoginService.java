/*
 * Runs a background login that sends the stored GUID, token, a lazily built login info string and
 * per-app extra IDs to the server. It then stores the GUID, token, public IP and server address
 * list that come back. All of this work runs on one HandlerThread through handleMessage, so the
 * mutable fields are touched only there, apart from inForeground, which the main-thread lifecycle
 * callbacks set. Network changes, activity resume or pause, granted storage permission and new
 * extra IDs each call scheduleLogin, which merges them into one MSG_LOGIN. The GUID is mirrored to
 * external storage when permission allows, and GUID, token and address changes are announced by
 * app-local broadcasts.
 */
package com.velrodor.taf.login;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.velrodor.taf.CacheStore;
import com.velrodor.taf.TafProviderClient;
import com.velrodor.taf.protocol.Base.AddrInfo;
import com.velrodor.taf.protocol.Base.IPListInfo;
import com.velrodor.taf.protocol.Base.IPListInfoV3;
import com.velrodor.taf.protocol.Base.LoginRsp;
import com.velrodor.taf.tls.HttpClient;
import com.velrodor.taf.tls.HttpRequest;
import com.velrodor.taf.util.ContextUtil;
import com.velrodor.taf.util.HexUtil;
import com.velrodor.taf.util.Log2;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.SocketFactory;

public final class LoginService extends TafProviderClient implements Handler.Callback {
    private static final String LOG_TAG = "TAFLogin";
    private static final String PERMISSION_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    private static final int MSG_INIT = 0;
    private static final int MSG_LOGIN = 10;
    private static final int MSG_SET_EXTRA_ID = 20;
    private static final int MSG_PERMISSION_CHECK = 30;

    private static final String APP_STATE_ACTIVE = "active";
    private static final String APP_STATE_BACKGROUND = "background";

    /**
     * Minimum gap, 5 minutes in milliseconds, between logins triggered by activity resume or
     * pause.
     */
    private static final long ACTIVE_INTERVAL = 300000L;
    /**
     * A failed login is retried up to MAX_RETRY times, each wait RETRY_DELAY longer than the last:
     * 5 s, 10 s, and so on up to 50 s.
     */
    private static final int MAX_RETRY = 10;
    private static final long RETRY_DELAY = 5000L;
    /**
     * Permission polling runs every 1.5 s for the first 30 checks (about 45 s), then every 45 s
     * with no upper bound.
     */
    private static final int MAX_PERMISSION_RETRY = 30;
    private static final long PERMISSION_RETRY_DELAY = 1500L;
    private static final long PERMISSION_LONG_RETRY_DELAY = 45000L;

    private static final String CALL_METHOD_SET_EXTRA_ID = "set_extra_id";
    private static final String PARAM_DATA = "data";

    private static final String BROADCAST_GUID_LOGIN_SERVICE = "com.velrodor.taf.login.LoginService.ACTION_GUID_CHANGED";
    private static final String BROADCAST_GUID_CHANGED = "com.velrodor.taf.TAFManager.ACTION_GUID_CHANGED";
    private static final String BROADCAST_TOKEN_CHANGED = "com.velrodor.taf.TAFManager.ACTION_TOKEN_CHANGED";
    private static final String BROADCAST_ADDRESS_UPDATED = "com.velrodor.taf.TAFManager.ACTION_ADDRESS_UPDATED";
    private static final String EXTRA_GUID = "EXTRA_GUID";
    private static final String EXTRA_GUID_STRING = "EXTRA_GUID_STRING";

    private static final int IP_TYPE_HTTP = 1;
    private static final String MONITOR_PATH = "/monitor/monitor.jsp";
    private static final String PREFIX_HTTP = "http://";
    private static final String PREFIX_HTTPS = "https://";
    private static final String HTTP_SCHEME = "http://";
    /**
     * Timeout in milliseconds for both the HTTP probe and the TCP connect in measureDelay.
     */
    private static final int CONNECT_TIMEOUT = 5000;

    private final LoginClient loginClient;
    private final CacheStore guidStore;
    private final HttpClient httpClient;

    private final Context context;
    private final Handler handler;

    /**
     * Cached login info string, built from guidStore at the first login and rebuilt only while it
     * is still null.
     */
    private String xua = null;
    /**
     * Extra IDs keyed by the calling app key. MSG_SET_EXTRA_ID fills it, and every login sends it.
     */
    private Map<String, String> extraIds = new HashMap<>(2);
    /**
     * Retry state for bad logins, reset only by a response that is not a bad login.
     */
    private int retryCount = 0;
    private long retryDelay = 0L;
    /**
     * Counts permission checks so far, which decides between the short and the long polling delay.
     */
    private int permissionRetryCount = 0;
    /**
     * Written by the lifecycle callbacks on the main thread and read on the login thread, hence
     * volatile. It picks the "active" or "background" state sent with each login.
     */
    private volatile boolean inForeground = false;

    public LoginService(Context context) {
        super(context);

        this.context = context;

        // A dedicated looper serializes init, login, permission and extra-ID work, so the fields
        // above need no locking.
        HandlerThread loginThread = new HandlerThread("TAFLoginService");
        loginThread.start();
        this.handler = new Handler(loginThread.getLooper(), this);
        this.loginClient = new LoginClient(this.context);
        this.guidStore = new CacheStore(this.context);
        this.httpClient = HttpClient.getInstance();

        // MSG_INIT is queued before the receivers are registered. Every trigger goes through
        // scheduleLogin, so logins requested close together collapse into one.
        handler.sendEmptyMessage(MSG_INIT);

        this.context.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Activity callbacks exist only on an Application context. With any other context,
        // interaction logins never happen and inForeground stays false.
        if (this.context instanceof Application) {
            ((Application) this.context).registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    /**
     * Restore GUID from the external storage backup if needed.
     */
    private void restoreGuidIfNeeded() {
        // Without storage permission the backup cannot be read, so nothing is restored. A missing
        // or all-zero backup is ignored, and a differing one replaces the current GUID through
        // notifyGuidChanged, which saves and broadcasts it.
        if (ContextUtil.hasPermission(context, PERMISSION_EXTERNAL_STORAGE)) {
            byte[] guid = guidStore.getGuid();
            byte[] backupGuid = guidStore.readPackageData();
            if (!isAllZero(backupGuid) && !Arrays.equals(backupGuid, guid)) {
                Log2.info(LOG_TAG, "Restore GUID");
                notifyGuidChanged(backupGuid);
            }
        }
    }

    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Fires on every connectivity change but logs in only when a network is available.
            if (ContextUtil.isNetworkAvailable(context)) {
                Log2.info("TAFLogin", "Login by network");
                scheduleLogin();
            }
        }
    };

    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        // Both times come from elapsedRealtime, and a lastLoginTime of 0 means no interaction
        // login has happened yet.
        long activeTime = 0L;
        long lastLoginTime = 0L;

        private void onInteraction() {
            activeTime = android.os.SystemClock.elapsedRealtime();
            if (!inForeground) {
                inForeground = true;
            }

            // Allows one login per ACTIVE_INTERVAL. After a login at 1000 ms, a pause at 200000 ms
            // is skipped (199000 < 300000), while one at 301000 ms logs in.
            if (lastLoginTime != 0L && activeTime - lastLoginTime < ACTIVE_INTERVAL) {
                return;
            }

            lastLoginTime = activeTime;
            Log2.info(LOG_TAG, "Login by user interaction");
            scheduleLogin();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Both resume and pause count as interaction, so moving between activities also
            // refreshes the login once the interval has passed.
            onInteraction();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            onInteraction();
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_INIT: {
                // Restores the backed-up GUID before the first login so the server sees it.
                // Without permission, a polling loop starts and waits for the grant.
                restoreGuidIfNeeded();
                if (!ContextUtil.hasPermission(context, PERMISSION_EXTERNAL_STORAGE)) {
                    Log2.info(LOG_TAG, "No external storage permission");
                    handler.sendEmptyMessage(MSG_PERMISSION_CHECK);
                }
                scheduleLogin();
            }
            return true;
            case MSG_LOGIN: {
                // With no network the login is dropped without a retry, and the connectivity
                // receiver schedules the next one.
                if (!ContextUtil.isNetworkAvailable(context)) {
                    // No network, skip this time.
                    break;
                }

                String appState = inForeground ? APP_STATE_ACTIVE : APP_STATE_BACKGROUND;
                byte[] guid = guidStore.getGuid();
                byte[] token = guidStore.getToken();
                if (xua == null) {
                    xua = guidStore.buildLoginInfo();
                }

                if (xua != null) {
                    Log2.info(LOG_TAG, "Login with XUA: %s", xua);
                }
                if (guid != null) {
                    Log2.info(LOG_TAG, "Login with GUID: %s", HexUtil.toHex(guid));
                }
                if (token != null) {
                    Log2.info(LOG_TAG, "Login with Token");
                }
                if (extraIds != null) {
                    Log2.info(LOG_TAG, "Login with ExtraID: %s", extraIds.toString());
                }
                // Blocks the login thread until the server answers. A null response counts as a
                // bad login and leads to the retry path below.
                LoginRsp rsp = loginClient.login(appState, guid, xua, token, extraIds, null);

                boolean isBadLogin = false;
                List<Address> addresses = null;
                if (rsp != null) {
                    // The backup is checked again after the round trip. If it replaced the GUID
                    // during the request, the response GUID is not adopted and a new login is
                    // scheduled instead.
                    restoreGuidIfNeeded();

                    if (!Arrays.equals(guid, guidStore.getGuid())) {
                        Log2.info(LOG_TAG, "Login by GUID not same");
                        scheduleLogin();
                    } else {
                        // A bad login is one where neither the request nor the response carries a
                        // non-zero GUID.
                        if (isAllZero(guid) && isAllZero(rsp.vGUID)) {
                            Log2.info(LOG_TAG, "Bad login");
                            isBadLogin = true;
                        }
                        // Any non-zero GUID from the server is saved and broadcast, even when it
                        // equals the current one.
                        if (!isAllZero(rsp.vGUID)) {
                            notifyGuidChanged(rsp.vGUID);
                        }
                        backupGuid();
                    }
                    if (rsp.vToken != null && rsp.vToken.length > 0) {
                        notifyTokenChanged(rsp.vToken);
                    }
                    if (rsp.sIP != null) {
                        Log2.info(LOG_TAG, "Public IP: %s", rsp.sIP);

                        guidStore.savePublicIp(rsp.sIP);
                    }
                    // V3 address lists take precedence, and the older format is used only when V3
                    // is absent or empty.
                    if (rsp.vInfoListV3 != null && rsp.vInfoListV3.length > 0) {
                        addresses = convertV3Addresses(rsp.vInfoListV3);
                    } else if (rsp.vInfoList != null && rsp.vInfoList.length > 0) {
                        addresses = convertAddresses(rsp.vInfoList);
                    }
                    // The reset happens only for a good response, so retryDelay keeps growing
                    // across consecutive bad logins.
                    if (!isBadLogin) {
                        retryCount = 0;
                        retryDelay = 0L;
                    }
                } else {
                    isBadLogin = true;
                }
                // Receives null when the response had no list, and updateAddresses then falls back
                // to cached addresses and measures them again.
                updateAddresses(addresses);

                // After MAX_RETRY bad logins no retry is posted until a good response resets the
                // counters, though other triggers still schedule logins. Removing pending logins
                // first leaves only this delayed one.
                if (isBadLogin && retryCount < MAX_RETRY) {
                    Log2.info(LOG_TAG, "Login by retry");

                    retryCount++;
                    retryDelay += RETRY_DELAY;

                    handler.removeMessages(MSG_LOGIN);
                    handler.sendEmptyMessageDelayed(MSG_LOGIN, retryDelay);
                }
            }
            break;
            case MSG_PERMISSION_CHECK: {
                if (ContextUtil.hasPermission(context, PERMISSION_EXTERNAL_STORAGE)) {
                    restoreGuidIfNeeded();

                    Log2.info(LOG_TAG, "Login by permission granted");
                    scheduleLogin();
                } else {
                    if (permissionRetryCount < MAX_PERMISSION_RETRY) {
                        handler.sendEmptyMessageDelayed(MSG_PERMISSION_CHECK, PERMISSION_RETRY_DELAY);
                    } else {
                        handler.sendEmptyMessageDelayed(MSG_PERMISSION_CHECK, PERMISSION_LONG_RETRY_DELAY);
                    }
                    permissionRetryCount++;
                }
            }
            break;
            case MSG_SET_EXTRA_ID: {
                // The pair is (calling app key, extra ID) as built in call(). Entries with either
                // part empty are dropped, and a repeated key overwrites the earlier ID.
                Pair<String, String> params = (Pair<String, String>) msg.obj;
                if (!TextUtils.isEmpty(params.first) && !TextUtils.isEmpty(params.second)) {
                    extraIds.put(params.first, params.second);

                    scheduleLogin();
                }
            }
            break;
        }
        return true;
    }

    /**
     * Any pending login is dropped and one is posted 300 ms later, so a burst of triggers produces
     * a single request.
     */
    private void scheduleLogin() {
        handler.removeMessages(MSG_LOGIN);
        handler.sendEmptyMessageDelayed(MSG_LOGIN, 300L);
    }

    @Override
    public Bundle call(String method, String appKey, Bundle args) {
        // The extra ID is queued to the login thread and the caller gets null at once; other
        // methods go to the base provider client.
        if (TextUtils.equals(CALL_METHOD_SET_EXTRA_ID, method)) {
            String extraId = args != null ? args.getString(PARAM_DATA) : null;
            handler.obtainMessage(MSG_SET_EXTRA_ID, new Pair<>(appKey, extraId)).sendToTarget();
            return null;
        }
        return super.call(method, appKey, args);
    }

    /**
     * GUID changes, save it to local store and notify all modules about the changes.
     *
     * @param guid GUID
     */
    private void notifyGuidChanged(byte[] guid) {
        Log2.info(LOG_TAG, "GUID changed: %s", HexUtil.toHex(guid));

        guidStore.saveGuid(guid);

        // Two app-local broadcasts follow, each guarded so a send failure does not stop the login
        // thread. The first carries no data; the second carries the raw GUID bytes and their hex
        // string.
        try {
            Intent intent = new Intent(BROADCAST_GUID_LOGIN_SERVICE);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        } catch (Throwable ignored) {
        }
        // Blocks the login thread for 100 ms between the two broadcasts.
        android.os.SystemClock.sleep(100L);
        try {
            Intent intent = new Intent(BROADCAST_GUID_CHANGED);
            intent.setPackage(context.getPackageName());
            intent.putExtra(EXTRA_GUID, guid);
            intent.putExtra(EXTRA_GUID_STRING, HexUtil.toHex(guid));
            context.sendBroadcast(intent);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Backup GUID to the external storage if needed.
     */
    private void backupGuid() {
        if (ContextUtil.hasPermission(context, PERMISSION_EXTERNAL_STORAGE)) {
            byte[] guid = guidStore.getGuid();
            byte[] backupGuid = guidStore.readPackageData();
            // An all-zero GUID is never written over the backup, and an identical one is not
            // rewritten.
            if (!isAllZero(guid) && !Arrays.equals(guid, backupGuid)) {
                Log2.info(LOG_TAG, "Backup GUID");
                guidStore.savePackageData(guid);
            }
        }
    }

    /**
     * Token changes, save it to local store and notify all modules about the changes.
     *
     * @param token Token
     */
    private void notifyTokenChanged(byte[] token) {
        Log2.info(LOG_TAG, "Token changed");

        guidStore.saveToken(token);

        Intent intent = new Intent(BROADCAST_TOKEN_CHANGED);
        intent.setPackage(context.getPackageName());
        try {
            context.sendBroadcast(intent);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Convert IPListInfoV3 to Address objects.
     *
     * @param info IPListInfoV3
     * @return Address objects
     */
    private List<Address> convertV3Addresses(IPListInfoV3[] info) {
        // Each string in an AddrInfo.addrList becomes one Address. Type and servants come from the
        // list node, and name and monitorPath from the AddrInfo. Priority is the AddrInfo's index
        // within its node, so the first group gets 0, and empty groups are skipped but still use
        // up an index.
        List<Address> addresses = new ArrayList<>(info.length * 2);
        for (int i = 0; i < info.length; ++i) {
            IPListInfoV3 node = info[i];
            if (node != null && node.vIPList != null && node.vIPList.length > 0) {
                for (int j = 0; j < node.vIPList.length; ++j) {
                    AddrInfo addr = node.vIPList[j];
                    if (addr.addrList == null || addr.addrList.length <= 0) {
                        continue;
                    }

                    for (int n = 0; n < addr.addrList.length; ++n) {
                        Address address = new Address();
                        address.type = node.eIpType;
                        address.name = addr.name;
                        address.address = addr.addrList[n];
                        address.servants = node.vServantList;
                        address.monitorPath = addr.monitorPath;
                        address.priority = j;

                        addresses.add(address);
                    }
                }
            }
        }
        return addresses;
    }

    /**
     * Convert IPListInfo to Address objects.
     *
     * @param info IPListInfo
     * @return Address objects
     */
    private List<Address> convertAddresses(IPListInfo[] info) {
        // Older format: each non-empty IP string becomes one Address with priority 0 and no name
        // or monitor path.
        List<Address> addresses = new ArrayList<>(info.length * 2);
        for (int i = 0; i < info.length; ++i) {
            IPListInfo node = info[i];
            if (node != null && node.vIPList != null && node.vIPList.length > 0) {
                for (int j = 0; j < node.vIPList.length; ++j) {
                    if (TextUtils.isEmpty(node.vIPList[j])) {
                        continue;
                    }

                    Address address = new Address();
                    address.type = node.eIpType;
                    address.address = node.vIPList[j];
                    address.servants = node.vServantList;
                    address.priority = 0;

                    addresses.add(address);
                }
            }
        }
        return addresses;
    }

    /**
     * Merge addresses with the stored ones, measure their delays, save and broadcast them.
     *
     * @param addresses Addresses to update.
     */
    private void updateAddresses(List<Address> addresses) {
        // Takes the union of this response's addresses (or, when there are none, the list from
        // getAddressCache) with the last persisted list. Duplicates collapse according to Address
        // equality.
        Set<Address> addrSet = new HashSet<>(8);
        if (addresses != null && !addresses.isEmpty()) {
            addrSet.addAll(addresses);
        } else {
            List<Address> cached = guidStore.getAddressCache();
            if (cached != null && !cached.isEmpty()) {
                addrSet.addAll(cached);
            }
        }
        List<Address> lastAddress = guidStore.loadAddressCache();
        if (lastAddress != null && !lastAddress.isEmpty()) {
            addrSet.addAll(lastAddress);
        }

        ArrayList<Address> list = new ArrayList<>(addrSet);
        // Addresses are probed one after another on the login thread, each waiting up to
        // CONNECT_TIMEOUT, before the list is saved and broadcast.
        for (Address address : list) {
            measureDelay(address);
            Log2.info(LOG_TAG, "Address updated: %s", address);
        }

        guidStore.saveAddressList(list);

        Intent intent = new Intent(BROADCAST_ADDRESS_UPDATED);
        intent.setPackage(context.getPackageName());
        try {
            context.sendBroadcast(intent);
        } catch (Throwable ignore) {
        }
    }

    private boolean isAllZero(byte[] bytes) {
        // Null and empty count as all-zero. OR-ing every byte leaves 0 only when each byte is 0;
        // for example {0, 0, 4} gives 4, so the result is false.
        if (bytes == null || bytes.length <= 0) {
            return true;
        }
        byte big = bytes[0];
        for (int i = 1; i < bytes.length; i++) {
            big |= bytes[i];
        }
        return big == 0;
    }

    /**
     * Measure connect time from local to server.
     *
     * @param address Address object
     */
    private void measureDelay(Address address) {
        int port;
        String hostname;

        // HTTP-type addresses without a monitor path get the default one, stored on the address
        // itself.
        if (address.type == IP_TYPE_HTTP && TextUtils.isEmpty(address.monitorPath)) {
            address.monitorPath = MONITOR_PATH;
        }
        if (!TextUtils.isEmpty(address.monitorPath)
                || HexUtil.startsWith(address.address, PREFIX_HTTP)
                || HexUtil.startsWith(address.address, PREFIX_HTTPS)) {
            String url = address.address;
            if (!HexUtil.startsWith(url, PREFIX_HTTP)
                    && !HexUtil.startsWith(url, PREFIX_HTTPS)) {
                url = HTTP_SCHEME + url;
            }
            if (!TextUtils.isEmpty(address.monitorPath)) {
                url += address.monitorPath;
            }
            long startTime = SystemClock.elapsedRealtime();
            HttpRequest request = HttpRequest.create(url, CONNECT_TIMEOUT);
            if (httpClient.execute(request).isSuccessful()) {
                address.delay = SystemClock.elapsedRealtime() - startTime;
                return;
            }
        } else {
            // Otherwise it makes a plain TCP connect, taking the text after the last ':' as the
            // port, so "host:443" gives host and 443. With no colon, or a port of 0 or less, it
            // uses 80, and a port that cannot be parsed ends in the catch.
            try {
                int index = address.address.lastIndexOf(":");
                if (index >= 0) {
                    hostname = address.address.substring(0, index);
                    port = Integer.parseInt(address.address.substring(index + 1), 10);
                } else {
                    hostname = address.address;
                    port = 80;
                }
                if (port <= 0) {
                    port = 80;
                }

                // Timing starts before InetSocketAddress is built, so hostname resolution counts
                // toward the delay. The socket is closed whether or not connect succeeds.
                long startTime = SystemClock.elapsedRealtime();
                InetSocketAddress addr = new InetSocketAddress(hostname, port);
                Socket socket = SocketFactory.getDefault().createSocket();
                try {
                    socket.setTcpNoDelay(true);
                    socket.connect(addr, CONNECT_TIMEOUT);
                } finally {
                    socket.close();
                }
                address.delay = SystemClock.elapsedRealtime() - startTime;
                return;
            } catch (Exception ignored) {
            }
        }
        // Reached when the HTTP probe fails or the TCP path throws, and Long.MAX_VALUE records the
        // largest possible delay.
        address.delay = Long.MAX_VALUE;
    }
}
