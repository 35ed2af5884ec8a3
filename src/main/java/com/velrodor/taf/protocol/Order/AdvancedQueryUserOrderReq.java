/*
 * Carries a user-order query request as a JCE struct with thirteen fields. readFrom reads them
 * from tags 0 to 12 in order, and writeTo writes them under the same tags, so the two methods must
 * change together. Only tags 0 and 1 are required on read. The optional reads pass each field's
 * current value, so a field that is not sent keeps its constructor default.
 */
package com.velrodor.taf.protocol.Order;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class AdvancedQueryUserOrderReq extends JceStruct {
  public String sUid;
  
  public int iScope;
  
  public int iLabel;
  
  public int iStatus;
  
  public long iStartCT;
  
  public long iEndCT;
  
  public long iStartOT;
  
  public long iEndOT;
  
  public String sKeyword;
  
  public String sSortAttr;
  
  public String sDirection;
  
  public int iOffset;
  
  public int iSize;
  
  /**
   * Sets the defaults that the optional reads keep. iScope and iLabel start at 1, every other
   * number starts at 0, and every string starts empty.
   */
  public AdvancedQueryUserOrderReq() {
    this.sUid = "";
    this.iScope = 1;
    this.iLabel = 1;
    this.iStatus = 0;
    this.iStartCT = 0L;
    this.iEndCT = 0L;
    this.iStartOT = 0L;
    this.iEndOT = 0L;
    this.sKeyword = "";
    this.sSortAttr = "";
    this.sDirection = "";
    this.iOffset = 0;
    this.iSize = 0;
  }
  
  @Override
  public void readFrom(JceInputStream in) {
    in.beginRead();
    this.sUid = in.readString(0, true);
    this.iScope = in.readInt(this.iScope, 1, true);
    // iLabel is optional, so a message without tag 2 leaves it at the 1 the no-argument
    // constructor set.
    this.iLabel = in.readInt(this.iLabel, 2, false);
    this.iStatus = in.readInt(this.iStatus, 3, false);
    this.iStartCT = in.readLong(this.iStartCT, 4, false);
    this.iEndCT = in.readLong(this.iEndCT, 5, false);
    this.iStartOT = in.readLong(this.iStartOT, 6, false);
    this.iEndOT = in.readLong(this.iEndOT, 7, false);
    this.sKeyword = in.readString(8, false);
    this.sSortAttr = in.readString(9, false);
    this.sDirection = in.readString(10, false);
    this.iOffset = in.readInt(this.iOffset, 11, false);
    this.iSize = in.readInt(this.iSize, 12, false);
    // The precision flag is read last here, after all twelve tags, while writeTo writes it before
    // any field.
    this._jce_double_precision_ = in.readDoublePrecision();
  }
  
  @Override
  public void display(StringBuilder builder, int level) {}
  
  @Override
  public void writeTo(JceBuffer out) {
    out.writeDoublePrecision(this._jce_double_precision_);
    out.writeString(this.sUid, 0);
    out.writeInt(this.iScope, 1);
    out.writeInt(this.iLabel, 2);
    out.writeInt(this.iStatus, 3);
    out.writeLong(this.iStartCT, 4);
    out.writeLong(this.iEndCT, 5);
    out.writeLong(this.iStartOT, 6);
    out.writeLong(this.iEndOT, 7);
    // Optional strings are skipped when null, so their tag is simply absent. sUid at tag 0 is
    // required and is written with no null check.
    if (this.sKeyword != null)
      out.writeString(this.sKeyword, 8); 
    if (this.sSortAttr != null)
      out.writeString(this.sSortAttr, 9); 
    if (this.sDirection != null)
      out.writeString(this.sDirection, 10); 
    out.writeInt(this.iOffset, 11);
    out.writeInt(this.iSize, 12);
    out.endWrite();
  }
  
  /**
   * Stores every argument as given, with no checks or defaults. A caller who wants iScope or
   * iLabel to be 1 has to pass 1.
   */
  public AdvancedQueryUserOrderReq(String sUid, int iScope, int iLabel, int iStatus, long iStartCT, long iEndCT, long iStartOT, long iEndOT, String sKeyword, String sSortAttr, String sDirection, int iOffset, int iSize) {
    this.sUid = sUid;
    this.iScope = iScope;
    this.iLabel = iLabel;
    this.iStatus = iStatus;
    this.iStartCT = iStartCT;
    this.iEndCT = iEndCT;
    this.iStartOT = iStartOT;
    this.iEndOT = iEndOT;
    this.sKeyword = sKeyword;
    this.sSortAttr = sSortAttr;
    this.sDirection = sDirection;
    this.iOffset = iOffset;
    this.iSize = iSize;
  }
}
