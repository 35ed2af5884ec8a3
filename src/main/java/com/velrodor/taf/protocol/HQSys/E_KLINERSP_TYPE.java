/*
 * Two int codes for the K-line response form: SIMPLE is 0, EXT1 is 1.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_KLINERSP_TYPE implements Serializable {

    public final static int _E_KLINERSP_SIMPLE = 0;
    public final static int _E_KLINERSP_EXT1 = 1;
}
