/*
 * Holds an optional header at tag 0, a required code string at tag 1, a start position at tag 2
 * and a boolean flag at tag 3. readFrom and writeTo handle these tags in ascending order.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HRTMinDataReq extends JceStruct {
   static HeaderInfo cache_stHeader = new HeaderInfo();
   public HeaderInfo stHeader = null;
   public String sCode = "";
   public int iStartPos = 0;
   public boolean bAuction = false;

   public HRTMinDataReq() {
   }

   public void display(StringBuilder builder, int level) {
   }

   public void readFrom(JceInputStream input) {
      input.beginRead();
      this.stHeader = (HeaderInfo)input.read(cache_stHeader, 0, false);
      // Tag 1 is the only required field. To match, writeTo writes sCode with no null check and
      // guards only the header.
      this.sCode = input.readString(1, true);
      this.iStartPos = input.read(this.iStartPos, 2, false);
      this.bAuction = input.read(this.bAuction, 3, false);
      this._jce_double_precision_ = input.isDoublePrecision();
   }

   public void writeTo(JceBuffer buffer) {
      buffer.setDoublePrecision(this._jce_double_precision_);
      if(this.stHeader != null) {
         buffer.write(this.stHeader, 0);
      }

      buffer.write(this.sCode, 1);
      buffer.write(this.iStartPos, 2);
      // A default instance writes iStartPos 0 and bAuction false, because primitive fields are
      // always emitted.
      buffer.write(this.bAuction, 3);
      buffer.endWrite();
   }

   public HRTMinDataReq(HeaderInfo stHeader, String sCode, int iStartPos, boolean bAuction) {
      this.stHeader = stHeader;
      this.sCode = sCode;
      this.iStartPos = iStartPos;
      this.bAuction = bAuction;
   }
}
