/*
 * Three int codes, 1 to 3, for the six-month, one-year and two-year ranges.
 */
package com.velrodor.taf.protocol.DataCenter;

import java.io.Serializable;

/**
 * 分红基因构建范围
 */
public final class E_DATE_CHECK implements Serializable
{
    public static final int _LAST_ONE_YEAR = 2;

    public static final int _LAST_SIX_MONTH = 1;

    public static final int _LAST_TWO_YEAR = 3;

}
