/*
 * Encodes and decodes a record of twelve scalar fields under tags 1 to 12 through the JCE codec.
 * Every field is primitive, so writeTo has no null checks and always emits all twelve tags in
 * ascending order. That is the same order readFrom consumes them. The short, long, int and double
 * fields each pick their read and write overload from the Java type of the value passed.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HRTMinData extends JceStruct {
   public short shtMinute = 0;
   public double fNow = 0.0D;
   public double fAverage = 0.0D;
   public long uiNowVol = 0L;
   public long uiBuyv = 0L;
   public long uiSellv = 0L;
   public double dAmount = 0.0D;
   public long uiVolInStock = 0L;
   public double fLead = 0.0D;
   public short shtFlag = 0;
   public double dIOPV = 0.0D;
   public int iDate = 0;

   public HRTMinData() {
   }

   public void display(StringBuilder builder, int level) {
   }

   public void readFrom(JceInputStream input) {
      input.beginRead();
      // Tag 0 is not used and numbering starts at 1, here and in writeTo. Both lists must change
      // together if a field is added or moved.
      this.shtMinute = input.read(this.shtMinute, 1, false);
      this.fNow = input.read(this.fNow, 2, false);
      this.fAverage = input.read(this.fAverage, 3, false);
      this.uiNowVol = input.read(this.uiNowVol, 4, false);
      this.uiBuyv = input.read(this.uiBuyv, 5, false);
      this.uiSellv = input.read(this.uiSellv, 6, false);
      this.dAmount = input.read(this.dAmount, 7, false);
      this.uiVolInStock = input.read(this.uiVolInStock, 8, false);
      this.fLead = input.read(this.fLead, 9, false);
      this.shtFlag = input.read(this.shtFlag, 10, false);
      this.dIOPV = input.read(this.dIOPV, 11, false);
      this.iDate = input.read(this.iDate, 12, false);
      this._jce_double_precision_ = input.isDoublePrecision();
   }

   public void writeTo(JceBuffer buffer) {
      // This is set before any double is written, so fNow, fAverage, dAmount, fLead and dIOPV are
      // encoded under the precision taken from the last readFrom. A freshly built record uses the
      // inherited field's value instead.
      buffer.setDoublePrecision(this._jce_double_precision_);
      buffer.write(this.shtMinute, 1);
      buffer.write(this.fNow, 2);
      buffer.write(this.fAverage, 3);
      buffer.write(this.uiNowVol, 4);
      buffer.write(this.uiBuyv, 5);
      buffer.write(this.uiSellv, 6);
      buffer.write(this.dAmount, 7);
      buffer.write(this.uiVolInStock, 8);
      buffer.write(this.fLead, 9);
      buffer.write(this.shtFlag, 10);
      buffer.write(this.dIOPV, 11);
      buffer.write(this.iDate, 12);
      buffer.endWrite();
   }

   public HRTMinData(short shtMinute, double fNow, double fAverage, long uiNowVol, long uiBuyv, long uiSellv, double dAmount, long uiVolInStock, double fLead, short shtFlag, double dIOPV, int iDate) {
      this.shtMinute = shtMinute;
      this.fNow = fNow;
      this.fAverage = fAverage;
      this.uiNowVol = uiNowVol;
      this.uiBuyv = uiBuyv;
      this.uiSellv = uiSellv;
      this.dAmount = dAmount;
      this.uiVolInStock = uiVolInStock;
      this.fLead = fLead;
      this.shtFlag = shtFlag;
      this.dIOPV = dIOPV;
      this.iDate = iDate;
   }
}
