/*
 * Pairs a market short at tag 0 with a checksum string at tag 1 for JCE encoding;
 * HMarketBaseInfoReq sends an array of these.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HMarketCheckSum extends JceStruct {
    public short shtMarket = 0;
    public String sCheckSum = "";

    public HMarketCheckSum() {
    }

    public HMarketCheckSum(short shtMarket, String sCheckSum) {
        this.shtMarket = shtMarket;
        this.sCheckSum = sCheckSum;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.write(this.shtMarket, 0);

        // The string defaults to empty but can be set to null through the constructor, and a null
        // string is then left out instead of being written.
        if (null != this.sCheckSum) {
            jceBuffer.write(this.sCheckSum, 1);
        }

        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();

        this.shtMarket = jceInputStream.read(this.shtMarket, 0, false);
        // Strings go through readString rather than the template-based read used for structs and
        // arrays.
        this.sCheckSum = jceInputStream.readString(1, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }
}
