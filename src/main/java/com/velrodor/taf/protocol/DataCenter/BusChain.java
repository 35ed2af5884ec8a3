/*
 * Holds six optional strings at tags 0 to 5. readFrom reads each with the required flag cleared,
 * and writeTo writes each tag only when its field is non-null, in the same ascending order.
 * Instances also travel as array elements inside BusChainRsp, which decodes them through a static
 * prototype.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class BusChain extends JceStruct {
  public String sBusName = "";
  public String sStkName = "";
  public String sStkCode = "";
  public String sThisVal = "";
  public String sAll = "";
  public String sProp = "";

  public BusChain() {}

  @Override
  public void readFrom(JceInputStream input) {
    input.startRead();
    this.sBusName = input.readString(0, false);
    this.sStkName = input.readString(1, false);
    this.sStkCode = input.readString(2, false);
    this.sThisVal = input.readString(3, false);
    this.sAll = input.readString(4, false);
    this.sProp = input.readString(5, false);
    this._jce_double_precision_ = input.isDoublePrecision();
  }

  @Override
  public void writeTo(JceBuffer output) {
    output.setDoublePrecision(this._jce_double_precision_);
    // Worked case: a BusChain with sThisVal and sAll null writes tags 0, 1, 2 and 5 only.
    if (this.sBusName != null) {
      output.writeString(this.sBusName, 0);
    }
    if (this.sStkName != null) {
      output.writeString(this.sStkName, 1);
    }
    if (this.sStkCode != null) {
      output.writeString(this.sStkCode, 2);
    }
    if (this.sThisVal != null) {
      output.writeString(this.sThisVal, 3);
    }
    if (this.sAll != null) {
      output.writeString(this.sAll, 4);
    }
    if (this.sProp != null) {
      output.writeString(this.sProp, 5);
    }
    output.endWrite();
  }

  @Override
  public void display(StringBuilder builder, int level) {
  }

  /**
   * Stores the six arguments as given; any null among them is later omitted by writeTo instead of
   * being sent as an empty string.
   */
  public BusChain(String sBusName, String sStkName, String sStkCode, String sThisVal, String sAll, String sProp) {
    this.sBusName = sBusName;
    this.sStkName = sStkName;
    this.sStkCode = sStkCode;
    this.sThisVal = sThisVal;
    this.sAll = sAll;
    this.sProp = sProp;
  }
}
