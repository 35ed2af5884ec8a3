/*
 * Inherits the whole intraday layout, adds six futures fields, and passes cmdVersion up unchanged.
 */
package com.fennovik.common.protocol.hq;

/** 期货分时：在分时协议之外带持仓量、仓差、结算价（现手、明细仓差） */
public class HQQHFSZHProtocol extends HQFSZHProtocol {
	public int resp_nCc;
	public int resp_nCcl;
	public int resp_nCjjj;
	public int resp_nZhsj;
	public int[] resp_nFBCc_s;
	public int[] resp_nFBCjxj_s;

	public HQQHFSZHProtocol(String name, int cmdVersion) {
		super(name, cmdVersion);
	}
}
