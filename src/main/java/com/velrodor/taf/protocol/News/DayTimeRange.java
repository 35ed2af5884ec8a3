/*
 * A time range given by two int bounds and a boolean flag, isMainRule. All three tags, 0 to 2, are
 * optional on read, and writeTo writes all three unconditionally, so a default instance serializes
 * as 0, 0 and false.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class DayTimeRange extends JceStruct {

    public int startTime = 0;
    public int endTime = 0;
    public boolean isMainRule = false;

    public DayTimeRange() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();

        // Nothing here checks that startTime is not after endTime; the values pass through as
        // read.
        this.startTime = jceInputStream.read(this.startTime, 0, false);
        this.endTime = jceInputStream.read(this.endTime, 1, false);
        // Booleans use their own read overload, with the same tag and required-flag arguments.
        this.isMainRule = jceInputStream.read(this.isMainRule, 2, false);

        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);

        jceBuffer.write(this.startTime, 0);

        jceBuffer.write(this.endTime, 1);

        jceBuffer.write(this.isMainRule, 2);

        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
    }

    public DayTimeRange(int startTime, int endTime, boolean isMainRule) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.isMainRule = isMainRule;
    }
}
