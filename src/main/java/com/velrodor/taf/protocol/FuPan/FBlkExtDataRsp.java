/*
 * Response message holding a data-type code at tag 0 and an array of FBlockExternData at tag 1.
 * readFrom and writeTo use the same tags in the same order. The array is written only when
 * non-null, while the code is always written.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * Blk extension data response
 */
public final class FBlkExtDataRsp extends JceStruct {
    static int eBlkDataTypeCache;
    /**
     * One-element array filled in the static block and used as the sample of the element type when
     * reading tag 1.
     */
    static FBlockExternData[] vecExtDataCache;

    /**
     * Block data type
     */
    public int eBlkDataType = 0;
    /**
     * List of plate extension data
     */
    public FBlockExternData[] vecExtData = null;

    public FBlkExtDataRsp() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();

        // The value handed to this read is the initialiser's 0, unlike the request type, whose
        // eBlkDataType starts at 9.
        this.eBlkDataType = inputStream.read(this.eBlkDataType, 0, false);

        this.vecExtData = ((FBlockExternData[]) inputStream.read(vecExtDataCache, 1, false));

        this._jce_double_precision_ = inputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer bb) {
        bb.setDoublePrecision(this._jce_double_precision_);
        bb.write(this.eBlkDataType, 0);

        if (this.vecExtData != null) {
            bb.write(this.vecExtData, 1);
        }
        bb.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    public FBlkExtDataRsp(int eBlkDataType, FBlockExternData[] vecExtData) {
        this.eBlkDataType = eBlkDataType;
        this.vecExtData = vecExtData;
    }

    static {
        vecExtDataCache = new FBlockExternData[1];
        vecExtDataCache[0] = new FBlockExternData();
    }
}
