/*
 * Sends a batch of refund entries: an int type at tag 0 and an ETGRefundInfo array at tag 1, both
 * required on read. readArray uses the single default-built element in cache_stETGRefundInfos as
 * its element template. writeTo always writes the array, as its tag is required.
 */
package com.velrodor.taf.protocol.Order;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ETGRefundReq extends JceStruct {
  public int iType;
  
  public ETGRefundInfo[] stETGRefundInfos;
  
  public ETGRefundReq() {
    this.iType = 0;
    this.stETGRefundInfos = null;
  }
  
  @Override
  public void readFrom(JceInputStream in) {
    in.beginRead();
    this.iType = in.readInt(this.iType, 0, true);
    this.stETGRefundInfos = (ETGRefundInfo[])in.readArray(cache_stETGRefundInfos, 1, true);
    this._jce_double_precision_ = in.readDoublePrecision();
  }
  
  @Override
  public void display(StringBuilder builder, int level) {}
  
  @Override
  public void writeTo(JceBuffer out) {
    out.writeDoublePrecision(this._jce_double_precision_);
    out.writeInt(this.iType, 0);
    out.writeArray(this.stETGRefundInfos, 1);
    out.endWrite();
  }
  
  public ETGRefundReq(int iType, ETGRefundInfo[] stETGRefundInfos) {
    this.iType = iType;
    this.stETGRefundInfos = stETGRefundInfos;
  }
  
  static {
    // Fills the prototype once, when the class loads. The later declaration has no initializer, so
    // it leaves this array in place.
    cache_stETGRefundInfos = new ETGRefundInfo[1];
    ETGRefundReq.cache_stETGRefundInfos[0] = new ETGRefundInfo();
  }
  
  static ETGRefundInfo[] cache_stETGRefundInfos;
}
