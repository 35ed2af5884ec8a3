/*
 * Login client kinds as ints 0 to 2; 0 is EPC_LOGIN, which an unset int field also equals.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_LOGIN_CLIENT_TYPE implements Serializable
{
  public final static int _EPC_LOGIN = 0;
  public final static int _EMOBILE_LOGIN = 1;
  public final static int _EWEB_LOGIN = 2;
}
