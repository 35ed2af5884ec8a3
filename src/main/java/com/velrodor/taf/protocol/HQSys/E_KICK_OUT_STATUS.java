/*
 * Kick-out status as an int: 0 for NOT_KICK_OUT, 1 for DO_KICK_OUT.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_KICK_OUT_STATUS implements Serializable
{
  public final static int _E_NOT_KICK_OUT = 0;
  public final static int _E_DO_KICK_OUT = 1;
}
