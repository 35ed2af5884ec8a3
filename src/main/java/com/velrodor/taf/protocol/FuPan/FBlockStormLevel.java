/*
 * Pairs an FBlockSimpleInfo with two int counts and moves them through JCE tags 0 to 2, reading
 * and writing in the same tag order.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FBlockStormLevel extends JceStruct {
  public FBlockSimpleInfo blk = null;
  public int iZTStkNum = 0;
  public int iAccZTStkNum = 0;

  public FBlockStormLevel() {
  }

  public FBlockStormLevel(FBlockSimpleInfo blk, int iZTStkNum, int iAccZTStkNum) {
    this.blk = blk;
    this.iZTStkNum = iZTStkNum;
    this.iAccZTStkNum = iAccZTStkNum;
  }

  @Override
  public void display(StringBuilder _os, int _level) {
  }

  @Override
  public void readFrom(JceInputStream _is) {
    _is.startRead();
    // writeTo leaves out a null blk, so tag 0 can be absent from data this class produces.
    blk = (FBlockSimpleInfo) _is.read(cache_blk, 0, false);
    iZTStkNum = _is.read(iZTStkNum, 1, false);
    iAccZTStkNum = _is.read(iAccZTStkNum, 2, false);
    this._jce_double_precision_ = _is.getDoublePrecision();
  }

  @Override
  public void writeTo(JceBuffer _os) {
    _os.setDoublePrecision(this._jce_double_precision_);
    if (this.blk != null) {
      _os.write(this.blk, 0);
    }
    _os.write(this.iZTStkNum, 1);
    _os.write(this.iAccZTStkNum, 2);
    _os.endWrite();
  }

  /**
   * A single shared prototype, used only to tell the stream which struct type to decode for tag 0.
   */
  static FBlockSimpleInfo cache_blk = new FBlockSimpleInfo();
}
