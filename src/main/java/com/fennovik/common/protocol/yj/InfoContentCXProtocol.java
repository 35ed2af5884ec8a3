/*
 * Holds the identifier, time and count for a JSON request to the alarm SMS content path, plus a
 * string response field.
 */
package com.fennovik.common.protocol.yj;

import com.fennovik.common.protocol.AProtocol;

public class InfoContentCXProtocol extends AProtocol {
	
	//服务端响应协议字段
	public String smsArray;
	
	//服务端请求协议字段
	public String req_identifier;
	public String req_time;
	public int req_num;
	
	public InfoContentCXProtocol(String protocolName) {
		super(protocolName, true);
		isJson = true;
		subFunUrl = "/api/alarm/smscontent/";
	}

}
