/*
 * Holds five int fields at tags 0 to 4, read as optional and written unconditionally by writeTo.
 * Since ints cannot be null, every serialized BarChart carries all five tags, even when a value is
 * 0.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class BarChart extends JceStruct {
  public int iSellOrgNum = 0;
  public int iRedemOrgNum = 0;
  public int iNeuterOrgNum = 0;
  public int iIncreOrgNum = 0;
  public int iBuyOrgNum = 0;

  public BarChart() {}

  @Override
  public void readFrom(JceInputStream input) {
    input.startRead();
    // Each read passes the field's current value in with its tag; on a fresh object that value is
    // the 0 set by the initializer.
    this.iSellOrgNum = input.readInt(this.iSellOrgNum, 0, false);
    this.iRedemOrgNum = input.readInt(this.iRedemOrgNum, 1, false);
    this.iNeuterOrgNum = input.readInt(this.iNeuterOrgNum, 2, false);
    this.iIncreOrgNum = input.readInt(this.iIncreOrgNum, 3, false);
    this.iBuyOrgNum = input.readInt(this.iBuyOrgNum, 4, false);
    this._jce_double_precision_ = input.isDoublePrecision();
  }

  @Override
  public void writeTo(JceBuffer output) {
    output.setDoublePrecision(this._jce_double_precision_);
    // Written in the same ascending tag order that readFrom reads them.
    output.writeInt(this.iSellOrgNum, 0);
    output.writeInt(this.iRedemOrgNum, 1);
    output.writeInt(this.iNeuterOrgNum, 2);
    output.writeInt(this.iIncreOrgNum, 3);
    output.writeInt(this.iBuyOrgNum, 4);
    output.endWrite();
  }

  @Override
  public void display(StringBuilder builder, int level) {
  }

  /**
   * Assigns the five ints in the same order as their tags 0 to 4.
   */
  public BarChart(int iSellOrgNum, int iRedemOrgNum, int iNeuterOrgNum, int iIncreOrgNum, int iBuyOrgNum) {
    this.iSellOrgNum = iSellOrgNum;
    this.iRedemOrgNum = iRedemOrgNum;
    this.iNeuterOrgNum = iNeuterOrgNum;
    this.iIncreOrgNum = iIncreOrgNum;
    this.iBuyOrgNum = iBuyOrgNum;
  }
}
