/*
 * Describes one column: its name and type (tags 0 and 1, required), an optional int array of
 * arguments (tag 2), and an optional request type (tag 3). ColumnInfoRsp reads an array of these,
 * and each element goes through this same readFrom and writeTo pair.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ColumnData extends JceStruct {

    /**
     * 栏目名称
     */
    public String columnName = "";

    /**
     * 栏目类型
     */
    public int columnType = 0;

    /**
     * 栏目所需参数
     */
    public int[] vColumnArgs = null;

    /**
     * 栏目请求类型
     */
    public int columnReqType = 0;

    /**
     * Prototype for the int array read at tag 2; its single zero element only marks the element
     * type.
     */
    static int[] cache_vColumnArgs = new int[1];

    static {
        cache_vColumnArgs[0] = 0;
    }

    public ColumnData() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();

        this.columnName = jceInputStream.readString(0, true);
        this.columnType = jceInputStream.read(this.columnType, 1, true);
        this.vColumnArgs = jceInputStream.read(cache_vColumnArgs, 2, false);
        this.columnReqType = jceInputStream.read(this.columnReqType, 3, false);

        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);

        jceBuffer.write(this.columnName, 0);

        jceBuffer.write(this.columnType, 1);

        // A null argument array leaves tag 2 out entirely. columnReqType at tag 3 is written even
        // when it is 0, so a default instance still sends tags 0, 1 and 3.
        if (this.vColumnArgs != null) {
            jceBuffer.write(this.vColumnArgs, 2);
        }

        jceBuffer.write(this.columnReqType, 3);

        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
    }

    public ColumnData(String columnName, int columnType, int[] vColumnArgs, int columnReqType) {
        this.columnName = columnName;
        this.columnType = columnType;
        this.vColumnArgs = vColumnArgs;
        this.columnReqType = columnReqType;
    }
}
