/*
 * Holds an int market, a string code, an int day count, a double total ratio and an array of
 * FStockLastHis records, encoded as JCE tags 0 to 4; FBlockZTStaticData keeps these records as map
 * values. Read and write follow the same tag order, and only sCode and vecData can be omitted on
 * write.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FBlockZTStatic extends JceStruct {
  public int iMarket = 0;
  public String sCode = "";
  public int iZTDay = 0;
  public double dTotalRatio = 0.0;
  public FStockLastHis[] vecData = null;

  public FBlockZTStatic() {
  }

  public FBlockZTStatic(int iMarket, String sCode, int iZTDay, double dTotalRatio, FStockLastHis[] vecData) {
    this.iMarket = iMarket;
    this.sCode = sCode;
    this.iZTDay = iZTDay;
    this.dTotalRatio = dTotalRatio;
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
    iZTDay = _is.read(iZTDay, 2, false);
    // Tag 3 is a double, so how it is encoded depends on the precision that writeTo copies from
    // _jce_double_precision_.
    dTotalRatio = _is.read(dTotalRatio, 3, false);
    vecData = (FStockLastHis[]) _is.read(cache_vecData, 4, false);
    this._jce_double_precision_ = _is.getDoublePrecision();
  }

  @Override
  public void writeTo(JceBuffer _os) {
    _os.setDoublePrecision(this._jce_double_precision_);
    _os.write(this.iMarket, 0);
    if (this.sCode != null) {
      _os.write(this.sCode, 1);
    }
    _os.write(this.iZTDay, 2);
    _os.write(this.dTotalRatio, 3);
    if (this.vecData != null) {
      _os.write(this.vecData, 4);
    }
    _os.endWrite();
  }

  static FStockLastHis[] cache_vecData;

  static {
    cache_vecData = new FStockLastHis[1];
    cache_vecData[0] = new FStockLastHis();
  }
}
