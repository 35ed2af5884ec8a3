/*
 * Requests an audio/video chat room and parses the server's reply. getChildElementXML writes each
 * non-empty QueryAgentAudioRoomParam value as an attribute of a self-closing query element. The
 * provider copies the reply attributes into a static QueryAgentAudioRoomBean, and callers read it
 * through getBean.
 */
package com.evvirio.vchat.packet;

import com.evvirio.vchat.bean.QueryAgentAudioRoomBean;
import com.evvirio.vchat.param.QueryAgentAudioRoomParam;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 获取声音视频聊天室
 */
public class QueryAgentAudioChatRoom extends IQ {

	public static final String ELEMENT_NAME = "query";
	public static final String NAMESPACE = "http://selmelin.com.cn/xmpp/extend-protocol/agentaudioserver";
	public QueryAgentAudioRoomParam param;
	/**
	 * The bean is static and shared by all instances, and it is overwritten by each parse.
	 */
	public static QueryAgentAudioRoomBean bean;

	public static class Provider implements IQProvider {

		@Override
		public QueryAgentAudioChatRoom parseIQ(XmlPullParser parser) throws XmlPullParserException, IOException, SmackException {

			QueryAgentAudioChatRoom chatRoomRoon = new QueryAgentAudioChatRoom();
			// Reads only the attributes of the current element, and absent attributes are stored
			// as null.
			bean = new QueryAgentAudioRoomBean();
			bean.setMode(parser.getAttributeValue("", "mode"));
			bean.setId(parser.getAttributeValue("", "id"));
			bean.setTwowayvideo(parser.getAttributeValue("", "twowayvideo"));
			// The raw host value is stored here. QueryAgentAudioRoomBean.getServer_ip resolves it
			// to an address each time it is read.
			bean.setServer_ip(parser.getAttributeValue("", "server-ip"));
			bean.setServer_port(parser.getAttributeValue("", "server-port"));
			bean.setData_port(parser.getAttributeValue("", "data-port"));
			bean.setCallid(parser.getAttributeValue("", "callid"));
			return chatRoomRoon;
		}
	}

	public QueryAgentAudioRoomBean getBean() {
		return bean;
	}

	/**
	 * Used for outgoing queries. The no-arg constructor leaves the param null, so that instance
	 * cannot build XML.
	 */
	public QueryAgentAudioChatRoom(QueryAgentAudioRoomParam param) {
		this.param = param;
	}

	public QueryAgentAudioChatRoom() {
	}

	/**
	 * All nine values are optional and each is checked for null or empty. For example, mode "1"
	 * and id "42" give <query xmlns="NS" mode="1"  id="42" /> .
	 */
	@Override
	public CharSequence getChildElementXML() {
		String mode = param.getMode();
		String id = param.getId();
		String record = param.getRecord();
		String ip = param.getIp();
		String twowayvideo = param.getTwowayvideo();
		String role = param.getRole();
		String videodesc = param.getVideodesc();
		String videotype = param.getVideotype();
		String client_version = param.getClient_version();

		StringBuilder chatRoom = new StringBuilder();
		// The query element is closed by the "/>" appended after all attributes.
		chatRoom.append("<query xmlns=\"" + NAMESPACE + "\"");

		if (mode != null && !"".equals(mode)) {
			chatRoom.append(" mode=\"" + mode + "\" ");
		}
		if (id != null && !"".equals(id)) {
			chatRoom.append(" id=\"" + id + "\" ");
		}
		if (record != null && !"".equals(record)) {
			chatRoom.append(" record=\"" + record + "\" ");
		}
		if (ip != null && !"".equals(ip)) {
			chatRoom.append(" ip=\"" + ip + "\" ");
		}
		if (twowayvideo != null && !"".equals(twowayvideo)) {
			chatRoom.append(" twowayvideo=\"" + twowayvideo + "\" ");
		}
		if (role != null && !"".equals(role)) {
			chatRoom.append(" role=\"" + role + "\" ");
		}
		if (videodesc != null && !"".equals(videodesc)) {
			chatRoom.append(" videodesc=\"" + videodesc + "\" ");
		}
		if (videotype != null && !"".equals(videotype)) {
			chatRoom.append(" videotype=\"" + videotype + "\" ");
		}
		if (client_version != null && !"".equals(client_version)) {
			// Unlike the other attributes, client-version is written with a hyphen and no trailing
			// space.
			chatRoom.append(" client-version=\"" + client_version + "\"");
		}
		// The output ends with a trailing space after "/>".
		chatRoom.append("/> ");

		return chatRoom.toString();
	}
}
