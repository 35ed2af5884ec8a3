/*
 * Reply to order creation, with a result code at tag 0, the order id and user name at tags 1 and
 * 2, and a message at tag 3. The code and message are required on read, while the two middle
 * strings are optional, so a reply may carry no id. writeTo skips a null id or user name but
 * always writes the message.
 */
package com.velrodor.taf.protocol.Order;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CreateOrderRsp extends JceStruct {
  public int retCode;
  
  public String orderId;
  
  public String userName;
  
  public String retMsg;
  
  public CreateOrderRsp() {
    this.retCode = 0;
    this.orderId = "";
    this.userName = "";
    this.retMsg = "";
  }
  
  @Override
  public void readFrom(JceInputStream in) {
    in.beginRead();
    this.retCode = in.readInt(this.retCode, 0, true);
    this.orderId = in.readString(1, false);
    this.userName = in.readString(2, false);
    this.retMsg = in.readString(3, true);
    this._jce_double_precision_ = in.readDoublePrecision();
  }
  
  @Override
  public void display(StringBuilder builder, int level) {}
  
  @Override
  public void writeTo(JceBuffer out) {
    out.writeDoublePrecision(this._jce_double_precision_);
    out.writeInt(this.retCode, 0);
    if (this.orderId != null)
      out.writeString(this.orderId, 1); 
    if (this.userName != null)
      out.writeString(this.userName, 2); 
    // The message is written with no null check because tag 3 is required on read, even though it
    // comes after two optional tags.
    out.writeString(this.retMsg, 3);
    out.endWrite();
  }
  
  public CreateOrderRsp(int retCode, String orderId, String userName, String retMsg) {
    this.retCode = retCode;
    this.orderId = orderId;
    this.userName = userName;
    this.retMsg = retMsg;
  }
  
  static int cache_retCode = 0;
}
