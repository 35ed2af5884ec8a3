/*
 * Adds no state to RequestTask. The constructor passes every argument on, so TradeTask maps the
 * connect mode to a priority and writes the protocol's sub-URL into conn.
 */
package com.fennovik.common.protocol.transfer;

import com.fennovik.common.net.ConnectMode;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.task.RequestTask;

/** 一次交易查询请求（见TradeTask） */
public class TransferRequest extends RequestTask {

	public TransferRequest(String flag, ConnectMode mode, AProtocol protocol, ConnInfo conn, boolean needReceipt,
			INetReceiveListener listener) {
		super(flag, mode, protocol, conn, needReceipt, listener);
	}
}
