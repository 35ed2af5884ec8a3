/*
 * Integer return-code constants, with zero as _SUCC and two negative values beside it.
 */
package com.velrodor.taf.protocol.DataCenter;

import java.io.Serializable;

public final class RETCODE implements Serializable {
    public static final int _SUCC = 0;
    public static final int _TEXT_ERROR = -101;
    public static final int _UNKNOW = -104;
}
