/*
 * Request with an optional header and four int settings, stored under JCE tags 0 to 4; readFrom
 * reads all of them as optional, and writeTo writes the header only when it is set.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HBKLedReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static int cache_eStockType = 0;
    static int cache_ePushFlag = 0;
    public HeaderInfo stHeader = null;
    public int eStockType = 0;
    public int iBlockNum = 0;
    public int iStockNum = 0;
    public int ePushFlag = 0;

    public HBKLedReq() {
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        // The header is read using the shared static cache_stHeader as its prototype, so every
        // instance hands the same object to read.
        this.stHeader = (HeaderInfo)input.read(cache_stHeader, 0, false);
        this.eStockType = input.read(this.eStockType, 1, false);
        this.iBlockNum = input.read(this.iBlockNum, 2, false);
        this.iStockNum = input.read(this.iStockNum, 3, false);
        this.ePushFlag = input.read(this.ePushFlag, 4, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if(this.stHeader != null) {
            output.write(this.stHeader, 0);
        }

        // All four ints are written unconditionally after the header, so a zero count still
        // appears in the output under its tag.
        output.write(this.eStockType, 1);
        output.write(this.iBlockNum, 2);
        output.write(this.iStockNum, 3);
        output.write(this.ePushFlag, 4);
        output.finishWrite();
    }

    public HBKLedReq(HeaderInfo stHeader, int eStockType, int iBlockNum, int iStockNum, int ePushFlag) {
        this.stHeader = stHeader;
        this.eStockType = eStockType;
        this.iBlockNum = iBlockNum;
        this.iStockNum = iStockNum;
        this.ePushFlag = ePushFlag;
    }
}
