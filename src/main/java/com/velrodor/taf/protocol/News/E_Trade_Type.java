/*
 * Four consecutive int codes, 0 to 3, kept as constants on a final class; 0 is the no-info code.
 */
package com.velrodor.taf.protocol.News;

import java.io.Serializable;

//时间
public final class E_Trade_Type implements Serializable {
    public static final int _ETT_NO_INFO = 0;
    public static final int _ETT_BEFORE = 1;
    public static final int _ETT_TRADE = 2;
    public static final int _ETT_AFTER = 3;

    public E_Trade_Type() {
    }
}
