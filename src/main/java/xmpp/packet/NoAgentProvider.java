/*
 * Reacts to a no-agent IQ by notifying the engine with code 1003 and a fixed JSON message, without
 * reading the parser.
 */
package xmpp.packet;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.evvirio.vchat.api.EngineManager;
import com.evvirio.vchat.api.JsonMessage;

public class NoAgentProvider implements org.jivesoftware.smack.provider.IQProvider {

	private EngineManager apiHandler;

	/**
	 * Must be called before parseIQ; a null handler throws NullPointerException there.
	 */
	public void setApiHandler(EngineManager apiHandler) {
		this.apiHandler = apiHandler;
	}

	@Override
	public org.jivesoftware.smack.packet.IQ parseIQ(XmlPullParser parser)
			throws XmlPullParserException, IOException, SmackException {
		com.lidroid.xutils.util.a_2.a("NoAgentIQProvider");
		apiHandler.getVchatEngine().OnMessageNotify(1003, new JsonMessage(1003, "当前无坐席", null).toJson(), 0, 0);
		// Returns null rather than an IQ object.
		return null;
	}

}
