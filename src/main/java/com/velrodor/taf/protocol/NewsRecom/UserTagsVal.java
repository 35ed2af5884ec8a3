/*
 * Carries user tags as a two-level map, from Integer key to string key to TagBasic, serialized
 * under the single tag 0.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;

import java.util.HashMap;
import java.util.Map;

public final class UserTagsVal extends JceStruct {
   /**
    * Static and shared by all instances; readFrom passes it on each call, so its one entry must
    * not be altered.
    */
   static Map<Integer, Map<String, TagBasic>> cache_usrTags = new HashMap<>();
   public Map<Integer, Map<String, TagBasic>> usrTags = null;

   // Sample entries tell the reader which element types to decode.
   static {
      Integer key = Integer.valueOf(0);
      HashMap<String, TagBasic> tagMap = new HashMap<>();
      tagMap.put("", new TagBasic());
      cache_usrTags.put(key, tagMap);
   }

   @Override
   public void readFrom(JceReader input) {
      input.beginRead();
      // The unchecked cast relies on the decoded map matching the template's nesting.
      this.usrTags = (Map)input.read((Object)cache_usrTags, 0, false);
      this._jce_double_precision_ = input.getDoublePrecision();
   }

   @Override
   public void writeTo(JceBuffer output) {
      output.setDoublePrecision(this._jce_double_precision_);
      // When usrTags is null, the tag is omitted.
      if(null != this.usrTags) {
         output.write(this.usrTags, 0);
      }

      output.endWrite();
   }

   @Override
   public void display(StringBuilder builder, int indent) {
   }

   public UserTagsVal(Map<Integer, Map<String, TagBasic>> usrTags) {
      this.usrTags = usrTags;
   }

   public UserTagsVal() {
   }
}
