/*
 * Handles two broadcast actions, a chat message and a logout. For a chat message it checks which
 * activity is in front: in the chat activity it returns early while the isChatting extra is true,
 * in the home activity it does nothing, and anywhere else it calls showChatNotification. A logout
 * shows a hint toast and ends the session through AccountSessionManager.
 */
package kds.fennovik.wo.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import common.ui.widget.hint.HintToast;

import com.fennovik.common.android.base.ActivityUtils;

import kds.app.login.session.manager.AccountSessionManager;

public class IACTBroadcastReceiver extends BroadcastReceiver{
	public static final int num = 1;
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("ACTION_IACT_CHAT_MSG")) {
			String className = ActivityUtils.getRunningActivityName(context);
			if(className.equals("com.fennovik.android.phone.iact.activity.IACTChatActivity")){
				// A missing extra reads as false, so the chat screen then counts as not chatting
				// and showChatNotification is called.
				boolean isChatting = intent.getBooleanExtra("isChatting", false);
				if(isChatting){
					return ;
				}else{
					showChatNotification(context, intent);
				}
				
			}else if(className.equals("com.fennovik.android.phone.iact.activity.IACTHomeActivity")){
				//do nothing
			}else{
				showChatNotification(context, intent);
			}
			
		}else if(action.equals("ACTION_IACT_LOGOUT")){
			// The hint says the account may be logged in elsewhere and asks the user to log in
			// again; the session is ended right after it.
			HintToast.show(context, "该账号可能在别处登录，请重新登录");
			AccountSessionManager.getInstance().logout();
			
		}
	}
	public final void showChatNotification(Context context, Intent intent){
		int icon_id = context.getResources().getIdentifier("kds_notification_icon", "drawable", context.getPackageName());
		new StringBuffer().append(intent.getIntExtra("all_people", 0)).append("位联系人发来")
				.append(intent.getIntExtra("all_count", 0)).append("条消息");
	}
}
