/*
 * Starts each vendor push channel whose checks pass. start switches to the application context and
 * then tries Xiaomi, Huawei, OPPO, Vivo and Meizu in that order. Each starter catches Throwable,
 * so a failure or missing SDK class skips only that channel and the next one still runs. The
 * Xiaomi, OPPO and Meizu credentials are read through ContextUtil.getMetaString as one string in
 * AppId_AppKey form.
 */
package com.velrodor.taf.push.third;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.heytap.msp.push.HeytapPushManager;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.velrodor.taf.util.ContextUtil;
import com.velrodor.taf.util.Log2;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.xiaomi.push.service.XMPushService;

/**
 * 第三方推送开启类.
 *
 */
public class ThirdPushStartup {
    public static void start(Context context) {
        // The application context is what gets handed to every SDK, including the one stored by
        // TAFOppoPushService.getCallback. This keeps those contexts independent of the caller's
        // lifetime.
        Context appContext = context.getApplicationContext();
        startXiaomi(appContext);
        startHuawei(appContext);
        startOppo(appContext);
        startVivo(appContext);
        startMeizu(appContext);
    }

    private static void startXiaomi(Context context) {
        try {
            // Service enabling and registration below run only when h.B(context) returns true.
            if (com.xiaomi.mipush.sdk.h.B(context)) {
                Log2.log("TAF_PUSH", "[TAFThirdPushStartup] startXiaomi");
                // 开启Service
                ComponentName componentName = new ComponentName(context, XMPushService.class);
                int status = context.getPackageManager().getComponentEnabledSetting(componentName);
                // XMPushService is enabled only when it is explicitly disabled, and default or
                // already-enabled states are left alone. DONT_KILL_APP keeps the running process
                // alive while the setting changes.
                if (status == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                    context.getPackageManager().setComponentEnabledSetting(componentName,
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP);
                }

                // 注册小米推送，配置格式为 AppId_AppKey
                String xiaomiKey = ContextUtil.getMetaString(context, "velrodor_taf_push_third_xiaomi_api_key");
                if (!TextUtils.isEmpty(xiaomiKey)) {
                    // The split happens at every underscore. For example, "123_abc" gives ["123",
                    // "abc"]. Only the first two parts are used, so any further parts are ignored.
                    // A value with no underscore yields one part, and registration is skipped.
                    String[] appIdKey = xiaomiKey.split("_");
                    if (appIdKey.length >= 2) {
                        // h.d receives the first part and then the second part, in that order. h.i
                        // is then called with null.
                        com.xiaomi.mipush.sdk.h.d(context, appIdKey[0], appIdKey[1]);
                        com.xiaomi.mipush.sdk.h.i(context, null);
                    }
                }
            }
        } catch (Throwable e) {
            // ignore
        }
    }

    private static void startHuawei(Context context) {
        try {
            // getApplicationInfo throws NameNotFoundException when a package is absent, and the
            // catch below absorbs it. Huawei therefore starts only when both packages are
            // installed and enabled.
            ApplicationInfo huaweiId = context.getPackageManager()
                    .getApplicationInfo("com.huawei.hwid", 0);
            ApplicationInfo huaweiAppMarket = context.getPackageManager()
                    .getApplicationInfo("com.huawei.appmarket", 0);
            if (huaweiId != null && huaweiId.enabled && huaweiAppMarket != null && huaweiAppMarket.enabled) {
                Log2.log("TAF_PUSH", "[TAFThirdPushStartup] startHuawei");
                // HMSAgent.init takes an Application, so the application context is cast to one.
                HMSAgent.init((Application) context.getApplicationContext());
                // 申请华为PUSH消息
                HMSAgent.Push.getToken(new GetTokenHandler() {
                    @Override
                    public void onResult(int rst) {
                        // The result code is only logged, and a failure is not retried.
                        Log2.log("TAF_PUSH", "[TAFThirdPushStartup] startHuawei, getToken rst=" + rst);
                    }
                });
            }
        } catch (Throwable e) {
            // ignore
        }
    }

    private static void startMeizu(Context context) {
        try {
            // 检查是否有调魅族推送
            if (MzSystemUtils.isMeizu(context)) {
                Log2.log("TAF_PUSH", "[TAFThirdPushStartup] startMeizu");

                // 注册魅族推送
                String meizuKey = ContextUtil.getMetaString(context, "velrodor_taf_push_third_meizu_api_key");
                // A missing or blank key skips Meizu registration silently. The same AppId_AppKey
                // split rule used for Xiaomi applies here.
                if (!TextUtils.isEmpty(meizuKey)) {
                    String[] appIdKey = meizuKey.split("_");
                    if (appIdKey.length >= 2) {
                        PushManager.register(context, appIdKey[0], appIdKey[1]);
                    }
                }
            }
        } catch (Throwable e) {
            // ignore
        }
    }

    private static void startOppo(Context context) {
        try {
            // 初始化OPPO Push
            HeytapPushManager.init(context, false);
            // 检测OPPO Push是否可用
            if (HeytapPushManager.isSupportPush()) {
                // HeytapPushManager.init runs before isSupportPush, even on devices where the
                // support check then fails.
                Log2.log("TAF_PUSH", "[TAFThirdPushStartup] startOppo");

                // 注册OPPO Push服务
                String oppoKey = ContextUtil.getMetaString(context, "velrodor_taf_push_third_oppo_api_key");
                if (!TextUtils.isEmpty(oppoKey)) {
                    String[] appIdKey = oppoKey.split("_");
                    if (appIdKey.length >= 2) {
                        // The shared callback receives the register result. Its Context is fixed
                        // by whichever getCallback call created it first.
                        HeytapPushManager.register(context, appIdKey[0], appIdKey[1], TAFOppoPushService.getCallback(context));
                    }
                }
            }
        } catch (Throwable e) {
            // ignore
        }
    }

    private static void startVivo(Context context) {
        try {
            // Vivo needs no meta-data key. When the device is supported, the client is initialized
            // before push is turned on, and the state code passed to the listener is only logged.
            if (PushClient.getInstance(context).isSupport()) {
                Log2.log("TAF_PUSH", "[TAFThirdPushStartup] startVivo");
                PushClient.getInstance(context).initialize();
                PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
                    @Override
                    public void onStateChanged(int i) {
                        Log2.log("TAF_PUSH", "[TAFThirdPushStartup] startVivo, state=" + i);
                    }
                });
            }
        } catch (Throwable e) {
            // ignore
        }
    }
}
