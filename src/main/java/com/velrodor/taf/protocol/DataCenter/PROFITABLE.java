/*
 * Three int constants: 0 for no tag, 1 for good and 2 for bad.
 */
package com.velrodor.taf.protocol.DataCenter;

import java.io.Serializable;

public final class PROFITABLE implements Serializable {
    public static final int _BAD = 2;
    public static final int _GOOD = 1;
    public static final int _NOTAG = 0;
}
