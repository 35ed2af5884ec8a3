package com.fennovik.common.net.channel;

import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;

/** 一个频道的站点（见ChannelManager） */
public class ChannelInfo {

	final int id;
	private final String name;
	final String flag;
	private final String address;

	public ChannelInfo(int id, int type, String name, String flag, String address, boolean selected) {
		this.id = id;
		this.name = name;
		this.flag = flag;
		this.address = address;
	}

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public String getUrl() {
		return address;
	}

	/** 到此站点的连接 */
	public ConnInfo getConnInfo() {
		return ConnInfo.newConnectionInfoSockePost(new ServerInfo(flag, 0, name, address, true, 0));
	}

	/** 系统站点（204）的地址 */
	public static String getServerAddress() {
		ServerInfo si = ServerInfoMgr.getInstance().getDefaultServerInfo(204);
		return si == null ? "" : si.getUrl();
	}
}
