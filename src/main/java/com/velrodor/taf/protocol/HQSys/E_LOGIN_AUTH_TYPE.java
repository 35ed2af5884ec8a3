/*
 * Login authorization kinds held as int constants numbered 1 to 8, with no zero entry, so an unset
 * int field, which defaults to 0, matches none of them.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_LOGIN_AUTH_TYPE implements Serializable
{
  public final static int _E_LOGIN_AUTH_SZ_SH = 1;
  public final static int _E_LOGIN_AUTH_HK_US = 2;
  public final static int _E_LOGIN_AUTH_LST = 3;
  public final static int _E_LOGIN_AUTH_XW = 4;
  public final static int _E_LOGIN_AUTH_AC = 5;
  public final static int _E_LOGIN_AUTH_CLS = 6;
  public final static int _E_LOGIN_AUTH_GNN = 7;
  public final static int _E_LOGIN_AUTH_GNN_DL = 8;
}
