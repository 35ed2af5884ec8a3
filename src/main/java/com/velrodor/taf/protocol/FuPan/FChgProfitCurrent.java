/*
 * Three doubles at tags 0, 1 and 2, read and written without null checks because primitives are
 * always present. A value missing from the input keeps whatever the field held before readFrom,
 * which is 0.0 on a freshly built instance.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

/**
 * 分时时刻赚钱效应信息
 */
public final class FChgProfitCurrent extends JceStruct {
    /**
     * Read and written at tag 0, first in both methods.
     */
    public double dVolProfit = 0.0;
    //平均涨跌
    public double dChgProfit = 0.0;
    //上涨比
    public double dSHRatio = 0.0;

    public FChgProfitCurrent() {

    }

    @Override
    public void display(StringBuilder paramStringBuilder, int paramInt) {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.dVolProfit = jceInputStream.read(this.dVolProfit, 0, false);
        this.dChgProfit = jceInputStream.read(this.dChgProfit, 1, false);
        this.dSHRatio = jceInputStream.read(this.dSHRatio, 2, false);
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.startWrite(_jce_double_precision_);
        // The order 0, 1, 2 here must match readFrom so each tag stays paired with the same field
        // on both ends.
        jceOutputStream.write(this.dVolProfit, 0);
        jceOutputStream.write(this.dChgProfit, 1);
        jceOutputStream.write(this.dSHRatio, 2);
        jceOutputStream.endWrite();
    }

    public FChgProfitCurrent(double dVolProfit, double dChgProfit, double dSHRatio) {
        this.dVolProfit = dVolProfit;
        this.dChgProfit = dChgProfit;
        this.dSHRatio = dSHRatio;
    }
}
