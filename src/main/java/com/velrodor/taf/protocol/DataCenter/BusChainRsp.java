/*
 * Holds a response of an int, a string, an array of BusChain, another string and a second int at
 * tags 0 to 4, all read as optional. writeTo always writes both ints and writes the string and
 * array tags only for non-null fields.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class BusChainRsp extends JceStruct {
  /**
   * One-element prototype array handed to readArray so it knows the element type to decode for tag
   * 2; it is static, so shared by every BusChainRsp.
   */
  static BusChain[] cache_vBusChain = new BusChain[1];
  public int iRet = 0;
  public String sMsg = "";
  public BusChain[] vBusChain = null;
  public String sBusNameSor = "";
  public int iCount = 0;

  static {
    // Fills the prototype's single slot, so readArray is given a BusChain instance rather than a
    // null element.
    cache_vBusChain[0] = new BusChain();
  }

  public BusChainRsp() {}

  @Override
  public void readFrom(JceInputStream input) {
    input.startRead();
    this.iRet = input.readInt(this.iRet, 0, false);
    this.sMsg = input.readString(1, false);
    this.vBusChain = ((BusChain[])input.readArray(cache_vBusChain, 2, false));
    this.sBusNameSor = input.readString(3, false);
    this.iCount = input.readInt(this.iCount, 4, false);
    this._jce_double_precision_ = input.isDoublePrecision();
  }

  @Override
  public void writeTo(JceBuffer output) {
    output.setDoublePrecision(this._jce_double_precision_);
    output.writeInt(this.iRet, 0);
    if (this.sMsg != null) {
      output.writeString(this.sMsg, 1);
    }
    if (this.vBusChain != null) {
      output.writeArray(this.vBusChain, 2);
    }
    if (this.sBusNameSor != null) {
      output.writeString(this.sBusNameSor, 3);
    }
    output.writeInt(this.iCount, 4);
    output.endWrite();
  }

  @Override
  public void display(StringBuilder builder, int level) {
  }

  public BusChainRsp(int iRet, String sMsg, BusChain[] vBusChain, String sBusNameSor, int iCount) {
    this.iRet = iRet;
    this.sMsg = sMsg;
    this.vBusChain = vBusChain;
    this.sBusNameSor = sBusNameSor;
    this.iCount = iCount;
  }
}
