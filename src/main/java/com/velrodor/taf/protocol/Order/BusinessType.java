/*
 * Names the int business codes 1, 2, 3, 5, 6, 7 and 8. No constant takes the value 4, and the
 * class holds no instance state.
 */
package com.velrodor.taf.protocol.Order;

import java.io.Serializable;

public final class BusinessType implements Serializable {
  public static final int _YJY = 2;
  
  public static final int _YTG = 6;
  
  public static final int _YTG_APP = 7;
  
  public static final int _YTJ = 5;
  
  public static final int _YTJ_APP = 8;
  
  public static final int _YYY = 1;
  
  public static final int _YZN = 3;
}
