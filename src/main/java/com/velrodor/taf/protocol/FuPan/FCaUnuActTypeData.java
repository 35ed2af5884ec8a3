/*
 * Holds one date and type code plus two string-keyed maps, one of stock records and one of block
 * records, on JCE tags 0 to 3. writeTo always emits the two ints and emits each map only when it
 * is non-null. readFrom decodes the maps using the static prototype maps, which are built in the
 * static block at class load.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class FCaUnuActTypeData extends JceStruct {
   static int cache_eCaType;
   static Map<String, FStkCaUnuActTypeInfo> cache_mapStkUnuActInfo;
   static Map<String, FBlkCaUnuActTypeInfo> cache_mapBlkUnuActInfo;
   public int iDate = 0;
   public int eCaType = 0;
   public Map<String, FStkCaUnuActTypeInfo> mapStkUnuActInfo = null;
   public Map<String, FBlkCaUnuActTypeInfo> mapBlkUnuActInfo = null;

   public FCaUnuActTypeData() {
   }

   public FCaUnuActTypeData(int iDate, int eCaType, Map<String, FStkCaUnuActTypeInfo> mapStkUnuActInfo, Map<String, FBlkCaUnuActTypeInfo> mapBlkUnuActInfo) {
      this.iDate = iDate;
      this.eCaType = eCaType;
      this.mapStkUnuActInfo = mapStkUnuActInfo;
      this.mapBlkUnuActInfo = mapBlkUnuActInfo;
   }

   public void display(StringBuilder builder, int i) {
   }

   public void readFrom(JceInputStream input) {
      input.beginRead();
      this.iDate = input.read(this.iDate, 0, false);
      this.eCaType = input.read(this.eCaType, 1, false);
      // With an Object argument, the call can only resolve to a read overload that accepts Object.
      // The raw Map cast then drops the element types, so the entry types rest on the prototype
      // given to the stream.
      this.mapStkUnuActInfo = (Map)input.read((Object)cache_mapStkUnuActInfo, 2, false);
      this.mapBlkUnuActInfo = (Map)input.read((Object)cache_mapBlkUnuActInfo, 3, false);
      this._jce_double_precision_ = input.getDoublePrecision();
   }

   public void writeTo(JceBuffer output) {
      output.setDoublePrecision(this._jce_double_precision_);
      output.write(this.iDate, 0);
      output.write(this.eCaType, 1);
      if(this.mapStkUnuActInfo != null) {
         output.write(this.mapStkUnuActInfo, 2);
      }

      if(this.mapBlkUnuActInfo != null) {
         output.write(this.mapBlkUnuActInfo, 3);
      }

      output.endWrite();
   }

   static {
      // Each prototype map holds exactly one entry, whose key and value give the stream the key
      // type and value struct type to decode.
      cache_mapStkUnuActInfo = new HashMap();
      cache_mapStkUnuActInfo.put("", new FStkCaUnuActTypeInfo());
      cache_mapBlkUnuActInfo = new HashMap();
      cache_mapBlkUnuActInfo.put("", new FBlkCaUnuActTypeInfo());
   }
}
