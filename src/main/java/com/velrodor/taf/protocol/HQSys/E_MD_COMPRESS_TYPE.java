/*
 * Defines four int codes, 0 to 3, for the compression names; 0 is the NO_COMPRESS name, so a
 * zero-initialised field selects no compression.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_MD_COMPRESS_TYPE implements Serializable {
    public static final int _E_MD_NO_COMPRESS                                                           = 0;
    public static final int _E_MD_COMPRESS_LZ4                                                          = 1;
    public static final int _E_MD_COMPRESS_LZMA                                                         = 2;
    public static final int _E_MD_COMPRESS_SNAPPY                                                       = 3;

}
