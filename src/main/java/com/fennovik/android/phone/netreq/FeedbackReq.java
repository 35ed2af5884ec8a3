/*
 * Builds feedback and personal-center requests and sends them all through one send method, at
 * normal level, to server type 204 at each protocol's own sub-URL. The feedback add and query
 * calls fill the app id from KdsUserAccount.getUsername, so they carry whoever is logged in at
 * call time. isNeedReceipt is passed on unchanged.
 */
package com.fennovik.android.phone.netreq;

import com.fennovik.android.phone.KdsUserAccount;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.net.sender.NetMsgSenderProxy;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.wo.WoFeedbackAddProtocol;
import com.fennovik.common.protocol.wo.WoFeedbackSelectProtocol;
import com.fennovik.common.protocol.wo.WoPersonalCenterSelectProtocol;

/**
 * 意见反馈与个人中心（204）
 */
public class FeedbackReq {

	public static void reqFeedbackAdd(String deviceId, String feedback, String phoneModel, String osType,
			String osVersion, String appType, String appVersion, INetReceiveListener l, String tag,
			boolean isNeedReceipt) {
		// The short form sends empty strings, not null, for the phone and QQ numbers.
		reqFeedbackAdd(deviceId, feedback, phoneModel, osType, osVersion, appType, appVersion, "", "", l, tag,
				isNeedReceipt);
	}

	public static void reqFeedbackAdd(String deviceId, String feedback, String phoneModel, String osType,
			String osVersion, String appType, String appVersion, String phoneNumber, String qqNumber,
			INetReceiveListener l, String tag, boolean isNeedReceipt) {
		WoFeedbackAddProtocol p = new WoFeedbackAddProtocol(tag);
		p.req_deviceId = deviceId;
		p.req_appId = KdsUserAccount.getUsername();
		p.req_feedback = feedback;
		p.req_phoneModel = phoneModel;
		p.req_osType = osType;
		p.req_osVersion = osVersion;
		p.req_appType = appType;
		p.req_appVersion = appVersion;
		p.req_phoneNumber = phoneNumber;
		p.req_qqNumber = qqNumber;
		send(p, l, tag, isNeedReceipt);
	}

	public static void reqFeedbackSelect(String deviceId, INetReceiveListener l, String tag, boolean isNeedReceipt) {
		WoFeedbackSelectProtocol p = new WoFeedbackSelectProtocol(tag);
		p.req_deviceId = deviceId;
		p.req_appId = KdsUserAccount.getUsername();
		send(p, l, tag, isNeedReceipt);
	}

	/** 个人中心（理财师等），bacc为客户账户 */
	public static void reqPersonalInfoSelect(String bacc, String deviceId, String phoneNum, INetReceiveListener l,
			String tag, boolean isNeedReceipt) {
		// The personal-center query carries the customer account but no app id.
		WoPersonalCenterSelectProtocol p = new WoPersonalCenterSelectProtocol(tag);
		p.req_bacc = bacc;
		p.req_deviceId = deviceId;
		p.req_phoneNum = phoneNum;
		send(p, l, tag, isNeedReceipt);
	}

	/**
	 * All three requests share this path, so a change to the server type or level affects feedback
	 * and the personal center together.
	 */
	private static void send(AProtocol p, INetReceiveListener l, String tag, boolean isNeedReceipt) {
		ConnInfo ci = ConnInfo.newConnectionInfoSockePost(204, p.subFunUrl);
		NetMsgSenderProxy.getInstance().send(new NetMsg(tag, EMsgLevel.normal, p, ci, isNeedReceipt, l));
	}
}
