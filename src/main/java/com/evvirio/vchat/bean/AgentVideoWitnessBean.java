/*
 * Holds reason, param and roomId as public strings, each also set through its own setter; every
 * value, null included, is kept as given.
 */
package com.evvirio.vchat.bean;

/**
 * 视频见证结果：AgentVideoWitness 解析出的原因、参数和房间号
 */
public class AgentVideoWitnessBean {

	public String reason;
	public String param;
	public String roomId;

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setParam(String param) {
		this.param = param;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}
}
