/*
 * Tracks whether the user's L2 quote access is usable and shows a notice when it is taken away.
 * init registers, once per process, an activity lifecycle callback that remembers the resumed
 * activity and a broadcast receiver for login, user info and L2 events. It then pushes the current
 * account to MarketApi. Receiver events call syncUserRights and applyKickState, which set
 * kickedOut and pendingKickDialog. The dialog is shown on the current activity, or deferred to the
 * next onActivityResumed when none is in front. All state is static and shared across callers.
 */
package com.velrodor.market;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.base2.ui.widget.MessageDialog;
import com.velrodor.common.setting.QuoteFlagUtils;
import com.velrodor.sdk.market.internal.convert.SdkLog;
import com.velrodor.market.api.MarketApi;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.model.UserRights;

import java.lang.ref.WeakReference;

/**
 * L2 用户送权管理
 */
public final class MarketUserSession {
    /**
     * 是否已初始化
     */
    private static volatile boolean initialized;
    /**
     * App context
     */
    private static Context appContext;
    /**
     * Activity  lifecycle 事件回调
     */
    private static Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    /**
     * 用户登录状态改变的Receiver
     */
    private static BroadcastReceiver loginReceiver;
    /**
     * 当前显示的 Activity
     */
    private static WeakReference<Activity> currentActivity;
    /**
     * L2 被踢出时的提示对话框
     */
    private static WeakReference<MessageDialog> kickDialog;
    /**
     * 是否被踢出
     */
    private static boolean kickedOut;
    /**
     * 是否有待弹出的L2被踢提示对话框
     */
    private static boolean pendingKickDialog;

    /**
     * 初始化
     * @param context context
     */
    public static void init(Context context) {
        // Double-checked locking: initialized is volatile and set last, so a thread that sees it
        // true also sees appContext and the completed registrations.
        if (!initialized) {
            synchronized (MarketUserSession.class) {
                if (!initialized) {
                    appContext = ActivityUtils.getAppContext(context);
                    // The lifecycle registration needs an Application, so the application context
                    // is cast. Each register method also returns early if it has already
                    // registered.
                    registerLifecycleCallbacks((Application) appContext.getApplicationContext());
                    registerLoginReceiver(appContext);
                    syncUserRights(appContext);
                    initialized = true;
                }
            }
        }
    }

    /**
     * 判断L2权限是可用的
     *
     * @return true：可用，false：不可用
     */
    public static boolean isLevel2Available() {
        // Reads appContext, so it depends on init having run. kickedOut makes it false after a
        // kick even while the quote flag is enabled.
        return QuoteFlagUtils.isFlagEnabled(appContext) && !kickedOut;
    }

    public static boolean isRightsCheckBypassed() {
        return false;
    }

    /**
     * 同步行情用户权限
     * @param context
     */
    public static void syncUserRights(Context context){
        UserRights accountInfo = UserFacade.getAccount(context);
        // setMarketUser runs only when an account exists and isRightsCheckBypassed returns true;
        // in every other case the market user is cleared.
        if (accountInfo != null && MarketUserSession.isRightsCheckBypassed()) {
            String token = accountInfo.getToken();
            String userName = accountInfo.nick;
            String userInfo = accountInfo.extra;
            MarketApi.setMarketUser(context, token, userName, userInfo, QuoteFlagUtils.isFlagEnabled(context));
            SdkLog.log(context, "MarketDebug", "setMarketUser");
        } else {
            // 发送未登录用户送权
            MarketApi.clearMarketUser(context);
        }
    }

    /**
     * 注册Activity的生命周期监听器
     *
     * @param application Application对象
     */
    private static void registerLifecycleCallbacks(Application application) {
        if (lifecycleCallbacks != null) {
            return;
        }

        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Only the resumed activity is kept, and weakly, so the dialog is built only on an
                // activity that is in front.
                currentActivity = new WeakReference<>(activity);
                // A kick that arrived with no activity in front is shown here, on the next resume.
                if (pendingKickDialog) {
                    showKickDialog();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Clearing here makes showKickDialog return early until another activity resumes,
                // leaving pendingKickDialog set.
                currentActivity = null;
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        };
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * 注册登录状态改变的监听器
     *
     * @param context context
     */
    private static void registerLoginReceiver(final Context context) {
        if (loginReceiver != null) {
            return;
        }
        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("USER_LOGIN_STATE_CHANGE_ACTION".equals(intent.getAction())) {
                    syncUserRights(context);
                    // After rights are resynced, other components are told through a local
                    // broadcast. A login change also clears any kick state and closes its dialog.
                    LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent("ACTION_USER_RIGHT_CHANGED"));
                    applyKickState(false);
                } else if ("velrodor.sdk.market.ACTION_L2_LOGIN_SUCCESS".equals(intent.getAction())) {
                    // L2登录成功时才算可用
                    applyKickState(false);
                } else if ("velrodor.sdk.market.ACTION_L2_KICK_OFF".equals(intent.getAction())) {
                    String token = intent.getStringExtra("token");
                    UserRights accountInfo = UserFacade.getAccount(context);
                    // 保存的token与被踢token匹配且token仍有效才提示
                    if (accountInfo != null && TextUtils.equals(accountInfo.getToken(), token) && UserFacade.isTokenValid(context)) {
                        // Listeners get the local kick broadcast before the dialog is shown.
                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent("ACTION_L2_KICK_OFF"));
                        applyKickState(true);
                    } else {
                        // 不提示的情况直接将L2置为不可用即可
                        kickedOut = true;
                    }
                } else if ("USER_INFO_CHANGE_ACTION".equals(intent.getAction())) {
                    // Only user info changes flagged with isRightChange resync rights; other info
                    // changes are ignored.
                    if (intent.getBooleanExtra("isRightChange", false)) {
                        syncUserRights(context);
                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent("ACTION_USER_RIGHT_CHANGED"));
                    }
                }
            }
        };
        // These four actions are the only ones onReceive handles.
        IntentFilter filter = new IntentFilter();
        filter.addAction("USER_LOGIN_STATE_CHANGE_ACTION");
        filter.addAction("velrodor.sdk.market.ACTION_L2_LOGIN_SUCCESS");
        filter.addAction("velrodor.sdk.market.ACTION_L2_KICK_OFF");
        filter.addAction("USER_INFO_CHANGE_ACTION");
        // From API 33 the receiver must declare exported state; it is marked not exported, so only
        // broadcasts from this app reach it. Below 33 the app's signature permission stands in for
        // the flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(loginReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(loginReceiver, filter, context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    /**
     * L2被踢相关状态改变后的处理
     *
     * @param kicked 是否被踢
     */
    private static void applyKickState(boolean kicked) {
        // kickedOut and pendingKickDialog are set together. showKickDialog clears
        // pendingKickDialog only when it actually shows the dialog.
        kickedOut = kicked;
        pendingKickDialog = kicked;
        if (kicked) {
            showKickDialog();
        } else {
            dismissKickDialog();
        }
    }

    /**
     * 显示L2被踢提示对话框
     */
    private static void showKickDialog() {
        WeakReference<Activity> p = MarketUserSession.currentActivity;
        // With no resumed activity, or one that has been collected, the dialog stays pending for
        // onActivityResumed.
        if (p == null) {
            return;
        }
        Context c = p.get();
        if (c == null) {
            return;
        }

        // The dialog takes the activity as its context so it can attach a window, while its text
        // comes from appContext resources.
        MessageDialog dialog = new MessageDialog(c);
        dialog.setMessage(appContext.getString(MarketStringRes.up_market_l2_be_kicked_message));
        dialog.setConfirmButton(appContext.getString(MarketStringRes.up_market_i_got_it), null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // Held weakly so that dismissKickDialog can close the dialog later without keeping it
        // alive.
        kickDialog = new WeakReference<>(dialog);
        pendingKickDialog = false;
    }

    /**
     * 关闭L2被踢提示对话框
     */
    private static void dismissKickDialog() {
        // The reference is cleared after dismissing, so a repeated call does nothing.
        if (kickDialog != null) {
            MessageDialog dialog = kickDialog.get();
            if (dialog != null) {
                dialog.dismiss();
            }
            kickDialog = null;
        }
    }
}
