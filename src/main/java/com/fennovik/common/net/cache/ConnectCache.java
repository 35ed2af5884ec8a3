package com.fennovik.common.net.cache;

import com.fennovik.common.net.conn.ChannelConn;
import com.fennovik.common.net.conn.ConnInfo;

/** 按通道号（8为交易）的连接 */
public class ConnectCache extends ConnInfo {

	private ConnectCache(ConnInfo c) {
		super(c.getServerInfo(), c.isHttps(), c.getTimeout());
	}

	public static ConnectCache of(int channel) {
		return new ConnectCache(ChannelConn.of(channel));
	}
}
