/*
 * Wraps a one-byte type code at tag 0 and an opaque byte payload at tag 1. Both tags are read as
 * optional; the type is always written and the payload only when non-null.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class AppCommMsg extends JceStruct {
    /**
     * One-byte array handed to readBytes for tag 1; it is static and shared across instances,
     * while vAppMsgData itself starts as null.
     */
    static byte[] cache_vAppMsgData = {0};
    public byte iType = 0;
    public byte[] vAppMsgData = null;

    public AppCommMsg() {
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void readFrom(JceInputStream _os) {
        _os.beginRead();
        this.iType = _os.readByte(this.iType, 0, false);
        this.vAppMsgData = _os.readBytes(cache_vAppMsgData, 1, false);
        this._jce_double_precision_ = _os.isDoublePrecision();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        _os.writeByte(this.iType, 0);
        if (this.vAppMsgData != null) {
            _os.writeBytes(this.vAppMsgData, 1);
        }
        _os.endWrite();
    }

    public AppCommMsg(byte iType, byte[] vAppMsgData) {
        this.iType = iType;
        this.vAppMsgData = vAppMsgData;
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
    }
}
