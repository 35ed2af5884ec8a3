/*
 * Carries an optional nested HLoginInfo, an int status and a message string through the tagged JCE
 * format. readFrom decodes them from tags 0, 1 and 2, and writeTo emits the same tags in the same
 * order.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HProxyLoginRsp extends JceStruct {
   static HLoginInfo cache_stInfo = new HLoginInfo();
   static int cache_eStatus = 0;
   public HLoginInfo stInfo = null;
   public int eStatus = 0;
   public String sMsg = "";

   public HProxyLoginRsp() {
   }

   public void display(StringBuilder builder, int level) {
   }

   public void readFrom(JceInputStream input) {
      input.beginRead();
      // The static cache_stInfo is handed to the reader as the pattern for the nested type at tag
      // 0. The cast result becomes this instance's stInfo.
      this.stInfo = (HLoginInfo)input.read(cache_stInfo, 0, false);
      this.eStatus = input.read(this.eStatus, 1, false);
      this.sMsg = input.readString(2, false);
      this._jce_double_precision_ = input.isDoublePrecision();
   }

   public void writeTo(JceBuffer buffer) {
      buffer.setDoublePrecision(this._jce_double_precision_);
      if(this.stInfo != null) {
         buffer.write(this.stInfo, 0);
      }

      buffer.write(this.eStatus, 1);
      if(this.sMsg != null) {
         buffer.write(this.sMsg, 2);
      }

      buffer.endWrite();
   }

   public HProxyLoginRsp(HLoginInfo stInfo, int eStatus, String sMsg) {
      this.stInfo = stInfo;
      this.eStatus = eStatus;
      this.sMsg = sMsg;
   }
}
