/*
 * Requests the audio server list and parses the reply. getChildElementXML writes a self-closing
 * request element from the RoomQuery, adding each attribute only when it is non-empty. The
 * provider fills a class-wide list, so getAudioServers on any instance returns the servers from
 * the most recent parse.
 */
package xmpp.packet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.IQ;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import xmpp.query.RoomQuery;
import xmpp.model.AudioServer;

public class AudioServerListIQ extends IQ {

	private RoomQuery query;
	private static List<AudioServer> audioServers = new ArrayList<AudioServer>();

	public AudioServerListIQ() {
	}

	@Override
	public CharSequence getChildElementXML() {
		// query is set only by the RoomQuery constructor. Instances created by the provider have
		// none and throw NullPointerException here.
		StringBuilder sb = new StringBuilder();
		//构造xml报文
		String roomJid = query.getRoomJid();
		String questionEx = query.getQuestionEx();
		String version = query.getVersion();
		String externalVideoProxy = query.getExternalVideoProxy();
		
		sb.append("<agentaudioserver-list-request xmlns=\"http://selmelin.com.cn/xmpp/extend-protocol/fastpath/agentaudioserver\"");
		// Example: roomJid r1 and version 2, with the rest empty, give the request tag with
		// room-jid="r1" and version="2" closed by />.
		if (roomJid != null&&!"".equals(roomJid)) {
			sb.append(" room-jid=\"" + roomJid + "\" ");
		}
		if (questionEx != null&&!"".equals(questionEx)) {
			sb.append(" question-ex=\"" + questionEx + "\" ");
		}
		if (version != null&&!"".equals(version)) {
			sb.append(" version=\""
					+ version + "\" ");
		}
		if (externalVideoProxy != null&&!"".equals(externalVideoProxy)) {
			sb.append(" external-video-proxy=\""
					+ externalVideoProxy + "\" ");
		}
		sb.append("/>");
		return sb.toString();
	}

	public List<AudioServer> getAudioServers() {
		return audioServers;
	}

	public AudioServerListIQ(RoomQuery query) {
		this.query = query;
	}

	public static class AudioServerListProvider implements org.jivesoftware.smack.provider.IQProvider {

		@Override
		public AudioServerListIQ parseIQ(XmlPullParser parser) throws XmlPullParserException, IOException,
				SmackException {			
			AudioServerListIQ audioServersIQ = new AudioServerListIQ();
			AudioServer as = null;
			// Clears the shared list first, so servers from the previous reply do not remain.
			if (audioServers.size() > 0) {
				audioServers.removeAll(audioServers);
			}
			boolean done = false;
			while (!done) {
				int eventType = parser.next();
				String elementName = parser.getName();
				// Each agentaudioserver start tag adds one entry from its domain and name
				// attributes. An ip tag before any such tag leaves as null and throws
				// NullPointerException.
				if (eventType == XmlPullParser.START_TAG
						&& "agentaudioserver".equals(elementName)) {
					as = new AudioServer();
					as.setDomain(parser.getAttributeValue("", "domain"));
					as.setName(parser.getAttributeValue("", "name"));
					audioServers.add(as);
				} else if (eventType == XmlPullParser.START_TAG
						&& "ip".equals(elementName)) {
					as.setIp(parser.nextText());

				} else if (eventType == XmlPullParser.END_TAG) {
					if ("agentaudioserver-list-request".equals(elementName)) {
						done = true;
					}
				}
			}
			// The returned IQ holds no data of its own; callers read the servers through
			// getAudioServers.
			return audioServersIQ;
		}

	}
}
