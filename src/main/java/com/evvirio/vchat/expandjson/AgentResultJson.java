/*
 * Holds an agent's result for one room: who answered, whether it passed, and why. Only the
 * constructor sets every field at once. The accessor names use an "ID" suffix while the fields end
 * in "Id".
 */
package com.evvirio.vchat.expandjson;

public class AgentResultJson {

	public String roomId;
	public String agentId;
	public boolean pass;
	public String reason;

	public AgentResultJson(String roomId, String agentId, boolean pass, String reason) {
		this.roomId  = roomId;
		this.agentId = agentId;
		this.pass    = pass;
		this.reason  = reason;
	}
	
	public String getAgentID() {
		return agentId;
	}

	public String getReason() {
		return reason;
	}

	public String getRoomID() {
		return roomId;
	}

	public boolean isPass() {
		return pass;
	}

	public void setAgentID(String agentId) {
		this.agentId = agentId;
	}

	public void setPass(boolean pass) {
		this.pass = pass;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setRoomID(String roomId) {
		this.roomId = roomId;
	}

}
