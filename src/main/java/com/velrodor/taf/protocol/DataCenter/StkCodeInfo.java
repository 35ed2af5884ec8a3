/*
 * Pairs a stock code string at tag 0 with an int at tag 1; StkBasicInfoReq sends arrays of these.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkCodeInfo extends JceStruct {

    public StkCodeInfo() {
    }

    public String sStkCode = "";

    public int iSecMarPar;

    @Override
    public void readFrom(JceInputStream _is) {
        _is.begin();
        sStkCode = _is.read(0,false);
        // Passing the current int selects the int overload of read.
        iSecMarPar = _is.read(iSecMarPar,1,false);
        _jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.writeDoublePrecision(_jce_double_precision_);
        if (null!=sStkCode)
            _os.write(sStkCode,0);
        // The int is always written, even when zero; only a null code string is skipped.
        _os.write(iSecMarPar,1);
        _os.end();
    }

    public StkCodeInfo(String sStkCode, int iSecMarPar) {
        this.sStkCode = sStkCode;
        this.iSecMarPar = iSecMarPar;
    }

    /**
     * disabled
     */
    @Override
    public void display(StringBuilder _os, int _level) {

    }
    static int cache_iSecMarPar;
}
