package com.fennovik.common.net.proxy;

public abstract class ANetProxyInfoFactory {
	public abstract NetProxyInfo getNetProxyInfo();
}
