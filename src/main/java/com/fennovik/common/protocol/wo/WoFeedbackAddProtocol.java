/*
 * Carries a feedback submission and its decoded reply text, and sets the base protocol to JSON on
 * the feedback-add path.
 */
package com.fennovik.common.protocol.wo;

import com.fennovik.common.protocol.AProtocol;

public class WoFeedbackAddProtocol extends AProtocol {

	public String req_deviceId;			//设备ID
	public String req_appId;			//客户账户
	public String req_feedback;			//反馈内容
	public String req_phoneModel;		//手机型号
	public String req_osType;			//操作系统类别
	public String req_osVersion;		//操作系统版本号
	public String req_appType;			//应用类型
	public String req_appVersion;		//应用版本号
	/**
	 * Empty defaults keep phone_number and QQ_number present in the request, since org.json drops
	 * a key that is put with null.
	 */
	public String req_phoneNumber = "";		//联系电话
	public String req_qqNumber = "";		//qq号
	
	public String resp_replyContent;

	public WoFeedbackAddProtocol(String woAddress) {
		super(woAddress, true);
		isJson = true;
		subFunUrl = "/api/system/feedback/add/";
	}
}
