/*
 * JSON request that sends an id and a type code. No sub-URL is set here, and the caller parses
 * resp_sms.
 */
package com.fennovik.common.protocol.zx;

import com.fennovik.common.protocol.AProtocol;

/**
 * 公告信息和开户详情；resp_sms为含"sms"对象的JSON原文
 */
public class GYShiDianAndNoticeDetailProtocol extends AProtocol {

	public String req_id;
	public String req_typeCode;

	public String resp_sms;

	public GYShiDianAndNoticeDetailProtocol(String servkey) {
		super(servkey, false);
		isJson = true;
	}
}
