/*
 * Wire form of a trade reply holding one byte array at tag 0, read and written the same way.
 * cache_data only tells the reader that the field is a byte array, and a null array is not
 * written.
 */
package com.velrodor.taf.protocol.AT;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 交易应答：data 为应答串
 */
public final class ATradeRsp extends JceStruct {
    static byte[] cache_data = {0};
    public byte[] data = null;

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        data = _is.read(cache_data, 0, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (null != data) {
            _os.write(data, 0);
        }
        _os.endWrite();
    }
}
