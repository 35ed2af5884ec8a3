/*
 * Currency codes 1 to 8 with no constant at zero, so an unset int field of 0 matches no currency;
 * 1 is the yuan and the rest are foreign currencies.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * 货币
 */
public final class E_CURRENCY_TYPE implements Serializable {

	public static final int _E_CN_YUAN = 1;	//元
	public static final int _E_HK_DOLLAR = 2;	//港元
	public static final int _E_US_DOLLAR = 3;	//美元
	public static final int _E_JP_DOLLAR = 4;	//日元
	public static final int _E_EN_POUND = 5;	//英镑
	public static final int _E_EURO_DOLLAR = 6;	//欧元
	public static final int _E_SWISS_FRANC = 7;	//瑞郎
	public static final int _E_CA_DOLLAR = 8;	//加拿大元
}
