/*
 * Market registration request carrying a header, a checksum string and a push flag as JCE tags 0
 * to 2. Decoding treats all three as optional. Encoding writes the header and the checksum only
 * when they are non-null and always writes the flag.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 市场注册接口
 */
public final class HRegCodesReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static int cache_ePushFlag = 0;

    public int ePushFlag;
    public HeaderInfo stHeader = null;
    /**
     * Empty on a new instance, so a default-built request encodes an empty string at tag 1 instead
     * of leaving it out.
     */
    public String sCheckSum = "";

    public HRegCodesReq() {
        this.ePushFlag = 0;
    }

    public HRegCodesReq(HeaderInfo stHeader, String sCheckSum, int ePushFlag) {
        this.ePushFlag = 0;
        this.stHeader = stHeader;
        this.sCheckSum = sCheckSum;
        this.ePushFlag = ePushFlag;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.stHeader = (HeaderInfo) _is.read(cache_stHeader, 0, false);
        this.sCheckSum = _is.readString(1, false);
        this.ePushFlag = _is.read(this.ePushFlag, 2, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            _os.write(this.stHeader, 0);
        }
        // A null checksum drops tag 1 from the output, while an empty one is still written.
        if (this.sCheckSum != null) {
            _os.write(this.sCheckSum, 1);
        }
        _os.write(this.ePushFlag, 2);
        _os.finishWrite();
    }
}
