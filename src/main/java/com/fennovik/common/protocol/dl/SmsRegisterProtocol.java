/*
 * Sends phoneNum, deviceID, cpid and cmdVersion as JSON; the reply key secCode fills resp_secCode.
 */
package com.fennovik.common.protocol.dl;

import com.fennovik.common.protocol.AProtocol;

/**
 * 短信验证码注册
 */
public class SmsRegisterProtocol extends AProtocol {

	public String req_phoneNum;
	public String req_deviceID;
	public String req_cpid;
	/**
	 * Leaving it null drops cmdVersion from the body.
	 */
	public String req_cmdVersion;

	public String resp_secCode;

	public SmsRegisterProtocol(String name) {
		super(name, true);
		isJson = true;
		subFunUrl = "/api/auth/sms/register/";
	}
}
