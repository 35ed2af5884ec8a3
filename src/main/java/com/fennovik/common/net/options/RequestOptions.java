package com.fennovik.common.net.options;

import com.fennovik.common.net.conn.ChannelConn;
import com.fennovik.common.net.conn.ConnInfo;

/** 按通道号（8为交易）的连接 */
public class RequestOptions extends ConnInfo {

	private RequestOptions(ConnInfo c) {
		super(c.getServerInfo(), c.isHttps(), c.getTimeout());
	}

	public static RequestOptions create(int channel) {
		return new RequestOptions(ChannelConn.of(channel));
	}
}
