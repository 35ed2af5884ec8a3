/*
 * Base listener that unwraps a ReasonIQ and passes its ReasonInfo to the subclass.
 */
package xmpp.listener;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Packet;

import xmpp.model.ReasonInfo;
import xmpp.packet.ReasonIQ;

/**
 * 原因通知的监听器
 */
public abstract class ReasonListener implements PacketListener {
	@Override
	public void processPacket(Packet packet) throws SmackException.NotConnectedException {
		// Any other packet type throws ClassCastException. getReasonInfo returns the info from the
		// most recent ReasonIQ parse, not info tied to this packet.
		ReasonIQ reasonIQ = (ReasonIQ) packet;
		onReason(reasonIQ.getReasonInfo());
	}

	public abstract void onReason(ReasonInfo reasonInfo);

}
