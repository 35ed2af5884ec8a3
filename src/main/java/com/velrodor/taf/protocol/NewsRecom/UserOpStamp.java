/*
 * Pairs a prefix and an id string with a long stamp, encoded under tags 0, 1 and 2.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;

public final class UserOpStamp extends JceStruct {
   public String prefix = "";
   public String id = "";
   public long stamp = 0L;

   @Override
   public void readFrom(JceReader input) {
      // beginRead comes first, and the tag order here matches writeTo.
      input.beginRead();
      this.prefix = input.readString(0, false);
      this.id = input.readString(1, false);
      this.stamp = input.read(this.stamp, 2, false);
      this._jce_double_precision_ = input.getDoublePrecision();
   }

   @Override
   public void writeTo(JceBuffer output) {
      output.setDoublePrecision(this._jce_double_precision_);
      // Null strings are left out rather than written, so their tag is absent, while the primitive
      // stamp is always written.
      if(null != this.prefix) {
         output.write(this.prefix, 0);
      }

      if(null != this.id) {
         output.write(this.id, 1);
      }

      output.write(this.stamp, 2);
      output.endWrite();
   }

   @Override
   public void display(StringBuilder builder, int indent) {
   }

   public UserOpStamp(String prefix, String id, long stamp) {
      this.prefix = prefix;
      this.id = id;
      this.stamp = stamp;
   }

   public UserOpStamp() {
   }
}
