/*
 * Level codes as ints: NONE is 0, L1 is 1 and L2 is 2, rising with the level number.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_LEVEL_TYPE implements Serializable {
	  public final static int _E_LT_NONE = 0;
	  public final static int _E_LT_L1 = 1;
	  public final static int _E_LT_L2 = 2;
}
