/*
 * Encodes the int nDate at tag 0 and three FMakeMoneyIndexInfo structs at tags 1, 2 and 3, then
 * decodes them with the same tags. Each struct has its own static sample (cache_SHInfo,
 * cache_SZInfo and cache_SHSZInfo), which is shared by all instances and passed to readStruct for
 * its tag.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FMakeMoneyEffect extends JceStruct {
    static FMakeMoneyIndexInfo cache_SHInfo = new FMakeMoneyIndexInfo();
    static FMakeMoneyIndexInfo cache_SZInfo = new FMakeMoneyIndexInfo();
    static FMakeMoneyIndexInfo cache_SHSZInfo = new FMakeMoneyIndexInfo();

    public int nDate = 0;
    public FMakeMoneyIndexInfo SHInfo = null;
    public FMakeMoneyIndexInfo SZInfo = null;
    public FMakeMoneyIndexInfo SHSZInfo = null;

    public FMakeMoneyEffect() {
    }

    public FMakeMoneyEffect(int nDate, FMakeMoneyIndexInfo SHInfo, FMakeMoneyIndexInfo SZInfo, FMakeMoneyIndexInfo SHSZInfo) {
        this.nDate = nDate;
        this.SHInfo = SHInfo;
        this.SZInfo = SZInfo;
        this.SHSZInfo = SHSZInfo;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.writeInt(this.nDate, 0);
        // Each struct is written only when non-null, so any of tags 1 to 3 may be missing; with
        // only SZInfo set, for example, the output holds just tags 0 and 2.
        if (this.SHInfo != null) {
            jceBuffer.writeStruct(this.SHInfo, 1);
        }
        if (this.SZInfo != null) {
            jceBuffer.writeStruct(this.SZInfo, 2);
        }
        if (this.SHSZInfo != null) {
            jceBuffer.writeStruct(this.SHSZInfo, 3);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.nDate = jceInputStream.readInt(this.nDate, 0, false);
        // The tags must line up with writeTo: 1 for SHInfo, 2 for SZInfo and 3 for SHSZInfo. All
        // three share one type, so swapping two reads would silently put values into the wrong
        // fields.
        this.SHInfo = (FMakeMoneyIndexInfo) jceInputStream.readStruct(cache_SHInfo, 1, false);
        this.SZInfo = (FMakeMoneyIndexInfo) jceInputStream.readStruct(cache_SZInfo, 2, false);
        this.SHSZInfo = (FMakeMoneyIndexInfo) jceInputStream.readStruct(cache_SHSZInfo, 3, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
