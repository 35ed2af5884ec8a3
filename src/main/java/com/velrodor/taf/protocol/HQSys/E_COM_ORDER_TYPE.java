package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * 普通交易价格类型
 */
public final class E_COM_ORDER_TYPE implements Serializable {

	/**
	 * DXJL order types 1 to 3 map onto these 0 to 2 values.
	 */
	public static final int _E_COT_TLJ = 0;	//停  价
	public static final int _E_COT_DJ = 1;	//定  价
	public static final int _E_COT_ZL = 2;	//最  价
}
