/*
 * Builds a login message through DLServices.rz_smsLoginForOld2New with the device id from
 * SysConfigs and sends it through NetMsgSenderProxy. The send happens either at once or after a
 * delay on the main thread. Guest and account logins build the same message apart from the tag, so
 * a listener serving both tells the replies apart by TAG_GUEST and TAG_LOGIN.
 */
package com.fennovik.android.phone.request;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.net.sender.NetMsgSenderProxy;
import com.fennovik.common.protocol.service.DLServices;
import com.fennovik.common.protocol.service.NetMsg;

/** Account logins to the auth server (204) with user name and password. */
public class LoginRequester {
	public static final String TAG_LOGIN = "dl_login";
	public static final String TAG_GUEST = "dl_guest_login";

	/** Logs the user in, delayMillis after now (0: at once). */
	public static void login(Activity activity, INetReceiveListener l, long delayMillis, String userName,
			String password) {
		// The message is built at call time, so a delayed send uses the name and password given
		// here.
		final NetMsg msg = msg(userName, password, l, TAG_LOGIN);
		// A delay of zero or less sends at once on the calling thread.
		if (delayMillis > 0) {
			// The send is posted to the main looper whatever thread calls this, and no reference
			// to the Runnable is kept, so it cannot be cancelled from here.
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				public void run() {
					NetMsgSenderProxy.getInstance().send(msg);
				}
			}, delayMillis);
		} else {
			NetMsgSenderProxy.getInstance().send(msg);
		}
	}

	/** A guest login, for a user who has no account yet. */
	public static void guestLogin(INetReceiveListener l, String userName, String password) {
		NetMsgSenderProxy.getInstance().send(msg(userName, password, l, TAG_GUEST));
	}

	private static NetMsg msg(String userName, String password, INetReceiveListener l, String tag) {
		return DLServices.rz_smsLoginForOld2New(userName, SysConfigs.DEVICE_ID, password, null, "", l,
				EMsgLevel.normal, tag, true);
	}
}
