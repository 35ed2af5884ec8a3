/*
 * Identifies a block by market number, code, type value and name, read from and written to tags 0
 * to 3 in that order.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 板块
 */
public final class FBlockSimpleInfo extends JceStruct {
    static int cache_eType;

    public int iMarket = 0;
    public String sCode = "";
    /*板块类型*/
    public int eType = 3;
    public String sName = "";

    public FBlockSimpleInfo() {

    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        iMarket = _is.readInt(iMarket, 0, false);
        // readString takes no fallback argument, so unlike the int fields the string fields take
        // whatever the reader returns for tags 1 and 3.
        sCode = _is.readString(1, false);
        eType = _is.readInt(eType, 2, false);
        sName = _is.readString(3, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.writeInt(iMarket, 0);
        // A null sCode or sName is skipped, leaving its tag absent, while the ints at tags 0 and 2
        // are always written.
        if (sCode != null) {
            _os.writeString(sCode, 1);
        }
        _os.writeInt(eType, 2);
        if (sName != null) {
            _os.writeString(sName, 3);
        }
        _os.finishWrite();
    }

    public FBlockSimpleInfo(int iMarket, String sCode, int eType, String sName) {
        this.iMarket = iMarket;
        this.sCode = sCode;
        this.eType = eType;
        this.sName = sName;
    }
}
