/*
 * Pairs a short type code with a text description as optional tags 0 and 1. StockStaticData
 * carries an array of these under its tag 17.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

// 标签信息
public final class TagInfo extends JceStruct {
    /**
     * The default description is empty rather than null, so a default instance writes both tags.
     */
    public TagInfo() {
        this.shtType = 0;
        this.sDesc = "";
    }

    public TagInfo(short shtType, String sDesc) {
        this.shtType = shtType;
        this.sDesc = sDesc;
    }

    /**
     * Reads both tags as optional, then copies the stream's precision setting for writeTo.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.shtType = jceInputStream.read(this.shtType, 0, false);
        this.sDesc = jceInputStream.readString(1, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    /**
     * A null sDesc is skipped, leaving only tag 0 in the output.
     */
    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.shtType, 0);
        if (null != this.sDesc) {
            jceBuffer.write(this.sDesc, 1);
        }
        jceBuffer.endWrite();
    }

    public short shtType;        // 类型
    public String sDesc;        // 描述

    @Override
    public void display(StringBuilder sb, int level) {
    }
}
