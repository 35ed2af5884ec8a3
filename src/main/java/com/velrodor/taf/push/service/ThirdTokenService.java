/*
 * Reports tokens from third-party push channels to the server, along with whether notifications
 * are enabled, once per new token or guid change. Tokens are kept in thirdTokenInfo, loaded in
 * registerSystemReceivers and saved when a token is added, while the reported flag keeps
 * connectivity changes from repeating a successful report.
 */
package com.velrodor.taf.push.service;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.core.app.NotificationManagerCompat;

import com.velrodor.taf.protocol.Push.ReportTokenFactory;
import com.velrodor.taf.protocol.Push.ReportTokenReq;
import com.velrodor.taf.push.connection.StructFileStore;
import com.velrodor.taf.push.internal.model.ThirdTokenInfo;
import com.velrodor.taf.util.Log2;

import java.util.List;

final class ThirdTokenService extends BasePushService {
    private final ReportTokenFactory thirdTokenClient;
    private final StructFileStore<ThirdTokenInfo> thirdTokenStore;

    private ThirdTokenInfo thirdTokenInfo;

    /**
     * Becomes true only after every request in a run succeeds; any failure leaves it false for a
     * retry on the next trigger.
     */
    private boolean reported = false;

    public ThirdTokenService(Context context) {
        super(context);
        thirdTokenClient = new ReportTokenFactory(context, "pushchantoken");
        thirdTokenStore = new StructFileStore<>(context, "third_token_v4.dat");
    }

    @Override
    public void handleIntent(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                reportThirdTokens();
            } else if ("com.velrodor.taf.TAFManager.ACTION_GUID_CHANGED".equals(action)) {
                reported = false;
                reportThirdTokens();
            } else if ("com.velrodor.taf.push.android.ACTION_REPORT_THIRD_PUSH_TOKEN".equals(action)) {
                reported = false;
                // A missing type defaults to -1; the flag is cleared first so the new token is
                // reported even after an earlier success.
                int type = intent.getIntExtra("EXTRA_TYPE", -1);
                String extend = intent.getStringExtra("EXTRA_EXTEND");
                String token = intent.getStringExtra("EXTRA_DATA");
                addThirdToken(type, extend, token);
                reportThirdTokens();
            }
        }
    }

    @Override
    public void registerSystemReceivers() {
        super.registerSystemReceivers();
        thirdTokenInfo = thirdTokenStore.load(new ThirdTokenInfo());
        if (thirdTokenInfo == null) {
            thirdTokenInfo = new ThirdTokenInfo();
        }
    }

    /**
     * The store is written only when addToken reports a change.
     */
    private void addThirdToken(int type, String extend, String token) {
        if (thirdTokenInfo.addToken(type, extend, token)) {
            thirdTokenStore.save(thirdTokenInfo);
        }
    }

    private void reportThirdTokens() {
        if (reported) {
            return;
        }
        // Without network or key bytes the run stops and the flag stays false, so a later trigger
        // retries.
        if (!com.velrodor.taf.util.ContextUtil.isNetworkAvailable(context)) {
            return;
        }
        byte[] keyBytes = getKeyBytes();
        if (keyBytes == null) {
            return;
        }
        // Read at each run; once reported is true, a later change of this setting is not sent
        // until a guid change or a new token clears the flag.
        boolean isNotifyOn = NotificationManagerCompat.from(context).areNotificationsEnabled();
        List<ReportTokenReq> reportTokenReqList = thirdTokenInfo.toTokenReportList(getPackageName(), keyBytes, getGuid(), isNotifyOn);
        // A null or empty list leaves reported false.
        if (reportTokenReqList != null && !reportTokenReqList.isEmpty()) {
            boolean success = true;
            for (int i = 0; i < reportTokenReqList.size(); i++) {
                ReportTokenReq reportTokenReq = reportTokenReqList.get(i);
                // Runs synchronously on the shared handler thread, so other services' queued
                // messages wait until it returns.
                com.velrodor.taf.network.Response<ReportTokenFactory.ReportTokenResult> ret = thirdTokenClient.newReportTokenTask(reportTokenReq).execute();
                if (!ret.isSuccess() || ret.data.code != 0 || ret.data.response == null) {
                    // The result code is logged only for a successful call; otherwise -1 is
                    // logged.
                    Log2.debug("TAF_PUSH", "[ThirdPushService] Report third token failed: %d, %s, %d", reportTokenReq.eCType, ret.error, ret.isSuccess() ? ret.data.code : -1);
                    success = false;
                } else {
                    Log2.debug("TAF_PUSH", "[ThirdPushService] Report third token success: type=%d, token=%s, isNotifyOn=%b , sdkVer=%s",
                            reportTokenReq.eCType, reportTokenReq.sToken, reportTokenReq.bOnOff, reportTokenReq.sSDKVer);
                }
            }
            reported = success;
        }
    }
}
