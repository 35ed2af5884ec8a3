/*
 * Holds the action strings for notification events: showing and hiding the red dot, a new message
 * and unread messages. A sender and a receiver must use the same constant for the action to match.
 */
package kds.fennovik.commons.android.tuisong;

public class TSConstants {


	/**通知栏添加红点的ACTION*/
	public static final String ACTION_NOTIFICATION_REDPOINT_VISIBLE = "action.notification.REDPOINT_VISIBLE";
	/**通知栏去掉红点的ACTION*/
	public static final String ACTION_NOTIFICATION_REDPOINT_GONE = "action.notification.REDPOINT_GONE";
	/**新消息标识的ACTION*/
	public static final String ACTION_NOTIFICATION_NEW_INFO = "action_notification_new_info";

	/**未读消息标识的ACTION*/
    public static final String ACTION_NOTIFICATION_UNREAD_INFOS = "action.notification.unread_infos";

}
