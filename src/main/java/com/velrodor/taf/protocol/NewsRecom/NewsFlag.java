/*
 * Declares four int constants, valued 0 to 3, as named flag codes; the class has no instance
 * state.
 */
package com.velrodor.taf.protocol.NewsRecom;

import java.io.Serializable;

public final class NewsFlag implements Serializable {
    public static final int _HISTORIC = 1;
    public static final int _LISTCLICK = 2;
    public static final int _NOWRECOM = 0;
    public static final int _RELACLICK = 3;
}
