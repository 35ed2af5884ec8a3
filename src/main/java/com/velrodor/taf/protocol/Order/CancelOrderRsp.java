/*
 * Reply to a cancel request, carrying an int result code at tag 0 and a message at tag 1. Both are
 * required on read and both are written unconditionally, after the precision flag.
 */
package com.velrodor.taf.protocol.Order;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CancelOrderRsp extends JceStruct {
  public int retCode;
  
  public String retMsg;
  
  public CancelOrderRsp() {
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
  
  /**
   * Stores both values as given. The no-argument constructor instead starts with code 0 and an
   * empty message.
   */
  public CancelOrderRsp(int retCode, String retMsg) {
    this.retCode = retCode;
    this.retMsg = retMsg;
  }
  
  static int cache_retCode = 0;
}
