/*
 * Bundles the code lists of one market for JCE transfer: a set code and flag, a checksum string,
 * and four arrays of HStockUpInfo, HStockDelistInfo, HStockUpcomingInfo and HStockSuspendInfo
 * records. Tags run from 1 to 7 with no tag 0, and writeTo and readFrom use the same tag for each
 * field in the same order. Each of the four arrays is decoded against its own one-element template
 * array built in the static block.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HMarketCodes extends JceStruct {
    public short shtSetCode = 0;
    public short shtFlag = 0;
    public String sCheckSum = "";
    public HStockUpInfo[] vInfo = null;
    public HStockDelistInfo[] vDelist = null;
    public HStockUpcomingInfo[] vUpcoming = null;
    public HStockSuspendInfo[] vSuspend = null;

    public HMarketCodes() {
    }

    public HMarketCodes(short shtSetCode, short shtFlag, String sCheckSum, HStockUpInfo[] vInfo, HStockDelistInfo[] vDelist, HStockUpcomingInfo[] vUpcoming, HStockSuspendInfo[] vSuspend) {
        this.shtSetCode = shtSetCode;
        this.shtFlag = shtFlag;
        this.sCheckSum = sCheckSum;
        this.vInfo = vInfo;
        this.vDelist = vDelist;
        this.vUpcoming = vUpcoming;
        this.vSuspend = vSuspend;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        // The two shorts are written every time, even when zero, while the checksum and the arrays
        // follow only when they are non-null.
        jceBuffer.write(this.shtSetCode, 1);
        jceBuffer.write(this.shtFlag, 2);

        if (null != this.sCheckSum) {
            jceBuffer.write(this.sCheckSum, 3);
        }

        if (null != this.vInfo) {
            jceBuffer.write(this.vInfo, 4);
        }

        if (null != this.vDelist) {
            jceBuffer.write(this.vDelist, 5);
        }

        if (null != this.vUpcoming) {
            jceBuffer.write(this.vUpcoming, 6);
        }

        if (null != this.vSuspend) {
            jceBuffer.write(this.vSuspend, 7);
        }

        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();

        this.shtSetCode = jceInputStream.read(this.shtSetCode, 1, false);
        this.shtFlag = jceInputStream.read(this.shtFlag, 2, false);
        // Reads mirror writeTo field by field, so renumbering a tag on only one side would make
        // this method fill the wrong field or none.
        this.sCheckSum = jceInputStream.readString(3, false);
        this.vInfo = (HStockUpInfo[]) jceInputStream.read(cache_vInfo, 4, false);
        this.vDelist = (HStockDelistInfo[]) jceInputStream.read(cache_vDelist, 5, false);
        this.vUpcoming = (HStockUpcomingInfo[]) jceInputStream.read(cache_vUpcoming, 6, false);
        this.vSuspend = (HStockSuspendInfo[]) jceInputStream.read(cache_vSuspend, 7, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }

    /**
     * Shared static templates, one per array field, are created once when the class loads and
     * passed to read so the stream knows which record type each array holds.
     */
    static HStockUpInfo[] cache_vInfo;
    static HStockDelistInfo[] cache_vDelist;
    static HStockUpcomingInfo[] cache_vUpcoming;
    static HStockSuspendInfo[] cache_vSuspend;

    static {
        cache_vInfo = new HStockUpInfo[1];
        cache_vInfo[0] = new HStockUpInfo();
        cache_vDelist = new HStockDelistInfo[1];
        cache_vDelist[0] = new HStockDelistInfo();
        cache_vUpcoming = new HStockUpcomingInfo[1];
        cache_vUpcoming[0] = new HStockUpcomingInfo();
        cache_vSuspend = new HStockSuspendInfo[1];
        cache_vSuspend[0] = new HStockSuspendInfo();
    }
}
