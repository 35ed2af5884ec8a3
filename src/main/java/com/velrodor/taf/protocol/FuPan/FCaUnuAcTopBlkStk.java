/*
 * Pairs one block-level record with an array of stock-level records and converts both to and from
 * the JCE tagged binary format. readFrom and writeTo use the same tags, 0 for the block and 1 for
 * the array, so what one side writes the other rebuilds field for field.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FCaUnuAcTopBlkStk extends JceStruct {
   /**
    * These static prototypes are passed to the stream in readFrom so it knows which struct types
    * to decode at tags 0 and 1.
    */
   static FBlkLastCaUnuAct cache_stCaUnuActblk;
   static FStkLastCaUnuAct[] cache_vecCaUnuActStk;
   public FBlkLastCaUnuAct stCaUnuActblk = null;
   public FStkLastCaUnuAct[] vecCaUnuActStk = null;

   public FCaUnuAcTopBlkStk() {
   }

   public FCaUnuAcTopBlkStk(FBlkLastCaUnuAct stCaUnuActblk, FStkLastCaUnuAct[] vecCaUnuActStk) {
      this.stCaUnuActblk = stCaUnuActblk;
      this.vecCaUnuActStk = vecCaUnuActStk;
   }

   public void display(StringBuilder builder, int i) {
   }

   public void readFrom(JceInputStream input) {
      input.beginRead();
      this.stCaUnuActblk = (FBlkLastCaUnuAct)input.read(cache_stCaUnuActblk, 0, false);
      this.vecCaUnuActStk = (FStkLastCaUnuAct[])input.read(cache_vecCaUnuActStk, 1, false);
      this._jce_double_precision_ = input.getDoublePrecision();
   }

   public void writeTo(JceBuffer output) {
      output.setDoublePrecision(this._jce_double_precision_);
      if(this.stCaUnuActblk != null) {
         output.write(this.stCaUnuActblk, 0);
      }

      if(this.vecCaUnuActStk != null) {
         output.write(this.vecCaUnuActStk, 1);
      }

      output.endWrite();
   }

   static {
      cache_stCaUnuActblk = new FBlkLastCaUnuAct();
      // The one-element array exists only so its element fixes the struct type decoded for each
      // entry of tag 1.
      cache_vecCaUnuActStk = new FStkLastCaUnuAct[1];
      cache_vecCaUnuActStk[0] = new FStkLastCaUnuAct();
   }
}
