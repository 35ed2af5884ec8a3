/*
 * Holds code 0 for the stock-dictionary key-value data kind.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_HQ_KV_DATA_TYPE implements Serializable {
	// 股票字典
	public static final int _E_KV_TYPE_STK_DICT = 0;
}
