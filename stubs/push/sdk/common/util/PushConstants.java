// Stands in for the push SDK's action names (the SDK is not in this build); made from the package
// name as in sdk.push.core.common.PushConfig.
package push.sdk.common.util;

import android.content.Context;

public class PushConstants {
    public static String ACTION_REGISTRATION_ID;
    public static String ACTION_SET_PUSH_ALIAS;
    public static String ACTION_NOTIFICATION_RECEIVED;
    public static String ACTION_MESSAGE_RECEIVED;
    public static String ACTION_NOTIFICATION_OPENED;
    public static String ACTION_NOTIFICATION_OPENED_PUSH_SDK;
    public static String ACTION_PUSHSERVICE_OPENWEB;
    public static String ACTION_PUSHSERVICE_OPENAPP;
    public static String ACTION_PUSHSERVICE_ALARM;
    public static String ACTION_PUSHSERVICE_TOUCHUAN;
    public static String ACTION_PUSHSERVICE_SENDTONEWAPP;
    public static String ACTION_PUSHSERVICE_FIRSTSTARTSAVE;

    public static void init(Context context) {
        String p = context.getPackageName() + ".action.";
        ACTION_REGISTRATION_ID = p + "registration.id";
        ACTION_SET_PUSH_ALIAS = p + "kds.jpush.setalias";
        ACTION_NOTIFICATION_RECEIVED = p + "notification.received";
        ACTION_MESSAGE_RECEIVED = p + "message.received";
        ACTION_NOTIFICATION_OPENED = p + "notification.opened";
        ACTION_NOTIFICATION_OPENED_PUSH_SDK = p + "notification.opened.pushsdk";
        ACTION_PUSHSERVICE_OPENWEB = p + "pushservice.openweb";
        ACTION_PUSHSERVICE_OPENAPP = p + "pushservice.openapp";
        ACTION_PUSHSERVICE_ALARM = p + "pushservice.alarm";
        ACTION_PUSHSERVICE_TOUCHUAN = p + "pushservice.touchuan";
        ACTION_PUSHSERVICE_SENDTONEWAPP = p + "pushservice.sendtonewapp";
        ACTION_PUSHSERVICE_FIRSTSTARTSAVE = p + "pushservice.firststartsave";
    }
}
