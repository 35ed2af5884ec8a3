/*
 * Sends a device ID and receives the bound account and phone number as response fields; the
 * constructor marks the request as JSON and sets its sub-URL.
 */
package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocol;

/**
 * 获取绑定的行情账号和设备(http)
 */
public class HQZXGTBSelectBindProtocol extends AProtocol {

	/**
	 * 请求参数：终端标识
	 */
	public String req_deviceId;

	/**
	 * 应答参数：绑定账号
	 */
	public String resp_bacc;
	/**
	 * 应答参数：绑定的手机号码
	 */
	public String resp_phoneNum;

	public HQZXGTBSelectBindProtocol(String userName) {
		super(userName, true);
		isJson = true;
		subFunUrl = "/api/system/bacc/select/";
	}

}
