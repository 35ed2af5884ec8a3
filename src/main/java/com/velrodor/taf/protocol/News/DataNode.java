/*
 * One list entry: a required string Id and a long priority (tags 0 and 1), followed by optional
 * stationId, noticeType and impact (tags 2 to 4). DataNodeList holds an array of these. writeTo
 * always emits all five tags, so optional fields left at their defaults are still sent.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class DataNode extends JceStruct {

    public String Id = "";
    public long priority = 0L;
    public int stationId = 0;
    public int noticeType = 0;
    /**
     * Goes out as a single byte, so its range is -128 to 127.
     */
    public byte impact = 0;

    public DataNode() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();

        this.Id = jceInputStream.readString(0, true);
        this.priority = jceInputStream.read(this.priority, 1, true);
        this.stationId = jceInputStream.read(this.stationId, 2, false);
        this.noticeType = jceInputStream.read(this.noticeType, 3, false);
        this.impact = jceInputStream.read(this.impact, 4, false);

        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);

        jceBuffer.write(this.Id, 0);

        jceBuffer.write(this.priority, 1);

        jceBuffer.write(this.stationId, 2);

        jceBuffer.write(this.noticeType, 3);

        jceBuffer.write(this.impact, 4);

        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
    }

    /**
     * Stores each argument directly into its field, with no validation; the parameter id lands in
     * the capitalised field Id.
     */
    public DataNode(String id, long priority, int stationId, int noticeType, byte impact) {
        this.Id = id;
        this.priority = priority;
        this.stationId = stationId;
        this.noticeType = noticeType;
        this.impact = impact;
    }
}
