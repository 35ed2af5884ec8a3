/*
 * Holds a short and two floats at tags 1 to 3. The tag numbers and field names match the first
 * three of HRTMinData, but the two prices are floats rather than doubles.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HRTMinDataSimp extends JceStruct {
   public short shtMinute = 0;
   public float fNow = 0.0F;
   public float fAverage = 0.0F;

   public HRTMinDataSimp() {
   }

   public void display(StringBuilder builder, int level) {
   }

   public void readFrom(JceInputStream input) {
      input.beginRead();
      this.shtMinute = input.read(this.shtMinute, 1, false);
      this.fNow = input.read(this.fNow, 2, false);
      this.fAverage = input.read(this.fAverage, 3, false);
      this._jce_double_precision_ = input.isDoublePrecision();
   }

   public void writeTo(JceBuffer buffer) {
      // All three fields are primitive, so the three tags are always written, zero values
      // included.
      buffer.setDoublePrecision(this._jce_double_precision_);
      buffer.write(this.shtMinute, 1);
      buffer.write(this.fNow, 2);
      buffer.write(this.fAverage, 3);
      buffer.endWrite();
   }

   public HRTMinDataSimp(short shtMinute, float fNow, float fAverage) {
      this.shtMinute = shtMinute;
      this.fNow = fNow;
      this.fAverage = fAverage;
   }
}
