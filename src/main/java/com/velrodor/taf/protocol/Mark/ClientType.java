/*
 * Integer client-kind codes 1 to 4, kept as constants; the class itself holds no state.
 */
package com.velrodor.taf.protocol.Mark;

import java.io.Serializable;

public final class ClientType implements Serializable {
    public static final int _PC = 1;
    public static final int _APP = 2;
    public static final int _Web = 3;
    public static final int _H5 = 4;
}
