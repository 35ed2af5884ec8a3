/*
 * Holds the request identifier and a string response field for a JSON call to the alarm SMS list
 * path.
 */
package com.fennovik.common.protocol.yj;

import com.fennovik.common.protocol.AProtocol;

public class InfoCenterCXProtocol extends AProtocol {
	
	//服务端响应协议字段
	public String smsArray;
	
	//服务端请求协议字段
	public String req_identifier;
	
	public InfoCenterCXProtocol(String protocolName) {
		super(protocolName, true);
		isJson = true;
		subFunUrl = "/api/alarm/smslist/";
	}

}
