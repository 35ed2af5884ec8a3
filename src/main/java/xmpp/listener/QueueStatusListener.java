/*
 * Base listener that turns a workgroup queue-status packet extension into a QueueStatus and hands
 * it to the subclass's onQueueStatus.
 */
package xmpp.listener;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Packet;

import xmpp.model.QueueStatus;

/**
 * 排队状态的监听器
 */
public abstract class QueueStatusListener implements PacketListener {
	@Override
	public void processPacket(Packet packet) throws SmackException.NotConnectedException {
		/**
		 * 解析server发回来的队列信息
		 */
		org.jivesoftware.smackx.workgroup.packet.QueueUpdate status = packet.getExtension("queue-status",
				"http://jabber.org/protocol/workgroup");

		com.lidroid.xutils.util.a_2.a("排队人数:" + status.getPosition());
		com.lidroid.xutils.util.a_2.a("当前客户服务时间:" + status.getRemaingTime());
		QueueStatus queueStatus = new QueueStatus();
		// The numbers become strings by concatenation; for example, position 4 becomes "4".
		queueStatus.setQueueCount(status.getPosition()+"");
		queueStatus.setServiceTime(status.getRemaingTime()+"");
		onQueueStatus(queueStatus);

	}

	public abstract void onQueueStatus(QueueStatus queueStatus);

}
