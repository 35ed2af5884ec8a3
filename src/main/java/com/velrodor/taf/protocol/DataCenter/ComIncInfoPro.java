/*
 * Holds an optional string at tag 0 and a float at tag 1, both read as optional. writeTo omits tag
 * 0 when the string is null but always writes tag 1, so a default-built instance with fProInc of
 * 0.0F still sends that tag.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ComIncInfoPro extends JceStruct {
  public String sProName = "";
  public float fProInc = 0.0F;

  public ComIncInfoPro() {}

  @Override
  public void readFrom(JceInputStream input) {
    input.startRead();
    this.sProName = input.readString(0, false);
    this.fProInc = input.readFloat(this.fProInc, 1, false);
    this._jce_double_precision_ = input.isDoublePrecision();
  }

  @Override
  public void writeTo(JceBuffer output) {
    output.setDoublePrecision(this._jce_double_precision_);
    if (this.sProName != null) {
      output.writeString(this.sProName, 0);
    }
    output.writeFloat(this.fProInc, 1);
    output.endWrite();
  }

  @Override
  public void display(StringBuilder builder, int level) {
  }

  public ComIncInfoPro(String sProName, float fProInc) {
    this.sProName = sProName;
    this.fProInc = fProInc;
  }
}
