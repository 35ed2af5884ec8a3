/*
 * Holds an optional header at tag 0 and an array of HStockUnique at tag 1. readFrom marks tag 1 as
 * required, and writeTo writes vStock with no null guard to match. The header is written only when
 * it is set.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HQXInfoReq extends JceStruct {
   static HeaderInfo cache_stHeader = new HeaderInfo();
   /**
    * The array is sized to one element and filled in the static block, so the template passed to
    * read at tag 1 holds a real element rather than null.
    */
   static HStockUnique[] cache_vStock = new HStockUnique[1];
   public HeaderInfo stHeader = null;
   public HStockUnique[] vStock = null;

   public HQXInfoReq() {
   }

   public void display(StringBuilder builder, int level) {
   }

   public void readFrom(JceInputStream input) {
      input.beginRead();
      this.stHeader = (HeaderInfo)input.read(cache_stHeader, 0, false);
      this.vStock = (HStockUnique[])input.read(cache_vStock, 1, true);
      this._jce_double_precision_ = input.isDoublePrecision();
   }

   public void writeTo(JceBuffer buffer) {
      buffer.setDoublePrecision(this._jce_double_precision_);
      if(this.stHeader != null) {
         buffer.write(this.stHeader, 0);
      }

      buffer.write(this.vStock, 1);
      buffer.endWrite();
   }

   public HQXInfoReq(HeaderInfo stHeader, HStockUnique[] vStock) {
      this.stHeader = stHeader;
      this.vStock = vStock;
   }

   static {
      cache_vStock[0] = new HStockUnique();
   }
}
