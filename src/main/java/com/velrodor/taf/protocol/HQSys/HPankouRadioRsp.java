/*
 * Pairs two HPankouRadio structs, one under Jce tag 1 and one under tag 2, with tag 0 unused.
 * writeTo omits each one that is null, and readFrom decodes each against its own static template
 * and casts the result back.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HPankouRadioRsp extends JceStruct {
    static HPankouRadio cache_stBuyInfo = new HPankouRadio();
    static HPankouRadio cache_stSellInfo = new HPankouRadio();
    /**
     * 买入口子
     */
    public HPankouRadio stBuyInfo = null;

    /**
     * 卖出口子
     */
    public HPankouRadio stSellInfo = null;

    public HPankouRadioRsp() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();

        // Tag 1 holds stBuyInfo and tag 2 holds stSellInfo; swapping these numbers in only one of
        // readFrom or writeTo would exchange the two sides after a round trip.
        stBuyInfo = (HPankouRadio) jceInputStream.read(cache_stBuyInfo, 1, false);

        stSellInfo = (HPankouRadio) jceInputStream.read(cache_stSellInfo, 2, false);

        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);

        if (null != stBuyInfo) {
            jceOutputStream.write(stBuyInfo, 1);
        }

        if (null != stSellInfo) {
            jceOutputStream.write(stSellInfo, 2);
        }

        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }

    public HPankouRadioRsp(HPankouRadio stBuyInfo, HPankouRadio stSellInfo) {
        this.stBuyInfo = stBuyInfo;
        this.stSellInfo = stSellInfo;
    }

}
