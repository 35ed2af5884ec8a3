/*
 * Serializes a version string and a URL string under tags 0 and 1. Either one may be null: writeTo
 * leaves out the tag of a null string, and readFrom reads both as optional through the string read
 * that takes only the tag.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class AgreementDetail extends JceStruct {
  public String version = "";
  public String url = "";

  public AgreementDetail() {
  }

  /**
   * Keeps the references exactly as passed, including null.
   */
  public AgreementDetail(String version, String url) {
    this.version = version;
    this.url = url;
  }

  @Override
  public void readFrom(JceInputStream input) {
    input.readStructBegin();
    version = input.read(0, false);
    url = input.read(1, false);
    _jce_double_precision_ = input.readDoublePrecision();
  }

  @Override
  public void writeTo(JceBuffer buffer) {
    buffer.writeDoublePrecision(_jce_double_precision_);
    if (null != version) {
      buffer.write(version, 0);
    }
    if (null != url) {
      buffer.write(url, 1);
    }
    buffer.writeStructEnd();
  }

  @Override
  public void display(StringBuilder _os, int _level) {
  }
}
