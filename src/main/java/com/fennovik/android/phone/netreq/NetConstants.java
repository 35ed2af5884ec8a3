/*
 * Holds shared string constants, each value being its own field name in lower case, for callers to
 * use as keys.
 */
package com.fennovik.android.phone.netreq;

public class NetConstants {

	/**
	 * 交易中心资讯
	 */
	public static final String ZX_ZQXW = "zx_zqxw";
	public static final String ZX_TZGG = "zx_tzgg";
	public static final String ZX_HYDT = "zx_hydt";
	public static final String ZX_GYSD = "zx_gysd";
	
	public static final String ZX_ZRZYXX="zx_zrzyxx";
	
}
