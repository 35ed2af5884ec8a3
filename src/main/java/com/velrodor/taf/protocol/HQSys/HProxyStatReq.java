/*
 * Carries an optional header (tag 0), an address string (tag 1) and an int count (tag 2) through
 * the JCE codec. writeTo skips the header and the address when they are null. It always writes the
 * count, so tag 2 appears even when its value is zero.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HProxyStatReq extends JceStruct {
   static HeaderInfo cache_stHeader = new HeaderInfo();
   public HeaderInfo stHeader = null;
   public String sProxyAddr = "";
   public int iActiveCount = 0;

   public HProxyStatReq() {
   }

   public void display(StringBuilder builder, int level) {
   }

   public void readFrom(JceInputStream input) {
      input.beginRead();
      this.stHeader = (HeaderInfo)input.read(cache_stHeader, 0, false);
      this.sProxyAddr = input.readString(1, false);
      // Tags are read in ascending order 0, 1, 2, which is the same order writeTo emits them.
      this.iActiveCount = input.read(this.iActiveCount, 2, false);
      this._jce_double_precision_ = input.isDoublePrecision();
   }

   public void writeTo(JceBuffer buffer) {
      buffer.setDoublePrecision(this._jce_double_precision_);
      if(this.stHeader != null) {
         buffer.write(this.stHeader, 0);
      }

      if(this.sProxyAddr != null) {
         buffer.write(this.sProxyAddr, 1);
      }

      buffer.write(this.iActiveCount, 2);
      buffer.endWrite();
   }

   public HProxyStatReq(HeaderInfo stHeader, String sProxyAddr, int iActiveCount) {
      this.stHeader = stHeader;
      this.sProxyAddr = sProxyAddr;
      this.iActiveCount = iActiveCount;
   }
}
