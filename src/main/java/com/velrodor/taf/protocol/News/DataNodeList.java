/*
 * A column's page of DataNode entries, with its update time, sub-type and latest news id. Only
 * columId (tag 0) is required; tags 1 to 4 are optional on read. writeTo mirrors readFrom tag for
 * tag, but drops tag 1 when vList is null and tag 4 when lastNewsId is null, while the int and
 * long fields are always written.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class DataNodeList extends JceStruct {

    /**
     * 栏目id
     */
    public int columId = 0;

    /**
     * 列表数据
     */
    public DataNode[] vList = null;

    /**
     * 最近更新时间
     */
    public long lastUpdateTime = 0L;

    /**
     * 子类型
     */
    public int subType = 0;

    /**
     * 此分类最新的一条记录
     */
    public String lastNewsId = "";

    /**
     * Prototype array telling read to decode tag 1 as DataNode[]; its one default element only
     * fixes the type.
     */
    static DataNode[] cache_vList;

    static {
        cache_vList = new DataNode[1];
        cache_vList[0] = new DataNode();
    }

    public DataNodeList() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();

        this.columId = jceInputStream.read(this.columId, 0, true);
        this.vList = (DataNode[]) jceInputStream.read(cache_vList, 1, false);
        this.lastUpdateTime = jceInputStream.read(this.lastUpdateTime, 2, false);
        this.subType = jceInputStream.read(this.subType, 3, false);
        // lastNewsId comes from readString, which takes no fallback value, unlike the numeric
        // reads above it.
        this.lastNewsId = jceInputStream.readString(4, false);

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

        jceBuffer.write(this.subType, 3);

        // Example: new DataNodeList(5, null, 0L, 0, null) writes only tags 0, 2 and 3.
        if (this.lastNewsId != null) {
            jceBuffer.write(this.lastNewsId, 4);
        }

        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
    }

    public DataNodeList(int columId, DataNode[] vList, long lastUpdateTime, int subType, String lastNewsId) {
        this.columId = columId;
        this.vList = vList;
        this.lastUpdateTime = lastUpdateTime;
        this.subType = subType;
        this.lastNewsId = lastNewsId;
    }
}
