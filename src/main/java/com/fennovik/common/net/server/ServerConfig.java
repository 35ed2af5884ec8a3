package com.fennovik.common.net.server;

import com.fennovik.common.net.conn.ChannelConn;
import com.fennovik.common.net.conn.ConnInfo;

/** The connection of a channel (4 quotes; see ChannelConn). */
public class ServerConfig extends ConnInfo {

	private ServerConfig(ConnInfo c) {
		super(c.getServerInfo(), c.isHttps(), c.getTimeout());
	}

	public static ServerConfig forType(int channel) {
		return new ServerConfig(ChannelConn.of(channel));
	}
}
