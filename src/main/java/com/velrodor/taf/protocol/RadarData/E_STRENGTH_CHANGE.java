/*
 * Integer codes for how strength moved: 1 unchanged, 2 up, 3 down; numbering starts at 1, so 0
 * matches none of them.
 */
package com.velrodor.taf.protocol.RadarData;

import java.io.Serializable;

public final class E_STRENGTH_CHANGE implements Serializable {

    /**
     * 未变化 1
     */
    public static final int _NO_CHANGE = 1;

    /**
     * 上涨 2
     */
    public static final int _UP_CHANGE = 2;

    /**
     * 下跌 3
     */
    public static final int _DOWN_CHANGE = 3;

}
