/*
 * Holds an array of SQXData at tag 1 for the JCE codec. Tag 0 is not used, and writeTo omits vInfo
 * when it is null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HQXInfoRsp extends JceStruct {
   static SQXData[] cache_vInfo = new SQXData[1];
   public SQXData[] vInfo = null;

   public HQXInfoRsp() {
   }

   public void display(StringBuilder builder, int level) {
   }

   public void readFrom(JceInputStream input) {
      input.beginRead();
      this.vInfo = (SQXData[])input.read(cache_vInfo, 1, false);
      this._jce_double_precision_ = input.isDoublePrecision();
   }

   public void writeTo(JceBuffer buffer) {
      buffer.setDoublePrecision(this._jce_double_precision_);
      if(this.vInfo != null) {
         buffer.write(this.vInfo, 1);
      }

      buffer.endWrite();
   }

   public HQXInfoRsp(SQXData[] vInfo) {
      this.vInfo = vInfo;
   }

   static {
      // Fills the one slot so the template array handed to read at tag 1 holds an actual SQXData
      // instead of null.
      cache_vInfo[0] = new SQXData();
   }
}
