/*
 * Has the same layout as HRadarChg but nests a RadarQt: the int market at tag 1, the code at tag 2
 * and the nested struct at tag 3. The nested struct is read against the shared static cache_stQt.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.protocol.RadarData.RadarQt;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HRadarQt extends JceStruct {
   static RadarQt cache_stQt = new RadarQt();
   public int iMarket = 0;
   public String sCode = "";
   public RadarQt stQt = null;

   public HRadarQt() {
   }

   public void display(StringBuilder builder, int level) {
   }

   public void readFrom(JceInputStream input) {
      input.beginRead();
      this.iMarket = input.read(this.iMarket, 1, false);
      this.sCode = input.readString(2, false);
      this.stQt = (RadarQt)input.read(cache_stQt, 3, false);
      this._jce_double_precision_ = input.isDoublePrecision();
   }

   public void writeTo(JceBuffer buffer) {
      buffer.setDoublePrecision(this._jce_double_precision_);
      // iMarket is always written, but the code and the nested struct are emitted only when
      // non-null. A bare instance therefore writes just tag 1.
      buffer.write(this.iMarket, 1);
      if(this.sCode != null) {
         buffer.write(this.sCode, 2);
      }

      if(this.stQt != null) {
         buffer.write(this.stQt, 3);
      }

      buffer.endWrite();
   }

   public HRadarQt(int iMarket, String sCode, RadarQt stQt) {
      this.iMarket = iMarket;
      this.sCode = sCode;
      this.stQt = stQt;
   }
}
