package com.fennovik.common.net.option;

import com.fennovik.common.net.conn.ChannelConn;
import com.fennovik.common.net.conn.ConnInfo;

/** 按通道号（8为交易）的连接 */
public class RequestMask extends ConnInfo {

	private RequestMask(ConnInfo c) {
		super(c.getServerInfo(), c.isHttps(), c.getTimeout());
	}

	public static RequestMask of(int channel) {
		return new RequestMask(ChannelConn.of(channel));
	}
}
