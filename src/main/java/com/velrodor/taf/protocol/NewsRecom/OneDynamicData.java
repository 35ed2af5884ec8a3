/*
 * Carries one dynamic-data item as a tagged struct over tags 0 to 7: id, stock name and code,
 * market, message, data name, a nested NewsTagInfo and a creation time. The nested tag is decoded
 * with the static cache_tag template, and createTime is the only long field. Tag numbers in
 * readFrom and writeTo must stay paired.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class OneDynamicData extends JceStruct {
  static NewsTagInfo cache_tag = new NewsTagInfo();
  public int id = 0;
  public String stockName = "";
  public String stockCode = "";
  public int market = 0;
  public String message = "";
  public String dataName = "";
  public NewsTagInfo tag = null;
  public long createTime = 0L;

  public OneDynamicData() {
  }

  public OneDynamicData(int id, String stockName, String stockCode, int market, String message, String dataName, NewsTagInfo tag, long createTime)
  {
    this.id = id;
    this.stockName = stockName;
    this.stockCode = stockCode;
    this.market = market;
    this.message = message;
    this.dataName = dataName;
    this.tag = tag;
    this.createTime = createTime;
  }

  public void readFrom(JceInputStream is)
  {
    // Every read passes false as the required flag, and primitive reads pass the field's current
    // value as the default argument.
    is.beginRead();
    this.id = is.read(this.id, 0, false);
    this.stockName = is.readString(1, false);
    this.stockCode = is.readString(2, false);
    this.market = is.read(this.market, 3, false);
    this.message = is.readString(4, false);
    this.dataName = is.readString(5, false);
    // The field takes the object the stream returns; cache_tag is only the argument.
    this.tag = ((NewsTagInfo)is.read(cache_tag, 6, false));
    this.createTime = is.read(this.createTime, 7, false);
    _jce_double_precision_ = is.getDoublePrecision();
  }

  /**
   * id, market and createTime are always written; the four strings and the nested tag go out only
   * when non-null, so a null tag leaves tag 6 absent.
   */
  public void writeTo(JceBuffer jos)
  {
    jos.setDoublePrecision(_jce_double_precision_);
    jos.write(this.id, 0);
    if (this.stockName != null) {
      jos.write(this.stockName, 1);
    }
    if (this.stockCode != null) {
      jos.write(this.stockCode, 2);
    }
    jos.write(this.market, 3);
    if (this.message != null) {
      jos.write(this.message, 4);
    }
    if (this.dataName != null) {
      jos.write(this.dataName, 5);
    }
    if (this.tag != null) {
      jos.write(this.tag, 6);
    }
    jos.write(this.createTime, 7);
    jos.endWrite();
  }

  public void display(StringBuilder _os, int _level)
  {
  }
}
