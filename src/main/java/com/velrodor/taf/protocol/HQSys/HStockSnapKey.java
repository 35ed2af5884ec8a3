/*
 * Key of market, code and minute time that encodes as JCE tags 0 to 2 and sorts by those fields in
 * that order. compareTo ranks market above code and code above time, so two keys differing only in
 * time order by time.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceNumberUtil;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockSnapKey extends JceStruct implements Comparable<HStockSnapKey> {
    public short shtMarket = 0;
    public String sCode = "";
    public int iMinTime = 0;

    public HStockSnapKey() {
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        // Every tag is optional, and the numeric fields keep their current values when absent.
        this.shtMarket = input.read(this.shtMarket, 0, false);
        this.sCode = input.readString(1, false);
        this.iMinTime = input.read(this.iMinTime, 2, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.shtMarket, 0);
        if (this.sCode != null) {
            output.write(this.sCode, 1);
        }

        output.write(this.iMinTime, 2);
        output.endWrite();
    }

    @Override
    public int compareTo(HStockSnapKey key) {
        // All three comparisons run up front, even when the first already differs. For example,
        // (1, "A", 930) against (1, "A", 1000) yields 0, 0 and then the time result, which becomes
        // the answer.
        int[] comparisons = new int[]{JceNumberUtil.compare(this.shtMarket, key.shtMarket), JceNumberUtil.compare(this.sCode, key.sCode), JceNumberUtil.compare(this.iMinTime, key.iMinTime)};

        // first non-equal field decides the order
        for (int result : comparisons) {
            if (result != 0) {
                return result;
            }
        }

        // Reached only when all three fields compare equal.
        return 0;
    }

    public HStockSnapKey(short shtMarket, String sCode, int iMinTime) {
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.iMinTime = iMinTime;
    }
}
