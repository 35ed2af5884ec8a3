/*
 * Gives the app one shared entry point to user operations, all of which are served by the
 * package's own UPUserProvider through ContentResolver.call. Queries such as getUser and
 * isUserLogin call the provider synchronously on the caller's thread. Actions such as login and
 * logout become UserTasks on a bounded queue that a single background UserThread drains in order.
 * updatePrivilege is the exception and goes through a separate thread pool instead. Results from
 * both paths are posted to the main looper, so callbacks always run on the UI thread.
 */
package com.velrodor.sdk.user.internal;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import androidx.annotation.NonNull;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.app.info.NetworkUtils;
import com.velrodor.log.AppLog;
import com.velrodor.user.api.Result;
import com.velrodor.user.api.ResultCallback;
import com.velrodor.user.model.Config;
import com.velrodor.user.model.FlagMessage;
import com.velrodor.user.model.NamePair;
import com.velrodor.user.model.UserInfo2;
import com.velrodor.user.model.UserRights;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 用户数据管理
 */
public class UserManager {

    /**
     * Log tag passed to AppLog for every message from this class.
     */
    private static final String TAG = "c";

    /**
     * Work queue for the shared executor, capped at 256. ThreadPoolExecutor adds threads beyond
     * the 3 core ones only once this queue is full. When both the queue and the 256 threads are
     * full, execute throws RejectedExecutionException.
     */
    private static final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>(256);
    /**
     * Names threads UPUserManager-thread-1, -2 and so on, in creation order. The counter is atomic
     * because the pool can create threads from different callers.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger counter = new AtomicInteger(1);
        @Override
        public Thread newThread(@NonNull Runnable r) {
            return new Thread(r, "UPUserManager-thread-" + counter.getAndIncrement());
        }
    };
    /**
     * Used only by updatePrivilege. Idle threads above the three core threads exit after one
     * second.
     */
    private static final Executor executor = new ThreadPoolExecutor(3, 256, 1, TimeUnit.SECONDS, taskQueue, threadFactory);

    /**
     * Created lazily by getInstance and shared across the process.
     */
    private static UserManager instance;
    /**
     * Pending UserTasks, capped at 256. Only UserThread takes from it, so tasks run one at a time
     * in the order they were enqueued.
     */
    private final BlockingQueue<UserTask> mBlockingQueue;
    /**
     * Bound to the main looper, so every callback posted through notifyCallback runs on the UI
     * thread.
     */
    private final Handler mHandler;
    /**
     * Cached by getProviderUri after the first successful lookup. The fallback URI is never
     * cached.
     */
    private Uri mUri;

    /**
     * 获取UserManager实例
     *
     * @param context 上下文
     * @return UserManager实例
     */
    public static UserManager getInstance(Context context) {
        // Double-checked locking. The context from the first call builds the singleton, and
        // contexts passed on later calls are ignored.
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Starts the consumer thread last, after the queue it takes from exists.
     */
    private UserManager(Context context) {
        // 初始化SDK信息
        new SdkInitializer(context);

        mBlockingQueue = new LinkedBlockingQueue<>(256);
        mHandler = new Handler(Looper.getMainLooper());
        // The thread's loop never ends, so this instance keeps exactly one consumer for the life
        // of the process.
        new UserThread("UPUserThread").start();
    }

    private Uri getProviderUri(Context context) {
        if (mUri == null) {
            synchronized (UserManager.class) {
                if (mUri == null) {
                    try {
                        PackageManager pm = context.getPackageManager();
                        ProviderInfo providerInfo = pm.getProviderInfo(new ComponentName(context.getPackageName(), UPUserProvider.class.getName()), 0);
                        if (providerInfo.exported) {
                            throw new SecurityException("UPUserProvider MUST NOT be exported");
                        }
                        if (providerInfo.multiprocess) {
                            throw new SecurityException("UPUserProvider MUST NOT be multi-processed");
                        }
                        mUri = Uri.parse("content://" + providerInfo.authority.split(";")[0]);
                    } catch (PackageManager.NameNotFoundException ex) {
                        throw new RuntimeException("UPUserProvider not found");
                    } catch (SecurityException ex) {
                        // Rethrown so the catch-all below cannot turn the exported or multiprocess
                        // check into the fallback URI.
                        throw ex;
                    } catch (Exception ex) {
                        return Uri.parse("content://" + context.getPackageName() + ".UPUserProvider");
                    }
                }
            }
        }
        return mUri;
    }

    /**
     * 获取最后一次登录信息
     *
     * @param context 上下文
     * @return 最后一次登录信息
     */
    public NamePair getLastLoginInfo(Context context) {
        // Synchronous call on the caller's thread. Returns null when the provider call failed or
        // the reply has no data entry.
        Bundle bundle = callService(context, "get_last_login_info", null);
        if (bundle != null) {
            // The reply carries Parcelables defined in this library, so unparcelling needs this
            // class's loader rather than the framework's.
            bundle.setClassLoader(UserManager.class.getClassLoader());
            return bundle.getParcelable("data");
        }
        return null;
    }

    /**
     * 获取当前用户数据
     *
     * @param context 上下文
     * @return 用户数据，可能为null
     */
    public UserRights getUser(Context context) {
        // Same synchronous pattern as getLastLoginInfo, with a null result when the call fails.
        Bundle bundle = callService(context, "get_user", null);
        if (bundle != null) {
            bundle.setClassLoader(UserManager.class.getClassLoader());
            return bundle.getParcelable("data");
        }
        return null;
    }

    /**
     * 获取当前用户基础信息
     *
     * @param context 上下文
     * @return 用户基础信息，可能为null
     */
    public UserInfo2 getUserInfo(Context context) {
        // Same synchronous pattern. A failed call gives null, not an empty UserInfo2.
        Bundle bundle = callService(context, "get_user_info", null);
        if (bundle != null) {
            bundle.setClassLoader(UserManager.class.getClassLoader());
            return bundle.getParcelable("data");
        }
        return null;
    }

    /**
     * 当前用户是否已登录
     *
     * @param context 上下文
     * @return 已登录则返回true，否则返回false
     */
    public boolean isUserLogin(Context context) {
        // Returns false both when no user is logged in and when the provider call failed, so
        // callers cannot tell the two apart.
        Bundle bundle = callService(context, "is_user_login", null);
        if (bundle != null) {
            bundle.setClassLoader(UserManager.class.getClassLoader());
            return bundle.getBoolean("boolean");
        }
        return false;
    }

    /**
     * 判断当前用户权限是否已初始化
     *
     * @param context 上下文
     * @return 已初始化返回true，否则false
     */
    public boolean isUserRightInit(Context context){
        // Also returns false on a failed call, the same as "not initialised".
        Bundle bundle = callService(context, "is_user_right_init", null);
        if (bundle != null) {
            bundle.setClassLoader(UserManager.class.getClassLoader());
            return bundle.getBoolean("boolean");
        }
        return false;
    }

    /**
     * 修改备注
     *
     * @param context    上下文
     * @param newRemark  新备注
     * @param callback   修改备注完成时的回调
     */
    public void modifyRemark(Context context, String newRemark, final ResultCallback callback) {
        AppLog.info(context, TAG, "modifyRemark - remark = " + newRemark);

        Bundle bundle = new Bundle();
        bundle.putString("new_remark", newRemark);
        // Runs later on UserThread. The callback receives ret_code and any payload on the main
        // thread.
        new UserTask(context, "modify_remark", callback, bundle).enqueue();
    }

    /**
     * 请求登录验证码
     *
     * @param context    上下文
     * @param mobile     手机号
     * @param callback   请求登录验证码完成时的回调
     */
    public void requestLoginCode(Context context, String mobile, final ResultCallback<FlagMessage> callback) {
        AppLog.info(context, TAG, "request login code");

        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        new UserTask(context, "phone_login_code", callback, bundle).enqueue();
    }

    /**
     * 用户模块初始化
     *
     * @param context 上下文
     * @param config  App登录配置，为null时使用默认值
     */
    public void userInit(Context context, Config config) {
        // A null config falls back to a default Config. Only its mode is sent, as client_type.
        Config effectiveConfig = config != null ? config : new Config();
        Bundle bundle = new Bundle();
        bundle.putInt("client_type", effectiveConfig.mode);
        // No callback is given, so the outcome only reaches the log. user_init is also exempt from
        // the offline check in UserTask.run.
        new UserTask(context, "user_init", null, bundle).enqueue();
    }

    /**
     * 修改密码
     *
     * @param context     上下文
     * @param password    旧密码
     * @param newPassword 新密码
     * @param callback    修改密码完成时的回调
     */
    public void modifyPassword(Context context, String password, String newPassword, final ResultCallback callback) {
        AppLog.info(context, TAG, "modifyPassword");
        Bundle bundle = new Bundle();
        bundle.putString("old_password", password);
        bundle.putString("user_password", newPassword);
        new UserTask(context, "modify_password", callback, bundle).enqueue();
    }

    /**
     * 自动登录
     *
     * @param context 上下文
     */
    public void autoLogin(Context context) {
        // Fire-and-forget, with no extras and no callback.
        new UserTask(context, "user_auto_login", null, null).enqueue();
    }

    /**
     * 注销当前用户
     *
     * @param context  上下文
     * @param callback 登出完成时的回调
     */
    public void logout(Context context, final ResultCallback callback) {
        AppLog.info(context, TAG, "logout");
        // user_logout skips the offline check, so it reaches the provider even without a network.
        new UserTask(context, "user_logout", callback, null).enqueue();
    }

    /**
     * 修改昵称
     *
     * @param context     上下文
     * @param newNickName 新昵称
     * @param callback    修改昵称完成时的回调
     */
    public void modifyNickName(Context context, String newNickName, final ResultCallback callback) {
        AppLog.info(context, TAG, "modifyNickName - newNickName = " + newNickName);

        Bundle bundle = new Bundle();
        bundle.putString("new_nickname", newNickName);
        new UserTask(context, "modify_nickname", callback, bundle).enqueue();
    }

    /**
     * 更新用户权限信息
     *
     * @param context  上下文
     * @param callback 更新权限信息完成时的回调
     */
    public void updatePrivilege(final Context context, final ResultCallback<Void> callback) {
        // Runs on the shared pool rather than the task queue, so it is not ordered with queued
        // tasks. The provider's reply is discarded, and the callback always gets code 0 with null
        // data.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                callService(context, "update_privilege", null);
                notifyCallback(callback, null, 0);
            }
        });
    }

    /**
     * 使用数字账号登录
     *
     * @param context 上下文
     * @param account 数字账号
     * @param password 密码
     * @param callback 登录完成时的回调
     */
    public void login(Context context, String account, String password, final ResultCallback<UserRights> callback) {
        AppLog.info(context, TAG, "login - userName = " + account);
        Bundle bundle = new Bundle();
        bundle.putString("user_account", account);
        bundle.putString("user_password", password);
        new UserTask(context, "user_login", callback, bundle).enqueue();
    }

    /**
     * 刷新Token
     *
     * @param context     上下文
     * @param isSendBroadcast 是否发送广播
     * @param callback    刷新完成时的回调
     */
    public void refreshToken(Context context, boolean isSendBroadcast, final ResultCallback callback) {
        AppLog.info(context, TAG, "refreshToken");
        Bundle bundle = new Bundle();
        bundle.putBoolean("send_broadcast", isSendBroadcast);
        new UserTask(context, "refresh_token", callback, bundle).enqueue();
    }

    /**
     * 第三方登录
     *
     * @param context      上下文
     * @param providerName 第三方登录提供商名称, 如QQ
     * @param openId       第三方登录提供商分配的OpenId
     * @param unionId      第三方登录提供商分配的UnionId
     * @param userInfo     第三方登录提供商处获取的用户基础信息
     * @param callback     登录结果回调
     */
    public void thirdPartyLogin(Context context, String providerName, String openId, String unionId, UserInfo2 userInfo, final ResultCallback<UserRights> callback) {
        AppLog.info(context, TAG, "thirdPartyLogin");
        Bundle bundle = new Bundle();
        bundle.putString("platform_name", providerName);
        bundle.putString("open_id", openId);
        bundle.putString("unionId", unionId);
        bundle.putParcelable("user_info", userInfo);
        new UserTask(context, "third_party_login", callback, bundle).enqueue();
    }

    /**
     * 使用手机号验证码登陆
     *
     * @param context     上下文
     * @param mobile      手机号
     * @param code        验证码
     * @param codeId      验证码所在Id
     * @param newPassword 用户输入的新密码(针对未设置密码情况)
     * @param callback    登陆完成时的回调
     */
    public void phoneLogin(Context context, String mobile, String code, String codeId, String newPassword, final ResultCallback callback) {
        AppLog.info(context, TAG, "phone login");

        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        bundle.putString("sms_code", code);
        bundle.putString("sms_code_id", codeId);
        bundle.putString("user_password", newPassword);
        new UserTask(context, "phone_login", callback, bundle).enqueue();
    }

    /**
     * Every provider call goes through here. Any Throwable, including the SecurityException or
     * RuntimeException from getProviderUri, is printed and turned into a null return.
     */
    private Bundle callService(Context context, String action, Bundle bundle) {
        Bundle retBundle = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            Uri uri = getProviderUri(context);
            retBundle = resolver.call(uri, action, null, bundle);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return retBundle;
    }

    /**
     * Posts even when the callback is null. The null check runs on the main thread, where the
     * Result is built from retCode and data.
     */
    private <T> void notifyCallback(final ResultCallback<T> callback, final T data, final int retCode) {
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                if (callback != null) {
                    callback.onResult(new Result<>(retCode, data));
                }
            }
        });
    }

    /**
     * One queued provider action: an action name plus optional extras and an optional callback.
     */
    private class UserTask implements Runnable {

        private Context context;
        private String action;
        private ResultCallback callback;
        private Bundle extras;

        UserTask(Context context, String action, ResultCallback callback, Bundle extras) {
            // Keeps whatever ActivityUtils.getAppContext returns for the caller's context, and
            // uses it for the network check, the provider call and logging.
            this.context = ActivityUtils.getAppContext(context);
            this.action = action;
            this.callback = callback;
            this.extras = extras;
        }

        /**
         * When 256 tasks are already waiting, the oldest is dropped without its callback firing.
         * For example, with 256 queued, poll removes the head, add appends this task, and the size
         * stays 256. The size check and add are separate steps, so add can still throw if another
         * thread fills the queue in between. That failure is logged and the task is lost.
         */
        void enqueue() {
            if (mBlockingQueue != null) {
                try {
                    if (mBlockingQueue.size() >= 256) {
                        mBlockingQueue.poll();
                    }
                    mBlockingQueue.add(this);
                } catch (IllegalStateException ex) {
                    AppLog.error(context, TAG, "enqueue - mBlockingQueue failed:" + ex.getMessage());
                }
            }
        }

        @Override
        public void run() {
            int retCode;
            Bundle retBundle = null;
            Object data = null;
            // Offline, every action except user_logout and user_init fails at once with -90001 and
            // never calls the provider.
            if (!NetworkUtils.isNetworkAvailable(context) && !"user_logout".equals(action) && !"user_init".equals(action)) {
                retCode = -90001;
            } else {
                retBundle = callService(context, action, extras);
                if (retBundle != null) {
                    retBundle.setClassLoader(UserManager.class.getClassLoader());
                    // A reply without ret_code reads as 0.
                    retCode = retBundle.getInt("ret_code");
                    // Payload keys are checked in the order data, string, boolean. Only the first
                    // one present is delivered, and otherwise data stays null.
                    if (retBundle.containsKey("data")) {
                        data = retBundle.getParcelable("data");
                    } else if (retBundle.containsKey("string")) {
                        data = retBundle.getString("string");
                    } else if (retBundle.containsKey("boolean")) {
                        data = retBundle.getBoolean("boolean");
                    }
                } else {
                    AppLog.info(context, TAG, "call user service failed!");
                    // A null reply, whether from a provider failure or an exception swallowed in
                    // callService, maps to -90002.
                    retCode = -90002;
                }
            }
            AppLog.info(context, TAG, "UPUserTask - Run: action = " + action + " retCode = " + retCode);

            // Reached on every path, so a task's callback is always posted once it runs.
            notifyCallback(callback, data, retCode);
        }
    }

    /**
     * The only consumer of mBlockingQueue.
     */
    private class UserThread extends Thread {

        UserThread(String name) {
            super(name);
        }

        @Override
        public void run() {
            // Background priority keeps provider calls from competing with the UI thread.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            do {
                try {
                    // take blocks while the queue is empty. An interrupt is swallowed and the loop
                    // resumes, so this thread never exits.
                    UserTask task = mBlockingQueue.take();
                    if (task != null) {
                        task.run();
                    }
                } catch (InterruptedException e) {
                }
            } while (true);
        }
    }
}
