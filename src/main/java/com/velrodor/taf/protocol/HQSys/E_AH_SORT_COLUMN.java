/*
 * Sort-column codes for a list that pairs A shares with H shares, written in hex: 0x01 sorts by
 * premium rate and 0x02 to 0x09 by the A-share columns.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * AH股排序字段
 */
public final class E_AH_SORT_COLUMN implements Serializable {
	public static final int _E_AH_PREMIUMRATE = 0x00000001;// 溢价率
	public static final int _E_AH_ACODE = 0x00000002;// A股代码
	public static final int _E_AH_ANAME = 0x00000003;// A股名称
	public static final int _E_AH_ANOWPRICE = 0x00000004;// A股最新价
	public static final int _E_AH_ACHG = 0x00000005;// A股涨跌幅
	public static final int _E_AH_ACURMARKETVALUE = 0x00000006;// A股流通市值
	public static final int _E_AH_ATURNOVERRATE = 0x00000007;// A股换手率
	public static final int _E_AH_ATOTALHAND = 0x00000008;// A股成交总手
	public static final int _E_AH_AOWNINDUSTRY = 0x00000009;// A股所属行业
	/**
	 * The H-share columns 0x0A to 0x11 repeat the A-share columns in the same order, so each is 8
	 * above its A-share twin; for example, price 0x04 becomes 0x0C.
	 */
	public static final int _E_AH_HCODE = 0x0000000A;// H股代码
	public static final int _E_AH_HNAME = 0x0000000B;// H股名称
	public static final int _E_AH_HNOWPRICE = 0x0000000C;// H股最新价
	public static final int _E_AH_HCHG = 0x0000000D;// H股涨跌幅
	public static final int _E_AH_HCURMARKETVALUE = 0x0000000E;// H股流通市值
	public static final int _E_AH_HTURNOVERRATE = 0x0000000F;// H股换手率
	public static final int _E_AH_HTOTALHAND = 0x00000010;// H股成交总手
	public static final int _E_AH_HOWNINDUSTRY = 0x00000011;// H股所属行业
}
