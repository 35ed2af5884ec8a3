package com.velrodor.taf.protocol.SA;

import java.io.Serializable;

/**
 * 港股通类型
 */
public final class E_HSGT_TYPE implements Serializable {

    /**
     * 深港通
     */
    public static final int _E_HSGT_SGT = 1;

    /**
     * 沪港通
     */
    public static final int _E_HSGT_HGT = 2;

}
