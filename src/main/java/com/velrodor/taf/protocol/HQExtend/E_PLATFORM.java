package com.velrodor.taf.protocol.HQExtend;

import java.io.Serializable;

//平台枚举
public final class E_PLATFORM implements Serializable{

	//PC
	public static final int _E_PC = 1;
	//APP
	public static final int _E_APP = 2;
	//加载宝
	public static final int _E_JZB = 3;
	
}
