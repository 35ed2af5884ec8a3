/*
 * Request with a single optional string under tag 0. readFrom copies it and the stream's precision
 * flag. writeTo writes the flag, then the string unless it is null, then calls end.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SSHKDailyBalanceReq extends JceStruct {
    public String sBusId = "";

    public SSHKDailyBalanceReq() {
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.sBusId = _is.read(0, false);
        this._jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void writeTo(JceBuffer _os) {
        _os.write(this._jce_double_precision_);
        // sBusId starts as an empty string, so it is written unless it has been set to null.
        if (this.sBusId != null) {
            _os.write(this.sBusId, 0);
        }
        _os.end();
    }

    public SSHKDailyBalanceReq(String sBusId) {
        this.sBusId = sBusId;
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
    }
}
