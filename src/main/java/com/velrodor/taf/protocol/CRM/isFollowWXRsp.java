/*
 * Holds a response of three required fields: an int at tag 0, a string at tag 1 and an int at tag
 * 2. writeTo emits all three unconditionally, matching readFrom, which marks every tag as
 * required.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class isFollowWXRsp extends JceStruct {
  public int iRet = 0;
  public String sMsg = "";
  public int iStatus = 0;

  public isFollowWXRsp() {}

  @Override
  public void readFrom(JceInputStream input) {
    input.startRead();
    // The int reads pass the field's current value in along with the tag, here 0 from the
    // initializer on a fresh object.
    this.iRet = input.readInt(this.iRet, 0, true);
    this.sMsg = input.readString(1, true);
    this.iStatus = input.readInt(this.iStatus, 2, true);
    this._jce_double_precision_ = input.isDoublePrecision();
  }

  @Override
  public void writeTo(JceBuffer output) {
    output.setDoublePrecision(this._jce_double_precision_);
    output.writeInt(this.iRet, 0);
    output.writeString(this.sMsg, 1);
    output.writeInt(this.iStatus, 2);
    output.endWrite();
  }

  @Override
  public void display(StringBuilder builder, int level) {
  }

  public isFollowWXRsp(int iRet, String sMsg, int iStatus) {
    this.iRet = iRet;
    this.sMsg = sMsg;
    this.iStatus = iStatus;
  }
}
