/*
 * Builds and sends advisor-portfolio requests in one step. Query calls go through get, which packs
 * alternating name/value pairs into a query string. The modify and name-check calls set the
 * protocol's req_ fields and put only appid in the URL. Every path ends in send, which targets
 * server type 206, asks for a receipt and hands the message to NetMsgSenderProxy, so results come
 * back only through the listener.
 */
package com.fennovik.common.protocol.service;

import android.net.Uri;

import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.net.sender.NetMsgSenderProxy;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.tougu.AddAttentionProtocol;
import com.fennovik.common.protocol.tougu.AdjustStoreHistoryProtocol;
import com.fennovik.common.protocol.tougu.GroupInfoDetailProtocol;
import com.fennovik.common.protocol.tougu.GroupInfoProtocol;
import com.fennovik.common.protocol.tougu.GroupNameSensitiveProtocol;
import com.fennovik.common.protocol.tougu.GroupStoreProtocol;
import com.fennovik.common.protocol.tougu.ModifyGroupInfoProtocol;

/**
 * 投顾组合服务（服务器类型206）：查询类为GET，参数在地址中；发送后结果回到监听器
 */
public class TouGuServices {

	/** 关注（type "1"）或取消关注（"0"）组合 */
	public static void reqAddAttention(String userId, String groupId, String type, String appId,
			INetReceiveListener l, String tag) {
		get(new AddAttentionProtocol(tag), l, tag, "userID", userId, "groupID", groupId, "type", type, "appid", appId);
	}

	/** 组合列表，type：0最赚钱 1人气 2自建 3关注 */
	public static void reqGroupInfoList(String userId, String type, String page, String count, String appId,
			INetReceiveListener l, String tag) {
		get(new GroupInfoProtocol(tag), l, tag, "userID", userId, "type", type, "page", page, "count", count,
				"appid", appId);
	}

	public static void reqGroupInfoDetail(String groupId, String appId, INetReceiveListener l, String tag) {
		get(new GroupInfoDetailProtocol(tag), l, tag, "groupID", groupId, "appid", appId);
	}

	public static void reqGroupStore(String groupId, String appId, INetReceiveListener l, String tag) {
		get(new GroupStoreProtocol(tag), l, tag, "groupID", groupId, "appid", appId);
	}

	public static void reqModifyGroupInfo(String userId, String groupId, String groupName, String isHide,
			String advice, String appId, INetReceiveListener l, String tag) {
		ModifyGroupInfoProtocol p = new ModifyGroupInfoProtocol(tag);
		p.req_userID = userId;
		p.req_groupId = groupId;
		p.req_groupName = groupName;
		p.req_groupHide = isHide;
		p.req_addvice = advice;
		// Here appid is encoded with Uri.encode by hand because no Uri.Builder is used, and the
		// request is sent with byGet false.
		send(p, p.subFunUrl + "?appid=" + Uri.encode(appId), false, l, tag);
	}

	/** 组合名称敏感词校验 */
	public static void reqGroupNameSensitive(String groupName, String appId, INetReceiveListener l, String tag) {
		GroupNameSensitiveProtocol p = new GroupNameSensitiveProtocol(tag);
		p.req_groupName = groupName;
		send(p, p.subFunUrl + "?appid=" + Uri.encode(appId), false, l, tag);
	}

	/** 组合调仓记录 */
	public static void reqAdjustStoreHistory(String groupId, String appId, INetReceiveListener l, String tag) {
		get(new AdjustStoreHistoryProtocol(tag), l, tag, "groupID", groupId, "appid", appId);
	}

	/**
	 * params must come in name/value pairs; an odd count throws ArrayIndexOutOfBoundsException
	 * when reading the value for the last name.
	 */
	private static void get(AProtocol p, INetReceiveListener l, String tag, String... params) {
		Uri.Builder b = new Uri.Builder();
		for (int i = 0; i < params.length; i += 2) {
			b.appendQueryParameter(params[i], params[i + 1]);
		}
		// A Uri.Builder holding only query parameters builds just the "?..." part, so it is
		// appended directly after subFunUrl; for example, groupID "g1" and appid "a" give
		// subFunUrl + "?groupID=g1&appid=a".
		send(p, p.subFunUrl + b.build().toString(), true, l, tag);
	}

	private static void send(AProtocol p, String subUrl, boolean byGet, INetReceiveListener l, String tag) {
		// Every request uses normal level and asks for a receipt, so byGet is the only thing that
		// varies between callers.
		NetMsg msg = new NetMsg(tag, EMsgLevel.normal, p, ConnInfo.newConnectionInfoSockePost(206, subUrl), true, l);
		// sendByGet has to be set before the message reaches the sender on the next line.
		msg.sendByGet = byGet;
		NetMsgSenderProxy.getInstance().send(msg);
	}
}
