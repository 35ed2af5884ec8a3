/*
 * Three consecutive int codes, 0 to 2, kept as constants on a final class with no instance state.
 */
package com.velrodor.taf.protocol.News;

import java.io.Serializable;

public final class E_Req_Id_Type implements Serializable {
    public static final int _ERIT_ID = 0;
    public static final int _ERIT_ID_LIST = 1;
    public static final int _ERIT_SPECIAL_ID = 2;

    public E_Req_Id_Type() {
    }
}
