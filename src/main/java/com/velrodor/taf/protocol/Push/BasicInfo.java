/*
 * Carries seven optional client identity strings at JCE tags 0 to 6: user, xua, business, token,
 * deviceId, platform and appid. Each is read with the required flag cleared and written only when
 * non-null. readFrom and writeTo use the same tag order, so a null field is simply absent from the
 * output.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class BasicInfo extends JceStruct {
    public String appid = "";
    public String business = "";
    public String deviceId = "";
    /**
     * Defaults to "1" for instances built with the no-arg constructor; readFrom replaces it with
     * whatever readString returns for tag 5.
     */
    public String platform = "1";
    public String token = "";
    public String user = "";
    public String xua = "";

    public BasicInfo() {
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void readFrom(JceInputStream _os) {
        _os.beginRead();
        this.user = _os.readString(0, false);
        this.xua = _os.readString(1, false);
        this.business = _os.readString(2, false);
        this.token = _os.readString(3, false);
        this.deviceId = _os.readString(4, false);
        this.platform = _os.readString(5, false);
        this.appid = _os.readString(6, false);
        // Copies the stream's precision flag for the next writeTo.
        this._jce_double_precision_ = _os.isDoublePrecision();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        if (this.user != null) {
            _os.writeString(this.user, 0);
        }
        if (this.xua != null) {
            _os.writeString(this.xua, 1);
        }
        if (this.business != null) {
            _os.writeString(this.business, 2);
        }
        if (this.token != null) {
            _os.writeString(this.token, 3);
        }
        if (this.deviceId != null) {
            _os.writeString(this.deviceId, 4);
        }
        if (this.platform != null) {
            _os.writeString(this.platform, 5);
        }
        if (this.appid != null) {
            _os.writeString(this.appid, 6);
        }
        _os.endWrite();
    }

    /**
     * Parameters follow tag order 0 to 6; any may be null, and writeTo then leaves that tag out.
     */
    public BasicInfo(String user, String xua, String business, String token, String deviceId, String platform, String appid) {
        this.user = user;
        this.xua = xua;
        this.business = business;
        this.token = token;
        this.deviceId = deviceId;
        this.platform = platform;
        this.appid = appid;
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
    }
}
