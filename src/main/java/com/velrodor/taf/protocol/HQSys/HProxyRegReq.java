/*
 * Wraps a single HeaderInfo at tag 0 for the JCE codec. readFrom treats the tag as optional, and
 * writeTo leaves a null header out of the output.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HProxyRegReq extends JceStruct {
   static HeaderInfo cache_stHeader = new HeaderInfo();
   public HeaderInfo stHeader = null;

   public HProxyRegReq() {
   }

   public void display(StringBuilder builder, int level) {
   }

   public void readFrom(JceInputStream input) {
      input.beginRead();
      this.stHeader = (HeaderInfo)input.read(cache_stHeader, 0, false);
      this._jce_double_precision_ = input.isDoublePrecision();
   }

   public void writeTo(JceBuffer buffer) {
      // The precision flag recorded by readFrom is restored before anything is written, so a
      // decoded and re-encoded struct keeps the same double setting.
      buffer.setDoublePrecision(this._jce_double_precision_);
      if(this.stHeader != null) {
         buffer.write(this.stHeader, 0);
      }

      buffer.endWrite();
   }

   public HProxyRegReq(HeaderInfo stHeader) {
      this.stHeader = stHeader;
   }
}
