/*
 * Status registration request with a header at JCE tag 0 and a push flag at tag 1, both optional
 * on read. writeTo emits the header only when it is non-null and always emits the flag, so tag 1
 * is present even when the flag is 0.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HRegStatusReq extends JceStruct {
    /**
     * Prototype telling the stream which struct type to decode for tag 0.
     */
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static int cache_ePushFlag = 0;
    public int ePushFlag;
    public HeaderInfo stHeader = null;

    public HRegStatusReq() {
        this.ePushFlag = 0;
    }

    public HRegStatusReq(HeaderInfo stHeader, int ePushFlag) {
        this.ePushFlag = 0;
        this.stHeader = stHeader;
        this.ePushFlag = ePushFlag;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.stHeader = (HeaderInfo) _is.read(cache_stHeader, 0, false);
        this.ePushFlag = _is.read(this.ePushFlag, 1, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            _os.write(this.stHeader, 0);
        }
        _os.write(this.ePushFlag, 1);
        _os.finishWrite();
    }
}
