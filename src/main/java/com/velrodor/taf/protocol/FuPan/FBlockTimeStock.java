/*
 * Holds one entry of FBlockTimeData's vecStock: an int market, a string code, an int time, an int
 * eType and an int count. These are encoded as JCE tags 0 to 4, in the same order for read and
 * write.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FBlockTimeStock extends JceStruct {
  static int cache_eType;
  public int iMarket = 0;
  public String sCode = "";
  public int iTime = 0;
  public int eType = 0;
  public int iConNum = 0;

  public FBlockTimeStock() {
  }

  public FBlockTimeStock(int iMarket, String sCode, int iTime, int eType, int iConNum) {
    this.iMarket = iMarket;
    this.sCode = sCode;
    this.iTime = iTime;
    this.eType = eType;
    this.iConNum = iConNum;
  }

  @Override
  public void display(StringBuilder _os, int _level) {
  }

  @Override
  public void readFrom(JceInputStream _is) {
    _is.startRead();
    iMarket = _is.read(iMarket, 0, false);
    // Unlike the int reads, readString takes no current value. writeTo skips a null sCode, so tag
    // 1 can be absent.
    sCode = _is.readString(1, false);
    iTime = _is.read(iTime, 2, false);
    eType = _is.read(eType, 3, false);
    iConNum = _is.read(iConNum, 4, false);
    this._jce_double_precision_ = _is.getDoublePrecision();
  }

  @Override
  public void writeTo(JceBuffer _os) {
    _os.setDoublePrecision(this._jce_double_precision_);
    _os.write(this.iMarket, 0);
    if (this.sCode != null) {
      _os.write(this.sCode, 1);
    }
    _os.write(this.iTime, 2);
    // eType is stored and sent as a plain int, so any int value round-trips unchanged.
    _os.write(this.eType, 3);
    _os.write(this.iConNum, 4);
    _os.endWrite();
  }
}
