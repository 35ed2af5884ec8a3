/*
 * Wraps one map from string keys to UserOpInfo records, encoded as the single tag 0.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;

import java.util.HashMap;
import java.util.Map;

public final class UserOpsVal extends JceStruct {
   static Map<String, UserOpInfo> cache_newsOp;
   public Map<String, UserOpInfo> newsOp = null;

   // Sample entry tells the reader which element type to decode.
   static {
      // Built once when the class loads and shared by every readFrom call, so it must not be
      // modified.
      cache_newsOp = new HashMap<>();
      cache_newsOp.put("", new UserOpInfo());
   }

   @Override
   public void readFrom(JceReader input) {
      input.beginRead();
      this.newsOp = (Map)input.read((Object)cache_newsOp, 0, false);
      this._jce_double_precision_ = input.getDoublePrecision();
   }

   @Override
   public void writeTo(JceBuffer output) {
      output.setDoublePrecision(this._jce_double_precision_);
      // A null map writes no tag at all, and endWrite still runs.
      if(null != this.newsOp) {
         output.write(this.newsOp, 0);
      }

      output.endWrite();
   }

   @Override
   public void display(StringBuilder builder, int indent) {
   }

   /**
    * Keeps the caller's map itself, not a copy.
    */
   public UserOpsVal(Map<String, UserOpInfo> newsOp) {
      this.newsOp = newsOp;
   }

   public UserOpsVal() {
   }
}
