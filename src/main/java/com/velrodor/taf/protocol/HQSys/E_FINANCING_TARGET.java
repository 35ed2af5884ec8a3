/*
 * Financing-purpose codes, where 0 is the empty value and 1 means financing is offered.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * 股融资目的
 */
public final class E_FINANCING_TARGET implements Serializable {

	public static final int _E_FT_NULL = 0;	//空
	public static final int _E_FT_FINANCING = 1;	//提供融资
}
