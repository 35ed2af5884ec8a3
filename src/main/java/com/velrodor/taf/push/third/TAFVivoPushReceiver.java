/*
 * Vivo push receiver. It reports a non-empty registration id through ThirdPushTokenReporter as
 * ChannelType._ECT_VIVO, and it hands a clicked notification's skip content to
 * PushMessageDispatcher.
 */
package com.velrodor.taf.push.third;

import android.content.Context;
import android.text.TextUtils;

import com.velrodor.taf.protocol.Push.ChannelType;
import com.velrodor.taf.push.PushMessageDispatcher;
import com.velrodor.taf.util.Log2;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

/**
 * Vivo推送广播接收类.
 *
 */
public class TAFVivoPushReceiver extends OpenClientPushMessageReceiver {

    @Override
    public void onReceiveRegId(Context context, String regId) {
        Log2.log("TAF_PUSH", "TAFVivoPushReceiver onReceiveRegId: %s", regId);
        if (!TextUtils.isEmpty(regId)) {
            ThirdPushTokenReporter.reportToken(context, ChannelType._ECT_VIVO, regId);
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
        Log2.log("TAF_PUSH", "TAFVivoPushReceiver onNotificationMessageClicked: %s", message);
        // Skip content is the only field forwarded. If the message is null or its skip content is
        // empty, the click is logged but not dispatched.
        if (message != null && !TextUtils.isEmpty(message.getSkipContent())) {
            PushMessageDispatcher.dispatch(context, message.getSkipContent());
        }
    }
}
