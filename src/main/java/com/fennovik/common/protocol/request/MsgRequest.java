/*
 * Adds nothing to TradeTask: its constructor passes all six arguments through unchanged, so it
 * behaves exactly like its parent and differs only in type.
 */
package com.fennovik.common.protocol.request;

import com.fennovik.common.net.ConnectMode;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.task.TradeTask;

/** 一次请求（见TradeTask） */
public class MsgRequest extends TradeTask {

	public MsgRequest(String flag, ConnectMode mode, AProtocol protocol, ConnInfo conn, boolean needReceipt,
			INetReceiveListener listener) {
		super(flag, mode, protocol, conn, needReceipt, listener);
	}
}
