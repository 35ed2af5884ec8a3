/*
 * Carries one array of FStockZTTag records at tag 0 of the tagged JCE stream; writeTo omits the
 * array when it is null, and readFrom reads it as optional.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FZTTagRsp extends JceStruct {
    public FStockZTTag[] vecTagData = null;
    /**
     * Shared template whose element, created in the static block, tells ois.read to build an
     * FStockZTTag object for each array entry.
     */
    static FStockZTTag[] cache_vecTagData = new FStockZTTag[1];

    public FZTTagRsp() {
    }

    public FZTTagRsp(FStockZTTag[] vecTagData) {
        this.vecTagData = vecTagData;
    }

    @Override
    public void display(StringBuilder sb, int l) {
    }

    @Override
    public void readFrom(JceInputStream ois) {
        ois.beginRead();
        this.vecTagData = (FStockZTTag[]) ois.read(cache_vecTagData, 0, false);
        this._jce_double_precision_ = ois.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream oos) {
        oos.setDoublePrecision(this._jce_double_precision_);
        if (this.vecTagData != null) {
            oos.write(this.vecTagData, 0);
        }
        oos.endWrite();
    }

    static {
        cache_vecTagData[0] = new FStockZTTag();
    }
}
