/*
 * Carries one optional array of FCaUnuActTypeData under tag 0. readFrom decodes the array through
 * the JCE input stream and writeTo encodes it into a JceBuffer. The two methods must use the same
 * tag for a written message to read back.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

/**
 * 集合竞价数据响应
 */
public final class FAllCallAuctionDataRsp extends JceStruct {

    /**
     * Static one-element array, filled with a default FCaUnuActTypeData in the static block below.
     * readFrom hands it to the stream as a sample of the expected array type, and it is shared by
     * every instance.
     */
    static FCaUnuActTypeData[] cache_vecAllCaUnuAct = new FCaUnuActTypeData[1];
    static {
        cache_vecAllCaUnuAct[0] = new FCaUnuActTypeData();
    }

    /**
     * 类型数据
     */
    public FCaUnuActTypeData vecAllCaUnuAct[] = null;

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.vecAllCaUnuAct = (FCaUnuActTypeData[]) _is.read(cache_vecAllCaUnuAct, 0,
                false);
        // endRead's result is kept in the inherited _jce_double_precision_ field, which writeTo
        // passes back to startWrite, so a decoded object re-encodes with the same setting.
        _jce_double_precision_=_is.endRead();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.startWrite(_jce_double_precision_);
        // A null array is skipped entirely, which readFrom tolerates because it reads tag 0 with
        // required set to false.
        if (this.vecAllCaUnuAct != null) {
            _os.write(this.vecAllCaUnuAct, 0);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public FAllCallAuctionDataRsp() {
    }

    public FAllCallAuctionDataRsp(FCaUnuActTypeData[] vecAllCaUnuAct) {
        this.vecAllCaUnuAct = vecAllCaUnuAct;
    }
}
