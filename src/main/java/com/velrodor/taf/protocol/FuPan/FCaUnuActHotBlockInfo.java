/*
 * Holds one block's summary struct and two doubles, dHot and dChgRatio, under JCE tags 0, 1 and 2.
 * writeTo emits both doubles every time, even at 0.0, but emits the block only when it is
 * non-null. readFrom reads each tag as optional, passing the current value as the fallback.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FCaUnuActHotBlockInfo extends JceStruct {
   static FBlockSimpleInfo cache_block = new FBlockSimpleInfo();
   public FBlockSimpleInfo block = null;
   public double dHot = 0.0D;
   public double dChgRatio = 0.0D;

   public FCaUnuActHotBlockInfo() {
   }

   public FCaUnuActHotBlockInfo(FBlockSimpleInfo block, double dHot, double dChgRatio) {
      this.block = block;
      this.dHot = dHot;
      this.dChgRatio = dChgRatio;
   }

   public void display(StringBuilder builder, int i) {
   }

   public void readFrom(JceInputStream input) {
      input.beginRead();
      this.block = (FBlockSimpleInfo)input.read(cache_block, 0, false);
      this.dHot = input.read(this.dHot, 1, false);
      this.dChgRatio = input.read(this.dChgRatio, 2, false);
      this._jce_double_precision_ = input.getDoublePrecision();
   }

   public void writeTo(JceBuffer output) {
      // This is set before the doubles at tags 1 and 2 are written, so they use the precision last
      // read into this instance.
      output.setDoublePrecision(this._jce_double_precision_);
      if(this.block != null) {
         output.write(this.block, 0);
      }

      output.write(this.dHot, 1);
      output.write(this.dChgRatio, 2);
      output.endWrite();
   }
}
