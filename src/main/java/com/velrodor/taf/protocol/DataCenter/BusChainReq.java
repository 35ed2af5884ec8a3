/*
 * Holds a request of five optional strings and one int at tags 0 to 5, all read as optional.
 * writeTo skips each null string but always writes the int iCount at tag 4, so tag 4 appears in
 * every serialized request.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class BusChainReq extends JceStruct {
  public String sBusId = "";
  public String sEndDate = "";
  public String sType = "";
  public String sBusName = "";
  public int iCount = 0;
  public String sPlateUniCode = "";

  public BusChainReq() {}

  @Override
  public void readFrom(JceInputStream input) {
    input.startRead();
    this.sBusId = input.readString(0, false);
    this.sEndDate = input.readString(1, false);
    this.sType = input.readString(2, false);
    this.sBusName = input.readString(3, false);
    // The current iCount is passed in with tag 4; on a fresh object that is the initializer's 0.
    this.iCount = input.readInt(this.iCount, 4, false);
    this.sPlateUniCode = input.readString(5, false);
    this._jce_double_precision_ = input.isDoublePrecision();
  }

  @Override
  public void writeTo(JceBuffer output) {
    output.setDoublePrecision(this._jce_double_precision_);
    if (this.sBusId != null) {
      output.writeString(this.sBusId, 0);
    }
    if (this.sEndDate != null) {
      output.writeString(this.sEndDate, 1);
    }
    if (this.sType != null) {
      output.writeString(this.sType, 2);
    }
    if (this.sBusName != null) {
      output.writeString(this.sBusName, 3);
    }
    // No null check is possible for an int, so tag 4 is written even when iCount is 0.
    output.writeInt(this.iCount, 4);
    if (this.sPlateUniCode != null) {
      output.writeString(this.sPlateUniCode, 5);
    }
    output.endWrite();
  }

  @Override
  public void display(StringBuilder builder, int level) {
  }

  /**
   * Stores the arguments as given; null strings passed here are dropped from the output by
   * writeTo.
   */
  public BusChainReq(String sBusId, String sEndDate, String sType, String sBusName, int iCount, String sPlateUniCode) {
    this.sBusId = sBusId;
    this.sEndDate = sEndDate;
    this.sType = sType;
    this.sBusName = sBusName;
    this.iCount = iCount;
    this.sPlateUniCode = sPlateUniCode;
  }
}
