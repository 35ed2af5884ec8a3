/*
 * Request structure carrying an optional HeaderInfo under tag 0 and an array of HStockUnique under
 * tag 1. readFrom uses a static header and a one-element stock array as its templates.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class  HCQCXInfoReq extends JceStruct {

    static HeaderInfo cache_stHeader;
    /**
     * The single default HStockUnique inside this array serves only as the element template for
     * reading vStock.
     */
    static HStockUnique[] cache_vStock;


    static {

        cache_stHeader = new HeaderInfo();

        cache_vStock = new HStockUnique[1];

        HStockUnique stockUnique = new HStockUnique();

        cache_vStock[0] = stockUnique;

    }

    public HeaderInfo stHeader = null;

    public HStockUnique[] vStock = null;


    public HCQCXInfoReq() {

    }


    @Override
    public void writeTo(JceBuffer _os) {

        _os.startWrite(_jce_double_precision_);

        if ((null != stHeader)) {

            _os.write(stHeader, 0);

        }

        // The stock array is written without a null check, unlike the header.
        _os.write(vStock, 1);

        _os.finishWrite();

    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }


    @Override
    public void readFrom(JceInputStream _is) {

        _is.startRead();

        stHeader = (HeaderInfo) _is.read(cache_stHeader, 0, false);

        // The array read is the only one in this class with the flag set to true, which matches
        // writeTo always writing it.
        vStock = (HStockUnique[]) _is.read(cache_vStock, 1, true);

        _jce_double_precision_ = _is.finishRead();

    }


    public HCQCXInfoReq(HeaderInfo stHeader, HStockUnique[] vStock) {

        this.stHeader = stHeader;

        this.vStock = vStock;

    }

}
