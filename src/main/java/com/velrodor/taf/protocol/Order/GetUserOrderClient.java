/*
 * Holds five integer codes, 1 through 5, as public constants; the class has no state and its
 * instances carry nothing.
 */
package com.velrodor.taf.protocol.Order;

import java.io.Serializable;

public final class GetUserOrderClient
    implements Serializable
{

    public GetUserOrderClient()
    {
    }

    public static final int _GPT_APP = 1;
    public static final int _GPT_PC = 2;
    public static final int _GPT_JZB = 3;
    public static final int _YTG_APP = 4;
    public static final int _GDK_APP = 5;
}
