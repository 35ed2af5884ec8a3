/*
 * Holds a compact record of an int, a float, two longs and a short under tags 1 to 5. readFrom and
 * writeTo walk the same tags in the same order. Every field is primitive, so all five tags are
 * always written, zeros included.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HRTMinDataAuc extends JceStruct {
   public int shtTime = 0;
   public float fNow = 0.0F;
   public long lVol = 0L;
   public long lUmVol = 0L;
   public short shtDir = 0;

   public HRTMinDataAuc() {
   }

   public void display(StringBuilder builder, int level) {
   }

   public void readFrom(JceInputStream input) {
      input.beginRead();
      this.shtTime = input.read(this.shtTime, 1, false);
      // fNow is a float here, so the float overload of read is chosen, unlike the double fields of
      // HRTMinData.
      this.fNow = input.read(this.fNow, 2, false);
      this.lVol = input.read(this.lVol, 3, false);
      this.lUmVol = input.read(this.lUmVol, 4, false);
      this.shtDir = input.read(this.shtDir, 5, false);
      this._jce_double_precision_ = input.isDoublePrecision();
   }

   public void writeTo(JceBuffer buffer) {
      buffer.setDoublePrecision(this._jce_double_precision_);
      buffer.write(this.shtTime, 1);
      buffer.write(this.fNow, 2);
      buffer.write(this.lVol, 3);
      buffer.write(this.lUmVol, 4);
      buffer.write(this.shtDir, 5);
      buffer.endWrite();
   }

   public HRTMinDataAuc(int shtTime, float fNow, long lVol, long lUmVol, short shtDir) {
      this.shtTime = shtTime;
      this.fNow = fNow;
      this.lVol = lVol;
      this.lUmVol = lUmVol;
      this.shtDir = shtDir;
   }
}
