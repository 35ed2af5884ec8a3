/*
 * Wire form of the request for trade channel addresses, sending guid at tag 0 and xua at tag 1.
 * Both are optional when read and skipped when written if null, so an unset field never appears on
 * the wire.
 */
package com.velrodor.taf.protocol.AT;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 交易通道地址请求
 */
public final class SiteReq extends JceStruct {
    public String guid = "";
    public String xua = "";

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        guid = _is.readString(0, false);
        xua = _is.readString(1, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (null != guid) {
            _os.write(guid, 0);
        }
        if (null != xua) {
            _os.write(xua, 1);
        }
        _os.endWrite();
    }
}
