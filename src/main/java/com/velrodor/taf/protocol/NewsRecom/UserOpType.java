/*
 * Integer codes for user operations; apart from zero for recom and minus one for login, each value
 * is a distinct power of two.
 */
package com.velrodor.taf.protocol.NewsRecom;

import java.io.Serializable;

public final class UserOpType implements Serializable {
   public static final int _RECOM = 0;
   public static final int _LOGIN = -1;
   public static final int _CLICK = 1;
   public static final int _SHARE = 2;
   public static final int _TRANS = 4;
   public static final int _COMME = 8;
   public static final int _READLG = 16;
   public static final int _FORBID = 32;
   public static final int _AWARD = 64;
   public static final int _DIANZ = 128;
}
