/*
 * Holds two long timestamps and an isMainRule flag on JCE tags 0 to 2, all flagged optional. Each
 * read passes the current field value as its fallback, which is 0, 0 and false on a new object.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class TimestampRange extends JceStruct {
    public long startTime = 0;
    public long endTime = 0;
    public boolean isMainRule = false;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // No tag here is required, so every field depends on its fallback when its tag is absent.
        this.startTime = jceInputStream.read(this.startTime, 0, false);
        this.endTime = jceInputStream.read(this.endTime, 1, false);
        this.isMainRule = jceInputStream.read(this.isMainRule, 2, false);
        this._jce_double_precision_ = jceInputStream.finishRead();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.startWrite(this._jce_double_precision_);
        // All three fields are written each time, even when they are 0 or false.
        jceBuffer.write(this.startTime, 0);
        jceBuffer.write(this.endTime, 1);
        jceBuffer.write(this.isMainRule, 2);
        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public TimestampRange() {
    }

    /**
     * The constructor enforces no ordering between startTime and endTime.
     */
    public TimestampRange(long startTime, long endTime, boolean isMainRule) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.isMainRule = isMainRule;
    }
}
