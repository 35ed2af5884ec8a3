/*
 * Five int constants, 1 to 5, for _NLT_STATIC_LIST, _NLT_AUTO_LIST, _NLT_RELA_LIST, _NLT_MAP_LIST
 * and _NLT_EXTEND_LIST; none of them is 0.
 */
package com.velrodor.taf.protocol.News;

import java.io.Serializable;

public final class NIC_LIST_TYPE implements Serializable {
    public static final int _NLT_STATIC_LIST = 1;
    public static final int _NLT_AUTO_LIST = 2;
    public static final int _NLT_RELA_LIST = 3;
    public static final int _NLT_MAP_LIST = 4;
    public static final int _NLT_EXTEND_LIST = 5;
}
