/*
 * Carries an order-creation request of twenty-three fields as a JCE struct. readFrom reads tags 0
 * to 23 in ascending order and writeTo writes the same tags in the same order; neither uses tag
 * 18. Nine reads are required: tags 0 to 6, 9 and 11. The other reads pass the field's current
 * value, so the constructor defaults apply when a tag is absent. Optional strings are written only
 * when they are not null, while every int is always written.
 */
package com.velrodor.taf.protocol.Order;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CreateOrderReq extends JceStruct {
  static int cache_iBusType;
  
  static int cache_iPlat;
  
  static int cache_iSource;
  
  public String sProductId;
  
  public int iCount;
  
  public String sUserName;
  
  public int iBusType;
  
  public String sIP;
  
  public int iCH;
  
  public int iPlat;
  
  public int iTotalprice;
  
  public String sMobile;
  
  public int iSource;
  
  public String sCouponCode;
  
  public int iProductType;
  
  public String sExt1;
  
  public int iTotaldays;
  
  public String flag;
  
  public String sCssId;
  
  public int iOriginalCH;
  
  public int iCurrentCH;
  
  public int iAppversion;
  
  public String sSignId;
  
  public int iInvestTime;
  
  public int iInvestType;
  
  public int iComplianceFlag;
  
  /**
   * Every int starts at 0 except iComplianceFlag, which starts at 1, and every string starts
   * empty. A parsed message without tag 23 therefore leaves iComplianceFlag at 1.
   */
  public CreateOrderReq() {
    this.sProductId = "";
    this.iCount = 0;
    this.sUserName = "";
    this.iBusType = 0;
    this.sIP = "";
    this.iCH = 0;
    this.iPlat = 0;
    this.iTotalprice = 0;
    this.sMobile = "";
    this.iSource = 0;
    this.sCouponCode = "";
    this.iProductType = 0;
    this.sExt1 = "";
    this.iTotaldays = 0;
    this.flag = "";
    this.sCssId = "";
    this.iOriginalCH = 0;
    this.iCurrentCH = 0;
    this.iAppversion = 0;
    this.sSignId = "";
    this.iInvestTime = 0;
    this.iInvestType = 0;
    this.iComplianceFlag = 1;
  }
  
  @Override
  public void readFrom(JceInputStream in) {
    in.beginRead();
    this.sProductId = in.readString(0, true);
    this.iCount = in.readInt(this.iCount, 1, true);
    this.sUserName = in.readString(2, true);
    this.iBusType = in.readInt(this.iBusType, 3, true);
    this.sIP = in.readString(4, true);
    this.iCH = in.readInt(this.iCH, 5, true);
    this.iPlat = in.readInt(this.iPlat, 6, true);
    // iTotalprice is optional on read, sitting between the required tags 6 and 9, yet writeTo
    // always emits it.
    this.iTotalprice = in.readInt(this.iTotalprice, 7, false);
    this.sMobile = in.readString(8, false);
    // iSource is required even though it follows the optional tags 7 and 8. Required and optional
    // tags are interleaved, not grouped.
    this.iSource = in.readInt(this.iSource, 9, true);
    this.sCouponCode = in.readString(10, false);
    this.iProductType = in.readInt(this.iProductType, 11, true);
    this.sExt1 = in.readString(12, false);
    this.iTotaldays = in.readInt(this.iTotaldays, 13, false);
    this.flag = in.readString(14, false);
    this.sCssId = in.readString(15, false);
    this.iOriginalCH = in.readInt(this.iOriginalCH, 16, false);
    this.iCurrentCH = in.readInt(this.iCurrentCH, 17, false);
    // The read jumps from tag 17 to tag 19. No field maps to tag 18, so nothing sent under it
    // lands in this struct.
    this.iAppversion = in.readInt(this.iAppversion, 19, false);
    this.sSignId = in.readString(20, false);
    this.iInvestTime = in.readInt(this.iInvestTime, 21, false);
    this.iInvestType = in.readInt(this.iInvestType, 22, false);
    this.iComplianceFlag = in.readInt(this.iComplianceFlag, 23, false);
    this._jce_double_precision_ = in.readDoublePrecision();
  }
  
  @Override
  public void display(StringBuilder builder, int level) {}
  
  @Override
  public void writeTo(JceBuffer out) {
    out.writeDoublePrecision(this._jce_double_precision_);
    out.writeString(this.sProductId, 0);
    out.writeInt(this.iCount, 1);
    out.writeString(this.sUserName, 2);
    out.writeInt(this.iBusType, 3);
    out.writeString(this.sIP, 4);
    out.writeInt(this.iCH, 5);
    out.writeInt(this.iPlat, 6);
    out.writeInt(this.iTotalprice, 7);
    // sMobile is optional and is skipped when null. Required strings such as sProductId, sUserName
    // and sIP are written above with no null check.
    if (this.sMobile != null)
      out.writeString(this.sMobile, 8); 
    out.writeInt(this.iSource, 9);
    if (this.sCouponCode != null)
      out.writeString(this.sCouponCode, 10); 
    out.writeInt(this.iProductType, 11);
    if (this.sExt1 != null)
      out.writeString(this.sExt1, 12); 
    out.writeInt(this.iTotaldays, 13);
    if (this.flag != null)
      out.writeString(this.flag, 14); 
    if (this.sCssId != null)
      out.writeString(this.sCssId, 15); 
    out.writeInt(this.iOriginalCH, 16);
    out.writeInt(this.iCurrentCH, 17);
    // Goes straight from tag 17 to tag 19, the same gap as in readFrom.
    out.writeInt(this.iAppversion, 19);
    if (this.sSignId != null)
      out.writeString(this.sSignId, 20); 
    out.writeInt(this.iInvestTime, 21);
    out.writeInt(this.iInvestType, 22);
    // Written last before endWrite, so the tag order stays strictly ascending. For example, the
    // default object sends 1 here.
    out.writeInt(this.iComplianceFlag, 23);
    out.endWrite();
  }
  
  /**
   * Takes all twenty-three fields in tag order and stores them as given, so no defaults apply. For
   * example, iComplianceFlag is whatever the caller passes, not 1.
   */
  public CreateOrderReq(String sProductId, int iCount, String sUserName, int iBusType, String sIP, int iCH, int iPlat, int iTotalprice, String sMobile, int iSource, String sCouponCode, int iProductType, String sExt1, int iTotaldays, String flag, String sCssId, int iOriginalCH, int iCurrentCH, int iAppversion, String sSignId, int iInvestTime, int iInvestType, int iComplianceFlag) {
    this.sProductId = sProductId;
    this.iCount = iCount;
    this.sUserName = sUserName;
    this.iBusType = iBusType;
    this.sIP = sIP;
    this.iCH = iCH;
    this.iPlat = iPlat;
    this.iTotalprice = iTotalprice;
    this.sMobile = sMobile;
    this.iSource = iSource;
    this.sCouponCode = sCouponCode;
    this.iProductType = iProductType;
    this.sExt1 = sExt1;
    this.iTotaldays = iTotaldays;
    this.flag = flag;
    this.sCssId = sCssId;
    this.iOriginalCH = iOriginalCH;
    this.iCurrentCH = iCurrentCH;
    this.iAppversion = iAppversion;
    this.sSignId = sSignId;
    this.iInvestTime = iInvestTime;
    this.iInvestType = iInvestType;
    this.iComplianceFlag = iComplianceFlag;
  }
}
