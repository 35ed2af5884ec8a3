package com.fennovik.common.net.conn;

import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;

/**
 * 一次连接：站点（含本次的子地址）、是否https、超时
 */
public class ConnInfo {

	public static final int DEFAULT_TIMEOUT = 20 * 1000;

	private final ServerInfo serverInfo;
	private final boolean isHttps;
	private final int timeout;

	public ConnInfo(ServerInfo serverInfo, boolean isHttps, int timeout) {
		this.serverInfo = serverInfo;
		this.isHttps = isHttps;
		this.timeout = timeout;
	}

	public static ConnInfo newConnectionInfoSockePost(int serverType, String subFunUrl) {
		return newConnectionInfoSockePost(serverType, subFunUrl, false, DEFAULT_TIMEOUT);
	}

	public static ConnInfo newConnectionInfoSockePost(int serverType, String subFunUrl, boolean isHttps) {
		return newConnectionInfoSockePost(serverType, subFunUrl, isHttps, DEFAULT_TIMEOUT);
	}

	/** 该类型没有站点时地址为空，发送时按连接错误返回 */
	public static ConnInfo newConnectionInfoSockePost(int serverType, String subFunUrl, boolean isHttps, int timeout) {
		ServerInfo si = ServerInfoMgr.getInstance().getDefaultServerInfo(serverType);
		if (si == null) {
			si = new ServerInfo("", serverType, "", "", false, 0);
		}
		si.setSubFunUrl(subFunUrl);
		return new ConnInfo(si, isHttps, timeout);
	}

	public static ConnInfo newConnectionInfoSockePost(ServerInfo serverInfo) {
		return new ConnInfo(serverInfo.copy(), false, DEFAULT_TIMEOUT);
	}

	public ServerInfo getServerInfo() {
		return serverInfo;
	}

	public boolean isHttps() {
		return isHttps;
	}

	public int getTimeout() {
		return timeout;
	}

	/**
	 * 请求地址：站点地址+子地址；https时换成https和站点的https端口（端口为0时不用https）
	 */
	public String getUrl(boolean https) {
		String address = serverInfo.getAddress();
		if (!address.contains("://")) {
			address = "http://" + address;
		}
		// a site whose https port is set to 0 has no https: it stays on http
		if ((https || isHttps) && serverInfo.getHttpsPort() > 0) {
			String hostPort = address.substring(address.indexOf("://") + 3);
			int colon = hostPort.lastIndexOf(':');
			String host = colon > 0 ? hostPort.substring(0, colon) : hostPort;
			address = "https://" + host + ":" + serverInfo.getHttpsPort();
		}
		return address + serverInfo.getSubFunUrl();
	}
}
