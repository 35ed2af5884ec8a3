/*
 * Holds a single optional string at tag 0: readFrom reads it as optional and writeTo writes it
 * only when it is non-null, so an instance whose sComUniCode is null serializes to no field tags.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ComInfoDetail extends JceStruct {
  public String sComUniCode = "";

  public ComInfoDetail() {}

  @Override
  public void readFrom(JceInputStream input) {
    input.startRead();
    this.sComUniCode = input.readString(0, false);
    this._jce_double_precision_ = input.isDoublePrecision();
  }

  @Override
  public void writeTo(JceBuffer output) {
    // Set before the write, from the precision flag that readFrom stores on this object.
    output.setDoublePrecision(this._jce_double_precision_);
    if (this.sComUniCode != null) {
      output.writeString(this.sComUniCode, 0);
    }
    output.endWrite();
  }

  @Override
  public void display(StringBuilder builder, int level) {
  }

  public ComInfoDetail(String sComUniCode) {
    this.sComUniCode = sComUniCode;
  }
}
