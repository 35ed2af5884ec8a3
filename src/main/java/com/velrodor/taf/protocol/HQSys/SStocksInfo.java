/*
 * Holds a market number, a code, a name and a float change value, encoded at JCE tags 0 to 3
 * rather than starting at 1 as most structs in this package do. Every tag is optional on read, and
 * writeTo skips only null strings.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SStocksInfo extends JceStruct {
    public int iMarket = 0;
    public String sCode = "";
    public String sName = "";
    public float fRise = 0f;

    @Override
    public void display(StringBuilder _os, int iLevel) {}

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        iMarket = _is.read(iMarket, 0, false);
        sCode = _is.read(1, false);
        sName = _is.read(2, false);
        // fRise is a float, so it goes through the float overloads of read and write, unlike the
        // doubles used in several other structs here.
        fRise = _is.read(fRise, 3, false);
        _jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // Tags here must stay 0 to 3 to match readFrom; shifting them would put every field under
        // the wrong tag for the other side.
        _os.write(iMarket, 0);
        if (sCode != null) {
            _os.write(sCode, 1);
        }
        if (sName != null) {
            _os.write(sName, 2);
        }
        _os.write(fRise, 3);
        _os.endWrite();
    }

    public SStocksInfo() {
    }

    public SStocksInfo(int iMarket, String sCode, String sName, float fRise) {
        this.iMarket = iMarket;
        this.sCode = sCode;
        this.sName = sName;
        this.fRise = fRise;
    }
}
