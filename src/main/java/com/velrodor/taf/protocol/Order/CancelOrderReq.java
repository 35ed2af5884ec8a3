/*
 * Asks for an order to be cancelled. The order id at tag 0 is required on read and the user name
 * at tag 1 is optional. writeTo always writes the id but writes the user name only when it is not
 * null.
 */
package com.velrodor.taf.protocol.Order;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CancelOrderReq extends JceStruct {
  public String sOrderId;
  
  public String sUserName;
  
  public CancelOrderReq() {
    this.sOrderId = "";
    this.sUserName = "";
  }
  
  @Override
  public void readFrom(JceInputStream in) {
    in.beginRead();
    this.sOrderId = in.readString(0, true);
    this.sUserName = in.readString(1, false);
    this._jce_double_precision_ = in.readDoublePrecision();
  }
  
  @Override
  public void display(StringBuilder builder, int level) {}
  
  @Override
  public void writeTo(JceBuffer out) {
    out.writeDoublePrecision(this._jce_double_precision_);
    // The id is written with no null check, because its tag is required on read.
    out.writeString(this.sOrderId, 0);
    if (this.sUserName != null)
      out.writeString(this.sUserName, 1); 
    out.endWrite();
  }
  
  public CancelOrderReq(String sOrderId, String sUserName) {
    this.sOrderId = sOrderId;
    this.sUserName = sUserName;
  }
}
