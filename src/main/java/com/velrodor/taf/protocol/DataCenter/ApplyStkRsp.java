/*
 * Holds a flat response of fifteen fields at tags 0 to 14: one int, eight strings and six floats,
 * all read as optional. writeTo emits the int and the floats every time and each string only when
 * non-null, so the tags on the wire depend on which strings are set. Reads and writes use the same
 * tag numbers in ascending order.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ApplyStkRsp extends JceStruct {
  public int iRet = 0;
  public String sStkCode = "";
  public String sStkShortName = "";
  public String sOnlAplCode = "";
  public String sLotDeclDate = "";
  public String sListDate = "";
  public float fOnlAplRatio = 0.0F;
  public float fPrePeCeilAft = 0.0F;
  public float fIssShareNum = 0.0F;
  public float fOnlShareNum = 0.0F;
  public float fOnlAplCeil = 0.0F;
  public String sSecMarPar = "";
  public String sBriefDes = "";
  public float fIssPri = 0.0F;
  public String sOnlAplDate = "";

  public ApplyStkRsp() {}

  @Override
  public void readFrom(JceInputStream input) {
    input.startRead();
    // Unlike the CRM responses, tag 0 is optional here; the int and float reads pass the field's
    // current value in with the tag.
    this.iRet = input.readInt(this.iRet, 0, false);
    this.sStkCode = input.readString(1, false);
    this.sStkShortName = input.readString(2, false);
    this.sOnlAplCode = input.readString(3, false);
    this.sLotDeclDate = input.readString(4, false);
    this.sListDate = input.readString(5, false);
    this.fOnlAplRatio = input.readFloat(this.fOnlAplRatio, 6, false);
    this.fPrePeCeilAft = input.readFloat(this.fPrePeCeilAft, 7, false);
    this.fIssShareNum = input.readFloat(this.fIssShareNum, 8, false);
    this.fOnlShareNum = input.readFloat(this.fOnlShareNum, 9, false);
    this.fOnlAplCeil = input.readFloat(this.fOnlAplCeil, 10, false);
    this.sSecMarPar = input.readString(11, false);
    this.sBriefDes = input.readString(12, false);
    this.fIssPri = input.readFloat(this.fIssPri, 13, false);
    this.sOnlAplDate = input.readString(14, false);
    this._jce_double_precision_ = input.isDoublePrecision();
  }

  @Override
  public void writeTo(JceBuffer output) {
    output.setDoublePrecision(this._jce_double_precision_);
    // Written even when zero, so tag 0 is present in every serialized ApplyStkRsp.
    output.writeInt(this.iRet, 0);
    // Worked case: with only sStkCode null, the output carries tags 0 and 2 to 14, skipping just
    // tag 1.
    if (this.sStkCode != null) {
      output.writeString(this.sStkCode, 1);
    }
    if (this.sStkShortName != null) {
      output.writeString(this.sStkShortName, 2);
    }
    if (this.sOnlAplCode != null) {
      output.writeString(this.sOnlAplCode, 3);
    }
    if (this.sLotDeclDate != null) {
      output.writeString(this.sLotDeclDate, 4);
    }
    if (this.sListDate != null) {
      output.writeString(this.sListDate, 5);
    }
    // Floats have no null state, so tags 6 to 10 are always written; a value of 0.0F still
    // produces its tag.
    output.writeFloat(this.fOnlAplRatio, 6);
    output.writeFloat(this.fPrePeCeilAft, 7);
    output.writeFloat(this.fIssShareNum, 8);
    output.writeFloat(this.fOnlShareNum, 9);
    output.writeFloat(this.fOnlAplCeil, 10);
    if (this.sSecMarPar != null) {
      output.writeString(this.sSecMarPar, 11);
    }
    if (this.sBriefDes != null) {
      output.writeString(this.sBriefDes, 12);
    }
    // Tag 13 sits between the optional strings at tags 12 and 14 and is likewise always written.
    output.writeFloat(this.fIssPri, 13);
    if (this.sOnlAplDate != null) {
      output.writeString(this.sOnlAplDate, 14);
    }
    output.endWrite();
  }

  @Override
  public void display(StringBuilder builder, int level) {
  }

  /**
   * Assigns all fifteen values as given; strings passed as null are later skipped by writeTo
   * rather than replaced with empty strings.
   */
  public ApplyStkRsp(int iRet, String sStkCode, String sStkShortName, String sOnlAplCode, String sLotDeclDate, String sListDate, float fOnlAplRatio, float fPrePeCeilAft, float fIssShareNum, float fOnlShareNum, float fOnlAplCeil, String sSecMarPar, String sBriefDes, float fIssPri, String sOnlAplDate) {
    this.iRet = iRet;
    this.sStkCode = sStkCode;
    this.sStkShortName = sStkShortName;
    this.sOnlAplCode = sOnlAplCode;
    this.sLotDeclDate = sLotDeclDate;
    this.sListDate = sListDate;
    this.fOnlAplRatio = fOnlAplRatio;
    this.fPrePeCeilAft = fPrePeCeilAft;
    this.fIssShareNum = fIssShareNum;
    this.fOnlShareNum = fOnlShareNum;
    this.fOnlAplCeil = fOnlAplCeil;
    this.sSecMarPar = sSecMarPar;
    this.sBriefDes = sBriefDes;
    this.fIssPri = fIssPri;
    this.sOnlAplDate = sOnlAplDate;
  }
}
