/*
 * Request carrying a bus id string at tag 0 and an int array at tag 1. A null array, the default
 * after the no-arg constructor, is left out of the output.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkCodeNameInfoReq extends JceStruct {

    public StkCodeNameInfoReq() {
    }

    public String sBusId = "";

    public int vSecSmallTypePar[];

    @Override
    public void readFrom(JceInputStream _is) {
        _is.begin();
        sBusId = _is.read(0,false);
        // The static one-element int sample is passed to read, and the result is cast to int[].
        vSecSmallTypePar = (int[])_is.read(cache_vSecSmallTypePar,1,false);
        _jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.writeDoublePrecision(_jce_double_precision_);
        if (null!=sBusId)
            _os.write(sBusId,0);
        if (null!=vSecSmallTypePar)
            _os.write(vSecSmallTypePar,1);
        _os.end();
    }

    public StkCodeNameInfoReq(String sBusId, int vSecSmallTypePar[]) {
        this.sBusId = sBusId;
        this.vSecSmallTypePar = vSecSmallTypePar;
    }

    /**
     * disabled
     */
    @Override
    public void display(StringBuilder _os, int _level) {

    }
    /**
     * Shared sample created once; its single int marks the element type for the array read.
     */
    static int cache_vSecSmallTypePar[];

    static {
        cache_vSecSmallTypePar = new int[1];
        cache_vSecSmallTypePar[0] = 0;
    }
}
