/*
 * Response structure holding an array of HCQCX records under tag 1. writeTo skips the tag when the
 * array is null. readFrom reads it back with a one-element static array as the template.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class  HCQCXInfoRsp extends JceStruct {

    /**
     * A one-element array holding a default HCQCX, used only as the element template for the read
     * below.
     */
    static HCQCX[] cache_vInfo;


    static {

        cache_vInfo = new HCQCX[1];

        HCQCX info = new HCQCX();

        cache_vInfo[0] = info;

    }

    public HCQCX[] vInfo = null;


    public HCQCXInfoRsp() {

    }


    @Override
    public void writeTo(JceBuffer _os) {

        _os.startWrite(_jce_double_precision_);

        if ((null != vInfo)) {

            _os.write(vInfo, 1);

        }

        _os.finishWrite();

    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }


    @Override
    public void readFrom(JceInputStream _is) {

        _is.startRead();

        // The result is cast to HCQCX[] and, like the other reads in this file, uses false as the
        // last argument.
        vInfo = (HCQCX[]) _is.read(cache_vInfo, 1, false);

        _jce_double_precision_ = _is.finishRead();

    }


    /**
     * Keeps the given array by reference without copying it.
     */
    public HCQCXInfoRsp(HCQCX[] vInfo) {

        this.vInfo = vInfo;

    }

}
