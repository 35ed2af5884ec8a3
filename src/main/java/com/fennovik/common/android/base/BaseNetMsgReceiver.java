/*
 * Accepts every network message as valid and passes each one to that message's own receive
 * callback.
 */
package com.fennovik.common.android.base;

import com.fennovik.common.net.ANetMsg;
import com.fennovik.common.net.receiver.ANetMsgReceiver;

public class BaseNetMsgReceiver extends ANetMsgReceiver {
	@Override
	public void listenerOnReceive(ANetMsg netMsg) {
		netMsg.onReceiveListener();
	}

	@Override
	public boolean isValidMsg(ANetMsg netMsg) {
		return true;
	}
}
