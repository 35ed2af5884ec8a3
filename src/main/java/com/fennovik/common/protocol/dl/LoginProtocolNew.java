/*
 * The same fields as LoginProtocol, but posted to a separate sub-address; the reply key sign_token
 * fills resp_sign_token.
 */
package com.fennovik.common.protocol.dl;

import com.fennovik.common.protocol.AProtocol;

/**
 * 短信验证码登录（新）
 */
public class LoginProtocolNew extends AProtocol {

	public String req_phoneNum;
	public String req_deviceID;
	public String req_secCode;
	/**
	 * Plain name: sent as invitation_code only when non-null, and refilled from a reply key with
	 * the same name.
	 */
	public String invitation_code;

	public String resp_sign_token;

	public LoginProtocolNew(String name) {
		super(name, true);
		isJson = true;
		subFunUrl = "/api/auth/sms/login/new/";
	}
}
