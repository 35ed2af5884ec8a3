/*
 * Two int codes, 0 and 1, kept as plain constants rather than an enum.
 */
package com.velrodor.taf.protocol.NewsRecom;

import java.io.Serializable;

public final class FOCUS_TYPE implements Serializable {
   public static final int _FOCUS_COLUMN = 1;
   public static final int _FOCUS_TEACHER = 0;
}
