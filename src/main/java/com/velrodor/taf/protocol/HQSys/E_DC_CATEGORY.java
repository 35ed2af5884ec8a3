package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * 大连交易所期货分类枚举
 */
public final class E_DC_CATEGORY implements Serializable {

	/**
	 * DC1 marks first-level classes and DC2 second-level ones, mixed in one number space. The
	 * values 15 and 16 are not used, so do not infer the level from the number.
	 */
	public static final int _E_DC2_BB = 1;	//大连二级分类BB
	public static final int _E_DC2_FB = 2;	//大连二级分类FB
	public static final int _E_DC1_A = 3;	//大连一级分类A
	public static final int _E_DC1_B = 4;	//大连一级分类B
	public static final int _E_DC1_C = 5;	//大连一级分类C
	public static final int _E_DC1_I = 6;	//大连一级分类I
	public static final int _E_DC2_JD = 7;	//大连二级分类JD
	public static final int _E_DC1_JM = 8;	//大连一级分类JM
	public static final int _E_DC1_L = 9;	//大连一级分类L
	public static final int _E_DC1_M = 10;	//大连一级分类M
	public static final int _E_DC1_P = 11;	//大连一级分类P
	public static final int _E_DC1_PP = 12;	//大连一级分类PP
	public static final int _E_DC1_V = 13;	//大连一级分类V
	public static final int _E_DC1_Y = 14;	//大连一级分类Y
	public static final int _E_DC1_J = 17;	//大连一级分类J
	public static final int _E_DC1_CS = 18;	//大连一级分类cs
	public static final int _E_DC1_EG = 19;	//大连一级分类EG
	public static final int _E_DC1_EB = 20;	//大连一级分类EB
	public static final int _E_DC1_RR = 21;	//大连一级分类RR
	public static final int _E_DC1_PG = 22;	//大连一级分类PG
	public static final int _E_DC2_LH = 23;	//大连二级分类LH
}
