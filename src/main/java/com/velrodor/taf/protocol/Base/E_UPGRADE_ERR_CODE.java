/*
 * Upgrade-check result codes: 0 for success, 1 when there is no newer version, and negative values
 * for system and parameter errors.
 */
package com.velrodor.taf.protocol.Base;

import java.io.Serializable;

public final class E_UPGRADE_ERR_CODE implements Serializable {

    public static final int _EUEC_SUCC = 0;
    public static final int _EUEC_NO_NEW_VER = 1;
    public static final int _EUEC_SYSTEM_ERR = -1;
    public static final int _EUEC_PARAM_ERR = -2;
}
