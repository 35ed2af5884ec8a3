package xmpp.listener;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.h;
import org.jivesoftware.smack.packet.g;

import xmpp.model.ReasonInfo;
import xmpp.packet.ReasonIQ;

/**
 * 原因通知的监听器
 */
public abstract class ReasonListener implements h {
	@Override
	public void a(g packet) throws SmackException.NotConnectedException {
		ReasonIQ reasonIQ = (ReasonIQ) packet;
		onReason(reasonIQ.getReasonInfo());
	}

	public abstract void onReason(ReasonInfo reasonInfo);

}
