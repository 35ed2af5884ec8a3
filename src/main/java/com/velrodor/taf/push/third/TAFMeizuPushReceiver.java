/*
 * Connects Meizu push callbacks to the TAF push flow. Both onRegister and onRegisterStatus send a
 * non-empty push id to ThirdPushTokenReporter as ChannelType._ECT_MEIZU. When a notification is
 * clicked, its self-defined content string goes to PushMessageDispatcher. The unregister, switch,
 * tag and alias callbacks are empty overrides, so those events reach neither the reporter nor the
 * dispatcher.
 */
package com.velrodor.taf.push.third;

import android.content.Context;
import android.text.TextUtils;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.velrodor.taf.protocol.Push.ChannelType;
import com.velrodor.taf.push.PushMessageDispatcher;
import com.velrodor.taf.util.Log2;

/**
 * 魅族推送广播接收类.
 *
 */
public class TAFMeizuPushReceiver extends MzPushMessageReceiver {

    @Override
    public void onRegister(Context context, String token) {
        Log2.log("TAF_PUSH", "TAFMeizuPushReceiver onRegister: %s", token);
        if (!TextUtils.isEmpty(token)) {
            ThirdPushTokenReporter.reportToken(context, ChannelType._ECT_MEIZU, token);
        }
    }

    @Override
    public void onUnRegister(Context context, boolean state) {
    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus status) {
    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus status) {
        Log2.log("TAF_PUSH", "TAFMeizuPushReceiver onRegisterStatus: %s", status);
        // This path and onRegister both report. If the SDK invokes both callbacks for one
        // registration, the same id is sent twice, because ThirdPushTokenReporter does not
        // deduplicate.
        if (status != null && !TextUtils.isEmpty(status.getPushId())) {
            ThirdPushTokenReporter.reportToken(context, ChannelType._ECT_MEIZU, status.getPushId());
        }
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus status) {
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus status) {
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus status) {
    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage message) {
        Log2.log("TAF_PUSH", "TAFMeizuPushReceiver onNotificationClicked: %s", message);
        // The message is dispatched only when it is non-null and its self-defined content is
        // non-empty. Any other click is logged and goes no further.
        if (message != null && !TextUtils.isEmpty(message.getSelfDefineContentString())) {
            PushMessageDispatcher.dispatch(context, message.getSelfDefineContentString());
        }
    }
}
