/*
 * Holds an int date and a map from string keys to integer counts under JCE tags 0 and 1. readFrom
 * decodes the map against a prototype map, and writeTo omits the map when it is null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class FBlockUnuActNum extends JceStruct {
  public int iDate = 0;
  public Map<String, Integer> mapBlkUnuActNum = null;

  public FBlockUnuActNum() {
  }

  public FBlockUnuActNum(int iDate, Map<String, Integer> mapBlkUnuActNum) {
    this.iDate = iDate;
    this.mapBlkUnuActNum = mapBlkUnuActNum;
  }

  @Override
  public void display(StringBuilder _os, int _level) {
  }

  @Override
  public void readFrom(JceInputStream _is) {
    _is.startRead();
    iDate = _is.read(iDate, 0, false);
    // The stream returns a plain Object, so this cast is unchecked. The decoded map is typed after
    // the prototype map's entry.
    mapBlkUnuActNum = (Map<String, Integer>) _is.read((Object) cache_mapBlkUnuActNum, 1, false);
    this._jce_double_precision_ = _is.getDoublePrecision();
  }

  @Override
  public void writeTo(JceBuffer _os) {
    _os.setDoublePrecision(this._jce_double_precision_);
    _os.write(this.iDate, 0);
    if (this.mapBlkUnuActNum != null) {
      _os.write(this.mapBlkUnuActNum, 1);
    }
    _os.endWrite();
  }

  static Map<String, Integer> cache_mapBlkUnuActNum = new HashMap<>();

  static {
    // Seeds the prototype map with one entry, so the stream has a sample key and value to take
    // types from.
    cache_mapBlkUnuActNum.put("", 0);
  }
}
