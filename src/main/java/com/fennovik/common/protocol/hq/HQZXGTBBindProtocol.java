/*
 * Holds the account and device ID used to bind a quote account to a device; the constructor marks
 * it as JSON and sets its sub-URL.
 */
package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocol;

/**
 * 绑定行情账号和设备(http)
 */
public class HQZXGTBBindProtocol extends AProtocol {

	/**
	 * 请求参数：绑定账号
	 */
	public String req_bacc;
	/**
	 * 请求参数：终端标识
	 */
	public String req_deviceId;

	public HQZXGTBBindProtocol(String userName) {
		super(userName, true);
		isJson = true;
		subFunUrl = "/api/system/bacc/update/";
	}

}
