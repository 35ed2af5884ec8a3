/*
 * Receives parsed AgentVideoWitness result packets and hands their bean to the subclass through
 * resutBean.
 */
package com.evvirio.vchat.listener;

import com.evvirio.vchat.bean.AgentVideoWitnessBean;
import com.evvirio.vchat.packet.AgentVideoWitness;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Packet;

/**
 * 视频见证结果监听
 */
public abstract class AgentVideoWitnessLis implements PacketListener {

	@Override
	public void processPacket(Packet packet) throws SmackException.NotConnectedException {

		// The cast needs the listener to be registered only for AgentVideoWitness packets; any
		// other packet type throws ClassCastException. getBean returns the static bean last
		// written by the provider.
		AgentVideoWitness avw = (AgentVideoWitness) packet;
		AgentVideoWitnessBean bean = avw.getBean();
		resutBean(bean);
	}

	public abstract void resutBean(AgentVideoWitnessBean bean);

}
