/*
 * Holds an int date, an int count and an array of FBlockTimeStock entries, encoded as JCE tags 0
 * to 2; FBlockTimeTrail nests an array of these records. readFrom and writeTo use matching tags,
 * and the array is the only field writeTo can omit.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FBlockTimeData extends JceStruct {
  public int iDate = 0;
  public int iZTNum = 0;
  public FBlockTimeStock[] vecStock = null;

  public FBlockTimeData() {
  }

  public FBlockTimeData(int iDate, int iZTNum, FBlockTimeStock[] vecStock) {
    this.iDate = iDate;
    this.iZTNum = iZTNum;
    this.vecStock = vecStock;
  }

  @Override
  public void display(StringBuilder _os, int _level) {
  }

  @Override
  public void readFrom(JceInputStream _is) {
    _is.startRead();
    iDate = _is.read(iDate, 0, false);
    iZTNum = _is.read(iZTNum, 1, false);
    // The one-element cache_vecStock array supplies the element type for decoding tag 2.
    vecStock = (FBlockTimeStock[]) _is.read(cache_vecStock, 2, false);
    this._jce_double_precision_ = _is.getDoublePrecision();
  }

  @Override
  public void writeTo(JceBuffer _os) {
    _os.setDoublePrecision(this._jce_double_precision_);
    _os.write(this.iDate, 0);
    _os.write(this.iZTNum, 1);
    if (this.vecStock != null) {
      _os.write(this.vecStock, 2);
    }
    _os.endWrite();
  }

  static FBlockTimeStock[] cache_vecStock;

  static {
    cache_vecStock = new FBlockTimeStock[1];
    cache_vecStock[0] = new FBlockTimeStock();
  }
}
