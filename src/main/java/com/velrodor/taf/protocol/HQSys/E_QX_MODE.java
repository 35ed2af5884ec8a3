/*
 * Defines three int mode codes, 0 to 2, with 0 under the NONE name, so a zero-initialised field
 * selects it.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_QX_MODE implements Serializable {
    public static final int _EQM_QX_NONE                                                                = 0;
    public static final int _EQM_QX_FRONT                                                               = 1;
    public static final int _EQM_QX_BACK                                                                = 2;

}
