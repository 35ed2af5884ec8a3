/*
 * Holds the identifier, trade identifier, type code, version and fund count for a JSON request to
 * the last-message path, with a string field for the reply.
 */
package com.fennovik.common.protocol.yj;

import com.fennovik.common.protocol.AProtocol;

public class KDSInfoCenterCXProtocol extends AProtocol {
	
	//服务端响应协议字段
	public String rep_smsArray;
	
	//客户端请求协议字段
	public String req_identifier;
	public String req_tradeIdentifier;
	public String req_typeCode;
	public String req_version;
	public String req_fundCount;
	
	public KDSInfoCenterCXProtocol(String protocolName) {
		super(protocolName, true);
		isJson = true;
		subFunUrl = "/api/msg-service/get_last_msg";
	}

}
