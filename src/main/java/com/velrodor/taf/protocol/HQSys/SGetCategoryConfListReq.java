/*
 * Request struct that pairs an optional ClientInfo at tag 0 with a required eType at tag 1,
 * encoded and decoded in that tag order.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SGetCategoryConfListReq extends JceStruct {
    public ClientInfo stClientInfo = null;
    public int eType = 0;

    public SGetCategoryConfListReq() {
    }

    public SGetCategoryConfListReq(ClientInfo stClientInfo, int eType) {
        this.stClientInfo = stClientInfo;
        this.eType = eType;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // ClientInfo is decoded through the shared prototype cache_stClientInfo. The tag is
        // optional, so a request can arrive without it.
        this.stClientInfo = (ClientInfo) _is.read(cache_stClientInfo, 0, false);
        // eType is required and goes through the int overload, with the field's current value as
        // the default.
        this.eType = _is.read(this.eType, 1, true);
        this._jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        // A null stClientInfo is not written, so tag 0 is absent from the output.
        if (null != this.stClientInfo) {
            _os.write(this.stClientInfo, 0);
        }
        _os.write(this.eType, 1);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    // Prototype instance that tells the reader which struct to decode
    static ClientInfo cache_stClientInfo = new ClientInfo();

    static int cache_eType = 0;
}
