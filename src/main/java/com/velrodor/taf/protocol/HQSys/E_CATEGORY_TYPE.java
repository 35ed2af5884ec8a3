/*
 * Watch-list category codes 1 to 3, where code 3 marks the alert categories that belong to a
 * strategy (code 2).
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * 自选股分类
 */
public final class E_CATEGORY_TYPE implements Serializable {

	public static final int _E_CATEGORY_YJXG = 1;	//预警
	public static final int _E_CATEGORY_CLZX = 2;	//策略
	public static final int _E_CATEGORY_CLFY = 3;	//策略包含的预警分类
}
