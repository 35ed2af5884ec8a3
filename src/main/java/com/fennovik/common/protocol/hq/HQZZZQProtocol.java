/*
 * Carries one page of the bond list, with the same six request fields as the futures ranking and a
 * reply of counts plus arrays, most of them Strings.
 */
package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocol;

/**
 * 转债/债券列表（二进制，见HQZZZQProtocolCoder）
 */
public class HQZZZQProtocol extends AProtocol {

	public static final short HQ_ZZZQ = 12;

	public short req_wMarketID;
	public short req_wType;
	public byte req_bSort;
	public byte req_bDirect;
	public short req_wFrom;
	public short req_wCount;

	/**
	 * This field is kept apart from resp_wCount, and code that reads it must use the spelling as
	 * it stands.
	 */
	public short resp_wTotolCount;
	public short resp_wCount;
	public short[] resp_wMarketID_s;
	public short[] resp_wType_s;
	public String[] resp_pszName_s;
	public String[] resp_sDate;
	public String[] resp_sHSDM;
	public String[] resp_sSSDM;
	public String[] resp_sYHJDM;
	public String[] resp_nGZ;
	public String[] resp_nJSSYL;
	public String[] resp_nXZJQ;
	public String[] resp_nTX;
	public String[] resp_nYJLX;
	public String[] resp_sReserved;

	public HQZZZQProtocol(String name) {
		super(name, (short) 1, HQ_ZZZQ, 0, true, false);
	}
}
