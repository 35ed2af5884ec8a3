/*
 * Holds a string code and an int market together with an up count, an up ratio, a second count,
 * two arrays of per-stock structs and a total, encoded as JCE tags 0 to 7. Unlike the other
 * structs here, the string code comes first at tag 0 and the market at tag 1, so peers must follow
 * this order. readFrom and writeTo walk the same tags. The code and the two arrays are the only
 * fields that can be omitted on write.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FBlockZTData extends JceStruct {
  public String sCode = "";
  public int iMarket = 0;
  public int iUpNum = 0;
  public double dUpRatio = 0.0;
  public int iZTNum = 0;
  public FBlockStockZT[] vecZTStock = null;
  public FBlockStockUnZT[] vecUnZTStock = null;
  public int iTotalNum = 0;

  public FBlockZTData() {
  }

  public FBlockZTData(String sCode, int iMarket, int iUpNum, double dUpRatio, int iZTNum, FBlockStockZT[] vecZTStock, FBlockStockUnZT[] vecUnZTStock, int iTotalNum) {
    this.sCode = sCode;
    this.iMarket = iMarket;
    this.iUpNum = iUpNum;
    this.dUpRatio = dUpRatio;
    this.iZTNum = iZTNum;
    this.vecZTStock = vecZTStock;
    this.vecUnZTStock = vecUnZTStock;
    // The counts and the arrays are set independently. Nothing here checks that iZTNum matches
    // vecZTStock's length, or that iTotalNum matches the sizes of the arrays.
    this.iTotalNum = iTotalNum;
  }

  @Override
  public void display(StringBuilder _os, int _level) {
  }

  @Override
  public void readFrom(JceInputStream _is) {
    _is.startRead();
    sCode = _is.readString(0, false);
    iMarket = _is.read(iMarket, 1, false);
    iUpNum = _is.read(iUpNum, 2, false);
    dUpRatio = _is.read(dUpRatio, 3, false);
    iZTNum = _is.read(iZTNum, 4, false);
    // Each array has its own one-element prototype, so the FBlockStockZT and FBlockStockUnZT
    // element types stay distinct when tags 5 and 6 are decoded.
    vecZTStock = (FBlockStockZT[]) _is.read(cache_vecZTStock, 5, false);
    vecUnZTStock = (FBlockStockUnZT[]) _is.read(cache_vecUnZTStock, 6, false);
    iTotalNum = _is.read(iTotalNum, 7, false);
    this._jce_double_precision_ = _is.getDoublePrecision();
  }

  @Override
  public void writeTo(JceBuffer _os) {
    _os.setDoublePrecision(this._jce_double_precision_);
    if (this.sCode != null) {
      _os.write(this.sCode, 0);
    }
    _os.write(this.iMarket, 1);
    _os.write(this.iUpNum, 2);
    _os.write(this.dUpRatio, 3);
    _os.write(this.iZTNum, 4);
    if (this.vecZTStock != null) {
      _os.write(this.vecZTStock, 5);
    }
    if (this.vecUnZTStock != null) {
      _os.write(this.vecUnZTStock, 6);
    }
    // iTotalNum is written after both arrays and is always emitted, even when the arrays were
    // skipped as null.
    _os.write(this.iTotalNum, 7);
    _os.endWrite();
  }

  static FBlockStockZT[] cache_vecZTStock;
  static FBlockStockUnZT[] cache_vecUnZTStock;

  static {
    cache_vecZTStock = new FBlockStockZT[1];
    cache_vecZTStock[0] = new FBlockStockZT();
    cache_vecUnZTStock = new FBlockStockUnZT[1];
    cache_vecUnZTStock[0] = new FBlockStockUnZT();
  }
}
