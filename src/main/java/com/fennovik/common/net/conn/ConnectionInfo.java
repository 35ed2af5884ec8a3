package com.fennovik.common.net.conn;


/** 按通道号（8为交易）的连接 */
public class ConnectionInfo extends ConnInfo {

	private ConnectionInfo(ConnInfo c) {
		super(c.getServerInfo(), c.isHttps(), c.getTimeout());
	}

	public static ConnectionInfo get(int channel) {
		return new ConnectionInfo(ChannelConn.of(channel));
	}
}
