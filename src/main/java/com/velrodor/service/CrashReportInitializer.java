/*
 * Configures the CrashReport SDK each time start is called. A UserStrategy carries the device
 * GUID, ANR monitoring and whether this process uploads. After initialization, the logged-in token
 * is attached as user id, and the GUID and channel are attached as user data.
 */
package com.velrodor.service;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;
import com.velrodor.AppInitializer;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.model.UserRights;
import com.velrodor.taf.TafConfig;

/**
 * 初始化Bugly相关内容
 */
public class CrashReportInitializer {


    private static void initCrashReport(Context context) {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setDeviceID(TafConfig.getGuidString(context));
        strategy.setEnableANRCrashMonitor(true);
        // Uploading is enabled only when AppInitializer.isMainProcess reports that this is the
        // main process.
        strategy.setUploadProcess(AppInitializer.isMainProcess(context));
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
        CrashReport.setIsDevelopmentDevice(context, false);

        UserRights account = UserFacade.getAccount(context);
        // Without an account, the report carries no user id, but the GUID and channel below are
        // still attached.
        if (account != null) {
            CrashReport.setUserId(context, account.token);
        }
        CrashReport.putUserData(context, "GUID", TafConfig.getGuidString(context));
        CrashReport.putUserData(context, "XUA", TafConfig.getChannel(context));
    }

    public static void start(Context context) {
        initCrashReport(context);
    }
}
