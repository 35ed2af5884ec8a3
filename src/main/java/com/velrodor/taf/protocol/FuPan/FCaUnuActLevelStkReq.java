/*
 * Request under JCE tags 0 to 4 carrying a header struct from the HQSys package, an int level
 * code, start and end dates, and a day count. writeTo omits the header when it is null and always
 * writes the four ints. readFrom fills the same fields back from the same tags.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FCaUnuActLevelStkReq extends JceStruct {
   /**
    * Written fully qualified because HeaderInfo comes from another package and is not imported.
    * The instance is the type prototype for tag 0.
    */
   static com.velrodor.taf.protocol.HQSys.HeaderInfo cache_stHeader = new com.velrodor.taf.protocol.HQSys.HeaderInfo();
   static int cache_eLevel = 0;
   public com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader = null;
   public int eLevel = 0;
   public int iStartDate = 0;
   public int iEndDate = 0;
   /**
    * This defaults to 1, not 0. Because readFrom passes the current value as the fallback, a fresh
    * instance decoded from a message without tag 4 still holds 1.
    */
   public int iPreDayNum = 1;

   public FCaUnuActLevelStkReq() {
   }

   public FCaUnuActLevelStkReq(com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader, int eLevel, int iStartDate, int iEndDate, int iPreDayNum) {
      this.stHeader = stHeader;
      this.eLevel = eLevel;
      this.iStartDate = iStartDate;
      this.iEndDate = iEndDate;
      this.iPreDayNum = iPreDayNum;
   }

   public void display(StringBuilder builder, int i) {
   }

   public void readFrom(JceInputStream input) {
      input.beginRead();
      this.stHeader = (com.velrodor.taf.protocol.HQSys.HeaderInfo)input.read(cache_stHeader, 0, false);
      this.eLevel = input.read(this.eLevel, 1, false);
      this.iStartDate = input.read(this.iStartDate, 2, false);
      this.iEndDate = input.read(this.iEndDate, 3, false);
      this.iPreDayNum = input.read(this.iPreDayNum, 4, false);
      this._jce_double_precision_ = input.getDoublePrecision();
   }

   public void writeTo(JceBuffer output) {
      output.setDoublePrecision(this._jce_double_precision_);
      if(this.stHeader != null) {
         output.write(this.stHeader, 0);
      }

      output.write(this.eLevel, 1);
      output.write(this.iStartDate, 2);
      output.write(this.iEndDate, 3);
      output.write(this.iPreDayNum, 4);
      output.endWrite();
   }
}
