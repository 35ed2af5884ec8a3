/*
 * Two int codes, 1 to subscribe and 2 to unsubscribe; neither uses 0.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class H_SUB_TYPE implements Serializable {
    public static final int _E_SUB = 1;
    public static final int _E_UNSUB = 2;
}
