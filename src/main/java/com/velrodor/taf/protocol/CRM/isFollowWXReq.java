/*
 * Holds a request of two strings at tags 0 and 1. Both are read with the required flag set and
 * written without a null check, so each serialized form carries both tags.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class isFollowWXReq extends JceStruct {
  public String sUserName = "";
  public String sAppId = "";

  public isFollowWXReq() {}

  @Override
  public void readFrom(JceInputStream input) {
    input.startRead();
    this.sUserName = input.readString(0, true);
    this.sAppId = input.readString(1, true);
    this._jce_double_precision_ = input.isDoublePrecision();
  }

  @Override
  public void writeTo(JceBuffer output) {
    output.setDoublePrecision(this._jce_double_precision_);
    // Tag 0 then tag 1, the same order and numbers readFrom uses.
    output.writeString(this.sUserName, 0);
    output.writeString(this.sAppId, 1);
    output.endWrite();
  }

  @Override
  public void display(StringBuilder builder, int level) {
  }

  public isFollowWXReq(String sUserName, String sAppId) {
    this.sUserName = sUserName;
    this.sAppId = sAppId;
  }
}
