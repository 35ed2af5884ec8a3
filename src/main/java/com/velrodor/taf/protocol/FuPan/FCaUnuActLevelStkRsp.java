/*
 * Response pairing an int level code with an array of per-date level records. Its tags start at 1,
 * with eLevel on tag 1 and the array on tag 2 and nothing on tag 0. readFrom and writeTo must keep
 * that numbering in step.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FCaUnuActLevelStkRsp extends JceStruct {
   static int cache_eLevel;
   static FDateCaUnuActLevelStk[] cache_vecCaLevel;
   public int eLevel = 0;
   public FDateCaUnuActLevelStk[] vecCaLevel = null;

   public FCaUnuActLevelStkRsp() {
   }

   public FCaUnuActLevelStkRsp(int eLevel, FDateCaUnuActLevelStk[] vecCaLevel) {
      this.eLevel = eLevel;
      this.vecCaLevel = vecCaLevel;
   }

   public void display(StringBuilder builder, int i) {
   }

   public void readFrom(JceInputStream input) {
      input.beginRead();
      this.eLevel = input.read(this.eLevel, 1, false);
      this.vecCaLevel = (FDateCaUnuActLevelStk[])input.read(cache_vecCaLevel, 2, false);
      this._jce_double_precision_ = input.getDoublePrecision();
   }

   public void writeTo(JceBuffer output) {
      output.setDoublePrecision(this._jce_double_precision_);
      // eLevel is written every time, even at 0, while the array is written only when it is
      // non-null.
      output.write(this.eLevel, 1);
      if(this.vecCaLevel != null) {
         output.write(this.vecCaLevel, 2);
      }

      output.endWrite();
   }

   static {
      // A one-element prototype array whose element fixes the struct type decoded for tag 2.
      cache_vecCaLevel = new FDateCaUnuActLevelStk[1];
      cache_vecCaLevel[0] = new FDateCaUnuActLevelStk();
   }
}
