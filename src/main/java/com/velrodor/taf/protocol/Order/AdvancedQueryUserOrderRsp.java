/*
 * Holds the reply to the user-order query. It has a result code and message at tags 0 and 1, which
 * are required on read, a total count at tag 2 and an optional OrderInfo array at tag 3. readFrom
 * and writeTo use matching tag numbers.
 */
package com.velrodor.taf.protocol.Order;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class AdvancedQueryUserOrderRsp extends JceStruct {
  public int iRet;
  
  public String sMsg;
  
  public int iTotal;
  
  public OrderInfo[] stOrderList;
  
  public AdvancedQueryUserOrderRsp() {
    this.iRet = 0;
    this.sMsg = "";
    this.iTotal = 0;
    this.stOrderList = null;
  }
  
  @Override
  public void readFrom(JceInputStream in) {
    in.beginRead();
    this.iRet = in.readInt(this.iRet, 0, true);
    this.sMsg = in.readString(1, true);
    this.iTotal = in.readInt(this.iTotal, 2, false);
    // readArray gets the one-element cache_stOrderList as its template for the element type, and
    // the result is cast back to OrderInfo[].
    this.stOrderList = (OrderInfo[])in.readArray(cache_stOrderList, 3, false);
    this._jce_double_precision_ = in.readDoublePrecision();
  }
  
  @Override
  public void display(StringBuilder builder, int level) {}
  
  @Override
  public void writeTo(JceBuffer out) {
    out.writeDoublePrecision(this._jce_double_precision_);
    out.writeInt(this.iRet, 0);
    out.writeString(this.sMsg, 1);
    out.writeInt(this.iTotal, 2);
    // A null list is left out of the output entirely, which matches its optional read.
    if (this.stOrderList != null)
      out.writeArray(this.stOrderList, 3); 
    out.endWrite();
  }
  
  public AdvancedQueryUserOrderRsp(int iRet, String sMsg, int iTotal, OrderInfo[] stOrderList) {
    this.iRet = iRet;
    this.sMsg = sMsg;
    this.iTotal = iTotal;
    this.stOrderList = stOrderList;
  }
  
  static {
    // Builds the one-element prototype once, when the class loads. The declaration of
    // cache_stOrderList further down has no initializer, so it keeps this value.
    cache_stOrderList = new OrderInfo[1];
    AdvancedQueryUserOrderRsp.cache_stOrderList[0] = new OrderInfo();
  }
  
  static int cache_iRet = 0;
  
  static OrderInfo[] cache_stOrderList;
}
