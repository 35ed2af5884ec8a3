/*
 * Defines int result codes where 0 is the OK name and every other value is negative, so result < 0
 * picks out any non-OK code; the negatives run from −1 to −6 and then jump to −99.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_ProcResult implements Serializable {
    public static final int _EPR_OK                                                                     = 0;
    public static final int _EPR_INVALID_IP                                                             = -1;
    public static final int _EPR_INVALID_TOKEN                                                          = -2;
    public static final int _EPR_INVALID_ARGS                                                           = -3;
    public static final int _EPR_DATA_NOT_READY                                                         = -4;
    public static final int _EPR_INVALID_OEM                                                            = -5;
    public static final int _EPR_INVALID_SERVER                                                         = -6;
    public static final int _EPR_UNKNOWN                                                                = -99;

}
