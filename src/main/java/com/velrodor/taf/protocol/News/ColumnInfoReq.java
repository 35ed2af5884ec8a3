/*
 * Request carrying one required int under tag 0, the column request type. Reading and writing
 * mirror each other on that single field.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ColumnInfoReq extends JceStruct {

    /**
     * 栏目请求类型
     */
    public int ColumnReqType = 0;

    public ColumnInfoReq() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();

        // The required flag is true, so the input must contain tag 0 for this struct.
        this.ColumnReqType = jceInputStream.read(this.ColumnReqType, 0, true);

        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);

        // Written unconditionally, so a default-constructed request sends 0.
        jceBuffer.write(this.ColumnReqType, 0);

        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
    }

    public ColumnInfoReq(int ColumnReqType) {
        this.ColumnReqType = ColumnReqType;
    }
}
