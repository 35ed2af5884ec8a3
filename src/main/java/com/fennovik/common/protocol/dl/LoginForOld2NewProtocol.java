/*
 * A JSON login that sends phoneNum, deviceID and password. With no reply fields, only
 * serverErrCode and serverMsg come back.
 */
package com.fennovik.common.protocol.dl;

import com.fennovik.common.protocol.AProtocol;

/**
 * 老版本用户转新版本登录
 */
public class LoginForOld2NewProtocol extends AProtocol {

	public String req_phoneNum;
	public String req_deviceID;
	public String req_password;

	public LoginForOld2NewProtocol(String name) {
		super(name, true);
		isJson = true;
		subFunUrl = "/api/auth/sms/login/old2new/";
	}
}
