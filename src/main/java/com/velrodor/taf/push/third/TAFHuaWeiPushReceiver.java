/*
 * Receives Huawei push token callbacks and forwards each non-empty token to ThirdPushTokenReporter
 * under ChannelType._ECT_HUAWEI.
 */
package com.velrodor.taf.push.third;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.support.api.push.PushReceiver;
import com.velrodor.taf.protocol.Push.ChannelType;
import com.velrodor.taf.util.Log2;

/**
 * 华为推送广播接收类.
 *
 */
public class TAFHuaWeiPushReceiver extends PushReceiver {

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        Log2.log("TAF_PUSH", "TAFHuaWeiPushReceiver onToken: %s", token);
        // A null or empty token is dropped, so the push service never receives a blank Huawei
        // token.
        if (!TextUtils.isEmpty(token)) {
            ThirdPushTokenReporter.reportToken(context, ChannelType._ECT_HUAWEI, token);
        }
    }
}
