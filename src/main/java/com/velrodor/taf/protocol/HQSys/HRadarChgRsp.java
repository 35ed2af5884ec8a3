/*
 * Holds one array of HRadarChg at tag 0. The tag is optional on read, and writeTo omits a null
 * array.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HRadarChgRsp extends JceStruct {
   static HRadarChg[] cache_vecChg = new HRadarChg[1];
   public HRadarChg[] vecChg = null;

   public HRadarChgRsp() {
   }

   public void display(StringBuilder builder, int level) {
   }

   public void readFrom(JceInputStream input) {
      input.beginRead();
      this.vecChg = (HRadarChg[])input.read(cache_vecChg, 0, false);
      this._jce_double_precision_ = input.isDoublePrecision();
   }

   public void writeTo(JceBuffer buffer) {
      buffer.setDoublePrecision(this._jce_double_precision_);
      if(this.vecChg != null) {
         buffer.write(this.vecChg, 0);
      }

      buffer.endWrite();
   }

   public HRadarChgRsp(HRadarChg[] vecChg) {
      this.vecChg = vecChg;
   }

   static {
      // Gives the template array a real HRadarChg element, which in turn carries its own static
      // RadarChg template for tag 3.
      cache_vecChg[0] = new HRadarChg();
   }
}
