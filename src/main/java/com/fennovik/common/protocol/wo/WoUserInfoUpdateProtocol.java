package com.fennovik.common.protocol.wo;

import com.fennovik.common.protocol.AProtocol;

/**
 *  用户信息修改
 */
public class WoUserInfoUpdateProtocol extends AProtocol {
	
	//req
	public String req_userId;		//用户登录账号
	public String req_name;			//用户姓名
	public String req_mobileId;		//手机号码
	public String req_fundId;		//基金账号
	public String req_level;		//用户等级
	public String req_avatar;		//用户头像
	
	//resp
	public String resp_message;		//错误信息
	public int resp_status;			//状态码
	public int resp_returnCode;		//用户类型

	/**
	 * Shares its false constructor flag and JSON mode with the user info query; the returned
	 * message, status and user type mirror that query's reply.
	 */
	public WoUserInfoUpdateProtocol(String woAddress) {
		super(woAddress, false);
		isJson = true;
		subFunUrl = "/api/system/user/info/update/";
	}
}
