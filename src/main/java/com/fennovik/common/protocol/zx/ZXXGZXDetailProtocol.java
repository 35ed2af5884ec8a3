/*
 * Describes one new-share subscription. req_id names the issue, and each reply value is kept as a
 * single String resp_ field. The constructor sets isJson and, unlike the sibling news requests,
 * leaves subFunUrl as AProtocol set it.
 */
package com.fennovik.common.protocol.zx;

import com.fennovik.common.protocol.AProtocol;

/**
 * 新股申购详情
 */
public class ZXXGZXDetailProtocol extends AProtocol {

	public String req_id;

	public String resp_gpdm;
	public String resp_gpmc;
	public String resp_sgdm;
	public String resp_fxjg;
	public String resp_fxzl;
	public String resp_wsfxsl;
	public String resp_sgsx;
	public String resp_dgsgsz;
	public String resp_sgrq;
	public String resp_zqrq;
	public String resp_ssrq;
	public String resp_syl;
	public String resp_wszql;
	public String resp_zqqk;

	public ZXXGZXDetailProtocol(String servkey, boolean protocolFlag) {
		super(servkey, protocolFlag);
		isJson = true;
	}
}
