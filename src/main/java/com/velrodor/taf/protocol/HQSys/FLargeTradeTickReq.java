/*
 * Request holding a header struct plus two int positions and a long, written at tags 0 to 3. The
 * header is the only field that can be null: writeTo skips tag 0 in that case, and readFrom
 * decodes it using a shared HeaderInfo prototype.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FLargeTradeTickReq extends JceStruct {
    public FLargeTradeTickReq() {
        stHeader = null;
        beginPos = 0;
        endPos = 0;
        min = 0;
    }

    public FLargeTradeTickReq(HeaderInfo stHeader, int beginPos, int endPos, long min) {
        this.stHeader = null;
        this.beginPos = 0;
        this.endPos = 0;
        this.min = 0;
        this.stHeader = stHeader;
        this.beginPos = beginPos;
        this.endPos = endPos;
        this.min = min;
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

    public HeaderInfo stHeader;
    public int beginPos;
    public int endPos;
    public long min;

    /**
     * Static prototype shared by all instances and passed to read to tell the stream which struct
     * type to build for tag 0; the cast on the result depends on it.
     */
    static HeaderInfo cache_stHeader = new HeaderInfo();

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        // beginPos and endPos are stored as read; nothing here checks their order or range.
        beginPos = jceInputStream.read(beginPos, 1, false);
        endPos = jceInputStream.read(endPos, 2, false);
        min = jceInputStream.read(min, 3, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        // When stHeader is null the stream starts directly at tag 1.
        if (null != this.stHeader) {
            jceOutputStream.write(stHeader, 0);
        }

        jceOutputStream.write(beginPos, 1);
        jceOutputStream.write(endPos, 2);
        jceOutputStream.write(min, 3);
        jceOutputStream.endWrite();
    }
}
