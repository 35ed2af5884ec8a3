/*
 * Holds a creation time window as two longs plus a boolean flag, under tags 0, 1 and 2. writeTo
 * writes all three unconditionally, and readFrom restores each one using the field's current value
 * as its fallback.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 时间区间
 */
public final class TimestampRange extends JceStruct {

    /**
     * 创建起始时间
     */
    public long startTime = 0L;

    /**
     * 创建截止时间
     */
    public long endTime = 0L;
    /**
     * The flag travels as tag 2, after both times; it stays false unless a caller sets it.
     */
    public boolean isMainRule = false;

    public TimestampRange() {
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        jceOutputStream.writeLong(this.startTime, 0);
        jceOutputStream.writeLong(this.endTime, 1);
        jceOutputStream.writeBoolean(this.isMainRule, 2);
        jceOutputStream.finishWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // A missing tag leaves the time at its previous value, which is 0 on a new instance.
        this.startTime = jceInputStream.readLong(this.startTime, 0, false);
        this.endTime = jceInputStream.readLong(this.endTime, 1, false);
        this.isMainRule = jceInputStream.readBoolean(this.isMainRule, 2, false);
        _jce_double_precision_ = jceInputStream.isDoublePrecision();
    }

    public TimestampRange(long startTime, long endTime, boolean isMainRule) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.isMainRule = isMainRule;
    }
}
