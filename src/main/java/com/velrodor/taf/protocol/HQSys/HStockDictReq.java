/*
 * Request struct with a HeaderInfo at tag 0 and a short array at tag 2, decoded by readFrom and
 * encoded by writeTo; tag 1 is unused. The static cache fields serve as type templates that
 * readFrom passes to the stream.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockDictReq extends JceStruct {
    /**
     * Static, so every instance shares this template for the tag 0 read.
     */
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static short[] cache_vSetcode = new short[1];
    public HeaderInfo stHeader;
    public short[] vSetcode;

    public HStockDictReq() {
        this.stHeader = null;
        this.vSetcode = null;
    }

    public HStockDictReq(HeaderInfo stHeader, short[] vSetcode) {
        this.stHeader = null;
        this.vSetcode = null;
        this.stHeader = stHeader;
        this.vSetcode = vSetcode;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.stHeader = (HeaderInfo) _is.read(cache_stHeader, 0, false);
        // Read with required set to true, unlike tag 0, so the stream is expected to carry tag 2.
        this.vSetcode = _is.read(cache_vSetcode, 2, true);
        this._jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        // A null header is left out of the output instead of being written.
        if (this.stHeader != null) {
            _os.write(this.stHeader, 0);
        }
        _os.write(this.vSetcode, 2);
        _os.finishWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    static {
        // Gives the one-element template array its single value before readFrom passes the array
        // to the stream for tag 2.
        cache_vSetcode[0] = 0;
    }
}
