/*
 * Keeps a server ip and port in memory and builds an uppercased, semicolon-separated
 * terminal-information string that is handed to TradeApi.setUserId. init creates the single
 * instance once and then pushes the string straight away. Creating the instance registers one
 * broadcast receiver on the application context. After that, a login broadcast with a non-empty
 * user name pushes the string again. A connectivity broadcast while connected queries platform
 * info, stores the first returned ip and port, and pushes the string again. serverIp and
 * serverPort are the state shared by the query callback and the string builder.
 */
package com.velrodor.trade.connect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.app.info.NetworkUtils;
import com.velrodor.common.setting.DeviceUtil;
import com.velrodor.trade.api.TradeApi;
import com.velrodor.trade.api.TradeCallback;
import com.velrodor.trade.api.TradeResult;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.model.UserInfo2;
import com.velrodor.sdk.trade.data.UPTradeEipRsp;

import java.util.List;

/**
 * 专线管理类，监听账号登录状态、网络状态的变化，并维护专线地址。
 */
public class TradeEipManager {

    /**
     * Created once by init. buildRequestInfo reads the address fields through it, so it calls init
     * itself while this is still null.
     */
    private static TradeEipManager instance;

    /**
     * Both stay null until a successful query returns non-empty values, and checkResponse turns
     * null into an error label in the built string.
     */
    private String serverIp;
    private String serverPort;

    private BroadcastReceiver receiver;

    private TradeEipManager(Context context) {
        // Runs inside the constructor, so the receiver is registered before init assigns instance.
        registerReceiver(ActivityUtils.getAppContext(context));
    }

    /**
     * 设置专线请求参数
     */
    private void saveConfig(Context context) {
        TradeApi.setUserId(context, buildRequestInfo(context));
    }

    private void registerReceiver(Context context) {
        // The null check keeps one instance from registering a second receiver.
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if ("USER_LOGIN_STATE_CHANGE_ACTION".equals(intent.getAction())) {
                        UserInfo2 status = UserFacade.getUserStatus(context);
                        // Only a state with a user name triggers a push; a broadcast without one
                        // is ignored.
                        if (status != null && !TextUtils.isEmpty(status.userName)) {
                            TradeEipManager.this.saveConfig(context);
                        }
                    } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                        if (NetworkUtils.isConnected(context)) {
                            fetchEipAddress(context);
                        }
                    }
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction("USER_LOGIN_STATE_CHANGE_ACTION");
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            ActivityUtils.registerNotExportedReceiver(context, receiver, filter);
        }
    }

    /**
     * 获取最新的专线地址，并更新本地缓存
     */
    private void fetchEipAddress(final Context context) {
        TradeApi.queryPlatformInfo(context, new TradeCallback<UPTradeEipRsp>() {
            @Override
            public void onResult(TradeResult<UPTradeEipRsp> result) {
                // A failed request leaves the fields unchanged and does not push the string.
                if (result.isSuccess()) {
                    UPTradeEipRsp rsp = result.getData();
                    List<UPTradeEipRsp.IPBean> ipList;
                    if (rsp != null && rsp.isSuccess() && (ipList = rsp.fhxx) != null && !ipList.isEmpty()) {
                        // Only the first entry of fhxx is used; any further addresses are ignored.
                        UPTradeEipRsp.IPBean bean = rsp.fhxx.get(0);
                        setAddress(bean.ip, bean.port);
                    } else {
                        setAddress("", "");
                    }
                    saveConfig(context);
                }
            }
        });
    }

    /**
     * 初始化配置信息
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (TradeEipManager.class) {
                if (instance == null) {
                    instance = new TradeEipManager(context);
                }
            }
        }

        // Runs on every call, not only the first, so calling init again re-pushes the string with
        // current values.
        TradeApi.setUserId(context, buildRequestInfo(context));
    }

    /**
     * Prefers the id TradeApi already holds, then falls back to the user's name, or to an empty
     * string when there is no user status.
     */
    private static String getUserAccount(Context context) {
        String userId = TradeApi.getUserId(context);
        if (TextUtils.isEmpty(userId)) {
            UserInfo2 status = UserFacade.getUserStatus(context);
            userId = status != null ? status.userName : "";
        }
        return userId;
    }

    /**
     * Removes every colon and hyphen: aa:bb-cc becomes aabbcc, which buildRequestInfo later
     * uppercases to AABBCC.
     */
    private static String stripMacSeparators(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return "";
        }
        return mac.replaceAll(":", "").replaceAll("-", "");
    }

    /**
     * An empty value or the literal 02:00:00:00:00:00, compared ignoring case, counts as invalid,
     * and the caller then writes an error label.
     */
    public static boolean isInvalidMac(String mac) {
        return TextUtils.isEmpty(mac) || "02:00:00:00:00:00".equalsIgnoreCase(mac);
    }

    /**
     * An empty argument leaves its field at the previous value.
     */
    private void setAddress(String ip, String port) {
        if (!TextUtils.isEmpty(ip)) {
            this.serverIp = ip;
        }
        if (!TextUtils.isEmpty(port)) {
            this.serverPort = port;
        }
    }

    /**
     * Null maps to a request-failure label and an empty string to a parse-failure label; any other
     * value passes through.
     */
    private static String checkResponse(String resp) {
        if (resp == null) {
            return "ERROR-网络请求异常";
        } else if (resp.equalsIgnoreCase("")) {
            return "ERROR-请求解析异常";
        }
        return resp;
    }

    private static void appendParam(StringBuilder sb, String key, String value) {
        sb.append(String.format("%s=%s;", key, value == null ? "" : value));
    }

    private static String getOsVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }

    /**
     * Rejects empty values and the fifteen-zero string; it is also used to check ICCID and IMSI.
     */
    private static boolean isValidImei(String imei) {
        return !TextUtils.isEmpty(imei) && !"000000000000000".equalsIgnoreCase(imei);
    }

    private static String buildRequestInfo(Context context) {
        if (instance == null) {
            init(context);
        }
        StringBuilder builder = new StringBuilder();

        builder.append("MA");
        builder.append(";");

        appendParam(builder, "IIP", checkResponse(instance.serverIp));
        appendParam(builder, "IPORT", checkResponse(instance.serverPort));
        appendParam(builder, "LIP", DeviceUtil.getLocalIpAddress(context));

        String mac = DeviceUtil.getMacAddress2(context);
        appendParam(builder, "MAC", isInvalidMac(mac) ? "ERROR-系统API限制" : stripMacSeparators(mac));

        String imei = DeviceUtil.getDeviceId(context);
        appendParam(builder, "IMEI", !isValidImei(imei) ? "ERROR-系统API限制" : imei);

        String userAca = getUserAccount(context);
        appendParam(builder, "RMPN", TextUtils.isEmpty(userAca) ? "ERROR-用户信息未注册" : userAca);

        String umpn = DeviceUtil.getPhoneNumber(context);
        appendParam(builder, "UMPN", TextUtils.isEmpty(umpn) ? "ERROR-系统API限制" : umpn);

        String iccid = DeviceUtil.getSimSerialNumber(context);
        appendParam(builder, "ICCID", !isValidImei(iccid) ? "ERROR-系统API限制" : iccid);

        appendParam(builder, "OSV", getOsVersion().replaceAll(" ", ""));

        String imsi = DeviceUtil.getSubscriberId(context);
        appendParam(builder, "IMSI", !isValidImei(imsi) ? "ERROR-系统API限制" : imsi);

        builder.append(String.format("@%s:%s", "ZXT", ActivityUtils.getClientInfo(context)));
        // Uppercasing covers the whole string, including identifiers and client info; the Chinese
        // labels are unaffected.
        return builder.toString().toUpperCase();
    }

}
