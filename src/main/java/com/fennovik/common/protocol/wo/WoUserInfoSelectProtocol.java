/*
 * Describes a user-info lookup by a numeric login id, with fields for the reply's status message
 * and code and for the user's profile; the constructor targets the user-info select path in JSON
 * mode.
 */
package com.fennovik.common.protocol.wo;

import com.fennovik.common.protocol.AProtocol;

	/**
	 * 用户信息查询
	 */
	public class WoUserInfoSelectProtocol extends AProtocol {
		
		/**
		 * Sent as a JSON number, whereas resp_userId is read back as text.
		 */
		public int req_userId;		//用户登录帐号
		
		//result
		public String resp_message;		//校验消息
		public int resp_status;			//状态码
		
		public int resp_returnCode;		//用户类型
		public String resp_level;		//用户等级
		public String resp_name;		//用户姓名
		public String resp_fundId;		//基金账号
		public String resp_userId;		//用户登录帐号
		public String resp_mobileId;	//手机号码
		public String resp_avatar;		//头像地址

		public WoUserInfoSelectProtocol(String woAddress) {
			super(woAddress, false);
			isJson = true;
			subFunUrl = "/api/system/user/info/select/";
		}
	}
