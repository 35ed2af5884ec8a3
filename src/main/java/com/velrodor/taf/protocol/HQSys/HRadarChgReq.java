/*
 * Holds an optional header at tag 0 and three ints at tags 1 to 3: a wanted count, a start
 * position and a flag.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HRadarChgReq extends JceStruct {
   static HeaderInfo cache_stHeader = new HeaderInfo();
   static int cache_ePushFlag = 0;
   public HeaderInfo stHeader = null;
   /**
    * This starts at -1 rather than 0. Because readFrom passes the current value as the fallback, a
    * fresh object that reads a message without tag 1 keeps -1.
    */
   public int iWantNum = -1;
   public int iStartPos = 0;
   public int ePushFlag = 0;

   public HRadarChgReq() {
   }

   public void display(StringBuilder builder, int level) {
   }

   public void readFrom(JceInputStream input) {
      input.beginRead();
      this.stHeader = (HeaderInfo)input.read(cache_stHeader, 0, false);
      this.iWantNum = input.read(this.iWantNum, 1, false);
      this.iStartPos = input.read(this.iStartPos, 2, false);
      this.ePushFlag = input.read(this.ePushFlag, 3, false);
      this._jce_double_precision_ = input.isDoublePrecision();
   }

   public void writeTo(JceBuffer buffer) {
      buffer.setDoublePrecision(this._jce_double_precision_);
      if(this.stHeader != null) {
         buffer.write(this.stHeader, 0);
      }

      // A default instance therefore writes -1, 0 and 0 for tags 1, 2 and 3. It skips tag 0 while
      // stHeader is null.
      buffer.write(this.iWantNum, 1);
      buffer.write(this.iStartPos, 2);
      buffer.write(this.ePushFlag, 3);
      buffer.endWrite();
   }

   public HRadarChgReq(HeaderInfo stHeader, int iWantNum, int iStartPos, int ePushFlag) {
      this.stHeader = stHeader;
      this.iWantNum = iWantNum;
      this.iStartPos = iStartPos;
      this.ePushFlag = ePushFlag;
   }
}
