package xmpp.packet;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.evvirio.vchat.api.ApiHandler;
import com.evvirio.vchat.api.ErrorInfo;

public class NoAgentProvider extends org.jivesoftware.smack.u.b_2 {

	private ApiHandler apiHandler;

	public void setApiHandler(ApiHandler apiHandler) {
		this.apiHandler = apiHandler;
	}

	@Override
	public org.jivesoftware.smack.packet.c_2 a(XmlPullParser parser, int initialDepth)
			throws XmlPullParserException, IOException, SmackException {
		com.lidroid.xutils.util.a_2.a("NoAgentIQProvider");
		apiHandler.getCallback().onError(1003, new ErrorInfo(1003, "当前无坐席", null).format(), 0, 0);
		return null;
	}

}
