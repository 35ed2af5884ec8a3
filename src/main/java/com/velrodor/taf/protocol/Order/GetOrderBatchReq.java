/*
 * Requests several orders at once by id, sent as a string array at tag 0 that is required on read
 * and always written. readStringArray uses the one-element cache_vOrderIds, which holds an empty
 * string, as its element template. The no-argument constructor leaves the array null.
 */
package com.velrodor.taf.protocol.Order;

import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetOrderBatchReq extends JceStruct {
  public String[] vOrderIds;
  
  public GetOrderBatchReq() {
    this.vOrderIds = null;
  }
  
  @Override
  public void readFrom(JceInputStream in) {
    in.beginRead();
    this.vOrderIds = in.readStringArray(cache_vOrderIds, 0, true);
    this._jce_double_precision_ = in.readDoublePrecision();
  }
  
  @Override
  public void display(StringBuilder builder, int level) {}
  
  @Override
  public void writeTo(JceOutputStream out) {
    out.writeDoublePrecision(this._jce_double_precision_);
    out.writeArray(this.vOrderIds, 0);
    out.endWrite();
  }
  
  public GetOrderBatchReq(String[] vOrderIds) {
    this.vOrderIds = vOrderIds;
  }
  
  static {
    // Set once, when the class loads. The declaration below has no initializer, so the field keeps
    // this array.
    cache_vOrderIds = new String[1];
    GetOrderBatchReq.cache_vOrderIds[0] = "";
  }
  
  static String[] cache_vOrderIds;
}
