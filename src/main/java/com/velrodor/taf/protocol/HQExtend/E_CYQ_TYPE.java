package com.velrodor.taf.protocol.HQExtend;

import java.io.Serializable;

//筹码类型
public final class E_CYQ_TYPE implements Serializable {

	//E_CYQ_AVERAGE=0均价筹码
	public static final int _CYQ_AVERAGE = 0;
	//E_CYQ_TRIANGLE=1三角筹码
	public static final int _CYQ_TRIANGLE = 1;
	//E_CYQ_RTMIN=2分时筹码
	public static final int _CYQ_RTMIN = 2;
	
}
