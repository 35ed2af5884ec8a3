/*
 * Pairs a category code at tag 0 with an array of FCaUnuActInfo records at tag 1 and encodes or
 * decodes both. readFrom passes the current eCaType as the fallback, so an instance built with the
 * two-argument constructor keeps its code when tag 0 is absent from the input.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

/**
 * 竞价买入下拉回馈
 */
public final class FCaUnuActTypeVecInfo extends JceStruct {
    static int cache_eCaType;
    static FCaUnuActInfo[] cache_vecUnuActInfo = new FCaUnuActInfo[1];

    //CaUnuActType
    public int eCaType = 0;

    public FCaUnuActInfo[] vecUnuActInfo = null;

    static {
        cache_vecUnuActInfo[0] = new FCaUnuActInfo();
    }

    public FCaUnuActTypeVecInfo() {

    }

    @Override
    public void display(StringBuilder paramStringBuilder, int paramInt) {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.eCaType = jceInputStream.read(this.eCaType, 0, false);
        // cache_vecUnuActInfo only supplies the element type; vecUnuActInfo receives whatever read
        // returns.
        this.vecUnuActInfo = (FCaUnuActInfo[]) jceInputStream.read(cache_vecUnuActInfo, 1, false);
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.startWrite(_jce_double_precision_);
        jceOutputStream.write(this.eCaType, 0);
        if (this.vecUnuActInfo != null) {
            jceOutputStream.write(this.vecUnuActInfo, 1);
        }
        jceOutputStream.endWrite();
    }

    /**
     * Stores the caller's array reference, not a copy, so later edits to that array change what
     * writeTo sends.
     */
    public FCaUnuActTypeVecInfo(int eCaType, FCaUnuActInfo[] vecUnuActInfo) {
        this.eCaType = eCaType;
        this.vecUnuActInfo = vecUnuActInfo;
    }
}
