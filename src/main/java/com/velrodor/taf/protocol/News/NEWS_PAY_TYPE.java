/*
 * Holds the int codes for free (0) and paid (1) news as two constants.
 */
package com.velrodor.taf.protocol.News;

import java.io.Serializable;

public final class NEWS_PAY_TYPE implements Serializable {
    public static final int _NPT_FREE = 0;
    public static final int _NPT_PAY = 1;
}
