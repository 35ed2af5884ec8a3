/*
 * Holds the identifier, time and type code for a JSON request to the alarm clear path, and
 * declares no response field.
 */
package com.fennovik.common.protocol.yj;

import com.fennovik.common.protocol.AProtocol;

public class InfoContentClearProtocol extends AProtocol {
	
	//服务端请求协议字段
	public String req_identifier;
	public String req_time;
	public String req_typeCode;
	
	public InfoContentClearProtocol(String protocolName) {
		super(protocolName, true);
		isJson = true;
		subFunUrl = "/api/alarm/clear/";
	}

}
