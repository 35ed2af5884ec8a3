/*
 * Describes one cancellation as a JCE struct: a user string at tag 0, a long time at tag 1 and an
 * int amount at tag 2. All three are optional on read, and writeTo emits them under the same tags.
 */
package com.velrodor.taf.protocol.Order;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CancelInfo extends JceStruct {
  public String canceluser;
  
  public long canceltime;
  
  public int cancelAmount;
  
  public CancelInfo() {
    this.canceluser = "";
    this.canceltime = 0L;
    this.cancelAmount = 0;
  }
  
  @Override
  public void readFrom(JceInputStream in) {
    in.beginRead();
    this.canceluser = in.readString(0, false);
    this.canceltime = in.readLong(this.canceltime, 1, false);
    this.cancelAmount = in.readInt(this.cancelAmount, 2, false);
    this._jce_double_precision_ = in.readDoublePrecision();
  }
  
  @Override
  public void display(StringBuilder builder, int level) {}
  
  @Override
  public void writeTo(JceBuffer out) {
    out.writeDoublePrecision(this._jce_double_precision_);
    // Only the string is null-checked. The long and the int are always written, even when they are
    // zero.
    if (this.canceluser != null)
      out.writeString(this.canceluser, 0); 
    out.writeLong(this.canceltime, 1);
    out.writeInt(this.cancelAmount, 2);
    out.endWrite();
  }
  
  public CancelInfo(String canceluser, long canceltime, int cancelAmount) {
    this.canceluser = canceluser;
    this.canceltime = canceltime;
    this.cancelAmount = cancelAmount;
  }
}
