/*
 * Request body with an optional header and four ints at tags 1 to 4: eStockType, iNum, eRankType
 * and ePushFlag. Every int is always written and optional on read, so a decoded field keeps its
 * prior value when its tag is missing.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HMFRankSimReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static int cache_eStockType = 0;
    static int cache_eRankType = 0;
    static int cache_ePushFlag = 0;
    public HeaderInfo stHeader = null;
    public int eStockType = 0;
    /**
     * iNum passes through unchecked; neither method limits it, so zero or negative values go on
     * the wire as given.
     */
    public int iNum = 0;
    /**
     * eRankType defaults to 6 rather than 0, so a fresh instance decoding input without tag 3 ends
     * with eRankType 6.
     */
    public int eRankType = 6;
    public int ePushFlag = 0;

    public HMFRankSimReq() {
    }

    public HMFRankSimReq(HeaderInfo stHeader, int eStockType, int iNum, int eRankType, int ePushFlag) {
        this.stHeader = stHeader;
        this.eStockType = eStockType;
        this.iNum = iNum;
        this.eRankType = eRankType;
        this.ePushFlag = ePushFlag;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        this.eStockType = jceInputStream.read(this.eStockType, 1, false);
        this.iNum = jceInputStream.read(this.iNum, 2, false);
        this.eRankType = jceInputStream.read(this.eRankType, 3, false);
        this.ePushFlag = jceInputStream.read(this.ePushFlag, 4, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        if (this.stHeader != null) {
            jceOutputStream.write(this.stHeader, 0);
        }
        // Only stHeader is guarded above; a null header leaves tag 0 out of the output, while
        // these four ints are always written.
        jceOutputStream.write(this.eStockType, 1);
        jceOutputStream.write(this.iNum, 2);
        jceOutputStream.write(this.eRankType, 3);
        jceOutputStream.write(this.ePushFlag, 4);
        jceOutputStream.endWrite();
    }
}
