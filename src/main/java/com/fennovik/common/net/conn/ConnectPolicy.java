package com.fennovik.common.net.conn;


/** 按通道号（8为交易）的连接 */
public class ConnectPolicy extends ConnInfo {

	private ConnectPolicy(ConnInfo c) {
		super(c.getServerInfo(), c.isHttps(), c.getTimeout());
	}

	public static ConnectPolicy create(int channel) {
		return new ConnectPolicy(ChannelConn.of(channel));
	}
}
