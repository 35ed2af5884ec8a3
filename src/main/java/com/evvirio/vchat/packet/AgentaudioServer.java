/*
 * Builds the request for the audio server list and parses the reply. getChildElementXML writes
 * only the non-empty parameters as attributes. The provider walks the reply with the pull parser
 * and fills the static agentaudioServers list with one bean per server element. Each instance
 * returns that one shared list, so a new reply replaces the entries seen by earlier holders.
 */
package com.evvirio.vchat.packet;

import com.evvirio.vchat.bean.AgentAudioServerBean;
import com.evvirio.vchat.param.AgentAudioServerParam;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 坐席服务器接口
 */
public class AgentaudioServer extends IQ {

	public static final String ELEMENT_NAME = "agentaudioserver-list-request";
	public static final String NAMESPACE = "http://selmelin.com.cn/xmpp/extend-protocol/fastpath/agentaudioserver";
	public AgentAudioServerParam agentaudioServerParam;
	/**
	 * This list is static and shared by all instances. Every parse empties it and refills it in
	 * place rather than creating a new list.
	 */
	public static List<AgentAudioServerBean> agentaudioServers = new ArrayList<AgentAudioServerBean>();

	public static class Provider implements IQProvider {

		@Override
		public AgentaudioServer parseIQ(XmlPullParser parser) throws XmlPullParserException, IOException, SmackException {

			AgentaudioServer agentaudioServer = new AgentaudioServer();
			// Removing all elements keeps the same list object, so any reference to it held
			// elsewhere sees the new contents.
			if (agentaudioServers.size() > 0) {
				agentaudioServers.removeAll(agentaudioServers);
			}
			// Stays null until the first agentaudioserver start tag. An ip element that comes
			// before any server element would throw NullPointerException at setServerIP.
			AgentAudioServerBean bean = null;
			boolean done = false;
			while (!done) {
				int eventType = parser.next();
				String tag = parser.getName();
				if (eventType == XmlPullParser.START_TAG && "agentaudioserver".equals(tag)) {
					bean = new AgentAudioServerBean();
					bean.setDomain(parser.getAttributeValue("", "domain"));
					bean.setServerName(parser.getAttributeValue("", "name"));
					agentaudioServers.add(bean);
				} else if (eventType == XmlPullParser.START_TAG && "ip".equals(tag)) {
					// nextText reads the ip text into the server opened most recently, so each ip
					// must follow its own agentaudioserver start tag.
					bean.setServerIP(parser.nextText());
				} else if (eventType == XmlPullParser.END_TAG && ELEMENT_NAME.equals(tag)) {
					done = true;
				}
			}
			return agentaudioServer;
		}
	}

	public List<AgentAudioServerBean> getAgentaudioServers() {
		return agentaudioServers;
	}

	public AgentaudioServer() {
	}

	/**
	 * Used for outgoing requests. The no-arg constructor used by the provider leaves the param
	 * null, and getChildElementXML then throws NullPointerException.
	 */
	public AgentaudioServer(AgentAudioServerParam agentaudioServerParam) {
		this.agentaudioServerParam = agentaudioServerParam;
	}

	/**
	 * Null or empty values leave their attribute out. For example, roomJid "r1" and version "2"
	 * with no other values give <agentaudioserver-list-request xmlns="NS" room-jid="r1"
	 * version="2" />.
	 */
	@Override
	public CharSequence getChildElementXML() {
		StringBuilder agentaudioServers = new StringBuilder();
		String roomjid = agentaudioServerParam.getRoomJid();
		String questionEX = agentaudioServerParam.getQuestionEX();
		String version = agentaudioServerParam.getVersion();
		String agentaudioServer = agentaudioServerParam.getExternalVideoProxy();
		agentaudioServers.append("<agentaudioserver-list-request xmlns=\"" + NAMESPACE
				+ "\"");
		if (roomjid != null && !"".equals(roomjid)) {
			agentaudioServers.append(" room-jid=\"" + roomjid + "\" ");
		}
		if (questionEX != null && !"".equals(questionEX)) {
			agentaudioServers.append(" question-ex=\"" + questionEX + "\" ");
		}

		if (version != null && !"".equals(version)) {
			agentaudioServers.append(" version=\"" + version + "\" ");

		}

		if (agentaudioServer != null && !"".equals(agentaudioServer)) {
			// The element is closed by the "/>" appended below.
			agentaudioServers.append(" external-video-proxy=\"" + agentaudioServer + "\" ");

		}

		agentaudioServers.append("/>");
		return agentaudioServers.toString();
	}
}
