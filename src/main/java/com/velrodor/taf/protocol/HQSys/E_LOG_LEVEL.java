/*
 * Defines four int levels numbered 0 to 3 in the order the names list them, so a test such as
 * level >= 2 selects only WARN and ERROR.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_LOG_LEVEL implements Serializable {
    public static final int _E_LOG_DEBUG                                                                = 0;
    public static final int _E_LOG_INFO                                                                 = 1;
    public static final int _E_LOG_WARN                                                                 = 2;
    public static final int _E_LOG_ERROR                                                                = 3;

}
