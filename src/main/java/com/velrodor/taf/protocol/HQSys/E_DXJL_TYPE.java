package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * 定制订单类型
 */
public final class E_DXJL_TYPE implements Serializable {

	/**
	 * This maps each E_COM_ORDER_TYPE value to a DXJL type. The fixed-price type splits on whether
	 * the price is zero, giving 2 for a non-zero price and 4 for a zero price.
	 */
	public static final int _E_DXJL_TLJD = 1;	//停 价定单(Type=_E_COT_TLJ)
	public static final int _E_DXJL_DJGD = 2;	//定 价定单(Type=_E_COT_DJ&&Price不为零)
	public static final int _E_DXJL_ZLCD = 3;	//最 价定单(Type=_E_COT_ZL)
	public static final int _E_DXJL_DJGD_XG = 4;	//定 价定单(Type=_E_COT_DJ&&Price为零)
}
