/*
 * Holds the identifier, type code, start, count and version for a JSON request to the push-SMS
 * listing path, with a string field for the reply.
 */
package com.fennovik.common.protocol.yj;

import com.fennovik.common.protocol.AProtocol;

public class KDSInfoContentCXProtocol extends AProtocol {
	
	//服务端响应协议字段
	public String rep_smsArray;
	//客户端请求协议字段
	public String req_identifier;
	public String req_typeCode;
	public String req_start;
	public String req_num;
	public String req_version;
	
	public KDSInfoContentCXProtocol(String protocolName) {
		super(protocolName, true);
		isJson = true;
		subFunUrl = "/api/msg-service/get_num_push_sms";
	}

}
