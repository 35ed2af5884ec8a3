/*
 * Function-nature codes: 0 when unset, 1 for core and 2 for non-core features.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * 功能性质
 */
public final class E_FUNCTION_TYPE implements Serializable {

	public static final int _E_FT_NONE = 0;	//未默认
	public static final int _E_FT_CORE = 1;	//核心
	public static final int _E_FT_SUB = 2;	//非核心
}
