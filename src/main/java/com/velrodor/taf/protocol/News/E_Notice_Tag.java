/*
 * Six consecutive int codes, 0 to 5, kept as constants on a final class; 0 is named ALL, and 1 to
 * 5 name the individual tags.
 */
package com.velrodor.taf.protocol.News;

import java.io.Serializable;

public final class E_Notice_Tag implements Serializable {


    public static final int _ENT_ALL = 0;
    public static final int _ENT_STRONG_LONG = 1;
    public static final int _ENT_LONG = 2;
    public static final int _ENT_NEUTER = 3;
    public static final int _ENT_SHORT = 4;
    public static final int _ENT_STRONG_SHORT = 5;

    public E_Notice_Tag() {
    }
}
