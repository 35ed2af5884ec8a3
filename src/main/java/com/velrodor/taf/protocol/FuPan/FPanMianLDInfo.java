/*
 * Per-stock record of a name, a tag time, an int tag list, a reason string, a list of
 * FBlockSimpleInfo, a market code and a code string at tags 0 to 6. readFrom and writeTo walk the
 * tags in the same order, and every read is optional. On write, the three strings and the two
 * arrays are each skipped when null, while the two ints are always written, so a record built with
 * null references still encodes.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FPanMianLDInfo extends JceStruct {

    /**
     * The strings start as empty rather than null, so a default-constructed record writes all
     * three string tags (0, 3 and 6) but neither array tag.
     */
    public String strStockName = "";
    public int iTagTime = 0;
    public int[] vecTag = null;
    public String strStockZTReason = "";
    public FBlockSimpleInfo[] vecBlock = null;
    public int iMarket = 0;
    public String strCode = "";

    /**
     * Static template for the int list at tag 2, shared by all instances.
     */
    static int[] vecTagCache;
    static {
        vecTagCache = new int[1];
        vecTagCache[0] = 0;
    }

    /**
     * Static template whose FBlockSimpleInfo instance tells the stream what to build for each
     * element of the block list at tag 4.
     */
    static FBlockSimpleInfo[] vecBlockCache;
    static {
        vecBlockCache = new FBlockSimpleInfo[1];
        vecBlockCache[0] = new FBlockSimpleInfo();
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
    }

    public FPanMianLDInfo() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // readString takes no fallback argument, unlike the primitive reads, so the result for an
        // absent string tag comes from the stream rather than from the field initializer.
        this.strStockName = jceInputStream.readString(0, false);
        this.iTagTime = jceInputStream.read(this.iTagTime, 1, false);
        this.vecTag = jceInputStream.read(vecTagCache, 2, false);
        this.strStockZTReason = jceInputStream.readString(3, false);
        this.vecBlock = (FBlockSimpleInfo[]) jceInputStream.read(vecBlockCache, 4, false);
        this.iMarket = jceInputStream.read(this.iMarket, 5, false);
        this.strCode = jceInputStream.readString(6, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.strStockName != null) {
            jceBuffer.write(this.strStockName, 0);
        }
        jceBuffer.write(this.iTagTime, 1);
        if (this.vecTag != null) {
            jceBuffer.write(this.vecTag, 2);
        }
        if (this.strStockZTReason != null) {
            jceBuffer.write(this.strStockZTReason, 3);
        }
        if (this.vecBlock != null) {
            jceBuffer.write(this.vecBlock, 4);
        }
        // iMarket and strCode follow the block list, and a null strCode drops only tag 6.
        jceBuffer.write(this.iMarket, 5);
        if (this.strCode != null) {
            jceBuffer.write(this.strCode, 6);
        }
        jceBuffer.endWrite();
    }

    public FPanMianLDInfo(String strStockName, int iTagTime, int[] vecTag, String strStockZTReason, FBlockSimpleInfo[] vecBlock, int iMarket, String strCode) {
        this.strStockName = strStockName;
        this.iTagTime = iTagTime;
        this.vecTag = vecTag;
        this.strStockZTReason = strStockZTReason;
        this.vecBlock = vecBlock;
        this.iMarket = iMarket;
        this.strCode = strCode;
    }
}
