/*
 * Carries one date's data set under JCE tags 0 to 4: an int date, three nested structs and an
 * array of per-type records. readFrom decodes every tag as optional. writeTo always emits the date
 * but skips any reference field that is null, so that field is simply absent on the wire. Both
 * methods must give each field the same tag.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FCaUnuActData extends JceStruct {
   /**
    * This cache is built in its initializer, while the other three are set in the static block
    * below. Static initializers run in textual order, so all four exist before any readFrom can
    * run.
    */
   static FCaTsData cache_stCaTs = new FCaTsData();
   static FCaExternData cache_stExternData;
   static FCaUnuActTypeData[] cache_vecCaUnuActData;
   static FRecordData cache_stRecordData;
   public int iDate = 0;
   public FCaTsData stCaTs = null;
   public FCaExternData stExternData = null;
   public FCaUnuActTypeData[] vecCaUnuActData = null;
   public FRecordData stRecordData = null;

   public FCaUnuActData() {
   }

   public FCaUnuActData(int iDate, FCaTsData stCaTs, FCaExternData stExternData, FCaUnuActTypeData[] vecCaUnuActData, FRecordData stRecordData) {
      this.iDate = iDate;
      this.stCaTs = stCaTs;
      this.stExternData = stExternData;
      this.vecCaUnuActData = vecCaUnuActData;
      this.stRecordData = stRecordData;
   }

   public void display(StringBuilder builder, int i) {
   }

   public void readFrom(JceInputStream input) {
      input.beginRead();
      // The current value is passed as the fallback, so a fresh instance keeps 0 when tag 0 is
      // absent.
      this.iDate = input.read(this.iDate, 0, false);
      this.stCaTs = (FCaTsData)input.read(cache_stCaTs, 1, false);
      this.stExternData = (FCaExternData)input.read(cache_stExternData, 2, false);
      this.vecCaUnuActData = (FCaUnuActTypeData[])input.read(cache_vecCaUnuActData, 3, false);
      this.stRecordData = (FRecordData)input.read(cache_stRecordData, 4, false);
      // Stores the precision the stream decoded doubles with, so a later writeTo of this instance
      // applies the same precision to its output buffer.
      this._jce_double_precision_ = input.getDoublePrecision();
   }

   public void writeTo(JceBuffer output) {
      output.setDoublePrecision(this._jce_double_precision_);
      output.write(this.iDate, 0);
      if(this.stCaTs != null) {
         output.write(this.stCaTs, 1);
      }

      if(this.stExternData != null) {
         output.write(this.stExternData, 2);
      }

      if(this.vecCaUnuActData != null) {
         output.write(this.vecCaUnuActData, 3);
      }

      if(this.stRecordData != null) {
         output.write(this.stRecordData, 4);
      }

      output.endWrite();
   }

   static {
      cache_stExternData = new FCaExternData();
      cache_vecCaUnuActData = new FCaUnuActTypeData[1];
      cache_vecCaUnuActData[0] = new FCaUnuActTypeData();
      cache_stRecordData = new FRecordData();
   }
}
