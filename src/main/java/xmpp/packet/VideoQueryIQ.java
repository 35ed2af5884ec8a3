/*
 * Sends a video query built from VideoQueryParams and parses the reply's server address into a
 * class-wide HostInfo. getChildElementXML emits a self-closing query element holding only the
 * non-empty parameters. The provider creates a fresh HostInfo for each reply, and getVideoResult
 * on any instance returns the one from the latest parse.
 */
package xmpp.packet;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.IQ;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import xmpp.query.VideoQueryParams;
import xmpp.model.HostInfo;

public class VideoQueryIQ extends IQ {

	private VideoQueryParams videoQuery;
	private static HostInfo videoResult;

	public VideoQueryIQ(VideoQueryParams videoQueryParams) {
		this.videoQuery = videoQueryParams;
	}

	@Override
	public CharSequence getChildElementXML() {
		// videoQuery is null for instances built by the provider, so this throws
		// NullPointerException on them.
		String mode = videoQuery.getMode();
		String id = videoQuery.getId();
		String record = videoQuery.getRecord();
		String ip = videoQuery.getIp();
		String twowayvideo = videoQuery.getTwowayvideo();
		String role = videoQuery.getRole();
		String videodesc = videoQuery.getVideodesc();
		String videotype = videoQuery.getVideotype();
		String clientVersion = videoQuery.getClientVersion();

		StringBuilder sb = new StringBuilder();
		// Attributes appear in a fixed order: mode, id, record, ip, twowayvideo, role, videodesc,
		// videotype, client-version. For mode 1 and id 2 alone, the output is the query tag with
		// mode="1" and id="2" closed by />.
		sb.append("<query xmlns=\"http://selmelin.com.cn/xmpp/extend-protocol/agentaudioserver\"");
		if (mode != null && !"".equals(mode)) {
			sb.append(" mode=\"" + mode + "\" ");
		}
		if (id != null && !"".equals(id)) {
			sb.append(" id=\"" + id + "\" ");
		}
		if (record != null && !"".equals(record)) {
			sb.append(" record=\"" + record + "\" ");
		}

		if (ip != null && !"".equals(ip)) {
			sb.append(" ip=\"" + ip + "\" ");
		}

		if (twowayvideo != null && !"".equals(twowayvideo)) {
			sb.append(" twowayvideo=\"" + twowayvideo + "\" ");
		}

		if (role != null && !"".equals(role)) {
			sb.append(" role=\"" + role + "\" ");
		}

		if (videodesc != null && !"".equals(videodesc)) {
			sb.append(" videodesc=\"" + videodesc + "\" ");
		}
		if (videotype != null && !"".equals(videotype)) {
			sb.append(" videotype=\"" + videotype + "\" ");
		}

		if (clientVersion != null && !"".equals(clientVersion)) {
			sb.append(" client-version=\"" + clientVersion + "\" ");
		}
		sb.append("/>");

		return sb.toString();
	}

	public HostInfo getVideoResult() {
		return videoResult;
	}

	public VideoQueryIQ() {
	}

	public static class VideoQueryProvider implements org.jivesoftware.smack.provider.IQProvider {

		@Override
		public VideoQueryIQ parseIQ(XmlPullParser parser) throws XmlPullParserException, IOException,
				SmackException {

			VideoQueryIQ videoQuery = new VideoQueryIQ();
			videoResult = new HostInfo();
			// mode, id, twowayvideo and callid go to HostInfo setters that discard them.
			videoResult.setMac(parser.getAttributeValue("", "mode"));
			videoResult.setNetmask(parser.getAttributeValue("", "id"));
			videoResult.setGateway(parser.getAttributeValue("", "twowayvideo"));
			// Only these three attributes are kept. With server-ip host1, server-port 5000 and
			// data-port 6000, resolveHostAddress looks up host1, getLabel returns 5000 and
			// getIpAddress returns 6000.
			videoResult.setHostName(parser.getAttributeValue("", "server-ip"));
			videoResult.setLabel(parser.getAttributeValue("", "server-port"));
			videoResult.setIpAddress(parser.getAttributeValue("", "data-port"));
			videoResult.setLocalIp(parser.getAttributeValue("", "callid"));
			// The returned IQ holds no data; the result is read through getVideoResult.
			return videoQuery;
		}
	}

}
