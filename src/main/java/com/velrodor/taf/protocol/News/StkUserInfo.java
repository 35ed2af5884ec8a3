/*
 * Extends the stock code and market pair with two optional DataNode values at tags 2 and 3, and
 * encodes and decodes the whole struct with JCE. The static DataNode instances are created once in
 * the static block and serve as type templates when those nested structs are read.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkUserInfo extends JceStruct {
    static DataNode cache_lastYQNewsId;
    static DataNode cache_lastDPNewsId;
    public String stock_code = "";
    public int market = 0;
    public DataNode lastYQNewsId = null;
    public DataNode lastDPNewsId = null;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // Only stock_code is flagged required; tags 1 to 3 may be missing from the input.
        this.stock_code = jceInputStream.readString(0, true);
        this.market = jceInputStream.read(this.market, 1, false);
        this.lastYQNewsId = (DataNode) jceInputStream.read(cache_lastYQNewsId, 2, false);
        this.lastDPNewsId = (DataNode) jceInputStream.read(cache_lastDPNewsId, 3, false);
        this._jce_double_precision_ = jceInputStream.finishRead();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.startWrite(this._jce_double_precision_);
        jceBuffer.write(this.stock_code, 0);
        jceBuffer.write(this.market, 1);
        // Each DataNode tag is written only when its field is non-null, while market is always
        // written.
        if (this.lastYQNewsId != null) {
            jceBuffer.write(this.lastYQNewsId, 2);
        }
        if (this.lastDPNewsId != null) {
            jceBuffer.write(this.lastDPNewsId, 3);
        }
        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public StkUserInfo() {
    }

    /**
     * The DataNode references are kept exactly as passed, not copied.
     */
    public StkUserInfo(String stock_code, int market, DataNode lastYQNewsId, DataNode lastDPNewsId) {
        this.stock_code = stock_code;
        this.market = market;
        this.lastYQNewsId = lastYQNewsId;
        this.lastDPNewsId = lastDPNewsId;
    }

    static {
        cache_lastYQNewsId = new DataNode();
        cache_lastDPNewsId = new DataNode();
    }
}
