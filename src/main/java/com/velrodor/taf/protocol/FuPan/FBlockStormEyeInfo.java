/*
 * Holds one record made of a nested FBlockBasicInfo, an array of FBlockStormEyeStockInfo entries,
 * a flag, five int counters and three numeric arrays, and moves it through the JCE stream types.
 * readFrom fills the fields from tags 0 to 10, and writeTo emits the same tags in the same order.
 * The static cache_ fields are prototype instances passed to the input stream for the struct and
 * array fields. _jce_double_precision_ carries the stream's double precision from a read into the
 * next write.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FBlockStormEyeInfo extends JceStruct {
  /**
   * Tag 0. The no-arg constructor leaves it null, and writeTo skips it while it is null.
   */
  public FBlockBasicInfo stBlkBasic = null;
  public FBlockStormEyeStockInfo[] vecStk = null;
  public boolean bIsNew = false;
  public int iContinueRiseDay = 0;
  public int iZTStkNum = 0;
  public int iNatureDayZTNum = 0;
  public int iAccZTStkNum = 0;
  public int iNatureDayUnuActNum = 0;
  public int[] vecZTStkNum = null;
  public double[] vecChgRatio = null;
  public double[] vecMainRatio = null;

  public FBlockStormEyeInfo() {
  }

  /**
   * Stores every argument as given, so the arrays and the nested struct are shared with the
   * caller, not copied. Later changes the caller makes to them show up in the next writeTo.
   */
  public FBlockStormEyeInfo(FBlockBasicInfo stBlkBasic, FBlockStormEyeStockInfo[] vecStk, boolean bIsNew, int iContinueRiseDay, int iZTStkNum, int iNatureDayZTNum, int iAccZTStkNum, int iNatureDayUnuActNum, int[] vecZTStkNum, double[] vecChgRatio, double[] vecMainRatio) {
    this.stBlkBasic = stBlkBasic;
    this.vecStk = vecStk;
    this.bIsNew = bIsNew;
    this.iContinueRiseDay = iContinueRiseDay;
    this.iZTStkNum = iZTStkNum;
    this.iNatureDayZTNum = iNatureDayZTNum;
    this.iAccZTStkNum = iAccZTStkNum;
    this.iNatureDayUnuActNum = iNatureDayUnuActNum;
    this.vecZTStkNum = vecZTStkNum;
    this.vecChgRatio = vecChgRatio;
    this.vecMainRatio = vecMainRatio;
  }

  @Override
  public void display(StringBuilder _os, int _level) {
  }

  @Override
  public void readFrom(JceInputStream _is) {
    _is.startRead();
    // Each read passes the tag along with a prototype or the current value. The tags here must
    // stay equal to those in writeTo, or a round trip loses or misplaces fields.
    stBlkBasic = (FBlockBasicInfo) _is.read(cache_stBlkBasic, 0, false);
    vecStk = (FBlockStormEyeStockInfo[]) _is.read(cache_vecStk, 1, false);
    bIsNew = _is.read(bIsNew, 2, false);
    iContinueRiseDay = _is.read(iContinueRiseDay, 3, false);
    iZTStkNum = _is.read(iZTStkNum, 4, false);
    iNatureDayZTNum = _is.read(iNatureDayZTNum, 5, false);
    iAccZTStkNum = _is.read(iAccZTStkNum, 6, false);
    iNatureDayUnuActNum = _is.read(iNatureDayUnuActNum, 7, false);
    vecZTStkNum = _is.read(cache_vecZTStkNum, 8, false);
    vecChgRatio = _is.read(cache_vecChgRatio, 9, false);
    vecMainRatio = _is.read(cache_vecMainRatio, 10, false);
    // Recording the precision after the reads lets writeTo set the same precision on its buffer. A
    // decoded object then re-encodes its doubles the same way.
    this._jce_double_precision_ = _is.getDoublePrecision();
  }

  @Override
  public void writeTo(JceBuffer _os) {
    _os.setDoublePrecision(this._jce_double_precision_);
    // A null reference field emits no tag at all. The primitive fields at tags 2 to 7 are written
    // every time, even when they are zero or false.
    if (this.stBlkBasic != null) {
      _os.write(this.stBlkBasic, 0);
    }
    if (this.vecStk != null) {
      _os.write(this.vecStk, 1);
    }
    _os.write(this.bIsNew, 2);
    _os.write(this.iContinueRiseDay, 3);
    _os.write(this.iZTStkNum, 4);
    _os.write(this.iNatureDayZTNum, 5);
    _os.write(this.iAccZTStkNum, 6);
    _os.write(this.iNatureDayUnuActNum, 7);
    if (this.vecZTStkNum != null) {
      _os.write(this.vecZTStkNum, 8);
    }
    if (this.vecChgRatio != null) {
      _os.write(this.vecChgRatio, 9);
    }
    if (this.vecMainRatio != null) {
      _os.write(this.vecMainRatio, 10);
    }
    _os.endWrite();
  }

  /**
   * Shared prototypes: one instance per class, created once at class load and never mutated by
   * this class.
   */
  static FBlockBasicInfo cache_stBlkBasic = new FBlockBasicInfo();
  static FBlockStormEyeStockInfo[] cache_vecStk;
  static int[] cache_vecZTStkNum;
  static double[] cache_vecChgRatio;
  static double[] cache_vecMainRatio;

  static {
    // The one-element arrays give the stream an element instance, from which it takes the element
    // type of the decoded array.
    cache_vecStk = new FBlockStormEyeStockInfo[1];
    cache_vecStk[0] = new FBlockStormEyeStockInfo();
    cache_vecZTStkNum = new int[]{0};
    cache_vecChgRatio = new double[]{0.0};
    cache_vecMainRatio = new double[]{0.0};
  }
}
