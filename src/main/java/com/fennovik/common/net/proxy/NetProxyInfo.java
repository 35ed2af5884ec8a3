package com.fennovik.common.net.proxy;

/**
 * 代理地址，host为空时不走代理
 */
public class NetProxyInfo {
	public String host;
	public int port;

	public NetProxyInfo(String host, int port) {
		this.host = host;
		this.port = port;
	}
}
