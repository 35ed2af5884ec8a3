package xmpp.listener;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.h;
import org.jivesoftware.smack.packet.g;

import xmpp.model.QueueStatus;

/**
 * 排队状态的监听器
 */
public abstract class QueueStatusListener implements h {
	@Override
	public void a(g packet) throws SmackException.NotConnectedException {
		/**
		 * 解析server发回来的队列信息
		 */
		org.jivesoftware.smackx.workgroup.packet.a_2 status = (org.jivesoftware.smackx.workgroup.packet.a_2) packet.a("queue-status",
				"http://jabber.org/protocol/workgroup");

		com.lidroid.xutils.util.a_2.a("排队人数:" + status.c());
		com.lidroid.xutils.util.a_2.a("当前客户服务时间:" + status.d());
		QueueStatus queueStatus = new QueueStatus();
		queueStatus.setQueueCount(status.c()+"");
		queueStatus.setServiceTime(status.d()+"");
		onQueueStatus(queueStatus);

	}

	public abstract void onQueueStatus(QueueStatus queueStatus);

}
