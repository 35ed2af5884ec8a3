package com.fennovik.common.net.config;

import com.fennovik.common.net.conn.ChannelConn;
import com.fennovik.common.net.conn.ConnInfo;

/** 按通道号（8为交易）的连接 */
public class RequestConfig extends ConnInfo {

	private RequestConfig(ConnInfo c) {
		super(c.getServerInfo(), c.isHttps(), c.getTimeout());
	}

	public static RequestConfig create(int channel) {
		return new RequestConfig(ChannelConn.of(channel));
	}
}
