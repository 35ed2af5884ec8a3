/*
 * Serializes two strings, a name and a professional title, under tags 0 and 1; readFrom reads both
 * as required.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class Author extends JceStruct {
  public String name = "";
  public String professional = "";

  public Author() {
  }

  public Author(String name, String professional) {
    this.name = name;
    this.professional = professional;
  }

  @Override
  public void readFrom(JceInputStream input) {
    input.readStructBegin();
    name = input.read(0, true);
    professional = input.read(1, true);
    _jce_double_precision_ = input.readDoublePrecision();
  }

  @Override
  public void writeTo(JceBuffer buffer) {
    buffer.writeDoublePrecision(_jce_double_precision_);
    // Unlike the optional string fields in the other structs, these are written with no null
    // check, matching the required flag in readFrom.
    buffer.write(name, 0);
    buffer.write(professional, 1);
    buffer.writeStructEnd();
  }

  @Override
  public void display(StringBuilder _os, int _level) {
  }
}
