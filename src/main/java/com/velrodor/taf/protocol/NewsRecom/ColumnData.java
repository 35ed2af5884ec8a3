/*
 * Describes one column by name, type, optional int arguments and a request type, encoded as tags 0
 * to 3. Only the name and type are required when read.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 首页的各个元素,主要是来包装各种列表名字和数据请求
 **/

public final class ColumnData extends JceStruct {
    /**
     * One-element prototype so the reader knows tag 2 holds an int array; the boxed zero is
     * unboxed straight into the array.
     */
    static int[] cache_vColumnArgs;

    static {
        cache_vColumnArgs = new int[1];
        Integer defaultArg = 0;
        cache_vColumnArgs[0] = defaultArg;
    }

    public String columnName = "";
    public int columnType = 0;
    public int[] vColumnArgs = null;
    public int columnReqType = 0;

    public ColumnData() {
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.startRead();
        this.columnName = input.readString(0, true);
        this.columnType = input.read(this.columnType, 1, true);
        this.vColumnArgs = input.read(cache_vColumnArgs, 2, false);
        // columnReqType is optional on read, but writeTo always emits tag 3, so a struct written
        // here always carries it.
        this.columnReqType = input.read(this.columnReqType, 3, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.columnName, 0);
        output.write(this.columnType, 1);
        // Only the args array is skipped when null; the name and both int fields are always
        // written.
        if (this.vColumnArgs != null) {
            output.write(this.vColumnArgs, 2);
        }

        output.write(this.columnReqType, 3);
        output.finishWrite();
    }

    public ColumnData(String columnName, int columnType, int[] vColumnArgs, int columnReqType) {
        this.columnName = "";
        this.columnType = 0;
        this.vColumnArgs = null;
        this.columnReqType = 0;
        this.columnName = columnName;
        this.columnType = columnType;
        this.vColumnArgs = vColumnArgs;
        this.columnReqType = columnReqType;
    }
}
