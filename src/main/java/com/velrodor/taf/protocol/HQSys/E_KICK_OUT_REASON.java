/*
 * Two kick-out reason codes as int constants: REPEAT is 0, OVERDUE is 1.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_KICK_OUT_REASON implements Serializable
{
  public final static int _E_KICK_REPEAT = 0;
  public final static int _E_KICK_OVERDUE = 1;
}
