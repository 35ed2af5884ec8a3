/*
 * Serializes an ad insertion setting under tags 0 to 4: an on/off flag, an insert type, a gap, an
 * array of AdBaseConfNode entries and a start offset. The array is the only field that can be
 * null. writeTo drops tag 3 when it is, and readFrom reads all five tags as optional.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class AdConf extends JceStruct {
  /**
   * A one-element array whose only slot is filled in the static block, so read is handed a typed,
   * non-null sample element for tag 3.
   */
  static AdBaseConfNode[] cache_adConfList = new AdBaseConfNode[1];
  
  public boolean isWork = false;
  public int insertType = 0;
  public int gap = 1;
  public AdBaseConfNode[] adConfList = null;
  public int startOffSet = 0;

  public AdConf() {
  }

  public AdConf(boolean isWork, int insertType, int gap, AdBaseConfNode[] adConfList, int startOffSet) {
    this.isWork = isWork;
    this.insertType = insertType;
    this.gap = gap;
    this.adConfList = adConfList;
    this.startOffSet = startOffSet;
  }

  @Override
  public void readFrom(JceInputStream input) {
    input.readStructBegin();
    isWork = input.read(isWork, 0, false);
    insertType = input.read(insertType, 1, false);
    gap = input.read(gap, 2, false);
    adConfList = (AdBaseConfNode[]) input.read(cache_adConfList, 3, false);
    startOffSet = input.read(startOffSet, 4, false);
    _jce_double_precision_ = input.readDoublePrecision();
  }

  @Override
  public void writeTo(JceBuffer buffer) {
    buffer.writeDoublePrecision(_jce_double_precision_);
    buffer.write(isWork, 0);
    buffer.write(insertType, 1);
    buffer.write(gap, 2);
    if (null != adConfList) {
      buffer.write(adConfList, 3);
    }
    buffer.write(startOffSet, 4);
    buffer.writeStructEnd();
  }

  @Override
  public void display(StringBuilder _os, int _level) {
  }

  static {
    cache_adConfList[0] = new AdBaseConfNode();
  }
}
