/*
 * Defines two integer constants, 1 and 2, with no instance state.
 */
package com.velrodor.taf.protocol.Order;

import java.io.Serializable;

public final class OpenType
    implements Serializable
{

    public OpenType()
    {
    }

    public static final int _offline = 1;
    public static final int _online = 2;
}
