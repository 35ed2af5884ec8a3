/*
 * Xiaomi push receiver. onReceiveRegisterResult reports the register token as
 * ChannelType._ECT_XIAOMI, and onNotificationMessageClicked forwards a clicked message's content
 * to PushMessageDispatcher.
 */
package com.velrodor.taf.push.third;

import android.content.Context;
import android.text.TextUtils;

import com.velrodor.taf.protocol.Push.ChannelType;
import com.velrodor.taf.push.PushMessageDispatcher;
import com.velrodor.taf.util.Log2;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

/**
 * 小米推送广播接收类.
 *
 */
public class TAFXiaoMiPushReceiver extends PushMessageReceiver {

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Log2.log("TAF_PUSH", "TAFXiaoMiPushReceiver onReceiveRegisterResult: %s", message);
        // Only the register command is handled. Results for any other command are logged and
        // ignored.
        if ("register".equals(message.getCommand())) {
            String token = null;
            List<String> args = message.getCommandArguments();
            // The token is the first command argument. With a null or empty argument list it stays
            // null, and the check below stops the report.
            if (args != null && args.size() > 0) {
                token = args.get(0);
            }
            // A report needs both a zero result code and a non-empty token. For example, code 0
            // with arguments ["abc"] reports abc, while any non-zero code reports nothing even
            // when arguments are present.
            if (message.getResultCode() == 0L && !TextUtils.isEmpty(token)) {
                ThirdPushTokenReporter.reportToken(context, ChannelType._ECT_XIAOMI, token);
            }
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Log2.log("TAF_PUSH", "TAFXiaoMiPushReceiver onNotificationMessageClicked: %s", message);
        if (message != null && !TextUtils.isEmpty(message.getContent())) {
            PushMessageDispatcher.dispatch(context, message.getContent());
        }
    }
}
