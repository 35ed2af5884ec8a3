/*
 * Quant-factor category codes 1 to 11, each naming a data family, from margin trading through
 * trading-list data and hot money to trend strength.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * 量化因子类型
 */
public final class E_FACTOR_TYPE implements Serializable {

	public static final int _E_MARGIN_TRADE = 1;	//融资融券信息（7类）
	public static final int _E_EXCRA_INFO_MAIN = 2;	//龙虎榜信息（目前差评榜，好评榜，营业部，个股龙虎榜）
	public static final int _E_SEC_TRADE_INFO = 3;	//协议转让股（新三板）
	public static final int _E_SHARE_LIST_DTL = 4;	//共享接口详情信息（目前5种，1+N,高管减持，保质保量，重大变更，股权激励）
	/**
	 * Ascending management holding is 6 and descending is 5, the reverse of declaration order, so
	 * match these by name rather than by position.
	 */
	public static final int _E_MNG_HOLD_ASC = 6;	//管理层持股-升序
	public static final int _E_MNG_HOLD_DESC = 5;	//管理层持股-降序
	public static final int _E_COM_PLED_INFO = 7;	//通用失员信息接口：目前支持融资融券，龙虎榜，管理层持股，股权质押...等
	public static final int _E_COM_NPUB_ADDI = 8;	//通用未公告信息接口：目前支持融资融券，龙虎榜，管理层持股，历年权息...等
	public static final int _E_HOT_MONEY = 9;	//游资信息-多类型游资信息
	public static final int _E_HOT_INDEX = 10;	//游资信息-游资指数
	public static final int _E_TREND_STRENGTH = 11;	//趋势强度数据
}
