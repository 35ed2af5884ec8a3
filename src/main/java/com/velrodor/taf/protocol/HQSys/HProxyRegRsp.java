/*
 * Holds one long serial number, encoded and decoded at tag 1. Tag 0 is not used, so readFrom and
 * writeTo must both keep the number 1.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HProxyRegRsp extends JceStruct {
   public long lSerialNo = 0L;

   public HProxyRegRsp() {
   }

   public void display(StringBuilder builder, int level) {
   }

   public void readFrom(JceInputStream input) {
      input.beginRead();
      // The current lSerialNo is passed in as the fallback value for the optional tag.
      this.lSerialNo = input.read(this.lSerialNo, 1, false);
      this._jce_double_precision_ = input.isDoublePrecision();
   }

   public void writeTo(JceBuffer buffer) {
      buffer.setDoublePrecision(this._jce_double_precision_);
      buffer.write(this.lSerialNo, 1);
      buffer.endWrite();
   }

   public HProxyRegRsp(long lSerialNo) {
      this.lSerialNo = lSerialNo;
   }
}
