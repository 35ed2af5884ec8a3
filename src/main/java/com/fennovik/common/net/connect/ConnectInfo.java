package com.fennovik.common.net.connect;

import com.fennovik.common.net.conn.ChannelConn;
import com.fennovik.common.net.conn.ConnInfo;

/** 按通道号（8为交易）的连接 */
public class ConnectInfo extends ConnInfo {

	private ConnectInfo(ConnInfo c) {
		super(c.getServerInfo(), c.isHttps(), c.getTimeout());
	}

	public static ConnectInfo create(int channel) {
		return new ConnectInfo(ChannelConn.of(channel));
	}
}
