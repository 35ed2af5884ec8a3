/*
 * One int time value and two doubles under tags 0, 1 and 2. All three are always written, and
 * readFrom takes them back in the same tag order.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FCaTsInfo extends JceStruct {
    public int iTime = 0;
    public double dChgRatio = 0.0;
    public double dNowPrice = 0.0;

    public FCaTsInfo() {
    }

    public FCaTsInfo(int iTime, double dChgRatio, double dNowPrice) {
        this.iTime = iTime;
        this.dChgRatio = dChgRatio;
        this.dNowPrice = dNowPrice;
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        this.iTime = input.read(this.iTime, 0, false);
        // Passing a double as the current value selects the double overload of read, so the
        // field's 0.0 default is the value handed in.
        this.dChgRatio = input.read(this.dChgRatio, 1, false);
        this.dNowPrice = input.read(this.dNowPrice, 2, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        // Applies the precision setting captured by readFrom before the two doubles are written.
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.iTime, 0);
        output.write(this.dChgRatio, 1);
        output.write(this.dNowPrice, 2);
        output.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }
}
