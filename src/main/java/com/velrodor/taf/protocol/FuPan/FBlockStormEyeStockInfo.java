/*
 * Holds one entry of FBlockStormEyeInfo's vecStk: a nested StockInfo, two int counts, three
 * doubles and a flag, encoded as JCE tags 0 to 6. readFrom and writeTo walk the same tags in the
 * same order. Only the nested struct can be left out on write. The double precision read from the
 * stream is kept for the next write.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FBlockStormEyeStockInfo extends JceStruct {
  public StockInfo stk = null;
  public int iNatureDayZTNum = 0;
  public int iNatureDayLeadNum = 0;
  public double dDayMainMoneyInflow = 0.0;
  public double dDayMainMoneyRatio = 0.0;
  public double dLiangBi = 0.0;
  public boolean bIsLeadStk = false;

  public FBlockStormEyeStockInfo() {
  }

  public FBlockStormEyeStockInfo(StockInfo stk, int iNatureDayZTNum, int iNatureDayLeadNum, double dDayMainMoneyInflow, double dDayMainMoneyRatio, double dLiangBi, boolean bIsLeadStk) {
    this.stk = stk;
    this.iNatureDayZTNum = iNatureDayZTNum;
    this.iNatureDayLeadNum = iNatureDayLeadNum;
    this.dDayMainMoneyInflow = dDayMainMoneyInflow;
    this.dDayMainMoneyRatio = dDayMainMoneyRatio;
    this.dLiangBi = dLiangBi;
    this.bIsLeadStk = bIsLeadStk;
  }

  @Override
  public void display(StringBuilder _os, int _level) {
  }

  @Override
  public void readFrom(JceInputStream _is) {
    _is.startRead();
    // cache_stk is passed as the prototype for the nested struct, so tag 0 must keep holding a
    // StockInfo on both sides.
    stk = (StockInfo) _is.read(cache_stk, 0, false);
    iNatureDayZTNum = _is.read(iNatureDayZTNum, 1, false);
    iNatureDayLeadNum = _is.read(iNatureDayLeadNum, 2, false);
    dDayMainMoneyInflow = _is.read(dDayMainMoneyInflow, 3, false);
    dDayMainMoneyRatio = _is.read(dDayMainMoneyRatio, 4, false);
    dLiangBi = _is.read(dLiangBi, 5, false);
    bIsLeadStk = _is.read(bIsLeadStk, 6, false);
    this._jce_double_precision_ = _is.getDoublePrecision();
  }

  @Override
  public void writeTo(JceBuffer _os) {
    _os.setDoublePrecision(this._jce_double_precision_);
    if (this.stk != null) {
      _os.write(this.stk, 0);
    }
    _os.write(this.iNatureDayZTNum, 1);
    _os.write(this.iNatureDayLeadNum, 2);
    // The three doubles are written with the precision that the top of writeTo set from
    // _jce_double_precision_.
    _os.write(this.dDayMainMoneyInflow, 3);
    _os.write(this.dDayMainMoneyRatio, 4);
    _os.write(this.dLiangBi, 5);
    _os.write(this.bIsLeadStk, 6);
    _os.endWrite();
  }

  static StockInfo cache_stk = new StockInfo();
}
