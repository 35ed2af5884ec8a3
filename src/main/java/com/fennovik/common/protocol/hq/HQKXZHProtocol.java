/*
 * Holds a multi-stock candlestick exchange whose reply is just two int arrays plus resp_sPszCode;
 * the request names the stocks in the single String req_sPszCode.
 */
package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocol;

/**
 * 多只股票的K线（最高、最低价）
 */
public class HQKXZHProtocol extends AProtocol {

	public static final short HQ_KXZH = 6;

	public String req_sPszCode;
	public short req_wMarketID;
	public short req_wKXType;
	public int req_dwKXDate;
	public int req_dwKXTime;

	public int[] resp_nZdcj_s;
	public int[] resp_nZgcj_s;
	public String resp_sPszCode;

	public HQKXZHProtocol(String name) {
		super(name, (short) 1, HQ_KXZH, 0, true, true);
	}
}
