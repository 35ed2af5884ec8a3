/*
 * A tag on a news item, made of a type, a value and a title string, is encoded under JCE tags 0 to
 * 2, and writeTo and readFrom use matching tag numbers.
 */
package com.velrodor.taf.protocol.CNewsInterface;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewsTagInfo extends JceStruct
{
  public int type = 0;
  public int value = 0;
  public String tittle = "";

  public NewsTagInfo()
  {
  }

  public NewsTagInfo(int type, int value, String tittle)
  {
    this.type = type;
    this.value = value;
    this.tittle = tittle;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    _os.setDoublePrecision(this._jce_double_precision_);
    _os.write(this.type, 0);
    _os.write(this.value, 1);
    if (null != this.tittle)
      _os.write(this.tittle, 2);
    _os.endWrite();
  }

  @Override
  public void readFrom(JceInputStream _is) {
    _is.beginRead();

    // Type is the only required tag; value and the title are optional, and a null title is left
    // out on write.
    this.type = _is.read(this.type, 0, true);

    this.value = _is.read(this.value, 1, false);
    this.tittle = _is.readString(2, false);
    this._jce_double_precision_ = _is.getDoublePrecision();
  }

  @Override
  public void display(StringBuilder _os, int _level)
  {
  }
}
