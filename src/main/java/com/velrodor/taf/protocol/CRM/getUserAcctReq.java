/*
 * Holds a request with a required string at tag 0, an optional string at tag 1 and an optional
 * nested Client at tag 2, serialized through JCE; readFrom and writeTo share these tag numbers, so
 * changing one side means changing the other.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class getUserAcctReq extends JceStruct {
  /**
   * Static prototype passed to readStruct to tell it which type to decode for tag 2; it is shared
   * by every instance.
   */
  static Client cache_stClientInfo = new Client();
  public String sToken = "";
  public String sIP = "";
  public Client stClientInfo = null;

  public getUserAcctReq() {}

  @Override
  public void readFrom(JceInputStream input) {
    input.startRead();
    this.sToken = input.readString(0, true);
    this.sIP = input.readString(1, false);
    this.stClientInfo = ((Client)input.readStruct(cache_stClientInfo, 2, false));
    this._jce_double_precision_ = input.isDoublePrecision();
  }

  @Override
  public void writeTo(JceBuffer output) {
    output.setDoublePrecision(this._jce_double_precision_);
    output.writeString(this.sToken, 0);
    if (this.sIP != null) {
      output.writeString(this.sIP, 1);
    }
    if (this.stClientInfo != null) {
      output.writeStruct(this.stClientInfo, 2);
    }
    output.endWrite();
  }

  @Override
  public void display(StringBuilder builder, int level) {
  }

  public getUserAcctReq(String sToken, String sIP, Client stClientInfo) {
    this.sToken = sToken;
    this.sIP = sIP;
    this.stClientInfo = stClientInfo;
  }
}
