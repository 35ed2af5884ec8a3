/*
 * Serializes a pair of ints, an ad part id and a platform, under tags 0 and 1; readFrom reads both
 * as optional.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class AdBaseConfNode extends JceStruct {
  /**
   * Both fields start at -1 rather than 0. readFrom passes each field's current value into its
   * read, so a fresh object carries -1 into those calls.
   */
  public int adPartId = -1;
  public int adPlatform = -1;

  public AdBaseConfNode() {
  }

  public AdBaseConfNode(int adPartId, int adPlatform) {
    this.adPartId = adPartId;
    this.adPlatform = adPlatform;
  }

  @Override
  public void readFrom(JceInputStream input) {
    input.readStructBegin();
    adPartId = input.read(adPartId, 0, false);
    adPlatform = input.read(adPlatform, 1, false);
    _jce_double_precision_ = input.readDoublePrecision();
  }

  @Override
  public void writeTo(JceBuffer buffer) {
    buffer.writeDoublePrecision(_jce_double_precision_);
    buffer.write(adPartId, 0);
    buffer.write(adPlatform, 1);
    buffer.writeStructEnd();
  }

  @Override
  public void display(StringBuilder _os, int _level) {
  }
}
