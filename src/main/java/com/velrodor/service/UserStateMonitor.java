/*
 * Keeps push, trade and optional-module account state in step with app-wide broadcasts, and shows
 * a blocking re-login dialog when the session is lost. Created once through initialize, it
 * registers itself for activity lifecycle callbacks, registers one receiver for eight actions, and
 * pushes the stored account to the other modules straight away. Lifecycle callbacks track the
 * resumed activity in a weak reference. Broadcasts that need a dialog use that activity, or set a
 * pending flag that the next suitable resume consumes.
 */
package com.velrodor.service;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.velrodor.AppInitUtil;
import com.velrodor.LaunchActivity;
import com.velrodor.UPApplication;
import com.velrodor.app.info.ActivityUtils;
import com.velrodor.log.AppLog;
import com.velrodor.base2.ui.widget.MessageDialog;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.trade.api.TradeApi;
import com.velrodor.user.api.OptionalFacade;
import com.velrodor.user.api.Result;
import com.velrodor.user.api.ResultCallback;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.model.UserInfo2;
import com.velrodor.user.model.UserRights;
import com.velrodor.sdk.trade.data.UPTradeHistoryAccountInfo;
import com.velrodor.taf.push.PushManager2;
import com.velrodor.user.activity.UserInfoActivity;

import java.lang.ref.WeakReference;

/**
 * 用户模块状态监控类
 */
public class UserStateMonitor implements Application.ActivityLifecycleCallbacks {

    private static UserStateMonitor instance;

    private Context context;
    private Handler handler;
    /**
     * Set on each resume and nulled on each pause, so it holds an activity only while one is in
     * the foreground. The weak reference does not keep a finished activity alive.
     */
    private WeakReference<Activity> currentActivityRef;

    /**
     * Set when a kick by another client is confirmed but no usable activity is showing; cleared
     * once onActivityResumed shows the dialog.
     */
    private boolean pendingKickDialog;

    /**
     * Same deferral for token expiry, shown later with the expired wording.
     */
    private boolean pendingTokenExpiredDialog;

    private UserStateMonitor(Context context) {
        this.context = ActivityUtils.getAppContext(context);
        this.handler = new Handler(Looper.getMainLooper());
        Context appContext = this.context.getApplicationContext();
        // Lifecycle callbacks are registered only when the application context really is an
        // Application. Otherwise the current activity stays null and both dialogs can only ever be
        // queued as pending.
        if (appContext instanceof Application) {
            Application app = (Application) appContext;
            app.registerActivityLifecycleCallbacks(this);
        }
        registerStateReceiver(this.context);
        // Runs once at start, so the other modules see the stored account before any login-change
        // broadcast arrives.
        syncUserAndPush();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivityRef = new WeakReference<>(activity);
        // Read back through getCurrentActivity's filters, so resuming on the launch or user-info
        // screen leaves the pending dialogs waiting for a later resume.
        Activity act = getCurrentActivity();
        if (pendingKickDialog && act != null) {
            showKickDialog(act, false);
            pendingKickDialog = false;
        }
        // Both flags can be set at once; then both dialogs open, the expired one last.
        if (pendingTokenExpiredDialog && act != null) {
            showKickDialog(act, true);
            pendingTokenExpiredDialog = false;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Cleared unconditionally, so between a pause and the next resume a broadcast finds no
        // activity and takes the pending path.
        currentActivityRef = null;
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

    public static void initialize(Context context) {
        if (instance == null) {
            synchronized (UserStateMonitor.class) {
                if (instance == null) {
                    instance = new UserStateMonitor(context);
                }
            }
        }
    }

    /**
     * The token registers the push user and the profile name selects the trade account. The
     * optional module always gets token and phone, with empty strings when there is no account.
     */
    private void syncUserAndPush() {
        UserRights account = UserFacade.getAccount(context);
        UserInfo2 userInfo = UserFacade.getProfile(context);
        if (account != null && !TextUtils.isEmpty(account.getToken())) {
            PushManager2.registerUser(context, account.getToken());
        }
        if (userInfo != null && !TextUtils.isEmpty(userInfo.userName)) {
            TradeApi.setCurrentAccount(context, userInfo.userName);
        }
        OptionalFacade.saveAccount(context, account != null ? account.token : "", account != null ? account.phone : "");
    }

    private void registerStateReceiver(Context context) {
        // The null check makes a second call a no-op, so the receiver is registered at most once.
        if (stateReceiver == null) {
            stateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(final Context context, Intent intent) {
                    if ("USER_LOGIN_STATE_CHANGE_ACTION".equals(intent.getAction())) {
                        syncUserAndPush();
                    } else if ("USER_TOKEN_EXPIRED_ACTION".equals(intent.getAction())) {
                        Activity activity = getCurrentActivity();
                        if (activity != null) {
                            showKickDialog(activity, true);
                        } else {
                            pendingTokenExpiredDialog = true;
                        }
                    } else if ("USER_TOKEN_CHANGE_ACTION".equals(intent.getAction())) {
                        // A token change only updates the optional module; push registration is
                        // not redone here.
                        UserRights account = UserFacade.getAccount(UserStateMonitor.this.context);
                        OptionalFacade.saveAccount(UserStateMonitor.this.context, account != null ? account.token : "", account != null ? account.phone : "");
                    } else if (TextUtils.equals("UPPay.ACTION_PAY_FINISHED", intent.getAction())) {
                        int result = intent.getIntExtra("UPPay.EXTRA_RESULT", -1);
                        if (result == 0) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                }
                            }, 4000);
                        }
                    } else if (TextUtils.equals("TRADE_ACCOUNT_STATE_CHANGE_ACTION", intent.getAction())) {
                        syncTradeAccount();
                    } else if (TextUtils.equals("com.velrodor.trade.ACTION_TRADE_PHONE_VERIFY", intent.getAction())) {
                        UserRights account = UserFacade.getAccount(UserStateMonitor.this.context);
                        // 未登录时使用广播中的手机号与验证码
                        if (account == null || TextUtils.isEmpty(account.getToken())) {
                            String phone = intent.getStringExtra("phone");
                            String code = intent.getStringExtra("code");
                            String codeId = intent.getStringExtra("codeID");

                            UserFacade.changePassword(UserStateMonitor.this.context, phone, code, codeId, "", null);
                        }
                    } else if (TextUtils.equals("ACTION_USER_KICKED_BY_OTHER_CLIENT", intent.getAction())) {
                        // A kick that arrives when already logged out is ignored, so no dialog
                        // appears.
                        if (!UserFacade.isLoggedIn(context)) {
                            return;
                        }
                        // 设置关闭自动登录
                        UserFacade.setAutoLogin(context, false, new ResultCallback() {
                            @Override
                            public void onResult(Result result) {
                                // Only a result code of -1 counts as the kick being confirmed. A
                                // null result or any other code is just logged, and no dialog is
                                // shown.
                                if (result == null || result.getCode() != -1) {
                                    AppLog.log(context, "UPUserMonitorService", "USER_KICK_CMD token still in using!");
                                } else {
                                    // On confirmation the session is refreshed first, then the
                                    // dialog is shown now or deferred, as in the expiry case.
                                    UserFacade.refreshSession(UserStateMonitor.this.context, null);
                                    Activity activity = getCurrentActivity();
                                    if (activity != null) {
                                        showKickDialog(activity, false);
                                    } else {
                                        pendingKickDialog = true;
                                    }
                                }
                            }
                        });
                    } else if (TextUtils.equals("com.velrodor.ACTION_PRIVACY_AGREED", intent.getAction())) {
                        AppLog.log(context, "UPUserMonitorService", "ACTION_PRIVACY_AGREED");
                        // Both post-consent init steps run against the application instance once
                        // the user agrees.
                        AppInitUtil.initAfterPrivacyAgreedInApp(UPApplication.getInstance());
                        AppInitUtil.initAfterPrivacyAgreedInMain((Context) UPApplication.getInstance());
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("USER_LOGIN_STATE_CHANGE_ACTION");
            intentFilter.addAction("USER_TOKEN_EXPIRED_ACTION");
            intentFilter.addAction("USER_TOKEN_CHANGE_ACTION");
            intentFilter.addAction("UPPay.ACTION_PAY_FINISHED");
            intentFilter.addAction("TRADE_ACCOUNT_STATE_CHANGE_ACTION");
            intentFilter.addAction("com.velrodor.trade.ACTION_TRADE_PHONE_VERIFY");
            intentFilter.addAction("ACTION_USER_KICKED_BY_OTHER_CLIENT");
            intentFilter.addAction("com.velrodor.ACTION_PRIVACY_AGREED");
            // Not exported: only this app's own broadcasts arrive. Below 33 the app's signature
            // permission stands in for the flag.
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(stateReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(stateReceiver, intentFilter, context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
            }
        }
    }

    private void syncTradeAccount() {
        UPTradeHistoryAccountInfo historyAccountInfo = TradeApi.getHistoryAccount(context);
        // Only a history account with a non-empty khdm is registered with push; otherwise nothing
        // happens.
        if (historyAccountInfo != null && !TextUtils.isEmpty(historyAccountInfo.khdm)) {
            PushManager2.registerTradeAccount(context, historyAccountInfo.khdm);
        }
    }

    private BroadcastReceiver stateReceiver;

    private Activity getCurrentActivity() {
        // Returns null when there is no reference, when the activity was collected, or when the
        // launch or user-info screen is showing. So dialogs never appear over those two screens
        // and wait as pending instead.
        if (currentActivityRef == null) {
            return null;
        }
        Activity activity = currentActivityRef.get();
        if (activity == null) {
            return null;
        }
        if (activity instanceof LaunchActivity) {
            return null;
        }
        if (activity instanceof UserInfoActivity) {
            return null;
        }
        return activity;
    }

    /**
     * The flag picks between expired and kicked wording. Confirm starts login, and both buttons
     * send ACTION_USER_KICKOFF_DIALOG_CLICKED through the stored context.
     */
    private void showKickDialog(Activity activity, boolean isTokenExpired) {
        if (activity == null) {
            return;
        }
        MessageDialog messageDialog = new MessageDialog(activity);
        messageDialog.setTitle("提示");
        messageDialog.setMessage(isTokenExpired ? "您的登录状态已过期，请重新登录" : "该账号已在其他设备登录,是否重新登录?");
        messageDialog.setConfirmButton("是", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginHelper.startLogin(context);
                context.sendBroadcast(new Intent("ACTION_USER_KICKOFF_DIALOG_CLICKED"));
            }
        });
        messageDialog.setCancelButton("否", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.sendBroadcast(new Intent("ACTION_USER_KICKOFF_DIALOG_CLICKED"));
            }
        });
        // Back press and outside taps are disabled, so the user must pick a button and the click
        // broadcast is always sent.
        messageDialog.setCancelable(false);
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.show();
    }
}
