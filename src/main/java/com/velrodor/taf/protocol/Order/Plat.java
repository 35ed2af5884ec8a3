/*
 * Groups three int constants with the values 0, 1 and 2.
 */
package com.velrodor.taf.protocol.Order;

import java.io.Serializable;

public final class Plat implements Serializable {

    public static final int _P = 0;
    public static final int _A = 1;
    public static final int _I = 2;
}
