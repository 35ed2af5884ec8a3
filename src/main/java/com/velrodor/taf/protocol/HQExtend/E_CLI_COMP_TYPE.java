package com.velrodor.taf.protocol.HQExtend;

import java.io.Serializable;

// 压缩方式
public final class E_CLI_COMP_TYPE implements Serializable {

	// 无压缩
	public static final int _E_CLI_NO_COMP = 0;
	// 压缩
	public static final int _E_CLI_COMPRESS = 1;
	// LZMA压缩
	public static final int _E_CLT_LZMA_COMPRESS = 2;
	// LZ4压缩
	public static final int _E_CLT_LZ4_COMPRESS = 3;
	// SNAPPY压缩
	public static final int _E_CLT_SNAPPY_COMPRESS = 4;

}
