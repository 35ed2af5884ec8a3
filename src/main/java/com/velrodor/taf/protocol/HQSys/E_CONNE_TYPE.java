/*
 * Connection-record event codes, with 0 kept for an unknown event and 1 to 3 for connect,
 * disconnect and delete.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * 连接记录类型
 */
public final class E_CONNE_TYPE implements Serializable {

	public static final int _E_UNKONWN = 0;	//未知
	public static final int _E_CONNECT = 1;	//连接
	public static final int _E_DISCONNE = 2;	//断开
	public static final int _E_DELETE = 3;	//删除
}
