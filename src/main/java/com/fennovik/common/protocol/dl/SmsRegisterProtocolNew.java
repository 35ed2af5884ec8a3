/*
 * Like SmsRegisterProtocol without cmdVersion, plus one plain field that JsonProtocolCoder treats
 * in both directions.
 */
package com.fennovik.common.protocol.dl;

import com.fennovik.common.protocol.AProtocol;

/**
 * 短信验证码注册（新）：错误码为加密串，放在serverErrCodeStr
 */
public class SmsRegisterProtocolNew extends AProtocol {

	public String req_phoneNum;
	public String req_deviceID;
	public String req_cpid;

	public String resp_secCode;
	/**
	 * A plain field: filled from the reply key serverErrCodeStr, and also sent in the request
	 * whenever it is non-null.
	 */
	public String serverErrCodeStr;

	public SmsRegisterProtocolNew(String name) {
		super(name, true);
		isJson = true;
		subFunUrl = "/api/auth/sms/register/new/";
	}
}
