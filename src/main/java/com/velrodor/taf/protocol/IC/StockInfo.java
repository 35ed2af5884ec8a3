/*
 * Identifies a stock by a short set code and a code string under Jce tags 1 and 2; unlike
 * SStocksInfo, its tags start at 1 rather than 0.
 */
package com.velrodor.taf.protocol.IC;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class StockInfo extends JceStruct {

    public short shtSetcode = 0;
    public String sCode = "";

    public StockInfo() {
    }

    @Override
    public void display(StringBuilder stringbuilder, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        shtSetcode = jceInputStream.read(shtSetcode, 1, false);
        sCode = jceInputStream.readString(2, false);
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.startWrite(_jce_double_precision_);
        jceBuffer.write(shtSetcode, 1);
        // A null code is skipped instead of written, so the encoded struct may hold only tag 1,
        // which is always written.
        if (sCode != null) {
            jceBuffer.write(sCode, 2);
        }
        jceBuffer.endWrite();
    }

    public StockInfo(short shtSetcode, String sCode) {
        this.shtSetcode = shtSetcode;
        this.sCode = sCode;
    }
}
