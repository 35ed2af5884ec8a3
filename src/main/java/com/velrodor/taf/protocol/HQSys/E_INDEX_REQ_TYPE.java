/*
 * Index request kinds: 1 request, 2 register, 3 cancel registration. No constant takes 0.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_INDEX_REQ_TYPE implements Serializable {
	// 请求
	public static final int _E_REQ_REQ = 1;
	// 注册
	public static final int _E_REQ_REG = 2;
	// 取消注册
	public static final int _E_REQ_UNREG = 3;
}
