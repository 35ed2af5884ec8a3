/*
 * Serializes a calendar list reply: a required int result code under tag 0, a required array of
 * CalendarInfo under tag 1 and an optional message string under tag 2.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CalendarListRsp extends JceStruct {
  /**
   * A one-slot sample array, filled with an empty CalendarInfo in the static block and passed to
   * read for tag 1.
   */
  static CalendarInfo[] cache_vList = new CalendarInfo[1];
  
  public int ret = 0;
  public CalendarInfo[] vList = null;
  public String msgInfo = "";

  public CalendarListRsp() {
  }

  public CalendarListRsp(int ret, CalendarInfo[] vList, String msgInfo) {
    this.ret = ret;
    this.vList = vList;
    this.msgInfo = msgInfo;
  }

  @Override
  public void readFrom(JceInputStream input) {
    input.readStructBegin();
    ret = input.read(ret, 0, true);
    vList = (CalendarInfo[]) input.read(cache_vList, 1, true);
    msgInfo = input.read(2, false);
    _jce_double_precision_ = input.readDoublePrecision();
  }

  @Override
  public void writeTo(JceBuffer buffer) {
    buffer.writeDoublePrecision(_jce_double_precision_);
    buffer.write(ret, 0);
    // vList is written unconditionally, matching its required read; msgInfo is the only field
    // guarded against null.
    buffer.write(vList, 1);
    if (null != msgInfo) {
      buffer.write(msgInfo, 2);
    }
    buffer.writeStructEnd();
  }

  @Override
  public void display(StringBuilder _os, int _level) {
  }

  static {
    cache_vList[0] = new CalendarInfo();
  }
}
