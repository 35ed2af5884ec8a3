/*
 * Carries two int counts under JCE tags 0 and 1. It has no reference fields, so writeTo always
 * emits both tags and never skips anything.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FBlockStormNum extends JceStruct {
  public int iCoreStormNum = 0;
  public int iCommStormNum = 0;

  public FBlockStormNum() {
  }

  public FBlockStormNum(int iCoreStormNum, int iCommStormNum) {
    this.iCoreStormNum = iCoreStormNum;
    this.iCommStormNum = iCommStormNum;
  }

  @Override
  public void display(StringBuilder _os, int _level) {
  }

  @Override
  public void readFrom(JceInputStream _is) {
    _is.startRead();
    iCoreStormNum = _is.read(iCoreStormNum, 0, false);
    iCommStormNum = _is.read(iCommStormNum, 1, false);
    // Kept only so writeTo can set the same double precision again, although this struct has no
    // double fields of its own.
    this._jce_double_precision_ = _is.getDoublePrecision();
  }

  @Override
  public void writeTo(JceBuffer _os) {
    _os.setDoublePrecision(this._jce_double_precision_);
    _os.write(this.iCoreStormNum, 0);
    _os.write(this.iCommStormNum, 1);
    _os.endWrite();
  }
}
