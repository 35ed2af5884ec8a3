/*
 * Groups one hot block with the array of hot stocks under it, as JCE tags 0 and 1. It nests the
 * two structs above, so encoding and decoding run through their own writeTo and readFrom for the
 * block and for every array element. writeTo leaves out whichever field is null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FCaUnuActHotSubect extends JceStruct {
   /**
    * Block prototype for tag 0. The array prototype for tag 1 is built in the static block below.
    */
   static FCaUnuActHotBlockInfo cache_blk = new FCaUnuActHotBlockInfo();
   static FCaUnuActHotStockInfo[] cache_vecHotStk;
   public FCaUnuActHotBlockInfo blk = null;
   public FCaUnuActHotStockInfo[] vecHotStk = null;

   public FCaUnuActHotSubect() {
   }

   public FCaUnuActHotSubect(FCaUnuActHotBlockInfo blk, FCaUnuActHotStockInfo[] vecHotStk) {
      this.blk = blk;
      this.vecHotStk = vecHotStk;
   }

   public void display(StringBuilder builder, int i) {
   }

   public void readFrom(JceInputStream input) {
      input.beginRead();
      this.blk = (FCaUnuActHotBlockInfo)input.read(cache_blk, 0, false);
      this.vecHotStk = (FCaUnuActHotStockInfo[])input.read(cache_vecHotStk, 1, false);
      this._jce_double_precision_ = input.getDoublePrecision();
   }

   public void writeTo(JceBuffer output) {
      output.setDoublePrecision(this._jce_double_precision_);
      if(this.blk != null) {
         output.write(this.blk, 0);
      }

      if(this.vecHotStk != null) {
         output.write(this.vecHotStk, 1);
      }

      output.endWrite();
   }

   static {
      // One element is enough; it only fixes the element type the stream decodes for tag 1.
      cache_vecHotStk = new FCaUnuActHotStockInfo[1];
      cache_vecHotStk[0] = new FCaUnuActHotStockInfo();
   }
}
