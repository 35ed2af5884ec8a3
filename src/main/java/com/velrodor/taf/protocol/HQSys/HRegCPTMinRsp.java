/*
 * Response struct pairing a short code at JCE tag 1 with an HCPTMin record at tag 2, with no tag 0
 * used. Both tags are optional on read, and the record is skipped on write when it is null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HRegCPTMinRsp extends JceStruct {
    /**
     * Prototype instance telling the stream which struct type to decode for tag 2.
     */
    static HCPTMin cache_cptData = new HCPTMin();
    public HCPTMin cptData = null;
    public short shtSetcode = 0;

    public HRegCPTMinRsp() {
    }

    /**
     * Arguments come in tag order: tag 1 first, then tag 2.
     */
    public HRegCPTMinRsp(short shtSetcode, HCPTMin cptData) {
        this.shtSetcode = shtSetcode;
        this.cptData = cptData;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.shtSetcode = _is.read(this.shtSetcode, 1, false);
        this.cptData = (HCPTMin) _is.read(cache_cptData, 2, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        _os.write(this.shtSetcode, 1);
        if (this.cptData != null) {
            _os.write(this.cptData, 2);
        }
        _os.finishWrite();
    }
}
