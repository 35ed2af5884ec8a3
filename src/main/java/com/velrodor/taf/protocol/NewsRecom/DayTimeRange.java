/*
 * Optional push time window made of a start time, an end time and a flag. Each is an optional tag
 * from 0 to 2 on read and is always written. The fields start at 0, 0 and false.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 推送时间范围(optional)
 **/
public final class DayTimeRange extends JceStruct {
    // 开始推送时间, 如08:00:00代表8点
    // 结束推送时间, 如23:00:00表示下午11点
    // 主营时间, 即开始推送时间与结束推送时间之间的时段.超出主营为非法值(保留)
    public int startTime = 0;
    /**
     * The comments above describe clock times such as 08:00:00, but the fields are plain ints;
     * nothing here checks that endTime comes after startTime.
     */
    public int endTime = 0;
    public boolean isMainRule = false;

    public DayTimeRange() {
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.startRead();
        this.startTime = input.read(this.startTime, 0, false);
        this.endTime = input.read(this.endTime, 1, false);
        this.isMainRule = input.read(this.isMainRule, 2, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.startTime, 0);
        output.write(this.endTime, 1);
        output.write(this.isMainRule, 2);
        output.finishWrite();
    }

    /**
     * Resets every field to its default first, then overwrites each one with the matching
     * argument.
     */
    public DayTimeRange(int startTime, int endTime, boolean isMainRule) {
        this.startTime = 0;
        this.endTime = 0;
        this.isMainRule = false;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isMainRule = isMainRule;
    }
}
