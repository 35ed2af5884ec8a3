/*
 * Carries one date value, one StockInfo and an array of MsgInfo as a JCE struct at tags 1, 2 and
 * 3. writeTo emits the double-precision flag first and then each field, leaving out the struct and
 * the array when they are null. readFrom reads the same tags as optional and uses the static cache
 * objects as type samples for the nested values.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GroupStockInfo extends JceStruct {
    static StockInfo cache_stGPInfo;
    static MsgInfo[] cache_vMsgs;
    public MsgInfo[] vMsgs;
    public StockInfo stGPInfo;
    public long lDate = 0L;

    public GroupStockInfo() {
        this.stGPInfo = null;
        this.vMsgs = null;
    }

    @Override
    public void writeTo(JceBuffer os) {
        os.writeDoublePrecision(this._jce_double_precision_);
        os.write(this.lDate, 1);
        if(this.stGPInfo != null) {
            os.write(this.stGPInfo, 2);
        }

        if(this.vMsgs != null) {
            os.write(this.vMsgs, 3);
        }

        os.finish();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream is) {
        is.begin();
        this.lDate = is.read(this.lDate, 1, false);
        this.stGPInfo = (StockInfo)is.read(cache_stGPInfo, 2, false);
        this.vMsgs = (MsgInfo[])is.read(cache_vMsgs, 3, false);
        this._jce_double_precision_ = is.readDoublePrecision();
    }

    public GroupStockInfo(long lDate, StockInfo stGPInfo, MsgInfo[] vMsgs) {
        this.stGPInfo = null;
        this.vMsgs = null;
        this.lDate = lDate;
        this.stGPInfo = stGPInfo;
        this.vMsgs = vMsgs;
    }

    static {
        cache_stGPInfo = new StockInfo();
        // One-element array whose single MsgInfo is the element sample the reader uses to decode
        // tag 3.
        cache_vMsgs = new MsgInfo[1];
        cache_vMsgs[0] = new MsgInfo();
    }
}
