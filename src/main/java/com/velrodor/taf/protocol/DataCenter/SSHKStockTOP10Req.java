/*
 * Request that carries a single string, sBusId, written and read under tag 0. When sBusId is null,
 * writeTo skips it and the encoded message has no fields.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

// 港股通－10大成交股
public final class SSHKStockTOP10Req extends JceStruct {
    public String sBusId = "";

    public SSHKStockTOP10Req() {
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if (null != this.sBusId) {
            output.write(this.sBusId, 0);
        }
        output.endWrite();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.sBusId = _is.readString(0, false);
        // The precision is picked up after the field has been read, which is the reverse of
        // writeTo, where it is set before writing.
        this._jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    public SSHKStockTOP10Req(String sBusId) {
        this.sBusId = sBusId;
    }
}
