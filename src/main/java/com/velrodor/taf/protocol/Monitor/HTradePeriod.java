/*
 * Holds four integers serialized under tags 0 to 3, in the order begin date, begin time, end date,
 * end time. readFrom and writeTo handle the tags in the same order. Both also carry the inherited
 * _jce_double_precision_ setting: writeTo emits it before any field, and readFrom picks it up
 * after the fields.
 */
package com.velrodor.taf.protocol.Monitor;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HTradePeriod extends JceStruct {
  public int m_nBegDate = 0;
  public int m_nBegTime = 0;
  public int m_nEndDate = 0;
  public int m_nEndTime = 0;

  public HTradePeriod() {
  }

  /**
   * Copies the four values as given; nothing checks their ranges or that the end comes after the
   * begin.
   */
  public HTradePeriod(int m_nBegDate, int m_nBegTime, int m_nEndDate, int m_nEndTime) {
    this.m_nBegDate = m_nBegDate;
    this.m_nBegTime = m_nBegTime;
    this.m_nEndDate = m_nEndDate;
    this.m_nEndTime = m_nEndTime;
  }

  @Override
  public void readFrom(JceInputStream input) {
    input.readStructBegin();
    m_nBegDate = input.read(m_nBegDate, 0, false);
    m_nBegTime = input.read(m_nBegTime, 1, false);
    m_nEndDate = input.read(m_nEndDate, 2, false);
    m_nEndTime = input.read(m_nEndTime, 3, false);
    _jce_double_precision_ = input.readDoublePrecision();
  }

  @Override
  public void writeTo(JceBuffer buffer) {
    buffer.writeDoublePrecision(_jce_double_precision_);
    buffer.write(m_nBegDate, 0);
    buffer.write(m_nBegTime, 1);
    buffer.write(m_nEndDate, 2);
    buffer.write(m_nEndTime, 3);
    buffer.writeStructEnd();
  }

  @Override
  public void display(StringBuilder _os, int _level) {
  }
}
