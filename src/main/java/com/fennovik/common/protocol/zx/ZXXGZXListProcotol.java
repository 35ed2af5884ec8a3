/*
 * Requests a paged new-share subscription list. req_funType picks the list, and req_sinceId with
 * req_count page through it. The reply is kept as a count plus one String array per column.
 */
package com.fennovik.common.protocol.zx;

import com.fennovik.common.protocol.AProtocol;

/**
 * 新股申购列表（X1今日申购 X2今日上市 X3待上市 X4已上市…）
 */
public class ZXXGZXListProcotol extends AProtocol {

	public String req_funType;
	public String req_sinceId;
	/**
	 * Sent as text here, unlike the int req_count of ZixunProtocol.
	 */
	public String req_count;

	public int resp_count;
	public String[] resp_id;
	public String[] resp_gpdm;
	public String[] resp_gpmc;
	public String[] resp_sgdm;
	public String[] resp_jysdm;
	public String[] resp_fxjg;
	public String[] resp_dqjg;
	public String[] resp_fxzl;
	public String[] resp_fxrq;
	public String[] resp_sgrq;
	public String[] resp_sgsx;
	public String[] resp_sgdw;
	public String[] resp_ssrq;
	public String[] resp_syl;
	public String[] resp_wszql;
	public String[] resp_xgzt;
	public String[] resp_zqrq;

	public ZXXGZXListProcotol(String servkey, boolean protocolFlag) {
		super(servkey, protocolFlag);
		isJson = true;
	}
}
