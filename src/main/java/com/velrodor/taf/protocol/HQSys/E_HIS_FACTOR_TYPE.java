/*
 * Historical factor indicator codes starting at 0; 2 is the end marker, so the real indicators are
 * the values below it.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * 因子指标类型
 */
public final class E_HIS_FACTOR_TYPE implements Serializable {

	public static final int _E_HIS_FACTOR_MAKE_MONEY_EFFECT = 0;	//日赚钱效应
	public static final int _E_HIS_FACTOR_PREDICT_TOP_BOTTOM = 1;	//预测顶底情况
	public static final int _E_HIS_FACTOR_END = 2;	//结束标记
}
