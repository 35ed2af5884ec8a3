/*
 * Carries only a header under tag 0; readFrom treats it as optional and writeTo writes it only
 * when set, so a request with a null header encodes no fields.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 获取字典树请求
 */
public final class GetDictTreeReq extends JceStruct {

    /**
     * Static prototype from which the stream learns to decode a HeaderInfo; it is shared by all
     * instances.
     */
    static HeaderInfo cache_stHeader = new HeaderInfo();

    // 请求头
    public HeaderInfo stHeader = null;

    public GetDictTreeReq() {
    }

    public GetDictTreeReq(HeaderInfo stHeader) {
        this.stHeader = stHeader;
    }


    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();

        stHeader = (HeaderInfo) _is.read(cache_stHeader, 0, false);

        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (stHeader != null) {
            _os.write(stHeader, 0);
        }

        _os.endWrite();
    }
}
