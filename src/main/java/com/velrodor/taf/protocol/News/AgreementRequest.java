/*
 * Serializes a request made of an int array of ids under tag 0 and a nested UserBaseInfo under tag
 * 1. Both are reference fields that default to null, so writeTo writes each one only when it is
 * set, and readFrom reads both as optional.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class AgreementRequest extends JceStruct {
  /**
   * Static samples passed to read for tags 0 and 1. The static block stores 0 in the single array
   * slot.
   */
  static int[] cache_ids = new int[1];
  static UserBaseInfo cache_userInfo = new UserBaseInfo();

  public int[] ids = null;
  public UserBaseInfo userInfo = null;

  public AgreementRequest() {
  }

  public AgreementRequest(int[] ids, UserBaseInfo userInfo) {
    this.ids = ids;
    this.userInfo = userInfo;
  }

  @Override
  public void readFrom(JceInputStream input) {
    input.readStructBegin();
    ids = input.read(cache_ids, 0, false);
    userInfo = (UserBaseInfo) input.read(cache_userInfo, 1, false);
    _jce_double_precision_ = input.readDoublePrecision();
  }

  @Override
  public void writeTo(JceBuffer buffer) {
    buffer.writeDoublePrecision(_jce_double_precision_);
    if (null != ids) {
      buffer.write(ids, 0);
    }
    if (null != userInfo) {
      buffer.write(userInfo, 1);
    }
    buffer.writeStructEnd();
  }

  @Override
  public void display(StringBuilder _os, int _level) {
  }

  static {
    cache_ids[0] = 0;
  }
}
