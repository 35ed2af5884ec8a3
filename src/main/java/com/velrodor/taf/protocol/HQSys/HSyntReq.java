/*
 * Builds a request from a HeaderInfo, an int array and an int flag, and moves it to and from the
 * Jce tagged form under tags 0, 1 and 2. writeTo and readFrom use the same tags in the same order,
 * and readFrom keeps the stream's double precision for the next writeTo.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HSyntReq extends JceStruct {
    /**
     * These are static objects shared by every HSyntReq. readFrom passes cache_stHeader and the
     * one-element cache_vCategory to read, and stores what read returns in the fields.
     */
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static int[] cache_vCategory = new int[]{0};
    static int cache_ePushFlag = 0;
    public HeaderInfo stHeader = null;
    public int[] vCategory = null;
    public int ePushFlag = 0;

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        // stHeader and vCategory start as null and are left out while null; the primitive
        // ePushFlag is always written.
        if (this.stHeader != null) {
            jceBuffer.write(this.stHeader, 0);
        }
        if (this.vCategory != null) {
            jceBuffer.write(this.vCategory, 1);
        }
        jceBuffer.write(this.ePushFlag, 2);
        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        this.vCategory = jceInputStream.read(cache_vCategory, 1, false);
        this.ePushFlag = jceInputStream.read(this.ePushFlag, 2, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    public HSyntReq() {
    }

    public HSyntReq(HeaderInfo stHeader, int[] vCategory, int ePushFlag) {
        this.stHeader = stHeader;
        // The array is stored by reference, as given.
        this.vCategory = vCategory;
        this.ePushFlag = ePushFlag;
    }
}
