/*
 * Carries an error code and message as a two-tag struct, with the code at tag 0 and the message at
 * tag 1.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;

public final class errorInfo extends JceStruct {
   public int errCode = 0;
   public String errMsg = "";

   @Override
   public void readFrom(JceReader input) {
      input.beginRead();
      this.errCode = input.read(this.errCode, 0, false);
      this.errMsg = input.readString(1, false);
      // Keeps the reader's double precision so that re-encoding matches how the struct was read.
      this._jce_double_precision_ = input.getDoublePrecision();
   }

   @Override
   public void writeTo(JceBuffer output) {
      output.setDoublePrecision(this._jce_double_precision_);
      // The code is always written, but a null message is left out, so only tag 0 appears.
      output.write(this.errCode, 0);
      if(null != this.errMsg) {
         output.write(this.errMsg, 1);
      }

      output.endWrite();
   }

   @Override
   public void display(StringBuilder builder, int indent) {
   }

   public errorInfo(int errCode, String errMsg) {
      this.errCode = errCode;
      this.errMsg = errMsg;
   }

   public errorInfo() {
   }
}
