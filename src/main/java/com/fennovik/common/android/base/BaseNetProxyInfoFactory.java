/*
 * Builds proxy settings from the current host and port in the NetStatus singleton, creating a
 * fresh NetProxyInfo on every call.
 */
package com.fennovik.common.android.base;

import com.fennovik.common.android.netstatus.NetStatus;
import com.fennovik.common.net.proxy.ANetProxyInfoFactory;
import com.fennovik.common.net.proxy.NetProxyInfo;

public class BaseNetProxyInfoFactory extends ANetProxyInfoFactory{

	@Override
	public NetProxyInfo getNetProxyInfo() {
		NetStatus status = NetStatus.getInstance();
		return new NetProxyInfo(status.getProxyHost(), status.getProxyPort());
	}

}
