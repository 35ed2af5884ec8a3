/*
 * Holds an array of HRTMinData at tag 1 plus a double, two ints, a string and a short at tags 2 to
 * 6. The nested records are read against the static one-element template array. The precision flag
 * read from the input is reapplied in writeTo, so the doubles here round-trip under the same
 * setting.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HRTMinDataRsp extends JceStruct {
   static HRTMinData[] cache_vRTMinData = new HRTMinData[1];
   public HRTMinData[] vRTMinData = null;
   public double dClose = 0.0D;
   public int iDate = 0;
   public String sCode = "";
   public short shtSetcode = 0;
   public int iDateExt = 0;

   public HRTMinDataRsp() {
   }

   public void display(StringBuilder builder, int level) {
   }

   public void readFrom(JceInputStream input) {
      input.beginRead();
      this.vRTMinData = (HRTMinData[])input.read(cache_vRTMinData, 1, false);
      this.dClose = input.read(this.dClose, 2, false);
      this.iDate = input.read(this.iDate, 3, false);
      this.sCode = input.readString(4, false);
      this.shtSetcode = input.read(this.shtSetcode, 5, false);
      this.iDateExt = input.read(this.iDateExt, 6, false);
      this._jce_double_precision_ = input.isDoublePrecision();
   }

   public void writeTo(JceBuffer buffer) {
      buffer.setDoublePrecision(this._jce_double_precision_);
      // Only the array and sCode are guarded against null. The primitive tags 2, 3, 5 and 6 are
      // always written, so an instance with no records still carries them as zeros.
      if(this.vRTMinData != null) {
         buffer.write(this.vRTMinData, 1);
      }

      buffer.write(this.dClose, 2);
      buffer.write(this.iDate, 3);
      if(this.sCode != null) {
         buffer.write(this.sCode, 4);
      }

      buffer.write(this.shtSetcode, 5);
      buffer.write(this.iDateExt, 6);
      buffer.endWrite();
   }

   public HRTMinDataRsp(HRTMinData[] vRTMinData, double dClose, int iDate, String sCode, short shtSetcode, int iDateExt) {
      this.vRTMinData = vRTMinData;
      this.dClose = dClose;
      this.iDate = iDate;
      this.sCode = sCode;
      this.shtSetcode = shtSetcode;
      this.iDateExt = iDateExt;
   }

   static {
      cache_vRTMinData[0] = new HRTMinData();
   }
}
