/*
 * Holds a request of nine optional fields at tags 0 through 8 and converts it to and from the
 * tagged binary form. readFrom reads each field in tag order, passing static prototypes for the
 * object and array tags and the current values for the numbers. writeTo writes the numbers
 * unconditionally and drops stHeader, vCategory, vBitmap and vMarketType when they are null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HTypeListSimpleReq extends JceStruct {
    static HeaderInfo cache_stHeader;
    /**
     * One-element int array used only as the type prototype for reading tag 1.
     */
    static int[] cache_vCategory;
    static int cache_eColumn;
    static int cache_eSort;
    static int cache_ePushFlag;
    static byte[] cache_vBitmap;
    static HMarketTypeData[] cache_vMarketType;
    public HeaderInfo stHeader = null;
    public int[] vCategory = null;
    public int eColumn = 0;
    public int eSort = 0;
    public int ePushFlag = 0;
    public int iStartPos = 0;
    /**
     * Defaults to -1. Because readFrom passes this value to read for tag 6, it is the value
     * offered when the tag is missing.
     */
    public int iWantNum = -1;
    public byte[] vBitmap = null;
    public HMarketTypeData[] vMarketType = null;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        // Every field here is read with the required flag false, so no single tag is mandatory for
        // this request.
        this.vCategory = jceInputStream.read(cache_vCategory, 1, false);
        this.eColumn = jceInputStream.read(this.eColumn, 2, false);
        this.eSort = jceInputStream.read(this.eSort, 3, false);
        this.ePushFlag = jceInputStream.read(this.ePushFlag, 4, false);
        this.iStartPos = jceInputStream.read(this.iStartPos, 5, false);
        this.iWantNum = jceInputStream.read(this.iWantNum, 6, false);
        this.vBitmap = jceInputStream.read(cache_vBitmap, 7, false);
        this.vMarketType = (HMarketTypeData[]) jceInputStream.read(cache_vMarketType, 8, false);
        // Saved after reading, so the next writeTo reuses the same double precision.
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (this.stHeader != null) {
            jceBuffer.write(this.stHeader, 0);
        }
        // A null category array is skipped and tag 1 is absent from the output.
        if (this.vCategory != null) {
            jceBuffer.write(this.vCategory, 1);
        }
        jceBuffer.write(this.eColumn, 2);
        jceBuffer.write(this.eSort, 3);
        jceBuffer.write(this.ePushFlag, 4);
        jceBuffer.write(this.iStartPos, 5);
        jceBuffer.write(this.iWantNum, 6);
        if (this.vBitmap != null) {
            jceBuffer.write(this.vBitmap, 7);
        }
        if (this.vMarketType != null) {
            jceBuffer.write(this.vMarketType, 8);
        }
        // Called after tag 8, as the last step of writeTo.
        jceBuffer.endWrite();
    }

    public HTypeListSimpleReq() {
    }

    public HTypeListSimpleReq(HeaderInfo stHeader, int[] vCategory, int eColumn, int eSort, int ePushFlag, int iStartPos, int iWantNum, byte[] vBitmap, HMarketTypeData[] vMarketType) {
        this.stHeader = stHeader;
        this.vCategory = vCategory;
        this.eColumn = eColumn;
        this.eSort = eSort;
        this.ePushFlag = ePushFlag;
        this.iStartPos = iStartPos;
        this.iWantNum = iWantNum;
        this.vBitmap = vBitmap;
        this.vMarketType = vMarketType;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    static {
        // Builds the prototypes for tags 1, 7 and 8 once, shared by all instances.
        cache_vCategory = new int[1];
        cache_vCategory[0] = 0;
        byte[] bitmap = new byte[1];
        bitmap[0] = 0;
        cache_vBitmap = bitmap;
        cache_vMarketType = new HMarketTypeData[1];
        cache_vMarketType[0] = new HMarketTypeData();
        cache_stHeader = new HeaderInfo();
    }
}
