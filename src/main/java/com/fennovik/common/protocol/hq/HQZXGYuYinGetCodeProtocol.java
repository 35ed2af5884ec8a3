/*
 * Sends a phone number and device ID to request a voice verification code, which comes back as a
 * response field; the constructor sets the sub-URL and marks the request as JSON.
 */
package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocol;

/**
 * 语音验证码接口(http)
 */
public class HQZXGYuYinGetCodeProtocol extends AProtocol {

	/**
	 * 请求参数：手机号码
	 */
	public String req_phoneNum;
	/**
	 * 请求参数：设备标识ID
	 */
	public String req_deviceID;

	/**
	 * 应答参数：验证码
	 */
	public String resp_secCode;

	public HQZXGYuYinGetCodeProtocol(String userName) {
		super(userName, true);
		subFunUrl = "/api/system/vvcode/rl_ytx/v1.0/";
		isJson = true;
	}
}
