package com.fennovik.common.net.sender;

import com.fennovik.common.android.base.BaseNetMsgReceiver;
import com.fennovik.common.android.base.BaseNetMsgSender;
import com.fennovik.common.android.base.BaseNetProxyInfoFactory;
import com.fennovik.common.net.ANetMsg;

/**
 * 全局发送入口：线程池发送器 + 接收器 + 代理
 */
public class NetMsgSenderProxy {

	private static NetMsgSenderProxy instance;

	private final ANetMsgSender sender;

	private NetMsgSenderProxy() {
		sender = new BaseNetMsgSender();
		sender.receiver = new BaseNetMsgReceiver();
		sender.proxyInfoFactory = new BaseNetProxyInfoFactory();
	}

	public static synchronized NetMsgSenderProxy getInstance() {
		if (instance == null) {
			instance = new NetMsgSenderProxy();
		}
		return instance;
	}

	public void send(ANetMsg msg) {
		sender.send(msg, null);
	}

	/** Stops the sending threads; the next getInstance makes a new sender. */
	public static synchronized void shutdown() {
		if (instance != null) {
			instance.sender.shutdown();
			instance = null;
		}
	}
}
