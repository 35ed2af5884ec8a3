/*
 * Holds a response whose int at tag 0 is required on read, followed by an optional string at tag 1
 * and an optional nested AcctInfo at tag 2. writeTo always emits tag 0 but omits tags 1 and 2 when
 * their fields are null, which the optional reads allow.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class getUserAcctRsp extends JceStruct {
  static AcctInfo cache_stAcctInfo = new AcctInfo();
  public int iRet = 0;
  public String sMsg = "";
  public AcctInfo stAcctInfo = null;

  public getUserAcctRsp() {}

  @Override
  public void readFrom(JceInputStream input) {
    input.startRead();
    this.iRet = input.readInt(this.iRet, 0, true);
    this.sMsg = input.readString(1, false);
    this.stAcctInfo = ((AcctInfo)input.readStruct(cache_stAcctInfo, 2, false));
    this._jce_double_precision_ = input.isDoublePrecision();
  }

  @Override
  public void writeTo(JceBuffer output) {
    // Applied before any field is written, so encoding uses the precision flag this object took
    // from its last readFrom.
    output.setDoublePrecision(this._jce_double_precision_);
    output.writeInt(this.iRet, 0);
    if (this.sMsg != null) {
      output.writeString(this.sMsg, 1);
    }
    if (this.stAcctInfo != null) {
      output.writeStruct(this.stAcctInfo, 2);
    }
    output.endWrite();
  }

  @Override
  public void display(StringBuilder builder, int level) {
  }

  public getUserAcctRsp(int iRet, String sMsg, AcctInfo stAcctInfo) {
    this.iRet = iRet;
    this.sMsg = sMsg;
    this.stAcctInfo = stAcctInfo;
  }
}
