/*
 * Builds a NetMsg for a protocol. Before the parent constructor runs, the protocol's subFunUrl is
 * written into the connection's server info, and a ConnectMode is turned into a message priority.
 */
package com.fennovik.common.protocol.task;

import com.fennovik.common.net.ConnectMode;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/**
 * 一次请求：协议发往连接所指的服务器，子地址取协议的subFunUrl
 */
public class TradeTask extends NetMsg {

	public TradeTask(String flag, EMsgLevel level, AProtocol protocol, ConnInfo conn, boolean needReceipt,
			INetReceiveListener listener) {
		super(flag, level, protocol, withUrl(conn, protocol), needReceipt, listener);
	}

	public TradeTask(String flag, ConnectMode mode, AProtocol protocol, ConnInfo conn, boolean needReceipt,
			INetReceiveListener listener) {
		// Only ConnectMode.high maps to EMsgLevel.high. Every other mode, including null, gives
		// normal.
		this(flag, mode == ConnectMode.high ? EMsgLevel.high : EMsgLevel.normal, protocol, conn, needReceipt, listener);
	}

	private static ConnInfo withUrl(ConnInfo conn, AProtocol protocol) {
		// This changes the caller's ConnInfo in place. If the same conn is reused for another
		// task, it keeps this protocol's sub-URL until that task sets its own.
		conn.getServerInfo().setSubFunUrl(protocol.subFunUrl);
		return conn;
	}
}
