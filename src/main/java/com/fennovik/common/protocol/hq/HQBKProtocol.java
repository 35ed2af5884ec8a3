/*
 * Describes one sector-ranking exchange: HQServices.hq_bk fills the req_ fields before the message
 * is built, and the resp_ fields, mostly arrays, take the decoded reply.
 */
package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocol;

/**
 * 板块排序列表（含领涨股）
 */
public class HQBKProtocol extends AProtocol {

	/**
	 * Function code passed to the base constructor; each HQ protocol class here uses its own
	 * value.
	 */
	public static final short HQ_BK = 7;

	public short req_wMarketID;
	public short req_wType;
	public byte req_bSort;
	public byte req_bDirect;
	public short req_wFrom;
	public short req_wCount;
	public String req_pszBKCode;

	public int[] resp_nBKzdf_s;
	public int[] resp_nFirstPrice_s;
	public int[] resp_nFirstZdf_s;
	public String[] resp_nLZStockName_s;
	public String[] resp_pszBKCode_s;
	public String[] resp_pszBKName_s;
	public short resp_wCount;
	public short resp_wFrom;
	public short[] resp_wMarketID_s;
	public short resp_wTotalCount;
	public short[] resp_wType_s;

	public HQBKProtocol(String name) {
		super(name, (short) 1, HQ_BK, 0, true, true);
	}
}
