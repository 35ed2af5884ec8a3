/*
 * Parses a reason notice into a class-wide ReasonInfo and returns an empty ReasonIQ. getReasonInfo
 * on any instance reads that shared info, so it reflects the latest parse.
 */
package xmpp.packet;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.IQ;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import xmpp.model.ReasonInfo;

public class ReasonIQ extends IQ {
	private static ReasonInfo reasonInfo;

	public ReasonIQ() {
		
	}

	public ReasonInfo getReasonInfo() {
		return reasonInfo;
	}

	@Override
	public CharSequence toXML() {
		return null;
	}

	@Override
	public CharSequence getChildElementXML() {
		return null;
	}
	
	public static class ReasonIQProvider implements org.jivesoftware.smack.provider.IQProvider{

		@Override
		public ReasonIQ parseIQ(XmlPullParser parser) throws XmlPullParserException,
				IOException, SmackException {
			// A fresh ReasonInfo replaces the previous one before the attributes are read. room-id
			// goes to a setter that discards it.
			reasonInfo = new ReasonInfo();
			reasonInfo.setReason(parser.getAttributeValue("", "reason"));
			reasonInfo.setParam(parser.getAttributeValue("", "param"));
			reasonInfo.setRoomId(parser.getAttributeValue("", "room-id"));
			// Reads the reason attribute a second time only to build the log text.
			com.lidroid.xutils.util.a_2.a("reason::"+parser.getAttributeValue("", "reason"));
			return new ReasonIQ();
		}

	}

}
