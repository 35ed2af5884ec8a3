/*
 * Four template codes numbered 1 to 4, declared out of numeric order, with no constant for 0.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class H_TEMPLATE_TYPE implements Serializable {
    public static final int _E_DATA_FILTER_TEMPLATE = 2;
    public static final int _E_STOCK_TEMPLATE = 1;
    public static final int _E_STOCK_TEMPLATE_JZB = 4;
    public static final int _E_STOCK_TEMPLATE_NEW = 3;
}
