package com.fennovik.common.net.cache;

import com.fennovik.common.net.conn.ChannelConn;
import com.fennovik.common.net.conn.ConnInfo;

/** 按通道号（8为交易）的连接 */
public class CacheSetting extends ConnInfo {

	private CacheSetting(ConnInfo c) {
		super(c.getServerInfo(), c.isHttps(), c.getTimeout());
	}

	public static CacheSetting create(int channel) {
		return new CacheSetting(ChannelConn.of(channel));
	}
}
