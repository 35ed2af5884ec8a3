/*
 * Holds one user operation record as a tagged struct that round-trips through the JCE reader and
 * buffer. readFrom and writeTo walk the same seven tags, 0 to 6, in the same order. The static
 * sample maps act as type templates for the two nested fields and are shared by every instance.
 * The three ints and the long stamp are always written, while the string, map and attribute fields
 * are skipped when null.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;

import java.util.HashMap;
import java.util.Map;

public final class UserOpInfo extends JceStruct {
   /**
    * Shared by every instance and passed to every readFrom call, so its entries must not be
    * changed at runtime.
    */
   static Map<Integer, Map<String, TagAttr>> cache_opTags = new HashMap<>();
   static NewsAttr cache_attr;
   public int opType = 0;
   public int readSec = 0;
   public int clkCount = 0;
   public long opStamp = 0L;
   public String pubDate = "";
   public Map<Integer, Map<String, TagAttr>> opTags = null;
   public NewsAttr attr = null;

   // Sample entries tell the reader which element types to decode.
   static {
      Integer key = Integer.valueOf(0);
      HashMap<String, TagAttr> tagMap = new HashMap<>();
      tagMap.put("", new TagAttr());
      cache_opTags.put(key, tagMap);
      cache_attr = new NewsAttr();
   }

   @Override
   public void readFrom(JceReader input) {
      input.beginRead();
      this.opType = input.read(this.opType, 0, false);
      this.readSec = input.read(this.readSec, 1, false);
      this.clkCount = input.read(this.clkCount, 2, false);
      this.opStamp = input.read(this.opStamp, 3, false);
      this.pubDate = input.readString(4, false);
      // The raw cast relies on the decoded value being Integer-keyed maps of TagAttr that match
      // the template.
      this.opTags = (Map)input.read((Object)cache_opTags, 5, false);
      this.attr = (NewsAttr)input.read(cache_attr, 6, false);
      // Captured after reading so a later writeTo re-encodes with the same double precision
      // setting.
      this._jce_double_precision_ = input.getDoublePrecision();
   }

   @Override
   public void writeTo(JceBuffer output) {
      output.setDoublePrecision(this._jce_double_precision_);
      output.write(this.opType, 0);
      output.write(this.readSec, 1);
      output.write(this.clkCount, 2);
      output.write(this.opStamp, 3);
      if(null != this.pubDate) {
         output.write(this.pubDate, 4);
      }

      if(null != this.opTags) {
         output.write(this.opTags, 5);
      }

      if(null != this.attr) {
         output.write(this.attr, 6);
      }

      output.endWrite();
   }

   @Override
   public void display(StringBuilder builder, int indent) {
   }

   /**
    * Stores the map and attribute references as passed, without copying.
    */
   public UserOpInfo(int opType, int readSec, int clkCount, long opStamp, String pubDate, Map<Integer, Map<String, TagAttr>> opTags, NewsAttr attr) {
      this.opType = opType;
      this.readSec = readSec;
      this.clkCount = clkCount;
      this.opStamp = opStamp;
      this.pubDate = pubDate;
      this.opTags = opTags;
      this.attr = attr;
   }

   public UserOpInfo() {
   }
}
