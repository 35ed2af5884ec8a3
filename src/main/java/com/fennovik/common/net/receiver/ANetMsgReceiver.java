package com.fennovik.common.net.receiver;

import com.fennovik.common.net.ANetMsg;

/**
 * 接收已返回的消息，交给消息的监听器
 */
public abstract class ANetMsgReceiver {

	public abstract void listenerOnReceive(ANetMsg netMsg);

	public abstract boolean isValidMsg(ANetMsg netMsg);

	public void receive(ANetMsg netMsg) {
		if (isValidMsg(netMsg) && !netMsg.isDisposed()) {
			listenerOnReceive(netMsg);
		}
	}
}
