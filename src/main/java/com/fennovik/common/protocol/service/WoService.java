/*
 * Factories for the user-profile query and update requests. Each fills the request fields on a
 * protocol packet and builds connection info for server type 204 using the packet's own sub-URL.
 * Each returns a normal-level NetMsg, and sending is left to the caller.
 */
package com.fennovik.common.protocol.service;

import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.wo.WoUserInfoSelectProtocol;
import com.fennovik.common.protocol.wo.WoUserInfoUpdateProtocol;

public class WoService {

	

	/** 我获取用户资料 req_userId */
	public static NetMsg wo_userInfo_slelect(int req_userId,
			INetReceiveListener onNetReceiveListener, String msgName) {
		WoUserInfoSelectProtocol dataPacket;
		dataPacket = new WoUserInfoSelectProtocol(msgName);
		// The query takes the user id as an int, while the update passes every field, including
		// the id, as a String.
		dataPacket.req_userId = req_userId;
		// Connection info comes from a server type code and a path here, not from a ServerInfo as
		// in PINGServices.
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(
				204, dataPacket.subFunUrl);
		NetMsg netMsg = new NetMsg(msgName, EMsgLevel.normal, dataPacket,
				connInfo, true, onNetReceiveListener);
		return netMsg;
	}
	
	/** 我修改用户资料 req_userId */
	public static NetMsg wo_userInfo_update(String req_level, String req_name, String req_fundId, String req_userId, String req_mobileId, String req_avatar,
			INetReceiveListener onNetReceiveListener, String msgName) {
		WoUserInfoUpdateProtocol dataPacket;
		dataPacket = new WoUserInfoUpdateProtocol(msgName);
		// All six fields are copied as given, with no checks on null or empty values.
		dataPacket.req_level = req_level;
		dataPacket.req_name = req_name;
		dataPacket.req_fundId = req_fundId;
		dataPacket.req_userId = req_userId;
		dataPacket.req_mobileId = req_mobileId;
		dataPacket.req_avatar = req_avatar;
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(
				204, dataPacket.subFunUrl);
		NetMsg netMsg = new NetMsg(msgName, EMsgLevel.normal, dataPacket,
				connInfo, true, onNetReceiveListener);
		return netMsg;
	}
	
}
