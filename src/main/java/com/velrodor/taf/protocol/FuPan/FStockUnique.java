/*
 * Identifies one stock by a market number (tag 0) and a code string (tag 1), and serializes the
 * pair in the tagged stream format.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FStockUnique extends JceStruct {

    /*
     * 市场类型
    */
    public int iMarket = 0;

    /*
     * 股票代码
    */
    public String sCode = "";

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.iMarket = jceInputStream.read(this.iMarket, 0, false);
        // Unlike the int read, readString is not handed the current value, so sCode is replaced by
        // whatever the stream returns for tag 1.
        this.sCode = jceInputStream.readString(1, false);

        this._jce_double_precision_ = jceInputStream.endRead() ;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.beginWrite(this._jce_double_precision_);
        jceOutputStream.write(this.iMarket, 0);
        // A null code skips tag 1 entirely, while iMarket is always written.
        if (null != this.sCode) {
            jceOutputStream.write(this.sCode, 1);
        }
        jceOutputStream.endWrite();
    }

    public FStockUnique() {

    }

    public FStockUnique(int iMarket, String sCode) {
        this.iMarket = iMarket;
        this.sCode = sCode;
    }

}
