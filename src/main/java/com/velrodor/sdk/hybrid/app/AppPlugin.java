/*
 * Answers page requests for facts about the host app by querying Android's package services. The
 * base HybridPlugin is registered under the name "App", and execute picks a branch from the action
 * string. Each answered branch puts one "ret" field into a new JSON object and hands it to
 * sendResponse under the caller's callbackId. Availability checks encode yes as 0 and no as -1.
 * Actions it does not know return false, so the caller can tell they were not handled here.
 */
package com.velrodor.sdk.hybrid.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.sdk.hybrid.HybridPlugin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用插件用于处理HTML5平台获取APP信息相关JS操作桥接
 *
 */
public class AppPlugin extends HybridPlugin {

    /**
     * 初始化
     */
    public AppPlugin() {
        super("App");
    }

    @Override
    public void onCreate2() {
        super.onCreate2();
    }


    @Override
    public boolean execute(String callbackId, String action, JSONObject args) throws JSONException {
        Log.d("App", "callbackId : " + callbackId + " action: " + action);
        Log.d("App", "args : " + args.toString());

        // Every answered branch ends by falling through to return true. For example, action
        // "getVersion" in an app whose versionName is "2.1" answers {"ret":"2.1"}, and an
        // unresolvable version answers {"ret":""}.
        if (TextUtils.equals(action, "getVersion")) {
            JSONObject json = new JSONObject();
            json.put("ret", getAppVersion(context));
            sendResponse(callbackId, json);
        } else if (TextUtils.equals(action, "getPackageID")) {
            JSONObject json = new JSONObject();
            json.put("ret", context.getPackageName());
            sendResponse(callbackId, json);
        } else if (TextUtils.equals(action, "getName")) { // 获取应用名称
            JSONObject json = new JSONObject();
            json.put("ret", getAppName(context));
            sendResponse(callbackId, json);
        } else if (TextUtils.equals(action, "isWeixinAvailable")) {
            JSONObject json = new JSONObject();
            // 0 means the package lookup succeeded and -1 means it threw, so the page has to
            // compare against 0 rather than test for truthiness.
            json.put("ret", isWeixinInstalled(context) ? 0 : -1);
            sendResponse(callbackId, json);
        } else if (TextUtils.equals(action, "isQQAvailable")) {
            JSONObject json = new JSONObject();
            json.put("ret", isQQInstalled(context) ? 0 : -1);
            sendResponse(callbackId, json);
        } else if (TextUtils.equals(action, "isNotificationEnable")) {
            JSONObject json = new JSONObject();
            // ActivityUtils decides whether notifications are enabled; its true or false is mapped
            // to 0 or -1, like the package checks.
            json.put("ret", ActivityUtils.isNotificationEnabled(context) ? 0 : -1);
            sendResponse(callbackId, json);
        } else if (TextUtils.equals(action, "gotoNotificationSettings")) {
            // This action sends no response, so the page's callback never fires for it, yet
            // execute still returns true.
            ActivityUtils.openNotificationSettings(context);
        } else {
            // No response is sent for an unknown action; false only tells the caller that this
            // plugin did not handle it.
            return false;
        }
        // 处理成功
        return true;
    }

    /**
     * 获取应用版本
     *
     * @param context 环境
     * @return 版本名称
     */
    private static String getAppVersion(final Context context) {
        // Flags 0 ask only for basic package info about the app's own package; if that lookup
        // throws NameNotFoundException the empty string is returned instead of null.
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取应用名称
     */
    private static String getAppName(Context context) {
        try {
            final PackageManager pm = context.getPackageManager();
            // getApplicationLabel returns a CharSequence, which is cast to String; a failed lookup
            // yields "" here as well.
            return (String) pm.getApplicationLabel(pm.getApplicationInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 是否安装微信
     */
    private static boolean isWeixinInstalled(final Context context) {
        try {
            // Installation is inferred from whether getPackageInfo throws; any exception, not only
            // NameNotFoundException, counts as not installed.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 是否安装QQ或TIM
     */
    private static boolean isQQInstalled(final Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (Exception e) {
            // When the first package is missing a second package name is tried, so either one
            // being installed yields true.
            try {
                context.getPackageManager().getPackageInfo("com.tencent.tim", 0);
                return true;
            } catch (Exception e1) {
                return false;
            }
        }
    }
}
