/*
 * Combines an integer date with three nested structs (FEarnMoneyEffect, FZTAnalyze, FPanMianLD)
 * under tags 0 to 3, serialized with the tagged stream. Static prototype instances are created
 * once, shared by all FStockZTTag objects and handed to read, so it knows which struct type each
 * tag holds. The date is always written. Each nested struct is written only when it is non-null,
 * so a null field comes back as an absent tag.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FStockZTTag extends JceStruct {
    static FEarnMoneyEffect cache_stEarnMoneyEffect = new FEarnMoneyEffect();
    static FZTAnalyze cache_stZTAnalyze = new FZTAnalyze();
    static FPanMianLD cache_stPanMianLD = new FPanMianLD();

    public int nDate = 0;
    public FEarnMoneyEffect stEarnMoneyEffect = null;
    public FZTAnalyze stZTAnalyze = null;
    public FPanMianLD stPanMianLD = null;

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.nDate = jceInputStream.read(this.nDate, 0, false);
        // read returns a general object shaped by the prototype, which is why each result is cast
        // to the field's type.
        this.stEarnMoneyEffect = (FEarnMoneyEffect) jceInputStream.read(cache_stEarnMoneyEffect, 1, false);
        this.stZTAnalyze = (FZTAnalyze) jceInputStream.read(cache_stZTAnalyze, 2, false);
        this.stPanMianLD = (FPanMianLD) jceInputStream.read(cache_stPanMianLD, 3, false);
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.beginWrite(this._jce_double_precision_);
        jceOutputStream.write(this.nDate, 0);
        // Example: with only stZTAnalyze set, the output holds tags 0 and 2, with nothing under
        // tags 1 and 3.
        if (null != this.stEarnMoneyEffect) {
            jceOutputStream.write(this.stEarnMoneyEffect, 1);
        }
        if (null != this.stZTAnalyze) {
            jceOutputStream.write(this.stZTAnalyze, 2);
        }
        if (null != this.stPanMianLD) {
            jceOutputStream.write(this.stPanMianLD, 3);
        }
        jceOutputStream.endWrite();
    }

    public FStockZTTag() {

    }

    public FStockZTTag(int nDate, FEarnMoneyEffect stEarnMoneyEffect, FZTAnalyze stZTAnalyze, FPanMianLD stPanMianLD) {
        this.nDate = nDate;
        this.stEarnMoneyEffect = stEarnMoneyEffect;
        this.stZTAnalyze = stZTAnalyze;
        this.stPanMianLD = stPanMianLD;
    }

}
