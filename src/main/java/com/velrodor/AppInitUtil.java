/*
 * Splits startup into steps that run on every launch and steps gated on the stored
 * privacy-agreement flag. initInApplication always initialises the SDK and the OOM handler, adds
 * monitors that run only in the main process, and runs both post-agreement steps when agreement is
 * already stored. Each post-agreement step is synchronized and guarded by a static flag, so it
 * runs at most once per process even when the agreement flow calls it again.
 */
package com.velrodor;

import android.app.Application;
import android.content.Context;

import com.velrodor.common.AppSettings;
import com.velrodor.k.config.SdkInitializer;
import com.velrodor.service.CrashReportInitializer;
import com.velrodor.service.MiniProgramLaunchReceiver;
import com.velrodor.service.OOMMonitorService;
import com.velrodor.service.UserStateMonitor;
import com.velrodor.taf.TafConfig;
import com.velrodor.user.api.OptionalFacade;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.model.PageState;
import com.velrodor.user.model.UserRights;

/**
 * App初始化：隐私协议同意前只做不涉及个人信息的工作
 */
public class AppInitUtil {

    /**
     * Per-process flags; they start false again whenever the process restarts.
     */
    private static boolean sAgreedInAppDone;
    private static boolean sAgreedInMainDone;

    /**
     * Application创建时及隐私协议同意后调用，重复调用无副作用
     */
    public static void initInApplication(Application app) {
        SdkInitializer.initialize(app);
        OOMMonitorService.installOomHandler(app);
        if (AppInitializer.isMainProcess(app)) {
            // 监听登录状态与隐私同意广播、小程序跳转
            UserStateMonitor.initialize(app);
            MiniProgramLaunchReceiver.initialize(app);
        }
        if (AppSettings.isPrivacyAgreed(app)) {
            initAfterPrivacyAgreedInApp(app);
            initAfterPrivacyAgreedInMain(app);
        }
    }

    /**
     * 隐私协议同意后，所有进程的初始化
     */
    public static synchronized void initAfterPrivacyAgreedInApp(Application app) {
        if (sAgreedInAppDone) {
            return;
        }
        // The flag is set before the work, so a throw inside still counts as done and the work is
        // not retried.
        sAgreedInAppDone = true;
        // 崩溃上报带设备标识，须在同意之后
        CrashReportInitializer.start(app);
    }

    /**
     * 隐私协议同意后，主进程的初始化
     */
    public static synchronized void initAfterPrivacyAgreedInMain(Context context) {
        // In any process other than the main one the flag stays false and this returns at once on
        // every call.
        if (sAgreedInMainDone || !AppInitializer.isMainProcess(context)) {
            return;
        }
        sAgreedInMainDone = true;
        // 向TAF登录获取GUID（上送设备信息）
        TafConfig.login(context);
        // 自选股：载入当前用户的自选并取自选上限
        UserRights account = UserFacade.getAccount(context);
        // With no account, a null token is passed.
        OptionalFacade.registerObserver(context, new PageState(), account != null ? account.token : null);
    }
}
