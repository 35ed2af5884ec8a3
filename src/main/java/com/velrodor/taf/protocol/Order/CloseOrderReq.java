/*
 * Requests that an order be closed. The user name at tag 0 and the order id at tag 1 are both
 * required on read, and an int flag at tag 2 is optional with a default of 0. The user name comes
 * first here, the reverse of CancelOrderReq, so the tag layouts of the two requests are not
 * interchangeable.
 */
package com.velrodor.taf.protocol.Order;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CloseOrderReq extends JceStruct {
  public String sUserName;
  
  public String sOrderId;
  
  public int iFlag;
  
  public CloseOrderReq() {
    this.sUserName = "";
    this.sOrderId = "";
    this.iFlag = 0;
  }
  
  @Override
  public void readFrom(JceInputStream in) {
    in.beginRead();
    this.sUserName = in.readString(0, true);
    this.sOrderId = in.readString(1, true);
    this.iFlag = in.readInt(this.iFlag, 2, false);
    this._jce_double_precision_ = in.readDoublePrecision();
  }
  
  @Override
  public void display(StringBuilder builder, int level) {}
  
  @Override
  public void writeTo(JceBuffer out) {
    out.writeDoublePrecision(this._jce_double_precision_);
    // All three fields are written with no null checks, including both strings.
    out.writeString(this.sUserName, 0);
    out.writeString(this.sOrderId, 1);
    out.writeInt(this.iFlag, 2);
    out.endWrite();
  }
  
  public CloseOrderReq(String sUserName, String sOrderId, int iFlag) {
    this.sUserName = sUserName;
    this.sOrderId = sOrderId;
    this.iFlag = iFlag;
  }
}
