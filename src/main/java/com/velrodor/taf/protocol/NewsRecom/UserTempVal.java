/*
 * Holds a user's working state as a fifteen-field tagged struct: three long stamps plus maps and
 * one array of tag, stock, news, user, teacher and column attributes. readFrom decodes tags 0
 * through 14 in field order against the static templates built once in the class initializer, then
 * captures the reader's double precision. writeTo sets that precision, writes each stamp
 * unconditionally and each map or array only when non-null, then ends the write. The tag numbers
 * tie the two methods together and to any peer that decodes the same layout.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;

import java.util.HashMap;
import java.util.Map;

public final class UserTempVal extends JceStruct {
   /**
    * Templates shared by every instance, each holding one sample entry, so none may be changed or
    * cleared at runtime.
    */
   static Map<String, UserAttr> cache_simUid;
   static Map<Integer, Map<String, TagBasic>> cache_recomTag;
   static Map<String, StockAttr> cache_privStock;
   static Map<String, StockAttr> cache_keySearch;
   static Map<String, NewsAttr> cache_likedID;
   static Map<String, NewsAttr> cache_recomID;
   static Map<Integer, Map<String, TagBasic>> cache_forbidTag;
   static Map<Integer, Map<String, TagBasic>> cache_topNTag;
   static Map<String, UserOpInfo> cache_clickOps;
   static Map<Integer, String[]> cache_historicID;
   static Map<String, TgTeacherAttr> cache_privTeacher;
   static FocusColumnInfo[] cache_vColumnInfo;
   /**
    * offStamp, privStamp and lastOpStamp are the only fields written even when left at their
    * defaults.
    */
   public long offStamp = 0L;
   public Map<String, UserAttr> simUid = null;
   public Map<Integer, Map<String, TagBasic>> recomTag = null;
   public long privStamp = 0L;
   public Map<String, StockAttr> privStock = null;
   public Map<String, StockAttr> keySearch = null;
   public long lastOpStamp = 0L;
   public Map<String, NewsAttr> likedID = null;
   public Map<String, NewsAttr> recomID = null;
   public Map<Integer, Map<String, TagBasic>> forbidTag = null;
   public Map<Integer, Map<String, TagBasic>> topNTag = null;
   public Map<String, UserOpInfo> clickOps = null;
   public Map<Integer, String[]> historicID = null;
   public Map<String, TgTeacherAttr> privTeacher = null;
   public FocusColumnInfo[] vColumnInfo = null;

   // Sample entries tell the reader which element types to decode.
   static {
      cache_simUid = new HashMap<>();
      cache_simUid.put("", new UserAttr());
      cache_recomTag = new HashMap<>();
      // One Integer key serves as the sample key for recomTag, forbidTag, topNTag and historicID.
      Integer key = Integer.valueOf(0);
      HashMap<String, TagBasic> recomTagMap = new HashMap<>();
      recomTagMap.put("", new TagBasic());
      cache_recomTag.put(key, recomTagMap);
      cache_privStock = new HashMap<>();
      cache_privStock.put("", new StockAttr());
      cache_keySearch = new HashMap<>();
      cache_keySearch.put("", new StockAttr());
      cache_likedID = new HashMap<>();
      cache_likedID.put("", new NewsAttr());
      cache_recomID = new HashMap<>();
      cache_recomID.put("", new NewsAttr());
      cache_forbidTag = new HashMap<>();
      // Each nested template gets its own inner HashMap, so the three tag templates share no inner
      // map.
      HashMap<String, TagBasic> forbidTagMap = new HashMap<>();
      forbidTagMap.put("", new TagBasic());
      cache_forbidTag.put(key, forbidTagMap);
      cache_topNTag = new HashMap<>();
      HashMap<String, TagBasic> topNTagMap = new HashMap<>();
      topNTagMap.put("", new TagBasic());
      cache_topNTag.put(key, topNTagMap);
      cache_clickOps = new HashMap<>();
      cache_clickOps.put("", new UserOpInfo());
      cache_historicID = new HashMap<>();
      // A one-element String array marks the map values as string arrays.
      cache_historicID.put(key, new String[]{""});
      cache_privTeacher = new HashMap<>();
      cache_privTeacher.put("", new TgTeacherAttr());
      // Array template of length one, filled so that it holds a real FocusColumnInfo rather than
      // null.
      cache_vColumnInfo = new FocusColumnInfo[1];
      cache_vColumnInfo[0] = new FocusColumnInfo();
   }

   @Override
   public void readFrom(JceReader input) {
      input.beginRead();
      // Reads follow tag order 0 to 14 to match writeTo, and each read passes false as the third
      // argument.
      this.offStamp = input.read(this.offStamp, 0, false);
      this.simUid = (Map)input.read((Object)cache_simUid, 1, false);
      // recomTag, forbidTag and topNTag share one template shape, but each reads from its own
      // template instance.
      this.recomTag = (Map)input.read((Object)cache_recomTag, 2, false);
      this.privStamp = input.read(this.privStamp, 3, false);
      this.privStock = (Map)input.read((Object)cache_privStock, 4, false);
      this.keySearch = (Map)input.read((Object)cache_keySearch, 5, false);
      this.lastOpStamp = input.read(this.lastOpStamp, 6, false);
      this.likedID = (Map)input.read((Object)cache_likedID, 7, false);
      this.recomID = (Map)input.read((Object)cache_recomID, 8, false);
      this.forbidTag = (Map)input.read((Object)cache_forbidTag, 9, false);
      this.topNTag = (Map)input.read((Object)cache_topNTag, 10, false);
      this.clickOps = (Map)input.read((Object)cache_clickOps, 11, false);
      // historicID decodes against a template whose values are String arrays.
      this.historicID = (Map)input.read((Object)cache_historicID, 12, false);
      this.privTeacher = (Map)input.read((Object)cache_privTeacher, 13, false);
      // Unlike the map reads, the array result is cast to FocusColumnInfo[] directly.
      this.vColumnInfo = (FocusColumnInfo[])input.read(cache_vColumnInfo, 14, false);
      this._jce_double_precision_ = input.getDoublePrecision();
   }

   @Override
   public void writeTo(JceBuffer output) {
      output.setDoublePrecision(this._jce_double_precision_);
      // The stamps at tags 0, 3 and 6 are written unconditionally and interleaved with the
      // null-checked maps, so the tags stay ascending.
      output.write(this.offStamp, 0);
      if(null != this.simUid) {
         output.write(this.simUid, 1);
      }

      if(null != this.recomTag) {
         output.write(this.recomTag, 2);
      }

      output.write(this.privStamp, 3);
      if(null != this.privStock) {
         output.write(this.privStock, 4);
      }

      if(null != this.keySearch) {
         output.write(this.keySearch, 5);
      }

      output.write(this.lastOpStamp, 6);
      if(null != this.likedID) {
         output.write(this.likedID, 7);
      }

      if(null != this.recomID) {
         output.write(this.recomID, 8);
      }

      if(null != this.forbidTag) {
         output.write(this.forbidTag, 9);
      }

      if(null != this.topNTag) {
         output.write(this.topNTag, 10);
      }

      if(null != this.clickOps) {
         output.write(this.clickOps, 11);
      }

      if(null != this.historicID) {
         output.write(this.historicID, 12);
      }

      if(null != this.privTeacher) {
         output.write(this.privTeacher, 13);
      }

      // The array at tag 14 is the last field written before endWrite closes the struct.
      if(null != this.vColumnInfo) {
         output.write(this.vColumnInfo, 14);
      }

      output.endWrite();
   }

   @Override
   public void display(StringBuilder builder, int indent) {
   }

   /**
    * Assigns all fifteen fields from the arguments as references, with no copies or null checks.
    */
   public UserTempVal(long offStamp, Map<String, UserAttr> simUid, Map<Integer, Map<String, TagBasic>> recomTag, long privStamp, Map<String, StockAttr> privStock, Map<String, StockAttr> keySearch, long lastOpStamp, Map<String, NewsAttr> likedID, Map<String, NewsAttr> recomID, Map<Integer, Map<String, TagBasic>> forbidTag, Map<Integer, Map<String, TagBasic>> topNTag, Map<String, UserOpInfo> clickOps, Map<Integer, String[]> historicID, Map<String, TgTeacherAttr> privTeacher, FocusColumnInfo[] vColumnInfo) {
      this.offStamp = offStamp;
      this.simUid = simUid;
      this.recomTag = recomTag;
      this.privStamp = privStamp;
      this.privStock = privStock;
      this.keySearch = keySearch;
      this.lastOpStamp = lastOpStamp;
      this.likedID = likedID;
      this.recomID = recomID;
      this.forbidTag = forbidTag;
      this.topNTag = topNTag;
      this.clickOps = clickOps;
      this.historicID = historicID;
      this.privTeacher = privTeacher;
      this.vColumnInfo = vColumnInfo;
   }

   /**
    * Leaves the stamps at zero and every map and the array null, so writeTo emits only the three
    * stamps.
    */
   public UserTempVal() {
   }
}
