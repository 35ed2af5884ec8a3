/*
 * Customization kinds for futures data: 1 is a chosen stock in a futures subclass, 2 is the main
 * futures industries, and 3 is their previous-day data.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * 定制化相关
 */
public final class E_CUSTOM_TYPE implements Serializable {

	public static final int _ECT_QH_ZLHY = 1;	//指定股票(期货子类)
	public static final int _ECT_QH_MAIN_HY = 2;	//期货主力行业
	public static final int _ECT_QH_MAIN_HY_YESTERDAY = 3;	//期货主力行业定制昨日数据
}
