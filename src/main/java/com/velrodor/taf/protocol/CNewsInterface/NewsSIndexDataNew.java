/*
 * Holds one stock-pool entry (market, code, name, change rate, signal and selection times, reason,
 * limit-up type and link) and maps it to JCE tags 1 to 9. Numbering starts at 1, and neither
 * method uses tag 0. Every tag is optional on read, and writeTo leaves out null strings but writes
 * the short, double and int fields every time.
 */
package com.velrodor.taf.protocol.CNewsInterface;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewsSIndexDataNew extends JceStruct
{
  public short shtMarket = 0;
  public String sCode = "";
  public String sStockName = "";
  public double dChangeRate = 0.0D;
  public String sSignalLastTime = "";
  public String sChoseReason = "";
  public String sChoseTime = "";
  public int iLimitUpType = 0;
  public String sUrl = "";

  public NewsSIndexDataNew()
  {
  }

  public NewsSIndexDataNew(short shtMarket, String sCode, String sStockName, double dChangeRate, String sSignalLastTime, String sChoseReason, String sChoseTime, int iLimitUpType, String sUrl)
  {
    this.shtMarket = shtMarket;
    this.sCode = sCode;
    this.sStockName = sStockName;
    this.dChangeRate = dChangeRate;
    this.sSignalLastTime = sSignalLastTime;
    this.sChoseReason = sChoseReason;
    this.sChoseTime = sChoseTime;
    this.iLimitUpType = iLimitUpType;
    this.sUrl = sUrl;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    _os.setDoublePrecision(this._jce_double_precision_);
    _os.write(this.shtMarket, 1);
    if (null != this.sCode) {
      _os.write(this.sCode, 2);
    }
    if (null != this.sStockName) {
      _os.write(this.sStockName, 3);
    }
    _os.write(this.dChangeRate, 4);
    if (null != this.sSignalLastTime) {
      _os.write(this.sSignalLastTime, 5);
    }
    if (null != this.sChoseReason) {
      _os.write(this.sChoseReason, 6);
    }
    if (null != this.sChoseTime) {
      _os.write(this.sChoseTime, 7);
    }
    _os.write(this.iLimitUpType, 8);
    if (null != this.sUrl)
      _os.write(this.sUrl, 9);
    _os.endWrite();
  }

  @Override
  public void readFrom(JceInputStream _is) {
    _is.beginRead();

    // The short is read back with its current value as the fallback, to match the unconditional
    // write of tag 1.
    this.shtMarket = _is.read(this.shtMarket, 1, false);
    this.sCode = _is.readString(2, false);
    this.sStockName = _is.readString(3, false);
    // Like the other primitive reads, the double keeps its current value, 0.0 by default, as the
    // fallback when tag 4 is absent.
    this.dChangeRate = _is.read(this.dChangeRate, 4, false);
    this.sSignalLastTime = _is.readString(5, false);
    this.sChoseReason = _is.readString(6, false);
    this.sChoseTime = _is.readString(7, false);
    this.iLimitUpType = _is.read(this.iLimitUpType, 8, false);
    this.sUrl = _is.readString(9, false);
    this._jce_double_precision_ = _is.getDoublePrecision();
  }

  @Override
  public void display(StringBuilder _os, int _level)
  {
  }
}
