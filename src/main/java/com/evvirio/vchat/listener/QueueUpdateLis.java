/*
 * Turns a workgroup QueueUpdate extension into a QueueUpdateBean and passes it to the subclass.
 * processPacket logs the values, copies them as strings and then calls resultBean.
 */
package com.evvirio.vchat.listener;

import com.evvirio.vchat.bean.QueueUpdateBean;
import com.lidroid.xutils.util.LogUtils;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smackx.workgroup.packet.QueueUpdate;

public abstract class QueueUpdateLis implements PacketListener {

	@Override
	public void processPacket(Packet packet) throws SmackException.NotConnectedException {

		 // The packet must carry the QueueUpdate extension under this element name and namespace;
		 // if it is absent, queue is null and the next line throws NullPointerException.
		 QueueUpdate queue = (QueueUpdate) packet.getExtension(QueueUpdate.ELEMENT_NAME,QueueUpdate.NAMESPACE);
		 LogUtils.d("排队人数:" + queue.getPosition());
		 LogUtils.d("当前客户服务时间:" + queue.getRemaingTime());
		 QueueUpdateBean bean = new QueueUpdateBean();
		 // Adding "" turns the position value into its string form for the bean.
		 bean.setPosition(queue.getPosition() + "");
		 bean.setRemaingTime(queue.getRemaingTime() + "");
		 resultBean(bean);
	}

	public abstract void resultBean(QueueUpdateBean bean);
}
