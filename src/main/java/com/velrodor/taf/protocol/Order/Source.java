/*
 * Groups two int constants, 1 and 2, named offline and online.
 */
package com.velrodor.taf.protocol.Order;

import java.io.Serializable;

public final class Source implements Serializable {

    public static final int _offline = 1;
    public static final int _online = 2;
}
