/*
 * Request with a header struct, an int type code, a date range, a day count and an int
 * sub-command, on JCE tags 0 to 5. It follows the same layout as the level request and adds
 * iSubCmd at tag 5. writeTo skips only a null header, and the five ints are always written.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FCaUnuActTypeDataReq extends JceStruct {
   static com.velrodor.taf.protocol.HQSys.HeaderInfo cache_stHeader = new com.velrodor.taf.protocol.HQSys.HeaderInfo();
   static int cache_eType = 0;
   public com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader = null;
   public int eType = 0;
   public int iStartDate = 0;
   public int iEndDate = 0;
   /**
    * As in the level request, a fresh instance decoded without tag 4 keeps this default of 1.
    */
   public int iPreDayNum = 1;
   public int iSubCmd = 0;

   public FCaUnuActTypeDataReq() {
   }

   public FCaUnuActTypeDataReq(com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader, int eType, int iStartDate, int iEndDate, int iPreDayNum, int iSubCmd) {
      this.stHeader = stHeader;
      this.eType = eType;
      this.iStartDate = iStartDate;
      this.iEndDate = iEndDate;
      this.iPreDayNum = iPreDayNum;
      this.iSubCmd = iSubCmd;
   }

   public void display(StringBuilder builder, int i) {
   }

   public void readFrom(JceInputStream input) {
      input.beginRead();
      this.stHeader = (com.velrodor.taf.protocol.HQSys.HeaderInfo)input.read(cache_stHeader, 0, false);
      this.eType = input.read(this.eType, 1, false);
      this.iStartDate = input.read(this.iStartDate, 2, false);
      this.iEndDate = input.read(this.iEndDate, 3, false);
      this.iPreDayNum = input.read(this.iPreDayNum, 4, false);
      // Read last, at tag 5. A message without it leaves iSubCmd at 0 on a fresh instance.
      this.iSubCmd = input.read(this.iSubCmd, 5, false);
      this._jce_double_precision_ = input.getDoublePrecision();
   }

   public void writeTo(JceBuffer output) {
      // This comes before any write, so the fields written after it use the precision stored by
      // the last readFrom.
      output.setDoublePrecision(this._jce_double_precision_);
      if(this.stHeader != null) {
         output.write(this.stHeader, 0);
      }

      output.write(this.eType, 1);
      output.write(this.iStartDate, 2);
      output.write(this.iEndDate, 3);
      output.write(this.iPreDayNum, 4);
      output.write(this.iSubCmd, 5);
      output.endWrite();
   }
}
