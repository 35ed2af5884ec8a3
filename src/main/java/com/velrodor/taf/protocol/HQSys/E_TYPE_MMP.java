/*
 * Int constants 0, 1, 2 and 4; the set skips 3.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_TYPE_MMP implements Serializable {
    public static final int _E_MMP_NONE = 0;
    public static final int _E_MMP_ENABLE = 1;
    public static final int _E_MMP_SINGLE_PRICE = 2;
    /**
     * 4 uses a separate bit from 1 and 2.
     */
    public static final int _E_WEIBI_LIANGBI = 4;
}
