/*
 * Client compression modes: 0 sends data uncompressed, 1 lets the server set the packet size, and
 * 2 to 4 select LZMA, LZ4 or Snappy, each only over the GZIP protocol.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * 客户端压缩(支持http)
 */
public final class E_CLI_COMP_TYPE implements Serializable {

	public static final int _E_CLI_NO_COMP = 0;	//不压缩
	public static final int _E_CLI_COMPRESS = 1;	//压缩模式(由服务器设置包大小)
	public static final int _E_CLT_LZMA_COMPRESS = 2;	//压缩模式(LZMA压缩，只支持GZIP协议)
	public static final int _E_CLT_LZ4_COMPRESS = 3;	//压缩模式(LZ4压缩，只支持GZIP协议)
	public static final int _E_CLT_SNAPPY_COMPRESS = 4;	//压缩模式(SNAPPY压缩，只支持GZIP协议)
}
