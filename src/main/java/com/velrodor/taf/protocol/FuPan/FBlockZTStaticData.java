/*
 * Holds an int date and a map from string keys to FBlockZTStatic structs under JCE tags 0 and 1.
 * Each map value carries its own nested record, with its own array.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class FBlockZTStaticData extends JceStruct {
  public int iDate = 0;
  public Map<String, FBlockZTStatic> ztStatic = null;

  public FBlockZTStaticData() {
  }

  public FBlockZTStaticData(int iDate, Map<String, FBlockZTStatic> ztStatic) {
    this.iDate = iDate;
    this.ztStatic = ztStatic;
  }

  @Override
  public void display(StringBuilder _os, int _level) {
  }

  @Override
  public void readFrom(JceInputStream _is) {
    _is.startRead();
    iDate = _is.read(iDate, 0, false);
    // The stream returns a plain Object, so this cast is unchecked. Its result is shaped by the
    // prototype map.
    ztStatic = (Map<String, FBlockZTStatic>) _is.read((Object) cache_ztStatic, 1, false);
    this._jce_double_precision_ = _is.getDoublePrecision();
  }

  @Override
  public void writeTo(JceBuffer _os) {
    _os.setDoublePrecision(this._jce_double_precision_);
    _os.write(this.iDate, 0);
    if (this.ztStatic != null) {
      _os.write(this.ztStatic, 1);
    }
    _os.endWrite();
  }

  static Map<String, FBlockZTStatic> cache_ztStatic = new HashMap<>();

  static {
    // The sample entry gives the stream both the key type and an FBlockZTStatic prototype for
    // decoding each value.
    cache_ztStatic.put("", new FBlockZTStatic());
  }
}
