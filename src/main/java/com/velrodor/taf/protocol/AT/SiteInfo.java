/*
 * Wire form of one long-connection channel entry: the name, address, port and object strings plus
 * the connection counts and weight, at tags 0 to 6. They are read and written in tag order, and
 * both sides must agree on every tag.
 */
package com.velrodor.taf.protocol.AT;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 长连接交易通道
 */
public final class SiteInfo extends JceStruct {
    public String name = "";
    public String ip = "";
    public int port = 0;
    public String obj = "";
    public int curConn = 0;
    public int maxConn = 0;
    public int weight = 0;

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        name = _is.readString(0, false);
        ip = _is.readString(1, false);
        // The current value is passed as the default, so an absent optional tag leaves the field
        // at its initial value.
        port = _is.read(port, 2, false);
        obj = _is.readString(3, false);
        curConn = _is.read(curConn, 4, false);
        maxConn = _is.read(maxConn, 5, false);
        weight = _is.read(weight, 6, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // Null strings are skipped, so the reader sees those tags as absent. The int fields are
        // always written, zero included.
        if (null != name) {
            _os.write(name, 0);
        }
        if (null != ip) {
            _os.write(ip, 1);
        }
        _os.write(port, 2);
        if (null != obj) {
            _os.write(obj, 3);
        }
        _os.write(curConn, 4);
        _os.write(maxConn, 5);
        _os.write(weight, 6);
        _os.endWrite();
    }
}
