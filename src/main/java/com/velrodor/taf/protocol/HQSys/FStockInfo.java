/*
 * Holds a market number, a code and a name as a JCE struct under tags 1 to 3; readFrom and writeTo
 * use the same tags, and tag 0 is unused.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 通用股票info
 */
public final class FStockInfo extends JceStruct {

    public short market = 0;

    public String code = "";

    public String sName = "";

    public FStockInfo() {
    }

    public FStockInfo(short market, String code, String sName) {
        this.market = market;
        this.code = code;
        this.sName = sName;
    }


    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.market = _is.read(this.market, 1, false);
        this.code = _is.readString(2, false);
        this.sName = _is.readString(3, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(this.market, 1);
        // Null strings are left out of the output rather than written, so tag 2 or 3 may be absent
        // on the receiving side, while market at tag 1 is always written.
        if (this.code != null) {
            _os.write(this.code, 2);
        }
        if (this.sName != null) {
            _os.write(this.sName, 3);
        }
        _os.endWrite();
    }
}
