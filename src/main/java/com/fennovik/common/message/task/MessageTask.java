package com.fennovik.common.message.task;

import com.fennovik.common.net.Priority;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.task.TradeTask;

/** 一次请求（见TradeTask） */
public class MessageTask extends TradeTask {

	public MessageTask(String flag, Priority priority, AProtocol protocol, ConnInfo conn, boolean needReceipt,
			INetReceiveListener listener) {
		super(flag, priority.level(), protocol, conn, needReceipt, listener);
	}
}
