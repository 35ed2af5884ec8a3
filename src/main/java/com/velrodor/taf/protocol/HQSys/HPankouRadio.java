/*
 * Holds one level number, a price and a volume, mapped to Jce tags 1, 2 and 3 with tag 0 left
 * unused. All three are primitives, so writeTo always emits every tag and readFrom restores them
 * in the same order.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HPankouRadio extends JceStruct {
    public HPankouRadio() {
    }

    /**
     * 前第N笔(从上到下)
     */
    public int iOrderLevel = 0;

    /**
     * 价格
     */
    public double dPrice = 0.0d;

    /**
     * 委托量
     */
    public double dVolume = 0.0d;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();

        iOrderLevel = jceInputStream.read(iOrderLevel, 1, false);

        dPrice = jceInputStream.read(dPrice, 2, false);

        // The volume is a double here, unlike the long or int volumes of the other records in this
        // package.
        dVolume = jceInputStream.read(dVolume, 3, false);

        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);

        jceOutputStream.write(iOrderLevel, 1);

        jceOutputStream.write(dPrice, 2);

        jceOutputStream.write(dVolume, 3);

        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }

    public HPankouRadio(int iOrderLevel, double dPrice, double dVolume) {
        this.iOrderLevel = iOrderLevel;
        this.dPrice = dPrice;
        this.dVolume = dVolume;
    }

}
