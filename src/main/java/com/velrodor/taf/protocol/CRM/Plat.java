/*
 * Three int constants, 0, 1 and 2, in a class with no instance state.
 */
package com.velrodor.taf.protocol.CRM;

import java.io.Serializable;

/**
 * 平台
 */
public final class Plat implements Serializable {

    public static final int _A = 1;
    public static final int _I = 2;
    public static final int _P = 0;
}
