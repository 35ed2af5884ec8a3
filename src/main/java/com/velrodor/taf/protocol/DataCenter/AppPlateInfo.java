/*
 * Holds three optional strings at tags 0, 1 and 2. readFrom reads each with the required flag
 * cleared, and writeTo writes a tag only when its field is non-null, so an object built with all
 * three nulls serializes to no field tags at all.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class AppPlateInfo extends JceStruct {
  public String sPlateUniCode = "";
  public String sPlateName = "";
  public String sPlateCode = "";

  public AppPlateInfo() {}

  @Override
  public void readFrom(JceInputStream input) {
    input.startRead();
    this.sPlateUniCode = input.readString(0, false);
    this.sPlateName = input.readString(1, false);
    this.sPlateCode = input.readString(2, false);
    this._jce_double_precision_ = input.isDoublePrecision();
  }

  @Override
  public void writeTo(JceBuffer output) {
    output.setDoublePrecision(this._jce_double_precision_);
    // Each null check drops just its own tag; for example, a null sPlateName with the other two
    // set writes tags 0 and 2 only.
    if (this.sPlateUniCode != null) {
      output.writeString(this.sPlateUniCode, 0);
    }
    if (this.sPlateName != null) {
      output.writeString(this.sPlateName, 1);
    }
    if (this.sPlateCode != null) {
      output.writeString(this.sPlateCode, 2);
    }
    output.endWrite();
  }

  @Override
  public void display(StringBuilder builder, int level) {
  }

  public AppPlateInfo(String sPlateUniCode, String sPlateName, String sPlateCode) {
    this.sPlateUniCode = sPlateUniCode;
    this.sPlateName = sPlateName;
    this.sPlateCode = sPlateCode;
  }
}
