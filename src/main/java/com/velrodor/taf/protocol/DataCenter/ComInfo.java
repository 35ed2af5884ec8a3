/*
 * Holds three optional strings at tags 0, 1 and 2, the same layout as AppPlateInfo. readFrom reads
 * each with the required flag cleared, and writeTo writes a tag only when its field is non-null.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ComInfo extends JceStruct {
  public String sComUniCode = "";
  public String sComChiName = "";
  public String sMainBusi = "";

  public ComInfo() {}

  @Override
  public void readFrom(JceInputStream input) {
    input.startRead();
    this.sComUniCode = input.readString(0, false);
    this.sComChiName = input.readString(1, false);
    this.sMainBusi = input.readString(2, false);
    this._jce_double_precision_ = input.isDoublePrecision();
  }

  @Override
  public void writeTo(JceBuffer output) {
    output.setDoublePrecision(this._jce_double_precision_);
    // Example: a ComInfo built with a null sMainBusi serializes tags 0 and 1 and nothing at tag 2.
    if (this.sComUniCode != null) {
      output.writeString(this.sComUniCode, 0);
    }
    if (this.sComChiName != null) {
      output.writeString(this.sComChiName, 1);
    }
    if (this.sMainBusi != null) {
      output.writeString(this.sMainBusi, 2);
    }
    output.endWrite();
  }

  @Override
  public void display(StringBuilder builder, int level) {
  }

  /**
   * Assigns the values as given, without null checks.
   */
  public ComInfo(String sComUniCode, String sComChiName, String sMainBusi) {
    this.sComUniCode = sComUniCode;
    this.sComChiName = sComChiName;
    this.sMainBusi = sMainBusi;
  }
}
