/*
 * Generic reply holding a result code at tag 0, a message at tag 1 and a free-form data string at
 * tag 2. The first two are required on read. sData is optional, and writeTo skips it when null, so
 * a reply without a payload carries only tags 0 and 1.
 */
package com.velrodor.taf.protocol.Order;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CommonRsp extends JceStruct {
  public int iRet;
  
  public String sMsg;
  
  public String sData;
  
  public CommonRsp() {
    this.iRet = 0;
    this.sMsg = "";
    this.sData = "";
  }
  
  @Override
  public void readFrom(JceInputStream in) {
    in.beginRead();
    this.iRet = in.readInt(this.iRet, 0, true);
    this.sMsg = in.readString(1, true);
    this.sData = in.readString(2, false);
    this._jce_double_precision_ = in.readDoublePrecision();
  }
  
  @Override
  public void display(StringBuilder builder, int level) {}
  
  @Override
  public void writeTo(JceBuffer out) {
    out.writeDoublePrecision(this._jce_double_precision_);
    out.writeInt(this.iRet, 0);
    out.writeString(this.sMsg, 1);
    if (this.sData != null)
      out.writeString(this.sData, 2); 
    out.endWrite();
  }
  
  public CommonRsp(int iRet, String sMsg, String sData) {
    this.iRet = iRet;
    this.sMsg = sMsg;
    this.sData = sData;
  }
}
