/*
 * Five consecutive int codes, 0 to 4, for a news item's status, kept as constants on a final class
 * with no instance state.
 */
package com.velrodor.taf.protocol.News;

import java.io.Serializable;

public final class E_News_Stauts implements Serializable {
    public static final int _ENS_DISABLED = 0;
    public static final int _ENS_AVAILABLE = 1;
    public static final int _ENS_EDIT = 2;
    public static final int _ENS_NEED_CHECK = 3;
    public static final int _ENS_CHECK_ERR = 4;

    public E_News_Stauts() {
    }
}
