/*
 * Carries a request of thirteen tagged fields, tags 0 to 12: a header struct, an int array, a byte
 * array, an HMarketTypeData array, a boolean and eight ints. readFrom decodes them in ascending
 * tag order, and the four reference fields are decoded against static prototypes. writeTo emits
 * the same tags in the same order, skipping a reference field when it is null but always writing
 * the nine primitive fields. The static-field initializers run first when the class loads, and
 * then the static block fills element 0 of each prototype array.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HType2StockReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static int[] cache_vCategory = new int[1];
    static int cache_eColumn = 0;
    static int cache_eSort = 0;
    static int cache_eHqData = 0;
    static int cache_ePushFlag = 0;
    static int cache_eEnvData = 0;
    static byte[] cache_vBitmap = new byte[1];
    static HMarketTypeData[] cache_vMarketType = new HMarketTypeData[1];
    static int cache_eTypeMmp = 0;
    public HeaderInfo stHeader = null;
    public int[] vCategory = null;
    public int eColumn = 0;
    public int eSort = 0;
    public int eHqData = 0;
    /**
     * Defaults to -1 rather than 0; readFrom keeps this value when tag 5 is absent, and writeTo
     * always sends it, even when it is -1.
     */
    public int iWantNum = -1;
    public int ePushFlag = 0;
    public int eEnvData = 0;
    /**
     * Boolean at tag 8, read and written through the boolean overloads.
     */
    public boolean bDelayHq = false;
    public int iStartPos = 0;
    public byte[] vBitmap = null;
    public HMarketTypeData[] vMarketType = null;
    public int eTypeMmp = 0;

    public HType2StockReq() {
    }

    @Override
    public void display(StringBuilder res, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.startRead();
        this.stHeader = (HeaderInfo) input.read(cache_stHeader, 0, false);
        // The one-element int prototype only tells the stream to decode tag 1 as an int array.
        this.vCategory = input.read(cache_vCategory, 1, false);
        this.eColumn = input.read(this.eColumn, 2, false);
        this.eSort = input.read(this.eSort, 3, false);
        this.eHqData = input.read(this.eHqData, 4, false);
        this.iWantNum = input.read(this.iWantNum, 5, false);
        this.ePushFlag = input.read(this.ePushFlag, 6, false);
        this.eEnvData = input.read(this.eEnvData, 7, false);
        this.bDelayHq = input.read(this.bDelayHq, 8, false);
        this.iStartPos = input.read(this.iStartPos, 9, false);
        this.vBitmap = input.read(cache_vBitmap, 10, false);
        // The result is cast because the prototype-based read for struct arrays does not return a
        // typed array.
        this.vMarketType = (HMarketTypeData[]) input.read(cache_vMarketType, 11, false);
        this.eTypeMmp = input.read(this.eTypeMmp, 12, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            output.write(this.stHeader, 0);
        }
        // The null checks cover stHeader, vCategory, vBitmap and vMarketType only, so a null one
        // leaves its tag out while zero-valued ints are still written.
        if (this.vCategory != null) {
            output.write(this.vCategory, 1);
        }
        output.write(this.eColumn, 2);
        output.write(this.eSort, 3);
        output.write(this.eHqData, 4);
        output.write(this.iWantNum, 5);
        output.write(this.ePushFlag, 6);
        output.write(this.eEnvData, 7);
        output.write(this.bDelayHq, 8);
        output.write(this.iStartPos, 9);
        if (this.vBitmap != null) {
            output.write(this.vBitmap, 10);
        }
        if (this.vMarketType != null) {
            output.write(this.vMarketType, 11);
        }
        output.write(this.eTypeMmp, 12);
        output.endWrite();
    }

    /**
     * Takes all thirteen fields in tag order and stores the arrays by reference; no argument is
     * checked, so null is allowed for any reference field.
     */
    public HType2StockReq(HeaderInfo stHeader, int[] vCategory, int eColumn, int eSort, int eHqData, int iWantNum, int ePushFlag, int eEnvData, boolean bDelayHq, int iStartPos, byte[] vBitmap, HMarketTypeData[] vMarketType, int eTypeMmp) {
        this.stHeader = stHeader;
        this.vCategory = vCategory;
        this.eColumn = eColumn;
        this.eSort = eSort;
        this.eHqData = eHqData;
        this.iWantNum = iWantNum;
        this.ePushFlag = ePushFlag;
        this.eEnvData = eEnvData;
        this.bDelayHq = bDelayHq;
        this.iStartPos = iStartPos;
        this.vBitmap = vBitmap;
        this.vMarketType = vMarketType;
        this.eTypeMmp = eTypeMmp;
    }

    static {
        cache_vCategory[0] = 0;
        cache_eColumn = 0;
        cache_eSort = 0;
        cache_eHqData = 0;
        cache_ePushFlag = 0;
        cache_eEnvData = 0;
        cache_vBitmap[0] = 0;
        // Element 0 of the vMarketType prototype is created only here, so it is ready before any
        // readFrom can decode tag 11.
        cache_vMarketType[0] = new HMarketTypeData();
        cache_eTypeMmp = 0;
    }
}
