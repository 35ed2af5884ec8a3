/*
 * Ranking entry made of a market short, a code string and one double value, encoded as JCE tags 0
 * to 2. writeTo always writes the short and the double and skips the code when null, while
 * readFrom accepts a message missing any tag.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockRankData extends JceStruct {
    public short shtSetCode = 0;
    public String sCode = "";
    public double dRankValue = 0.0;

    public HStockRankData() {
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        this.shtSetCode = input.read(this.shtSetCode, 0, false);
        this.sCode = input.readString(1, false);
        // With required set to false, a missing tag 2 leaves dRankValue at its current value,
        // which is 0.0 on a new object.
        this.dRankValue = input.read(this.dRankValue, 2, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        // Applies the stored double-precision setting before the double at tag 2 is written.
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.shtSetCode, 0);
        if (this.sCode != null) {
            output.write(this.sCode, 1);
        }

        output.write(this.dRankValue, 2);
        output.endWrite();
    }

    public HStockRankData(short shtSetCode, String sCode, double dRankValue) {
        this.shtSetCode = shtSetCode;
        this.sCode = sCode;
        this.dRankValue = dRankValue;
    }
}
