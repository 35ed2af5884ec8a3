/*
 * Holds one server entry from the server-list reply. AgentaudioServer.Provider creates one per
 * server element and fills domain, serverName and serverIP. The errorCode and online fields are
 * kept for callers to set or read.
 */
package com.evvirio.vchat.bean;

public class AgentAudioServerBean {

	public String domain;
	public String serverName;
	public String serverIP;
	
	public String errorCode;
	public int online;
	
	public String getDomain() {
		return domain;
	}
	public String getErrorCode() {
		return errorCode;
	}
	public int getOnline() {
		return online;
	}
	public String getServerIP() {
		return serverIP;
	}
	public String getServerName() {
		return serverName;
	}
	public void setDomain(String domain) {
		this.domain = domain;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public void setOnline(int online) {
		this.online = online;
	}
	public void setServerIP(String serverIP) {
		this.serverIP = serverIP;
	}
	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
}
