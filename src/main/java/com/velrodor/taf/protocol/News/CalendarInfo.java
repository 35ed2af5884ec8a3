/*
 * Serializes one calendar entry: a required nested NewsBaseInfo under tag 0, three doubles for the
 * previous, forecast and published values under tags 1 to 3, and an int level under tag 4.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CalendarInfo extends JceStruct {
  /**
   * A static prototype shared by all instances and passed to read for tag 0.
   */
  static NewsBaseInfo cache_baseInfo = new NewsBaseInfo();

  public NewsBaseInfo baseInfo = null;
  public double preValue = 0.0;
  public double forecastValue = 0.0;
  public double publishValue = 0.0;
  public int startLevel = 0;

  public CalendarInfo() {
  }

  public CalendarInfo(NewsBaseInfo baseInfo, double preValue, double forecastValue, double publishValue, int startLevel) {
    this.baseInfo = baseInfo;
    this.preValue = preValue;
    this.forecastValue = forecastValue;
    this.publishValue = publishValue;
    this.startLevel = startLevel;
  }

  @Override
  public void readFrom(JceInputStream input) {
    input.readStructBegin();
    baseInfo = (NewsBaseInfo) input.read(cache_baseInfo, 0, true);
    preValue = input.read(preValue, 1, false);
    forecastValue = input.read(forecastValue, 2, false);
    publishValue = input.read(publishValue, 3, false);
    startLevel = input.read(startLevel, 4, false);
    _jce_double_precision_ = input.readDoublePrecision();
  }

  @Override
  public void writeTo(JceBuffer buffer) {
    buffer.writeDoublePrecision(_jce_double_precision_);
    // baseInfo starts out null yet is written with no null check, unlike the optional fields in
    // the other structs; this matches the required flag for tag 0 in readFrom.
    buffer.write(baseInfo, 0);
    buffer.write(preValue, 1);
    buffer.write(forecastValue, 2);
    buffer.write(publishValue, 3);
    buffer.write(startLevel, 4);
    buffer.writeStructEnd();
  }

  @Override
  public void display(StringBuilder _os, int _level) {
  }
}
