/*
 * Integer codes for user categories, numbered zero to three as plain constants.
 */
package com.velrodor.taf.protocol.NewsRecom;

import java.io.Serializable;

public final class UserType implements Serializable {
   public static final int _CLTREQ = 0;
   public static final int _TOTALNEW = 1;
   public static final int _SYSNEW = 2;
   public static final int _ACTUSER = 3;
}
