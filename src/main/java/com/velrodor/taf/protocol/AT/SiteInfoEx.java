/*
 * Wire form of one short-connection (HTTP) channel: a name at tag 0 and a url at tag 1. Both are
 * optional strings when read, and writeTo leaves either one out when it is null, so tags must stay
 * matched on both sides.
 */
package com.velrodor.taf.protocol.AT;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 短连接（HTTP）交易通道
 */
public final class SiteInfoEx extends JceStruct {
    public String name = "";
    public String url = "";

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        name = _is.readString(0, false);
        url = _is.readString(1, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (null != name) {
            _os.write(name, 0);
        }
        if (null != url) {
            _os.write(url, 1);
        }
        _os.endWrite();
    }
}
