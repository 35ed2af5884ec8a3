/*
 * Defines thirty int codes for security small types, with no methods or instance state, that other
 * code can compare values against. The codes fall into two bands: 101 to 112, where 105 and 107 to
 * 110 are unused, and 201 to 223 with no gaps; no two constants share a value.
 */
package com.velrodor.taf.protocol.DataCenter;

import java.io.Serializable;

public final class E_SecSmallTypePar
        implements Serializable
{
    /**
     * The constants are listed alphabetically, not by value, so check the whole list for clashes
     * before adding a code; for example, 222 and 223 are already taken by _SSTP_SAMP and
     * _SSTP_INTER_AGE_BOND.
     */
    public static final int _SSTP_A = 101;
    public static final int _SSTP_ABN = 221;
    public static final int _SSTP_ABS = 220;
    public static final int _SSTP_B = 102;
    public static final int _SSTP_BUS_BANK_COMM_DEBT = 213;
    public static final int _SSTP_BUS_BANK_MIX_DEBT = 215;
    public static final int _SSTP_BUS_BANK_SUB_DEBT = 214;
    public static final int _SSTP_CLO = 219;
    public static final int _SSTP_COM_DEBT = 205;
    public static final int _SSTP_CO_DEBT = 204;
    public static final int _SSTP_CP = 209;
    public static final int _SSTP_CVT_DEBT = 206;
    public static final int _SSTP_C_BANK_BILLS = 203;
    public static final int _SSTP_GOV_DEBT = 202;
    public static final int _SSTP_HK = 103;
    public static final int _SSTP_INS_COM_SUB_DEBT = 216;
    public static final int _SSTP_INTER_AGE_BOND = 223;
    public static final int _SSTP_MBS = 218;
    public static final int _SSTP_MTN = 208;
    public static final int _SSTP_NON_FIN_INS_DEBT = 217;
    public static final int _SSTP_NTB = 106;
    public static final int _SSTP_N_DEBT = 201;
    public static final int _SSTP_OTB_A = 111;
    public static final int _SSTP_OTB_B = 112;
    public static final int _SSTP_P_BANK_COMM_DEBT = 211;
    public static final int _SSTP_P_BANK_SUB_DEBT = 212;
    public static final int _SSTP_SAMP = 222;
    public static final int _SSTP_SCP = 210;
    public static final int _SSTP_SEP_CVT_DEBT = 207;
    public static final int _SSTP_US = 104;
}
