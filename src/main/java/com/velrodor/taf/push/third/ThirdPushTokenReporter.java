/*
 * Sends a vendor push token to TAFPushService as an ACTION_REPORT_THIRD_PUSH_TOKEN intent, with
 * the channel type in EXTRA_TYPE and the token in EXTRA_DATA. Every token report in this package
 * passes through it.
 */
package com.velrodor.taf.push.third;

import android.content.Context;
import android.content.Intent;

import com.velrodor.taf.push.TAFPushService;

/**
 * 上报第三方推送Token类
 *
 */
public final class ThirdPushTokenReporter {
    public static void reportToken(Context context, int which, String token) {
        Intent intent = new Intent("com.velrodor.taf.push.android.ACTION_REPORT_THIRD_PUSH_TOKEN");
        intent.putExtra("EXTRA_TYPE", which);
        intent.putExtra("EXTRA_DATA", token);
        TAFPushService.startPushService(context, intent);
    }
}
