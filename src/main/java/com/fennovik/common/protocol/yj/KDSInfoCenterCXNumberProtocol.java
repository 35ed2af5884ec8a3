/*
 * Holds the identifier, trade identifier, type code and optional version for a JSON request to the
 * push-SMS count path, plus string fields for the count and the reply.
 */
package com.fennovik.common.protocol.yj;

import com.fennovik.common.protocol.AProtocol;

public class KDSInfoCenterCXNumberProtocol extends AProtocol {
	
	//服务端响应协议字段
	public String rep_smsArray;
	public String rep_smsNum;
	
	//客户端请求协议字段
	public String req_identifier;
	public String req_tradeIdentifier;
	public String req_typeCode;
	public String req_version;
	
	public KDSInfoCenterCXNumberProtocol(String protocolName) {
		super(protocolName, true);
		isJson = true;
		subFunUrl = "/api/msg-service/get_count_push_sms";
	}

}
