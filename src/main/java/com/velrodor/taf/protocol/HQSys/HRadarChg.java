/*
 * Pairs an int market and a code string with a nested RadarChg, at tags 1, 2 and 3, for the JCE
 * codec. The nested struct is read against the shared static cache_stChg. writeTo leaves out sCode
 * and stChg when they are null but always writes iMarket.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.protocol.RadarData.RadarChg;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HRadarChg extends JceStruct {
   static RadarChg cache_stChg = new RadarChg();
   public int iMarket = 0;
   public String sCode = "";
   public RadarChg stChg = null;

   public HRadarChg() {
   }

   public void display(StringBuilder builder, int level) {
   }

   public void readFrom(JceInputStream input) {
      input.beginRead();
      this.iMarket = input.read(this.iMarket, 1, false);
      this.sCode = input.readString(2, false);
      // The nested struct is read last, after the two scalar tags, mirroring the write order in
      // writeTo.
      this.stChg = (RadarChg)input.read(cache_stChg, 3, false);
      this._jce_double_precision_ = input.isDoublePrecision();
   }

   public void writeTo(JceBuffer buffer) {
      buffer.setDoublePrecision(this._jce_double_precision_);
      buffer.write(this.iMarket, 1);
      if(this.sCode != null) {
         buffer.write(this.sCode, 2);
      }

      if(this.stChg != null) {
         buffer.write(this.stChg, 3);
      }

      buffer.endWrite();
   }

   public HRadarChg(int iMarket, String sCode, RadarChg stChg) {
      this.iMarket = iMarket;
      this.sCode = sCode;
      this.stChg = stChg;
   }
}
