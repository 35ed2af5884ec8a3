/*
 * Parses a client-info reply into a class-wide ClientInfo. Only the client-ip attribute is kept;
 * errorCode, resource and version go to setters that discard them.
 */
package xmpp.packet;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.IQ;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import xmpp.query.ClientQuery;
import xmpp.model.ClientInfo;

public class ClientInfoIQ extends IQ {

	private ClientQuery clientQuery;
	/**
	 * Static, so each parse replaces it for every instance.
	 */
	private static ClientInfo clientInfo;

	@Override
	public CharSequence getChildElementXML() {
		clientQuery.build();
		throw null;
	}

	public static class ClientInfoProvider implements org.jivesoftware.smack.provider.IQProvider {

		@Override
		public ClientInfoIQ parseIQ(XmlPullParser parser) throws XmlPullParserException, IOException,
				SmackException {
			ClientInfoIQ clientInfoIQ = new ClientInfoIQ();
			// Attributes are read from the parser's current start tag without advancing the
			// parser. The returned IQ has no accessor for the stored info.
			clientInfo = new ClientInfo();
			clientInfo.setClientIp(parser.getAttributeValue("", "client-ip"));
			clientInfo.setErrorCode(parser.getAttributeValue("", "errorCode"));
			clientInfo.setResource(parser.getAttributeValue("", "resource"));
			clientInfo.setVersion(parser.getAttributeValue("", "version"));
			com.lidroid.xutils.util.a_2.a("bean.getClient_ip()::" + clientInfo.getClientIp());
			return clientInfoIQ;
		}

	}

}
