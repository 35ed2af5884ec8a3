/*
 * Integer codes telling how a returned quote packet is encoded: plain, differential or gap
 * differential, either raw or compressed with LZ4, LZMA or Snappy.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * Above 100, the odd codes 101, 103 and 105 mark compressed full packets and the even codes mark
 * diffs, e.g. 102 is an LZ4 diff; gap diffs take 110 to 116 by twos.
 */
public final class E_HQ_PACKET_TYPE implements Serializable {
	//返回类型：普通数据类型
    public static final int _E_HQ_NORMAL = 0;
    //返回类型：差分增量数据
    public static final int _E_HQ_DIFF_PACKET = 100;
    //返回类型：LZ4压缩的增量差分数据
    public static final int _E_HQ_LZ4_DIFF = 102;
    //返回类型：LZMA压缩的增量差分数据
    public static final int _E_HQ_LZMA_DIFF = 104;
    //返回类型：Snappy压缩的增量差分数据
    public static final int _E_HQ_SNAPPY_DIFF = 106;
    //返回类型：LZ4压缩数据
    public static final int _E_HQ_LZ4_PACKET = 101;
    //返回类型：LZMA压缩数据
    public static final int _E_HQ_LZMA_PACKET = 103;
    //返回类型：Snappy压缩数据
    public static final int _E_HQ_SNAPPY_PACKET = 105;
    //返回类型：增量差分间隙数据
    public static final int _E_HQ_GAP_DIFF_PACKET = 110;
    //返回类型：LZ4压缩的增量差分间隙数据
    public static final int _E_HQ_LZ4_GAP_DIFF = 112;
    //返回类型：LZMA压缩的增量差分间隙数据
    public static final int _E_HQ_LZMA_GAP_DIFF = 114;
    //返回类型：Snappy压缩的增量差分间隙数据
    public static final int _E_HQ_SNAPPY_GAP_DIFF = 116;
}
