/*
 * Names int codes whose values match the number in each constant's name: 10000, then 10002 through
 * 10017, with no constant for 10001. The class has only static constants and no instance state.
 */
package com.velrodor.taf.protocol.Order;

import java.io.Serializable;

public final class E_O_CODE implements Serializable {
  public static final int _EOC_10000 = 10000;
  
  public static final int _EOC_10002 = 10002;
  
  public static final int _EOC_10003 = 10003;
  
  public static final int _EOC_10004 = 10004;
  
  public static final int _EOC_10005 = 10005;
  
  public static final int _EOC_10006 = 10006;
  
  public static final int _EOC_10007 = 10007;
  
  public static final int _EOC_10008 = 10008;
  
  public static final int _EOC_10009 = 10009;
  
  public static final int _EOC_10010 = 10010;
  
  public static final int _EOC_10011 = 10011;
  
  public static final int _EOC_10012 = 10012;
  
  public static final int _EOC_10013 = 10013;
  
  public static final int _EOC_10014 = 10014;
  
  public static final int _EOC_10015 = 10015;
  
  public static final int _EOC_10016 = 10016;
  
  public static final int _EOC_10017 = 10017;
}
