package com.evvirio.vchat.bean;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Holds the attributes of a query reply for an audio/video room; every value is kept as the raw
 * attribute string.
 */
public class QueryAgentAudioRoomBean {

	public String mode;
	public String id;
	public String twowayvideo;
	public String server_ip;
	public String server_port;
	public String data_port;
	public String callid;
    
	public String error_code;
	
	public String getCallid() {
		return callid;
	}
	public String getData_port() {
		return data_port;
	}
	public String getError_code() {
		return error_code;
	}
	public String getId() {
		return id;
	}
	public String getMode() {
		return mode;
	}
	/**
	 * Resolves the stored host name to an address on each call, which may do a network lookup. If
	 * the lookup fails an IllegalStateException is thrown that names the host and carries the
	 * cause.
	 */
	public String getServer_ip() {
		InetAddress add = null;
		try {
			add = InetAddress.getByName(server_ip);
		} catch (UnknownHostException e) {
			throw new IllegalStateException("Cannot resolve server host: " + server_ip, e);
		}
		return add.getHostAddress().toString();
	}
	public String getServer_port() {
		return server_port;
	}
	public String getTwowayvideo() {
		return twowayvideo;
	}
	public void setCallid(String callid) {
		this.callid = callid;
	}
	public void setData_port(String data_port) {
		this.data_port = data_port;
	}
	public void setError_code(String error_code) {
		this.error_code = error_code;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setMode(String mode) {
		this.mode = mode;
	}
	public void setServer_ip(String server_ip) {
		this.server_ip = server_ip;
	}
	public void setServer_port(String server_port) {
		this.server_port = server_port;
	}
	public void setTwowayvideo(String twowayvideo) {
		this.twowayvideo = twowayvideo;
	}
}
