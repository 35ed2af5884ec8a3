/*
 * Holds two optional strings at tags 0 and 1; readFrom reads both as optional and writeTo skips
 * any that is null, so the no-argument constructor's empty strings are written while nulls passed
 * to the two-argument constructor are not.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class AreaInfo extends JceStruct {
  public String sAreaUniCode = "";
  public String sProvName = "";

  public AreaInfo() {}

  @Override
  public void readFrom(JceInputStream input) {
    input.startRead();
    this.sAreaUniCode = input.readString(0, false);
    this.sProvName = input.readString(1, false);
    this._jce_double_precision_ = input.isDoublePrecision();
  }

  @Override
  public void writeTo(JceBuffer output) {
    output.setDoublePrecision(this._jce_double_precision_);
    // An empty string is not null and still produces its tag.
    if (this.sAreaUniCode != null) {
      output.writeString(this.sAreaUniCode, 0);
    }
    if (this.sProvName != null) {
      output.writeString(this.sProvName, 1);
    }
    output.endWrite();
  }

  @Override
  public void display(StringBuilder builder, int level) {
  }

  public AreaInfo(String sAreaUniCode, String sProvName) {
    this.sAreaUniCode = sAreaUniCode;
    this.sProvName = sProvName;
  }
}
