/*
 * Holds one column's list of NewsListInfo entries plus an update timestamp, and converts it to and
 * from the tagged JCE wire form. readFrom reads tag 0 as required and tags 1 and 2 as optional.
 * writeTo emits the same tags in the same order, and leaves out tag 1 when vList is null.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ChipList extends JceStruct {

    public int columId = 0;
    public NewsListInfo[] vList = null;
    public long lastUpdateTime = 0L;

    /**
     * One-element prototype array handed to read so the stream knows the element type of tag 1. It
     * is shared by all instances and only filled in the static block.
     */
    static NewsListInfo[] cache_vList;

    static {
        cache_vList = new NewsListInfo[1];
        cache_vList[0] = new NewsListInfo();
    }

    public ChipList() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();

        this.columId = jceInputStream.read(this.columId, 0, true);
        this.vList = (NewsListInfo[]) jceInputStream.read(cache_vList, 1, false);
        this.lastUpdateTime = jceInputStream.read(this.lastUpdateTime, 2, false);

        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);

        jceBuffer.write(this.columId, 0);

        if (this.vList != null) {
            jceBuffer.write(this.vList, 1);
        }

        jceBuffer.write(this.lastUpdateTime, 2);

        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
    }

    public ChipList(int columId, NewsListInfo[] vList, long lastUpdateTime) {
        this.columId = columId;
        this.vList = vList;
        this.lastUpdateTime = lastUpdateTime;
    }
}
