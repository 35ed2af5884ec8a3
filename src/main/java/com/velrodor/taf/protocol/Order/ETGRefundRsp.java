/*
 * Reply to a refund batch, with the same shape as CancelOrderRsp: an int result code at tag 0 and
 * a message at tag 1. Both are required on read and written unconditionally, and the defaults are
 * 0 and an empty string.
 */
package com.velrodor.taf.protocol.Order;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ETGRefundRsp extends JceStruct {
  public int retCode;
  
  public String retMsg;
  
  public ETGRefundRsp() {
    this.retCode = 0;
    this.retMsg = "";
  }
  
  @Override
  public void readFrom(JceInputStream in) {
    in.beginRead();
    this.retCode = in.readInt(this.retCode, 0, true);
    this.retMsg = in.readString(1, true);
    this._jce_double_precision_ = in.readDoublePrecision();
  }
  
  @Override
  public void display(StringBuilder builder, int level) {}
  
  @Override
  public void writeTo(JceBuffer out) {
    out.writeDoublePrecision(this._jce_double_precision_);
    out.writeInt(this.retCode, 0);
    out.writeString(this.retMsg, 1);
    out.endWrite();
  }
  
  public ETGRefundRsp(int retCode, String retMsg) {
    this.retCode = retCode;
    this.retMsg = retMsg;
  }
  
  static int cache_retCode = 0;
}
