/*
 * Category codes for the Hong Kong dark-pool session, numbered 1 to 3, with 1 as the normal
 * category.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * 暗盘类型
 */
public final class E_HKDARK_CATEGORY implements Serializable {

	public static final int _E_HKDARK_NORMAL = 1;	//正常
	public static final int _E_HKDARK_TS = 2;
	public static final int _E_HKDARK_JJSS = 3;
}
