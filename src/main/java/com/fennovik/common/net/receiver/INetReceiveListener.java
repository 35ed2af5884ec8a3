package com.fennovik.common.net.receiver;

import com.fennovik.common.net.ANetMsg;

/**
 * 网络消息接收监听
 */
public interface INetReceiveListener {
	void onReceive(ANetMsg msg);
}
