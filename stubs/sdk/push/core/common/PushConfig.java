// Stands in for the push SDK's action-name constants (the SDK is not in this build). The app's
// receivers listen for <package>.action.*, so the names are made from the package name.
package sdk.push.core.common;

import android.content.Context;

import com.fennovik.common.android.base.OriginalContext;

public class PushConfig {
    public static String ACTION_NOTIFICATION_RECEIVED;
    public static String ACTION_NOTIFICATION_OPENED;
    public static String ACTION_NOTIFICATION_OPENED_PUSH_SDK;
    public static String ACTION_MESSAGE_RECEIVED;
    public static String ACTION_PUSHSERVICE_ALARM;
    public static String ACTION_SET_PUSH_ALIAS;

    static {
        if (OriginalContext.context != null) {
            initialize(OriginalContext.context);
        }
    }

    public static void initialize(Context context) {
        String p = context.getPackageName() + ".action.";
        ACTION_NOTIFICATION_RECEIVED = p + "notification.received";
        ACTION_NOTIFICATION_OPENED = p + "notification.opened";
        ACTION_NOTIFICATION_OPENED_PUSH_SDK = p + "notification.opened.pushsdk";
        ACTION_MESSAGE_RECEIVED = p + "message.received";
        ACTION_PUSHSERVICE_ALARM = p + "pushservice.alarm";
        ACTION_SET_PUSH_ALIAS = p + "kds.jpush.setalias";
    }
}
