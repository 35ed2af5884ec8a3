/*
 * Flat record of ten primitives on JCE tags 0 to 9: begin and end times, begin and end ratios and
 * prices, an int level code, two volumes and an amount. It has no nested structs, so writeTo
 * writes every field unconditionally. readFrom reads the fields back by the same tags, each
 * optional with the current value as the fallback. Each field's tag must match in both methods and
 * with any peer decoding the message.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FCaUnuActInfo extends JceStruct {
   static int cache_eCaLv;
   public int iBeginTime = 0;
   public int iEndTime = 0;
   public double dBeginChgRatio = 0.0D;
   public double dBeginPrice = 0.0D;
   public double dEndChgRatio = 0.0D;
   public double dEndPrice = 0.0D;
   public int eCaLv = 0;
   public double dMatchVol = 0.0D;
   public double dUnMatchVol = 0.0D;
   public double dCallAmount = 0.0D;

   public FCaUnuActInfo() {
   }

   /**
    * Arguments are stored as given, with no check on their relation, for example that iEndTime is
    * not before iBeginTime.
    */
   public FCaUnuActInfo(int iBeginTime, int iEndTime, double dBeginChgRatio, double dBeginPrice, double dEndChgRatio, double dEndPrice, int eCaLv, double dMatchVol, double dUnMatchVol, double dCallAmount) {
      this.iBeginTime = iBeginTime;
      this.iEndTime = iEndTime;
      this.dBeginChgRatio = dBeginChgRatio;
      this.dBeginPrice = dBeginPrice;
      this.dEndChgRatio = dEndChgRatio;
      this.dEndPrice = dEndPrice;
      this.eCaLv = eCaLv;
      this.dMatchVol = dMatchVol;
      this.dUnMatchVol = dUnMatchVol;
      this.dCallAmount = dCallAmount;
   }

   public void display(StringBuilder builder, int i) {
   }

   public void readFrom(JceInputStream input) {
      input.beginRead();
      // With every tag optional, a message carrying only some tags leaves the rest at their
      // current values, which is zero on a fresh instance.
      this.iBeginTime = input.read(this.iBeginTime, 0, false);
      this.iEndTime = input.read(this.iEndTime, 1, false);
      this.dBeginChgRatio = input.read(this.dBeginChgRatio, 2, false);
      this.dBeginPrice = input.read(this.dBeginPrice, 3, false);
      this.dEndChgRatio = input.read(this.dEndChgRatio, 4, false);
      this.dEndPrice = input.read(this.dEndPrice, 5, false);
      this.eCaLv = input.read(this.eCaLv, 6, false);
      this.dMatchVol = input.read(this.dMatchVol, 7, false);
      this.dUnMatchVol = input.read(this.dUnMatchVol, 8, false);
      this.dCallAmount = input.read(this.dCallAmount, 9, false);
      this._jce_double_precision_ = input.getDoublePrecision();
   }

   public void writeTo(JceBuffer output) {
      // Applying the stored precision first matters here because seven of the ten fields are
      // doubles.
      output.setDoublePrecision(this._jce_double_precision_);
      output.write(this.iBeginTime, 0);
      output.write(this.iEndTime, 1);
      output.write(this.dBeginChgRatio, 2);
      output.write(this.dBeginPrice, 3);
      output.write(this.dEndChgRatio, 4);
      output.write(this.dEndPrice, 5);
      output.write(this.eCaLv, 6);
      output.write(this.dMatchVol, 7);
      output.write(this.dUnMatchVol, 8);
      output.write(this.dCallAmount, 9);
      output.endWrite();
   }
}
