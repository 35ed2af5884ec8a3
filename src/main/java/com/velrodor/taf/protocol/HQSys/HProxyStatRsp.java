/*
 * Holds a single int result code at tag 0. readFrom and writeTo are symmetric, and the precision
 * flag taken from the input is applied again before encoding.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HProxyStatRsp extends JceStruct {
   public int iRet = 0;

   public HProxyStatRsp() {
   }

   public void display(StringBuilder builder, int level) {
   }

   public void readFrom(JceInputStream input) {
      input.beginRead();
      this.iRet = input.read(this.iRet, 0, false);
      this._jce_double_precision_ = input.isDoublePrecision();
   }

   public void writeTo(JceBuffer buffer) {
      buffer.setDoublePrecision(this._jce_double_precision_);
      // This is written even when zero, so a default instance still carries tag 0.
      buffer.write(this.iRet, 0);
      buffer.endWrite();
   }

   public HProxyStatRsp(int iRet) {
      this.iRet = iRet;
   }
}
