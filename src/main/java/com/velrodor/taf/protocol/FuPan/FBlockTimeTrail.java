/*
 * Ties an int market and a string code to an array of FBlockTimeData, which in turn holds arrays
 * of FBlockTimeStock, giving three levels of nesting. Each level encodes its own fields as JCE
 * tags and reaches the next level through its struct array. Tags 0 to 2 here are read and written
 * in the same order.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FBlockTimeTrail extends JceStruct {
  public int iMarket = 0;
  public String sCode = "";
  public FBlockTimeData[] vecData = null;

  public FBlockTimeTrail() {
  }

  public FBlockTimeTrail(int iMarket, String sCode, FBlockTimeData[] vecData) {
    this.iMarket = iMarket;
    this.sCode = sCode;
    this.vecData = vecData;
  }

  @Override
  public void display(StringBuilder _os, int _level) {
  }

  @Override
  public void readFrom(JceInputStream _is) {
    _is.startRead();
    iMarket = _is.read(iMarket, 0, false);
    sCode = _is.readString(1, false);
    vecData = (FBlockTimeData[]) _is.read(cache_vecData, 2, false);
    this._jce_double_precision_ = _is.getDoublePrecision();
  }

  @Override
  public void writeTo(JceBuffer _os) {
    _os.setDoublePrecision(this._jce_double_precision_);
    _os.write(this.iMarket, 0);
    if (this.sCode != null) {
      _os.write(this.sCode, 1);
    }
    // When vecData is null, the trail is written with only market and code.
    if (this.vecData != null) {
      _os.write(this.vecData, 2);
    }
    _os.endWrite();
  }

  static FBlockTimeData[] cache_vecData;

  static {
    cache_vecData = new FBlockTimeData[1];
    cache_vecData[0] = new FBlockTimeData();
  }
}
