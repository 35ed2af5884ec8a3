/*
 * Records a stock code, a reason string, an integer timestamp and an optional array of related
 * plate names, serialized under tags 0 to 3. It is the element type of the vecStock array in
 * FStockZTReasonReq.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FStockZTReasonInfo extends JceStruct {
    static String[] cache_vRelatedPlates;

    static {
        // The single element only marks the array's element type as String for read.
        cache_vRelatedPlates = new String[1];
        cache_vRelatedPlates[0] = "";
    }

    public String strCode = "";
    public String strReasion = "";
    public int updateTimestamp = 0;
    public String[] vRelatedPlates = null;

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // Tags 0 and 1 are the only ones read with the required flag set to true. Tags 2 and 3 may
        // be missing from the stream.
        this.strCode = jceInputStream.readString(0, true);
        this.strReasion = jceInputStream.readString(1, true);
        this.updateTimestamp = jceInputStream.read(this.updateTimestamp, 2, false);
        this.vRelatedPlates = jceInputStream.read(cache_vRelatedPlates, 3, false);
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.beginWrite(this._jce_double_precision_);
        // The code and reason are written without a null check, unlike vRelatedPlates, which is
        // dropped from the output when null.
        jceOutputStream.write(this.strCode, 0);
        jceOutputStream.write(this.strReasion, 1);
        jceOutputStream.write(this.updateTimestamp, 2);
        if (null != this.vRelatedPlates) {
            jceOutputStream.write(this.vRelatedPlates, 3);
        }
        jceOutputStream.endWrite();
    }

    public FStockZTReasonInfo() {

    }

    public FStockZTReasonInfo(String strCode, String strReasion, int updateTimestamp, String[] vRelatedPlates) {
        this.strCode = strCode;
        this.strReasion = strReasion;
        this.updateTimestamp = updateTimestamp;
        this.vRelatedPlates = vRelatedPlates;
    }

}
