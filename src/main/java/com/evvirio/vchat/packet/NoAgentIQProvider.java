/*
 * Handles the join-queue IQ in the workgroup namespace as a no-agent notice. It sends code 1003
 * and its JSON message to the engine and returns no IQ.
 */
package com.evvirio.vchat.packet;

import com.evvirio.vchat.api.EngineManager;
import com.evvirio.vchat.api.JsonMessage;
import com.lidroid.xutils.util.LogUtils;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 当前无坐席
 */
public class NoAgentIQProvider implements IQProvider {
	/**
	 * This must be set through setEngineManager before any parse; otherwise parseIQ throws
	 * NullPointerException.
	 */
	public EngineManager engineManager;

	public static final String ELEMENT_NAME = "join-queue";
	public static final String NAMESPACE = "http://jabber.org/protocol/workgroup";

	public void setEngineManager(EngineManager engineManager) {
		this.engineManager = engineManager;
	}

	@Override
	public IQ parseIQ(XmlPullParser parser)
			throws XmlPullParserException, IOException, SmackException {

		LogUtils.d("NoAgentIQProvider");
		// The same code, 1003, is passed both as the notify id and inside the JSON message, with
		// both long arguments set to 0.
		engineManager.getVchatEngine().OnMessageNotify(1003,
				new JsonMessage(1003, "当前无坐席", null).toJson(), 0L, 0L);

		// The parser is not advanced and no packet object is produced.
		return null;
	}

}
