/*
 * Pairs an optional nested struct at tag 1 with a long at tag 2. The static cache_stInfo is only
 * the type sample passed to read, and a null stInfo is left out on write.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockDelistInfo extends JceStruct {
    static HStockUpInfo cache_stInfo = new HStockUpInfo();
    public HStockUpInfo stInfo = null;
    public long lTsDate = 0L;

    public HStockDelistInfo() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.startRead();
        this.stInfo = (HStockUpInfo)input.read(cache_stInfo, 1, false);
        // A missing tag 2 keeps lTsDate at its prior value, which is 0 on a fresh object.
        this.lTsDate = input.read(this.lTsDate, 2, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if (this.stInfo != null) {
            output.write(this.stInfo, 1);
        }

        // lTsDate is written unconditionally, so the output always carries tag 2 even when stInfo
        // is absent.
        output.write(this.lTsDate, 2);
        output.endWrite();
    }

    public HStockDelistInfo(HStockUpInfo stInfo, long lTsDate) {
        this.stInfo = stInfo;
        this.lTsDate = lTsDate;
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }
}
