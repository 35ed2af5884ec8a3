/*
 * One refund entry, pairing an order id at tag 0 with an int amount at tag 1. Both are required on
 * read and written unconditionally. ETGRefundReq carries these entries as array elements and uses
 * a default instance as its read template.
 */
package com.velrodor.taf.protocol.Order;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ETGRefundInfo extends JceStruct {
  public String sOrderId;
  
  public int iAmount;
  
  public ETGRefundInfo() {
    this.sOrderId = "";
    this.iAmount = 0;
  }
  
  @Override
  public void readFrom(JceInputStream in) {
    in.beginRead();
    this.sOrderId = in.readString(0, true);
    this.iAmount = in.readInt(this.iAmount, 1, true);
    this._jce_double_precision_ = in.readDoublePrecision();
  }
  
  @Override
  public void display(StringBuilder builder, int level) {}
  
  @Override
  public void writeTo(JceBuffer out) {
    out.writeDoublePrecision(this._jce_double_precision_);
    out.writeString(this.sOrderId, 0);
    out.writeInt(this.iAmount, 1);
    out.endWrite();
  }
  
  public ETGRefundInfo(String sOrderId, int iAmount) {
    this.sOrderId = sOrderId;
    this.iAmount = iAmount;
  }
}
